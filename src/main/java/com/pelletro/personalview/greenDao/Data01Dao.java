/*
 * Maps Data01 to the DATA01 table for greenDAO, keyed by the Long id in column _id. Properties
 * lists the six columns in order, and both writing and reading follow that order: bindValues fills
 * statement parameters 1 to 6, and readEntity reads cursor columns offset to offset + 5. A null id
 * is left unbound so that SQLite assigns the row id, which updateKeyAfterInsert then copies back
 * into the entity.
 */
package com.pelletro.personalview.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelletro.personalview.Enity.Data01;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class Data01Dao extends AbstractDao<Data01, Long> {
    public static final String TABLENAME = "DATA01";

    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name; the
         * ordinals must follow the column order that bindValues and readEntity use.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Author = new Property(4, String.class, "author", false, "AUTHOR");
        public final static Property Iconpath = new Property(5, String.class, "iconpath", false, "ICONPATH");
    }

    public Data01Dao(DaoConfig config) {
        super(config);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, Data01 entity) {
        // greenDAO reuses its statements, so earlier bindings are cleared first; any parameter
        // left unbound below is then NULL.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        String[] texts = {entity.getTitle(), entity.getTime(), entity.getType(), entity.getAuthor(), entity.getIconpath()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                // Text field i goes to parameter i + 2, after the id at 1; for example, a record
                // with only title and time binds parameters 2 and 3, and 1, 4, 5 and 6 stay NULL.
                stmt.bindString(i + 2, texts[i]);
            }
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Data01 entity) {
        // Wraps the platform statement so that both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected Data01 readEntity(Cursor cursor, int offset) {
        Data01 entity = new Data01();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, Data01 entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setTitle(cursor.getString(offset + 1));
        entity.setTime(cursor.getString(offset + 2));
        entity.setType(cursor.getString(offset + 3));
        entity.setAuthor(cursor.getString(offset + 4));
        entity.setIconpath(cursor.getString(offset + 5));
    }

    @Override
    protected Long updateKeyAfterInsert(Data01 entity, long rowId) {
        // Copies the SQLite row id into the entity so that it matches the stored row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(Data01 entity) {
        return entity.getId();
    }

    @Override
    protected boolean hasKey(Data01 entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
