/*
 * Stores ContrastProductBean rows, addressed by skuID and userType, in a Room table. Writes go
 * through a reused insert adapter or one of two shared delete statements, each inside a
 * transaction that commits only after setTransactionSuccessful. Reads bind their arguments to a
 * pooled query, map the cursor rows into beans, and release the query in a finally block.
 * countByUserType instead gives its bound query to ContrastProductCountCallable, which backs a
 * LiveData that reruns when the table changes. A null userType is bound as SQL NULL, and `userType
 * = NULL` is never true, so such calls match no rows.
 */
package account.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hikvision.data.bean.product.ContrastProductBean;

import java.util.ArrayList;
import java.util.List;

public final class ContrastProductDao2 implements ContrastProductDao {
    public final RoomDatabase database;
    /**
     * These statements are built once, and acquire/release lets repeated deletes reuse the same
     * compiled statement.
     */
    public final SharedSQLiteStatement deleteByUserTypeStatement;
    public final SharedSQLiteStatement deleteBySkuAndUserStatement;
    public final EntityInsertionAdapter<ContrastProductBean> insertAdapter;

    public ContrastProductDao2(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ContrastProductInsertAdapter(this, database);
        this.deleteByUserTypeStatement = new ContrastProductDeleteByUserTypeStatement(this, database);
        this.deleteBySkuAndUserStatement = new ContrastProductDeleteBySkuAndUserStatement(this, database);
    }

    // Gives the count callable access to this DAO's database.
    public static RoomDatabase getDatabase(ContrastProductDao2 dao) {
        return dao.database;
    }

    @Override
    public void insert(ContrastProductBean bean) {
        // The adapter's SQL is INSERT OR REPLACE, so a bean that conflicts with a stored row on a
        // unique or primary key replaces that row.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(bean);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByUserType(String userType) {
        this.database.assertNotSuspendingTransaction();
        // The argument is bound to the acquired statement before the transaction begins. Index 1
        // is the only placeholder in ContrastProductDeleteByUserTypeStatement.
        SupportSQLiteStatement acquire = this.deleteByUserTypeStatement.acquire();
        if (userType == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, userType);
        }
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement goes back for reuse after the transaction ends, whether the delete
            // succeeded or threw.
            this.deleteByUserTypeStatement.release(acquire);
        }
    }

    @Override
    public List<ContrastProductBean> listByUserType(String userType) {
        // The 1 is the placeholder count and has to match the number of ? marks in the SQL.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ContrastProductBean WHERE userType =?", 1);
        if (userType == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, userType);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int skuIdIndex = CursorUtil.getColumnIndexOrThrow(query, "skuID");
            int proNameIndex = CursorUtil.getColumnIndexOrThrow(query, "proName");
            int proTitleIndex = CursorUtil.getColumnIndexOrThrow(query, "proTitle");
            int proSubTitleIndex = CursorUtil.getColumnIndexOrThrow(query, "proSubTitle");
            int parentIdIndex = CursorUtil.getColumnIndexOrThrow(query, "parentId");
            int selectIndex = CursorUtil.getColumnIndexOrThrow(query, "select");
            int proIconIndex = CursorUtil.getColumnIndexOrThrow(query, "proIcon");
            int proPriceIndex = CursorUtil.getColumnIndexOrThrow(query, "proPrice");
            int userTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "userType");
            // The list is presized to the row count. An unmatched userType yields an empty list,
            // never null.
            ArrayList<ContrastProductBean> arr = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                long skuId = query.getLong(skuIdIndex);
                String proName = query.getString(proNameIndex);
                String proTitle = query.getString(proTitleIndex);
                String proSubTitle = query.getString(proSubTitleIndex);
                String parentId = query.getString(parentIdIndex);
                boolean selected;
                // SQLite stores select as an integer. A value of 0 reads as false, and 1 or any
                // other value, such as 2, reads as true.
                if (query.getInt(selectIndex) != 0) {
                    selected = true;
                } else {
                    selected = false;
                }
                String proIcon = query.getString(proIconIndex);
                String proPrice = query.getString(proPriceIndex);
                String rowUserType = query.getString(userTypeIndex);
                ContrastProductBean contrastProductBean = new ContrastProductBean(skuId, proName, proTitle, proSubTitle, parentId, selected, proIcon, proPrice, rowUserType);
                arr.add(contrastProductBean);
            }
            return arr;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public ContrastProductBean findBySkuAndUserType(long sku, String userType) {
        ContrastProductBean contrastProductBean;
        // This query has two placeholders: index 1 takes skuID and index 2 takes userType.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ContrastProductBean WHERE skuID = ? AND userType = ?", 2);
        acquire.bindLong(1, sku);
        if (userType == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, userType);
        }
        this.database.assertNotSuspendingTransaction();
        contrastProductBean = null;
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int skuIdIndex = CursorUtil.getColumnIndexOrThrow(query, "skuID");
            int proNameIndex = CursorUtil.getColumnIndexOrThrow(query, "proName");
            int proTitleIndex = CursorUtil.getColumnIndexOrThrow(query, "proTitle");
            int proSubTitleIndex = CursorUtil.getColumnIndexOrThrow(query, "proSubTitle");
            int parentIdIndex = CursorUtil.getColumnIndexOrThrow(query, "parentId");
            int selectIndex = CursorUtil.getColumnIndexOrThrow(query, "select");
            int proIconIndex = CursorUtil.getColumnIndexOrThrow(query, "proIcon");
            int proPriceIndex = CursorUtil.getColumnIndexOrThrow(query, "proPrice");
            int userTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "userType");
            // Only the first matching row is mapped. With no match, the method returns null.
            if (query.moveToFirst()) {
                long skuId = query.getLong(skuIdIndex);
                String proName = query.getString(proNameIndex);
                String proTitle = query.getString(proTitleIndex);
                String proSubTitle = query.getString(proSubTitleIndex);
                String parentId = query.getString(parentIdIndex);
                boolean selected = false;
                if (query.getInt(selectIndex) != 0) {
                    selected = true;
                }
                String proIcon = query.getString(proIconIndex);
                String proPrice = query.getString(proPriceIndex);
                String rowUserType = query.getString(userTypeIndex);
                contrastProductBean = new ContrastProductBean(skuId, proName, proTitle, proSubTitle, parentId, selected, proIcon, proPrice, rowUserType);
            }
            return contrastProductBean;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public void deleteBySkuAndUserType(long sku, String userType) {
        this.database.assertNotSuspendingTransaction();
        // The bind indexes follow the ? order in ContrastProductDeleteBySkuAndUserStatement: 1 is
        // sku and 2 is userType.
        SupportSQLiteStatement acquire = this.deleteBySkuAndUserStatement.acquire();
        acquire.bindLong(1, sku);
        if (userType == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, userType);
        }
        this.database.beginTransaction();
        try {
            // The number of deleted rows is not returned, so deleting a pair that is not stored
            // completes silently.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteBySkuAndUserStatement.release(acquire);
        }
    }

    @Override
    public LiveData<Integer> countByUserType(String userType) {
        // The query is not released here, because from this point ContrastProductCountCallable
        // owns it and reuses it.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ContrastProductBean WHERE userType = ?", 1);
        if (userType == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, userType);
        }
        // The false flag means the callable does not run inside a transaction. The table name
        // tells the invalidation tracker which changes trigger a recount. For example, an insert
        // for any userType reruns the count while the LiveData is observed.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"ContrastProductBean"}, false, new ContrastProductCountCallable(this, acquire));
    }
}
