/*
 * Abstract binding for a store event detail screen: an HTML description view, a cover image,
 * title, date and extra text views, plus the bindable detail bean held in mData. The detail is
 * supplied through the abstract setDetail, which StoreEventDetailBindingImpl implements by writing
 * mData and marking it dirty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.StoreEventDetailBean;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class StoreEventDetailBinding extends ViewDataBinding {
    @Bindable
    public StoreEventDetailBean.DataBean mData;
    @NonNull
    public final HtmlTextView descriptionView;
    @NonNull
    public final ImageView coverView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView extraView;

    public StoreEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HtmlTextView descriptionView, ImageView coverView, TextView titleView, TextView dateView,
        TextView extraView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = descriptionView;
        this.coverView = coverView;
        this.titleView = titleView;
        this.dateView = dateView;
        this.extraView = extraView;
    }

    /**
     * Implementations store the bean in mData; the setter and field names differ, so bind through
     * this method and not the field, which sets no dirty bit.
     */
    public abstract void setDetail(@Nullable StoreEventDetailBean.DataBean Detail);
}
