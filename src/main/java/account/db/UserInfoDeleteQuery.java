/*
 * Deletes every row of the UserInfo table; Room compiles this statement once and reuses it on each
 * execution.
 */
package account.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class UserInfoDeleteQuery extends SharedSQLiteStatement {
  public final AccountDao2 __accountDao2;

  public UserInfoDeleteQuery(AccountDao2 accountDao2, RoomDatabase db) {
    super(db);
    this.__accountDao2 = accountDao2;
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM UserInfo";
    return _query;
  }
}
