/*
 * Handles the negative button on the update-offer dialog by closing the dialog and reporting
 * onFailure to the manager's callback when one is set.
 */
package com.travel.lvjianghu.manager;

import android.content.DialogInterface;

final class NegativeClickListener
  implements DialogInterface.OnClickListener
{
  final UpdateManager manager;

  NegativeClickListener(UpdateManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    if (this.manager.callback != null)
      this.manager.callback.onFailure();
  }
}
