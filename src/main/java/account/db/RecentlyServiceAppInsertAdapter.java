/*
 * Maps a RecentlyServiceAppBean onto an INSERT OR REPLACE with eleven placeholders. bind fills
 * them in the column order listed by createQuery, and a row that conflicts on a key replaces the
 * stored one.
 */
package account.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hikvision.data.bean.service.RecentlyServiceAppBean;

public class RecentlyServiceAppInsertAdapter extends EntityInsertionAdapter<RecentlyServiceAppBean> {
    public final RecentlyServiceAppDaoImpl serviceDao;

    public RecentlyServiceAppInsertAdapter(RecentlyServiceAppDaoImpl dao, RoomDatabase database) {
        super(database);
        this.serviceDao = dao;
    }

    @Override
    public String createQuery() {
        // As in the MyServiceAppBean adapter, nullif turns a uid of 0 into NULL. If uid is the
        // INTEGER PRIMARY KEY, SQLite then assigns a new rowid, while a nonzero uid replaces the
        // row with that key.
        return "INSERT OR REPLACE INTO `RecentlyServiceAppBean` (`uid`,`id`,`name`,`actionType`,`iconBig`,`iconSmall`,`needLogin`,`linkUrl`,`updateTime`,`mark`,`recommend`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, RecentlyServiceAppBean value) {
        statement.bindLong(1, value.getUid());
        statement.bindLong(2, value.getId());
        if (value.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getName());
        }
        // actionType sits at index 4 in this column list, unlike the MyServiceAppBean statement,
        // so these indexes must follow this list and not the other adapter's.
        statement.bindLong(4, value.getActionType());
        if (value.getIconBig() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getIconBig());
        }
        if (value.getIconSmall() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getIconSmall());
        }
        statement.bindLong(7, value.getNeedLogin());
        if (value.getLinkUrl() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.getLinkUrl());
        }
        // updateTime is a number bound as a long, so it is never stored as NULL.
        statement.bindLong(9, value.getUpdateTime());
        if (value.getMark() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value.getMark());
        }
        // recommend is the last placeholder, index 11. Adding a column means extending both the
        // column list and these indexes together.
        statement.bindLong(11, value.getRecommend());
    }
}
