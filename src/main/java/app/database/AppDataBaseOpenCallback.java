/*
 * Supplies the schema hooks that a Room open helper calls on a SQLite database. They create the
 * User table and the master identity row, drop the table on a destructive migration, and check the
 * stored columns against the expected ones. They also relay create, open and destructive-migration
 * events to the registered callbacks. Each relay loop reads the callback list through
 * AppDataBase_Impl.getCallbacks and is skipped when that list is null. On open, the wrapper stores
 * and initializes the database handle before any callback runs.
 */
package app.database;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.hikvision.security.support.test.AppDataBase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDataBaseOpenCallback extends RoomOpenHelper.Delegate {

    /**
     * The database wrapper whose callback list and handle these hooks read and set.
     */
    public final AppDataBase_Impl database;

    /**
     * The int is passed unchanged to the Delegate superclass, where Room keeps it as this
     * delegate's schema version.
     */
    public AppDataBaseOpenCallback(AppDataBase_Impl database, int i) {
        super(i);
        this.database = database;
    }

    @Override
    protected void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `street` TEXT, `state` TEXT, `city` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row keyed by id, so running creation again overwrites
        // the hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '674249e6cea61030b66b0358b387ea95')");

    }

    @Override
    protected void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `User`");
        // Callbacks are told only after the User table has been dropped, so onDestructiveMigration
        // sees the database without it.
        if (AppDataBase_Impl.getCallbacks(this.database) != null) {
            int i = 0;

            for (int size = AppDataBase_Impl.getCallbacks(this.database).size(); i < size; ++i) {
                ((RoomDatabase.Callback) AppDataBase_Impl.getCallbacks(this.database).get(i)).onDestructiveMigration(db);
            }
        }
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase db) {
        // Room calls this after createAllTables on a new database, so each callback's onCreate
        // sees the tables already in place.
        if (AppDataBase_Impl.getCallbacks(this.database) != null) {
            int i = 0;

            for (int size = AppDataBase_Impl.getCallbacks(this.database).size(); i < size; ++i) {
                ((RoomDatabase.Callback) AppDataBase_Impl.getCallbacks(this.database).get(i)).onCreate(db);
            }
        }
    }

    @Override
    protected void onOpen(SupportSQLiteDatabase db) {
        // The handle is stored and initialized before the loop, so callbacks run only after the
        // wrapper holds this database.
        AppDataBase_Impl.setDatabase(this.database, db);
        AppDataBase_Impl.initDatabase(this.database, db);
        if (AppDataBase_Impl.getCallbacks(this.database) != null) {
            int i = 0;

            for (int size = AppDataBase_Impl.getCallbacks(this.database).size(); i < size; ++i) {
                ((RoomDatabase.Callback) AppDataBase_Impl.getCallbacks(this.database).get(i)).onOpen(db);
            }
        }

    }

    @Override
    protected void onPostMigrate(SupportSQLiteDatabase db) {

    }

    @Override
    protected void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before any migration step alters tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    // Compares the stored User table against the expected schema
    @Override
    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        HashMap<String, TableInfo.Column> columns = new HashMap(5);
        // The arguments are name, type, notNull, primary-key position (1 for uid, 0 for the other
        // columns), default value and a created-from code.
        columns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, (String) null, 1));
        columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, (String) null, 1));
        columns.put("street", new TableInfo.Column("street", "TEXT", false, 0, (String) null, 1));
        columns.put("state", new TableInfo.Column("state", "TEXT", false, 0, (String) null, 1));
        columns.put("city", new TableInfo.Column("city", "TEXT", false, 0, (String) null, 1));
        HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet(0);
        HashSet<TableInfo.Index> indices = new HashSet(0);
        // No foreign keys or indices are expected, so an extra index on User also fails
        // validation.
        TableInfo expected = new TableInfo("User", columns, foreignKeys, indices);
        TableInfo found = TableInfo.read(supportSQLiteDatabase, "User");
        // Any difference in columns, types, nullability or keys fails validation, and the message
        // prints both descriptions so the mismatch is visible.
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, "User(com.hikvision.security.support.test.User).\n Expected:\n" + expected + "\n Found:\n" + found);
        } else {
            return new RoomOpenHelper.ValidationResult(true, (String) null);
        }
    }
}
