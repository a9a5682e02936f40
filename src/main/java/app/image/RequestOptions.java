package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import d.e.a.c.b.q_2;
import d.e.a.c.f_2;
import d.e.a.c.h_2;
import d.e.a.c.l_2;
import d.e.a.g.g_2;

/**
 * Overrides each base option method with a RequestOptions return type so that calls can be chained
 * without casting.
 */
public final class RequestOptions extends g_2 implements Cloneable {
    @Override
    @NonNull
    public final RequestOptions I() {
        super.I();
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions J() {
        return (RequestOptions) super.J();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions K() {
        return (RequestOptions) super.K();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions L() {
        return (RequestOptions) super.L();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions d() {
        return (RequestOptions) super.d();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions e() {
        return (RequestOptions) super.e();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions c(boolean skip) {
        return (RequestOptions) super.c(skip);
    }

    /**
     * Inherits clone behaviour from g_2 and only narrows the return type.
     */
    @Override
    @CheckResult
    public final RequestOptions clone() {
        return (RequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions b(@Nullable Drawable errorDrawable) {
        return (RequestOptions) super.b(errorDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public final RequestOptions c(@DrawableRes int errorId) {
        return (RequestOptions) super.c(errorId);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions b(int width, int height) {
        return (RequestOptions) super.b(width, height);
    }

    @CheckResult
    @NonNull
    public final RequestOptions centerCrop() {
        // Exposed under a readable name that calls super.c().
        return (RequestOptions) super.c();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions b() {
        return (RequestOptions) super.b();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions a(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (RequestOptions) super.a(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions a(@NonNull q_2 strategy) {
        return (RequestOptions) super.a(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions a(@NonNull d.e.a.j_2 priority) {
        return (RequestOptions) super.a(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions a(@Nullable Drawable placeholderDrawable) {
        return (RequestOptions) super.a(placeholderDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions a(@DrawableRes int placeholderId) {
        return (RequestOptions) super.a(placeholderId);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions a(boolean skip) {
        return (RequestOptions) super.a(skip);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions a(@NonNull f_2 decodeFormat) {
        return (RequestOptions) super.a(decodeFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> RequestOptions a(@NonNull h_2<T> option, @NonNull T value) {
        return (RequestOptions) super.a(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions a(@NonNull Class<?> clazz) {
        return (RequestOptions) super.a(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions a(@NonNull d.e.a.c.d.a.j_2 strategy) {
        return (RequestOptions) super.a(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions a(@NonNull l_2<Bitmap> transformation) {
        return (RequestOptions) super.a(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions a(@NonNull g_2 other) {
        return (RequestOptions) super.a(other);
    }

    @Override
    @NonNull
    public final RequestOptions a() {
        return (RequestOptions) super.a();
    }
}
