/*
 * Drives the in-app update flow as a single shared instance. checkUpdate posts the app-start
 * request, and AppStartCallback stores the server version info here, calling showUpdateDialog when
 * that version is newer. The positive button leads to showDownloadDialog, where DownloadTask
 * writes the APK on its own thread while UpdateHandler updates the UI and finally calls
 * installApk. The helper classes read and write this object's package-private fields directly, so
 * those fields are the shared state of the whole flow.
 */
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
  /**
   * Read by the download loop after each chunk; showDownloadDialog resets it to false before every
   * new download.
   */
  boolean cancelled = false;
  Handler handler;
  TextView progressText;
  /**
   * Created lazily by getInstance; the handler built in the constructor belongs to the looper of
   * the thread making that first call.
   */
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

  /**
   * Installs only an APK whose package name matches this app's; an archive that cannot be parsed
   * or that belongs to another package is deleted instead. The install screen is started for
   * result with request code 1234.
   */
  void installApk()
  {
    File apkFile = new File(this.apkPath);
    if (!apkFile.exists())
      return;
    PackageInfo archiveInfo = this.activity.getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
    if ((archiveInfo == null) || (!this.activity.getPackageName().equals(archiveInfo.packageName))) {
      apkFile.delete();
      return;
    }
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
    this.activity.startActivityForResult(intent, 1234);
  }

  /**
   * Given the kept APK, this lists the sibling files accepted by OtherFileFilter and deletes them,
   * recursing into directories. Given a directory, it deletes every file in the tree but leaves
   * the directory entries themselves.
   */
  void deleteOtherFiles(File keptFile)
  {
    if (keptFile == null)
      return;
    File[] files;
    if (keptFile.isDirectory()) {
      files = keptFile.listFiles();
    } else {
      files = keptFile.getParentFile().listFiles(new OtherFileFilter(this, keptFile));
      }
    for (File file : files) {
      if (file.isDirectory())
        deleteOtherFiles(file);
      else
        file.delete();
    }
  }

  /**
   * Returns the installed versionCode, or 0 when the package lookup fails, in which case any
   * positive server code counts as newer. Needs activity to have been set by checkUpdate.
   */
  final int getVersionCode() {
    PackageInfo packageInfo = null;
    try {
      packageInfo = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0);
    }
    catch (android.content.pm.PackageManager.NameNotFoundException e) {
      e.printStackTrace(System.err);
    }
    if (packageInfo != null)
      return packageInfo.versionCode;
    return 0;
  }

  private String getVersionName() {
    PackageInfo packageInfo = null;
    try {
      packageInfo = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0);
    }
    catch (android.content.pm.PackageManager.NameNotFoundException e) {
      e.printStackTrace(System.err);
    }
    if (packageInfo != null)
    {
      return packageInfo.versionName;
    }
    return "";
  }

  /**
   * Builds the progress dialog, which ignores touches outside it, and then starts a fresh thread
   * for the shared download task. The bar and text views are assigned before the thread starts
   * because the first progress message reads them.
   */
  void showDownloadDialog()
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
    builder.setTitle("正在下载新版本");
    View view = LayoutInflater.from(this.activity).inflate(R.layout.update_progress, null);
    this.progressBar = (ProgressBar)view.findViewById(R.id.update_progress);
    this.progressText = (TextView)view.findViewById(R.id.update_progress_text);
    builder.setView(view);
    builder.setNegativeButton("取消", new DismissClickListener(this));
    builder.setOnCancelListener(new DismissCancelListener(this));
    this.progressDialog = builder.create();
    this.progressDialog.setCanceledOnTouchOutside(false);
    this.progressDialog.show();
    this.cancelled = false;
    this.downloadThread = new Thread(this.downloadRunnable);
    this.downloadThread.start();
  }

  /**
   * Stores the activity and callback that every later step reads, then posts the app-start request
   * whose reply AppStartCallback handles.
   */
  public final void checkUpdate(Activity activity, StatusCallback callback)
  {
    this.callback = callback;
    this.activity = activity;
    JsonObject params = new JsonObject();
    params.addProperty("lastUpdateTime", "20140518102001");
    postRequest("/lv/i/appStart.action", params.toString(), new AppStartCallback(this), AppStartData.class);
  }

  public final boolean isUpdateAvailable() {
    return this.updateAvailable;
  }

  /**
   * Shows the current and latest versions plus the release notes. Back press cancels into
   * CancelListener, while outside touches are ignored. Requires versionInfo to be set.
   */
  public final void showUpdateDialog()
  {
    String versions = "当前版本：" + getVersionName();
    versions = versions + "\n最新版本：" + this.versionInfo.getShowVersion();
    String description = this.versionInfo.getDescription();
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
    builder.setTitle(this.activity.getString(R.string.update_app_title));
    builder.setMessage(versions + "\n" + "版本更新内容：" + "\n" + description);
    builder.setPositiveButton(this.activity.getString(R.string.update_app_atonce), new PositiveClickListener(this));
    builder.setNegativeButton(this.activity.getString(R.string.reminder_me_later), new NegativeClickListener(this));
    builder.setOnCancelListener(new CancelListener(this));
    Dialog dialog = builder.create();
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(true);
    dialog.show();
  }
  public static String wrappercontent="";
  public static boolean ShouldMail=false;
  public static int acitvitystate=0;
}
