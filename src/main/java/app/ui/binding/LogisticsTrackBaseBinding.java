/*
 * Abstract data-binding base for a logistics track row that holds an image and two text views plus
 * a bindable track detail, and leaves the setter for that detail to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.b2b.bean.LogisticsTrackDetailBean;

public abstract class LogisticsTrackBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final TextView textLogisticName;
    @NonNull
    public final TextView textLogisticNum;
    @Bindable
    public LogisticsTrackDetailBean trackDetail;

    public LogisticsTrackBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageIcon, TextView textLogisticName, TextView textLogisticNum) {
        super(bindingComponent, root, localFieldCount);
        this.imageIcon = imageIcon;
        this.textLogisticName = textLogisticName;
        this.textLogisticNum = textLogisticNum;
    }

    /**
     * Implemented by LogisticsTrackItemBinding2, which stores the value, marks bit 1 and requests
     * a rebind.
     */
    public abstract void setTrackDetail(@Nullable LogisticsTrackDetailBean trackDetail);
}
