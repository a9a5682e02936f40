/*
 * Binds a discussion message row to a UgcDiscussMessage and a ClickHandler. setItem and setHandler
 * store their values and set dirty bits, and onChangeItem does the same when the observed item
 * reports a property change. executeBindings turns those bits into view writes: bean texts and
 * images, plus the card's visibility and the reply description taken from the message type. Row
 * and name clicks go through two tracking listeners created with source ids 1 and 2, which
 * onItemClick switches on, reading the current item and handler at click time. The date bar child
 * binding gets the bean and is flushed at the end of each pass.
 */
package app.push.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import app.image.binding.ImageBindingAdapters;
import app.push.BR;
import d.m.e.click.TrackingClickListener;
import app.push.message.UgcDiscussMessage;
import d.m.e.ugc.ClickHandler;
import com.dalsabex.base.ui.widget.RoundImageView;
import com.dalsabex.push.R;
import com.dalsabex.push.bean.UgcDiscussBean;

public class ItemUgcDiscussBinding extends AbstractUserCardBinding implements TrackingClickListener.Callback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots; the date bar include is bound into slot 9 and the id-only container into
        // slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"message_record_date_bar"}, new int[]{9},
                new int[]{R.layout.message_record_date_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_purchase_container, 10);
    }
    @NonNull
    public final LinearLayout mRootLayout;
    @NonNull
    public final TextView mNickName;
    @NonNull
    public final ImageView mPicView;
    @NonNull
    public final TextView mContentText;
    @Nullable
    public final MessageRecordDateBarBase mIncludedDateBar;
    /**
     * Created once in the constructor and holding no item, so replacing the item or handler needs
     * no new listener.
     */
    @Nullable
    public final android.view.View.OnClickListener mOnItemClick;
    @Nullable
    public final android.view.View.OnClickListener mOnHandlerClick;
    /**
     * Dirty bits: 0x1 means the item was replaced or reported that all properties changed, 0x2
     * means the handler was replaced, 0x4 means the item's bean property changed, and 0x8 means a
     * full invalidation.
     */
    public long mDirtyFlags = -1L;

    public ItemUgcDiscussBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemUgcDiscussBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: the item at local field 0 is registered, and the
        // handler never is.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[10]
                , (CardView) bindings[6]
                , (RoundImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.root.setTag(null);
        this.card.setTag(null);
        this.mContentText = (TextView) bindings[8];
        this.mContentText.setTag(null);
        this.mIncludedDateBar = (MessageRecordDateBarBase) bindings[9];
        setContainedBinding(this.mIncludedDateBar);
        this.mNickName = (TextView) bindings[3];
        this.mNickName.setTag(null);
        this.mPicView = (ImageView) bindings[7];
        this.mPicView.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        // listeners
        mOnItemClick = new TrackingClickListener(this, 1);
        mOnHandlerClick = new TrackingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending state counts too, so a caller waiting on this binding also waits for
        // the date bar.
        if (mIncludedDateBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by a setter during this pass survive for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentTextTextContent = null;
        UgcDiscussMessage messageItem = mMessage;
        java.lang.String bigPicUrlBeanUrl = null;
        int messageViewVisibilityWithDefault = 0;
        int messageType = 0;
        java.lang.String picBean = null;
        java.lang.String messageDescribeReply = null;
        java.lang.String bean1 = null;
        UgcDiscussBean messageBean = null;
        ClickHandler handler = mHandler;

        // 0xd covers the item, bean and full-invalidation bits but not the handler bit, because no
        // view shows the handler; a handler-only change (0x2) writes nothing in this pass.
        if ((dirtyFlags & 0xdL) != 0) {
            if (messageItem != null) {
                // read messageBean
                messageBean = messageItem.getBean();
            }


            if (messageBean != null) {
                // read bigPicUrlBeanUrl
                bigPicUrlBeanUrl = messageBean.getAttachUrl();
                // read contentTextTextContent
                contentTextTextContent = messageBean.getContent();
                // read bean1
                bean1 = messageBean.getNickName();
                // read picBean
                picBean = messageBean.getPicUrl();
            }
        }
        // Type and reply description come from the item itself, so only an item change or a full
        // invalidation (0x9) reads them; a bean-only change keeps the old values.
        if ((dirtyFlags & 0x9L) != 0) {
            if (messageItem != null) {
                // read messageType
                messageType = messageItem.getType();
                // read messageDescribeReply
                messageDescribeReply = messageItem.describeReply();
            }
            // A null item leaves messageType at 0, which counts as the default type, so the card
            // stays at its starting visibility of 0, View.VISIBLE, with a null reply text.
            boolean messageTypeIsDefault = messageType == 0;
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= messageTypeIsDefault ? 0x20L : 0x10L;
            }
            // the card is only shown for the default message type
            if (!messageTypeIsDefault) {
                messageViewVisibilityWithDefault = View.GONE;
            }
        }
        // Listeners are attached only on a full invalidation (0x8); because they read mMessage and
        // mHandler when clicked, later setter calls need not reattach them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.root.setOnClickListener(mOnItemClick);
            this.nameText.setOnClickListener(mOnHandlerClick);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.card.setVisibility(messageViewVisibilityWithDefault);
            TextViewBindingAdapter.setText(this.infoText, messageDescribeReply);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The date bar receives the bean, which may be null, before executeBindingsOn at the
            // end flushes it.
            this.mIncludedDateBar.setMessage(messageBean);
            TextViewBindingAdapter.setText(this.mNickName, bean1);
            ImageBindingAdapters.loadPushImage(this.mPicView, bigPicUrlBeanUrl);
            TextViewBindingAdapter.setText(this.mContentText, contentTextTextContent);
            ImageBindingAdapters.loadRemoteHead(this.avatar, picBean);
        }
        executeBindingsOn(mIncludedDateBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits with 0x8, which falls inside all three masks in executeBindings,
            // so every view is rewritten and both listeners are attached.
            mDirtyFlags = 0x8L;
        }
        mIncludedDateBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The item is set under the viewModel variable id and the handler under its own id; any
        // other id returns false.
        if (BR.viewModel == variableId) {
            setItem((UgcDiscussMessage) variable);
        } else if (BR.handler == variableId) {
            setHandler((ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable UgcDiscussMessage Item) {
        // Moves observation to the new item at local field 0, so its property changes return
        // through onFieldChange.
        updateRegistration(0, Item);
        this.mMessage = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * The handler is stored without updateRegistration, so it is never observed; only replacing it
     * through this setter sets bit 0x2.
     */
    public void setHandler(@Nullable ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mIncludedDateBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the item at local field 0 is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((UgcDiscussMessage) object, fieldId);
        }
        return false;
    }
    /**
     * A bean change sets 0x4 rather than 0x1, so executeBindings can skip the type and reply
     * views, which depend only on the item.
     */
    public final boolean onChangeItem(UgcDiscussMessage Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.bean) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Both source ids do the same thing: with a non-null handler and item, the item's current bean
     * (possibly null) goes to handler.onClick with the clicked view; otherwise the click is
     * dropped. Any other sourceId is ignored.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackView) {
        boolean handlerNonNull = false;
        ClickHandler handler = null;
        UgcDiscussBean messageBean = null;
        UgcDiscussMessage messageItem = null;
        switch (sourceId) {
            case 1: {
                messageBean = null;
                // Fields are read at click time, so the item and handler in effect now are used,
                // not those from the last bind.
                messageItem = mMessage;
                handler = mHandler;
                handlerNonNull = (handler) != (null);
                if (handlerNonNull && messageItem != null) {
                    messageBean = messageItem.getBean();
                    handler.onClick(callbackView, messageBean);
                }
                break;
            }
            case 2: {
                messageBean = null;
                messageItem = mMessage;
                handler = mHandler;
                handlerNonNull = (handler) != (null);
                if (handlerNonNull && messageItem != null) {
                    messageBean = messageItem.getBean();
                    handler.onClick(callbackView, messageBean);
                }
                break;
            }
        }
    }
}
