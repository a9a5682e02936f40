package app.image;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import d.e.a.e_2;

import java.io.File;

/**
 * 图片处理帮助
 *
 */
public final class GlideHelper {

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // May return null, as the annotation states.
        return e_2.c(context);
    }

    @NonNull
    public static RequestManager with(@NonNull Context context) {
        // The cast to RequestManager depends on e_2 handing back instances of this subclass.
        return (RequestManager) e_2.f(context);
    }

    @NonNull
    public static RequestManager with(@NonNull Activity activity) {
        // Activity and FragmentActivity both go to the same e_2.a overload.
        return (RequestManager) e_2.a(activity);
    }

    @NonNull
    public static RequestManager with(@NonNull FragmentActivity activity) {
        return (RequestManager) e_2.a(activity);
    }

    @NonNull
    public static RequestManager with(@NonNull View view) {
        return (RequestManager) e_2.a(view);
    }

}
