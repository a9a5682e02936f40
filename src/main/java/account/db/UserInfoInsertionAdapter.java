/*
 * Room insertion adapter that writes a UserInfo bean into the UserInfo table and flattens its
 * nested shop object into ten first_-prefixed columns. Room calls createQuery once to compile the
 * statement, then calls bind for each entity before executing it, so the placeholder order in the
 * SQL and the indices used in bind must stay in step. Nullable text fields become SQL NULL,
 * numeric fields are bound directly, and a missing shop leaves all of its columns NULL.
 */
package account.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hikvision.data.bean.account.FirstLevelShop;
import com.hikvision.data.bean.account.UserInfo;

public class UserInfoInsertionAdapter extends EntityInsertionAdapter<UserInfo> {
  public final AccountDao2 __accountDao2;

  public UserInfoInsertionAdapter(AccountDao2 accountDao2, RoomDatabase db) {
    super(db);
    this.__accountDao2 = accountDao2;
  }

  @Override
  public String createQuery() {
    // There are thirty-seven placeholders: 27 for the user's own fields (indices 1 to 27) and 10
    // for the shop (28 to 37). Adding a column means changing this list, the placeholder count and
    // bind together. OR REPLACE makes a row that clashes on a unique or primary key overwrite the
    // stored row instead of failing.
    return "INSERT OR REPLACE INTO `UserInfo` (`id`,`accountNo`,`username`,`nickName`,`phone`,`phonePlainText`,`avatarUrl`,`source`,`terminal`,`channel`,`gmtCreate`,`gmtModified`,`enterpriseType`,`companyName`,`authStatus`,`memberLevel`,`auditStatus`,`merchantNo`,`provinceCode`,`provinceName`,`cityCode`,`cityName`,`areaCode`,`areaName`,`streetCode`,`streetName`,`detailedAddress`,`first_shopName`,`first_shopCoverUrl`,`first_contactTelephone`,`first_province`,`first_city`,`first_district`,`first_street`,`first_address`,`first_contactName`,`first_merchantNo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, UserInfo value) {
    // SQLite parameter indices start at 1, so index n here matches the nth column named in
    // createQuery.
    stmt.bindLong(1, value.getId());
    // Each nullable string is checked first because bindString does not accept null. For example,
    // a user with no nickname gets bindNull(4).
    if (value.getAccountNo() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getAccountNo());
    }
    if (value.getUsername() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getUsername());
    }
    if (value.getNickName() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getNickName());
    }
    if (value.getPhone() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getPhone());
    }
    if (value.getPhonePlainText() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getPhonePlainText());
    }
    if (value.getAvatarUrl() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getAvatarUrl());
    }
    // source, terminal and channel are bound with bindLong and have no null check, so their
    // getters must always yield a number.
    stmt.bindLong(8, value.getSource());
    stmt.bindLong(9, value.getTerminal());
    stmt.bindLong(10, value.getChannel());
    if (value.getGmtCreate() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getGmtCreate());
    }
    if (value.getGmtModified() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getGmtModified());
    }
    // enterpriseType, authStatus and memberLevel follow the same numeric rule and sit between text
    // columns to match the column order.
    stmt.bindLong(13, value.getEnterpriseType());
    if (value.getCompanyName() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getCompanyName());
    }
    stmt.bindLong(15, value.getAuthStatus());
    stmt.bindLong(16, value.getMemberLevel());
    // auditStatus is bound as text, unlike the numeric authStatus just before it.
    if (value.getAuditStatus() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getAuditStatus());
    }
    if (value.getMerchantNo() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.getMerchantNo());
    }
    if (value.getProvinceCode() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.getProvinceCode());
    }
    if (value.getProvinceName() == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindString(20, value.getProvinceName());
    }
    if (value.getCityCode() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.getCityCode());
    }
    if (value.getCityName() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getCityName());
    }
    if (value.getAreaCode() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, value.getAreaCode());
    }
    if (value.getAreaName() == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindString(24, value.getAreaName());
    }
    if (value.getStreetCode() == null) {
      stmt.bindNull(25);
    } else {
      stmt.bindString(25, value.getStreetCode());
    }
    if (value.getStreetName() == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindString(26, value.getStreetName());
    }
    if (value.getDetailedAddress() == null) {
      stmt.bindNull(27);
    } else {
      stmt.bindString(27, value.getDetailedAddress());
    }
    // The shop is read once into a local, so the null check and the ten reads below all use the
    // same object.
    final FirstLevelShop _tmpFirstLevelShop = value.getFirstLevelShop();
    // Even when a shop is present, each of its fields is null-checked on its own, so a shop that
    // has only a name stores NULL in indices 29 to 37.
    if (_tmpFirstLevelShop != null) {
      if (_tmpFirstLevelShop.getShopName() == null) {
        stmt.bindNull(28);
      } else {
        stmt.bindString(28, _tmpFirstLevelShop.getShopName());
      }
      if (_tmpFirstLevelShop.getShopCoverUrl() == null) {
        stmt.bindNull(29);
      } else {
        stmt.bindString(29, _tmpFirstLevelShop.getShopCoverUrl());
      }
      if (_tmpFirstLevelShop.getContactTelephone() == null) {
        stmt.bindNull(30);
      } else {
        stmt.bindString(30, _tmpFirstLevelShop.getContactTelephone());
      }
      if (_tmpFirstLevelShop.getProvince() == null) {
        stmt.bindNull(31);
      } else {
        stmt.bindString(31, _tmpFirstLevelShop.getProvince());
      }
      if (_tmpFirstLevelShop.getCity() == null) {
        stmt.bindNull(32);
      } else {
        stmt.bindString(32, _tmpFirstLevelShop.getCity());
      }
      if (_tmpFirstLevelShop.getDistrict() == null) {
        stmt.bindNull(33);
      } else {
        stmt.bindString(33, _tmpFirstLevelShop.getDistrict());
      }
      if (_tmpFirstLevelShop.getStreet() == null) {
        stmt.bindNull(34);
      } else {
        stmt.bindString(34, _tmpFirstLevelShop.getStreet());
      }
      if (_tmpFirstLevelShop.getAddress() == null) {
        stmt.bindNull(35);
      } else {
        stmt.bindString(35, _tmpFirstLevelShop.getAddress());
      }
      if (_tmpFirstLevelShop.getContactName() == null) {
        stmt.bindNull(36);
      } else {
        stmt.bindString(36, _tmpFirstLevelShop.getContactName());
      }
      // The shop's merchant number goes to first_merchantNo at index 37, separate from the user's
      // own merchantNo at index 18.
      if (_tmpFirstLevelShop.getMerchantNo() == null) {
        stmt.bindNull(37);
      } else {
        stmt.bindString(37, _tmpFirstLevelShop.getMerchantNo());
      }
    } else {
      // With no shop, all ten placeholders from 28 to 37 are bound NULL explicitly, so every
      // parameter of the statement has a value on each insert.
      stmt.bindNull(28);
      stmt.bindNull(29);
      stmt.bindNull(30);
      stmt.bindNull(31);
      stmt.bindNull(32);
      stmt.bindNull(33);
      stmt.bindNull(34);
      stmt.bindNull(35);
      stmt.bindNull(36);
      stmt.bindNull(37);
    }
  }
}
