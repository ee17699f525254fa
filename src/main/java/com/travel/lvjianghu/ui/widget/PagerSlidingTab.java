/*
 * A LinearLayout strip that inflates a four-tab layout into itself and keeps a container, title
 * and icon reference for each tab, all found once at construction. It implements ViewPager's
 * page-change listener so it can be registered on a pager to follow page selection and scrolling.
 */
package com.travel.lvjianghu.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.travel.lvjianghu.R;

public class PagerSlidingTab extends LinearLayout implements
        OnPageChangeListener {

    /**
     * The first to fourth fields of each group belong to the same tab, and all are assigned only
     * in initViews.
     */
    private LinearLayout firstTabLayout, secondTabLayout, thirdTabLayout, fourthTabLayout;

    private TextView firstTabTitle, secondTabTitle, thirdTabTitle, fourthTabTitle;
    private ImageView firstTabIcon, secondTabIcon, thirdTabIcon, fourthTabIcon;
    /**
     * Each constructor calls initViews after super, so the tab views exist whether the strip is
     * built in code or inflated from XML.
     */
    public PagerSlidingTab(Context context) {
        super(context);
        initViews();
    }

    public PagerSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PagerSlidingTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // With attachToRoot set to true, the layout's views become children of this strip, which
        // lets the findViewById calls below search this view's own subtree.
        LayoutInflater.from(getContext()).inflate(R.layout.tab_layout, this,
                true);

        // initialize tablayout
        firstTabLayout = (LinearLayout) findViewById(R.id.first_page_tab_layout);
        secondTabLayout = (LinearLayout) findViewById(R.id.second_page_tab_layout);
        thirdTabLayout = (LinearLayout) findViewById(R.id.third_page_tab_layout);
        fourthTabLayout = (LinearLayout) findViewById(R.id.fourth_page_tab_layout);

        // initialize Text
        firstTabTitle = (TextView) findViewById(R.id.first_tab_title);
        secondTabTitle = (TextView) findViewById(R.id.second_tab_title);
        thirdTabTitle = (TextView) findViewById(R.id.third_tab_title);
        fourthTabTitle = (TextView) findViewById(R.id.fourth_tab_title);

        // initialize Icon
        firstTabIcon = (ImageView) findViewById(R.id.first_tab_icon);
        secondTabIcon = (ImageView) findViewById(R.id.second_tab_icon);
        thirdTabIcon = (ImageView) findViewById(R.id.third_tab_icon);
        fourthTabIcon = (ImageView) findViewById(R.id.fourth_tab_icon);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The index is the zero-based position of the newly selected pager page.
     */
    @Override
    public void onPageSelected(int index) {

    }
}
