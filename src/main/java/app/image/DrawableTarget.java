package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import d.e.a.g.a.f_2;
import d.e.a.g.b.b_2;

/**
 * Forwards load results to the callback of the request rather than to a view.
 */
public class DrawableTarget extends f_2<Drawable> {

    public final GlideImageLoader loader;
    public final LoadRequest request;

    public DrawableTarget(GlideImageLoader loader, LoadRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void c_5(@Nullable Drawable errorDrawable) {
        super.c_5(errorDrawable);
        // super.c_5 runs first so the base target finishes its own failure handling before the
        // callback fires.
        request.listener.onLoadFailed();
    }

    @Override
    public void a(@NonNull Drawable resource, @Nullable b_2<? super Drawable> transition) {
        // The transition is ignored; the drawable goes straight to the listener.
        request.listener.onLoaded(resource);
    }
}
