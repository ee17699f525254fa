package com.travel.lvjianghu.manager;

import android.content.DialogInterface;

final class NegativeClickListener
  implements DialogInterface.OnClickListener
{
  final UpdateManager manager;

  NegativeClickListener(UpdateManager paramUpdateManager)
  {
    this.manager = paramUpdateManager;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    paramDialogInterface.dismiss();
    if (this.manager.callback != null)
      this.manager.callback.onFailure();
  }
}
