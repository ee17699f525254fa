/*
 * A ListView nested inside an outer ScrollView that decides, on each touch move, whether it or its
 * ancestors scroll. The intercept flag is set on down and recomputed on each move from the list's
 * top and bottom state, the swipe direction and the outer scroll offset. The result is passed to
 * requestDisallowInterceptTouchEvent and also returned by onInterceptTouchEvent.
 */
package com.travel.lvjianghu.ui.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.travel.lvjianghu.R;

public class LvActivityCommentListView extends ListView {
	/**
	 * Shared by the touch handling and onInterceptTouchEvent. True keeps the gesture in this list,
	 * and false lets the parents take it.
	 */
	private boolean intercept = true;
	PointF prevPoint = new PointF();
	PointF downPoint = new PointF();

	public LvActivityCommentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setFocusable(false);
	}

	public LvActivityCommentListView(Context context) {
		super(context);
	}

	private boolean isAtBottom() {
		return getLastVisiblePosition() == getCount() - 1;
	}

	private boolean isAtTop() {
		return getFirstVisiblePosition() == 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return intercept;

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			intercept = true;
			downPoint.x = event.getX();
			downPoint.y = event.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_UP:
			intercept = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int index = event.getPointerCount() - 1;
			float moveY = event.getY(index);
			if (isAtBottom()) {
				intercept = false;
			}
			// A negative downPoint.y - moveY means the finger moved down since the press, so at
			// the bottom the list keeps a drag that scrolls it back up.
			if (isAtBottom() && downPoint.y - moveY < 0) {
				intercept = true;
			}
			if (isAtTop()) {
				intercept = false;
			}
			// At the top, the list keeps only upward finger moves, which scroll it toward its
			// later items.
			if (isAtTop() && downPoint.y - moveY > 0) {
				intercept = true;
			}

			// Until the outer ScrollView reaches the end of the layout,
			// upward swipes are left to it
			ScrollView parentScrollView = (ScrollView) getParent().getParent()
					.getParent().getParent();
			// This needs a fixed ancestry, with the ScrollView four levels up and the LinearLayout
			// three. The casts throw ClassCastException if the views are nested differently.
			LinearLayout activityLinearLayout = (LinearLayout) getParent()
					.getParent().getParent();
			int outerScrollY = parentScrollView.getScrollY();
			int padding = getResources().getDimensionPixelSize(
					R.dimen.activity_commentlist_padding);
			// For example, with a layout height of 2000, a list height of 800 and padding of 40,
			// any outer scrollY below 1160 counts as not yet scrolled fully down.
			boolean notAtAllDown = outerScrollY < activityLinearLayout
					.getHeight() - getHeight() - padding;
			if ((notAtAllDown) && downPoint.y - moveY > 0) {
				intercept = false;
			}
			// Because this runs on every move, the choice can change partway through a drag.
			getParent().requestDisallowInterceptTouchEvent(intercept);
			break;
		}
		return super.onTouchEvent(event);
	}
}
