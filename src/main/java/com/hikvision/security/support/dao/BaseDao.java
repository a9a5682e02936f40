/*
 * Gives table daos one place to open the support database and to close cursors.
 */
package com.hikvision.security.support.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hikvision.security.support.database.HikSecurityDb;

/**
 * Shared access to the support database for the table daos.
 */
public class BaseDao {

    protected final Context context;

    public BaseDao(Context context) {
        // Keeping the application context, when there is one, stops a dao from holding an Activity
        // alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    protected SQLiteDatabase openW() {
        return HikSecurityDb.getInstance(context).getWritableDB();
    }

    protected SQLiteDatabase openR() {
        return HikSecurityDb.getInstance(context).getReadableDB();
    }

    /**
     * A null cursor counts as 0 rows.
     */
    protected int getCount(Cursor cursor) {
        return cursor == null ? 0 : cursor.getCount();
    }

    /**
     * Does nothing for a null or an already closed cursor, so it can be called in a finally block.
     */
    protected void close(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
