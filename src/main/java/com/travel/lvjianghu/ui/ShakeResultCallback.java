package com.travel.lvjianghu.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.travel.lvjianghu.manager.ResultCallback;
import com.travel.lvjianghu.manager.ShakeDataManager;
import com.travel.lvjianghu.manager.entity.LvActivityData;
import com.travel.lvjianghu.manager.entity.SyncStatus;

/**
 * Answer to the first shake of the day: keeps the drawn activities, makes their number the day's
 * count and loads the picture of the one this shake takes. A failed request or a draw too small
 * for this shake takes the shake back, so the next one asks again.
 */
final class ShakeResultCallback implements ResultCallback {

	final ShakeFragment fragment;

	ShakeResultCallback(ShakeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess(Object result) {
		LvActivityData data = (LvActivityData) result;
		fragment.activities = data.getActivityList();
		ShakeDataManager.getInstance().saveShakeActivities(fragment.activities);
		if (fragment.activities != null && fragment.activities.size() >= fragment.shakeCount) {
			// The day allows as many shakes as activities were drawn, as restoreShakeState does.
			fragment.totalCount = fragment.activities.size();
			fragment.bitmaps = new Bitmap[fragment.totalCount];
			fragment.loadActivityPicture(fragment.activities.get(fragment.shakeCount - 1));
		} else {
			undoShake();
		}
	}

	@Override
	public final void onStatus(SyncStatus status) {
		undoShake();
	}

	@Override
	public final void onFailure() {
		undoShake();
	}

	private void undoShake() {
		fragment.shakeCount--;
		fragment.shakeIndicator.setVisibility(View.INVISIBLE);
		fragment.wasStill = true;
	}
}
