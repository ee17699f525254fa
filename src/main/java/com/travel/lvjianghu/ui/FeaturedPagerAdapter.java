/*
 * Builds one FeaturedItemFragment per pager position from the static FeaturedFragment.activities
 * list, mapping each position to a data index through toDataIndex. With more than one item, two
 * extra positions are added. Together with POSITION_NONE and the empty destroyItem, this controls
 * how pages are recreated and kept.
 */
package com.travel.lvjianghu.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.travel.lvjianghu.manager.entityNew.IActivity;

final class FeaturedPagerAdapter extends FragmentPagerAdapter {

    final FeaturedFragment owner;
    private int lastPosition = -1;

    public FeaturedPagerAdapter(final FeaturedFragment owner, final FragmentManager fm) {
        super(fm);
        this.owner = owner;
    }

    @Override
    public final Fragment getItem(final int position) {
        // A new fragment is made on every call; the data index is passed in so the fragment knows
        // its slot.
        int dataIndex = FeaturedFragment.toDataIndex(position);
        IActivity activity = (IActivity) FeaturedFragment.activities.get(dataIndex);
        return new FeaturedItemFragment(activity, dataIndex);
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
        return view == ((Fragment) object).getView();
    }

    @Override
    public final int getCount() {
        // A null list counts as no pages, the same as an empty one.
        if (FeaturedFragment.activities == null) {
            return 0;
        }

        int count = FeaturedFragment.activities.size();
        // Example: 3 activities give 5 positions, while a single activity gives 1 page and no
        // extra positions.
        if (count > 1) {
            count += 2;
        }

        return count;
    }

    @Override
    public final int getItemPosition(final Object object) {
        // Forces pages to be recreated when the data changes
        return POSITION_NONE;
    }

    // Pages are kept instead of being destroyed
    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
    }
}
