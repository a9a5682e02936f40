// Stand-in for StompProtocolAndroid (STOMP over websockets; not served by Maven Central): one frame header.
package ua.naiksoftware.stomp;

/**
 * Holds one frame header; toString gives key:value as it appears in a frame.
 */
public class StompHeader {

    public static final String VERSION = "accept-version";
    public static final String HEART_BEAT = "heart-beat";
    public static final String DESTINATION = "destination";
    public static final String CONTENT_TYPE = "content-type";
    public static final String MESSAGE_ID = "message-id";
    public static final String ID = "id";
    public static final String SUBSCRIPTION = "subscription";

    private final String key;
    private final String value;

    public StompHeader(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return key + ':' + value;
    }
}
