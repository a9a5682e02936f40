/*
 * Deletes one RecentlyServiceAppBean row by its uid. Room calls bind once for each bean passed to
 * a delete, and only uid is read, so the bean's other fields do not need to match the stored row.
 */
package account.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hikvision.data.bean.service.RecentlyServiceAppBean;

public class RecentlyServiceAppDeleteAdapter extends EntityDeletionOrUpdateAdapter<RecentlyServiceAppBean> {
    public final RecentlyServiceAppDaoImpl serviceDao;

    public RecentlyServiceAppDeleteAdapter(RecentlyServiceAppDaoImpl dao, RoomDatabase database) {
        super(database);
        this.serviceDao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `RecentlyServiceAppBean` WHERE `uid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, RecentlyServiceAppBean value) {
        statement.bindLong(1, value.getUid());
    }
}
