/*
 * Records live-room and user pairs. countByLiveAndUser returns 0 when the pair has no row, and a
 * positive count when at least one row is stored.
 */
package account.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.hikvision.data.bean.ugc.LiveRoomDecryptHistory

@Dao
interface LiveRoomDecryptHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(livenRoomDecryptHistory: LiveRoomDecryptHistory)

    @Query("SELECT COUNT(*) FROM LiveRoomDecryptHistory WHERE liveId =:liveId and userId =:userId")
    fun countByLiveAndUser(liveId: Long, userId: Long): Int

}
