/*
 * Process-wide holder for the SQLiteOpenHelper of the security support database, which holds one
 * table, search_history. getInstance builds the single instance on first call; the read and write
 * getters open the database on demand, creating the table at version 1 or handing older schemas to
 * DatabaseUpgradeHelper.
 */
package com.hikvision.security.support.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hikvision.common.database.DatabaseUpgradeHelper;
import com.hikvision.common.logger.Logger;
import com.hikvision.security.support.database.column.SearchHistoryColumn;

/**
 * 安全支持数据库
 * 存储历史搜索数据
 */
public class HikSecurityDb {

    private static final Logger LOGGER = Logger.getLogger(HikSecurityDb.class);
    private static HikSecurityDb mStorgeInstance = null;
    private DatabaseHelper mDBHelper = null;

    private HikSecurityDb(Context context) {
        if (mDBHelper != null) {
            mDBHelper.close();
        }

        mDBHelper = new DatabaseHelper(context);
    }

    /**
     * Synchronized so concurrent first calls create only one instance; the Context from the first
     * call is the one kept, and contexts passed later are ignored.
     */
    public static synchronized HikSecurityDb getInstance(Context context) {
        if (mStorgeInstance == null) {
            mStorgeInstance = new HikSecurityDb(context);
        }
        return mStorgeInstance;
    }

    public SQLiteDatabase getWritableDB() {
        return mDBHelper.getWritableDatabase();
    }

    public SQLiteDatabase getReadableDB() {
        return mDBHelper.getReadableDatabase();
    }

    /**
     * Closes the helper's open database; a later getter call opens it again.
     */
    public void closeDB() {
        mDBHelper.close();
    }

    private class DatabaseHelper extends SQLiteOpenHelper {

        private static final String DBNAME = "hik_security_support.db";
        /**
         * Raising this version makes the next open run onUpgrade.
         */
        private static final int DBVERSION = 1;

        private Context context;

        DatabaseHelper(Context context) {
            super(context, DBNAME, null, DBVERSION);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            initTable(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            handleVersionChange(db, oldVersion, newVersion);
        }

        /**
         * The empty override stops SQLiteOpenHelper's default from throwing when the stored
         * version is newer than DBVERSION; the existing schema is kept as is.
         */
        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // do nothing
        }

        private void initTable(SQLiteDatabase db) {
            db.execSQL(DatabaseUpgradeHelper.createTable(SearchHistoryColumn.TABLE_NAME,
                    SearchHistoryColumn.CREATE_COLUMNS, SearchHistoryColumn.CREATE_TYPES, true));
        }

        public void handleVersionChange(SQLiteDatabase db, int oldVersion, int newVersion) {
            DatabaseUpgradeHelper.safeUpgrade(db, SearchHistoryColumn.TABLE_NAME,
                    SearchHistoryColumn.CREATE_COLUMNS, SearchHistoryColumn.CREATE_TYPES, true, false, null);
        }

    }

}
