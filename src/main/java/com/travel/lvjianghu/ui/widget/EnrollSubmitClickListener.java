/*
 * Forwards clicks on the submit image to the view's EnrollListener. It does so only when the view
 * is both agreed and required and a listener is set; any other click is ignored.
 */
package com.travel.lvjianghu.ui.widget;

import android.view.View;

final class EnrollSubmitClickListener implements View.OnClickListener {
    final EnrollInfoView view;

    EnrollSubmitClickListener(final EnrollInfoView view) {
        this.view = view;
    }

    @Override
    public void onClick(final View source) {
        if (view.agreed && view.required) {
            if (view.listener != null) {
                view.listener.onEnrollClick(view);
            }
        }
    }
}
