/*
 * Writes and reads three account tables (UserStatusInfo, TokenInfo and UserInfo) through one Room
 * database. Each write wraps a single adapter insert or shared delete statement in a transaction
 * that commits only once setTransactionSuccessful has run. Each read takes a pooled query, maps
 * the first cursor row into a bean or returns null, and then closes the cursor and releases the
 * query in a finally block. Every method first asserts that it is not being called from inside a
 * suspending transaction. That matters because all of them block the calling thread.
 */
package account.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hikvision.data.bean.account.FirstLevelShop;
import com.hikvision.data.bean.account.TokenInfo;
import com.hikvision.data.bean.account.UserInfo;
import com.hikvision.data.bean.account.UserStatusInfo;

public final class AccountDao2 implements AccountDao {
    /**
     * Every adapter and statement below is built against this database, and all transactions and
     * queries run on it.
     */
    public final RoomDatabase database;
    /**
     * The insert adapters and delete statements are created once and reused on every call, so
     * their SQL is compiled only once.
     */
    public final EntityInsertionAdapter<TokenInfo> tokenInsertAdapter;
    public final SharedSQLiteStatement tokenDeleteStatement;
    public final EntityInsertionAdapter<UserInfo> userInsertAdapter;
    public final SharedSQLiteStatement userDeleteStatement;
    public final EntityInsertionAdapter<UserStatusInfo> userStatusInsertAdapter;

    /**
     * Each helper gets this DAO and the same database, so its statement compiles against the
     * database this DAO uses.
     */
    public AccountDao2(RoomDatabase database) {
        this.database = database;
        this.userStatusInsertAdapter = new UserStatusInsertionAdapter(this, database);
        this.tokenInsertAdapter = new TokenInfoInsertionAdapter(this, database);
        this.userInsertAdapter = new UserInfoInsertionAdapter(this, database);
        this.tokenDeleteStatement = new TokenInfoDeleteQuery(this, database);
        this.userDeleteStatement = new UserInfoDeleteQuery(this, database);
    }

    @Override
    public void insertUserStatus(UserStatusInfo userStatusInfo) {
        // Room throws here if the caller is inside a suspending transaction, which this blocking
        // method cannot join.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.userStatusInsertAdapter.insert(userStatusInfo);
            // Without this mark, endTransaction rolls the insert back. If insert throws, this line
            // is skipped, so a failed insert leaves the table unchanged.
            this.database.setTransactionSuccessful();
        } finally {
            // This runs on success and on failure, so the transaction is always closed and never
            // left open on the database.
            this.database.endTransaction();
        }
    }

    @Override
    public UserStatusInfo queryUserStatus() {
        // The 0 is the number of bind arguments, because the SQL has no placeholders. The pooled
        // query must be released after use, which happens in the finally block.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM UserStatusInfo", 0);
        this.database.assertNotSuspendingTransaction();
        UserStatusInfo result = null;
        // Passing false means the cursor is used directly rather than copied into memory first,
        // and no cancellation signal is given.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // A missing column makes getColumnIndexOrThrow throw, so a schema mismatch shows up
            // here instead of as wrong field values.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int userStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "userStatus");
            // Only the first row is read. An empty table yields null, and any further rows are
            // ignored.
            if (query.moveToFirst()) {
                result = new UserStatusInfo(query.getInt(idIndex), query.getInt(userStatusIndex));
            }
            return result;
        } finally {
            // Closing the cursor and then releasing the query frees both, even when mapping a row
            // throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public TokenInfo queryToken() {
        TokenInfo tokenInfo;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM TokenInfo", 0);
        this.database.assertNotSuspendingTransaction();
        TokenInfo result = null;
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int accessTokenIndex = CursorUtil.getColumnIndexOrThrow(query, "access_token");
            int expiresInIndex = CursorUtil.getColumnIndexOrThrow(query, "expires_in");
            int refreshTokenIndex = CursorUtil.getColumnIndexOrThrow(query, "refresh_token");
            int scopeIndex = CursorUtil.getColumnIndexOrThrow(query, "scope");
            int tokenTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "token_type");
            // With no stored row the method returns null instead of an empty TokenInfo. Each text
            // column is copied through its setter.
            if (query.moveToFirst()) {
                tokenInfo = new TokenInfo();
                tokenInfo.setId(query.getInt(idIndex));
                tokenInfo.setAccess_token(query.getString(accessTokenIndex));
                tokenInfo.setExpires_in(query.getString(expiresInIndex));
                tokenInfo.setRefresh_token(query.getString(refreshTokenIndex));
                tokenInfo.setScope(query.getString(scopeIndex));
                tokenInfo.setToken_type(query.getString(tokenTypeIndex));
            } else {
                tokenInfo = null;
            }
            result = tokenInfo;
            return result;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public void deleteToken() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction starts. Its SQL comes from
        // TokenInfoDeleteQuery, and no arguments are bound here.
        SupportSQLiteStatement acquire = this.tokenDeleteStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release comes after endTransaction and hands the compiled statement back for the
            // next call, even when executeUpdateDelete threw.
            this.tokenDeleteStatement.release(acquire);
        }
    }

    @Override
    public void deleteUserInfo() {
        this.database.assertNotSuspendingTransaction();
        // Same pattern as deleteToken, using the statement from UserInfoDeleteQuery.
        SupportSQLiteStatement acquire = this.userDeleteStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.userDeleteStatement.release(acquire);
        }
    }

    @Override
    public void insertToken(TokenInfo tokenInfo) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.tokenInsertAdapter.insert(tokenInfo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertUserInfo(UserInfo userInfo) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.userInsertAdapter.insert(userInfo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public UserInfo queryUserInfo() {
        // This reads the full profile row, including the embedded shop columns that are mapped
        // into FirstLevelShop below.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM UserInfo", 0);
        this.database.assertNotSuspendingTransaction();
        UserInfo result = null;
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int accountNoIndex = CursorUtil.getColumnIndexOrThrow(query, "accountNo");
            int usernameIndex = CursorUtil.getColumnIndexOrThrow(query, "username");
            int nickNameIndex = CursorUtil.getColumnIndexOrThrow(query, "nickName");
            int phoneIndex = CursorUtil.getColumnIndexOrThrow(query, "phone");
            int phonePlainTextIndex = CursorUtil.getColumnIndexOrThrow(query, "phonePlainText");
            int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "avatarUrl");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(query, "source");
            int terminalIndex = CursorUtil.getColumnIndexOrThrow(query, "terminal");
            int channelIndex = CursorUtil.getColumnIndexOrThrow(query, "channel");
            int gmtCreateIndex = CursorUtil.getColumnIndexOrThrow(query, "gmtCreate");
            int gmtModifiedIndex = CursorUtil.getColumnIndexOrThrow(query, "gmtModified");
            int enterpriseTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "enterpriseType");
            int companyNameIndex = CursorUtil.getColumnIndexOrThrow(query, "companyName");
            int authStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "authStatus");
            int memberLevelIndex = CursorUtil.getColumnIndexOrThrow(query, "memberLevel");
            int auditStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "auditStatus");
            int merchantNoIndex = CursorUtil.getColumnIndexOrThrow(query, "merchantNo");
            int provinceCodeIndex = CursorUtil.getColumnIndexOrThrow(query, "provinceCode");
            int provinceNameIndex = CursorUtil.getColumnIndexOrThrow(query, "provinceName");
            int cityCodeIndex = CursorUtil.getColumnIndexOrThrow(query, "cityCode");
            int cityNameIndex = CursorUtil.getColumnIndexOrThrow(query, "cityName");
            int areaCodeIndex = CursorUtil.getColumnIndexOrThrow(query, "areaCode");
            int areaNameIndex = CursorUtil.getColumnIndexOrThrow(query, "areaName");
            int streetCodeIndex = CursorUtil.getColumnIndexOrThrow(query, "streetCode");
            int streetNameIndex = CursorUtil.getColumnIndexOrThrow(query, "streetName");
            int detailedAddressIndex = CursorUtil.getColumnIndexOrThrow(query, "detailedAddress");
            // The ten first_ columns from here on feed the FirstLevelShop constructor in this
            // exact order.
            int shopNameIndex = CursorUtil.getColumnIndexOrThrow(query, "first_shopName");
            int shopCoverUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "first_shopCoverUrl");
            int contactTelephoneIndex = CursorUtil.getColumnIndexOrThrow(query, "first_contactTelephone");
            int shopProvinceIndex = CursorUtil.getColumnIndexOrThrow(query, "first_province");
            int shopCityIndex = CursorUtil.getColumnIndexOrThrow(query, "first_city");
            int shopDistrictIndex = CursorUtil.getColumnIndexOrThrow(query, "first_district");
            int shopStreetIndex = CursorUtil.getColumnIndexOrThrow(query, "first_street");
            int shopAddressIndex = CursorUtil.getColumnIndexOrThrow(query, "first_address");
            int contactNameIndex = CursorUtil.getColumnIndexOrThrow(query, "first_contactName");
            int shopMerchantNoIndex = CursorUtil.getColumnIndexOrThrow(query, "first_merchantNo");
            // Only the first row is mapped. If even one shop column is set, say first_shopName, a
            // FirstLevelShop is still built, and its other nine fields come back null.
            if (query.moveToFirst()) {
                // The embedded shop is left null when all of its columns are null.
                FirstLevelShop firstLevelShop = query.isNull(shopNameIndex) && query.isNull(shopCoverUrlIndex) && query.isNull(contactTelephoneIndex) && query.isNull(shopProvinceIndex) && query.isNull(shopCityIndex) && query.isNull(shopDistrictIndex) && query.isNull(shopStreetIndex) && query.isNull(shopAddressIndex) && query.isNull(contactNameIndex) && query.isNull(shopMerchantNoIndex) ? null : new FirstLevelShop(query.getString(shopNameIndex), query.getString(shopCoverUrlIndex), query.getString(contactTelephoneIndex), query.getString(shopProvinceIndex), query.getString(shopCityIndex), query.getString(shopDistrictIndex), query.getString(shopStreetIndex), query.getString(shopAddressIndex), query.getString(contactNameIndex), query.getString(shopMerchantNoIndex));
                // Values are passed by position, so their order must match the UserInfo
                // constructor. Integer columns such as source, terminal and authStatus are read
                // with getInt, and the rest as strings.
                result = new UserInfo(query.getInt(idIndex), query.getString(accountNoIndex), query.getString(usernameIndex), query.getString(nickNameIndex), query.getString(phoneIndex), query.getString(phonePlainTextIndex), query.getString(avatarUrlIndex), query.getInt(sourceIndex), query.getInt(terminalIndex), query.getInt(channelIndex), query.getString(gmtCreateIndex), query.getString(gmtModifiedIndex), query.getInt(enterpriseTypeIndex), query.getString(companyNameIndex), query.getInt(authStatusIndex), query.getInt(memberLevelIndex), query.getString(auditStatusIndex), query.getString(merchantNoIndex), query.getString(provinceCodeIndex), query.getString(provinceNameIndex), query.getString(cityCodeIndex), query.getString(cityNameIndex), query.getString(areaCodeIndex), query.getString(areaNameIndex), query.getString(streetCodeIndex), query.getString(streetNameIndex), query.getString(detailedAddressIndex), firstLevelShop);
            }
            return result;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
