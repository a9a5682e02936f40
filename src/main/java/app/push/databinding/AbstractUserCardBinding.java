/*
 * Declares a user card layout: a card holding a round avatar, a name and an info line, plus two
 * bindable variables, a click handler and a discussion message. The constructor stores the given
 * views in final fields. The two variables start null and are plain public fields here, so
 * assigning them directly notifies nothing.
 */
package app.push.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractUserCardBinding extends ViewDataBinding {
    @Bindable
    public d.m.e.ugc.ClickHandler mHandler;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView card;
    @androidx.annotation.NonNull
    public final com.dalsabex.base.ui.widget.RoundImageView avatar;
    @androidx.annotation.NonNull
    public final android.widget.TextView nameText;
    @Bindable
    public app.push.message.UgcDiscussMessage mMessage;
    @androidx.annotation.NonNull
    public final android.widget.TextView infoText;

    /**
     * Only the six views are parameters; the handler and the message are not set here.
     */
    public AbstractUserCardBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root, androidx.constraintlayout.widget.ConstraintLayout content, androidx.cardview.widget.CardView card, com.dalsabex.base.ui.widget.RoundImageView avatar, android.widget.TextView nameText, android.widget.TextView infoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.content = content;
        this.card = card;
        this.avatar = avatar;
        this.nameText = nameText;
        this.infoText = infoText;
    }

}
