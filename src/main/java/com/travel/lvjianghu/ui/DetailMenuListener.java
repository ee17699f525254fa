/*
 * Reacts to the satellite menu of DetailNewActivity. Selecting an item starts a share, and opening
 * or closing the menu swaps the dim view against the toggle, favorite and action buttons. Both
 * handlers change visibility only when the Activity is not expanded.
 */
package com.travel.lvjianghu.ui;

import android.view.View;

import com.travel.lvjianghu.menu.MenuItemListener;

/**
 * Inner-class of the Activity to keep track of the click events of the item views in the satellite
 * menu.
 */
final class DetailMenuListener implements MenuItemListener {

  final DetailNewActivity activity;

  DetailMenuListener(DetailNewActivity detailActivity) {
    activity = detailActivity;
  }

  @Override
  public final void onMenuItemSelected(int viewID) {
    switch (viewID) {
      case 1:
        DetailNewActivity.startShare(activity, false);
        break;
      case 2:
        DetailNewActivity.startShare(activity, true);
        break;
      default:
        // Any other ID shares nothing, but the buttons below are still restored.
        break;
    }
    if (!activity.expanded) {
      activity.dimView.setVisibility(View.GONE);
      activity.toggleButton.setVisibility(View.VISIBLE);
      activity.favoriteButton.setVisibility(View.VISIBLE);
      activity.actionButton.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void onMenuToggled(boolean open) {
    if (!activity.expanded) {
      if (open) {
        activity.dimView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the buttons' layout space, so nothing shifts while the
        // menu is open.
        activity.toggleButton.setVisibility(View.INVISIBLE);
        activity.favoriteButton.setVisibility(View.INVISIBLE);
        activity.actionButton.setVisibility(View.INVISIBLE);
      } else {
        activity.dimView.setVisibility(View.GONE);
        activity.toggleButton.setVisibility(View.VISIBLE);
        activity.favoriteButton.setVisibility(View.VISIBLE);
        activity.actionButton.setVisibility(View.VISIBLE);
      }
    }
  }

}
