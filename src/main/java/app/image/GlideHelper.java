package app.image;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 图片处理帮助
 *
 */
public final class GlideHelper {

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // May return null, as the annotation states.
        return Glide.getPhotoCacheDir(context);
    }

    @NonNull
    public static RequestManager with(@NonNull Context context) {
        // The cast to RequestManager depends on Glide handing back instances of this subclass.
        return (RequestManager) Glide.with(context);
    }

    @NonNull
    public static RequestManager with(@NonNull Activity activity) {
        // Activity and FragmentActivity both go to the same Glide.with overload.
        return (RequestManager) Glide.with(activity);
    }

    @NonNull
    public static RequestManager with(@NonNull FragmentActivity activity) {
        return (RequestManager) Glide.with(activity);
    }

    @NonNull
    public static RequestManager with(@NonNull View view) {
        return (RequestManager) Glide.with(view);
    }

}
