/*
 * Holds the views of a post row and its two bindable variables: an avatar ImageView appears where
 * the graphic variant has a graphic list. A subclass constructor passes the views in, usually
 * taken from the array ViewDataBinding.mapBindings returns. Subclass setters and binding passes
 * then work with these final fields and with the mutable item and handler.
 */
package ugc.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.base.ui.textview.showall.ShowAllTextView;
import com.dalsabex.base.ui.widget.HikCheckBox;
import com.dalsabex.base.ui.widget.RoundImageView;
import com.hikvision.ugc.postlist.widget.PostAddressAndTagWdiget;
import com.hikvision.ugc.postlist.widget.toolbar.PostActionToolBar;
import app.post.ui.PostItemClickListener;
import app.post.ui.PostItemHelper;

/**
 * The view fields are final, so a subclass must supply every one in its constructor call.
 */
public abstract class PostItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View divider;
    @NonNull
    public final HikCheckBox checkBox;
    @NonNull
    public final ImageView primaryImage;
    @NonNull
    public final ImageView secondaryImage;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final PostAddressAndTagWdiget tagsView;
    @NonNull
    public final PostActionToolBar toolBar;
    @NonNull
    public final RoundImageView coverImage;
    @NonNull
    public final ShowAllTextView contentText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView nickNameText;
    @Bindable
    public PostItemHelper item;
    /**
     * Public and mutable; a subclass sets it and reads it when handling clicks.
     */
    @Bindable
    public PostItemClickListener handler;

    /**
     * root is passed to ViewDataBinding as the binding's root view, while root0 becomes the root
     * field. parent goes to ViewDataBinding as its binding component, and localFieldCount is the
     * number of observed fields.
     */
    public PostItemBindingBase(Object parent, View root, int localFieldCount, ConstraintLayout root0, View divider, HikCheckBox checkBox, ImageView primaryImage, ImageView secondaryImage, ImageView avatarImage, PostAddressAndTagWdiget tagsView, PostActionToolBar toolBar, RoundImageView coverImage, ShowAllTextView contentText, TextView addressText, TextView nickNameText) {
        super(parent, root, localFieldCount);
        this.root = root0;
        this.divider = divider;
        this.checkBox = checkBox;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.avatarImage = avatarImage;
        this.tagsView = tagsView;
        this.toolBar = toolBar;
        this.coverImage = coverImage;
        this.contentText = contentText;
        this.addressText = addressText;
        this.nickNameText = nickNameText;
    }
}
