/*
 * Declares the views of an order detail row as final fields set once by the constructor: a
 * container, a guideline, a status image and five text views. It also holds a DepositMessageItem
 * in a @Bindable field. The view references stay fixed for the binding's life, while detailModel
 * can be reassigned.
 */
package app.push.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.push.message.DepositMessageItem;

public abstract class OrderDetailBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView nameText;

    /**
     * Unlike the views, this field is mutable. Nothing in this class marks the binding dirty when
     * it is assigned.
     */
    @Bindable
    public DepositMessageItem detailModel;

    /**
     * Stores the eight views in parameter order after ViewDataBinding takes the root and local
     * field count.
     */
    public OrderDetailBase(Object _bindingComponent, View _root, int _localFieldCount,
                              ConstraintLayout container, Guideline guideline, ImageView statusImage,
                              TextView numberText, TextView priceText, TextView statusText,
                              TextView timeText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.guideline = guideline;
        this.statusImage = statusImage;
        this.numberText = numberText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.nameText = nameText;
    }
}
