/*
 * setUp writes a 400×600 blue PNG to the cache's DCIM folder and hands its path to PickerGallery
 * before start and login, so the gallery offers that one photo. The first test opens the avatar
 * sheet and counts the TextViews from the dialog part of screen.text(). There must be exactly
 * four, the title and three actions, and Cancel must close the sheet. The second test counts
 * PhotoPickerActivity creations through lifecycle callbacks, picks the first photo and confirms
 * the crop. The icon sent to the server must be "/upload/photo/" plus the last uploaded name.
 */
package account;

import android.graphics.Bitmap;
import android.graphics.Color;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Map;

import harness.PickerGallery;
import harness.Screen;
import stubs.server.StubServer;

import static account.AccountTestSupport.waitFor;

/**
 * A new head photo on the user info page (/home/UserInfoActivity): the avatar row's album opens one
 * gallery, the tapped photo is cropped and uploaded, and its address is sent as the user's icon; its
 * sheet holds only the rows it acts on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AvatarTest {
    private final Screen screen = new Screen();

    /**
     * Returns the first icon found among the users in modifiedUsers, or null until a profile
     * update carrying an icon reaches the store.
     */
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
        File photo = new File(dir, "head.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // try-with-resources closes the stream, so the PNG is fully written before anything reads
        // it.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PickerGallery.show(Collections.singletonList(photo.getAbsolutePath()));
        AccountTestSupport.start();
        AccountTestSupport.logIn(screen);
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    @Test
    public void theHeadPhotoSheetShowsOnlyItsRowsAndItsCancelClosesIt() {
        ARouter.getInstance().build("/home/UserInfoActivity").navigation();
        waitFor(screen, "user info page", () -> screen.current() instanceof UserInfoActivity);
        screen.tap("头像");
        android.app.Dialog sheet = screen.dialog();
        // Takes the text from the "dialog: " marker on, so the page's own TextViews behind the
        // sheet are not counted.
        String shown = screen.text().substring(screen.text().indexOf("dialog: "));
        // Splitting on "TextView" gives one more piece than there are matches, so 4 rows give 5
        // pieces; hence the minus 1.
        org.junit.Assert.assertEquals(shown, 4, shown.split("TextView").length - 1);
        for (String row : new String[] {"\"设置头像\"", "\"Take photo\"", "\"Album\"", "\"Cancel\""}) {
            org.junit.Assert.assertTrue(shown, shown.contains(row));
        }
        screen.tap("Cancel");
        org.junit.Assert.assertFalse(sheet.isShowing());
    }

    @Test
    public void theCroppedAlbumPhotoBecomesTheIcon() {
        ARouter.getInstance().build("/home/UserInfoActivity").navigation();
        waitFor(screen, "user info page", () -> screen.current() instanceof UserInfoActivity);

        // the galleries that open (one, for the two storage permissions it asks)
        int[] galleries = {0};
        // A dynamic Proxy implements every ActivityLifecycleCallbacks method with one handler that
        // returns null, which fits these void methods. It is registered after the user info page
        // opens, so only later creations are counted.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks((android.app.Application.ActivityLifecycleCallbacks) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {android.app.Application.ActivityLifecycleCallbacks.class}, (proxy, method, args) -> {
                    // The counter is a one-element array so the lambda can change it. Only
                    // PhotoPickerActivity creations are counted.
                    if (method.getName().equals("onActivityCreated") && args[0] instanceof PhotoPickerActivity) galleries[0]++;
                    return null;
                }));
        screen.tap("头像");
        screen.tap("tv_album");
        waitFor(screen, "gallery", () -> screen.current() instanceof PhotoPickerActivity);
        screen.idle();
        // The two storage permission requests must open one gallery, not one each.
        org.junit.Assert.assertEquals(1, galleries[0]);
        RecyclerView grid = (RecyclerView) screen.find("recyclerView");
        waitFor(screen, "photo shown", () -> {
            // The grid is measured and laid out by hand at 1080×1920 on each poll, because it gets
            // no layout pass of its own and so has no holder at position 0 until it does.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            return grid.findViewHolderForAdapterPosition(0) != null;
        });
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(screen, "crop page", () -> screen.current() instanceof ClipPhotoActivity);

        screen.tap("tv_sure");
        waitFor(screen, "icon sent", () -> sentIcon() != null);
        // The last entry of supportUploadedPhotos is this test's upload, and the icon must point
        // at it.
        String uploaded = StubServer.store().list("supportUploadedPhotos").get(StubServer.store().list("supportUploadedPhotos").size() - 1).getAsString();
        org.junit.Assert.assertEquals("/upload/photo/" + uploaded, sentIcon());
    }
}
