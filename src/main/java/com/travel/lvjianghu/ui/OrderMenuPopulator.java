package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.R;
import com.travel.lvjianghu.menu.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the front and back menus with the same two items; ids 1 and 2 must match
 * the cases in OrderMenuItemListener.
 */
final class OrderMenuPopulator implements Runnable {
    final OrderDetailActivity activity;

    OrderMenuPopulator(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(1, R.drawable.icon_share_wechat_red));
        menuItems.add(new MenuItem(2, R.drawable.icon_share_friends_red));
        activity.frontMenu.addItems(menuItems);
        activity.backMenu.addItems(menuItems);
    }
}
