/*
 * Maps a MyServiceAppBean onto an INSERT OR REPLACE into MyServiceAppBean. bind fills the ten
 * placeholders in the column order given by createQuery, and a row that conflicts on a key
 * replaces the stored one.
 */
package account.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hikvision.data.bean.service.MyServiceAppBean;

public class MyServiceAppInsertAdapter extends EntityInsertionAdapter<MyServiceAppBean> {
    public final RecentlyServiceAppDaoImpl serviceDao;

    public MyServiceAppInsertAdapter(RecentlyServiceAppDaoImpl dao, RoomDatabase database) {
        super(database);
        this.serviceDao = dao;
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) writes NULL when uid is 0. If uid is the table's INTEGER PRIMARY KEY,
        // SQLite then assigns a new rowid, so a bean with uid 0 gets a fresh key, while a nonzero
        // uid such as 7 replaces row 7.
        return "INSERT OR REPLACE INTO `MyServiceAppBean` (`uid`,`id`,`name`,`mark`,`iconBig`,`iconSmall`,`needLogin`,`linkUrl`,`actionType`,`recommend`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, MyServiceAppBean value) {
        // The raw uid is bound here, and the SQL turns 0 into NULL.
        statement.bindLong(1, value.getUid());
        statement.bindLong(2, value.getId());
        if (value.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getName());
        }
        if (value.getMark() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getMark());
        }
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
        // needLogin, actionType and recommend are numbers bound as longs, so they never bind NULL.
        // In this statement actionType is at index 9, not index 4 as in
        // RecentlyServiceAppInsertAdapter.
        statement.bindLong(7, value.getNeedLogin());
        if (value.getLinkUrl() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.getLinkUrl());
        }
        statement.bindLong(9, value.getActionType());
        statement.bindLong(10, value.getRecommend());
    }
}
