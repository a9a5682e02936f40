/*
 * Turns a LoadRequest into a Glide request built from the application context. It picks one image
 * source and sets the placeholder and error images. It then either delivers the result to the
 * request's listener through a DrawableTarget or shows it in the request's view.
 */
package app.image;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.context.AppContextHolder;
import com.bumptech.glide.Glide;

/**
 * 图片処理
 *
 */
public class GlideImageLoader implements ImageLoader {

    @SuppressLint("CheckResult")
    @Override
    public void load(LoadRequest request) {
        RequestBuilder<Drawable> loader;
        // Sources are checked in the order url, file, uri; when all three are null the drawable
        // field is loaded, even if it is null too.
        if (request.url != null) {
            loader = GlideHelper.with(AppContextHolder.getContext()).load(request.url);
        } else if (request.file != null) {
            loader = GlideHelper.with(AppContextHolder.getContext()).loadFile(request.file);
        } else if (request.uri != null) {
            loader = GlideHelper.with(AppContextHolder.getContext()).load(request.uri);
        } else {
            loader = GlideHelper.with(AppContextHolder.getContext()).loadDrawable(request.drawable);
        }

        // -1 marks an unset resource id, so the drawable is used instead; that drawable may itself
        // be null.
        if (request.placeholderResId != -1) {
            loader.placeholder(request.placeholderResId);
        } else {
            loader.placeholder(request.placeholderDrawable);
        }
        if (request.errorResId != -1) {
            loader.error(request.errorResId);
        } else {
            loader.error(request.errorDrawable);
        }

        if (request.listener != null) {
            loader.into(new DrawableTarget(this, request));
        } else {
            View target = request.target;
            // A target that is not an ImageView gets nothing loaded into it.
            if (target instanceof ImageView) {
                loader.into((ImageView) target);
            }
        }
    }

    @Override
    public void clearMemory() {
        Glide.get(AppContextHolder.getContext()).clearMemory();
    }
}
