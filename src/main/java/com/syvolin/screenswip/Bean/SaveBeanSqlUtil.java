/*
 * SQLite storage for SaveBean behind one lazily created helper, built on the context from MyApp,
 * so getInstance must not run before MyApp.onCreate. add maps each getter to its column and
 * inserts with replace-on-conflict, so the same call serves new beans and edits. searchByID reads
 * the one matching row back by column position into the SaveBean constructor.
 */
package com.syvolin.screenswip.Bean;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syvolin.screenswip.AD.MyApp;

/**
 * Keeps the SaveBeans in the app's own database, one row each, keyed by save_id.
 */
public class SaveBeanSqlUtil extends SQLiteOpenHelper {
    private static final String TABLE = "save_bean";
    private static SaveBeanSqlUtil mInstance;

    private SaveBeanSqlUtil(Context context) {
        // onCreate runs only when this database file is first created, so changing the table text
        // alone leaves an existing table as it was.
        super(context, "save_bean.db", null, 1);
    }

    /**
     * synchronized, so concurrent first calls still build only one helper.
     */
    public static synchronized SaveBeanSqlUtil getInstance() {
        if (mInstance == null) {
            mInstance = new SaveBeanSqlUtil(MyApp.getContext());
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The columns follow SaveBean's constructor, so searchByID reads them by index.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, save_id TEXT UNIQUE"
                + ", type TEXT, save_name TEXT, save_detail TEXT, action_direct TEXT"
                + ", action_repeat INTEGER, stop_duration INTEGER, swip_duration INTEGER"
                + ", x0 INTEGER, y0 INTEGER, x1 INTEGER, y1 INTEGER, time TEXT, other TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Stores a new bean, or replaces the stored one with the same save_id.
    public void add(SaveBean saveBean) {
        ContentValues values = new ContentValues();
        values.put("id", saveBean.getId());
        values.put("save_id", saveBean.getSave_id());
        values.put("type", saveBean.getType());
        values.put("save_name", saveBean.getSave_name());
        values.put("save_detail", saveBean.getSave_detail());
        values.put("action_direct", saveBean.getAction_direct());
        values.put("action_repeat", saveBean.getAction_repeat());
        values.put("stop_duration", saveBean.getStop_duration());
        values.put("swip_duration", saveBean.getSwip_duration());
        values.put("x0", saveBean.getX0());
        values.put("y0", saveBean.getY0());
        values.put("x1", saveBean.getX1());
        values.put("y1", saveBean.getY1());
        values.put("time", saveBean.getTime());
        values.put("other", saveBean.getOther());
        // With CONFLICT_REPLACE, a clash on save_id or id deletes the old row before inserting, so
        // a bean saved twice under one save_id leaves one row.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // The stored bean with this save_id, or null.
    public SaveBean searchByID(String save_id) {
        // Null columns select every column in table order, which the indices below depend on.
        Cursor cursor = getReadableDatabase().query(TABLE, null, "save_id = ?", new String[]{save_id}
                , null, null, null);
        try {
            // No match gives null; UNIQUE on save_id allows at most one row.
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new SaveBean(cursor.getLong(0), cursor.getString(1), cursor.getString(2)
                    , cursor.getString(3), cursor.getString(4), cursor.getString(5)
                    , cursor.getInt(6), cursor.getInt(7), cursor.getInt(8)
                    , cursor.getInt(9), cursor.getInt(10), cursor.getInt(11), cursor.getInt(12)
                    , cursor.getString(13), cursor.getString(14));
        } finally {
            // Closes the cursor on both returns and on any exception from the reads.
            cursor.close();
        }
    }
}
