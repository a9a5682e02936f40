/*
 * Room insertion adapter that stores a UserStatusInfo as an id and a numeric status, replacing any
 * conflicting row.
 */
package account.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hikvision.data.bean.account.UserStatusInfo;

public class UserStatusInsertionAdapter extends EntityInsertionAdapter<UserStatusInfo> {
  public final AccountDao2 __accountDao2;

  public UserStatusInsertionAdapter(AccountDao2 accountDao2, RoomDatabase db) {
    super(db);
    this.__accountDao2 = accountDao2;
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `UserStatusInfo` (`id`,`userStatus`) VALUES (?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, UserStatusInfo value) {
    stmt.bindLong(1, value.getId());
    // The status is bound with bindLong and has no null branch, so its getter must always yield a
    // number.
    stmt.bindLong(2, value.getUserStatus());
  }
}
