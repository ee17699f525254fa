package com.lidroid.xutils.c.c;

/**
 * Stand-in for xUtils 2's Selector (com.lidroid.xutils, not served): a(Class) is Selector.from,
 * a(column, op, value) is where (a second call adds AND).
 */
public final class h {
    private final Class<?> type;
    private l where;

    private h(Class<?> type) {
        this.type = type;
    }

    public static h a(Class<?> type) {
        return new h(type);
    }

    public h a(String column, String op, Object value) {
        where = where == null ? l.a(column, op, value) : where.b(column, op, value);
        return this;
    }

    public Class<?> type() {
        return type;
    }

    /** The condition, null when there is none. */
    public l where() {
        return where;
    }
}
