/*
 * Supplies the reusable SQL that deletes rows matching one skuID and one userType. Callers bind
 * sku at index 1 and userType at index 2.
 */
package account.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class ContrastProductDeleteBySkuAndUserStatement extends SharedSQLiteStatement {
    public final ContrastProductDao2 contrastDao;

    public ContrastProductDeleteBySkuAndUserStatement(ContrastProductDao2 dao, RoomDatabase database) {
        super(database);
        this.contrastDao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM ContrastProductBean WHERE skuID = ? AND userType = ?";
    }
}
