// Stand-in for LitePal (org.litepal): internal SQLite plumbing shared by LitePal and LitePalSupport.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class LitePalDb {
    private static final String DB_NAME = "litepal.db";
    private static Context appContext;
    private static SQLiteDatabase db;
    private static final Set<String> createdTables = new HashSet<>();

    private LitePalDb() {
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        db = null;
        createdTables.clear();
    }

    public static synchronized <T> T findFirst(Class<T> type, String[] conditions) {
        String table = ensureTable(type);
        try (Cursor cursor = database().query(table, null, where(conditions), args(conditions),
                null, null, "id ASC", "1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T object = newInstance(type);
            for (Field field : columns(type)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index >= 0) {
                    field.set(object, read(cursor, index, field.getType()));
                }
            }
            if (object instanceof LitePalSupport) {
                ((LitePalSupport) object).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            }
            return object;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized boolean save(LitePalSupport object) {
        String table = ensureTable(object.getClass());
        ContentValues values = new ContentValues();
        for (Field field : columns(object.getClass())) {
            put(values, field.getName(), get(field, object));
        }
        SQLiteDatabase database = database();
        if (object.baseObjId > 0 && database.update(table, values, "id = ?",
                new String[]{String.valueOf(object.baseObjId)}) > 0) {
            return true;
        }
        long id = database.insert(table, null, values);
        if (id == -1) {
            return false;
        }
        object.baseObjId = id;
        return true;
    }

    static synchronized int updateAll(LitePalSupport object, String[] conditions) {
        Class<?> type = object.getClass();
        String table = ensureTable(type);
        Object defaults = newInstance(type);
        ContentValues values = new ContentValues();
        for (Field field : columns(type)) {
            Object value = get(field, object);
            if (!Objects.equals(value, get(field, defaults))) {
                put(values, field.getName(), value);
            }
        }
        if (values.size() == 0) {
            return 0;
        }
        return database().update(table, values, where(conditions), args(conditions));
    }

    private static SQLiteDatabase database() {
        if (db == null) {
            if (appContext == null) {
                throw new IllegalStateException("LitePal.initialize(context) was not called");
            }
            // The database name is fixed here, whereas LitePal reads the database name and version
            // from litepal.xml.
            db = appContext.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        }
        return db;
    }

    private static String ensureTable(Class<?> type) {
        String table = type.getSimpleName().toLowerCase(java.util.Locale.ROOT);
        if (createdTables.contains(table)) {
            return table;
        }
        // CREATE TABLE IF NOT EXISTS never alters a table that already exists, so a field added to
        // the class gets no column; LitePal upgrades its tables when the version in litepal.xml
        // rises.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            sql.append(", \"").append(field.getName()).append("\" ").append(sqlType(field.getType()));
        }
        database().execSQL(sql.append(')').toString());
        createdTables.add(table);
        return table;
    }

    /** Non-static, non-transient fields of a supported type, from the class up to LitePalSupport. */
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class;
             c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // A field named id gets no column and is never set by find or save, whereas
                // LitePal fills such a field with the row id.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || sqlType(field.getType()) == null || field.getName().equalsIgnoreCase("id")) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * Only integer, floating-point, boolean and String fields map to a column, so fields of types
     * LitePal also stores, such as java.util.Date, char or byte[], are skipped and never saved.
     */
    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == String.class) {
            return "TEXT";
        }
        return null;
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Integer || value instanceof Short) {
            values.put(key, ((Number) value).intValue());
        } else if (value instanceof Long) {
            values.put(key, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(key, ((Number) value).doubleValue());
        } else {
            values.put(key, value.toString());
        }
    }

    private static Object read(Cursor cursor, int index, Class<?> t) {
        if (cursor.isNull(index)) {
            return t.isPrimitive() ? (t == boolean.class ? Boolean.FALSE : defaultNumber(t)) : null;
        }
        if (t == int.class || t == Integer.class) return cursor.getInt(index);
        if (t == long.class || t == Long.class) return cursor.getLong(index);
        if (t == short.class || t == Short.class) return cursor.getShort(index);
        if (t == boolean.class || t == Boolean.class) return cursor.getInt(index) != 0;
        if (t == float.class || t == Float.class) return cursor.getFloat(index);
        if (t == double.class || t == Double.class) return cursor.getDouble(index);
        return cursor.getString(index);
    }

    private static Object defaultNumber(Class<?> t) {
        if (t == long.class) return 0L;
        if (t == short.class) return (short) 0;
        if (t == float.class) return 0f;
        if (t == double.class) return 0d;
        return 0;
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName() + " needs a no-arg constructor", e);
        }
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
