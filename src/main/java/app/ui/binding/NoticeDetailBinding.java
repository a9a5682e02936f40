/*
 * Abstract data-binding holder for a notice detail screen: it keeps final references to an
 * HtmlTextView, an image and title, date and author texts, and declares a bindable
 * NoticeDetailBean.DataBean whose setter each concrete subclass must provide.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.NoticeDetailBean;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class NoticeDetailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final HtmlTextView contentView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView authorView;
    // variables
    @Bindable
    public NoticeDetailBean.DataBean detail;

    /**
     * Abstract, so every concrete subclass decides how a new detail reaches the views.
     */
    public abstract void setDetail(@Nullable NoticeDetailBean.DataBean Detail);

    /**
     * Views are positional; title, date and author are all TextView, so swapping them still
     * compiles.
     */
    public NoticeDetailBinding(Object bindingComponent, View root,
                               int localFieldCount, HtmlTextView contentView,
                               ImageView imageView, TextView titleView,
                               TextView dateView, TextView authorView) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.dateView = dateView;
        this.authorView = authorView;

    }


}
