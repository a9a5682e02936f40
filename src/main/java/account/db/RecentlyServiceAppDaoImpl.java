/*
 * Implements data access for the RecentlyServiceAppBean table: batch insert in one transaction,
 * listing all rows by newest updateTime, and listing rows whose name matches exactly. The
 * constructor creates four helpers that share one RoomDatabase: two insertion adapters, a deletion
 * adapter and a reusable delete-all statement. Both queries map rows the same way. They resolve
 * each column index by name once, then copy every cursor row into a new bean through its setters,
 * so the two mapping blocks must change together.
 */
package account.db;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;

import com.hikvision.data.bean.service.MyServiceAppBean;
import com.hikvision.data.bean.service.RecentlyServiceAppBean;

import java.util.ArrayList;
import java.util.List;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;

@SuppressWarnings("unchecked")
public final class RecentlyServiceAppDaoImpl implements RecentlyServiceAppDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<MyServiceAppBean> __insertionAdapterOfMyServiceAppBean;

  public final EntityInsertionAdapter<RecentlyServiceAppBean> __insertionAdapterOfRecentlyServiceAppBean;

  public final EntityDeletionOrUpdateAdapter<RecentlyServiceAppBean> __deletionAdapterOfRecentlyServiceAppBean;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RecentlyServiceAppDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyServiceAppBean = new MyServiceAppInsertAdapter(this, __db);
    this.__insertionAdapterOfRecentlyServiceAppBean = new RecentlyServiceAppInsertAdapter(this, __db);
    this.__deletionAdapterOfRecentlyServiceAppBean = new RecentlyServiceAppDeleteAdapter(this, __db);
    // __preparedStmtOfDeleteAll is built from MyServiceAppDeleteAllStatement, so its SQL is whatever
    // that class returns, not necessarily a statement on RecentlyServiceAppBean.
    this.__preparedStmtOfDeleteAll = new MyServiceAppDeleteAllStatement(this, __db);
  }

  @Override
  public void insert(final RecentlyServiceAppBean... infos) {
    // Room's guard against running this blocking call while a suspending transaction is active on
    // this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole varargs array is written in one transaction. If any element fails,
      // endTransaction runs without success and none of the batch is kept. An empty array inserts
      // nothing and commits an empty transaction.
      __insertionAdapterOfRecentlyServiceAppBean.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecentlyServiceAppBean> listAll() {
    // DESC puts the most recently updated rows first. Rows with equal updateTime have no
    // guaranteed order.
    final String _sql = "SELECT * FROM RecentlyServiceAppBean ORDER BY updateTime DESC";
    // The query has no placeholders, so it takes zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is missing from the result, so a table without
      // one of these eleven columns fails before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfIconBig = CursorUtil.getColumnIndexOrThrow(_cursor, "iconBig");
      final int _cursorIndexOfIconSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "iconSmall");
      final int _cursorIndexOfNeedLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "needLogin");
      final int _cursorIndexOfLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkUrl");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
      final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
      // The list is presized to the cursor's row count, so it does not need to grow while rows are
      // added.
      final List<RecentlyServiceAppBean> _result = new ArrayList<RecentlyServiceAppBean>(_cursor.getCount());
      // The cursor starts before the first row. On an empty result the loop never runs, and the
      // method returns an empty list, not null.
      while(_cursor.moveToNext()) {
        final RecentlyServiceAppBean _item;
        _item = new RecentlyServiceAppBean();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setActionType(_cursor.getInt(_cursorIndexOfActionType));
        _item.setIconBig(_cursor.getString(_cursorIndexOfIconBig));
        _item.setIconSmall(_cursor.getString(_cursorIndexOfIconSmall));
        _item.setNeedLogin(_cursor.getInt(_cursorIndexOfNeedLogin));
        _item.setLinkUrl(_cursor.getString(_cursorIndexOfLinkUrl));
        // updateTime is read as a long, the same column the ORDER BY sorts on.
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setMark(_cursor.getString(_cursorIndexOfMark));
        _item.setRecommend(_cursor.getInt(_cursorIndexOfRecommend));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released; the statement must not be
      // used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecentlyServiceAppBean> listByName(final String name) {
    // Only rows whose name equals the argument are returned; partial matches are not.
    final String _sql = "SELECT * FROM RecentlyServiceAppBean WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL. Since name = NULL is never true in SQL, a null argument returns an
    // empty list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This is the same eleven-column mapping as listAll; if the bean gains a column, both blocks
      // need the new getter index and setter.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfIconBig = CursorUtil.getColumnIndexOrThrow(_cursor, "iconBig");
      final int _cursorIndexOfIconSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "iconSmall");
      final int _cursorIndexOfNeedLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "needLogin");
      final int _cursorIndexOfLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkUrl");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
      final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
      final List<RecentlyServiceAppBean> _result = new ArrayList<RecentlyServiceAppBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentlyServiceAppBean _item;
        _item = new RecentlyServiceAppBean();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setActionType(_cursor.getInt(_cursorIndexOfActionType));
        _item.setIconBig(_cursor.getString(_cursorIndexOfIconBig));
        _item.setIconSmall(_cursor.getString(_cursorIndexOfIconSmall));
        _item.setNeedLogin(_cursor.getInt(_cursorIndexOfNeedLogin));
        _item.setLinkUrl(_cursor.getString(_cursorIndexOfLinkUrl));
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setMark(_cursor.getString(_cursorIndexOfMark));
        _item.setRecommend(_cursor.getInt(_cursorIndexOfRecommend));
        _result.add(_item);
      }
      // If no row has that name, the loop is skipped and an empty list is returned.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
