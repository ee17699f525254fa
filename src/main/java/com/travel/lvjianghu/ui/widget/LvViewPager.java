/*
 * A ViewPager whose intercept check catches IllegalArgumentException and
 * ArrayIndexOutOfBoundsException from the base class, then reports no interception for that event.
 */
package com.travel.lvjianghu.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LvViewPager extends ViewPager {

	public LvViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LvViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercept = false;
		// intercept stays false if either exception is thrown, so the event goes on to the
		// children.
		try {
			intercept = super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
		} catch (ArrayIndexOutOfBoundsException e) {
		}
		return intercept;
	}
}
