/*
 * Supplies the reusable statement that empties the MyServiceAppBean table. It binds no arguments
 * and removes every row.
 */
package account.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class MyServiceAppDeleteAllStatement extends SharedSQLiteStatement {
    public final RecentlyServiceAppDaoImpl serviceDao;

    public MyServiceAppDeleteAllStatement(RecentlyServiceAppDaoImpl dao, RoomDatabase database) {
        super(database);
        this.serviceDao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM MyServiceAppBean";
    }
}
