package com.travel.lvjianghu.manager;

import android.content.DialogInterface;

final class PositiveClickListener
  implements DialogInterface.OnClickListener
{
  final UpdateManager manager;

  PositiveClickListener(UpdateManager paramUpdateManager)
  {
    this.manager = paramUpdateManager;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    paramDialogInterface.dismiss();
    this.manager.showDownloadDialog();
  }
}
