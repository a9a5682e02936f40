/*
 * Declares the Room database at schema version 1, whose only entity is UserEntity.
 */
package com.hikvision.security.support.test;

import androidx.room.Database;

import app.database.UserEntity;
import androidx.room.RoomDatabase;

@Database(entities = {UserEntity.class}, version = 1)
public abstract class AppDataBase extends RoomDatabase {


}
