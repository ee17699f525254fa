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

  DownloadTask(UpdateManager paramUpdateManager)
  {
    this.manager = paramUpdateManager;
  }

  @Override
  public final void run() {
    try {
      String str = "com.travel.lvjianghu_" + this.manager.versionInfo.getCodeVersion() + ".apk";
      if (Environment.getExternalStorageState().equals("mounted")) {
        this.manager.updateDir = (Environment.getExternalStorageDirectory().getAbsolutePath() + "/Travel/Update/");
        File localFile1 = new File(this.manager.updateDir);
        if (!localFile1.exists())
          localFile1.mkdirs();
        this.manager.apkPath = (this.manager.updateDir + str);
        this.manager.tempPath = (this.manager.updateDir + "com.travel.lvjianghu.tmp");
      }
      if ((this.manager.apkPath == null) || (this.manager.apkPath == "")) {
        this.manager.handler.sendEmptyMessage(0);
        return;
      }
      File localFile2 = new File(this.manager.apkPath);
      if (!localFile2.exists())
      {
        File localFile1 = new File(this.manager.tempPath);
        FileOutputStream localFileOutputStream = new FileOutputStream(localFile1);
        URL url = new URL(this.manager.versionInfo.getUrl());
        HttpURLConnection localHttpURLConnection = (HttpURLConnection)url.openConnection();
        localHttpURLConnection.connect();
        int j = localHttpURLConnection.getContentLength();
        InputStream localInputStream = localHttpURLConnection.getInputStream();
        DecimalFormat localDecimalFormat = new DecimalFormat("0.00");
        this.manager.totalSize = (localDecimalFormat.format(j / 1024.0F / 1024.0F) + "MB");
        byte[] arrayOfByte = new byte[1024];
        int i = 0;
        do {
          int k = localInputStream.read(arrayOfByte);
          i += k;
          this.manager.downloadedSize = (localDecimalFormat.format(i / 1024.0F / 1024.0F) + "MB");
          int m = (int)((float) i / j * 100.0F);
          this.manager.progress = m;
          this.manager.handler.sendEmptyMessage(1);
          if (k <= 0) {
            // download finished: move the temp file into place and clear older files
            if (localFile1.renameTo(localFile2)) {
              this.manager.deleteRecursively(localFile2);
              this.manager.handler.sendEmptyMessage(2);
            }
            break;
          }
          localFileOutputStream.write(arrayOfByte, 0, k);
        }
        while (!this.manager.cancelled);
        localFileOutputStream.close();
        localInputStream.close();
      } else {
        this.manager.progressDialog.dismiss();
        this.manager.installApk();
      }
    } catch (MalformedURLException localMalformedURLException) {
      localMalformedURLException.printStackTrace();
      this.manager.handler.sendEmptyMessage(0);
    } catch (IOException localIOException) {
      localIOException.printStackTrace();
      this.manager.handler.sendEmptyMessage(0);
    }
  }
}
