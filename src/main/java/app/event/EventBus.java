package app.event;

import r.c.a.e_2;

public final class EventBus {
    public static final e_2 bus = e_2.a();
    public static EventBus instance;

    public static EventBus getInstance() {
        if (null == instance)
            instance = new EventBus();
        return instance;
    }

    public void registerSafe(Object object) {
        if (!bus.a(object)) {
            bus.c(object);
        }
    }

    public void unregister(Object object) {
        bus.d(object);
    }

    public void post(Object object) {
        bus.b(object);
    }
}
