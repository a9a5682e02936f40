/*
 * Supplies the SQL and bindings that Room's EntityInsertionAdapter uses to write a
 * PostCategoryBean into eight columns with INSERT OR REPLACE. Each nullable value is checked
 * before binding, so an unset field stores NULL instead of failing on unboxing.
 */
package account.db;

import com.hikvision.data.bean.ugc.PostCategoryBean;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

public class PostCategoryInsertionAdapter extends EntityInsertionAdapter<PostCategoryBean> {
    public final LiveRoomDecryptHistoryDaoImpl dao;

    public PostCategoryInsertionAdapter(LiveRoomDecryptHistoryDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao= dao;
    }

    @Override
    public String createQuery() {
        // OR REPLACE makes a bean that violates a uniqueness constraint overwrite the existing
        // row; the eight columns here fix the order bind must follow.
        return "INSERT OR REPLACE INTO `PostCategoryBean` (`id`,`hot`,`name`,`parentCategoryId`,`parentCategoryName`,`createTime`,`order1`,`userId`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * Bind positions 1 to 8 must match the column order in createQuery(); boxed fields bind NULL when unset,
     * while id and order1 are read as primitives and always bind a number.
     */
    @Override
    public void bind(SupportSQLiteStatement stmt, PostCategoryBean value) {
        stmt.bindLong(1, value.getId());
        // The null check comes before unboxing. For example, hot = 5 binds 5, while hot = null
        // binds NULL instead of throwing NullPointerException.
        if (value.getHot() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindLong(2, value.getHot());
        }
        if (value.getName() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getName());
        }
        if (value.getParentCategoryId() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindLong(4, value.getParentCategoryId());
        }
        if (value.getParentCategoryName() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getParentCategoryName());
        }
        if (value.getCreateTime() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindLong(6, value.getCreateTime());
        }
        // order1 has no null check, so it is written as a number even when it was never set.
        stmt.bindLong(7, value.getOrder1());
        if (value.getUserId() == null) {
            stmt.bindNull(8);
        } else {
            // userId is bound as text. It is the same column PostCategoryDeleteQuery filters on
            // when it removes a user's categories.
            stmt.bindString(8, value.getUserId());
        }
    }
}
