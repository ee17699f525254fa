package com.travel.lvjianghu.manager;

import android.content.DialogInterface;

/**
 * The download dialog cancelled with Back: stops the download.
 */
final class DismissCancelListener
  implements DialogInterface.OnCancelListener
{
  final UpdateManager manager;

  DismissCancelListener(UpdateManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    this.manager.cancelled = true;
    if (this.manager.callback != null)
      this.manager.callback.onCancel();
  }
}
