/*
 * Binding adapters for ImageView attributes that load a URL string through GlideHelper using the
 * view's context. All five follow the same steps: build the request, set an error drawable, then
 * load into the view. They differ only in the attribute name and that fallback drawable.
 */
package app.image.binding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.dalsabex.base.ui.R;

import app.image.GlideHelper;
import app.image.RequestBuilder;

public class ImageBindingAdapters {

    /**
     * 加载网络头像
     */
    @BindingAdapter("remoteHead")
    public static void loadRemoteHead(ImageView imageView, String url) {
        // remoteHead uses the same default avatar fallback as loadAvatar, so a failed load looks
        // the same under either attribute.
        RequestBuilder<Drawable> request = GlideHelper.with(imageView.getContext())
                .load(url);
        request.error(R.drawable.img_default_avatar);
        request.into(imageView);
    }

    /**
     * 加载消息中的图片
     */
    @BindingAdapter("loadMessageImage")
    public static void loadMessageImage(ImageView imageView, String url) {
        RequestBuilder<Drawable> request = GlideHelper.with(imageView.getContext())
                .load(url);
        request.error(R.drawable.img_message_default);
        request.into(imageView);
    }

    /**
     * 加载产品图片
     */
    @BindingAdapter("loadProductImage")
    public static void loadProductImage(ImageView imageView, String url) {
        // Product images fall back to product_seat, which is not the placeholder used by the
        // general remote attribute.
        RequestBuilder<Drawable> request = GlideHelper.with(imageView.getContext())
                .load(url);
        request.error(R.drawable.product_seat);
        request.into(imageView);
    }

    /**
     * 加载推送图片
     */
    @BindingAdapter("remotePushImage")
    public static void loadPushImage(ImageView imageView, String url) {
        RequestBuilder<Drawable> request = GlideHelper.with(imageView.getContext())
                .load(url);
        request.error(R.drawable.push_icon_dis_default);
        request.into(imageView);
    }


    /**
     * 图片默认加载
     */
    @BindingAdapter(value = {"remote"})
    public static void loadRemoteImage(ImageView imageView, String url) {
        // The general remote attribute falls back to the product placeholder drawable.
        RequestBuilder<Drawable> request = GlideHelper.with(imageView.getContext())
                .load(url);
        request.error(R.drawable.product_placeholder_148x148);
        request.into(imageView);
    }


}
