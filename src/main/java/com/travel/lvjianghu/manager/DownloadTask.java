/*
 * Runs on a background thread to fetch the new APK into an update directory on external storage,
 * and reports progress to the UI through the manager's handler. It fills the manager's apkPath,
 * tempPath, totalSize, downloadedSize and progress fields. It posts message 1 for each chunk and 2
 * once the finished temp file has been renamed to the APK. It posts 0 when no path could be set or
 * an I/O error occurs. If the APK for that version already exists, it skips the download and
 * installs directly. Setting the manager's cancelled flag stops the loop after the current chunk.
 */
package com.travel.lvjianghu.manager;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;

final class DownloadTask
  implements Runnable
{
  final UpdateManager manager;

  DownloadTask(UpdateManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void run() {
    try {
      // The name carries the server code version, so an APK already downloaded for that version is
      // found again and reused.
      String apkName = "com.travel.lvjianghu_" + this.manager.versionInfo.getCodeVersion() + ".apk";
      if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        this.manager.updateDir = (Environment.getExternalStorageDirectory().getAbsolutePath() + "/Travel/Update/");
        File updateDir = new File(this.manager.updateDir);
        if (!updateDir.exists())
          updateDir.mkdirs();
        this.manager.apkPath = (this.manager.updateDir + apkName);
        // Data is written to a temp file first, so the APK path only ever names a file that was
        // renamed into place after a full read.
        this.manager.tempPath = (this.manager.updateDir + "com.travel.lvjianghu.tmp");
      }
      if ((this.manager.apkPath == null) || (this.manager.apkPath == "")) {
        this.manager.handler.sendEmptyMessage(0);
        return;
      }
      File apkFile = new File(this.manager.apkPath);
      if (!apkFile.exists())
      {
        File tempFile = new File(this.manager.tempPath);
        FileOutputStream out = new FileOutputStream(tempFile);
        URL url = new URL(this.manager.versionInfo.getUrl());
        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        connection.connect();
        int length = connection.getContentLength();
        InputStream in = connection.getInputStream();
        DecimalFormat format = new DecimalFormat("0.00");
        // Example: a content length of 5242880 bytes formats as 5.00MB.
        this.manager.totalSize = (format.format(length / 1024.0F / 1024.0F) + "MB");
        byte[] buffer = new byte[1024];
        int downloaded = 0;
        do {
          int count = in.read(buffer);
          downloaded += count;
          this.manager.downloadedSize = (format.format(downloaded / 1024.0F / 1024.0F) + "MB");
          this.manager.progress = (int)((float) downloaded / length * 100.0F);
          this.manager.handler.sendEmptyMessage(1);
          if (count <= 0) {
            // download finished: move the temp file into place and clear older files
            if (tempFile.renameTo(apkFile)) {
              this.manager.deleteOtherFiles(apkFile);
              this.manager.handler.sendEmptyMessage(2);
            }
            break;
          }
          out.write(buffer, 0, count);
        }
        while (!this.manager.cancelled);
        out.close();
        in.close();
      } else {
        this.manager.progressDialog.dismiss();
        this.manager.installApk();
      }
    } catch (MalformedURLException e) {
      e.printStackTrace();
      this.manager.handler.sendEmptyMessage(0);
    } catch (IOException e) {
      e.printStackTrace();
      this.manager.handler.sendEmptyMessage(0);
    }
  }
}
