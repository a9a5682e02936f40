/*
 * Abstract binding for a panel layout built from two buttons, an image, left and right
 * LinearLayouts, a RelativeLayout container and five text views. It declares no bindable variable,
 * so it only hands callers direct references to these views. All references are final and set once
 * by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PanelBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final RelativeLayout relativeContainer;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textFive;

    /**
     * The views are stored exactly in parameter order. Several parameters share a type (five
     * TextViews, two Buttons, two LinearLayouts), so a caller that swaps two of them still
     * compiles but wires the wrong view to the field.
     */
    public PanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button firstButton, Button secondButton, ImageView imageView, LinearLayout leftLayout,
        LinearLayout rightLayout, TextView textOne, TextView textTwo,
        RelativeLayout relativeContainer, TextView textThree, TextView textFour,
        TextView textFive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.imageView = imageView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.relativeContainer = relativeContainer;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }
}
