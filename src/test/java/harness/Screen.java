package harness;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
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
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.thread.DefaultPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the running app under Robolectric the way a user would: it starts screens from intents,
 * follows the activities that the app starts, hands a finished page's result to the page that
 * started it for one, types into and taps views, and shows what is on screen (the current page with
 * its dialogs and popup windows) as text (the view tree) and as a PNG.
 */
public final class Screen {
    private final List<ActivityController<?>> started = new ArrayList<>();
    /** Each page started for a result: the page that asked, and the target and request code it asked with. */
    private final Map<Activity, Object[]> askers = new HashMap<>();
    private final Set<PopupWindow> popups = new LinkedHashSet<>();
    private int toastsSeen;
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
        askers.clear();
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
    public Activity start(Intent intent) {
        return start(intent, null);
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent, Object[] asker) {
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
            if (asker != null) askers.put(current, asker);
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

    /** Lays the current screen out in a 1080x1920 frame, as the phone's window would, and gives its decor view. */
    public View frame() {
        View decor = current.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return decor;
    }

    /**
     * Runs what the main looper has queued, then starts the activities the app asked for; when a
     * page started for a result finishes, hands its result to the page that asked (onActivityResult
     * with its request code), which is the current page again if the finished one was; a page that
     * finishes otherwise uncovers the newest live page under it.
     */
    public void idle() {
        for (int i = 0; i < 20; i++) {
            settleRouter();
            ShadowLooper.idleMainLooper();
            answerPermissions();
            popups();
            Intent next = nextStarted();
            if (next == null) {
                if (handResult()) continue;
                backToLivePage();
                return;
            }
            System.out.println("-> started " + describe(next));
            start(next, askedFor(next));
            return;
        }
    }

    /** The page that started the intent, the target and the request code, when it was started for a result. */
    private Object[] askedFor(Intent intent) {
        try {
            Object instrumentation = Shadow.extract(((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
            Method find = instrumentation.getClass().getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent.class);
            find.setAccessible(true);
            Object asked = find.invoke(instrumentation, intent);
            Field target = asked.getClass().getDeclaredField("target");
            Field code = asked.getClass().getDeclaredField("requestCode");
            target.setAccessible(true);
            code.setAccessible(true);
            if (current == null || code.getInt(asked) < 0) return null;
            return new Object[] {current, target.get(asked), code.getInt(asked)};
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the result of each finished page started for one (the newest first) to the page that asked; the current one's asker is current again. */
    private boolean handResult() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity finished = started.get(i).get();
            Object[] asker = finished.isFinishing() ? askers.remove(finished) : null;
            if (asker == null || ((Activity) asker[0]).isDestroyed()) continue;
            Activity page = (Activity) asker[0];
            System.out.println("-> result " + shadowOf(finished).getResultCode() + " to " + page.getClass().getName());
            if (finished == current) current = page;
            shadowOf(page).internalCallDispatchActivityResult((String) asker[1], (Integer) asker[2], shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            return true;
        }
        return false;
    }

    /** A finished current page uncovers the newest page still live under it, which is current again (as the phone shows it). */
    private void backToLivePage() {
        if (current == null || !current.isFinishing()) return;
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity page = started.get(i).get();
            if (page.isFinishing() || page.isDestroyed()) continue;
            System.out.println("-> back to " + page.getClass().getName());
            current = page;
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
        List<Dialog> showing = showing();
        return showing.isEmpty() ? null : showing.get(showing.size() - 1);
    }

    /** Every showing dialog on screen, the top one last (a page started over another hides its dialogs). */
    private List<Dialog> showing() {
        List<Dialog> list = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing() && onScreen(dialog.getContext())) list.add(dialog);
        return list;
    }

    /** Every open popup window on screen, the newest last (Robolectric tells the latest one shown). */
    public List<PopupWindow> popups() {
        PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (latest != null) popups.add(latest);
        List<PopupWindow> list = new ArrayList<>();
        for (PopupWindow popup : popups) {
            if (popup.isShowing() && popup.getContentView() != null && onScreen(popup.getContentView().getContext())) list.add(popup);
        }
        return list;
    }

    /** Whether a window of this context is on screen: it belongs to no page, or to a page no live page was started over. */
    private boolean onScreen(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        boolean over = false;
        for (ActivityController<?> controller : started) {
            if (controller.get() == context) over = true;
            else if (over && !controller.get().isFinishing()) return false;
        }
        return true;
    }

    /** The texts of the toasts shown since the last call. */
    public List<String> toasts() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        List<String> texts = new ArrayList<>();
        for (; toastsSeen < shown.size(); toastsSeen++) {
            Toast toast = shown.get(toastsSeen);
            StringBuilder out = new StringBuilder();
            if (toast.getView() != null) dump(toast.getView(), 0, out);
            else out.append(toastText(toast));
            texts.add(out.toString().trim());
        }
        return texts;
    }

    /** A text toast's text, which Robolectric's toast keeps in its shadow. */
    private static String toastText(Toast toast) {
        try {
            Object shadow = Shadow.extract(toast);
            Field text = shadow.getClass().getDeclaredField("text");
            text.setAccessible(true);
            return String.valueOf(text.get(shadow));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The top window's view tree: the newest popup's, else the showing dialog's, else the current activity's. */
    public View top() {
        List<PopupWindow> open = popups();
        if (!open.isEmpty()) return open.get(open.size() - 1).getContentView().getRootView();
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
        for (PopupWindow popup : popups()) {
            out.append("popup: ").append(popup.getClass().getName()).append('\n');
            dump(popup.getContentView(), 0, out);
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
        for (PopupWindow popup : popups()) {
            View decor = popup.getContentView().getRootView();
            if (!(decor.getLayoutParams() instanceof android.view.WindowManager.LayoutParams)) continue;
            android.view.WindowManager.LayoutParams params = (android.view.WindowManager.LayoutParams) decor.getLayoutParams();
            android.graphics.Rect at = new android.graphics.Rect();
            android.view.Gravity.apply(params.gravity, decor.getWidth(), decor.getHeight(), new android.graphics.Rect(0, 0, width, height), params.x, params.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            decor.draw(canvas);
            canvas.restore();
        }
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png.getAbsoluteFile();
    }

    /** The first shown view whose id name or text is the given one, in the top window first: a popup, the dialog, the page. */
    public View find(String idOrText) {
        List<View> windows = new ArrayList<>();
        List<PopupWindow> open = popups();
        for (int i = open.size() - 1; i >= 0; i--) windows.add(open.get(i).getContentView().getRootView());
        Dialog dialog = dialog();
        if (dialog != null) windows.add(dialog.getWindow().getDecorView());
        windows.add(current.getWindow().getDecorView());
        View found = null;
        for (int i = 0; i < windows.size() && found == null; i++) found = find(windows.get(i), idOrText);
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

    /**
     * Taps the view (by id name or text), or the nearest clickable view that holds it; as on the
     * phone, a tap on a view that is not enabled does nothing.
     */
    public void tap(String idOrText) {
        View view = find(idOrText);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        if (view.isEnabled()) view.performClick();
        idle();
    }

    /** Types the text into the view with the given id name or text. */
    public void type(String idOrText, String text) {
        TextView view = (TextView) find(idOrText);
        view.setText(text);
        idle();
    }
}
