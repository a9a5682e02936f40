/*
 * Declares two image views, two text views and the bindable posting item for a row that links to a
 * post. The constructor stores the views it is given, and PostingLinkBindingImpl binds the item's
 * texts and image into them.
 */
package app.push.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractPostingLinkBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.ImageView avatarIcon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView arrowIcon;
    /**
     * Only read during rebinds. Assign it through setItem in PostingLinkBindingImpl so that
     * listeners and dirty flags are updated.
     */
    @Bindable
    public app.push.message.PostingMessage item;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;

    public AbstractPostingLinkBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView avatarIcon, android.widget.ImageView arrowIcon, android.widget.TextView titleText, android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarIcon = avatarIcon;
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
