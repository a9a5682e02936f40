/*
 * Acts as the Room open-helper delegate for an account database holding the UserStatusInfo,
 * TokenInfo and UserInfo tables. On first creation it creates those tables and writes the identity
 * row. On destructive migration it drops them. On validation it compares each table on disk with
 * an expected TableInfo and reports the first mismatch. The create, drop and open steps also
 * forward to the callback list from AccountDataBase_Impl.getCallbacks. onOpen first assigns and
 * initializes the database. The CREATE statements and the column maps in onValidateSchema describe
 * one schema and must be edited together.
 */
package app.data.db.schema;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import com.hikvision.data.db.AccountDataBase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class AccountDataBaseOpenCallback extends RoomOpenHelper.Delegate {
    public final AccountDataBase_Impl database;

    public AccountDataBaseOpenCallback(AccountDataBase_Impl database, int version) {
        // The version goes to RoomOpenHelper.Delegate, which compares it with the version on disk
        // to decide whether migrations run.
        super(version);
        this.database= database;
    }

    /**
     * Nothing needs to happen after migrations finish, so this hook is left empty.
     */
    @Override
    protected void onPostMigrate(SupportSQLiteDatabase db) {

    }

    @Override
    protected void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any full-text-search sync triggers from the database before migration steps run.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    protected void createAllTables(SupportSQLiteDatabase db) {
        // Each CREATE uses IF NOT EXISTS, so running it against a table that already exists does
        // not fail. NOT NULL on a column here must match notNull true in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserStatusInfo` (`id` INTEGER NOT NULL, `userStatus` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TokenInfo` (`id` INTEGER NOT NULL, `access_token` TEXT, `expires_in` TEXT, `refresh_token` TEXT, `scope` TEXT, `token_type` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfo` (`id` INTEGER NOT NULL, `accountNo` TEXT, `username` TEXT, `nickName` TEXT, `phone` TEXT, `phonePlainText` TEXT, `avatarUrl` TEXT, `source` INTEGER NOT NULL, `terminal` INTEGER NOT NULL, `channel` INTEGER NOT NULL, `gmtCreate` TEXT, `gmtModified` TEXT, `enterpriseType` INTEGER NOT NULL, `companyName` TEXT, `authStatus` INTEGER NOT NULL, `memberLevel` INTEGER NOT NULL, `auditStatus` TEXT, `merchantNo` TEXT, `provinceCode` TEXT, `provinceName` TEXT, `cityCode` TEXT, `cityName` TEXT, `areaCode` TEXT, `areaName` TEXT, `streetCode` TEXT, `streetName` TEXT, `detailedAddress` TEXT, `first_shopName` TEXT, `first_shopCoverUrl` TEXT, `first_contactTelephone` TEXT, `first_province` TEXT, `first_city` TEXT, `first_district` TEXT, `first_street` TEXT, `first_address` TEXT, `first_contactName` TEXT, `first_merchantNo` TEXT, PRIMARY KEY(`id`))");
        // The master table stores the identity hash that Room's open helper reads back to tell
        // whether the schema on disk matches this code.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one identity row, overwriting any earlier
        // one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f0f1547ad15f00dd080221065ff5275')");
    }

    @Override
    protected void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS lets the drop succeed even if a table is already gone. room_master_table is
        // not dropped here.
        db.execSQL("DROP TABLE IF EXISTS `UserStatusInfo`");
        db.execSQL("DROP TABLE IF EXISTS `TokenInfo`");
        db.execSQL("DROP TABLE IF EXISTS `UserInfo`");
        // getCallbacks may return null when no callbacks were registered, so the loop runs only on
        // a non-null list. The size is read once before iterating.
        if(AccountDataBase_Impl.getCallbacks(database) != null) {
            final int _size = AccountDataBase_Impl.getCallbacks(database).size();
            for (int _i = 0; _i < _size; _i ++) {
                ((RoomDatabase.Callback) AccountDataBase_Impl.getCallbacks(database).get(_i)).onDestructiveMigration(db);
            }
        }
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase db) {
        // Runs after the tables for a fresh database are created, and passes the event to each
        // registered callback in list order.
        if(AccountDataBase_Impl.getCallbacks(database) != null) {
            final int _size = AccountDataBase_Impl.getCallbacks(database).size();
            for (int _i = 0; _i < _size; _i ++) {
                ((RoomDatabase.Callback) AccountDataBase_Impl.getCallbacks(database).get(_i)).onCreate(db);
            }
        }
    }

    @Override
    protected void onOpen(SupportSQLiteDatabase db) {
        // assignDatabase and initDatabase both run before any callback's onOpen, so every callback
        // sees the database after both steps.
        AccountDataBase_Impl.assignDatabase(database, db);
        AccountDataBase_Impl.initDatabase(database, db);
        if(AccountDataBase_Impl.getCallbacks(database) != null) {
            final int _size = AccountDataBase_Impl.getCallbacks(database).size();
            for (int _i = 0; _i < _size; _i ++) {
                ((RoomDatabase.Callback) AccountDataBase_Impl.getCallbacks(database).get(_i)).onOpen(db);
            }
        }
    }

    // Compares each table found on disk with the expected schema.
    @Override
    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments are name, type, notNull, primary-key position, default value and
        // origin. For id, position 1 marks it as the first key column, while 0 on userStatus means
        // it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsUserStatusInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsUserStatusInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // notNull true matches the INTEGER NOT NULL declaration in createAllTables; if one side
        // changes without the other, validation fails.
        _columnsUserStatusInfo.put("userStatus", new TableInfo.Column("userStatus", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserStatusInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserStatusInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserStatusInfo = new TableInfo("UserStatusInfo", _columnsUserStatusInfo, _foreignKeysUserStatusInfo, _indicesUserStatusInfo);
        // TableInfo.read builds the table description from the database on disk. If it differs
        // from the expected one, the method returns a failure that shows both, and tables after it
        // are not checked.
        final TableInfo _existingUserStatusInfo = TableInfo.read(db, "UserStatusInfo");
        if (! _infoUserStatusInfo.equals(_existingUserStatusInfo)) {
            return new RoomOpenHelper.ValidationResult(false, "UserStatusInfo(com.hikvision.data.bean.account.UserStatusInfo).\n"
                    + " Expected:\n" + _infoUserStatusInfo + "\n"
                    + " Found:\n" + _existingUserStatusInfo);
        }
        // TokenInfo expects six columns. All except id are nullable TEXT with notNull false, which
        // matches the plain TEXT declarations in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsTokenInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsTokenInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTokenInfo.put("access_token", new TableInfo.Column("access_token", "TEXT", false, 0, null, 1));
        _columnsTokenInfo.put("expires_in", new TableInfo.Column("expires_in", "TEXT", false, 0, null, 1));
        _columnsTokenInfo.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", false, 0, null, 1));
        _columnsTokenInfo.put("scope", new TableInfo.Column("scope", "TEXT", false, 0, null, 1));
        _columnsTokenInfo.put("token_type", new TableInfo.Column("token_type", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTokenInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTokenInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTokenInfo = new TableInfo("TokenInfo", _columnsTokenInfo, _foreignKeysTokenInfo, _indicesTokenInfo);
        final TableInfo _existingTokenInfo = TableInfo.read(db, "TokenInfo");
        if (! _infoTokenInfo.equals(_existingTokenInfo)) {
            return new RoomOpenHelper.ValidationResult(false, "TokenInfo(com.hikvision.data.bean.account.TokenInfo).\n"
                    + " Expected:\n" + _infoTokenInfo + "\n"
                    + " Found:\n" + _existingTokenInfo);
        }
        // The map is sized for the 37 UserInfo columns, the same count as the CREATE statement.
        // Adding a column means adding it in both places.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(37);
        _columnsUserInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserInfo.put("accountNo", new TableInfo.Column("accountNo", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("phonePlainText", new TableInfo.Column("phonePlainText", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, 1));
        // source, terminal, channel, enterpriseType, authStatus and memberLevel are the UserInfo
        // columns declared INTEGER NOT NULL, so they carry notNull true here.
        _columnsUserInfo.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("terminal", new TableInfo.Column("terminal", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("channel", new TableInfo.Column("channel", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("gmtCreate", new TableInfo.Column("gmtCreate", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("gmtModified", new TableInfo.Column("gmtModified", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("enterpriseType", new TableInfo.Column("enterpriseType", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("authStatus", new TableInfo.Column("authStatus", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("memberLevel", new TableInfo.Column("memberLevel", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("auditStatus", new TableInfo.Column("auditStatus", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("merchantNo", new TableInfo.Column("merchantNo", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("provinceCode", new TableInfo.Column("provinceCode", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("provinceName", new TableInfo.Column("provinceName", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("cityCode", new TableInfo.Column("cityCode", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("areaCode", new TableInfo.Column("areaCode", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("areaName", new TableInfo.Column("areaName", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("streetCode", new TableInfo.Column("streetCode", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("streetName", new TableInfo.Column("streetName", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("detailedAddress", new TableInfo.Column("detailedAddress", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("first_shopName", new TableInfo.Column("first_shopName", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("first_shopCoverUrl", new TableInfo.Column("first_shopCoverUrl", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("first_contactTelephone", new TableInfo.Column("first_contactTelephone", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("first_province", new TableInfo.Column("first_province", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("first_city", new TableInfo.Column("first_city", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("first_district", new TableInfo.Column("first_district", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("first_street", new TableInfo.Column("first_street", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("first_address", new TableInfo.Column("first_address", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("first_contactName", new TableInfo.Column("first_contactName", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("first_merchantNo", new TableInfo.Column("first_merchantNo", "TEXT", false, 0, null, 1));
        // The expected table has no foreign keys and no indices, matching the CREATE statement,
        // which declares neither.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("UserInfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(db, "UserInfo");
        // A mismatch in UserInfo, the last table checked, returns a failure that includes both
        // descriptions.
        if (! _infoUserInfo.equals(_existingUserInfo)) {
            return new RoomOpenHelper.ValidationResult(false, "UserInfo(com.hikvision.data.bean.account.UserInfo).\n"
                    + " Expected:\n" + _infoUserInfo + "\n"
                    + " Found:\n" + _existingUserInfo);
        }
        // This line is reached only after all three tables have matched, so it returns a valid
        // result with no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
