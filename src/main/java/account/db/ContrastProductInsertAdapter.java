/*
 * Maps a ContrastProductBean onto an INSERT OR REPLACE statement, so writing a row that conflicts
 * with a stored key replaces the stored row instead of failing. Room compiles createQuery once and
 * calls bind for each inserted bean.
 */
package account.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hikvision.data.bean.product.ContrastProductBean;

public class ContrastProductInsertAdapter extends EntityInsertionAdapter<ContrastProductBean> {
    public final ContrastProductDao2 contrastDao;

    public ContrastProductInsertAdapter(ContrastProductDao2 dao, RoomDatabase database) {
        super(database);
        this.contrastDao = dao;
    }

    @Override
    public String createQuery() {
        // The column list fixes the placeholder order that bind must follow, from 1 for skuID to 9
        // for userType.
        return "INSERT OR REPLACE INTO `ContrastProductBean` (`skuID`,`proName`,`proTitle`,`proSubTitle`,`parentId`,`select`,`proIcon`,`proPrice`,`userType`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ContrastProductBean value) {
        // skuID is a primitive long and is bound directly. Each nullable string below binds NULL
        // when absent, because bindString rejects a null value.
        statement.bindLong(1, value.getSkuID());
        if (value.getProName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getProName());
        }
        if (value.getProTitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getProTitle());
        }
        if (value.getProSubTitle() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getProSubTitle());
        }
        if (value.getParentId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getParentId());
        }
        // Booleans are stored as 1 or 0. A selected bean writes 1, which listByUserType and
        // findBySkuAndUserType read back as true.
        statement.bindLong(6, value.getSelect() ? 1 : 0);
        if (value.getProIcon() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.getProIcon());
        }
        if (value.getProPrice() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.getProPrice());
        }
        if (value.getUserType() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value.getUserType());
        }
    }
}
