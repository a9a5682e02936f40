package d.m.e.event;

/**
 * Posted when the message data becomes available or unavailable.
 */
public class Availability {

    public final boolean available;

    public Availability(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
