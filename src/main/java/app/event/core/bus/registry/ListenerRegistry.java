/*
 * A single app-wide list of listeners behind an eagerly created instance; register adds a listener
 * under the instance lock unless an equal one is already held.
 */
package app.event.core.bus.registry;

import java.util.ArrayList;
import java.util.List;

import app.event.core.bus.listener.BaseListener;

/**
 * Keeps the app-wide listeners registered at start-up, each once.
 */
public final class ListenerRegistry {

    private static final ListenerRegistry INSTANCE = new ListenerRegistry();

    private final List<BaseListener> listeners = new ArrayList<>();

    private ListenerRegistry() {
    }

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(BaseListener listener) {
        // contains compares with equals, so the same instance registered twice is kept once.
        if (!listeners.contains(listener)) listeners.add(listener);
    }
}
