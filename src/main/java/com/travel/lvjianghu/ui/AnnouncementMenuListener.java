package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.menu.MenuItemListener;

/**
 * Inner-class of the Activity to keep track of the click events of the item views in the satellite
 * menu.
 */
final class AnnouncementMenuListener implements MenuItemListener {

  final AnnouncementActivity activity;

  AnnouncementMenuListener(AnnouncementActivity announcementActivity) {
    activity = announcementActivity;
  }

  @Override
  public final void onMenuItemSelected(int viewID) {
    // Only IDs 1 and 2, added by AnnouncementMenuInitializer, start a share; any other ID does
    // nothing.
    switch (viewID) {
      case 1:
        AnnouncementActivity.shareToWeChat(activity, false);
        break;
      case 2:
        AnnouncementActivity.shareToWeChat(activity, true);
        break;
      default:
        break;
    }
  }

  /**
   * Opening or closing the menu needs no reaction on this screen.
   */
  @Override
  public final void onMenuToggled(boolean isOpen) {

  }

}
