package com.lidroid.xutils.db.sqlite;

/**
 * Stand-in for xUtils 2's Selector (com.lidroid.xutils, not served): from(Class) names the entity
 * class, where(column, op, value) gives the condition.
 */
public final class Selector {
    private final Class<?> type;
    private WhereBuilder where;

    private Selector(Class<?> type) {
        this.type = type;
    }

    public static Selector from(Class<?> type) {
        return new Selector(type);
    }

    public Selector where(String column, String op, Object value) {
        where = WhereBuilder.b(column, op, value);
        return this;
    }

    public Class<?> getEntityType() {
        return type;
    }

    /** The condition, null when there is none. */
    public WhereBuilder getWhere() {
        return where;
    }
}
