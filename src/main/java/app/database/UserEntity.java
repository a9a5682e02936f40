/*
 * Marks an empty class as a Room entity that declares no columns.
 */
package app.database;

import androidx.room.Entity;

@Entity
public class UserEntity {
}
