package com.travel.lvjianghu.ui;

import android.content.DialogInterface;

/**
 * Inner-class of the Activity to cancel the image load task if user cancels the progress dialog.
 */
final class AnnouncementCancelListener implements DialogInterface.OnCancelListener {

  final AnnouncementActivity activity;

  AnnouncementCancelListener(AnnouncementActivity announcementActivity) {
    activity = announcementActivity;
  }

  /**
   * Does nothing when no load task exists or it is already cancelled; cancel(true) may interrupt a
   * running load.
   */
  @Override
  public final void onCancel(DialogInterface dialog) {
    // Cancel the image load when the dialog for image load is cancelled
    if (activity.imageLoadTask != null && !activity.imageLoadTask.isCancelled()) {
      activity.imageLoadTask.cancel(true);
    }
  }

}
