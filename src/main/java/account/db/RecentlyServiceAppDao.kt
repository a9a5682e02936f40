/*
 * Stores service app entries. insert takes any number of beans in one call, listAll returns the
 * newest updateTime first, and listByName matches the name exactly, returning an empty list when
 * nothing matches.
 */
package account.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.hikvision.data.bean.service.RecentlyServiceAppBean

@Dao
interface RecentlyServiceAppDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg recentlyServiceAppBeans: RecentlyServiceAppBean)

    @Query("SELECT * FROM RecentlyServiceAppBean ORDER BY updateTime DESC")
    fun listAll(): List<RecentlyServiceAppBean>

    @Query("SELECT * FROM RecentlyServiceAppBean WHERE name = :name")
    fun listByName(name: String): List<RecentlyServiceAppBean>

}
