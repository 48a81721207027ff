/*
 * Stand-in for LitePal over Android's SQLite. initialize() reads assets/litepal.xml (dbname,
 * version and the mapped classes) and makes a table for each class, named after it, with an id
 * key and a column for each plain field. The queries keep where's arguments as parameters.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LitePal {
    static SQLiteDatabase database;

    public static void initialize(Context context) {
        String name = "litepal";
        int version = 1;
        List<String> classes = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                String value = parser.getAttributeValue(null, "value");
                switch (parser.getName()) {
                    case "dbname": name = value; break;
                    case "version": version = Integer.parseInt(value); break;
                    case "mapping": classes.add(parser.getAttributeValue(null, "class")); break;
                    default: break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml", e);
        }
        if (database != null) {
            database.close();
        }
        // The database is opened and its tables made at once here, whereas LitePal's initialize
        // only keeps the context and opens the database on first use.
        database = new SQLiteOpenHelper(context, name + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String className : classes) {
                    StringBuilder sql = new StringBuilder("CREATE TABLE " + table(load(className)) + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
                    for (Field field : columns(load(className))) {
                        Class<?> type = field.getType();
                        sql.append(", ").append(field.getName()).append(type == String.class ? " TEXT" : type == float.class || type == double.class ? " REAL" : " INTEGER");
                    }
                    db.execSQL(sql.append(")").toString());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                for (String className : classes) {
                    db.execSQL("DROP TABLE IF EXISTS " + table(load(className)));
                }
                onCreate(db);
            }
        }.getWritableDatabase();
    }

    public static int count(Class<?> modelClass) {
        return (int) DatabaseUtils.queryNumEntries(database, table(modelClass));
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }

    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        query.where = conditions[0];
        query.whereArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
        return query;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    /** Used by LitePalSupport.save(). */
    public static long insert(Class<?> modelClass, ContentValues values) {
        return database.insert(table(modelClass), null, values);
    }

    private static Class<?> load(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static String table(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    /** The class's own instance fields of type int, long, float, double or String, except id, which is the key. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            Class<?> type = field.getType();
            // Boolean, Date and boxed fields are left out here, while LitePal maps them as columns
            // too.
            if (!Modifier.isStatic(field.getModifiers()) && (type == int.class || type == long.class || type == float.class || type == double.class || type == String.class) && !field.getName().equalsIgnoreCase("id")) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
