package lib.event.publish;

import org.greenrobot.eventbus.EventBus;

/**
 * Publishes a result event to the subscribers of the default event bus.
 */
public class AreaSelectPublisher {

    private static final AreaSelectPublisher INSTANCE = new AreaSelectPublisher();

    public static AreaSelectPublisher getInstance() {
        return INSTANCE;
    }

    public static AreaSelectPublisher getDefault() {
        return INSTANCE;
    }

    public void publish(Object event) {
        EventBus.getDefault().post(event);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
