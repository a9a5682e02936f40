/*
 * Declares the view references and two bindable variables of a post list item for a concrete
 * binding to fill. The constructor stores the twelve views passed to it and forwards only the
 * inflated root and localFieldCount to ViewDataBinding. postItemHelper and itemClickListener start
 * null and are not set here.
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
import com.hikvision.ugc.live.list.widget.LiveListGrahpicWidget;
import com.hikvision.ugc.postlist.widget.PostAddressAndTagWdiget;
import com.hikvision.ugc.postlist.widget.toolbar.PostActionToolBar;

import app.post.ui.PostItemClickListener;
import app.post.ui.PostItemHelper;

public abstract class PostListItemBinding extends ViewDataBinding {


    @Bindable
    public PostItemHelper postItemHelper;

    @Bindable
    public PostItemClickListener itemClickListener;

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View divider;
    @NonNull
    public final HikCheckBox checkBox;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final ImageView commentIcon;
    @NonNull
    public final LiveListGrahpicWidget graphicWidget;
    @NonNull
    public final PostAddressAndTagWdiget addressTagWidget;
    @NonNull
    public final PostActionToolBar actionToolBar;
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final ShowAllTextView contentText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView nameText;

    public PostListItemBinding(Object bindingComponent, View root, int localFieldCount,
                                  ConstraintLayout roots, View divider, HikCheckBox checkBox,
                                  ImageView likeIcon, ImageView commentIcon,
                                  LiveListGrahpicWidget graphicWidget, PostAddressAndTagWdiget addressTagWidget,
                                  PostActionToolBar actionToolBar,
                                  RoundImageView avatarImage, ShowAllTextView contentText,
                                  TextView timeText, TextView nameText) {
        // localFieldCount sizes the superclass's table of observed fields; the other bindings in
        // this package pass 0.
        super(bindingComponent, root, localFieldCount);
        // The root field takes the separate roots argument, not the root view handed to
        // ViewDataBinding, so a subclass must pass the ConstraintLayout it expects here.
        this.root = roots;
        this.divider = divider;
        this.checkBox = checkBox;
        this.likeIcon = likeIcon;
        this.commentIcon = commentIcon;
        this.graphicWidget = graphicWidget;
        this.addressTagWidget = addressTagWidget;
        this.actionToolBar = actionToolBar;
        this.avatarImage = avatarImage;
        this.contentText = contentText;
        this.timeText = timeText;
        this.nameText = nameText;
    }


}
