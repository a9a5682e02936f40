/*
 * Defines the Room database for product comparisons, service apps, recently used service apps,
 * post categories and live-room decrypt history at schema version 1. getDatabase hands out one
 * shared instance that is built lazily. Room generates the three DAO properties, and because
 * exportSchema is on, it exports the schema at build time.
 */
package com.hikvision.data.db

import account.db.ContrastProductDao
import account.db.LiveRoomDecryptHistoryDao
import account.db.RecentlyServiceAppDao
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import com.hikvision.data.bean.product.ContrastProductBean
import com.hikvision.data.bean.service.MyServiceAppBean
import com.hikvision.data.bean.service.RecentlyServiceAppBean
import com.hikvision.data.bean.ugc.LiveRoomDecryptHistory
import com.hikvision.data.bean.ugc.PostCategoryBean

@Database(
    entities = [
        ContrastProductBean::class,
        MyServiceAppBean::class,
        RecentlyServiceAppBean::class,
        PostCategoryBean::class,
        LiveRoomDecryptHistory::class],//添加Room实体
    exportSchema = true,
    version = 1
)

abstract class AppDataBase: RoomDatabase() {
    //以下生命返回value类的dao，这里只需要声明即可，Room会创建具体的实现类
    abstract val productDao: LiveRoomDecryptHistoryDao
    abstract val serviceAppDao: ContrastProductDao
    abstract val decryptHistoryDao: RecentlyServiceAppDao

    companion object {
        /**
         * Volatile makes an instance assigned under the lock visible to threads that read it
         * without locking.
         */
        @Volatile
        var instance: AppDataBase ?= null

        /**
         * @param context: 上下文
         * @return AppDataBase
         */
        fun getDatabase(context: Context): AppDataBase {
            // Checking instance again inside the lock keeps concurrent first calls from opening
            // two databases on the same file.
            return instance ?: synchronized(this) {
                instance ?: run {
                    val builder = Room.databaseBuilder(context, AppDataBase::class.java,"new_app.db")
                    //--- Migration define begin ---
                    val migrations = arrayOf<Migration>(
                    )
                    migrations.forEach { migration ->
                        builder.addMigrations(migration)
                    }
                    builder.fallbackToDestructiveMigrationFrom( 1)
                    builder.fallbackToDestructiveMigrationFrom(2)
                    // If version is raised without adding a migration to the array, Room drops and
                    // recreates all five tables instead of failing.
                    builder.fallbackToDestructiveMigration()
                    // The contrast store is read on the main thread (ProductViewModel.checkPkState).
                    builder.allowMainThreadQueries()
                    //--- Migration define end ---
                    builder.build().also { instance = it }
                }
            }
        }

    }
}
