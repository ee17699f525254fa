package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for xUtils 2's WhereBuilder (com.lidroid.xutils, not served): b(column, op, value)
 * starts the condition, and(column, op, value) adds one. Values are bound as parameters; a boolean
 * is stored as 1 or 0.
 */
public final class WhereBuilder {
    private final StringBuilder clause = new StringBuilder();
    private final List<String> args = new ArrayList<String>();

    public static WhereBuilder b(String column, String op, Object value) {
        return new WhereBuilder().and(column, op, value);
    }

    public WhereBuilder and(String column, String op, Object value) {
        if (clause.length() > 0) {
            clause.append(" AND ");
        }
        clause.append('"').append(column).append("\" ").append(op).append(" ?");
        // A null value is bound here as the text "null"; xUtils 2 writes IS NULL for a null
        // compared with =.
        args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
        return this;
    }

    /** The SQL condition with ? for each value, null when empty. */
    public String clause() {
        return clause.length() == 0 ? null : clause.toString();
    }

    public String[] args() {
        return args.toArray(new String[args.size()]);
    }
}
