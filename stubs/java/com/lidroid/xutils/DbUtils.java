/*
 * Serves the app's xUtils 2 database calls from Android's SQLite. Every read and write first runs
 * createTableIfNotExist for the class. insertOrReplace turns the simple fields into columns beside
 * the Gson JSON, and find reads back only the JSON column in rowid order.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Unique;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for xUtils 2's DbUtils (com.lidroid.xutils, not served), with the members its callers
 * use. Each entity class has a table in the app's SQLite database named after the class;
 * a row keeps the whole object as Gson JSON beside a column for each simple field (primitive,
 * boxed or String) that queries can filter on. Values are always bound as parameters.
 * <p>
 * The id is the @Id field, else a field named "_id" or "id". An int or long id is given by the
 * database; any other id, and every @Unique field, is unique: saving an object whose value is stored
 * already replaces that row.
 */
public final class DbUtils {
    private static final String JSON_COLUMN = "_json";

    private final SQLiteDatabase database;
    private final Gson gson = new Gson();
    private boolean allowTransaction;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /** Opens (or creates) the database of the given name in the app's database folder. */
    public static DbUtils create(Context context, String dbName) {
        return new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    /** With true, a list is saved in one transaction. */
    public DbUtils configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }

    /** Drops every table of this database. */
    public void dropDb() throws DbException {
        try {
            List<String> tables = new ArrayList<String>();
            Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'"
                    + " AND name NOT LIKE 'sqlite_%' AND name <> 'android_metadata'", null);
            try {
                while (cursor.moveToNext()) {
                    tables.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
            for (String table : tables) {
                database.execSQL("DROP TABLE IF EXISTS " + quote(table));
            }
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public void createTableIfNotExist(Class<?> type) throws DbException {
        Field id = idField(type);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(quote(table(type))).append(" (");
        for (Field field : columns(type)) {
            sql.append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
            if (field.equals(id) && isAutoId(field)) {
                sql.append(" PRIMARY KEY AUTOINCREMENT");
            } else if (field.equals(id) || field.isAnnotationPresent(Unique.class)) {
                sql.append(" UNIQUE");
            }
            sql.append(", ");
        }
        sql.append(quote(JSON_COLUMN)).append(" TEXT)");
        try {
            database.execSQL(sql.toString());
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    /** The number of stored objects of the class. */
    public long count(Class<?> type) throws DbException {
        createTableIfNotExist(type);
        try {
            return DatabaseUtils.queryNumEntries(database, quote(table(type)));
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    /** The first stored object of the class, null when there is none. */
    public <T> T findFirst(Class<T> type) throws DbException {
        List<T> found = find(type, null, "1");
        return found.isEmpty() ? null : found.get(0);
    }

    /** The first object matching the selector, null when there is none. */
    @SuppressWarnings("unchecked")
    public <T> T findFirst(Selector selector) throws DbException {
        List<T> found = (List<T>) find(selector.getEntityType(), selector.getWhere(), "1");
        return found.isEmpty() ? null : found.get(0);
    }

    /** Every object matching the selector, in the order they were stored. */
    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        return (List<T>) find(selector.getEntityType(), selector.getWhere(), null);
    }

    public void saveOrUpdate(Object entity) throws DbException {
        insertOrReplace(entity);
    }

    public void save(Object entity) throws DbException {
        insertOrReplace(entity);
    }

    public void saveOrUpdateAll(List<?> entities) throws DbException {
        insertOrReplaceAll(entities);
    }

    public void saveAll(List<?> entities) throws DbException {
        insertOrReplaceAll(entities);
    }

    /** Removes every stored object of the class. */
    public void deleteAll(Class<?> type) throws DbException {
        delete(type, null);
    }

    /** Removes the objects of the class that match the condition. */
    public void delete(Class<?> type, WhereBuilder where) throws DbException {
        createTableIfNotExist(type);
        try {
            database.delete(quote(table(type)), where == null ? null : where.clause(),
                    where == null ? null : where.args());
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    private <T> List<T> find(Class<T> type, WhereBuilder where, String limit) throws DbException {
        createTableIfNotExist(type);
        List<T> found = new ArrayList<T>();
        try {
            Cursor cursor = database.query(quote(table(type)), new String[] {quote(JSON_COLUMN)},
                    where == null ? null : where.clause(), where == null ? null : where.args(),
                    null, null, "rowid", limit);
            try {
                while (cursor.moveToNext()) {
                    found.add(gson.fromJson(cursor.getString(0), type));
                }
            } finally {
                cursor.close();
            }
        } catch (SQLException e) {
            throw new DbException(e);
        }
        return found;
    }

    private void insertOrReplaceAll(List<?> entities) throws DbException {
        if (!allowTransaction) {
            for (Object entity : entities) {
                insertOrReplace(entity);
            }
            return;
        }
        database.beginTransaction();
        try {
            for (Object entity : entities) {
                insertOrReplace(entity);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private void insertOrReplace(Object entity) throws DbException {
        Class<?> type = entity.getClass();
        createTableIfNotExist(type);
        Field id = idField(type);
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(type)) {
                Object value = field.get(entity);
                String column = quote(field.getName());
                if (value == null) {
                    if (!field.equals(id)) {
                        values.putNull(column);
                    }
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    // An id of 0 is not set yet: the database gives one.
                    if (!(field.equals(id) && isAutoId(field) && ((Number) value).longValue() == 0)) {
                        values.put(column, ((Number) value).longValue());
                    }
                } else {
                    values.put(column, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
        values.put(JSON_COLUMN, gson.toJson(entity));
        try {
            database.insertWithOnConflict(quote(table(type)), null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    private static String table(Class<?> type) {
        return type.getName().replace('.', '_').replace('$', '_');
    }

    private static String quote(String name) {
        return '"' + name + '"';
    }

    /** The simple, non-static, non-transient fields of the class and its superclasses. */
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                        && !field.isSynthetic() && isSimple(field.getType())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Field idField(Class<?> type) {
        Field named = null;
        for (Field field : columns(type)) {
            if (field.isAnnotationPresent(Id.class)) {
                return field;
            }
            if (named == null && ("_id".equals(field.getName()) || "id".equals(field.getName()))) {
                named = field;
            }
        }
        return named;
    }

    private static boolean isAutoId(Field field) {
        Class<?> t = field.getType();
        return t == int.class || t == long.class || t == Integer.class || t == Long.class;
    }

    private static boolean isSimple(Class<?> t) {
        return t.isPrimitive() || t == String.class || t == Boolean.class
                || t == Character.class
                || (Number.class.isAssignableFrom(t) && t.getName().startsWith("java.lang."));
    }

    private static String sqlType(Class<?> t) {
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
            return "REAL";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        return "INTEGER";
    }
}
