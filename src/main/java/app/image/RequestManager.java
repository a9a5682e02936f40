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

import d.e.a.c.d.e.c_2;
import d.e.a.d.i_2;
import d.e.a.d.m_2;
import d.e.a.e_2;
import d.e.a.g.g_2;
import d.e.a.p_2;

import java.io.File;

/**
 * Returns RequestBuilder instead of the base builder so callers can use the added option methods.
 */
public class RequestManager extends p_2 {

    public RequestManager(@NonNull e_2 glide, @NonNull i_2 lifecycle, @NonNull m_2 requestManagerTreeNode, @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public RequestBuilder<Bitmap> a() {
        return (RequestBuilder<Bitmap>) super.a();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> b() {
        return (RequestBuilder<Drawable>) super.b();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<c_2> d() {
        return (RequestBuilder<c_2>) super.d();
    }

    @Override
    public void b(@NonNull g_2 toSet) {
        // Stored options are always converted to RequestOptions, so later casts in RequestBuilder
        // find the expected type.
        if (toSet instanceof RequestOptions) {
            super.b(toSet);
        } else {
            // a(toSet) copies the given options into the new RequestOptions.
            super.b(new RequestOptions().a(toSet));
        }
    }

    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public RequestBuilder<Drawable> loadDrawable(@Nullable Drawable drawable) {
        // Given its own name because it goes through super.d rather than an a overload.
        return (RequestBuilder<Drawable>) super.d(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> RequestBuilder<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
        // Every builder created here is a RequestBuilder, which makes the casts in the other
        // overrides hold.
        return new RequestBuilder<>(d_4, this, resourceClass, e);
    }

    @Override
    @NonNull
    public RequestManager a(@NonNull g_2 options) {
        super.a(options);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> a(@Nullable String string) {
        return (RequestBuilder<Drawable>) super.a(string);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> a(@Nullable Uri uri) {
        return (RequestBuilder<Drawable>) super.a(uri);
    }

    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> loadFile(@Nullable File file) {
        // Named loadFile to avoid a clash with the other a overloads.
        return (RequestBuilder<Drawable>) super.a(file);
    }

    @CheckResult
    @NonNull
    @Override
    @SuppressWarnings("NullableProblems")
    public RequestBuilder<Drawable> a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (RequestBuilder<Drawable>) super.a(resourceId);
    }

    @CheckResult
    @NonNull
    public RequestBuilder<File> asFile() {
        // Builds a File request through super.c().
        return (RequestBuilder<File>) super.c();
    }
}
