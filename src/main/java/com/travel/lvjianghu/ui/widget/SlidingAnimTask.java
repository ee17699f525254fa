package com.travel.lvjianghu.ui.widget;

import android.os.AsyncTask;

final class SlidingAnimTask extends AsyncTask {
	final LvSlidingSwitcherView switcher;

	SlidingAnimTask(LvSlidingSwitcherView view) {
		super();
		this.switcher = view;
	}

	@Override
	protected final Object doInBackground(Object[] arr) {
		// Only values[0], the step per frame, is read. Its sign sets the sliding direction.
		Integer[] values = (Integer[]) arr;
		int i = this.switcher.slidingParams.leftMargin;
		// Step the margin by the given speed until the end position is reached
		while (true) {
			i += values[0].intValue();
			// The final margin comes from findClosestPosition rather than i. It is applied on the UI
			// thread in onPostExecute.
			if (LvSlidingSwitcherView.hasReachedPosition(this.switcher, i, values[0])) {
				return LvSlidingSwitcherView.findClosestPosition(this.switcher, i);
			}
			// The layout params are written only from the UI-thread callbacks, never inside this
			// background loop.
			this.publishProgress(new Integer[] { Integer.valueOf(i) });
			LvSlidingSwitcherView.pauseBriefly();
		}
	}

	@Override
	protected final void onPostExecute(Object obj) {
		Integer integer = (Integer) obj;
		this.switcher.slidingParams.leftMargin = integer.intValue();
		this.switcher.slidingView.setLayoutParams(this.switcher.slidingParams);
	}

	@Override
	protected final void onProgressUpdate(Object[] arr) {
		Integer[] values = (Integer[]) arr;
		this.switcher.slidingParams.leftMargin = values[0].intValue();
		this.switcher.slidingView.setLayoutParams(this.switcher.slidingParams);
	}
}
