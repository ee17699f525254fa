package com.travel.lvjianghu.manager;

import android.content.DialogInterface;

/**
 * The download dialog's cancel button: stops the download.
 */
final class DismissClickListener
  implements DialogInterface.OnClickListener
{
  final UpdateManager manager;

  DismissClickListener(UpdateManager paramUpdateManager)
  {
    this.manager = paramUpdateManager;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    paramDialogInterface.dismiss();
    this.manager.cancelled = true;
    if (this.manager.callback != null)
      this.manager.callback.onCancel();
  }
}
