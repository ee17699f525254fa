/*
 * Holds payment data for an activity order: order and activity ids, a prepay id, a timestamp, a
 * nonce and a returned signature. It also holds a status and a separate query status, each with a
 * description, plus a query count. The class only stores and returns these values; nothing here
 * computes the signature or interprets the status codes. PayData wraps one instance under the name
 * orderPay.
 */
package com.travel.lvjianghu.manager.entityNew;

public class IActivityOrderPay {
    /**
     * ID
     */
    private String orderId;
    /**
     * activityId
     */
    private String activiyId;

    /**
     * 预支付id
     */
    private String prepayId;

    /**
     * 时间戳
     */
    private long timeStamp;

    /**
     * 随机数
     */
    private String nonceStr;

    /**
     * 返回的签名
     */
    private String respSign;

    /**
     * 状态码
     */
    private int status;

    /**
     * 状态描述
     */
    private String statusDesc;

    /**
     * 查询状态码
     */
    private int queryStatus;

    /**
     * 查询状态描述
     */
    private String queryStatusDesc;

    /**
     * 查询次数
     */
    private int queryCount;

    public String getActiviyId() {
        return activiyId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    /**
     * Number of status queries recorded; nothing in this class increments it, so it changes only
     * through setQueryCount.
     */
    public int getQueryCount() {
        return queryCount;
    }

    public int getQueryStatus() {
        return queryStatus;
    }

    public String getQueryStatusDesc() {
        return queryStatusDesc;
    }

    public String getRespSign() {
        return respSign;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    /**
     * The timestamp is kept as a long, while both status codes and the query count are ints.
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    public void setActiviyId(String activiyId) {
        this.activiyId = activiyId;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setQueryCount(int queryCount) {
        this.queryCount = queryCount;
    }

    public void setQueryStatus(int queryStatus) {
        this.queryStatus = queryStatus;
    }

    public void setQueryStatusDesc(String queryStatusDesc) {
        this.queryStatusDesc = queryStatusDesc;
    }

    public void setRespSign(String respSign) {
        this.respSign = respSign;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Wrapper whose single field is one payment record named orderPay.
     */
    public static class PayData {
        private IActivityOrderPay orderPay;

        public IActivityOrderPay getOrderPay() {
            return orderPay;
        }

        public void setOrderPay(IActivityOrderPay orderPay) {
            this.orderPay = orderPay;
        }
    }
}
