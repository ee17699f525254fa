/*
 * Shows featured trips as a looping ViewPager of FeaturedItemFragment pages. Above the pager sits
 * a background image from the host activity, swapped on each page change for that trip's bitmap in
 * pageBitmaps. Trips, bitmaps and the current page are static, so they outlive a single fragment
 * instance and load only once while the list is non-empty. With more than one trip the pager has
 * extra edge positions 0 and count+1. onPageSelected turns these into jumps, and toDataIndex maps
 * pager positions back to list indexes.
 */
package com.travel.lvjianghu.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.ActivityRepository;
import com.travel.lvjianghu.manager.AccountDbHelper;
import com.travel.lvjianghu.manager.entity.AccountData;
import com.travel.lvjianghu.manager.entityNew.IActivity;

import java.util.List;

public class FeaturedFragment extends Fragment implements
		OnPageChangeListener {

	/**
	 * One slot per trip in list order, sized when the list loads; empty slots leave the background
	 * unchanged.
	 */
	public static Bitmap[] pageBitmaps;
	/**
	 * Raw pager position, not a list index; restored on resume.
	 */
	public static int currentPage = 1;
	ViewPager viewPager;
	private RelativeLayout touchArea;
	private ImageView backgroundImage;
	private FeaturedPagerAdapter pagerAdapter;
	private AccountData.UserInfo userInfo;
	static List<IActivity> activities;
	private ActivityRepository activityRepository;
	private View rootView;

	/**
	 * With several trips, position 0 maps to the last trip and count+1 to the first; other
	 * positions shift down by one. For example, with 3 trips, 0→2, 2→1 and 4→0. With one trip the
	 * position is used as is.
	 */
	public static int toDataIndex(int position) {
		int count = activities.size();
		int res = 0;
		if (count > 1) {
			if (position == 0) {
				res = count - 1;
			} else if (position == count + 1) {
				res = 0;
			} else {
				res = position - 1;
			}
		} else {
			res = position;
		}
		return res;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		int count = activities.size();
		int toLocalIndex = 0;
		if (count > 1) {
			// Landing on an edge copy jumps, without animation, to the matching real page so
			// swiping can go on in either direction.
			if (position <= 0) {
				viewPager.setCurrentItem(count, false);
				toLocalIndex = count - 1;
			} else if (position > count) {
				viewPager.setCurrentItem(1, false);
				toLocalIndex = 0;
			} else {
				toLocalIndex = position - 1;
			}
		} else {
			toLocalIndex = position;
		}
		if (pageBitmaps != null) {
			Bitmap bitmap = pageBitmaps[toLocalIndex];
			if (bitmap != null) {
				BitmapDrawable d = new BitmapDrawable(getActivity()
						.getResources(), bitmap);
				backgroundImage.setImageDrawable(d);
			}
		}
		currentPage = position;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is built once and cached, so returning to this fragment keeps the pager and its
		// position.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_main, container,
					false);
			userInfo = AccountDbHelper.getInstance().getUserInfo();
			activityRepository = ActivityRepository.getInstance();
			backgroundImage = (ImageView) getActivity().findViewById(
					R.id.image_layer);
			viewPager = (ViewPager) rootView.findViewById(R.id.pager);
			touchArea = (RelativeLayout) rootView
					.findViewById(R.id.touch_area);
			viewPager.setOffscreenPageLimit(3);
			int pageMargin = getResources().getDimensionPixelSize(
					R.dimen.viewpager_margin);
			viewPager.setPageMargin(pageMargin);
			viewPager.setPageTransformer(true,
					new FeaturedPageTransformer(this));
			touchArea.setOnTouchListener(new FeaturedTouchListener(this));
			viewPager.setOnPageChangeListener(this);
			// Trips load only when the shared list is missing or empty. The pager starts at
			// position 1 when edge copies exist, and at 0 otherwise.
			if (activities == null || activities.isEmpty()) {
				activities = activityRepository
						.getActivitiesByIds(activityRepository.getNonFavoriteIds());
				if (activities != null && !activities.isEmpty()) {
					int count = activities.size();
					pageBitmaps = new Bitmap[count];
					currentPage = count > 1 ? 1 : 0;
				}
			}
			pagerAdapter = new FeaturedPagerAdapter(this, this.getChildFragmentManager());
			viewPager.setAdapter(pagerAdapter);
			viewPager.setCurrentItem(currentPage);
		}
		// Detaches the cached view from its old parent, since a view can't be returned to a new
		// container while it still has one.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onResume() {
		viewPager.setCurrentItem(currentPage);
		super.onResume();
	}

}
