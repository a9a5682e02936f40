// Stand-in for StompProtocolAndroid (STOMP over websockets; not served by Maven Central): the client factory.
package ua.naiksoftware.stomp;

import java.util.Map;

import okhttp3.OkHttpClient;
import ua.naiksoftware.stomp.client.StompClient;

public class Stomp {

    private Stomp() {
    }

    /** Only the OkHttp websocket transport is here; webSocketClient may be an OkHttpClient or null. */
    public static StompClient over(Class<?> clazz, String uri, Map<String, String> connectHttpHeaders, Object webSocketClient) {
        OkHttpClient client = webSocketClient instanceof OkHttpClient ? (OkHttpClient) webSocketClient : new OkHttpClient();
        return new StompClient(uri, connectHttpHeaders, client);
    }

    public static StompClient over(Class<?> clazz, String uri) {
        return over(clazz, uri, null, null);
    }
}
