package com.travel.lvjianghu.manager.entityNew;

/**
 * Holder for one IActivityOrderPay; orderPay is null until set.
 */
public class IActivityOrderPay$PayData {
    private IActivityOrderPay orderPay;

    public IActivityOrderPay getOrderPay() {
        return orderPay;
    }

    public void setOrderPay(IActivityOrderPay orderPay) {
        this.orderPay = orderPay;
    }
}
