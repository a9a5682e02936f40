/*
 * Adapts a Glide target to a LoadRequest callback. A successful load hands the drawable to the
 * request's listener, and a failed one reports null to the same listener, so a null result marks
 * failure. GlideImageLoader creates this target only when the request has a listener.
 */
package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class DrawableTarget extends SimpleTarget<Drawable> {

    public final GlideImageLoader loader;
    public final LoadRequest request;

    public DrawableTarget(GlideImageLoader loader, LoadRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // super.onLoadFailed runs first so the base target finishes its own failure handling before the
        // callback fires.
        request.listener.onLoadComplete(null);
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // The transition is ignored, so this target runs no animation and passes the drawable
        // straight on.
        request.listener.onLoadComplete(resource);
    }
}
