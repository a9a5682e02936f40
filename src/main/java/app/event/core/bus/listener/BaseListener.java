package app.event.core.bus.listener;

/**
 * A listener kept by {@link app.event.core.bus.registry.ListenerRegistry} for the life of the app.
 */
public class BaseListener {
}
