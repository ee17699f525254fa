/*
 * Pages an activity's details in a ViewPager. Page 0 is a summary of time, place and cost, and
 * each later page renders one HTML introduction string. The page count is one plus the size of the
 * introduction list, so a null list yields only the summary page. Each page view is inflated fresh
 * in instantiateItem, added to the container and returned as its own key. isViewFromObject
 * compares that key by identity, and destroyItem removes it.
 */
package com.travel.lvjianghu.ui.activityinfo;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.entityNew.IActivity;

import java.util.List;

public final class ActivityInfoPagerAdapter extends PagerAdapter {
    private IActivity lvActivity;
    private List<String> introHtmlList;
    private LayoutInflater inflater;
    private Context context;

    public ActivityInfoPagerAdapter(
        final Context context,
        final IActivity lvActivity) {
        this.context = context;
        this.lvActivity = lvActivity;
        inflater = LayoutInflater.from(context);
        // This reference is read once at construction, and both getCount and instantiateItem index
        // into it.
        introHtmlList = this.lvActivity.getIntroductionHtmlList();
    }

    public int getCount() {
        int count = 1;
        if (introHtmlList != null) {
            count += introHtmlList.size();
        }
        return count;
    }

    public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    public void destroyItem(
        final ViewGroup container,
        final int position,
        final Object object) {
        container.removeView((View) object);
    }

    public Object instantiateItem(final ViewGroup container, final int position) {
        View view;
        if (position == 0) {
            view = inflater.inflate(R.layout.page_activity_info_basic, null);

            TextView timeTextView = (TextView) view.findViewById(R.id.ai_tv_time);
            TextView placeTextView = (TextView) view.findViewById(R.id.ai_tv_place);
            TextView costTextView = (TextView) view.findViewById(R.id.ai_tv_cost);

            timeTextView.setText(lvActivity.getTime().getTimeText());
            placeTextView.setText(lvActivity.getPlace());

            // The cost is divided by 100.0 for display, so a total of 12550 is formatted as 125.5.
            long totalPrice = lvActivity.getPrice().getTotalPrice().getCost();

            String priceText = context.getString(R.string.fen_prize_info,
                totalPrice / 100.0);

            // A zero or negative total shows the free-of-charge string instead of the formatted
            // price.
            costTextView.setText(totalPrice <= 0 ? context
                .getString(R.string.activity_price_free) : priceText);
        } else {
            view = inflater.inflate(R.layout.webview, null);
            TextView textView = (TextView) view.findViewById(R.id.text);
            // Page n maps to list entry n - 1. An index past the end of the list leaves the text
            // view with the layout's default text.
            if (position - 1 < introHtmlList.size()) {
                String str = introHtmlList.get(position - 1);
                textView.setText(Html.fromHtml(str));
            }
        }
        // The view itself is returned as the page key, which is what the identity test in
        // isViewFromObject expects.
        container.addView(view);
        return view;
    }
}
