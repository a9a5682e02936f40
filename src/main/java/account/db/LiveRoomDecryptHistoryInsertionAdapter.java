package account.db;

import com.hikvision.data.bean.ugc.LiveRoomDecryptHistory;

/**
 * Writes one decrypt-history record per liveId and userId; REPLACE makes repeated inserts of the
 * same key harmless.
 */
public class LiveRoomDecryptHistoryInsertionAdapter extends b.v.c_2<LiveRoomDecryptHistory> {
    public final LiveRoomDecryptHistoryDaoImpl dao;

    public LiveRoomDecryptHistoryInsertionAdapter(LiveRoomDecryptHistoryDaoImpl dao, b.v.t_2 database) {
        super(database);
        this.dao= dao;
    }

    @Override
    public String d() {
        return "INSERT OR REPLACE INTO `LiveRoomDecryptHistory` (`liveId`,`userId`) VALUES (?,?)";
    }

    @Override
    public void a(b.y.a.f_2 stmt, LiveRoomDecryptHistory value) {
        // Both values bind as longs and neither can be null, so every row gets both columns set.
        stmt.bindLong(1, value.getLiveId());
        stmt.bindLong(2, value.getUserId());
    }
}
