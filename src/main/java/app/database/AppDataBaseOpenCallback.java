package app.database;

import b.v.b.c_2;
import b.v.b.e_2;
import b.v.t_2;
import b.v.v_2;
import b.y.a.b_2;

import com.hikvision.security.support.test.AppDataBase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room open helper callback that creates, drops, opens and validates the single User table.
 */
public class AppDataBaseOpenCallback extends v_2.a_2 {

    public final AppDataBase_Impl database;

    /**
     * The int is passed straight to the superclass and is used unchanged.
     */
    public AppDataBaseOpenCallback(AppDataBase_Impl database, int i) {
        super(i);
        this.database = database;
    }

    @Override
    public void a(b_2 db) {
        // uid is an auto-increment primary key; the other columns are nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `street` TEXT, `state` TEXT, `city` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in row 42; it must match the hash the schema check
        // expects, or opening fails.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '674249e6cea61030b66b0358b387ea95')");

    }

    @Override
    public void b(b_2 db) {
        // Drops the table before the registered callbacks run, so they see the table already gone.
        db.execSQL("DROP TABLE IF EXISTS `User`");
        if (AppDataBase_Impl.getCallbacks(this.database) != null) {
            int i = 0;

            // The bound comes from one accessor and the items from another; both must refer to the
            // same list.
            for (int size = AppDataBase_Impl.getCallbackList(this.database).size(); i < size; ++i) {
                ((t_2.b_2) AppDataBase_Impl.getCallbackMap(this.database).get(i)).b(db);
            }
        }
    }

    @Override
    public void c(b_2 db) {
        if (AppDataBase_Impl.getCallbackTable(this.database) != null) {
            int i = 0;

            for (int size = AppDataBase_Impl.getCallbackRegistry(this.database).size(); i < size; ++i) {
                ((t_2.b_2) AppDataBase_Impl.getCallbackBuffer(this.database).get(i)).a(db);
            }
        }
    }

    @Override
    public void d(b_2 db) {
        // The database handle is stored before init and before the open callbacks, so they can use
        // it.
        AppDataBase_Impl.setDatabase(this.database, db);
        AppDataBase_Impl.initDatabase(this.database, db);
        if (AppDataBase_Impl.getCallbackCache(this.database) != null) {
            int i = 0;

            for (int size = AppDataBase_Impl.getCallbackQueue(this.database).size(); i < size; ++i) {
                ((t_2.b_2) AppDataBase_Impl.getCallbackSet(this.database).get(i)).c(db);
            }
        }

    }

    @Override
    public void e(b_2 db) {

    }

    @Override
    public void f(b_2 db) {
        // Delegated to a helper; nothing else runs here.
        c_2.a(db);
    }

    // Compares the stored User table against the expected schema
    @Override
    public v_2.b_2 g(b_2 supportSQLiteDatabase) {
        // Every column must match name, type, not-null flag and primary-key position, or the check
        // fails.
        HashMap<String, e_2.a_2> columns = new HashMap(5);
        columns.put("uid", new e_2.a_2("uid", "INTEGER", true, 1, (String) null, 1));
        columns.put("name", new e_2.a_2("name", "TEXT", false, 0, (String) null, 1));
        columns.put("street", new e_2.a_2("street", "TEXT", false, 0, (String) null, 1));
        columns.put("state", new e_2.a_2("state", "TEXT", false, 0, (String) null, 1));
        columns.put("city", new e_2.a_2("city", "TEXT", false, 0, (String) null, 1));
        HashSet<e_2.b_2> foreignKeys = new HashSet(0);
        HashSet<e_2.d_2> indices = new HashSet(0);
        e_2 expected = new e_2("User", columns, foreignKeys, indices);
        e_2 found = e_2.a(supportSQLiteDatabase, "User");
        // On a mismatch, the message shows both the expected and the found schema.
        if (!expected.equals(found)) {
            return new v_2.b_2(false, "User(com.hikvision.security.support.test.User).\n Expected:\n" + expected + "\n Found:\n" + found);
        } else {
            return new v_2.b_2(true, (String) null);
        }
    }
}
