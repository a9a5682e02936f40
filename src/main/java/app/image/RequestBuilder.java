/*
 * Subclasses Glide's RequestBuilder so chained calls keep returning this app type, which
 * GlideImageLoader and RequestManager rely on. Each override delegates to the Glide superclass and
 * then either casts its result or ignores it and returns this. The casts hold because Glide's
 * option methods return the builder they were called on, or a clone of it when auto-cloning, and
 * Object.clone keeps the runtime class. Instances come from RequestManager.as and from
 * getDownloadOnlyRequest.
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

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import com.bumptech.glide.request.BaseRequestOptions;

public class RequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copies the state of another builder under a new transcode class; getDownloadOnlyRequest uses
     * it to turn this builder into a File request.
     */
    public RequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull com.bumptech.glide.RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Used by RequestManager.as to start a fresh builder bound to that manager and context.
     */
    public RequestBuilder(@NonNull Glide glide, @NonNull com.bumptech.glide.RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    @NonNull
    @SuppressWarnings({"unchecked", "CheckResult"})
    public RequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
        return (RequestBuilder<TranscodeType>) super.error(drawable);
    }

    @CheckResult
    @NonNull
    @SuppressWarnings({"unchecked", "CheckResult"})
    public RequestBuilder<TranscodeType> applyOption() {
        // The only option applied is dontAnimate, which turns off transition animations for this
        // request.
        return (RequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @CheckResult
    @NonNull
    @SuppressWarnings({"unchecked", "CheckResult"})
    public RequestBuilder<TranscodeType> error(@DrawableRes int id) {
        return (RequestBuilder<TranscodeType>) super.error(id);
    }

    @CheckResult
    @Override
    @SuppressWarnings({"unchecked", "CheckResult"})
    public RequestBuilder<TranscodeType> clone() {
        // A raw cast is enough since super.clone keeps this subclass as the runtime type.
        return (RequestBuilder) super.clone();
    }

    @CheckResult
    @NonNull
    @SuppressWarnings({"unchecked", "CheckResult"})
    public RequestBuilder<TranscodeType> centerCrop() {
        return (RequestBuilder<TranscodeType>) super.centerCrop();
    }

    @CheckResult
    @NonNull
    @SuppressWarnings({"unchecked", "CheckResult"})
    public RequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (RequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "rawtypes"})
    @NonNull
    public RequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> targetListener) {
        // Unlike listener, which replaces any earlier request listener, this adds one to those
        // already set.
        return (RequestBuilder<TranscodeType>) super.addListener(targetListener);
    }

    @Override
    @CheckResult
    @SuppressWarnings({"CheckResult", "unchecked"})
    @NonNull
    public RequestBuilder<File> getDownloadOnlyRequest() {
        // Builds a File request from this builder and applies the download-only options.
        return new RequestBuilder<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @CheckResult
    @NonNull
    @SuppressWarnings({"CheckResult", "unchecked"})
    public RequestBuilder<TranscodeType> placeholder(@DrawableRes int id) {
        return (RequestBuilder<TranscodeType>) super.placeholder(id);
    }

    @CheckResult
    @NonNull
    @SuppressWarnings({"CheckResult", "unchecked"})
    public RequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        // With true, the load neither reads from nor writes to Glide's memory cache.
        return (RequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
    }

    @CheckResult
    @NonNull
    @SuppressWarnings({"CheckResult", "unchecked"})
    public RequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (RequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> o) {
        // apply, listener and the load overloads that end in return this skip the cast and hand
        // back this builder directly.
        super.apply(o);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> targetListener) {
        super.listener(targetListener);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings({"unchecked", "CheckResult"})
    public RequestBuilder<TranscodeType> load(@Nullable Object model) {
        // The Object overload accepts any model Glide has a loader for; the typed overloads below
        // are chosen at compile time by argument type.
        super.load(model);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings({"unchecked", "CheckResult"})
    public RequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
        return (RequestBuilder<TranscodeType>) super.load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> load(@Nullable String url) {
        super.load(url);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        super.load(uri);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> load(@Nullable File file) {
        super.load(file);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings({"NullableProblems", "CheckResult"})
    public RequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // The id is taken as an Integer, so a null id can be passed through to Glide.
        return (RequestBuilder) super.load(resourceId);
    }

}
