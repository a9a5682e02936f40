package app.data.db.schema;

import b.v.b.c_2;
import b.v.b.e_2;
import b.v.t_2;
import b.v.v_2;

import com.hikvision.data.db.AccountDataBase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Open callback for the account database: creates, drops, opens and validates the UserStatusInfo,
 * TokenInfo and UserInfo tables.
 */
public class AccountDataBaseOpenCallback extends v_2.a_2 {
    public final AccountDataBase_Impl database;

    public AccountDataBaseOpenCallback(AccountDataBase_Impl database, int version) {
        super(version);
        this.database= database;
    }

    @Override
    public void e(b.y.a.b_2 db) {

    }

    @Override
    public void f(b.y.a.b_2 db) {
        c_2.a(db);
    }

    @Override
    public void a(b.y.a.b_2 db) {
        // Primitive-typed fields are declared NOT NULL and object fields allow NULL; g() expects
        // exactly these nullability flags.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserStatusInfo` (`id` INTEGER NOT NULL, `userStatus` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TokenInfo` (`id` INTEGER NOT NULL, `access_token` TEXT, `expires_in` TEXT, `refresh_token` TEXT, `scope` TEXT, `token_type` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfo` (`id` INTEGER NOT NULL, `accountNo` TEXT, `username` TEXT, `nickName` TEXT, `phone` TEXT, `phonePlainText` TEXT, `avatarUrl` TEXT, `source` INTEGER NOT NULL, `terminal` INTEGER NOT NULL, `channel` INTEGER NOT NULL, `gmtCreate` TEXT, `gmtModified` TEXT, `enterpriseType` INTEGER NOT NULL, `companyName` TEXT, `authStatus` INTEGER NOT NULL, `memberLevel` INTEGER NOT NULL, `auditStatus` TEXT, `merchantNo` TEXT, `provinceCode` TEXT, `provinceName` TEXT, `cityCode` TEXT, `cityName` TEXT, `areaCode` TEXT, `areaName` TEXT, `streetCode` TEXT, `streetName` TEXT, `detailedAddress` TEXT, `first_shopName` TEXT, `first_shopCoverUrl` TEXT, `first_contactTelephone` TEXT, `first_province` TEXT, `first_city` TEXT, `first_district` TEXT, `first_street` TEXT, `first_address` TEXT, `first_contactName` TEXT, `first_merchantNo` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash must match the schema the code expects; editing any table
        // definition here without updating it makes the open-time check fail.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f0f1547ad15f00dd080221065ff5275')");
    }

    /**
     * Drops all three tables and then notifies each registered callback; recreating them is left
     * to the create step.
     */
    @Override
    public void b(b.y.a.b_2 db) {
        db.execSQL("DROP TABLE IF EXISTS `UserStatusInfo`");
        db.execSQL("DROP TABLE IF EXISTS `TokenInfo`");
        db.execSQL("DROP TABLE IF EXISTS `UserInfo`");
        // The loop runs only when the callback collection exists, so a null collection skips
        // notification rather than throwing.
        if(AccountDataBase_Impl.getTableNames(database) != null) {
            final int _size = AccountDataBase_Impl.getTableList(database).size();
            for (int _i = 0; _i < _size; _i ++) {
                ((t_2.b_2) AccountDataBase_Impl.getTableNameList(database).get(_i)).b(db);
            }
        }
    }

    @Override
    public void c(b.y.a.b_2 db) {
        if(AccountDataBase_Impl.getTableNameSet(database) != null) {
            final int _size = AccountDataBase_Impl.getTableItems(database).size();
            for (int _i = 0; _i < _size; _i ++) {
                ((t_2.b_2) AccountDataBase_Impl.getTableRows(database).get(_i)).a(db);
            }
        }
    }

    @Override
    public void d(b.y.a.b_2 db) {
        // The database handle is assigned before the callbacks run so they see an opened, usable
        // database.
        AccountDataBase_Impl.assignDatabase(database, db);
        AccountDataBase_Impl.initDatabase(database, db);
        if(AccountDataBase_Impl.getTableKeys(database) != null) {
            final int _size = AccountDataBase_Impl.getTableMapping(database).size();
            for (int _i = 0; _i < _size; _i ++) {
                ((t_2.b_2) AccountDataBase_Impl.getTableEntries(database).get(_i)).c(db);
            }
        }
    }

    // Compares each table found on disk with the expected schema.
    @Override
    public v_2.b_2 g(b.y.a.b_2 db) {
        final HashMap<String, e_2.a_2> _columnsUserStatusInfo = new HashMap<String, e_2.a_2>(2);
        // In each column entry, the boolean is NOT NULL, the following number is the primary-key
        // position with 0 meaning not a key, and null means no default value.
        _columnsUserStatusInfo.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUserStatusInfo.put("userStatus", new e_2.a_2("userStatus", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysUserStatusInfo = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesUserStatusInfo = new HashSet<e_2.d_2>(0);
        final e_2 _infoUserStatusInfo = new e_2("UserStatusInfo", _columnsUserStatusInfo, _foreignKeysUserStatusInfo, _indicesUserStatusInfo);
        final e_2 _existingUserStatusInfo = e_2.a(db, "UserStatusInfo");
        if (! _infoUserStatusInfo.equals(_existingUserStatusInfo)) {
            return new v_2.b_2(false, "UserStatusInfo(com.hikvision.data.bean.account.UserStatusInfo).\n"
                    + " Expected:\n" + _infoUserStatusInfo + "\n"
                    + " Found:\n" + _existingUserStatusInfo);
        }
        final HashMap<String, e_2.a_2> _columnsTokenInfo = new HashMap<String, e_2.a_2>(6);
        _columnsTokenInfo.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTokenInfo.put("access_token", new e_2.a_2("access_token", "TEXT", false, 0, null, 1));
        _columnsTokenInfo.put("expires_in", new e_2.a_2("expires_in", "TEXT", false, 0, null, 1));
        _columnsTokenInfo.put("refresh_token", new e_2.a_2("refresh_token", "TEXT", false, 0, null, 1));
        _columnsTokenInfo.put("scope", new e_2.a_2("scope", "TEXT", false, 0, null, 1));
        _columnsTokenInfo.put("token_type", new e_2.a_2("token_type", "TEXT", false, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysTokenInfo = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesTokenInfo = new HashSet<e_2.d_2>(0);
        final e_2 _infoTokenInfo = new e_2("TokenInfo", _columnsTokenInfo, _foreignKeysTokenInfo, _indicesTokenInfo);
        final e_2 _existingTokenInfo = e_2.a(db, "TokenInfo");
        if (! _infoTokenInfo.equals(_existingTokenInfo)) {
            return new v_2.b_2(false, "TokenInfo(com.hikvision.data.bean.account.TokenInfo).\n"
                    + " Expected:\n" + _infoTokenInfo + "\n"
                    + " Found:\n" + _existingTokenInfo);
        }
        // The initial capacity 37 equals the number of UserInfo columns put below; adding a column
        // means adding it here, in the CREATE statement and in the identity hash.
        final HashMap<String, e_2.a_2> _columnsUserInfo = new HashMap<String, e_2.a_2>(37);
        _columnsUserInfo.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUserInfo.put("accountNo", new e_2.a_2("accountNo", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("username", new e_2.a_2("username", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("nickName", new e_2.a_2("nickName", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("phone", new e_2.a_2("phone", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("phonePlainText", new e_2.a_2("phonePlainText", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("avatarUrl", new e_2.a_2("avatarUrl", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("source", new e_2.a_2("source", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("terminal", new e_2.a_2("terminal", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("channel", new e_2.a_2("channel", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("gmtCreate", new e_2.a_2("gmtCreate", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("gmtModified", new e_2.a_2("gmtModified", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("enterpriseType", new e_2.a_2("enterpriseType", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("companyName", new e_2.a_2("companyName", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("authStatus", new e_2.a_2("authStatus", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("memberLevel", new e_2.a_2("memberLevel", "INTEGER", true, 0, null, 1));
        _columnsUserInfo.put("auditStatus", new e_2.a_2("auditStatus", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("merchantNo", new e_2.a_2("merchantNo", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("provinceCode", new e_2.a_2("provinceCode", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("provinceName", new e_2.a_2("provinceName", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("cityCode", new e_2.a_2("cityCode", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("cityName", new e_2.a_2("cityName", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("areaCode", new e_2.a_2("areaCode", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("areaName", new e_2.a_2("areaName", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("streetCode", new e_2.a_2("streetCode", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("streetName", new e_2.a_2("streetName", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("detailedAddress", new e_2.a_2("detailedAddress", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("first_shopName", new e_2.a_2("first_shopName", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("first_shopCoverUrl", new e_2.a_2("first_shopCoverUrl", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("first_contactTelephone", new e_2.a_2("first_contactTelephone", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("first_province", new e_2.a_2("first_province", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("first_city", new e_2.a_2("first_city", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("first_district", new e_2.a_2("first_district", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("first_street", new e_2.a_2("first_street", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("first_address", new e_2.a_2("first_address", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("first_contactName", new e_2.a_2("first_contactName", "TEXT", false, 0, null, 1));
        _columnsUserInfo.put("first_merchantNo", new e_2.a_2("first_merchantNo", "TEXT", false, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysUserInfo = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesUserInfo = new HashSet<e_2.d_2>(0);
        final e_2 _infoUserInfo = new e_2("UserInfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final e_2 _existingUserInfo = e_2.a(db, "UserInfo");
        if (! _infoUserInfo.equals(_existingUserInfo)) {
            return new v_2.b_2(false, "UserInfo(com.hikvision.data.bean.account.UserInfo).\n"
                    + " Expected:\n" + _infoUserInfo + "\n"
                    + " Found:\n" + _existingUserInfo);
        }
        // Validation passes only when every table matches its column, foreign-key and index sets
        // exactly.
        return new v_2.b_2(true, null);
    }
}
