package harness;

import android.database.Cursor;
import android.os.Looper;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.alibaba.android.arouter.thread.DefaultPoolExecutor;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedMessageQueue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import stubs.server.StubServer;

/**
 * Every test runs in the same JVM as the ones before it, in any order. Before each test (Robolectric
 * calls this before it creates the test's Application) this puts back what an earlier test may have
 * left: the answers it still awaited (which would land on this test's main looper), the stand-in's
 * data, the activity stack, the rows of the app's databases, which the app's static holders
 * keep open across tests, and the file provider's folders; and it lets the media player play what
 * no test described, as a phone plays the app's own sounds.
 */
public final class Isolation implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            settle();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // (before the first test there is no main looper yet)
        if (Looper.getMainLooper() != null) ((ShadowPausedMessageQueue) Shadow.extract(Looper.getMainLooper().getQueue())).reset();
        StubServer.reset();
        app.activity.ActivityStack.getInstance().stack.clear();
        clearDatabases();
        resetAccount();
        dropStaleSubscribers();
        // a new process has had no tap: the test clock starts again, so an earlier test's last tap
        // would make this test's first tap look like a double tap
        app.event.FastClickChecker.lastCallTime = Long.MIN_VALUE / 2;
        // a new process has no Koin started (the Application's start would find one of an earlier test's)
        org.koin.core.context.GlobalContext.INSTANCE.stop();
        // nor the folders of the file provider (it keeps the first ones it resolved, and each test has its own)
        clearFileProviderFolders();
        // Android plays the app's own sounds (the scanner's beep, a raw resource); Robolectric's player
        // refuses media no test described, so media nothing describes plays as one second of sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    private static void clearFileProviderFolders() {
        try {
            Field f = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            f.setAccessible(true);
            Map<?, ?> cache = (Map<?, ?>) f.get(null);
            synchronized (cache) {
                cache.clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Screens of earlier tests are never destroyed, so their pages, fragments, views and dialogs
     * stay subscribed to the app's event bus and would act on this test's events: unsubscribe them
     * (and drop sticky events, which a new process does not have).
     */
    private static void dropStaleSubscribers() {
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        try {
            Field f = bus.getClass().getDeclaredField("typesBySubscriber");
            f.setAccessible(true);
            for (Object subscriber : new ArrayList<>(((Map<?, ?>) f.get(bus)).keySet())) {
                if (subscriber instanceof android.app.Activity || subscriber instanceof androidx.fragment.app.Fragment
                        || subscriber instanceof android.app.Fragment || subscriber instanceof android.view.View
                        || subscriber instanceof android.app.Dialog || subscriber instanceof android.widget.PopupWindow) {
                    bus.unregister(subscriber);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        bus.removeAllStickyEvents();
    }

    /**
     * The account as a new process holds it: nothing in memory (it reads the emptied table), and
     * its own DAO again where a test put an empty stand-in table in its place.
     */
    private static void resetAccount() {
        Object account = lazyValue(app.account.AccountHolder.class, app.account.AccountHolder.INSTANCE, "accountInstance$delegate");
        if (!(account instanceof app.account.AccountUserImpl)) return;
        try {
            set(account, "accountDao$delegate", kotlin.LazyKt.lazy(app.account.AccountDaoFactory.INSTANCE));
            for (String field : new String[]{"tokenInfo", "userInfoField", "wxUserField", "statusField"}) set(account, field, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** Waits (at most five seconds) until the router's pool and the stand-in are quiet. */
    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        ThreadPoolExecutor pool = DefaultPoolExecutor.getInstance();
        while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        StubServer.awaitQuiet(100, Math.max(0, end - System.currentTimeMillis()));
    }

    private static void clearDatabases() {
        Map<RoomDatabase, Boolean> databases = new IdentityHashMap<>();
        add(databases, com.hikvision.data.db.AppDataBase.Companion.getInstance());
        add(databases, com.hikvision.data.db.AccountDataBase.Companion.getInstance());
        // the holders that keep a DAO of the database they first opened
        add(databases, lazyValue(app.servicemanage.RecentServiceStore.class, null, "serviceDao$delegate"));
        Object store = lazyValue(product.store.ProductStoreHolder.class, null, "productDataInstance$delegate");
        if (store != null) add(databases, lazyValue(store.getClass(), store, "productDao$delegate"));
        for (RoomDatabase database : databases.keySet()) clear(database);
    }

    /** The database itself, or the one a DAO holds in one of its fields. */
    private static void add(Map<RoomDatabase, Boolean> databases, Object holder) {
        if (holder instanceof RoomDatabase) {
            databases.put((RoomDatabase) holder, true);
            return;
        }
        for (Class<?> c = holder == null ? null : holder.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!RoomDatabase.class.isAssignableFrom(f.getType())) continue;
                try {
                    f.setAccessible(true);
                    add(databases, f.get(holder));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** The value of a Kotlin lazy delegate, or null while it is not made yet. */
    private static Object lazyValue(Class<?> owner, Object target, String field) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            kotlin.Lazy<?> lazy = (kotlin.Lazy<?>) f.get(target);
            return lazy != null && lazy.isInitialized() ? lazy.getValue() : null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Deletes the rows of every table (Room's own bookkeeping stays). */
    private static void clear(RoomDatabase database) {
        try {
            SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
            List<String> tables = new ArrayList<>();
            try (Cursor c = db.query("SELECT name FROM sqlite_master WHERE type='table'")) {
                while (c.moveToNext()) tables.add(c.getString(0));
            }
            for (String table : tables) {
                if (table.startsWith("sqlite_") || table.equals("android_metadata") || table.equals("room_master_table")) continue;
                db.execSQL("DELETE FROM `" + table + "`");
            }
        } catch (RuntimeException e) {
            System.out.println("isolation: could not empty " + database + ": " + e);
        }
    }
}
