/*
 * Runs on the looper of the thread that created it and turns the download task's message codes
 * into UI work. Code 1 refreshes the progress bar and size text. Code 0 closes the progress dialog
 * and shows an error toast. Code 2 closes the dialog and installs the APK.
 */
package com.travel.lvjianghu.manager;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class UpdateHandler extends Handler
{
  final UpdateManager manager;

  UpdateHandler(UpdateManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    switch (msg.what) {
    case 1:
      manager.progressBar.setProgress(manager.progress);
      manager.progressText.setText(manager.downloadedSize + "/" + manager.totalSize);
      break;
    case 0:
      manager.progressDialog.dismiss();
      Toast.makeText(this.manager.activity, "无法下载安装文件，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
      break;
    case 2:
      manager.progressDialog.dismiss();
      manager.installApk();
      break;
    }
  }
}
