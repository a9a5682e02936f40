// Stand-in for StompProtocolAndroid (STOMP over websockets; not served by Maven Central): a connection lifecycle event.
package ua.naiksoftware.stomp;

/**
 * Carries a type with an optional exception or message; a Throwable that is not an Exception gets
 * wrapped in a new Exception.
 */
public class LifecycleEvent {

    public enum Type {
        OPENED, CLOSED, ERROR
    }

    private final Type type;
    private Exception exception;
    private String message;

    public LifecycleEvent(Type type) {
        this.type = type;
    }

    public LifecycleEvent(Type type, Throwable exception) {
        this.type = type;
        this.exception = exception instanceof Exception || exception == null ? (Exception) exception : new Exception(exception);
    }

    public LifecycleEvent(Type type, String message) {
        this.type = type;
        this.message = message;
    }

    public Type getType() {
        return type;
    }

    public Exception getException() {
        return exception;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LifecycleEvent{" + type + (message == null ? "" : ", " + message) + (exception == null ? "" : ", " + exception) + "}";
    }
}
