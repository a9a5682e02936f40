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

import d.e.a.c.l_2;
import d.e.a.e_2;
import d.e.a.g.f_2;
import d.e.a.g.g_2;
import d.e.a.m_2;
import d.e.a.p_2;

import java.io.File;

public class RequestBuilder<TranscodeType> extends m_2<TranscodeType> implements Cloneable {

    public RequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull m_2<?> other) {
        super(transcodeClass, other);
    }

    public RequestBuilder(@NonNull e_2 glide, @NonNull p_2 requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    @NonNull
    @SuppressWarnings({"unchecked", "CheckResult"})
    public RequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
        // When the options are already a RequestOptions they are updated directly; otherwise a new
        // RequestOptions copies them first through a(h), so no earlier option is lost.
        if (b() instanceof RequestOptions) {
            h = ((RequestOptions) b()).b(drawable);
        } else {
            // The result has to be stored back in h because the option methods may return a new
            // instance.
            h = new RequestOptions().a(h).b(drawable);
        }
        return this;
    }

    @CheckResult
    @NonNull
    @SuppressWarnings({"unchecked", "CheckResult"})
    public RequestBuilder<TranscodeType> applyOption() {
        // Uses the same wrap-or-update pattern as the other option setters, here applying d().
        if (b() instanceof RequestOptions) {
            h = ((RequestOptions) b()).d();
        } else {
            h = new RequestOptions().a(h).d();
        }
        return this;
    }

    @CheckResult
    @NonNull
    @SuppressWarnings({"unchecked", "CheckResult"})
    public RequestBuilder<TranscodeType> error(@DrawableRes int id) {
        if (b() instanceof RequestOptions) {
            h = ((RequestOptions) b()).c(id);
        } else {
            h = new RequestOptions().a(h).c(id);
        }
        return this;
    }

    @CheckResult
    @Override
    @SuppressWarnings({"unchecked", "CheckResult"})
    public RequestBuilder<TranscodeType> clone() {
        return (RequestBuilder) super.clone();
    }

    @CheckResult
    @NonNull
    @SuppressWarnings({"unchecked", "CheckResult"})
    public RequestBuilder<TranscodeType> centerCrop() {
        if (b() instanceof RequestOptions) {
            h = ((RequestOptions) b()).centerCrop();
        } else {
            h = new RequestOptions().a(h).centerCrop();
        }
        return this;
    }

    @CheckResult
    @NonNull
    @SuppressWarnings({"unchecked", "CheckResult"})
    public RequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        if (b() instanceof RequestOptions) {
            h = ((RequestOptions) b()).a(drawable);
        } else {
            h = new RequestOptions().a(h).a(drawable);
        }
        return this;
    }

    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "rawtypes"})
    @NonNull
    public RequestBuilder<TranscodeType> b(@Nullable f_2<TranscodeType> targetListener) {
        return (RequestBuilder<TranscodeType>) super.b(targetListener);
    }

    @Override
    @CheckResult
    @SuppressWarnings({"CheckResult", "unchecked"})
    @NonNull
    public RequestBuilder<File> a() {
        // Builds a File request from this builder and applies the options held in field a.
        return new RequestBuilder<>(File.class, this).a(a);
    }

    @CheckResult
    @NonNull
    @SuppressWarnings({"CheckResult", "unchecked"})
    public RequestBuilder<TranscodeType> placeholder(@DrawableRes int id) {
        if (b() instanceof RequestOptions) {
            h = ((RequestOptions) b()).a(id);
        } else {
            h = new RequestOptions().a(h).a(id);
        }
        return this;
    }

    @CheckResult
    @NonNull
    @SuppressWarnings({"CheckResult", "unchecked"})
    public RequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        if (b() instanceof RequestOptions) {
            h = ((RequestOptions) b()).a(skip);
        } else {
            h = new RequestOptions().a(h).a(skip);
        }
        return this;
    }

    @CheckResult
    @NonNull
    @SuppressWarnings({"CheckResult", "unchecked"})
    public RequestBuilder<TranscodeType> transform(@NonNull l_2<Bitmap> transformation) {
        if (b() instanceof RequestOptions) {
            h = ((RequestOptions) b()).a(transformation);
        } else {
            h = new RequestOptions().a(h).a(transformation);
        }
        return this;
    }

    /**
     * The base call's return value is dropped and this builder is returned instead, which keeps
     * the subtype.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> a(@NonNull g_2 o) {
        super.a(o);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> a(@Nullable f_2<TranscodeType> targetListener) {
        super.a(targetListener);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings({"unchecked", "CheckResult"})
    public RequestBuilder<TranscodeType> a(@Nullable Object model) {
        super.a(model);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings({"unchecked", "CheckResult"})
    public RequestBuilder<TranscodeType> a(@Nullable Drawable drawable) {
        return (RequestBuilder<TranscodeType>) super.a(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> a(@Nullable String url) {
        super.a(url);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> a(@Nullable Uri uri) {
        super.a(uri);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> a(@Nullable File file) {
        super.a(file);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings({"NullableProblems", "CheckResult"})
    public RequestBuilder<TranscodeType> a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // Raw cast; a resource ID may be a drawable or a raw resource.
        return (RequestBuilder) super.a(resourceId);
    }

}
