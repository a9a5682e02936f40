/*
 * Room access to comparison-list products, kept apart by userType so several lists can share one
 * table. A product is found by skuID plus userType. Inserting the same key again replaces the old
 * row through REPLACE.
 */
package account.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.hikvision.data.bean.product.ContrastProductBean

@Dao
interface ContrastProductDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(contrastProductBean: ContrastProductBean)

    @Query("SELECT * FROM ContrastProductBean WHERE skuID = :skuID AND userType = :userType")
    fun findBySkuAndUserType(skuID: Long, userType: String): ContrastProductBean?

    @Query("DELETE FROM ContrastProductBean WHERE skuID = :skuID AND userType = :userType")
    fun deleteBySkuAndUserType(skuID: Long, userType: String)

    /**
     * The LiveData emits a new count whenever Room sees the table change, so an observer stays
     * current after inserts and deletes.
     */
    @Query("SELECT COUNT(*) FROM ContrastProductBean WHERE userType = :userType")
    fun countByUserType(userType: String): LiveData<Int>

    @Query("DELETE FROM ContrastProductBean WHERE userType =:userType")
    fun deleteByUserType(userType: String)

    @Query("SELECT * FROM ContrastProductBean WHERE userType =:userType")
    fun listByUserType(userType: String): List<ContrastProductBean>

}
