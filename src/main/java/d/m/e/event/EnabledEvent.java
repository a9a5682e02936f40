package d.m.e.event;

/**
 * Posted when the message categories and their unread counts have been (re)loaded.
 */
public class EnabledEvent {

    public final boolean enabled;

    public EnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
