/*
 * Wraps greenrobot EventBus's default instance behind a lazily created singleton. registerSafe
 * checks isRegistered first, so registering the same subscriber twice does not throw.
 */
package app.event;

public final class EventBus {
    public static final org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
    public static EventBus instance;

    public static EventBus getInstance() {
        if (null == instance)
            instance = new EventBus();
        return instance;
    }

    public void registerSafe(Object object) {
        if (!bus.isRegistered(object)) {
            bus.register(object);
        }
    }

    public void unregister(Object object) {
        bus.unregister(object);
    }

    public void post(Object object) {
        bus.post(object);
    }
}
