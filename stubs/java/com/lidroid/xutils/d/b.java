package com.lidroid.xutils.d;

/**
 * Stand-in for xUtils 2's DbException (com.lidroid.xutils, not served).
 */
public class b extends Exception {
    public b(Throwable cause) {
        super(cause);
    }
}
