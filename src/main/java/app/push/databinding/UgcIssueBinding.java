/*
 * Binds a UgcIssueMessage to an issue row. The avatar, issue picture, user name and issue text
 * come from the message's issue bean, and the sequence line comes from the message's display text.
 * isPlainIssue decides whether the detail text is shown. The same bean is handed to a nested date
 * bar. setUgcIssue and property changes on the observed message set dirty bits. executeBindings
 * takes and clears those bits, writes the views, then runs the date bar's pass. The date bar is
 * invalidated, checked and given the lifecycle owner together with this binding.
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
import app.message.MessageType;
import app.push.message.UgcIssueMessage;

import com.dalsabex.push.R;
import com.dalsabex.push.R;

public class UgcIssueBinding extends UgcIssueBaseBinding {

    /**
     * Nine slots in all. The root at 0 includes the date bar at slot 7, the bound views take 1 to
     * 6, and the issue container, which has no bound values, takes 8.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"message_record_date_bar"}, new int[]{7},
                new int[]{R.layout.message_record_date_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_issue_container, 8);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView userNameText;
    @Nullable
    public final MessageRecordDateBarBase mIncludedLayout;

    public UgcIssueBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public UgcIssueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Per the casts, slot 1 is the avatar, 5 the issue picture, 6 the issue text, 4 the detail
        // text and 3 the sequence text. The user name at 2 is kept in this class rather than the
        // parent.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (com.dalsabex.base.ui.widget.RoundImageView) bindings[1]
                , (com.dalsabex.base.ui.widget.RoundImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // Must be assigned before invalidateAll below, which calls into the date bar.
        this.mIncludedLayout = (MessageRecordDateBarBase) bindings[7];
        setContainedBinding(this.mIncludedLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userNameText = (TextView) bindings[2];
        this.userNameText.setTag(null);
        this.avatarImage.setTag(null);
        this.issuePicImage.setTag(null);
        this.issueText.setTag(null);
        this.issueDetailText.setTag(null);
        this.sequenceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full refresh. With 0x1 it makes up the 0x3 mask that gates every view
            // write.
            mDirtyFlags = 0x2L;
        }
        mIncludedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the date bar counts as pending here too.
        if (mIncludedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The message arrives under VIEW_TYPE_CONTENT, and other ids return false.
        if (MessageType.VIEW_TYPE_CONTENT == variableId) {
            setUgcIssue((UgcIssueMessage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUgcIssue(@Nullable UgcIssueMessage UgcIssue) {
        // Moves observation of field 0 to the new message, so its property changes reach
        // onFieldChange.
        updateRegistration(0, UgcIssue);
        this.issueModel = UgcIssue;
        synchronized(this) {
            // Bit 0x1 marks a new message. It passes the 0x3 mask, so every view is rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(MessageType.VIEW_TYPE_CONTENT);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mIncludedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((UgcIssueMessage) object, fieldId);
        }
        return false;
    }
    /**
     * Only a VIEW_TYPE_NONE change marks the row dirty, by setting bit 0x1. Any other property id
     * returns false and triggers nothing.
     */
    public final boolean onChangeModel(UgcIssueMessage Model, int fieldId) {
        if (fieldId == MessageType.VIEW_TYPE_NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so changes during the pass set bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsabex.push.bean.UgcIssueBean issueModelIssueBean = null;
        app.push.message.UgcIssueMessage issueModel = this.issueModel;
        java.lang.CharSequence issueModelDisplayText = null;
        java.lang.String issueBeanIssuePicUrl = null;
        java.lang.String issueBeanUserAvatar = null;
        boolean issueModelIsPlainIssue = false;
        int issueBeanIssueDetailVISIBLEGONE = 0;
        java.lang.String issueBeanIssue = null;
        java.lang.String issueBeanUserName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null message leaves the bean null and isPlainIssue false. The detail text is then
            // hidden and all other views receive null.
            if (issueModel != null) {
                // read issueModel.displayText
                issueModelDisplayText = issueModel.getDisplayText();
                // read issueModel.issueBean
                issueModelIssueBean = issueModel.getIssueBean();
                // read issueModel.plainIssue
                issueModelIsPlainIssue = issueModel.isPlainIssue();
            }
            // The detail text is visible only for a plain issue. isPlainIssue true gives
            // View.VISIBLE, and false gives View.GONE.
            if ((dirtyFlags & 0x3L) != 0) {

                // read issueModel.plainIssue ? 8 : 4
                dirtyFlags |= ((issueModelIsPlainIssue) ? (0x8L) : (0x4L));
                // read issueModel.plainIssue ? View.VISIBLE : View.GONE
                issueBeanIssueDetailVISIBLEGONE = ((issueModelIsPlainIssue) ? (View.VISIBLE) : (View.GONE));
            }


            // Bean fields are read only from a non-null bean. Otherwise the texts and image URLs
            // stay null.
            if (issueModelIssueBean != null) {
                // read issueModel.issueBean.issuePicUrl
                issueBeanIssuePicUrl = issueModelIssueBean.getIssuePicUrl();
                // read issueModel.issueBean.userAvatar
                issueBeanUserAvatar = issueModelIssueBean.getUserAvatar();
                // read issueModel.issueBean.issue
                issueBeanIssue = issueModelIssueBean.getIssue();
                // read issueModel.issueBean.userName
                issueBeanUserName = issueModelIssueBean.getUserName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The date bar receives the same bean, null included, and binds it in its own pass at
            // the end.
            this.mIncludedLayout.setMessage(issueModelIssueBean);
            TextViewBindingAdapter.setText(this.userNameText, issueBeanUserName);
            ImageBindingAdapters.loadRemoteHead(this.avatarImage, issueBeanUserAvatar);
            ImageBindingAdapters.loadMessageImage(this.issuePicImage, issueBeanIssuePicUrl);
            // The issue string feeds both issueText and issueDetailText. Only the detail view's
            // visibility varies between rows.
            TextViewBindingAdapter.setText(this.issueText, issueBeanIssue);
            TextViewBindingAdapter.setText(this.issueDetailText, issueBeanIssue);
            this.issueDetailText.setVisibility(issueBeanIssueDetailVISIBLEGONE);
            TextViewBindingAdapter.setText(this.sequenceText, issueModelDisplayText);
        }
        // Runs after setMessage above, so the date bar binds the bean just set.
        executeBindingsOn(mIncludedLayout);
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
