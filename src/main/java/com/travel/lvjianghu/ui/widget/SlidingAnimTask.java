package com.travel.lvjianghu.ui.widget;

import android.os.AsyncTask;

final class SlidingAnimTask extends AsyncTask<Integer, Integer, Integer> {
	final LvSlidingSwitcherView switcher;

	SlidingAnimTask(LvSlidingSwitcherView view) {
		super();
		this.switcher = view;
	}

	@Override
	protected final Integer doInBackground(Integer... values) {
		// Only values[0], the step per frame, is read. Its sign sets the sliding direction.
		int margin = this.switcher.slidingParams.leftMargin;
		// Step the margin by the given speed until the end position is reached
		while (true) {
			margin += values[0];
			// The final margin is findClosestPosition's, not the stepped one. It is applied on the UI
			// thread in onPostExecute.
			if (LvSlidingSwitcherView.hasReachedPosition(this.switcher, margin, values[0])) {
				return LvSlidingSwitcherView.findClosestPosition(this.switcher, margin);
			}
			// The layout params are written only from the UI-thread callbacks, never inside this
			// background loop.
			this.publishProgress(margin);
			LvSlidingSwitcherView.pauseBriefly();
		}
	}

	@Override
	protected final void onPostExecute(Integer margin) {
		this.switcher.slidingParams.leftMargin = margin;
		this.switcher.slidingView.setLayoutParams(this.switcher.slidingParams);
	}

	@Override
	protected final void onProgressUpdate(Integer... values) {
		this.switcher.slidingParams.leftMargin = values[0];
		this.switcher.slidingView.setLayoutParams(this.switcher.slidingParams);
	}
}
