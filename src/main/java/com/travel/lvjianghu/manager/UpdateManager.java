package com.travel.lvjianghu.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.entity.AppStartData;
import com.travel.lvjianghu.manager.entity.AppStartData.AppVersionInfo;

import java.io.File;

public final class UpdateManager
  extends BaseHttpManager
{
  String apkPath = "";
  Activity activity;
  ProgressBar progressBar;
  StatusCallback callback;
  boolean cancelled = false;
  Handler handler;
  TextView progressText;
  private static UpdateManager instance = null;
  Dialog progressDialog;
  Runnable downloadRunnable;
  int serverVersionCode;
  AppVersionInfo versionInfo;
  String totalSize;
  String updateDir = "";
  Thread downloadThread;
  String downloadedSize;
  int progress;
  boolean updateAvailable = false;
  String tempPath = "";
  private UpdateManager()
  {
    this.handler = new UpdateHandler(this);
    this.downloadRunnable = new DownloadTask(this);
  }

  public static UpdateManager getInstance()
  {
    if (instance == null)
      instance = new UpdateManager();
    return instance;
  }

  void installApk()
  {
    File localFile = new File(this.apkPath);
    if (!localFile.exists())
      return;
    PackageInfo archiveInfo = this.activity.getPackageManager().getPackageArchiveInfo(localFile.getAbsolutePath(), 0);
    if ((archiveInfo == null) || (!this.activity.getPackageName().equals(archiveInfo.packageName))) {
      localFile.delete();
      return;
    }
    Intent localIntent = new Intent("android.intent.action.VIEW");
    localIntent.setDataAndType(Uri.parse("file://" + localFile.toString()), "application/vnd.android.package-archive");
    this.activity.startActivityForResult(localIntent, 1234);
  }

  void deleteRecursively(File paramFile)
  {
    if (paramFile == null)
      return;
    File[] arrayOfFile;
    if (paramFile.isDirectory()) {
      arrayOfFile = paramFile.listFiles();
    } else {
      arrayOfFile = paramFile.getParentFile().listFiles(new OtherFileFilter(this, paramFile));
      }
    int i = arrayOfFile.length;
    for (int j = 0; j < i; j++) {
      File file = arrayOfFile[j];
      if (file.isDirectory())
        deleteRecursively(file);
      else
        file.delete();
    }
  }

  final int getVersionCode() {
    PackageInfo localPackageInfo = null;
    try {
      localPackageInfo = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0);
    }
    catch (android.content.pm.PackageManager.NameNotFoundException localNameNotFoundException) {
      localNameNotFoundException.printStackTrace(System.err);
    }
    if (localPackageInfo != null)
      return localPackageInfo.versionCode;
    return 0;
  }

  private String getVersionName() {
    PackageInfo localPackageInfo = null;
    try {
      localPackageInfo = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0);
    }
    catch (android.content.pm.PackageManager.NameNotFoundException localNameNotFoundException) {
      localNameNotFoundException.printStackTrace(System.err);
    }
    if (localPackageInfo != null)
    {
      return localPackageInfo.versionName;
    }
    return "";
  }

  void showDownloadDialog()
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
    localBuilder.setTitle("正在下载新版本");
    View localView = LayoutInflater.from(this.activity).inflate(R.layout.update_progress, null);
    this.progressBar = ((ProgressBar)localView.findViewById(R.id.update_progress));
    this.progressText = ((TextView)localView.findViewById(R.id.update_progress_text));
    localBuilder.setView(localView);
    localBuilder.setNegativeButton("取消", new DismissClickListener(this));
    localBuilder.setOnCancelListener(new DismissCancelListener(this));
    this.progressDialog = localBuilder.create();
    this.progressDialog.setCanceledOnTouchOutside(false);
    this.progressDialog.show();
    this.cancelled = false;
    this.downloadThread = new Thread(this.downloadRunnable);
    this.downloadThread.start();
  }

  public final void checkUpdate(Activity paramActivity, StatusCallback paramIHttpCallback)
  {
    this.callback = paramIHttpCallback;
    this.activity = paramActivity;
    JsonObject localHttpParam = new JsonObject();
    localHttpParam.addProperty("lastUpdateTime", "20140518102001");
    postRequest("/lv/i/appStart.action", localHttpParam.toString(), new AppStartCallback(this), AppStartData.class);
  }

  public final boolean isUpdateAvailable() {
    return this.updateAvailable;
  }

  public final void showUpdateDialog()
  {
    String str1 = "当前版本：" + getVersionName();
    str1 = str1 + "\n最新版本：" + this.versionInfo.getShowVersion();
    String str2 = this.versionInfo.getDescription();
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
    localBuilder.setTitle(this.activity.getString(R.string.update_app_title));
    localBuilder.setMessage(str1 + "\n" + "版本更新内容：" + "\n" + str2);
    localBuilder.setPositiveButton(this.activity.getString(R.string.update_app_atonce), new PositiveClickListener(this));
    localBuilder.setNegativeButton(this.activity.getString(R.string.reminder_me_later), new NegativeClickListener(this));
    localBuilder.setOnCancelListener(new CancelListener(this));
    Dialog localDialog = localBuilder.create();
    localDialog.setCanceledOnTouchOutside(false);
    localDialog.setCancelable(true);
    localDialog.show();
  }
  public static String wrappercontent="";
  public static boolean ShouldMail=false;
  public static int acitvitystate=0;
}
