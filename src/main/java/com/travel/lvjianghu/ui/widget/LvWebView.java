/*
 * A WebView placed inside an outer ScrollView that decides, on each touch move, whether it keeps
 * the gesture or lets its ancestors scroll. It applies the same rules as
 * LvActivityCommentListView: at the bottom it keeps only downward drags, and at the top only
 * upward ones. Upward drags go to the outer ScrollView until that has scrolled far enough. Only
 * the two-argument constructor enables JavaScript, sets cache-first loading and turns off focus.
 */
package com.travel.lvjianghu.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.travel.lvjianghu.R;

public class LvWebView extends WebView {
	private boolean intercept = true;
	PointF prevPoint = new PointF();
	PointF downPoint = new PointF();

	@SuppressLint("NewApi")
	public LvWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@SuppressLint("SetJavaScriptEnabled")
	public LvWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setFocusable(false);
		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		// LOAD_CACHE_ELSE_NETWORK uses cached resources even when they have expired and goes to
		// the network only when nothing is cached.
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
	}

	public LvWebView(Context context) {
		super(context);
	}

	private boolean isAtBottom() {
		// Content height is scaled to screen pixels. For example, content of 1000 at scale 1.5
		// gives 1500, and with a height of 600 and scrollY of 900 the gap is 0, which is below 1
		// and so counts as the bottom.
		return this.getContentHeight() * this.getScale() - (this.getHeight() + this.getScrollY()) < 1;
	}

	private boolean isAtTop() {
		return this.getScrollY() == 0;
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
			this.getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_UP:
			intercept = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// The last pointer's y drives the direction test, so a second finger takes over.
			int index = event.getPointerCount() - 1;
			float moveY = event.getY(index);
			if (isAtBottom()) {
				intercept = false;
			}
			if (isAtBottom() && downPoint.y - moveY < 0) {
				intercept = true;
			}
			if (isAtTop()) {
				intercept = false;
			}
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
			// The list padding dimension is reused here, so this view's threshold follows that
			// same resource.
			boolean notAtAllDown = outerScrollY < activityLinearLayout
					.getHeight() - getHeight() - padding;
			if ((notAtAllDown) && downPoint.y - moveY > 0) {
				intercept = false;
			}
			this.getParent().requestDisallowInterceptTouchEvent(intercept);
			break;
		}
		return super.onTouchEvent(event);
	}
}
