// Stand-in for StompProtocolAndroid (STOMP over websockets; not served by Maven Central): one STOMP frame.
package ua.naiksoftware.stomp.client;

import java.util.ArrayList;
import java.util.List;

import ua.naiksoftware.stomp.StompHeader;

public class StompMessage {

    private final String stompCommand;
    private final List<StompHeader> stompHeaders;
    private final String payload;

    public StompMessage(String stompCommand, List<StompHeader> stompHeaders, String payload) {
        this.stompCommand = stompCommand;
        this.stompHeaders = stompHeaders == null ? new ArrayList<>() : stompHeaders;
        this.payload = payload;
    }

    public String getStompCommand() {
        return stompCommand;
    }

    public List<StompHeader> getStompHeaders() {
        return stompHeaders;
    }

    public String getPayload() {
        return payload;
    }

    public String findHeader(String key) {
        for (StompHeader header : stompHeaders) {
            if (header.getKey().equals(key)) return header.getValue();
        }
        return null;
    }

    public String compile() {
        StringBuilder builder = new StringBuilder(stompCommand).append('\n');
        for (StompHeader header : stompHeaders) builder.append(header.getKey()).append(':').append(header.getValue()).append('\n');
        builder.append('\n');
        if (payload != null) builder.append(payload);
        return builder.append('\u0000').toString();
    }

    public static StompMessage from(String data) {
        if (data == null || data.trim().isEmpty()) return new StompMessage("UNKNOWN", null, data);
        String text = data.endsWith("\u0000") ? data.substring(0, data.length() - 1) : data;
        int split = text.indexOf("\n\n");
        String head = split < 0 ? text : text.substring(0, split);
        String body = split < 0 ? null : text.substring(split + 2);
        String[] lines = head.split("\n");
        List<StompHeader> headers = new ArrayList<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) headers.add(new StompHeader(lines[i].substring(0, colon), lines[i].substring(colon + 1)));
        }
        return new StompMessage(lines[0].trim(), headers, body);
    }

    @Override
    public String toString() {
        return "StompMessage{command='" + stompCommand + "', headers=" + stompHeaders + ", payload='" + payload + "'}";
    }
}
