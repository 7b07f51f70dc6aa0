/*
 * Creates and versions the SQLite cart database that CartStore reads and writes. It holds a single
 * cart_goods table with one row per qishu_id, and inserting a row with a qishu_id already present
 * replaces the old row.
 */
package com.dalneno.youbao.b;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CartDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "duobao.db";
    /**
     * Version 2 adds the multiple_num column; raising the number makes SQLiteOpenHelper call
     * onUpgrade on databases created under an older version.
     */
    private static final int DATABASE_VERSION = 2;


    public CartDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS cart_goods  (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "qishu_id TEXT NOT NULL,"
                + "goods_id TEXT NOT NULL,"
                + "goods_name TEXT NOT NULL,"
                + "goods_img_url TEXT NOT NULL,"
                + "goods_all_num INTEGER NOT NULL,"
                + "goods_reside_num INTEGER NOT NULL,"
                + "goods_participant_num INTEGER NOT NULL,"
                + "add_time INTEGER NOT NULL,"
                + "multiple_num INTEGER DEFAULT 1,"
                + "UNIQUE (qishu_id) ON CONFLICT REPLACE)");//UNIQUE (qishu_id) ON CONFLICT REPLACE表示如果存在相同冲突，则用replace方式替换原来的行
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only a version-1 database lacks the column, because onCreate already declares it; rows
        // that existed before the upgrade read multiple_num as the default 1.
        if (oldVersion == 1) {
            db.execSQL("ALTER TABLE cart_goods ADD COLUMN multiple_num INTEGER DEFAULT 1");
        }
    }
}
