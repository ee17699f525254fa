/*
 * A validation failure raised by EnrollInfoView, carrying the failing view and a message taken
 * from string resources.
 */
package com.travel.lvjianghu.ui.widget;

public final class EnrollInfoException extends Exception {
    final EnrollInfoView view;

    public EnrollInfoException(final EnrollInfoView view, String message) {
        super(message);

        this.view = view;
    }
}
