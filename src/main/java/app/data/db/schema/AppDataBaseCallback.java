package app.data.db.schema;

import b.v.b.c_2;
import b.v.b.e_2;
import b.v.v_2;

import com.hikvision.data.db.AppDataBase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Keeps the handle to the database object so the static accessors on AppDataBase_Impl can read and
 * update its state during the steps below.
 */
public class AppDataBaseCallback extends v_2.a_2 {
    public final AppDataBase_Impl database;
    public AppDataBaseCallback(AppDataBase_Impl database, int version) {
        // The version is handed to the superclass unchanged. It has to move together with the
        // identity hash written in a() whenever the table layout changes.
        super( version);
        this.database = database;
    }

    // Creates all tables and records the schema identity hash
    @Override
    public void a(b.y.a.b_2 _db) {
        // skuID is the only primary key column, so inserting a second row with the same skuID hits
        // a key conflict. `select` is backquoted because it is an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContrastProductBean` (`skuID` INTEGER NOT NULL, `proName` TEXT, `proTitle` TEXT, `proSubTitle` TEXT, `parentId` TEXT, `select` INTEGER NOT NULL, `proIcon` TEXT, `proPrice` TEXT, `userType` TEXT, PRIMARY KEY(`skuID`))");
        // uid is AUTOINCREMENT, so rows inserted without a uid get a new increasing value. The
        // numeric id column carries no uniqueness rule, so several rows may share one id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyServiceAppBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `mark` TEXT, `iconBig` TEXT, `iconSmall` TEXT, `needLogin` INTEGER NOT NULL, `linkUrl` TEXT, `actionType` INTEGER NOT NULL, `recommend` INTEGER NOT NULL)");
        // This table has the same columns as MyServiceAppBean plus updateTime, but in a different
        // order. The check in g() matches columns by name, so a different column order does not
        // cause a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentlyServiceAppBean` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `actionType` INTEGER NOT NULL, `iconBig` TEXT, `iconSmall` TEXT, `needLogin` INTEGER NOT NULL, `linkUrl` TEXT, `updateTime` INTEGER NOT NULL, `mark` TEXT, `recommend` INTEGER NOT NULL)");
        // The key is the pair (id, userId), so the same category id can appear once per user.
        // userId is TEXT NOT NULL because it is part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PostCategoryBean` (`id` INTEGER NOT NULL, `hot` INTEGER, `name` TEXT, `parentCategoryId` INTEGER, `parentCategoryName` TEXT, `createTime` INTEGER, `order1` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`id`, `userId`))");
        // One row per (liveId, userId) pair. A repeated pair is a key conflict rather than a
        // second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LiveRoomDecryptHistory` (`liveId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`liveId`, `userId`))");
        // Written after the entity tables, so the hash row only appears once every CREATE above
        // has succeeded.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed row id 42 with INSERT OR REPLACE keeps exactly one hash row, even if this method
        // runs more than once. The hash must match the table definitions above, or the stored
        // schema will not be recognised.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '882e65cc014d775c00e392980692cc43')");
    }



    // Drops all tables, then notifies the registered callbacks
    @Override
    public void b(b.y.a.b_2 _db) {
        // The table names here must match the CREATE statements in a(). A table left out would
        // survive the drop and later fail the layout check in g().
        _db.execSQL("DROP TABLE IF EXISTS `ContrastProductBean`");
        _db.execSQL("DROP TABLE IF EXISTS `MyServiceAppBean`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentlyServiceAppBean`");
        _db.execSQL("DROP TABLE IF EXISTS `PostCategoryBean`");
        _db.execSQL("DROP TABLE IF EXISTS `LiveRoomDecryptHistory`");
        // The registered-callback list may be null, in which case no callbacks run. The drops
        // above happen either way.
        if (AppDataBase_Impl.getTableNames(database) != null) {
            // The size is read once before the loop, so callbacks added while the loop is running
            // are not visited.
            for (int _i = 0, _size = AppDataBase_Impl.getTableList(database) .size(); _i < _size; _i++) {
                AppDataBase_Impl.getTableNameList(database) .get(_i).b(_db);
            }
        }
    }

    /**
     * Runs the a() entry of every registered callback, in list order. Nothing runs when the list
     * is null.
     */
    @Override
    public void c(b.y.a.b_2 _db) {
        if (AppDataBase_Impl.getTableNameSet(database) != null) {
            for (int _i = 0, _size = AppDataBase_Impl.getTableItems(database).size(); _i < _size; _i++) {
                AppDataBase_Impl.getTableRows(database).get(_i).a(_db);
            }
        }
    }

    /**
     * The handle is stored on the database object first, so callbacks invoked further down can
     * reach it through that object.
     */
    @Override
    public void d(b.y.a.b_2 _db) {
        AppDataBase_Impl.assignDatabase(database, _db);
        // Runs after assignDatabase and before any callback, so callbacks see a database that is
        // already set up.
        AppDataBase_Impl.initDatabase(database, _db);
        if (AppDataBase_Impl.getTableKeys(database) != null) {
            for (int _i = 0, _size = AppDataBase_Impl.getTableMapping(database) .size(); _i < _size; _i++) {
                AppDataBase_Impl.getTableEntries(database) .get(_i).c(_db);
            }
        }
    }

    /**
     * Passes the handle straight to c_2.a and does nothing else.
     */
    @Override
    public void f(b.y.a.b_2 _db) {
        c_2.a(_db);
    }

    // Compares each expected table layout with the one found in the database
    @Override
    public v_2.b_2 g(b.y.a.b_2 _db) {
        // Each expected column has six fields: name, declared type, not-null flag, position in the
        // primary key (0 means not part of the key), default value (null means none), and a
        // trailing constant that is 1 for every column here.
        final HashMap<String, e_2.a_2> _columnsContrastProductBean = new HashMap<String, e_2.a_2>(9);
        _columnsContrastProductBean.put("skuID", new e_2.a_2("skuID", "INTEGER", true, 1, null, 1));
        _columnsContrastProductBean.put("proName", new e_2.a_2("proName", "TEXT", false, 0, null, 1));
        _columnsContrastProductBean.put("proTitle", new e_2.a_2("proTitle", "TEXT", false, 0, null, 1));
        _columnsContrastProductBean.put("proSubTitle", new e_2.a_2("proSubTitle", "TEXT", false, 0, null, 1));
        _columnsContrastProductBean.put("parentId", new e_2.a_2("parentId", "TEXT", false, 0, null, 1));
        _columnsContrastProductBean.put("select", new e_2.a_2("select", "INTEGER", true, 0, null, 1));
        _columnsContrastProductBean.put("proIcon", new e_2.a_2("proIcon", "TEXT", false, 0, null, 1));
        _columnsContrastProductBean.put("proPrice", new e_2.a_2("proPrice", "TEXT", false, 0, null, 1));
        _columnsContrastProductBean.put("userType", new e_2.a_2("userType", "TEXT", false, 0, null, 1));
        // Sized 0 because this table declares no foreign keys and no indices. The layout read from
        // the file must also have none, or the comparison fails.
        final HashSet<e_2.b_2> _foreignKeysContrastProductBean = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesContrastProductBean = new HashSet<e_2.d_2>(0);
        final e_2 _infoContrastProductBean = new e_2("ContrastProductBean", _columnsContrastProductBean, _foreignKeysContrastProductBean, _indicesContrastProductBean);
        final e_2 _existingContrastProductBean = e_2.a(_db, "ContrastProductBean");
        // The first table that does not match ends the check. Tables after it are not examined and
        // are not named in the message.
        if (!_infoContrastProductBean.equals(_existingContrastProductBean)) {
            return new v_2.b_2(false, "ContrastProductBean(com.hikvision.data.bean.product.ContrastProductBean).\n"
                    + " Expected:\n" + _infoContrastProductBean + "\n"
                    + " Found:\n" + _existingContrastProductBean);
        }
        // Capacity 10 matches the ten columns in the CREATE statement for this table.
        final HashMap<String, e_2.a_2> _columnsMyServiceAppBean = new HashMap<String, e_2.a_2>(10);
        // uid is the whole primary key (position 1). AUTOINCREMENT is not recorded in the expected
        // layout.
        _columnsMyServiceAppBean.put("uid", new e_2.a_2("uid", "INTEGER", true, 1, null, 1));
        _columnsMyServiceAppBean.put("id", new e_2.a_2("id", "INTEGER", true, 0, null, 1));
        _columnsMyServiceAppBean.put("name", new e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsMyServiceAppBean.put("mark", new e_2.a_2("mark", "TEXT", false, 0, null, 1));
        _columnsMyServiceAppBean.put("iconBig", new e_2.a_2("iconBig", "TEXT", false, 0, null, 1));
        _columnsMyServiceAppBean.put("iconSmall", new e_2.a_2("iconSmall", "TEXT", false, 0, null, 1));
        _columnsMyServiceAppBean.put("needLogin", new e_2.a_2("needLogin", "INTEGER", true, 0, null, 1));
        _columnsMyServiceAppBean.put("linkUrl", new e_2.a_2("linkUrl", "TEXT", false, 0, null, 1));
        _columnsMyServiceAppBean.put("actionType", new e_2.a_2("actionType", "INTEGER", true, 0, null, 1));
        _columnsMyServiceAppBean.put("recommend", new e_2.a_2("recommend", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysMyServiceAppBean = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesMyServiceAppBean = new HashSet<e_2.d_2>(0);
        final e_2 _infoMyServiceAppBean = new e_2("MyServiceAppBean", _columnsMyServiceAppBean, _foreignKeysMyServiceAppBean, _indicesMyServiceAppBean);
        final e_2 _existingMyServiceAppBean = e_2.a(_db, "MyServiceAppBean");
        if (!_infoMyServiceAppBean.equals(_existingMyServiceAppBean)) {
            return new v_2.b_2(false, "MyServiceAppBean(com.hikvision.data.bean.service.MyServiceAppBean).\n"
                    + " Expected:\n" + _infoMyServiceAppBean + "\n"
                    + " Found:\n" + _existingMyServiceAppBean);
        }
        final HashMap<String, e_2.a_2> _columnsRecentlyServiceAppBean = new HashMap<String, e_2.a_2>(11);
        _columnsRecentlyServiceAppBean.put("uid", new e_2.a_2("uid", "INTEGER", true, 1, null, 1));
        _columnsRecentlyServiceAppBean.put("id", new e_2.a_2("id", "INTEGER", true, 0, null, 1));
        _columnsRecentlyServiceAppBean.put("name", new e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsRecentlyServiceAppBean.put("actionType", new e_2.a_2("actionType", "INTEGER", true, 0, null, 1));
        _columnsRecentlyServiceAppBean.put("iconBig", new e_2.a_2("iconBig", "TEXT", false, 0, null, 1));
        _columnsRecentlyServiceAppBean.put("iconSmall", new e_2.a_2("iconSmall", "TEXT", false, 0, null, 1));
        _columnsRecentlyServiceAppBean.put("needLogin", new e_2.a_2("needLogin", "INTEGER", true, 0, null, 1));
        _columnsRecentlyServiceAppBean.put("linkUrl", new e_2.a_2("linkUrl", "TEXT", false, 0, null, 1));
        _columnsRecentlyServiceAppBean.put("updateTime", new e_2.a_2("updateTime", "INTEGER", true, 0, null, 1));
        _columnsRecentlyServiceAppBean.put("mark", new e_2.a_2("mark", "TEXT", false, 0, null, 1));
        _columnsRecentlyServiceAppBean.put("recommend", new e_2.a_2("recommend", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysRecentlyServiceAppBean = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesRecentlyServiceAppBean = new HashSet<e_2.d_2>(0);
        final e_2 _infoRecentlyServiceAppBean = new e_2("RecentlyServiceAppBean", _columnsRecentlyServiceAppBean, _foreignKeysRecentlyServiceAppBean, _indicesRecentlyServiceAppBean);
        final e_2 _existingRecentlyServiceAppBean = e_2.a(_db, "RecentlyServiceAppBean");
        if (!_infoRecentlyServiceAppBean.equals(_existingRecentlyServiceAppBean)) {
            return new v_2.b_2(false, "RecentlyServiceAppBean(com.hikvision.data.bean.service.RecentlyServiceAppBean).\n"
                    + " Expected:\n" + _infoRecentlyServiceAppBean + "\n"
                    + " Found:\n" + _existingRecentlyServiceAppBean);
        }
        // Key positions 1 for id and 2 for userId mirror PRIMARY KEY(`id`, `userId`). Swapping the
        // two positions would make the comparison fail.
        final HashMap<String, e_2.a_2> _columnsPostCategoryBean = new HashMap<String, e_2.a_2>(8);
        _columnsPostCategoryBean.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        // hot, parentCategoryId and createTime are nullable INTEGER columns, so the entity fields
        // behind them must accept null.
        _columnsPostCategoryBean.put("hot", new e_2.a_2("hot", "INTEGER", false, 0, null, 1));
        _columnsPostCategoryBean.put("name", new e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsPostCategoryBean.put("parentCategoryId", new e_2.a_2("parentCategoryId", "INTEGER", false, 0, null, 1));
        _columnsPostCategoryBean.put("parentCategoryName", new e_2.a_2("parentCategoryName", "TEXT", false, 0, null, 1));
        _columnsPostCategoryBean.put("createTime", new e_2.a_2("createTime", "INTEGER", false, 0, null, 1));
        _columnsPostCategoryBean.put("order1", new e_2.a_2("order1", "INTEGER", true, 0, null, 1));
        _columnsPostCategoryBean.put("userId", new e_2.a_2("userId", "TEXT", true, 2, null, 1));
        final HashSet<e_2.b_2> _foreignKeysPostCategoryBean = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesPostCategoryBean = new HashSet<e_2.d_2>(0);
        final e_2 _infoPostCategoryBean = new e_2("PostCategoryBean", _columnsPostCategoryBean, _foreignKeysPostCategoryBean, _indicesPostCategoryBean);
        final e_2 _existingPostCategoryBean = e_2.a(_db, "PostCategoryBean");
        if (!_infoPostCategoryBean.equals(_existingPostCategoryBean)) {
            return new v_2.b_2(false, "PostCategoryBean(com.hikvision.data.bean.ugc.PostCategoryBean).\n"
                    + " Expected:\n" + _infoPostCategoryBean + "\n"
                    + " Found:\n" + _existingPostCategoryBean);
        }
        final HashMap<String, e_2.a_2> _columnsLiveRoomDecryptHistory = new HashMap<String, e_2.a_2>(2);
        _columnsLiveRoomDecryptHistory.put("liveId", new e_2.a_2("liveId", "INTEGER", true, 1, null, 1));
        // userId is INTEGER in this table but TEXT in PostCategoryBean, so values cannot be
        // compared across the two tables without converting them.
        _columnsLiveRoomDecryptHistory.put("userId", new e_2.a_2("userId", "INTEGER", true, 2, null, 1));
        final HashSet<e_2.b_2> _foreignKeysLiveRoomDecryptHistory = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesLiveRoomDecryptHistory = new HashSet<e_2.d_2>(0);
        final e_2 _infoLiveRoomDecryptHistory = new e_2("LiveRoomDecryptHistory", _columnsLiveRoomDecryptHistory, _foreignKeysLiveRoomDecryptHistory, _indicesLiveRoomDecryptHistory);
        final e_2 _existingLiveRoomDecryptHistory = e_2.a(_db, "LiveRoomDecryptHistory");
        if (!_infoLiveRoomDecryptHistory.equals(_existingLiveRoomDecryptHistory)) {
            return new v_2.b_2(false, "LiveRoomDecryptHistory(com.hikvision.data.bean.ugc.LiveRoomDecryptHistory).\n"
                    + " Expected:\n" + _infoLiveRoomDecryptHistory + "\n"
                    + " Found:\n" + _existingLiveRoomDecryptHistory);
        }
        // Only reached when all five tables match. The null message goes with the success flag.
        return new v_2.b_2(true, null);
    }

    /**
     * Intentionally empty: nothing is done at this step.
     */
    @Override
    public void e(b.y.a.b_2 _db) {}
}
