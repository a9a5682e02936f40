/*
 * Supplies the reusable SQL that removes every ContrastProductBean row of one userType. The caller
 * binds that userType at index 1, and a NULL binding deletes nothing.
 */
package account.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class ContrastProductDeleteByUserTypeStatement extends SharedSQLiteStatement {
    public final ContrastProductDao2 contrastDao;

    public ContrastProductDeleteByUserTypeStatement(ContrastProductDao2 dao, RoomDatabase database) {
        super(database);
        this.contrastDao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM ContrastProductBean WHERE userType =?";
    }
}
