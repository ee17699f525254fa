/*
 * Fills the Activity's satellite menu with two share items when run, adding them in one addItems
 * call.
 */
package com.travel.lvjianghu.ui;

import java.util.ArrayList;
import java.util.List;

import com.travel.lvjianghu.R;
import com.travel.lvjianghu.menu.MenuItem;

/**
 * Runnable that fills the satellite menu of the Activity with its items.
 */

final class DetailMenuInitializer implements Runnable {

  final DetailNewActivity activity;

  DetailMenuInitializer(DetailNewActivity detailActivity) {
    activity = detailActivity;
  }

  @Override
  public final void run() {
    List<MenuItem> menuItems = new ArrayList<MenuItem>();
    // IDs 1 and 2 must match DetailMenuListener, which calls startShare with false for 1 and true
    // for 2.
    menuItems.add(new MenuItem(1, R.drawable.icon_wechat));
    menuItems.add(new MenuItem(2, R.drawable.icon_friends));
    activity.satelliteMenu.addItems(menuItems);
  }

}
