/*
 * Abstract binding for one entry of a logistics track list: an icon, a status text and a
 * connecting line view, plus the bindable track info bean. LogisticsTrackItemBindingImpl supplies
 * these views and adds date, time and info text views of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.b2b.bean.LogisticsTrackItemInfo;

public abstract class LogisticsTrackItemBinding extends ViewDataBinding {
    /**
     * setTrackInfo in the implementation writes this field together with a dirty bit; a direct
     * assignment schedules no rebind.
     */
    @Bindable
    public LogisticsTrackItemInfo mTrackInfo;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final View lineView;

    public LogisticsTrackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, TextView statusView, View lineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.statusView = statusView;
        this.lineView = lineView;
    }
}
