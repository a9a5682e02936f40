/*
 * Final subclass of Glide's RequestOptions that overrides option setters only to narrow their
 * return type to this class, so chained calls on it stay typed. Every override calls the Glide
 * implementation and casts its result. The cast holds because Glide returns the options it was
 * called on, or for auto-cloned options a clone, which keeps this runtime class.
 * RequestManager.setRequestOptions converts any other RequestOptions into this class by apply.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;

public final class RequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
    @Override
    @NonNull
    public final RequestOptions lock() {
        // After lock, Glide rejects further changes to these options unless autoClone is used.
        super.lock();
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions centerInside() {
        return (RequestOptions) super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions circleCrop() {
        // circleCrop crops to a circle inscribed in the image; centerInside and fitCenter instead
        // keep the whole image inside the bounds.
        return (RequestOptions) super.circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions disallowHardwareConfig() {
        // Keeps decoding off Bitmap.Config.HARDWARE, for bitmaps that must be read or drawn in
        // software.
        return (RequestOptions) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions dontAnimate() {
        return (RequestOptions) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions dontTransform() {
        // dontTransform drops every transformation set so far on these options.
        return (RequestOptions) super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions onlyRetrieveFromCache(boolean skip) {
        // With true, the load is served only from the memory or disk cache and fails otherwise.
        return (RequestOptions) super.onlyRetrieveFromCache(skip);
    }

    /**
     * Inherits clone behaviour from the Glide RequestOptions and only narrows the return type.
     */
    @Override
    @CheckResult
    public final RequestOptions clone() {
        return (RequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions error(@Nullable Drawable errorDrawable) {
        return (RequestOptions) super.error(errorDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public final RequestOptions error(@DrawableRes int errorId) {
        return (RequestOptions) super.error(errorId);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions override(int width, int height) {
        // Sizes are in pixels and take the place of the target's own size.
        return (RequestOptions) super.override(width, height);
    }

    @CheckResult
    @NonNull
    public final RequestOptions centerCrop() {
        // Exposed under a readable name that calls super.centerCrop().
        return (RequestOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions fitCenter() {
        return (RequestOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The annotation limits the multiplier to 0 through 1; 0.5 asks Glide for an image half
        // the target's width and height.
        return (RequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Chooses which forms of the image Glide keeps on disk, such as the source data or the
        // decoded result.
        return (RequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions priority(@NonNull com.bumptech.glide.Priority priority) {
        return (RequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions placeholder(@Nullable Drawable placeholderDrawable) {
        return (RequestOptions) super.placeholder(placeholderDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions placeholder(@DrawableRes int placeholderId) {
        return (RequestOptions) super.placeholder(placeholderId);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions skipMemoryCache(boolean skip) {
        return (RequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions format(@NonNull DecodeFormat decodeFormat) {
        return (RequestOptions) super.format(decodeFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> RequestOptions set(@NonNull Option<T> option, @NonNull T value) {
        // Stores a value for any Glide Option; the value type must match the option's type
        // parameter.
        return (RequestOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions decode(@NonNull Class<?> clazz) {
        return (RequestOptions) super.decode(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions downsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (RequestOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (RequestOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions apply(@NonNull BaseRequestOptions<?> other) {
        // Copies the options explicitly set on other over this object's values; options other
        // never set leave this object unchanged.
        return (RequestOptions) super.apply(other);
    }

    @Override
    @NonNull
    public final RequestOptions autoClone() {
        // autoClone locks these options but makes each later change work on a copy, leaving this
        // object as it was.
        return (RequestOptions) super.autoClone();
    }
}
