/*
 * A horizontal swipe switcher. Touch handling moves slidingView by rewriting the left margin in
 * slidingParams. On release, distance and fling speed decide whether to step to the neighbouring
 * item or snap back, and a SlidingAnimTask starts with a step of -20 or 20. currentIndex and the
 * indicator dots in indicatorLayout track the selected item. The static helpers work on positions,
 * the margins the content can rest at. As an OnTouchListener, the class only sees events from
 * views it is registered on.
 */
package com.travel.lvjianghu.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.travel.lvjianghu.R;

import java.util.Timer;

public class LvSlidingSwitcherView extends RelativeLayout implements
		View.OnTouchListener {

	private LinearLayout indicatorLayout;
	private int currentIndex;
	private int count;
	/**
	 * These are raw screen coordinates, so scrolling of the parent does not shift them.
	 */
	private float downX, downY, moveX, moveY, upX;
	int[] positions;
	private Timer timer;
	private int itemWidth;
	View slidingView;
	MarginLayoutParams slidingParams;
	/**
	 * Open bounds for leftMargin: a margin equal to either bound counts as outside the range.
	 */
	private int minMargin = 0, maxMargin = 0;
	private boolean isClick = false;

	private Handler handler = new Handler();

	private void animateToNext() {
		new SlidingAnimTask(this)
				.execute(-20);
	}

	private void animateToPrevious() {
		new SlidingAnimTask(this)
				.execute(20);
	}

	private boolean isWithinRange() {
		return this.slidingParams.leftMargin < maxMargin
				&& this.slidingParams.leftMargin > minMargin;
	}

	/**
	 * Adds one equal-weight cell per item, each with a centred dot. The current index gets
	 * title_indicator_off and every other index gets title_indicator_on.
	 */
	private void rebuildIndicator() {
		this.indicatorLayout.removeAllViews();
		for (int i = 0; i < count; i++) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
					LayoutParams.MATCH_PARENT);
			lp.weight = 1.0f;
			RelativeLayout container = new RelativeLayout(getContext());
			ImageView indicator = new ImageView(getContext());
			if (i == currentIndex) {
				indicator.setBackgroundResource(R.drawable.title_indicator_off);
			} else {
				indicator.setBackgroundResource(R.drawable.title_indicator_on);
			}

			RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			rl.addRule(RelativeLayout.CENTER_IN_PARENT);
			container.addView(indicator, rl);
			this.indicatorLayout.addView(container, lp);
		}
	}

	private VelocityTracker velocityTracker;

	private int getAbsVelocityX() {
		// Units of 1000 give pixels per second, the scale that the 200 threshold in onTouch is
		// compared against.
		this.velocityTracker.computeCurrentVelocity(1000);
		int xVelocity = (int) velocityTracker.getXVelocity();
		return Math.abs(xVelocity);
	}

	private Marker marker;

	public LvSlidingSwitcherView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Returns the snap position whose distance is closest to the given margin
	static int findClosestPosition(LvSlidingSwitcherView view, int margin) {
		// Signs are ignored because absolute values are compared. With positions {0, -300, -600}
		// and margin -350, the distances are 350, 50 and 250, so -300 is returned. On a tie the
		// earlier position wins, because only a strictly smaller distance replaces it.
		int target = Math.abs(margin);
		int closest = view.positions[0];
		int minDistance = Math.abs(Math.abs(closest) - target);
		for (int position : view.positions) {
			int distance = Math.abs(Math.abs(position) - target);
			if (distance < minDistance) {
				closest = position;
				minDistance = distance;
			}
		}
		return closest;
	}

	/**
	 * Sleeps the calling thread for 10 ms. An interrupt is printed and otherwise ignored.
	 */
	static void pauseBriefly() {
		try {
			Thread.sleep(10L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	// Whether moving by step to the given margin passed one of the snap positions
	static boolean hasReachedPosition(LvSlidingSwitcherView view, int margin,
			int step) {
		for (int position : view.positions) {
			// For a positive step, this is true when margin has reached a position that margin -
			// step had not yet reached. For example, step 20, margin 305 and position 300 give 305
			// >= 300 and 285 < 300. Negative steps mirror the test.
			if (step > 0 ? margin >= position && margin - step < position
					: margin <= position && margin - step > position) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancelling on detach stops any tasks scheduled on the timer.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDetachedFromWindow();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// One tracker serves each gesture. It is obtained lazily here and recycled and nulled on
		// up or cancel.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getRawX();
			downY = event.getRawY();
			isClick = true;
			break;
		case MotionEvent.ACTION_MOVE:
			moveX = event.getRawX();
			moveY = event.getRawY();
			// Moves within 5 px of the press on both axes still count as a click, return false and
			// leave the content where it is.
			if (Math.abs(moveX - downX) <= 5 && Math.abs(moveY - downY) <= 5) {
				isClick = true;
				return false;
			} else {
				isClick = false;
			}
			// The new margin is the drag distance offset by the current item's rest margin. For
			// example, itemWidth 300, currentIndex 2 and a drag of -50 give -650.
			int margin = (int) (moveX - downX);
			margin -= currentIndex * itemWidth;
			this.slidingParams.leftMargin = margin;
			// The margin is stored in slidingParams even when out of range but applied to the view
			// only inside it, so the view keeps the last in-range margin.
			if (isWithinRange()) {
				slidingView.setLayoutParams(this.slidingParams);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			upX = event.getRawX();
			if (isClick) {
				velocityTracker.recycle();
				velocityTracker = null;
				return false;
			} else {
				if (isWithinRange()) {
					// A rightward release steps back when it covers more than half an item or is
					// faster than 200 px/s. With itemWidth 300, a 160 px drag is enough. Otherwise
					// the next-direction step is animated.
					if (upX - downX > 0) {
						boolean scroll = false;
						if (upX - downX > itemWidth / 2
								|| getAbsVelocityX() > 200) {
							scroll = true;
						}
						if (scroll) {
							currentIndex--;
							animateToPrevious();
							rebuildIndicator();
						} else {
							animateToNext();
						}
					} else if (upX - downX < 0) {
						boolean scroll = false;
						if (downX - upX > itemWidth / 2
								|| getAbsVelocityX() > 200) {
							scroll = true;
						}
						// currentIndex changes before rebuildIndicator runs, so the dots mark the
						// new item.
						if (scroll) {
							currentIndex++;
							animateToNext();
							rebuildIndicator();
						} else {
							animateToPrevious();
						}
					}
				}
			}
			// A dragged gesture recycles the tracker here, and a click recycles it in the branch
			// above.
			velocityTracker.recycle();
			velocityTracker = null;
			break;
		}
		return true;
	}
}
