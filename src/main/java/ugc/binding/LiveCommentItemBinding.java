/*
 * Fills one live-comment row from a LiveCommentBean and forwards avatar taps to an
 * OnCommentClickListener. setBean and setListener store the inherited bean and listener fields,
 * set a dirty bit and request a rebind. executeBindings later copies the bits, reads the bean and
 * pushes the name, message, formatted time and avatar into the four inherited views. The avatar's
 * click goes through an ActionListener with source id 1 back to onClick, which reads the current
 * bean and listener at tap time.
 */
package ugc.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsabex.base.ui.widget.RoundImageView;
import com.hikvision.ugc.bean.LiveCommentBean;

import app.image.binding.AvatarBindingAdapter;
import app.datetime.TimeFormatter;
import app.feature.ugc.BR;
import app.feature.ugc.generated.callback.ActionListener;
import app.live.comments.OnCommentClickListener;

public class LiveCommentItemBinding extends UgcItemLiveCommentListBinding implements ActionListener.ActionCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = null;

    /**
     * Bit 0x1 marks a new bean, 0x2 a new listener and 0x4 a full rebind; -1 holds only until the
     * constructor's invalidateAll sets 0x4.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout root;
    @Nullable
    public final android.view.View.OnClickListener clickListener;


    public LiveCommentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    public LiveCommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // With viewIds null, every child is found through its binding tag, so each tag is cleared
        // once it has been read.
        this.avatarImage.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);

        setRootTag(root);
        // listeners
        clickListener = new ActionListener(this, 1);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveCommentBean bean = this.bean;
        OnCommentClickListener listener = this.listener;


        // Bean fields are reread when the bean changed (0x1) or on a full rebind (0x4); a listener
        // change alone (0x2) touches no view. Example: after setBean only, dirtyFlags is 0x1 and
        // the mask yields 1, so the texts and avatar are rebound while the click listener is left
        // as it was.
        long flagsSum = dirtyFlags & (0x1L | 0x1L << 2);
        String beanUserName = null;
        long beanCreateTime = 0;
        String beanMessage = null;
        String beanUserAvatar = null;
        String timeFormat = null;

        if (flagsSum != 0) {


            // A null bean leaves the strings null and the time 0, so the views get null text and
            // formatTime still runs on 0.
            if (bean != null) {
                beanUserName = bean.getUserName();
                beanCreateTime = bean.getCreateTime();
                beanMessage = bean.getMessage();
                beanUserAvatar = bean.getUserAvatar();
            }


            timeFormat = TimeFormatter.formatTime(beanCreateTime);
        }

        if (flagsSum != 0) {
            AvatarBindingAdapter.loadAvatar(this.avatarImage, beanUserAvatar);
            TextViewBindingAdapter.setText(this.contentText, beanMessage);
            this.timeText.setText(timeFormat);
            TextViewBindingAdapter.setText(this.nameText, beanUserName);
        }


        // The click listener instance never changes, so it is attached only on a full rebind,
        // which the constructor triggers.
        if ((dirtyFlags & 0x1L << 2) != 0) {
            this.avatarImage.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L << 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids other than bean and listener, so the caller knows the variable was
        // not taken.
        if (BR.bean == variableId) {
            setBean((LiveCommentBean) variable);
            return true;
        } else if (BR.listener == variableId) {
            setListener((OnCommentClickListener) variable);
            return true;
        }
        return false;
    }

    public void setBean(@Nullable LiveCommentBean Bean) {
        this.bean = Bean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of the bean property, then schedules executeBindings rather than
        // updating the views right away.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    public void setListener(@Nullable OnCommentClickListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            dirtyFlags |= 0x1L << 1;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * sourceId is ignored because only the avatar uses this callback. Without a listener the tap
     * does nothing, and the bean passed along may be null.
     */
    @Override
    public final void onClick(int sourceId, View callbackView) {
        // bean
        LiveCommentBean bean_ = bean;
        // listener
        OnCommentClickListener listener_ = listener;


        boolean listenerNotNull = listener_ != null;

        if (listenerNotNull) {


            listener_.onCommentClick(callbackView, bean_);
        }
    }
}
