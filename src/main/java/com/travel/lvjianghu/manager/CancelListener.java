/*
 * Reports onFailure to the manager's callback, if one is set, when the update-offer dialog is
 * cancelled rather than answered with a button.
 */
package com.travel.lvjianghu.manager;

import android.content.DialogInterface;

final class CancelListener
  implements DialogInterface.OnCancelListener
{
  final UpdateManager manager;

  CancelListener(UpdateManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    if (this.manager.callback != null)
      this.manager.callback.onFailure();
  }
}
