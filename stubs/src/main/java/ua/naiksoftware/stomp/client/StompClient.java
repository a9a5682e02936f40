// Stand-in for StompProtocolAndroid (STOMP over websockets; not served by Maven Central): STOMP 1.1
// frames over an OkHttp websocket: CONNECT, SUBSCRIBE/UNSUBSCRIBE, SEND, MESSAGE, DISCONNECT.
package ua.naiksoftware.stomp.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import ua.naiksoftware.stomp.LifecycleEvent;
import ua.naiksoftware.stomp.StompHeader;

/**
 * Speaks STOMP over one OkHttp websocket: connect() opens it and sends CONNECT once the socket is
 * open, and the client counts as connected only after a CONNECTED frame arrives. CONNECTED and
 * ERROR frames become lifecycle events, and every other frame goes to the shared messages subject,
 * which topic() filters. sendFrame drops frames sent before CONNECTED or after a close.
 */
public class StompClient {

    private final String uri;
    private final Map<String, String> connectHttpHeaders;
    private final OkHttpClient okHttpClient;
    private final PublishSubject<LifecycleEvent> lifecycle = PublishSubject.create();
    private final PublishSubject<StompMessage> messages = PublishSubject.create();
    private volatile WebSocket webSocket;
    private volatile boolean connecting;
    private volatile boolean connected;
    private int heartbeat;

    public StompClient(String uri, Map<String, String> connectHttpHeaders, OkHttpClient okHttpClient) {
        this.uri = uri;
        this.connectHttpHeaders = connectHttpHeaders;
        this.okHttpClient = okHttpClient;
    }

    public void setHeartbeat(int ms) {
        heartbeat = ms;
    }

    public Flowable<LifecycleEvent> lifecycle() {
        return lifecycle.toFlowable(BackpressureStrategy.BUFFER);
    }

    public void connect() {
        connect(null);
    }

    public synchronized void connect(List<StompHeader> headers) {
        if (connected || connecting) return;
        connecting = true;
        Request.Builder request = new Request.Builder().url(uri.replaceFirst("^ws", "http"));
        if (connectHttpHeaders != null) {
            for (Map.Entry<String, String> e : connectHttpHeaders.entrySet()) request.addHeader(e.getKey(), e.getValue());
        }
        final List<StompHeader> connectHeaders = new ArrayList<>();
        connectHeaders.add(new StompHeader(StompHeader.VERSION, "1.1,1.0"));
        // The heart-beat header asks only for server beats every heartbeat ms (0 means none); this
        // stub never sends or checks beats itself.
        connectHeaders.add(new StompHeader(StompHeader.HEART_BEAT, "0," + heartbeat));
        if (headers != null) connectHeaders.addAll(headers);
        webSocket = okHttpClient.newWebSocket(request.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                socket.send(new StompMessage("CONNECT", connectHeaders, null).compile());
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                StompMessage message = StompMessage.from(text);
                if ("CONNECTED".equals(message.getStompCommand())) {
                    connecting = false;
                    connected = true;
                    lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED));
                } else if ("ERROR".equals(message.getStompCommand())) {
                    lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, new Exception(message.getPayload())));
                } else {
                    messages.onNext(message);
                }
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                connecting = false;
                connected = false;
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED, reason));
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                connecting = false;
                connected = false;
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, t instanceof Exception ? (Exception) t : new Exception(t)));
            }
        });
    }

    public Flowable<StompMessage> topic(final String destination) {
        final String id = UUID.randomUUID().toString();
        return messages.toFlowable(BackpressureStrategy.BUFFER)
                .filter(m -> "MESSAGE".equals(m.getStompCommand())
                        && (destination.equals(m.findHeader(StompHeader.DESTINATION)) || id.equals(m.findHeader(StompHeader.SUBSCRIPTION))))
                .doOnSubscribe(s -> sendFrame("SUBSCRIBE", header(StompHeader.ID, id, StompHeader.DESTINATION, destination), null))
                .doOnCancel(() -> sendFrame("UNSUBSCRIBE", header(StompHeader.ID, id, null, null), null));
    }

    public Completable send(String destination, String data) {
        return Completable.fromAction(() -> {
            if (!sendFrame("SEND", header(StompHeader.DESTINATION, destination, null, null), data)) {
                throw new IllegalStateException("not connected");
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public synchronized void disconnect() {
        WebSocket socket = webSocket;
        if (socket != null && connected) {
            socket.send(new StompMessage("DISCONNECT", null, null).compile());
            socket.close(1000, "disconnect");
        } else if (socket != null) {
            socket.cancel();
        }
        connected = false;
        connecting = false;
    }

    private boolean sendFrame(String command, List<StompHeader> headers, String payload) {
        WebSocket socket = webSocket;
        return socket != null && connected && socket.send(new StompMessage(command, headers, payload).compile());
    }

    private static List<StompHeader> header(String k1, String v1, String k2, String v2) {
        List<StompHeader> list = new ArrayList<>();
        list.add(new StompHeader(k1, v1));
        if (k2 != null) list.add(new StompHeader(k2, v2));
        return list;
    }
}
