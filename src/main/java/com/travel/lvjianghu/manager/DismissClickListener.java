package com.travel.lvjianghu.manager;

import android.content.DialogInterface;

/**
 * The download dialog's cancel button: stops the download.
 */
final class DismissClickListener
  implements DialogInterface.OnClickListener
{
  final UpdateManager manager;

  DismissClickListener(UpdateManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    this.manager.cancelled = true;
    if (this.manager.callback != null)
      this.manager.callback.onCancel();
  }
}
