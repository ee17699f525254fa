/*
 * Handles the positive button on the update-offer dialog by closing it and opening the
 * download-progress dialog, which starts the download thread.
 */
package com.travel.lvjianghu.manager;

import android.content.DialogInterface;

final class PositiveClickListener
  implements DialogInterface.OnClickListener
{
  final UpdateManager manager;

  PositiveClickListener(UpdateManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    this.manager.showDownloadDialog();
  }
}
