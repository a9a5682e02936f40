/*
 * Supplies the schema hooks for a Room database of five tables. They create the tables and record
 * their identity hash, drop them, check their layout on open, and pass create, open and
 * destructive-migration events to the callbacks held by the AppDataBase_Impl instance. The
 * RoomOpenHelper superclass decides when each hook runs; this class only supplies the SQL and the
 * expected layouts. Three places describe the same tables and must change together: the CREATE
 * statements, the DROP list and the TableInfo maps in onValidateSchema(). Every callback loop
 * fetches the list through AppDataBase_Impl.getCallbacks and does nothing when that list is null.
 */
package app.data.db.schema;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.RoomOpenHelper;

import com.hikvision.data.db.AppDataBase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Each hook reaches the database instance only through static AppDataBase_Impl methods, passing
 * the instance held below.
 */
public class AppDataBaseCallback extends RoomOpenHelper.Delegate {
    /**
     * Final, so every hook acts on the one instance given at construction; it is the argument to
     * every static AppDataBase_Impl call in this class.
     */
    public final AppDataBase_Impl database;
    public AppDataBaseCallback(AppDataBase_Impl database, int version) {
        // The version is handed to the superclass unchanged. It has to move together with the
        // identity hash written in createAllTables() whenever the table layout changes.
        super( version);
        this.database = database;
    }

    // Creates all tables and records the schema identity hash
    @Override
    protected void createAllTables(SupportSQLiteDatabase _db) {
        // `select` is an SQL keyword, so the backquotes around it are required; skuID alone is the
        // primary key, which onValidateSchema() records as key position 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContrastProductBean` (`skuID` INTEGER NOT NULL, `proName` TEXT, `proTitle` TEXT, `proSubTitle` TEXT, `parentId` TEXT, `select` INTEGER NOT NULL, `proIcon` TEXT, `proPrice` TEXT, `userType` TEXT, PRIMARY KEY(`skuID`))");
        // uid is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when a row is inserted
        // without one; id is a separate NOT NULL column with no uniqueness constraint of its own.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyServiceAppBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `mark` TEXT, `iconBig` TEXT, `iconSmall` TEXT, `needLogin` INTEGER NOT NULL, `linkUrl` TEXT, `actionType` INTEGER NOT NULL, `recommend` INTEGER NOT NULL)");
        // This table has the same columns as MyServiceAppBean plus updateTime, but in a different
        // order. The check in onValidateSchema() matches columns by name, so a different column order does not
        // cause a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentlyServiceAppBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `actionType` INTEGER NOT NULL, `iconBig` TEXT, `iconSmall` TEXT, `needLogin` INTEGER NOT NULL, `linkUrl` TEXT, `updateTime` INTEGER NOT NULL, `mark` TEXT, `recommend` INTEGER NOT NULL)");
        // The key is the pair (id, userId), so one id may appear once per userId: rows (5, 'a')
        // and (5, 'b') can both exist, but a second (5, 'a') is rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PostCategoryBean` (`id` INTEGER NOT NULL, `hot` INTEGER, `name` TEXT, `parentCategoryId` INTEGER, `parentCategoryName` TEXT, `createTime` INTEGER, `order1` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`id`, `userId`))");
        // Also a composite key, so only one row exists per (liveId, userId) pair, and the table
        // has no other columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LiveRoomDecryptHistory` (`liveId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`liveId`, `userId`))");
        // The master table is not in the DROP list of dropAllTables(), so IF NOT EXISTS is what
        // lets this method run again after a destructive drop.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row: each run overwrites the stored
        // hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '882e65cc014d775c00e392980692cc43')");
    }



    // Drops all tables, then notifies the registered callbacks
    @Override
    protected void dropAllTables(SupportSQLiteDatabase _db) {
        // The table names here must match the CREATE statements in createAllTables(). A table left out would
        // survive the drop and later fail the layout check in onValidateSchema().
        _db.execSQL("DROP TABLE IF EXISTS `ContrastProductBean`");
        _db.execSQL("DROP TABLE IF EXISTS `MyServiceAppBean`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentlyServiceAppBean`");
        _db.execSQL("DROP TABLE IF EXISTS `PostCategoryBean`");
        _db.execSQL("DROP TABLE IF EXISTS `LiveRoomDecryptHistory`");
        // After the drop, each registered callback's onDestructiveMigration gets the same handle,
        // in list order; a null list means no call at all.
        if (AppDataBase_Impl.getCallbacks(database) != null) {
            for (int _i = 0, _size = AppDataBase_Impl.getCallbacks(database) .size(); _i < _size; _i++) {
                AppDataBase_Impl.getCallbacks(database) .get(_i).onDestructiveMigration(_db);
            }
        }
    }

    /**
     * Runs the onCreate entry of every registered callback, in list order. Nothing runs when the list
     * is null.
     */
    @Override
    protected void onCreate(SupportSQLiteDatabase _db) {
        // The tables themselves are made in createAllTables(); this hook only forwards the event
        // to the callbacks.
        if (AppDataBase_Impl.getCallbacks(database) != null) {
            for (int _i = 0, _size = AppDataBase_Impl.getCallbacks(database).size(); _i < _size; _i++) {
                AppDataBase_Impl.getCallbacks(database).get(_i).onCreate(_db);
            }
        }
    }

    /**
     * Order matters here: the handle goes to AppDataBase_Impl.assignDatabase and then initDatabase
     * before any callback's onOpen runs, so callbacks run only after both calls have finished with
     * this handle.
     */
    @Override
    protected void onOpen(SupportSQLiteDatabase _db) {
        AppDataBase_Impl.assignDatabase(database, _db);
        AppDataBase_Impl.initDatabase(database, _db);
        if (AppDataBase_Impl.getCallbacks(database) != null) {
            for (int _i = 0, _size = AppDataBase_Impl.getCallbacks(database) .size(); _i < _size; _i++) {
                AppDataBase_Impl.getCallbacks(database) .get(_i).onOpen(_db);
            }
        }
    }

    /**
     * Passes the handle straight to DBUtil.a and does nothing else.
     */
    @Override
    protected void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops Room's FTS content sync triggers before the migration steps run; none of the five
        // tables created here is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
    }

    // Compares each expected table layout with the one found in the database
    @Override
    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is checked in the same way: build the expected columns, with no foreign keys
        // and no indices, read the live layout with TableInfo.read and compare with equals. The
        // first mismatch returns a failed result and the remaining tables are not checked. Map
        // capacity equals the column count, 9 here.
        final HashMap<String, TableInfo.Column> _columnsContrastProductBean = new HashMap<String, TableInfo.Column>(9);
        // The third argument mirrors NOT NULL. The fourth is the column's place in the primary
        // key, 0 when it is not part of it; skuID is the only key column, so it gets 1.
        _columnsContrastProductBean.put("skuID", new TableInfo.Column("skuID", "INTEGER", true, 1, null, 1));
        _columnsContrastProductBean.put("proName", new TableInfo.Column("proName", "TEXT", false, 0, null, 1));
        _columnsContrastProductBean.put("proTitle", new TableInfo.Column("proTitle", "TEXT", false, 0, null, 1));
        _columnsContrastProductBean.put("proSubTitle", new TableInfo.Column("proSubTitle", "TEXT", false, 0, null, 1));
        _columnsContrastProductBean.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
        // `select` is declared NOT NULL, so its flag is true, while the TEXT columns around it are
        // nullable and carry false.
        _columnsContrastProductBean.put("select", new TableInfo.Column("select", "INTEGER", true, 0, null, 1));
        _columnsContrastProductBean.put("proIcon", new TableInfo.Column("proIcon", "TEXT", false, 0, null, 1));
        _columnsContrastProductBean.put("proPrice", new TableInfo.Column("proPrice", "TEXT", false, 0, null, 1));
        _columnsContrastProductBean.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, 1));
        // The sets are empty because no CREATE statement above declares foreign keys or indices;
        // adding one there needs a matching entry here, or validation fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysContrastProductBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContrastProductBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContrastProductBean = new TableInfo("ContrastProductBean", _columnsContrastProductBean, _foreignKeysContrastProductBean, _indicesContrastProductBean);
        final TableInfo _existingContrastProductBean = TableInfo.read(_db, "ContrastProductBean");
        // The failure message names the table and prints both layouts, so a column present in the
        // database but absent from the map shows up under Found only.
        if (!_infoContrastProductBean.equals(_existingContrastProductBean)) {
            return new RoomOpenHelper.ValidationResult(false, "ContrastProductBean(com.hikvision.data.bean.product.ContrastProductBean).\n"
                    + " Expected:\n" + _infoContrastProductBean + "\n"
                    + " Found:\n" + _existingContrastProductBean);
        }
        final HashMap<String, TableInfo.Column> _columnsMyServiceAppBean = new HashMap<String, TableInfo.Column>(10);
        // uid is the autoincrement key at position 1; id is only NOT NULL and has position 0.
        _columnsMyServiceAppBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsMyServiceAppBean.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsMyServiceAppBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsMyServiceAppBean.put("mark", new TableInfo.Column("mark", "TEXT", false, 0, null, 1));
        _columnsMyServiceAppBean.put("iconBig", new TableInfo.Column("iconBig", "TEXT", false, 0, null, 1));
        _columnsMyServiceAppBean.put("iconSmall", new TableInfo.Column("iconSmall", "TEXT", false, 0, null, 1));
        _columnsMyServiceAppBean.put("needLogin", new TableInfo.Column("needLogin", "INTEGER", true, 0, null, 1));
        _columnsMyServiceAppBean.put("linkUrl", new TableInfo.Column("linkUrl", "TEXT", false, 0, null, 1));
        _columnsMyServiceAppBean.put("actionType", new TableInfo.Column("actionType", "INTEGER", true, 0, null, 1));
        _columnsMyServiceAppBean.put("recommend", new TableInfo.Column("recommend", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyServiceAppBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyServiceAppBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyServiceAppBean = new TableInfo("MyServiceAppBean", _columnsMyServiceAppBean, _foreignKeysMyServiceAppBean, _indicesMyServiceAppBean);
        final TableInfo _existingMyServiceAppBean = TableInfo.read(_db, "MyServiceAppBean");
        if (!_infoMyServiceAppBean.equals(_existingMyServiceAppBean)) {
            return new RoomOpenHelper.ValidationResult(false, "MyServiceAppBean(com.hikvision.data.bean.service.MyServiceAppBean).\n"
                    + " Expected:\n" + _infoMyServiceAppBean + "\n"
                    + " Found:\n" + _existingMyServiceAppBean);
        }
        // Eleven columns; updateTime is the only one absent from MyServiceAppBean, and it is NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsRecentlyServiceAppBean = new HashMap<String, TableInfo.Column>(11);
        _columnsRecentlyServiceAppBean.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsRecentlyServiceAppBean.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsRecentlyServiceAppBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsRecentlyServiceAppBean.put("actionType", new TableInfo.Column("actionType", "INTEGER", true, 0, null, 1));
        _columnsRecentlyServiceAppBean.put("iconBig", new TableInfo.Column("iconBig", "TEXT", false, 0, null, 1));
        _columnsRecentlyServiceAppBean.put("iconSmall", new TableInfo.Column("iconSmall", "TEXT", false, 0, null, 1));
        _columnsRecentlyServiceAppBean.put("needLogin", new TableInfo.Column("needLogin", "INTEGER", true, 0, null, 1));
        _columnsRecentlyServiceAppBean.put("linkUrl", new TableInfo.Column("linkUrl", "TEXT", false, 0, null, 1));
        _columnsRecentlyServiceAppBean.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        _columnsRecentlyServiceAppBean.put("mark", new TableInfo.Column("mark", "TEXT", false, 0, null, 1));
        _columnsRecentlyServiceAppBean.put("recommend", new TableInfo.Column("recommend", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentlyServiceAppBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentlyServiceAppBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentlyServiceAppBean = new TableInfo("RecentlyServiceAppBean", _columnsRecentlyServiceAppBean, _foreignKeysRecentlyServiceAppBean, _indicesRecentlyServiceAppBean);
        final TableInfo _existingRecentlyServiceAppBean = TableInfo.read(_db, "RecentlyServiceAppBean");
        if (!_infoRecentlyServiceAppBean.equals(_existingRecentlyServiceAppBean)) {
            return new RoomOpenHelper.ValidationResult(false, "RecentlyServiceAppBean(com.hikvision.data.bean.service.RecentlyServiceAppBean).\n"
                    + " Expected:\n" + _infoRecentlyServiceAppBean + "\n"
                    + " Found:\n" + _existingRecentlyServiceAppBean);
        }
        final HashMap<String, TableInfo.Column> _columnsPostCategoryBean = new HashMap<String, TableInfo.Column>(8);
        // For the composite key, id has position 1 and userId has position 2, following their
        // order in the PRIMARY KEY clause.
        _columnsPostCategoryBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // hot, parentCategoryId and createTime lack NOT NULL, so they are the only INTEGER columns
        // in this table whose flag is false.
        _columnsPostCategoryBean.put("hot", new TableInfo.Column("hot", "INTEGER", false, 0, null, 1));
        _columnsPostCategoryBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsPostCategoryBean.put("parentCategoryId", new TableInfo.Column("parentCategoryId", "INTEGER", false, 0, null, 1));
        _columnsPostCategoryBean.put("parentCategoryName", new TableInfo.Column("parentCategoryName", "TEXT", false, 0, null, 1));
        _columnsPostCategoryBean.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, 1));
        _columnsPostCategoryBean.put("order1", new TableInfo.Column("order1", "INTEGER", true, 0, null, 1));
        // userId is TEXT here but INTEGER in LiveRoomDecryptHistory; each table is checked only
        // against its own CREATE statement.
        _columnsPostCategoryBean.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostCategoryBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostCategoryBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostCategoryBean = new TableInfo("PostCategoryBean", _columnsPostCategoryBean, _foreignKeysPostCategoryBean, _indicesPostCategoryBean);
        final TableInfo _existingPostCategoryBean = TableInfo.read(_db, "PostCategoryBean");
        if (!_infoPostCategoryBean.equals(_existingPostCategoryBean)) {
            return new RoomOpenHelper.ValidationResult(false, "PostCategoryBean(com.hikvision.data.bean.ugc.PostCategoryBean).\n"
                    + " Expected:\n" + _infoPostCategoryBean + "\n"
                    + " Found:\n" + _existingPostCategoryBean);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveRoomDecryptHistory = new HashMap<String, TableInfo.Column>(2);
        // Both columns form the key, at positions 1 and 2 as in PRIMARY KEY(`liveId`, `userId`).
        _columnsLiveRoomDecryptHistory.put("liveId", new TableInfo.Column("liveId", "INTEGER", true, 1, null, 1));
        _columnsLiveRoomDecryptHistory.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveRoomDecryptHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveRoomDecryptHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveRoomDecryptHistory = new TableInfo("LiveRoomDecryptHistory", _columnsLiveRoomDecryptHistory, _foreignKeysLiveRoomDecryptHistory, _indicesLiveRoomDecryptHistory);
        final TableInfo _existingLiveRoomDecryptHistory = TableInfo.read(_db, "LiveRoomDecryptHistory");
        if (!_infoLiveRoomDecryptHistory.equals(_existingLiveRoomDecryptHistory)) {
            return new RoomOpenHelper.ValidationResult(false, "LiveRoomDecryptHistory(com.hikvision.data.bean.ugc.LiveRoomDecryptHistory).\n"
                    + " Expected:\n" + _infoLiveRoomDecryptHistory + "\n"
                    + " Found:\n" + _existingLiveRoomDecryptHistory);
        }
        // Reached only when all five tables matched; a successful result carries a null message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * No work is done after a migration.
     */
    @Override
    protected void onPostMigrate(SupportSQLiteDatabase _db) {}
}
