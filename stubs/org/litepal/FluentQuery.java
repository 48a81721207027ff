/* Stand-in for LitePal's FluentQuery: where, limit and offset, then find() reads the matching rows into new objects. */
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FluentQuery {
    String where;
    String[] whereArgs;
    private int limit = -1;
    private int offset;

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        // Rows always come back ordered by id here, while LitePal applies no order unless order()
        // is called.
        try (Cursor cursor = LitePal.database.query(LitePal.table(modelClass), null, where, whereArgs, null, null, "id", offset + "," + limit)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            List<Field> fields = LitePal.columns(modelClass);
            for (Field field : modelClass.getDeclaredFields()) {
                if (field.getName().equals("id")) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : fields) {
                    int column = cursor.getColumnIndexOrThrow(field.getName());
                    Class<?> type = field.getType();
                    Object value;
                    if (type == String.class) value = cursor.getString(column);
                    else if (type == int.class) value = cursor.getInt(column);
                    else if (type == long.class) value = cursor.getLong(column);
                    else if (type == float.class) value = cursor.getFloat(column);
                    else value = cursor.getDouble(column);
                    field.set(model, value);
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}
