/*
 * Holds the app's database and preferences for the whole process. onCreate stores this in a static
 * field, sets up the toast and permission helpers, opens personalview.db, creates the DATA01 table
 * if it is missing and builds a DAO session with Data01Dao as its only DAO. Other code reaches it
 * through getInstance, which returns null until onCreate has run. The generic data methods find
 * the DAO from the entity class, so here they serve Data01 alone.
 */
package com.pelletro.personalview;

import android.app.Application;

import com.pelletro.personalview.Enity.Data01;
import com.pelletro.personalview.greenDao.Data01Dao;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

public class PersonalViewApplication extends Application {
    private static PersonalViewApplication instance;
    private AbstractDaoSession daoSession;

    public static PersonalViewApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtil.init(this);
        YYPerUtils.init(this);
        StandardDatabase db = new StandardDatabase(openOrCreateDatabase("personalview.db", MODE_PRIVATE, null));
        // The column names must match Data01Dao.Properties, from which greenDAO builds its SQL; an
        // INTEGER PRIMARY KEY inserted as NULL takes a fresh row id.
        db.execSQL("CREATE TABLE IF NOT EXISTS DATA01 (_id INTEGER PRIMARY KEY, TITLE, TIME, TYPE, AUTHOR, ICONPATH)");
        daoSession = new AbstractDaoSession(db) {{
            registerDao(Data01.class, new Data01Dao(new DaoConfig(db, Data01Dao.class)));
        }};
    }

    public <T> List<T> queryAll(Class<T> entityClass) {
        return daoSession.loadAll(entityClass);
    }

    public void insertData(Object entity) {
        // A null id adds a new row and fills the id in, while an existing id replaces that row
        // where it stands.
        daoSession.insertOrReplace(entity);
    }

    public void deleteData(Object entity) {
        daoSession.delete(entity);
    }

    public <T> void deleteItem(Class<T> entityClass, WhereCondition condition) {
        daoSession.queryBuilder(entityClass).where(condition).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public boolean getBooleanData(String key) {
        // A key that was never written reads as false.
        return getSharedPreferences("personalview", MODE_PRIVATE).getBoolean(key, false);
    }

    public void setBooleanData(String key, boolean value) {
        getSharedPreferences("personalview", MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
