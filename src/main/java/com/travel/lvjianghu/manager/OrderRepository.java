/*
 * Sends order requests to the server, each as a JSON body built here and posted through
 * BaseHttpManager.postRequest. Each call passes the reply type its callback expects, or null when
 * only the status matters. Creating, listing, refunding, reading and paying an order are separate
 * calls that share no state beyond the lazily created singleton.
 */
package com.travel.lvjianghu.manager;

import com.travel.lvjianghu.manager.entityNew.IActivityOrder.OrderData;
import com.travel.lvjianghu.manager.entityNew.IActivityOrder.OrderListData;
import com.travel.lvjianghu.manager.entityNew.IActivityOrderPay.PayData;
import com.travel.lvjianghu.manager.entityNew.OrderRequest;

public final class OrderRepository extends BaseHttpManager {

    private static OrderRepository instance;

    public static OrderRepository getInstance() {
        if (instance == null) {
            instance = new OrderRepository();
        }
        return instance;
    }

    public final void createOrder(OrderRequest data,
            ResultCallback<OrderData> callback) {
        String url = "/lv/i/addActivityV2Order.action";
        String serialized = new com.google.gson.GsonBuilder().disableHtmlEscaping().create().toJson(data);
        postRequest(url, serialized, callback, OrderData.class);
    }

    public final void fetchOrderList(String userId,
            ResultCallback<OrderListData> callback) {
        String url = "/lv/i/queryActivityV2OrderList.action";
        com.google.gson.JsonObject params = new com.google.gson.JsonObject();
        // The owner id is the filter given for the list; activityId is sent empty and extend1 as
        // "1".
        params.addProperty("ownerId", userId);
        params.addProperty("activityId", "");
        params.addProperty("extend1", "1");
        params.addProperty("extend2", "");
        String serialized = params.toString();
        postRequest(url, serialized, callback, OrderListData.class);
    }

    public final void refundOrder(String orderId, String refundFee,
            ResultCallback<Object> callback) {
        String url = "/lv/i/refundActivityV2Order.action";
        com.google.gson.JsonObject params = new com.google.gson.JsonObject();
        params.addProperty("orderId", orderId);
        // refundFee is sent as the string passed in, so the caller decides how the amount is
        // formatted.
        params.addProperty("refundFee", refundFee);
        params.addProperty("description", "");
        params.addProperty("extend1", "");
        params.addProperty("extend2", "");
        postRequest(url, params.toString(), callback, null);
    }

    public final void fetchOrderDetail(String orderId,
            ResultCallback<OrderData> callback) {
        String url = "/lv/i/queryActivityV2OrderDetail.action";
        com.google.gson.JsonObject params = new com.google.gson.JsonObject();
        params.addProperty("orderId", orderId);
        params.addProperty("extend1", "");
        params.addProperty("extend2", "");
        postRequest(url, params.toString(), callback, OrderData.class);
    }

    public final void payOrder(String orderId,
            ResultCallback<PayData> callback) {
        String url = "/lv/i/payActivityV2Order.action";
        com.google.gson.JsonObject params = new com.google.gson.JsonObject();
        params.addProperty("orderId", orderId);
        // payType is fixed at "1" for every payment made through this method.
        params.addProperty("payType", "1");
        params.addProperty("description", "");
        params.addProperty("extend1", "");
        params.addProperty("extend2", "");
        postRequest(url, params.toString(), callback, PayData.class);
    }
}
