package com.travel.lvjianghu.manager.entityNew;

/**
 * Holder for a single IActivityOrder; order is null until set.
 */
public class IActivityOrder$OrderData {
    private IActivityOrder order;

    public IActivityOrder getOrder() {
        return order;
    }

    public void setOrder(IActivityOrder order) {
        this.order = order;
    }
}
