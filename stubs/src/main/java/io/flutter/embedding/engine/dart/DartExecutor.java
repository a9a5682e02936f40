// Stand-in for the Flutter engine's Android API (not served by Maven Central): the messenger between native code and Dart.
package io.flutter.embedding.engine.dart;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * No Dart code runs here. Messages native code sends to Dart are kept (see getSentMessages) and
 * answered with no reply, as when no Dart handler listens. handleMessageFromDart delivers a
 * message to the handler registered for its channel, as the engine does for a Dart call.
 */
public class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    private final List<SentMessage> sent = new ArrayList<>();

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        synchronized (sent) {
            sent.add(new SentMessage(channel, readable(message)));
        }
        if (callback != null) {
            callback.reply(null);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        synchronized (handlers) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    }

    /** Hands a message from the Dart side to the channel's handler; a channel without one replies null. */
    public void handleMessageFromDart(String channel, ByteBuffer message, final BinaryReply reply) {
        BinaryMessageHandler handler;
        synchronized (handlers) {
            handler = handlers.get(channel);
        }
        if (handler == null) {
            if (reply != null) {
                reply.reply(null);
            }
            return;
        }
        handler.onMessage(readable(message), new BinaryReply() {
            @Override
            public void reply(ByteBuffer answer) {
                if (reply != null) {
                    reply.reply(readable(answer));
                }
            }
        });
    }

    public boolean hasMessageHandler(String channel) {
        synchronized (handlers) {
            return handlers.containsKey(channel);
        }
    }

    public List<SentMessage> getSentMessages() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }

    /** A written buffer (position past the data) is turned into one that reads from the start. */
    private static ByteBuffer readable(ByteBuffer buffer) {
        if (buffer == null || buffer.position() == 0) {
            return buffer;
        }
        ByteBuffer copy = buffer.duplicate();
        copy.flip();
        return copy;
    }

    public static final class SentMessage {
        public final String channel;
        public final ByteBuffer message;

        SentMessage(String channel, ByteBuffer message) {
            this.channel = channel;
            this.message = message;
        }
    }
}
