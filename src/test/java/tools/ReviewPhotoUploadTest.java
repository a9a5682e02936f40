package tools;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.takephoto.PhotoPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import app.application.holder.ApplicationHolder;
import app.init.AppInitializer;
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
        ApplicationHolder.application = kept;
    }

    @Test
    public void thePickedPhotoIsUploadedAndSentWithTheReview() throws Exception {
        Activity review = TradeTestSupport.openReview(screen, "{\"orderNo\":\"SP716001\",\"shopNo\":\"S16\",\"shopName\":\"Shop 16\",\"commodityMapList\":"
                + "[{\"skuNo\":\"K16\",\"shopSpuNo\":\"U16\",\"skuPic\":\"\",\"spuName\":\"球机\",\"skuName\":\"4MP\",\"skuSpec\":\"\"}]}");

        // The album may be read; the user taps the add tile and picks from the album.
        shadowOf(review.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.tap("tvAddMessage");
        screen.find("tvMyPhoto").performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult pick = shadowOf(review).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        while (shadowOf(review).getNextStartedActivity() != null) {
            // the picker itself is tried on its own (PhotoPickerTest): here it answers with one photo
        }
        File photo = new File(review.getCacheDir(), "review-16.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(review).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("photos", new ArrayList<>(Collections.singletonList(photo.getAbsolutePath()))));
        TradeTestSupport.layOutReview(screen);
        TradeTestSupport.await(() -> StubServer.store().list("uploadedFiles").size() == 1);
        assertEquals(1, StubServer.store().list("uploadedFiles").size());

        screen.type("etMessage", "安装位置清楚");
        screen.tap("btnCommit");
        TradeTestSupport.await(review::isFinishing);
        assertTrue(screen.text(), review.isFinishing());
        JsonArray reviews = StubServer.store().list("tradeEvaluations");
        JsonObject item = reviews.get(reviews.size() - 1).getAsJsonObject().getAsJsonArray("skuEvaluations").get(0).getAsJsonObject();
        assertEquals("ugc/" + StubServer.store().list("uploadedFiles").get(0).getAsString(), item.get("attachments").getAsString());
    }
}
