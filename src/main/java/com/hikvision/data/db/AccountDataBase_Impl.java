/*
 * Room database implementation backing the UserStatusInfo, TokenInfo and UserInfo tables.
 * createOpenHelper wraps a RoomOpenHelper that carries an AccountDataBaseOpenCallback, and
 * createInvalidationTracker watches the three tables for changes. getAccountDao lazily builds one
 * shared AccountDao2. clearAllTables empties all three tables together. The static helpers reach
 * RoomDatabase's protected state (callbacks, the open database, tracker setup) on behalf of the
 * callback.
 */
package com.hikvision.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import account.db.AccountDao;
import account.db.AccountDao2;
import app.data.db.schema.AccountDataBaseOpenCallback;

import androidx.room.RoomDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class AccountDataBase_Impl
		extends AccountDataBase
{
	/**
	 * Volatile so that a thread reading it on the unlocked path in getAccountDao sees a fully
	 * built DAO published by another thread.
	 */
	public volatile AccountDao userDao;

	@Override
	public InvalidationTracker createInvalidationTracker()
	{
		// Both maps are empty, so there are no shadow tables or views, and the tracker watches
		// only the three table names passed after them.
		HashMap<String, String> hashMap = new HashMap(0);
		HashMap<String, Set<String>> hashMap2 = new HashMap(0);
		return new InvalidationTracker(
				this,
				hashMap,
				hashMap2,
				"UserStatusInfo",
				"TokenInfo",
				"UserInfo"
		);
	}

	@Override
	public SupportSQLiteOpenHelper createOpenHelper(
			DatabaseConfiguration paramDatabaseConfiguration
	)
	{
		// The two strings fill RoomOpenHelper's identity-hash and legacy-hash parameters.
		RoomOpenHelper roomOpenHelper = new RoomOpenHelper(
				paramDatabaseConfiguration,
				new AccountDataBaseOpenCallback(
						this,
						3
				),
				"9f0f1547ad15f00dd080221065ff5275",
				"3b1e1eeb5002c8f37843f6551cbfbcf3"
		);
		SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(paramDatabaseConfiguration.context);
		builder.name(paramDatabaseConfiguration.name);
		// Registering the RoomOpenHelper as the SQLite callback is what routes create, upgrade and
		// open events through to the open callback.
		builder.callback(roomOpenHelper);
		return paramDatabaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
	}

	@Override
	public AccountDao getAccountDao()
	{
		// Double-checked locking: the first test skips the lock once the DAO exists, and the
		// second, inside the lock, stops two racing threads from each creating one.
		if (userDao != null)
		{
			return userDao;
		}
		synchronized (this)
		{
			if (userDao == null)
			{
				userDao = new AccountDao2(this);
			}
			return userDao;
		}
	}

	@Override
	public void clearAllTables()
	{
		// Room rejects this call on the main thread unless main-thread queries were allowed when
		// the database was built.
		super.assertNotMainThread();
		SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
		try
		{
			// If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls
			// back, so all three tables keep their rows.
			super.beginTransaction();
			db.execSQL("DELETE FROM `UserStatusInfo`");
			db.execSQL("DELETE FROM `TokenInfo`");
			db.execSQL("DELETE FROM `UserInfo`");
			super.setTransactionSuccessful();
		}
		finally
		{
			super.endTransaction();
		}
	}

	// Reached from the open callback, which sits in another package.
	public static List<RoomDatabase.Callback> getCallbacks(AccountDataBase_Impl database)
	{
		return database.mCallbacks;
	}

	/**
	 * Stores the opened SQLite handle in RoomDatabase's protected field, which the callback's
	 * package cannot reach directly.
	 */
	public static void assignDatabase(AccountDataBase_Impl database, SupportSQLiteDatabase db)
	{
		database.mDatabase = db;
	}

	public static void initDatabase(AccountDataBase_Impl database, SupportSQLiteDatabase db)
	{
		database.internalInitInvalidationTracker(db);
	}
}
