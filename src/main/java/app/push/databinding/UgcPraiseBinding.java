/*
 * Binds a praise message row to a UgcPraiseMessage. setViewModel stores and observes the message,
 * onChangeViewModel marks the changes it reports, and executeBindings writes the bean's nickname,
 * content and avatar URL into the views. Every dirty bit leads to the same single block of writes,
 * so any change rebinds all targets, including the date bar child, which is flushed last.
 */
package app.push.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import app.image.binding.ImageBindingAdapters;
import app.push.BR;
import app.push.message.UgcPraiseMessage;
import com.dalsabex.base.ui.widget.RoundImageView;
import com.dalsabex.push.R;
import com.dalsabex.push.bean.UgcPraiseBean;

public class UgcPraiseBinding extends UgcPraiseBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots; the date bar include lands in slot 4 and the id-only view tvZan in slot 5,
        // which is handed to the base and never written here.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"message_record_date_bar"}, new int[]{4},
                new int[]{R.layout.message_record_date_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvZan, 5);
    }
    @NonNull
    public final LinearLayout mRootLayout;
    @NonNull
    public final TextView mNickName;
    @NonNull
    public final TextView mContentText;
    @Nullable
    public final MessageRecordDateBarBase mDateBar;
    /**
     * Dirty bits: 0x1 means the message was replaced or reported that all properties changed, 0x2
     * means its bean property changed, and 0x4 means a full invalidation; the value stays -1 until
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public UgcPraiseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public UgcPraiseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed field count; only the message at local field 0 is registered.
        super(bindingComponent, root, 1
                , (RoundImageView) bindings[1]
                , (TextView) bindings[5]
        );
        this.mDateBar = (MessageRecordDateBarBase) bindings[4];
        setContainedBinding(this.mDateBar);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mNickName = (TextView) bindings[2];
        this.mNickName.setTag(null);
        this.mContentText = (TextView) bindings[3];
        this.mContentText.setTag(null);
        this.mAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mDateBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during this pass are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UgcPraiseBean bean = null;
        java.lang.String bean1 = null;
        UgcPraiseMessage viewModel = mViewModel;
        java.lang.String picUrlBeanUrl = null;
        java.lang.String bean2 = null;

        // There is no narrower mask here: 0x7 covers all three bits, so even a bean-only change
        // rereads the bean and rewrites every view.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read bean
                bean = (UgcPraiseBean) viewModel.getBean();
            }


            // A null message or bean leaves every local null, clearing the texts and passing null
            // to the date bar and the avatar loader.
            if (bean != null) {
                // read bean1
                bean1 = bean.getContent();
                // read bean2
                bean2 = bean.getNickName();
                // read picUrlBeanUrl
                picUrlBeanUrl = bean.getPicUrl();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mDateBar.setMessage(bean);
            TextViewBindingAdapter.setText(this.mNickName, bean2);
            TextViewBindingAdapter.setText(this.mContentText, bean1);
            ImageBindingAdapters.loadRemoteHead(this.mAvatar, picUrlBeanUrl);
        }
        // Runs after setMessage, so the date bar binds the bean passed to it in this same pass.
        executeBindingsOn(mDateBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites earlier bits; 0x4 alone satisfies the 0x7 mask.
            mDirtyFlags = 0x4L;
        }
        mDateBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((UgcPraiseMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable UgcPraiseMessage ViewModel) {
        // Moves observation to the new message at local field 0, so its changes return through
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mDateBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((UgcPraiseMessage) object, fieldId);
        }
        return false;
    }
    /**
     * Other property ids return false and set no bit, so unrelated changes cause no rebind.
     */
    public final boolean onChangeViewModel(UgcPraiseMessage ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.bean) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
