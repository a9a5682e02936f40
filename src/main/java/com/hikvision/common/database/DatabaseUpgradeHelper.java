/*
 * Builds CREATE TABLE statements from parallel column and type arrays and rebuilds an existing
 * table to a new column set. safeUpgrade first reads the current columns through tableColumns. A
 * table with no columns is simply created. Otherwise it is renamed aside, recreated with
 * createTable, given back the rows of the columns both versions share, and dropped, all in one
 * transaction. Extra statements run after either path.
 */
package com.hikvision.common.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds table statements from column and type lists and brings an existing table to them.
 */
public class DatabaseUpgradeHelper {

    /**
     * Column i is paired with type i, so types needs at least as many entries as columns. Table
     * user, columns {id, name}, types {INTEGER PRIMARY KEY, TEXT} and ifNotExists true give CREATE
     * TABLE IF NOT EXISTS user (id INTEGER PRIMARY KEY, name TEXT). Names and types are inserted
     * as given, without quoting.
     */
    public static String createTable(String table, String[] columns, String[] types, boolean ifNotExists) {
        StringBuilder sql = new StringBuilder("CREATE TABLE ");
        if (ifNotExists) {
            sql.append("IF NOT EXISTS ");
        }
        sql.append(table).append(" (");
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(columns[i]).append(' ').append(types[i]);
        }
        return sql.append(")").toString();
    }

    /**
     * Rebuilds the table with the given columns, keeping the rows of the columns both versions
     * have; with dropData the old rows are not kept. extraSql runs after the rebuild when given.
     */
    public static void safeUpgrade(SQLiteDatabase db, String table, String[] columns, String[] types,
                                   boolean ifNotExists, boolean dropData, String[] extraSql) {
        List<String> oldColumns = tableColumns(db, table);
        if (oldColumns.isEmpty()) {
            db.execSQL(createTable(table, columns, types, ifNotExists));
        } else {
            // The old table is moved aside under this name, so the name must not already be in use
            // for the rename to succeed.
            String temp = table + "_old";
            // Rename, create, copy and drop share one transaction. If any statement throws,
            // setTransactionSuccessful is never reached and endTransaction rolls everything back,
            // leaving the old table under its own name.
            db.beginTransaction();
            try {
                db.execSQL("ALTER TABLE " + table + " RENAME TO " + temp);
                db.execSQL(createTable(table, columns, types, ifNotExists));
                if (!dropData) {
                    StringBuilder common = new StringBuilder();
                    // Copies only the columns present in both versions, in the new column order.
                    // Old (id, name, age) to new (id, name, phone) copies id and name, and phone
                    // gets its default; names are matched as exact strings.
                    for (String column : columns) {
                        if (oldColumns.contains(column)) {
                            if (common.length() > 0) {
                                common.append(", ");
                            }
                            common.append(column);
                        }
                    }
                    // With no shared column, nothing is copied and the new table starts empty.
                    if (common.length() > 0) {
                        db.execSQL("INSERT INTO " + table + " (" + common + ") SELECT " + common + " FROM " + temp);
                    }
                }
                db.execSQL("DROP TABLE IF EXISTS " + temp);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        // Runs after either branch and outside the transaction, so a failing statement here does
        // not undo the rebuild.
        if (extraSql != null) {
            for (String sql : extraSql) {
                db.execSQL(sql);
            }
        }
    }

    private static List<String> tableColumns(SQLiteDatabase db, String table) {
        List<String> names = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            int index = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                names.add(cursor.getString(index));
            }
        } finally {
            cursor.close();
        }
        return names;
    }
}
