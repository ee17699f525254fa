package com.travel.lvjianghu.manager;

import com.travel.lvjianghu.manager.entityNew.IActivityOrder.OrderData;
import com.travel.lvjianghu.manager.entityNew.IActivityOrder.OrderListData;
import com.travel.lvjianghu.manager.entityNew.IActivityOrderPay.PayData;
import com.travel.lvjianghu.manager.entityNew.OrderRequest;

/**
 * Singleton for order requests; each method posts one request body to a fixed endpoint path.
 */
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
        String serialized = new com.a.a.s().a().b().a(data);
        postRequest(url, serialized, callback, OrderData.class);
    }

    /**
     * userId is sent as ownerId, with an empty activityId.
     */
    public final void fetchOrderList(String userId,
            ResultCallback<OrderListData> callback) {
        String url = "/lv/i/queryActivityV2OrderList.action";
        com.a.a.aa params = new com.a.a.aa();
        params.a("ownerId", userId);
        params.a("activityId", "");
        // extend1 is "1" for this request, while the other order requests leave it empty.
        params.a("extend1", "1");
        params.a("extend2", "");
        String serialized = params.toString();
        postRequest(url, serialized, callback, OrderListData.class);
    }

    public final void refundOrder(String orderId, String refundFee,
            ResultCallback<Object> callback) {
        String url = "/lv/i/refundActivityV2Order.action";
        com.a.a.aa params = new com.a.a.aa();
        params.a("orderId", orderId);
        // refundFee is passed through as the caller's string, unchanged.
        params.a("refundFee", refundFee);
        params.a("description", "");
        params.a("extend1", "");
        params.a("extend2", "");
        postRequest(url, params.toString(), callback, null);
    }

    public final void fetchOrderDetail(String orderId) {
        String url = "/lv/i/queryActivityV2OrderDetail.action";
        com.a.a.aa params = new com.a.a.aa();
        params.a("orderId", orderId);
        params.a("extend1", "");
        params.a("extend2", "");
        postRequest(url, params.toString(), null, OrderData.class);
    }

    public final void payOrder(String orderId,
            ResultCallback<PayData> callback) {
        String url = "/lv/i/payActivityV2Order.action";
        com.a.a.aa params = new com.a.a.aa();
        params.a("orderId", orderId);
        // payType is fixed at "1"; callers cannot choose another.
        params.a("payType", "1");
        params.a("description", "");
        params.a("extend1", "");
        params.a("extend2", "");
        postRequest(url, params.toString(), callback, PayData.class);
    }
}
