/*
 * Recomputes a count from a bound Room query and returns its first column as an Integer. It serves
 * as the data source for a LiveData. The callable keeps the query for repeated calls and gives it
 * back to Room's pool only on finalize.
 */
package account.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class ContrastProductCountCallable implements Callable<Integer> {
    public final ContrastProductDao2 contrastDao;
    public final RoomSQLiteQuery statement;

    public ContrastProductCountCallable(ContrastProductDao2 dao, RoomSQLiteQuery query) {
        this.contrastDao = dao;
        this.statement = query;
    }

    /**
     * The same query object runs on every recompute, so it can only be released once this callable
     * is no longer reachable.
     */
    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public Integer call() throws Exception {
        RoomDatabase database = ContrastProductDao2.getDatabase(this.contrastDao);
        Cursor c = DBUtil.query(database, this.statement, false, null);
        try {
            Integer num = null;
            // The result is null when there is no row or the first column is NULL. A COUNT(*)
            // query always yields one non-null row, for example 3 when three rows match.
            if (c.moveToFirst()) {
                if (!c.isNull(0)) {
                    num = Integer.valueOf(c.getInt(0));
                }
            }
            return num;
        } finally {
            // Only the cursor is closed here, because the statement stays bound for the next call.
            c.close();
        }
    }
}
