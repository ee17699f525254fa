/*
 * Receives the value confirmed in a profile edit dialog; the radio dialog passes null.
 */
package com.travel.lvjianghu.ui;

public interface InputCallback {
    public abstract void onInput(String s);
}
