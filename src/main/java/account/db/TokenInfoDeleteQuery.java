/*
 * Deletes every row of the TokenInfo table; Room compiles this statement once and reuses it on
 * each execution.
 */
package account.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class TokenInfoDeleteQuery extends SharedSQLiteStatement {
  public final AccountDao2 __accountDao2;

  public TokenInfoDeleteQuery(AccountDao2 accountDao2, RoomDatabase db) {
    super(db);
    this.__accountDao2 = accountDao2;
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM TokenInfo";
    return _query;
  }
}
