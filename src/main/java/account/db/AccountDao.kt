/*
 * Room access to the signed-in account's token, profile and login status, each kept in its own
 * table. Inserts use REPLACE, so a row with the same primary key is overwritten. The single-row
 * queries return the first row found, or null when the table is empty.
 */
package account.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.hikvision.data.bean.account.TokenInfo
import com.hikvision.data.bean.account.UserInfo
import com.hikvision.data.bean.account.UserStatusInfo

@Dao
interface AccountDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE) // 存入数据库中用于用于定义将要将现有记录及其信息的策略
    fun insertToken(token: TokenInfo)

    @Query("SELECT * FROM TokenInfo") // SQL查询
    fun queryToken(): TokenInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserInfo(userInfo: UserInfo)

    @Query("SELECT * FROM UserInfo")
    fun queryUserInfo(): UserInfo?

    @Query("DELETE FROM TokenInfo") // SQL移除
    fun deleteToken()

    @Query("DELETE FROM UserInfo")
    fun deleteUserInfo()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserStatus(userStatusInfo: UserStatusInfo)

    @Query("SELECT * FROM UserStatusInfo")
    fun queryUserStatus(): UserStatusInfo?
}
