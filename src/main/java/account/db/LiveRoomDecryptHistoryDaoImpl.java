package account.db;

import android.database.Cursor;

import b.v.D;

import com.hikvision.data.bean.ugc.LiveRoomDecryptHistory;
import com.hikvision.data.bean.ugc.PostCategoryBean;

/**
 * DAO for LiveRoomDecryptHistory; it also holds PostCategoryBean adapters that no method shown
 * here calls.
 */
@SuppressWarnings("unchecked")
public final class LiveRoomDecryptHistoryDaoImpl implements LiveRoomDecryptHistoryDao {
    public final b.v.t_2 database;

    public final b.v.c_2<PostCategoryBean> postCategoryInsertionAdapter;

    public final b.v.c_2<LiveRoomDecryptHistory> liveRoomDecryptHistoryInsertionAdapter;


    public final D deleteByUserIdQuery;

    public LiveRoomDecryptHistoryDaoImpl(b.v.t_2 database) {
        this.database= database;
        this.postCategoryInsertionAdapter = new PostCategoryInsertionAdapter(this, database);
        this.liveRoomDecryptHistoryInsertionAdapter = new LiveRoomDecryptHistoryInsertionAdapter(this, database);
        this.deleteByUserIdQuery= new PostCategoryDeleteQuery(this, database);
    }

    @Override
    public void insert(final LiveRoomDecryptHistory infos) {
        // The check call precedes the transaction, and the single insert is committed only if the
        // adapter returns normally.
        this.database.b();
        this.database.c();
        try {
            this.liveRoomDecryptHistoryInsertionAdapter.a(infos);
            this.database.n();
        } finally {
            this.database.e();
        }
    }

    @Override
    public int countByLiveAndUser(long liveId, long userId) {
        final String _sql = "SELECT COUNT(*) FROM LiveRoomDecryptHistory WHERE liveId =? and userId =?";
        final b.v.w_2 _statement = b.v.w_2.a(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, liveId);
        _argIndex = _argIndex + 1;
        _statement.bindLong(_argIndex, userId);
        this.database.b();
        final Cursor _cursor = b.v.b.c_2.a(this.database, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always yields one row, and the fallback to 0 only matters if the cursor
            // unexpectedly comes back empty.
            if (_cursor.moveToFirst()) {
                _result= _cursor.getInt(0);
            } else {
                _result= 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.c();
        }
    }
}
