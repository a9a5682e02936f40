package harness;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.thread.DefaultPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the running app under Robolectric the way a user would: it starts screens from intents,
 * follows the activities that the app starts, types into and taps views, and shows what is on
 * screen as text (the view tree) and as a PNG.
 */
public final class Screen {
    private final List<ActivityController<?>> started = new ArrayList<>();
    private Activity current;
    private ShadowActivity.PermissionsRequest answered;

    public Activity current() {
        return current;
    }

    /** Destroys the screens this one started, the newest first (their windows stop laying out). */
    public void closeAll() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the app itself
            }
        }
        started.clear();
    }

    /**
     * ARouter keeps the Application of its first init for the whole JVM, while each test has its
     * own: forget it, so that the next init (the app's or the test's) takes the current one.
     */
    public static void resetRouter() {
        com.alibaba.android.arouter.launcher.ARouter.openDebug();
        try {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().destroy();
        } catch (com.alibaba.android.arouter.exception.InitException notYet) {
            // not started in this JVM yet
        }
    }

    /** Starts the launcher activity from its launcher intent, as Android does. */
    public Activity launch() {
        // A new process: the app's static activity stack holds nothing of an earlier test's
        // (the splash finishes itself when it finds an activity at the bottom of it).
        app.activity.ActivityStack.getInstance().stack.clear();
        Application app = RuntimeEnvironment.getApplication();
        installSignature(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /**
     * Android gives every installed package the certificate it was signed with; Robolectric's
     * package has none. This build is signed with the harness's own certificate, not the app's.
     */
    private static void installSignature(Application app) {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        if (info.signatures != null && info.signatures.length > 0) return;
        try (InputStream in = Screen.class.getResourceAsStream("/harness/signing.cer")) {
            info.signatures = new Signature[] {new Signature(in.readAllBytes())};
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Resolves the intent through the manifest (class, action or deep link) and starts it. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        String cls = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (cls == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) throw new IllegalArgumentException("no activity answers " + intent);
            cls = info.activityInfo.name;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(cls);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            started.add(controller);
            current = controller.get();
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        idle();
        return current;
    }

    /** The phone turns to the configuration: Android recreates the current screen unless its manifest line takes the change. */
    public Activity turn(android.content.res.Configuration config) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == current) {
                controller.configurationChange(config);
                current = controller.get();
                break;
            }
        }
        idle();
        return current;
    }

    /** Runs what the main looper has queued, then starts the activities the app asked for. */
    /** Lays the current screen out in a 1080x1920 frame, as the phone's window would, and gives its decor view. */
    public View frame() {
        View decor = current.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return decor;
    }

    public void idle() {
        for (int i = 0; i < 20; i++) {
            settleRouter();
            ShadowLooper.idleMainLooper();
            answerPermissions();
            Intent next = nextStarted();
            if (next == null) return;
            System.out.println("-> started " + describe(next));
            start(next);
            return;
        }
    }

    /**
     * ARouter runs a navigation's interceptors on its own thread pool and only then posts the
     * start to the main looper: wait (at most two seconds) until that pool is quiet.
     */
    private static void settleRouter() {
        ThreadPoolExecutor pool = DefaultPoolExecutor.getInstance();
        long end = System.currentTimeMillis() + 2000;
        while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The user allows what the current screen asked for in the system's permission dialog. */
    private void answerPermissions() {
        if (current == null) return;
        ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
        if (request == null || request == answered) return;
        answered = request;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        ShadowLooper.idleMainLooper();
    }

    private Intent nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null && current != null) next = shadowOf(current).getNextStartedActivity();
        if (next != null && PERMISSIONS_ACTION.equals(next.getAction())) {
            allowRequested(next);
            return nextStarted();
        }
        return next;
    }

    private static final String PERMISSIONS_ACTION = "android.content.pm.action.REQUEST_PERMISSIONS";

    /** The system's permission dialog that the platform started: the user allows all it asks. */
    private void allowRequested(Intent request) {
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        ShadowActivity.IntentForResult forResult = shadowOf(current).getNextStartedActivityForResult();
        if (names == null || forResult == null) return;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        current.onRequestPermissionsResult(forResult.requestCode, names, new int[names.length]);
        ShadowLooper.idleMainLooper();
    }

    private static String describe(Intent intent) {
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.toString();
    }

    /** The showing dialog on top of the screen, if any. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Every showing dialog, the top one last. */
    private static java.util.List<Dialog> showing() {
        java.util.List<Dialog> list = new java.util.ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) list.add(dialog);
        return list;
    }

    /** The top window's view tree: the showing dialog's, else the current activity's. */
    public View top() {
        Dialog dialog = dialog();
        if (dialog != null) return dialog.getWindow().getDecorView();
        return current.getWindow().getDecorView();
    }

    /** The view tree, one view a line: class, id name, text and visibility. */
    public String text() {
        StringBuilder out = new StringBuilder();
        out.append("screen: ").append(current == null ? "-" : current.getClass().getName());
        out.append(current != null && current.isFinishing() ? " (finishing)" : "").append('\n');
        if (current != null) dump(current.getWindow().getDecorView(), 0, out);
        for (Dialog dialog : showing()) {
            out.append("dialog: ").append(dialog.getClass().getName()).append('\n');
            dump(dialog.getWindow().getDecorView(), 0, out);
        }
        return out.toString();
    }

    private static void dump(View view, int depth, StringBuilder out) {
        if (view.getVisibility() == View.GONE) return;
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) line.append("  ");
        line.append(view.getClass().getSimpleName());
        String id = idName(view);
        if (id != null) line.append(" #").append(id);
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) line.append(" \"").append(text).append('"');
            else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                line.append(" hint=\"").append(((EditText) view).getHint()).append('"');
            }
        }
        if (view.getVisibility() == View.INVISIBLE) line.append(" (invisible)");
        out.append(line).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), depth + 1, out);
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Draws the current screen, and the showing dialog over it, into a PNG file. */
    public File shoot(File png) throws Exception {
        View root = current.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        for (Dialog dialog : showing()) {
            View decor = dialog.getWindow().getDecorView();
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.save();
            canvas.translate((width - decor.getWidth()) / 2f, (height - decor.getHeight()) / 2f);
            decor.draw(canvas);
            canvas.restore();
        }
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png.getAbsoluteFile();
    }

    /** The first shown view whose id name or text is the given one, in the top window. */
    public View find(String idOrText) {
        View found = find(top(), idOrText);
        if (found == null && dialog() != null) found = find(current.getWindow().getDecorView(), idOrText);
        if (found == null) throw new IllegalArgumentException("no view " + idOrText + " on screen\n" + text());
        return found;
    }

    /** Whether a view of this id name or text is shown now (false while the screen does not have it yet). */
    public boolean shows(String idOrText) {
        try {
            return find(idOrText).isShown();
        } catch (RuntimeException notYet) {
            return false;
        }
    }

    private static View find(View view, String idOrText) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (idOrText.equals(idName(view))) return view;
        if (view instanceof TextView && idOrText.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), idOrText);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view (by id name or text), or the nearest clickable view that holds it. */
    public void tap(String idOrText) {
        View view = find(idOrText);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** Types the text into the view with the given id name or text. */
    public void type(String idOrText, String text) {
        TextView view = (TextView) find(idOrText);
        view.setText(text);
        idle();
    }
}
