package account.db;

import b.v.D;

/**
 * Deletes every PostCategoryBean row owned by a user; the single argument at position 1 is the
 * userId.
 */
public class PostCategoryDeleteQuery extends D {
    public final LiveRoomDecryptHistoryDaoImpl dao;

    public PostCategoryDeleteQuery(LiveRoomDecryptHistoryDaoImpl dao, b.v.t_2 database) {
        super(database);
        this.dao= dao;
    }

    @Override
    public String d() {
        return "DELETE FROM PostCategoryBean WHERE userId=?";
    }
}
