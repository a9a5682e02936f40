/*
 * Holds the views of a graphic post row and its two bindable variables. A subclass constructor
 * fills the final view fields once, from the array of mapped views. The subclass setters write
 * item and handler, and its binding pass and click handling read them.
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
import com.hikvision.ugc.postlist.widget.PostGraphicListWidget;
import com.hikvision.ugc.postlist.widget.toolbar.PostActionToolBar;
import app.post.ui.PostItemClickListener;
import app.post.ui.PostItemHelper;

/**
 * Subclasses must supply every view at construction; none of the view fields can be reassigned
 * later.
 */
public abstract class PostGraphicItemBindingBase extends ViewDataBinding {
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
  public final PostAddressAndTagWdiget tagsView;
	@NonNull
  public final PostActionToolBar toolBar;
	@NonNull
  public final PostGraphicListWidget graphicList;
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
   * Read at click time rather than at bind time.
   */
  @Bindable
  public PostItemClickListener handler;
 
 /**
  * root is the view given to ViewDataBinding, while root0 is stored in the root field. parent goes
  * to ViewDataBinding as its binding component.
  */
 public PostGraphicItemBindingBase(Object parent, View root, int localFieldCount,ConstraintLayout root0, View divider, HikCheckBox checkBox, ImageView primaryImage, ImageView secondaryImage, PostAddressAndTagWdiget tagsView, PostActionToolBar toolBar, PostGraphicListWidget graphicList, RoundImageView coverImage, ShowAllTextView contentText, TextView addressText, TextView nickNameText) {
		super(parent, root, localFieldCount);
		this.root = root0;
		this.divider = divider;
		this.checkBox = checkBox;
		this.primaryImage = primaryImage;
		this.secondaryImage = secondaryImage;
		this.tagsView = tagsView;
		this.toolBar = toolBar;
		this.graphicList = graphicList;
		this.coverImage = coverImage;
		this.contentText = contentText;
		this.addressText = addressText;
		this.nickNameText = nickNameText;
	}
}
