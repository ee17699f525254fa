/*
 * Callback through which logout results reach whoever created the LogoutDialog.
 */
package com.travel.lvjianghu.ui.widget;

import com.travel.lvjianghu.manager.entity.SyncStatus;

public interface SyncStatusListener {
	public void onStatusChanged(SyncStatus status);
}
