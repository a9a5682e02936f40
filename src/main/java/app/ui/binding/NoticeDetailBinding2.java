/*
 * Binds a notice detail bean to a layout. setDetail stores the bean and sets dirty bit 0x1, and
 * executeBindings then copies the bean's date, title and summary into three text views. The
 * setters and the binding pass share one long of dirty bits, guarded by the object's monitor. The
 * bean itself is not observed, so edits inside it show only after setDetail or invalidateAll is
 * called.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hikvision.aop.R;

public class NoticeDetailBinding2 extends NoticeDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id go to slots 4 to 6 of the 7-slot bindings array built in the first
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView summaryText;

    public NoticeDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 views, which the next constructor unpacks by index, so
        // the count must cover the highest slot used, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public NoticeDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // mapBindings located these views through their tags, and the tags are reset to null once
        // the references are held.
        this.rootLayout.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[2];
        this.summaryText.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first binding pass writes every view, even before any
        // detail is set. With no detail, the three texts are set to null.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 70 is accepted, and it matches the id setDetail notifies. A value that
        // is not the detail bean fails the cast with ClassCastException, and any other id returns
        // false.
        if (70 == variableId) {
            setDetail((com.hikvision.security.support.b2b.bean.NoticeDetailBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
        }

    @Override
    public void setDetail(@Nullable com.hikvision.security.support.b2b.bean.NoticeDetailBean.DataBean detail) {
        this.detail = detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed in one locked step, so a setDetail racing with this pass
            // sets a fresh bit that triggers the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hikvision.security.support.b2b.bean.NoticeDetailBean.DataBean detail = this.detail;
        java.lang.String detailDateTimeStr = null;
        java.lang.String detailTitle = null;
        java.lang.String detailSummary = null;

        // 0x3 covers the detail bit and the invalidate-all bit. For example, after setDetail alone
        // the flags are 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null detail the three strings stay null, so the views are cleared rather
                // than keeping their old text.
                if (detail != null) {
                    // read detail.dateTimeStr
                    detailDateTimeStr = detail.getDateTimeStr();
                    // read detail.title
                    detailTitle = detail.getTitle();
                    // read detail.summary
                    detailSummary = detail.getSummary();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, detailSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, detailTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, detailDateTimeStr);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
