package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.menu.MenuItemListener;

/**
 * Maps menu id 1 to access$4600 with false and id 2 to access$4600 with true; any other id is
 * ignored.
 */
final class OrderMenuItemListener implements MenuItemListener {
    final OrderDetailActivity activity;

    OrderMenuItemListener(OrderDetailActivity orderdetailactivity) {
        activity = orderdetailactivity;
    }

    @Override
    public final void onItemClick(int i) {
        String s = "Clicked on " + i;
        switch (i) {
        case 1:
            OrderDetailActivity.access$4600(activity, false);
            return;
        case 2:
            OrderDetailActivity.access$4600(activity, true);
            return;
        default:
            return;
        }
    }

    @Override
    public final void onMenuToggled(boolean flag) {
    }
}
