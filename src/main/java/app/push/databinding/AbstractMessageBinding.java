/*
 * Declares the views and the bindable item for a plain message row: an image view, a title, a
 * subtitle, a time line and body text inside a constraint layout. The constructor only stores the
 * located views. MessageBindingImpl supplies them from its bindings array and fills the texts from
 * the item.
 */
package app.push.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMessageBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @androidx.annotation.NonNull
    public final android.widget.ImageView avatarIcon;
    @Bindable
    public app.push.message.MessageItem item;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView timeText;
    @androidx.annotation.NonNull
    public final android.widget.TextView contentText;

    /**
     * Every view argument is expected to be non-null, as the field annotations mark, and each is
     * stored without checks.
     */
    public AbstractMessageBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root, android.widget.ImageView avatarIcon, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView timeText, android.widget.TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.avatarIcon = avatarIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.contentText = contentText;
    }

}
