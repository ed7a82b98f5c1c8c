/*
 * Opens the app's SQLite database file at schema version 1 and, on first creation, builds its only
 * table, search_history, which SearchHistoryDao reads and writes.
 */
package com.zg.cheyidao.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "cheyoudao.db";

    private static final int DATABASE_VERSION = 1;

    private Context mContext;

    public DBHelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        this.mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        createSearchHistoryTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private void createSearchHistoryTable(SQLiteDatabase db) {

        // search_type separates history lists, so one table holds both homepage and wanted-to-buy
        // searches. Times go in long columns. _id autoincrements and is the only unique column, so
        // nothing stops duplicate content rows.
        db.execSQL("create table search_history" + "(_id integer primary key autoincrement, " +
                "search_content text not null, " +
                "search_add_time long not null, " +
                "search_last_time long not null, " +
                "search_times integer not null, " +
                "search_type integer not null)");
    }

}
