/*
 * Callback for a submit click on an EnrollInfoView that passed both its agreed and required
 * checks.
 */
package com.travel.lvjianghu.ui.widget;

public interface EnrollListener {
    public void onEnrollClick(EnrollInfoView view);
}
