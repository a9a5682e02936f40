/*
 * Checks the long picture page against real local network endpoints: a port where nothing listens,
 * and a JDK HttpServer that serves a few bytes. Both tests wait for the loading dialog to close,
 * then read the toasts to tell a failed load from a successful one.
 */
package content;

import android.app.Application;
import android.content.Intent;

import com.hikvision.security.support.consult.picture.ShowLongPictureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;

import harness.Screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The long picture page (ShowLongPictureActivity, opened with the picture's address): it loads the picture behind its loading dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LongPictureTest {
    private final Screen screen = new Screen();

    @Test
    public void aPictureThatCannotBeFetchedClosesTheLoadingAndSaysSo() throws Exception {
        Application app = ContentTestSupport.prepare(false);
        // a port no one listens on: the download fails as on a network error
        int port;
        // Binding port 0 lets the operating system choose a free port. Closing the socket through
        // try-with-resources releases it, so a later connection to that port is refused.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Intent intent = new Intent(app, ShowLongPictureActivity.class);
        intent.putExtra("image_url", "http://127.0.0.1:" + port + "/consult/long.png");
        screen.start(intent);
        // Passing screen.text() as the assertion message below shows the screen's contents if the
        // dialog is still up.
        ContentTestSupport.await(() -> screen.dialog() == null);
        assertNull(screen.text(), screen.dialog());
        List<String> toasts = screen.toasts();
        assertTrue(toasts.toString(), toasts.contains("图片加载失败"));
    }

    @Test
    public void aFetchedPictureIsShownAndTheLoadingCloses() throws Exception {
        Application app = ContentTestSupport.prepare(false);
        // Port 0 again takes an ephemeral port, and a backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Four bytes are enough, because the test checks only that the dialog closes and that no
        // failure toast appears.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G'};
        server.createContext("/consult/long.png", exchange -> {
            // The declared length equals the array length, so the client reads exactly these bytes
            // before the exchange closes.
            exchange.sendResponseHeaders(200, picture.length);
            exchange.getResponseBody().write(picture);
            exchange.close();
        });
        server.start();
        try {
            Intent intent = new Intent(app, ShowLongPictureActivity.class);
            intent.putExtra("image_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/consult/long.png");
            screen.start(intent);
            ContentTestSupport.await(() -> screen.dialog() == null);
            assertNull(screen.text(), screen.dialog());
            assertFalse(screen.toasts().contains("图片加载失败"));
        } finally {
            // Stopping with a delay of 0 closes the server at once, even when the test fails.
            server.stop(0);
        }
    }
}
