/*
 * Room database implementation over five tables: ContrastProductBean, MyServiceAppBean,
 * RecentlyServiceAppBean, PostCategoryBean and LiveRoomDecryptHistory. It builds a tracker for
 * those tables and an open helper that wraps RoomOpenHelper with an AppDataBaseCallback. Three
 * getters each lazily create one DAO instance and share this object's lock. clearAllTables empties
 * the five tables in one transaction. The static helpers expose protected RoomDatabase state to
 * the callback.
 */
package com.hikvision.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import account.db.ContrastProductDao;
import account.db.ContrastProductDao2;
import account.db.LiveRoomDecryptHistoryDao;
import account.db.LiveRoomDecryptHistoryDaoImpl;
import account.db.RecentlyServiceAppDao;
import account.db.RecentlyServiceAppDaoImpl;
import app.data.db.schema.AppDataBaseCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class AppDataBase_Impl
		extends AppDataBase
{
	/**
	 * The three DAO fields are volatile so the unlocked first read in each getter sees a fully
	 * constructed object.
	 */
	public volatile ContrastProductDao productDao;

	public volatile RecentlyServiceAppDao serviceAppDao;

	public volatile LiveRoomDecryptHistoryDao liveRoomDao;

	@Override
	public InvalidationTracker createInvalidationTracker()
	{
		// Empty shadow-table and view maps, so invalidation covers only the five named tables.
		HashMap<String, String> hashMap = new HashMap(0);
		HashMap<String, Set<String>> hashMap2 = new HashMap(0);
		return new InvalidationTracker(
				this,
				hashMap,
				hashMap2,
				"ContrastProductBean",
				"MyServiceAppBean",
				"RecentlyServiceAppBean",
				"PostCategoryBean",
				"LiveRoomDecryptHistory"
		);
	}

	@Override
	public SupportSQLiteOpenHelper createOpenHelper(
			DatabaseConfiguration paramDatabaseConfiguration
	)
	{
		// The two strings go into RoomOpenHelper's identity-hash and legacy-hash parameters.
		RoomOpenHelper roomOpenHelper = new RoomOpenHelper(
				paramDatabaseConfiguration,
				new AppDataBaseCallback(this, 1),
				"882e65cc014d775c00e392980692cc43",
				"1793521ed175d84bb9e6fd550fce7f25"
		);
		SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(paramDatabaseConfiguration.context);
		builder.name(paramDatabaseConfiguration.name);
		// The RoomOpenHelper becomes the SQLite callback, so open and create events reach
		// AppDataBaseCallback through it.
		builder.callback(roomOpenHelper);
		return paramDatabaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
	}

	/**
	 * Whatever its name, this getter creates and caches a ContrastProductDao2.
	 */
	@Override
	public ContrastProductDao getServiceAppDao()
	{
		if (productDao != null)
		{
			return productDao;
		}
		// All three getters lock on this, so building one DAO briefly blocks first-time callers of
		// the other two.
		synchronized (this)
		{
			if (productDao == null)
			{
				productDao = new ContrastProductDao2(this);
			}
			return productDao;
		}
	}

	/**
	 * Creates and caches a RecentlyServiceAppDaoImpl, checked twice so racing threads get the same
	 * instance.
	 */
	@Override
	public RecentlyServiceAppDao getDecryptHistoryDao()
	{
		if (serviceAppDao != null)
		{
			return serviceAppDao;
		}
		synchronized (this)
		{
			if (serviceAppDao == null)
			{
				serviceAppDao = new RecentlyServiceAppDaoImpl(this);
			}
			return serviceAppDao;
		}
	}

	/**
	 * Creates and caches a LiveRoomDecryptHistoryDaoImpl, using the same double-checked pattern.
	 */
	@Override
	public LiveRoomDecryptHistoryDao getProductDao()
	{
		if (liveRoomDao != null)
		{
			return liveRoomDao;
		}
		synchronized (this)
		{
			if (liveRoomDao == null)
			{
				liveRoomDao = new LiveRoomDecryptHistoryDaoImpl(this);
			}
			return liveRoomDao;
		}
	}

	@Override
	public void clearAllTables()
	{
		// Fails on the main thread unless the database builder allowed main-thread queries.
		super.assertNotMainThread();
		SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
		try
		{
			// All five DELETEs commit together; if one throws, endTransaction rolls back every one
			// of them.
			super.beginTransaction();
			db.execSQL("DELETE FROM `ContrastProductBean`");
			db.execSQL("DELETE FROM `MyServiceAppBean`");
			db.execSQL("DELETE FROM `RecentlyServiceAppBean`");
			db.execSQL("DELETE FROM `PostCategoryBean`");
			db.execSQL("DELETE FROM `LiveRoomDecryptHistory`");
			super.setTransactionSuccessful();
		}
		finally
		{
			super.endTransaction();
		}
	}

	// Reached from the open callback, which sits in another package.
	public static List<RoomDatabase.Callback> getCallbacks(AppDataBase_Impl database)
	{
		return database.mCallbacks;
	}

	public static void assignDatabase(AppDataBase_Impl database, SupportSQLiteDatabase db)
	{
		database.mDatabase = db;
	}

	/**
	 * Starts the invalidation tracker on the given open database, which RoomDatabase keeps
	 * protected.
	 */
	public static void initDatabase(AppDataBase_Impl database, SupportSQLiteDatabase db)
	{
		database.internalInitInvalidationTracker(db);
	}
}
