/*
 * Defines the Room database for the user status, token and user info tables at schema version 3.
 * It returns one shared instance from getDatabase, which builds the database on the first request
 * and reuses it afterwards, and Room generates the accountDao implementation.
 */
package com.hikvision.data.db

import account.db.AccountDao
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import com.hikvision.data.bean.account.TokenInfo
import com.hikvision.data.bean.account.UserInfo
import com.hikvision.data.bean.account.UserStatusInfo

@Database(
    entities = [UserStatusInfo::class, TokenInfo::class, UserInfo::class],//添加Room实体
    exportSchema = false,
    version = 3
)

abstract class AccountDataBase:RoomDatabase() {
    //以下生命返回value类的dao，这里只需要声明即可，Room会创建具体的实现类
    abstract val accountDao: AccountDao

    companion object {
        /**
         * Volatile makes sure a thread reading instance outside the lock sees a database published
         * by another thread.
         */
        @Volatile
        var instance: AccountDataBase ?= null

        /**
         * @param context: 上下文
         * @return AccountDataBase
         */
        fun getDatabase(context: Context): AccountDataBase {
            // The second null check inside synchronized stops two threads that both saw null from
            // each building a database.
            return instance ?: synchronized(this) {
                instance ?: run {
                    val builder = Room.databaseBuilder(context, AccountDataBase::class.java,"new_account.db")
                    //--- Migration define begin ---
                    val migrations = arrayOf<Migration>(
                    )
                    migrations.forEach { migration ->
                        builder.addMigrations(migration)
                    }
                    builder.fallbackToDestructiveMigrationFrom( 1)
                    builder.fallbackToDestructiveMigrationFrom(2)
                    // If a stored file is at an older schema version and has no migration, Room
                    // drops and recreates the tables, so the saved account data is lost.
                    builder.fallbackToDestructiveMigration()
                    // The account store is read on the main thread (AccountManager.isLoggedIn and the like).
                    builder.allowMainThreadQueries()
                    //--- Migration define end ---
                    builder.build().also { instance = it }
                }
            }
        }

    }
}
