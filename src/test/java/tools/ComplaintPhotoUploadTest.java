/*
 * Drives a complaint with photos from the mine page's tools bar through to the server. The Gallery
 * provider, registered under the "media" authority, gives the photo picker one real PNG. Helpers
 * lay out views at 1080×1920 so that list tiles exist, and they open the add sheet. The cases
 * cover album and camera uploads (including one across a page rotation), deleting a removed photo,
 * sending with the file key, and refusing a complaint with no type or no text. Each photo is
 * checked for status 3 and its "ugc/" key; StubServer's "uploadedFiles" and "mineFeedbacks" lists
 * record what the app sent.
 */
package tools;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.base.widget.upload.UploadAdapter;
import app.upgrade.FileDirectory;
import com.dalsabex.base.view.upload.UploadPhotoVideoView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.photopicker.ui.MatisseActivity;
import com.hikvision.security.support.R;
import com.hikvision.security.support.main.ui.mine.UtilityToolsBar;
import com.hikvision.security.support.ui.ComplainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import harness.Screen;
import stubs.server.StubServer;
import support.SettingsSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A complaint with a photo, as the mine page's tools bar opens it: the add tile, "相册", the
 * picker's photo; the photo is uploaded to the server and the complaint is sent with its key. A
 * photo taken with the camera ("拍照") is uploaded too, and one taken off the grid is deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ComplaintPhotoUploadTest {
    private final Screen screen = new Screen();
    /**
     * Static, because Robolectric creates the provider itself and the provider reads the file path
     * from here. setUp must set it before any query.
     */
    private static String picture;

    /** The device's media store as the picker reads it: one photo in "Camera". */
    public static final class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A URI ending in a numeric id is a lookup of one item and answers with that item's
            // file path. Any other URI gets the album listing.
            if (uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+")) {
                MatrixCursor one = new MatrixCursor(new String[] {"_data"});
                one.addRow(new Object[] {picture});
                return one;
            }
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "bucket_id", "bucket_display_name", "mime_type", "_size", "duration"});
            // A single image with id 1 in bucket "10", named "Camera". The size is read from the
            // real file, and the duration is 0.
            cursor.addRow(new Object[] {1L, "10", "Camera", "image/png", new File(picture).length(), 0L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        SettingsSupport.start();
        SettingsSupport.signIn("13800000001");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop-front.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        picture = file.getAbsolutePath();
        // Registers Gallery under the "media" authority used by MediaStore URIs, so the picker's
        // queries reach it.
        Robolectric.setupContentProvider(Gallery.class, "media");
    }

    @After
    public void tearDown() {
        SettingsSupport.stop();
    }

    /**
     * Measures and lays out exactly at 1080×1920. A RecyclerView creates its child tiles only
     * after layout, so without this getChildCount stays 0.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private RecyclerView grid() {
        ViewGroup container = screen.current().findViewById(com.hikvision.photopicker.R.id.container);
        // Returns null until the picker has placed a RecyclerView as the container's first child,
        // which lets the wait poll safely.
        if (container == null || container.getChildCount() == 0 || !(container.getChildAt(0) instanceof RecyclerView)) return null;
        RecyclerView grid = (RecyclerView) container.getChildAt(0);
        layOut(grid);
        return grid;
    }

    /** Opens the complaint page from the tools bar and taps its grid's add tile (the sheet offers the camera and the album). */
    private ComplainActivity openAddSheet() {
        // A bare activity hosts the tools bar. Its complaint link is found by resource name, and
        // the click records an intent instead of opening a page.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UtilityToolsBar bar = new UtilityToolsBar(host);
        host.setContentView(bar);
        bar.findViewById(host.getResources().getIdentifier("tvComplain", "id", host.getPackageName())).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        // Starts the recorded intent through Screen, so the complaint page is opened exactly as
        // the tools bar asked.
        ComplainActivity page = (ComplainActivity) screen.start(next);

        UploadPhotoVideoView upload = page.findViewById(R.id.uploadView);
        // After layout, the grid's first child is the add tile, and tapping it opens the sheet.
        layOut(upload);
        ((ViewGroup) upload).getChildAt(0).performClick();
        screen.idle();
        return page;
    }

    /** Opens the complaint page and uploads the gallery's photo; its grid is left in upload. */
    private ComplainActivity uploadPickedPhoto() throws Exception {
        ComplainActivity page = openAddSheet();
        UploadPhotoVideoView upload = page.findViewById(R.id.uploadView);
        screen.tap("相册");
        // Each round idles the main thread and succeeds only once the picker shows a grid that has
        // tiles.
        SettingsSupport.await(() -> {
            screen.idle();
            RecyclerView grid = screen.current() instanceof MatisseActivity ? grid() : null;
            return grid != null && grid.getChildCount() > 0;
        });
        assertTrue(screen.text(), screen.current() instanceof MatisseActivity);
        MatisseActivity picker = (MatisseActivity) screen.current();
        // Tapping the first tile's check view selects the only photo in the gallery.
        grid().getChildAt(0).findViewById(com.hikvision.photopicker.R.id.check_view).performClick();
        screen.tap("button_apply");
        // The picker returns RESULT_OK and closes, leaving the complaint page on top.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(page, screen.current());

        // Waits until the grid holds one item with status 3, the status every upload case waits
        // for.
        SettingsSupport.await(() -> ((UploadAdapter) upload.getAdapter()).getItems().size() == 1
                && ((UploadAdapter) upload.getAdapter()).getItems().get(0).getFileStatus() == 3);
        return page;
    }

    @Test
    public void thePickedPhotoIsUploadedAndSentWithTheComplaint() throws Exception {
        JsonArray uploads = StubServer.store().list("uploadedFiles");
        JsonArray records = StubServer.store().list("mineFeedbacks");
        int uploadsBefore = uploads.size();
        int recordsBefore = records.size();
        ComplainActivity page = uploadPickedPhoto();
        UploadPhotoVideoView upload = page.findViewById(R.id.uploadView);
        assertEquals(1, ((UploadAdapter) upload.getAdapter()).getItems().size());
        assertEquals(3, ((UploadAdapter) upload.getAdapter()).getItems().get(0).getFileStatus());
        assertEquals(uploadsBefore + 1, uploads.size());
        String key = ((UploadAdapter) upload.getAdapter()).getItems().get(0).getFileKey();
        // The file key is "ugc/" followed by the last name the server recorded.
        assertEquals("ugc/" + uploads.get(uploads.size() - 1).getAsString(), key);

        // Back on the complaint page (the picker has closed): the type, the text, send.
        page.findViewById(R.id.rbComplainType2).performClick();
        ((TextView) page.findViewById(R.id.mEditTextContent)).setText("门店照片里的灯坏了");
        page.findViewById(R.id.btnSubmit).performClick();
        // The page finishes once the complaint has been sent.
        SettingsSupport.await(page::isFinishing);
        assertTrue(page.isFinishing());
        assertEquals(recordsBefore + 1, records.size());
        JsonObject sent = records.get(records.size() - 1).getAsJsonObject();
        assertEquals("门店照片里的灯坏了", sent.get("feedbackDetails").getAsString());
        assertEquals(key, sent.getAsJsonArray("feedbackResourceList").get(0).getAsJsonObject().get("resourceUrl").getAsString());
        // Removes the record this case added so that later counts start from the same number.
        records.remove(records.size() - 1);
    }

    @Test
    public void aRemovedPhotoIsDeletedOnTheServer() throws Exception {
        JsonArray uploads = StubServer.store().list("uploadedFiles");
        int uploadsBefore = uploads.size();
        ComplainActivity page = uploadPickedPhoto();
        UploadPhotoVideoView upload = page.findViewById(R.id.uploadView);
        assertEquals(uploadsBefore + 1, uploads.size());

        // The tile's remove mark.
        layOut(upload);
        // The remove mark on the first tile must be shown, have a height and carry an image, so a
        // user could see it and hit it.
        View remove = ((ViewGroup) upload).getChildAt(0).findViewById(R.id.ivRemove);
        assertTrue(remove.isShown() && remove.getHeight() > 0 && ((ImageView) remove).getDrawable() != null);
        remove.performClick();
        // The item leaves the grid at once, but the server delete is asynchronous, hence the wait
        // below.
        assertEquals(0, ((UploadAdapter) upload.getAdapter()).getItems().size());
        SettingsSupport.await(() -> uploads.size() == uploadsBefore);
        assertEquals(uploadsBefore, uploads.size());
    }

    @Test
    public void aPhotoTakenWithTheCameraIsUploaded() throws Exception {
        JsonArray uploads = StubServer.store().list("uploadedFiles");
        int uploadsBefore = uploads.size();
        ComplainActivity page = openAddSheet();
        View take = screen.find("拍照");
        while (!take.isClickable()) take = (View) take.getParent();
        take.performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).getNextStartedActivity();
        // The camera is started for a result with the image-capture action.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        // The camera app writes its picture to the file behind the address it was given (the
        // provider's photo folder), and reports it taken.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output address is a content URI from the app's file provider.
        assertEquals("com.hikvision.security.support.fileProvider", output.getAuthority());
        // The case plays the camera itself: it writes a JPEG to the photo directory under the
        // URI's last segment.
        try (OutputStream out = new FileOutputStream(new File(FileDirectory.getPhotoDirectory(page), output.getLastPathSegment()))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Reports RESULT_OK with null data, so the page must find the photo through the address it
        // handed out.
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
        UploadPhotoVideoView upload = page.findViewById(R.id.uploadView);
        SettingsSupport.await(() -> ((UploadAdapter) upload.getAdapter()).getItems().size() == 1
                && ((UploadAdapter) upload.getAdapter()).getItems().get(0).getFileStatus() == 3);
        assertEquals(3, ((UploadAdapter) upload.getAdapter()).getItems().get(0).getFileStatus());
        assertEquals(uploadsBefore + 1, uploads.size());
        assertEquals("ugc/" + uploads.get(uploads.size() - 1).getAsString(), ((UploadAdapter) upload.getAdapter()).getItems().get(0).getFileKey());
    }

    @Test
    public void aPhotoTakenWhileThePageTurnsIsUploaded() throws Exception {
        JsonArray uploads = StubServer.store().list("uploadedFiles");
        int uploadsBefore = uploads.size();
        ComplainActivity page = openAddSheet();
        View take = screen.find("拍照");
        while (!take.isClickable()) take = (View) take.getParent();
        take.performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).getNextStartedActivity();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(FileDirectory.getPhotoDirectory(page), output.getLastPathSegment()))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // The camera is held sideways: the complaint page behind it is made again.
        Configuration landscape = new Configuration(page.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Swaps the width and height in dp along with the orientation, so the new configuration
        // describes a real landscape screen.
        landscape.screenWidthDp = landscape.screenHeightDp;
        landscape.screenHeightDp = page.getResources().getConfiguration().screenWidthDp;
        ComplainActivity turned = (ComplainActivity) screen.turn(landscape);
        // The page has been recreated. The result goes to the new instance, so the upload succeeds
        // only if that instance still knows where the photo was written.
        assertNotSame(page, turned);
        shadowOf(turned).receiveResult(camera.intent, Activity.RESULT_OK, null);
        UploadPhotoVideoView upload = turned.findViewById(R.id.uploadView);
        SettingsSupport.await(() -> ((UploadAdapter) upload.getAdapter()).getItems().size() == 1
                && ((UploadAdapter) upload.getAdapter()).getItems().get(0).getFileStatus() == 3);
        assertEquals(3, ((UploadAdapter) upload.getAdapter()).getItems().get(0).getFileStatus());
        assertEquals(uploadsBefore + 1, uploads.size());
    }

    @Test
    public void withoutATypeOrATextTheComplaintIsNotSent() throws Exception {
        JsonArray records = StubServer.store().list("mineFeedbacks");
        int before = records.size();
        ComplainActivity page = openAddSheet();
        TextView text = page.findViewById(R.id.mEditTextContent);
        text.setText("门店照片里的灯坏了");
        page.findViewById(R.id.btnSubmit).performClick();
        // With text but no type, the page shows the type prompt.
        assertEquals("请您选择反馈类型", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        text.setText("");
        page.findViewById(R.id.rbComplainType2).performClick();
        page.findViewById(R.id.btnSubmit).performClick();
        // With a type but empty text, the page shows the text prompt.
        assertEquals("请填写您的意见或建议", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Gives any request that was wrongly sent time to arrive before the record count is
        // checked.
        Thread.sleep(300);
        screen.idle();
        assertEquals(before, records.size());
    }
}
