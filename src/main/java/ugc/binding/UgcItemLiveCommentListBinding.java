/*
 * Holds the four views and two bindable variables of the live comment row. A concrete subclass
 * passes the views to the constructor, which stores them as final fields, and it implements the
 * abstract setters for bean and listener. The @Bindable fields get data binding property ids.
 */
package ugc.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.base.ui.widget.RoundImageView;
import com.hikvision.ugc.bean.LiveCommentBean;

import app.live.comments.OnCommentClickListener;

/**
 * Views and variables of the live comment row layout.
 */
public abstract class UgcItemLiveCommentListBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView nameText;

    /**
     * Protected so that subclass setters can write them; no getters are declared here.
     */
    @Bindable
    protected LiveCommentBean bean;
    @Bindable
    protected OnCommentClickListener listener;

    public UgcItemLiveCommentListBinding(Object bindingComponent, View root, int localFieldCount,
                                         RoundImageView avatarImage, TextView contentText, TextView timeText, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.contentText = contentText;
        this.timeText = timeText;
        this.nameText = nameText;
    }

    public abstract void setBean(@Nullable LiveCommentBean bean);

    public abstract void setListener(@Nullable OnCommentClickListener listener);
}
