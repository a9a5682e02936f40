/*
 * Glide RequestManager subclass that makes every builder it creates an app.image.RequestBuilder.
 * Glide's asBitmap, asDrawable, asGif, asFile and load methods go through as, which is overridden
 * here, so casting their results to the app builder holds. GlideHelper gets instances by casting
 * Glide.with. GlideImageLoader starts each request with load, loadFile or loadDrawable.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.Glide;

import java.io.File;

public class RequestManager extends com.bumptech.glide.RequestManager {

    public RequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public RequestBuilder<Bitmap> asBitmap() {
        return (RequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> asDrawable() {
        return (RequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<GifDrawable> asGif() {
        return (RequestBuilder<GifDrawable>) super.asGif();
    }

    @Override
    public void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions toSet) {
        // Options already of the app type are kept as given; other Glide RequestOptions are copied
        // into a new app RequestOptions first, so the stored defaults are always the app subclass.
        if (toSet instanceof RequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            // apply(toSet) copies the given options into the new RequestOptions.
            super.setRequestOptions(new RequestOptions().apply(toSet));
        }
    }

    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public RequestBuilder<Drawable> loadDrawable(@Nullable Drawable drawable) {
        // Given its own name because it goes through the Drawable load overload.
        return (RequestBuilder<Drawable>) super.load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> RequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every typed builder starts here, built with this manager's glide instance and context.
        return new RequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    @NonNull
    public RequestManager applyDefaultRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // Calls super for its effect on the stored defaults and returns this manager rather than
        // the superclass result.
        super.applyDefaultRequestOptions(options);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> load(@Nullable String string) {
        // Glide's load(String) runs asDrawable().load(string), so the builder it returns is the
        // app type built by as.
        return (RequestBuilder<Drawable>) super.load(string);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (RequestBuilder<Drawable>) super.load(uri);
    }

    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> loadFile(@Nullable File file) {
        // Named loadFile to avoid a clash with the other load overloads.
        return (RequestBuilder<Drawable>) super.load(file);
    }

    @CheckResult
    @NonNull
    @Override
    @SuppressWarnings("NullableProblems")
    public RequestBuilder<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // A null resource id is allowed by the annotation and passed straight to Glide.
        return (RequestBuilder<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    public RequestBuilder<File> asFile() {
        // Builds a File request through super.asFile().
        return (RequestBuilder<File>) super.asFile();
    }
}
