/*
 * Declares the views of a user-content issue row as final fields: a container, two rounded images
 * and three text views. It also holds a mutable @Bindable UgcIssueMessage.
 */
package app.push.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.push.message.UgcIssueMessage;

import com.dalsabex.base.ui.widget.RoundImageView;

public abstract class UgcIssueBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final RoundImageView issuePicImage;

    @NonNull
    public final TextView issueText;

    @NonNull
    public final TextView issueDetailText;

    @NonNull
    public final TextView sequenceText;

    /**
     * The concrete binding's setUgcIssue writes this field and also flags the binding dirty.
     * Assigning the field directly schedules no rebind.
     */
    @Bindable
    public UgcIssueMessage issueModel;

    /**
     * Keeps each view exactly as passed. Which slot lands in which field is decided by the
     * caller's argument order.
     */
    public UgcIssueBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout container, RoundImageView avatarImage,
                                  RoundImageView issuePicImage, TextView issueText,
                                  TextView issueDetailText, TextView sequenceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.avatarImage = avatarImage;
        this.issuePicImage = issuePicImage;
        this.issueText = issueText;
        this.issueDetailText = issueDetailText;
        this.sequenceText = sequenceText;
    }
}
