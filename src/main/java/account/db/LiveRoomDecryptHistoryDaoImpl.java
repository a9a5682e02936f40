/*
 * Implements the data-access calls for the LiveRoomDecryptHistory table: it saves one (liveId,
 * userId) row inside a transaction and counts the rows that match a given pair. The constructor
 * builds three helpers on the same RoomDatabase: an insertion adapter for PostCategoryBean, an
 * insertion adapter for LiveRoomDecryptHistory, and a reusable delete statement. The delete
 * statement's SQL removes PostCategoryBean rows by userId.
 */
package account.db;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;

import com.hikvision.data.bean.ugc.LiveRoomDecryptHistory;
import com.hikvision.data.bean.ugc.PostCategoryBean;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;

@SuppressWarnings("unchecked")
public final class LiveRoomDecryptHistoryDaoImpl implements LiveRoomDecryptHistoryDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<PostCategoryBean> postCategoryInsertionAdapter;

    public final EntityInsertionAdapter<LiveRoomDecryptHistory> liveRoomDecryptHistoryInsertionAdapter;


    public final SharedSQLiteStatement deleteByUserIdQuery;

    public LiveRoomDecryptHistoryDaoImpl(RoomDatabase database) {
        this.database= database;
        this.postCategoryInsertionAdapter = new PostCategoryInsertionAdapter(this, database);
        this.liveRoomDecryptHistoryInsertionAdapter = new LiveRoomDecryptHistoryInsertionAdapter(this, database);
        this.deleteByUserIdQuery= new PostCategoryDeleteQuery(this, database);
    }

    @Override
    public void insert(final LiveRoomDecryptHistory infos) {
        // Room's guard against running this blocking call while a suspending transaction is active
        // on the calling thread.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter writes with INSERT OR REPLACE, so a row that clashes on a unique key
            // replaces the old row instead of failing.
            this.liveRoomDecryptHistoryInsertionAdapter.insert(infos);
            // Marking success before endTransaction commits the insert. If insert throws,
            // endTransaction in the finally block rolls it back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int countByLiveAndUser(long liveId, long userId) {
        final String _sql = "SELECT COUNT(*) FROM LiveRoomDecryptHistory WHERE liveId =? and userId =?";
        // The statement is pooled and takes two bind arguments, so it must be released in the
        // finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, liveId);
        _argIndex = _argIndex + 1;
        _statement.bindLong(_argIndex, userId);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always yields one row, so the else branch only covers a cursor with no rows
            // and treats it as 0.
            if (_cursor.moveToFirst()) {
                _result= _cursor.getInt(0);
            } else {
                _result= 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
