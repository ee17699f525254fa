/*
 * Handles the reply to the app-start request made by UpdateManager.checkUpdate, storing the
 * server's version info on the shared manager and comparing its code version with the installed
 * one. A newer server version sets updateAvailable and opens the update dialog. Every other
 * outcome, including a failure, a status reply or missing version data, reports onSuccess to the
 * caller's callback.
 */
package com.travel.lvjianghu.manager;

import com.travel.lvjianghu.manager.entity.AppStartData;
import com.travel.lvjianghu.manager.entity.SyncStatus;

final class AppStartCallback
  implements ResultCallback
{
  final UpdateManager manager;

  AppStartCallback(UpdateManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void onFailure()
  {
    if (this.manager.callback != null)
      this.manager.callback.onSuccess();
  }

  @Override
  public final void onStatus(SyncStatus status) {
    if (this.manager.callback != null)
      this.manager.callback.onSuccess();
  }

  @Override
  public final void onSuccess(Object result) {
    AppStartData data = (AppStartData)result;
    if (data == null) {
      this.manager.callback.onSuccess();
      return;
    }
    this.manager.versionInfo = data.getAppVersionInfo();
    if (this.manager.versionInfo == null) {
      if (this.manager.callback != null)
        this.manager.callback.onSuccess();
    } else {
      this.manager.serverVersionCode = this.manager.versionInfo.getCodeVersion();
      // Example: server code 12 against installed 11 takes this branch, but equal codes do not, so
      // the same version is not offered again.
      if (this.manager.serverVersionCode > this.manager.getVersionCode()) {
        this.manager.updateAvailable = true;
        this.manager.showUpdateDialog();
      } else if (this.manager.callback != null) {
        this.manager.callback.onSuccess();
      }
    }
  }
}
