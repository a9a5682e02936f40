/*
 * Lets layouts set an ImageView's image by URL through a data-binding "bind" attribute.
 */
package app.support.nav;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.hikvision.aop.R;

import app.image.GlideHelper;
import app.image.RequestBuilder;

public class ImageBindings {
    @BindingAdapter("bind")
    public static void loadImage(ImageView view, String url) {
        RequestBuilder<Drawable> builder = GlideHelper.with(view.getContext())
                .load(url);
        // If loading fails, the product placeholder drawable is shown instead.
        builder.error(R.drawable.product_seat);
        builder.into(view);
    }
}
