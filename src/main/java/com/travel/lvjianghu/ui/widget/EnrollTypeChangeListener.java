/*
 * Reacts to a change of enrollment type in an EnrollInfoView's radio group by loading the matching
 * description string from the view's context.
 */
package com.travel.lvjianghu.ui.widget;

import android.widget.RadioGroup;

import com.travel.lvjianghu.R;

final class EnrollTypeChangeListener implements
        RadioGroup.OnCheckedChangeListener {

    final EnrollInfoView view;

    EnrollTypeChangeListener(final EnrollInfoView view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        String enrollTypeString;

        // Any id other than the two buttons, such as -1 when the group is cleared, falls back to
        // the single description.
        switch (checkedId) {
            case R.id.ae_rb_single:
                enrollTypeString = view.getContext().getString(
                        R.string.enroll_type_desc_single);
                break;

            case R.id.ae_rb_couple:
                enrollTypeString = view.getContext().getString(
                        R.string.enroll_type_desc_couple);
                break;

            default:
                enrollTypeString = view.getContext().getString(
                        R.string.enroll_type_desc_single);
                break;
        }
    }

}
