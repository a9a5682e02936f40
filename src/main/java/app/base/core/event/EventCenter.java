package app.base.core.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: subscribers registered here get the events posted on the default bus.
 */
public class EventCenter {

    private static final EventCenter INSTANCE = new EventCenter();

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    public static EventCenter getDefault() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
