/*
 * Toggles the expandable parts of an EnrollInfoView on each click of its arrow. It flips the
 * view's expanded flag, then sets both expandable layouts and the extra view to VISIBLE or GONE to
 * match, and swaps the arrow icon.
 */
package com.travel.lvjianghu.ui.widget;

import android.view.View;

import com.travel.lvjianghu.R;

final class EnrollToggleClickListener implements View.OnClickListener {
    final EnrollInfoView view;

    EnrollToggleClickListener(final EnrollInfoView view) {
        this.view = view;
    }

    @Override
    public void onClick(final View source) {
        // The flag is flipped before the branch, so the branch reads the new state. GONE also
        // removes the sections from layout, so the form shrinks rather than leaving blank space.
        view.expanded = !view.expanded;

        if (view.expanded) {
            view.expandableLayout1.setVisibility(View.VISIBLE);
            view.expandableLayout2.setVisibility(View.VISIBLE);
            view.expandableView.setVisibility(View.VISIBLE);
            // Change to up-arrow icon
            view.expandImageView
                .setImageResource(R.drawable.icon_arrow_to_up);
        } else {
            view.expandableLayout1.setVisibility(View.GONE);
            view.expandableLayout2.setVisibility(View.GONE);
            view.expandableView.setVisibility(View.GONE);
            // Change to down-arrow icon
            view.expandImageView
                .setImageResource(R.drawable.icon_arrow_to_down);
        }
    }
}
