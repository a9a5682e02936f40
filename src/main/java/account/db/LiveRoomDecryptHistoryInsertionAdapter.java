/*
 * Supplies the SQL and bindings that Room's EntityInsertionAdapter uses to write a
 * LiveRoomDecryptHistory, using two long columns, liveId and userId, in that order.
 */
package account.db;

import com.hikvision.data.bean.ugc.LiveRoomDecryptHistory;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

public class LiveRoomDecryptHistoryInsertionAdapter extends EntityInsertionAdapter<LiveRoomDecryptHistory> {
    public final LiveRoomDecryptHistoryDaoImpl dao;

    public LiveRoomDecryptHistoryInsertionAdapter(LiveRoomDecryptHistoryDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao= dao;
    }

    @Override
    public String createQuery() {
        // OR REPLACE means re-inserting a row that conflicts on a unique key overwrites it rather
        // than throwing.
        return "INSERT OR REPLACE INTO `LiveRoomDecryptHistory` (`liveId`,`userId`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, LiveRoomDecryptHistory value) {
        // Indices 1 and 2 follow the column order in createQuery; swapping them would store liveId
        // as userId.
        stmt.bindLong(1, value.getLiveId());
        stmt.bindLong(2, value.getUserId());
    }
}
