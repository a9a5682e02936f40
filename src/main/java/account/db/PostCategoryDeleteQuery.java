/*
 * Holds a reusable Room statement that deletes every PostCategoryBean row for one userId, which is
 * bound at index 1 before it runs.
 */
package account.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public class PostCategoryDeleteQuery extends SharedSQLiteStatement {
    public final LiveRoomDecryptHistoryDaoImpl dao;

    public PostCategoryDeleteQuery(LiveRoomDecryptHistoryDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao= dao;
    }

    @Override
    public String createQuery() {
        // If the bound value is NULL, no rows match, because userId=NULL is never true in SQL.
        return "DELETE FROM PostCategoryBean WHERE userId=?";
    }
}
