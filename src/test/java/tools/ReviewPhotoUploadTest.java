/*
 * Sends a product review with one photo under Robolectric. setUp swaps in the application
 * TradeTestSupport.prepare returns, and tearDown puts the earlier one back. The test opens the
 * review for a one-item order, writes a real 8 by 8 PNG as the gallery's only photo, and picks it
 * through the add tile, the photo dialog's album and the picker's confirm. It waits for one stored
 * upload, types the text, commits, and checks that the stored evaluation's attachments equal
 * "ugc/" plus that upload's name.
 */
package tools;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.takephoto.PhotoPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import app.application.holder.ApplicationHolder;
import app.init.AppInitializer;
import harness.PickerGallery;
import harness.Screen;
import stubs.server.StubServer;
import trade.TradeTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The review page's photo grid (the multi-image upload widget): the add tile opens the photo
 * dialog's album, the picked photo is uploaded to the server at once, and the review sends its key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReviewPhotoUploadTest {
    private final Screen screen = new Screen();
    /**
     * ApplicationHolder.application is static, so the earlier value is kept here and restored
     * after the test.
     */
    private Application kept;

    @Before
    public void setUp() throws Exception {
        kept = ApplicationHolder.application;
        Screen.resetRouter();
        // the application the app's start holds (the review field sizes itself from its density)
        ApplicationHolder.application = TradeTestSupport.prepare();
        AppInitializer.INSTANCE.registerEventObservers();
    }

    @After
    public void tearDown() {
        // Restoring and clearing leaves no application or gallery paths behind for later tests.
        ApplicationHolder.application = kept;
        PickerGallery.paths.clear();
    }

    @Test
    public void thePickedPhotoIsUploadedAndSentWithTheReview() throws Exception {
        // The order has one SKU, so the check at the end reads skuEvaluations at index 0.
        Activity review = TradeTestSupport.openReview(screen, "{\"orderNo\":\"SP716001\",\"shopNo\":\"S16\",\"shopName\":\"Shop 16\",\"commodityMapList\":"
                + "[{\"skuNo\":\"K16\",\"shopSpuNo\":\"U16\",\"skuPic\":\"\",\"spuName\":\"球机\",\"skuName\":\"4MP\",\"skuSpec\":\"\"}]}");

        // The album (the gallery's one photo) may be read; the user taps the add tile and picks the photo.
        File photo = new File(review.getCacheDir(), "review-16.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Unlike zero-byte files, this is a decodable image; PNG compression is lossless and
            // ignores the quality of 100.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PickerGallery.show(Collections.singletonList(photo.getAbsolutePath()));
        // Both storage permissions are granted before the add tile is tapped, so the album opens
        // straight away.
        shadowOf(review.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The add tile opens the photo dialog, and its album option starts the photo picker.
        screen.tap("tvAddMessage");
        screen.tap("tvMyPhoto");
        assertTrue(screen.text(), screen.current() instanceof PhotoPickerActivity);
        RecyclerView grid = (RecyclerView) screen.find("recyclerView");
        TradeTestSupport.await(() -> {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            return grid.findViewHolderForAdapterPosition(0) != null;
        });
        // Position 0 is the one gallery photo, and confirm hands it back to the review page.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.tap("btn_ok");
        assertEquals(review, screen.current());
        // The review is laid out and then polled until the server has stored exactly one upload.
        TradeTestSupport.layOutReview(screen);
        TradeTestSupport.await(() -> StubServer.store().list("uploadedFiles").size() == 1);
        assertEquals(1, StubServer.store().list("uploadedFiles").size());

        screen.type("etMessage", "安装位置清楚");
        screen.tap("btnCommit");
        // Commit finishes the review page once the server has taken the evaluation.
        TradeTestSupport.await(review::isFinishing);
        assertTrue(screen.text(), review.isFinishing());
        JsonArray reviews = StubServer.store().list("tradeEvaluations");
        // The evaluation stored last holds the item just reviewed.
        JsonObject item = reviews.get(reviews.size() - 1).getAsJsonObject().getAsJsonArray("skuEvaluations").get(0).getAsJsonObject();
        assertEquals("ugc/" + StubServer.store().list("uploadedFiles").get(0).getAsString(), item.get("attachments").getAsString());
    }
}
