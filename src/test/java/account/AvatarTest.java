package account;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.security.support.account.ui.UserInfoActivity;
import com.hikvision.security.support.takephoto.PhotoPickerActivity;
import com.hikvision.security.support.widget.clippic.ClipPhotoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import harness.Screen;
import stubs.server.StubServer;

import static account.AccountTestSupport.waitFor;

/**
 * A new head photo on the user info page (/home/UserInfoActivity): the avatar row's album opens the
 * gallery, the tapped photo is cropped and uploaded, and its address is sent as the user's icon.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AvatarTest {
    private static File photo;
    private final Screen screen = new Screen();

    /** The gallery as the media store answers the picker: one photo. */
    public static final class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {photo.getAbsolutePath(), photo.getName(), photo.length(), 400, 600, "image/png", 1L});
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

    private static String sentIcon() {
        JsonObject users = StubServer.store().object("account").getAsJsonObject("modifiedUsers");
        if (users == null) return null;
        for (Map.Entry<String, JsonElement> user : users.entrySet()) {
            JsonElement icon = user.getValue().getAsJsonObject().get("icon");
            if (icon != null) return icon.getAsString();
        }
        return null;
    }

    @Before
    public void setUp() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM");
        dir.mkdirs();
        photo = new File(dir, "head.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Gallery.class, "media");
        AccountTestSupport.start();
        AccountTestSupport.logIn(screen);
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    @Test
    public void theCroppedAlbumPhotoBecomesTheIcon() {
        ARouter.getInstance().build("/home/UserInfoActivity").navigation();
        waitFor(screen, "user info page", () -> screen.current() instanceof UserInfoActivity);

        screen.tap("rl_change_avatar");
        screen.tap("tv_album");
        waitFor(screen, "gallery", () -> screen.current() instanceof PhotoPickerActivity);
        RecyclerView grid = (RecyclerView) screen.find("recyclerView");
        waitFor(screen, "photo shown", () -> {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            return grid.findViewHolderForAdapterPosition(0) != null;
        });
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(screen, "crop page", () -> screen.current() instanceof ClipPhotoActivity);

        screen.tap("tv_sure");
        waitFor(screen, "icon sent", () -> sentIcon() != null);
        String uploaded = StubServer.store().list("supportUploadedPhotos").get(StubServer.store().list("supportUploadedPhotos").size() - 1).getAsString();
        org.junit.Assert.assertEquals("/upload/photo/" + uploaded, sentIcon());
    }
}
