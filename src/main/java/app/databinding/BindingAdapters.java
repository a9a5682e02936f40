/*
 * Static adapters that data binding calls for layout attributes. One sets a background from a
 * resource id. The other loads a URL into an ImageView through the app's image loader, showing a
 * placeholder first.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import app.image.ImageLoaderManager;
import app.image.LoadRequest;

public class BindingAdapters {

    /**
     * Matches integer values of android:background, so a layout can pass a resource id directly.
     */
    @BindingAdapter("android:background")
    public static void setBackground(View view, int resid) {
        view.setBackgroundResource(resid);
    }

    /**
     * 加载图片
     *
     * @param view        imageView
     * @param url         图片地址
     * @param placeholder 占位图
     */
    @BindingAdapter({"imageUrl", "placeDrawableId"})
    public static void loadImage(ImageView view, String url, Drawable placeholder) {
        LoadRequest request = ImageLoaderManager.Companion.getInstance().loadUrl(url);
        request.setPlaceholderDrawable(placeholder);
        request.into(view);
    }

}
