/*
 * Room insertion adapter that writes a TokenInfo bean into the TokenInfo table. Room calls
 * createQuery to compile the statement and then bind for each entity before running the insert, so
 * the placeholder order here and the indices in bind must stay in step.
 */
package account.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hikvision.data.bean.account.TokenInfo;

public class TokenInfoInsertionAdapter extends EntityInsertionAdapter<TokenInfo> {
  public final AccountDao2 __accountDao2;

  public TokenInfoInsertionAdapter(AccountDao2 accountDao2, RoomDatabase db) {
    super(db);
    this.__accountDao2 = accountDao2;
  }

  @Override
  public String createQuery() {
    // OR REPLACE makes a row that clashes on a unique or primary key overwrite the stored row
    // instead of failing.
    return "INSERT OR REPLACE INTO `TokenInfo` (`id`,`access_token`,`expires_in`,`refresh_token`,`scope`,`token_type`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, TokenInfo value) {
    // Parameter indices start at 1. Each nullable string is checked first because bindString
    // rejects null, so a token with no scope gets bindNull(5).
    stmt.bindLong(1, value.getId());
    if (value.getAccess_token() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getAccess_token());
    }
    if (value.getExpires_in() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getExpires_in());
    }
    if (value.getRefresh_token() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getRefresh_token());
    }
    if (value.getScope() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getScope());
    }
    if (value.getToken_type() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getToken_type());
    }
  }
}
