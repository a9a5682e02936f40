/*
 * Implements AppDataBase's Room plumbing for its single User table: the SQLite open helper, the
 * invalidation tracker and clearing all rows. The open helper routes create, open and migration
 * events through AppDataBaseOpenCallback, which uses the static helpers below to reach
 * RoomDatabase's protected state.
 */
package com.hikvision.security.support.test;

import app.database.AppDataBaseOpenCallback;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Set;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;

public final class AppDataBase_Impl extends AppDataBase {

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // When the database opens, Room compares the stored schema hash against these two strings.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new AppDataBaseOpenCallback(this, 1),  "674249e6cea61030b66b0358b387ea95", "5e60c12a73e17f0f093cf0ff22fd0b49");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _db = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _db;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, the tracker watches only the User table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User");
  }

  @Override
  public void clearAllTables() {
    // Room's check rejects calls on the main thread unless main-thread queries were allowed. The
    // delete runs inside a transaction that is ended in finally, so it is released on failure too.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `User`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  // Reached from the open callback, which sits in another package.
  public static List<RoomDatabase.Callback> getCallbacks(AppDataBase_Impl database) {
    return database.mCallbacks;
  }

  /**
   * setDatabase stores the opened database in the protected mDatabase field, and initDatabase then
   * sets up the invalidation tracker on it.
   */
  public static void setDatabase(AppDataBase_Impl database, SupportSQLiteDatabase db) {
    database.mDatabase = db;
  }

  public static void initDatabase(AppDataBase_Impl database, SupportSQLiteDatabase db) {
    database.internalInitInvalidationTracker(db);
  }

}
