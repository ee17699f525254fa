package com.travel.lvjianghu.manager;

import com.travel.lvjianghu.manager.entity.AppStartData;
import com.travel.lvjianghu.manager.entity.SyncStatus;

final class AppStartCallback
  implements ResultCallback
{
  final UpdateManager manager;

  AppStartCallback(UpdateManager paramUpdateManager)
  {
    this.manager = paramUpdateManager;
  }

  @Override
  public final void onFailure()
  {
    if (this.manager.callback != null)
      this.manager.callback.onSuccess();
  }

  @Override
  public final void onStatus(SyncStatus paramHttpSyncStatus) {
    if (this.manager.callback != null)
      this.manager.callback.onSuccess();
  }

  @Override
  public final void onSuccess(Object paramObject) {
    AppStartData localAppStartData = (AppStartData)paramObject;
    if (localAppStartData == null) {
      this.manager.callback.onSuccess();
      return;
    }
    this.manager.versionInfo = localAppStartData.getAppVersionInfo();
    if (this.manager.versionInfo == null) {
      if (this.manager.callback != null)
        this.manager.callback.onSuccess();
    } else {
      this.manager.serverVersionCode = this.manager.versionInfo.getCodeVersion();
      int i = this.manager.getVersionCode();
      if (this.manager.serverVersionCode > i) {
        this.manager.updateAvailable = true;
        this.manager.showUpdateDialog();
      } else if (this.manager.callback != null) {
        this.manager.callback.onSuccess();
      }
    }
  }
}
