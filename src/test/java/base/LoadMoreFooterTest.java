/*
 * Exercises the voucher list's paging footer against the StubServer store. The voucher list is
 * grown, with one unreadable entry at the end, and scrollToEnd keeps scrolling until the footer's
 * retry row shows. That entry is then repaired and retry is tapped. The test checks that all 21
 * rows arrive and that the footer hides. scrollToEnd is the shared loop that scrolls and runs the
 * looper until its condition holds.
 */
package base;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.b2b.voucher.MineVoucherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.databinding.layout.PromptStateBinding;
import b2b.B2bTestSupport;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The load-more row of a paged list (my vouchers): scrolled to the end it asks for the next page,
 * shows the retry row when that page fails, loads it on a tap of the row, then ends the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadMoreFooterTest {
    private final Screen screen = new Screen();

    @Test
    public void failedNextPageIsLoadedOnRetryAndTheListEnds() throws Exception {
        Application app = B2bTestSupport.prepare();
        JsonArray vouchers = StubServer.store().list("b2bVouchers");
        // Each copy of the first voucher gets its own id, 3003 to 3010, so eight extra rows differ
        // only by id.
        for (int i = 3; i <= 10; i++) {
            JsonObject v = vouchers.get(0).getAsJsonObject().deepCopy();
            v.addProperty("id", 3000 + i);
            vouchers.add(v);
        }
        vouchers.add("unreadable"); // the 21st, on page 3, breaks that page's answer
        MineVoucherActivity page = (MineVoucherActivity) screen.start(new Intent(app, MineVoucherActivity.class));
        B2bTestSupport.awaitShown(screen, "100.0");

        PromptStateBinding footer = scrollToEnd(page, () -> page.adapter.loadMoreHelper.holder != null
                && ((PromptStateBinding) page.adapter.loadMoreHelper.holder.binding).frameContent.getVisibility() == View.VISIBLE);
        assertEquals("state " + page.adapter.loadMoreState.getState() + " page " + page.page + " items " + page.adapter.getDataSize(), View.VISIBLE, footer.frameContent.getVisibility());

        // Index 20 holds the unreadable entry only when the store started with 12 vouchers (12 + 8
        // copies = 20 before it). Replacing it with a readable copy whose amount is 77 lets the
        // retried page parse, and makes its row findable by the text 77.0.
        JsonObject fixed = vouchers.get(0).getAsJsonObject().deepCopy();
        fixed.addProperty("amount", 77);
        vouchers.set(20, fixed);
        footer.frameContent.performClick();
        scrollToEnd(page, () -> screen.text().contains("77.0"));
        assertTrue(screen.text(), screen.text().contains("77.0"));
        assertEquals(21, page.adapter.getDataSize());
        assertEquals(View.GONE, footer.frameContent.getVisibility());
        assertEquals(View.GONE, footer.layoutPrompt.getVisibility());
    }

    /**
     * Scrolls to the last adapter position, lets the screen and main looper run, and sleeps
     * briefly, for at most 100 rounds until the condition holds. It returns the footer binding
     * whether or not the condition was met, so callers assert afterwards. A null load-more holder
     * at that point throws on the return line.
     */
    private PromptStateBinding scrollToEnd(MineVoucherActivity page, java.util.function.BooleanSupplier until) throws Exception {
        for (int i = 0; i < 100 && !until.getAsBoolean(); i++) {
            page.binding.recyclerView.scrollToPosition(page.adapter.getItemCount() - 1);
            B2bTestSupport.awaitShown(screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(50);
        }
        return (PromptStateBinding) page.adapter.loadMoreHelper.holder.binding;
    }
}
