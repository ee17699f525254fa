package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.menu.MenuItemListener;

/**
 * Maps menu id 1 to startShare with false and id 2 to startShare with true; any other id is
 * ignored.
 */
final class OrderMenuItemListener implements MenuItemListener {
    final OrderDetailActivity activity;

    OrderMenuItemListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMenuItemSelected(int itemId) {
        switch (itemId) {
        case 1:
            OrderDetailActivity.startShare(activity, false);
            return;
        case 2:
            OrderDetailActivity.startShare(activity, true);
            return;
        default:
            return;
        }
    }

    @Override
    public final void onMenuToggled(boolean open) {
    }
}
