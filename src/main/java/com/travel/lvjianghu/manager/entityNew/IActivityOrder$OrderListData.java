package com.travel.lvjianghu.manager.entityNew;

import java.util.List;

/**
 * Holder for a list of IActivityOrder; orderList is null until set.
 */
public class IActivityOrder$OrderListData {
    private List<IActivityOrder> orderList;

    public List<IActivityOrder> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<IActivityOrder> orderList) {
        this.orderList = orderList;
    }
}
