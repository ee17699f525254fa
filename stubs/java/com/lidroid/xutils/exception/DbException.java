package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils 2's DbException (com.lidroid.xutils, not served).
 */
public class DbException extends Exception {
    public DbException(Throwable cause) {
        super(cause);
    }
}
