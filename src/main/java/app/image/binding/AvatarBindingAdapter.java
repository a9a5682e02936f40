/*
 * Provides the loadAvatar binding attribute. When a layout sets it on an ImageView, the URL is
 * requested through GlideHelper with the view's context, given the default avatar as its error
 * drawable, and loaded into that view.
 */
package app.image.binding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.dalsabex.base.ui.R;

import app.image.GlideHelper;
import app.image.RequestBuilder;

public class AvatarBindingAdapter {

    /**
     * 加载头像
     */
    @BindingAdapter("loadAvatar")
    public static void loadAvatar(ImageView imageView, String avatarUrl) {
        RequestBuilder<Drawable> request = GlideHelper.with(imageView.getContext())
                .load(avatarUrl);
        request.error(R.drawable.img_default_avatar);
        request.into(imageView);
    }
}
