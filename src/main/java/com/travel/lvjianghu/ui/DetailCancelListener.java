package com.travel.lvjianghu.ui;

import android.content.DialogInterface;

import com.travel.lvjianghu.manager.BitmapLoadTask;

/**
 * Inner-class of the Activity to cancel the image load tasks if user cancels the progress dialog.
 */
final class DetailCancelListener implements DialogInterface.OnCancelListener {

  final DetailNewActivity activity;

  DetailCancelListener(DetailNewActivity detailActivity) {
    activity = detailActivity;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    // Cancel the image load when the dialog for image load is cancelled
    for (BitmapLoadTask task : activity.loadTasks) {
      // Null entries and already cancelled tasks are skipped; an empty list cancels nothing.
      if (task != null && !task.isCancelled()) {
        task.cancel(true);
      }
    }
    // Dismissed only after every pending task has been cancelled.
    activity.progressDialog.dismiss();
  }

}
