/*
 * Carries the settings for one image load and, through into, hands itself to ImageLoaderManager
 * for display; GlideImageLoader reads its public fields to build the Glide request.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import java.io.File;

public class LoadRequest {

    /**
     * Here and for errorResId, -1 means no resource id, and the matching drawable field is used
     * instead.
     */
    public int placeholderResId = -1;
    public Drawable placeholderDrawable;

    /**
     * Each source setter clears the other source fields, so a request built only through them
     * carries one source; GlideImageLoader prefers url, then file, then uri, then drawable.
     */
    public String url;
    public File file;
    public Uri uri;
    public Drawable drawable;

    public int errorResId = -1;
    public Drawable errorDrawable;

    public View target;
    public ImageLoadCallback listener;

    public LoadRequest setUrl(String url) {
        this.url = url;
        this.file = null;
        this.drawable = null;
        this.uri = null;
        return this;
    }

    public LoadRequest setPlaceholderResId(@DrawableRes int placeholderResId) {
        this.placeholderResId = placeholderResId;
        this.placeholderDrawable = null;
        return this;
    }

    /**
     * Setting a drawable resets the id to -1 so the loader falls back to this drawable.
     */
    public LoadRequest setPlaceholderDrawable(@Nullable Drawable placeholderDrawable) {
        this.placeholderResId = -1;
        this.placeholderDrawable = placeholderDrawable;
        return this;
    }

    public LoadRequest setFile(File file) {
        this.url = null;
        this.file = file;
        this.drawable = null;
        this.uri = null;
        return this;
    }

    public LoadRequest setDrawable(Drawable drawable) {
        this.url = null;
        this.file = null;
        this.drawable = drawable;
        this.uri = null;
        return this;
    }

    public LoadRequest setErrorResId(@DrawableRes int errorResId) {
        this.errorResId = errorResId;
        this.errorDrawable = null;
        return this;
    }

    public void into(View target) {
        this.target = target;
        ImageLoaderManager.getInstance().display(this);
    }
}
