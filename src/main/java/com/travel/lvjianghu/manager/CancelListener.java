package com.travel.lvjianghu.manager;

import android.content.DialogInterface;

final class CancelListener
  implements DialogInterface.OnCancelListener
{
  final UpdateManager manager;

  CancelListener(UpdateManager paramUpdateManager)
  {
    this.manager = paramUpdateManager;
  }

  @Override
  public final void onCancel(DialogInterface paramDialogInterface) {
    if (this.manager.callback != null)
      this.manager.callback.onFailure();
  }
}
