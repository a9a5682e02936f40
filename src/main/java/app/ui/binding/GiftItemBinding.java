/*
 * Binds one gift rows bean to a row of image, name, integral texts and a progress bar. setRowsBean
 * stores the bean, marks bit 1 and requests a rebind, and invalidateAll marks bit 2. When either
 * bit is set, executeBindings copies the bean's values and writes them to the views. The bean is
 * not registered for change callbacks, so edits inside it appear only after setRowsBean is called
 * again or the binding is invalidated.
 */
package app.ui.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.support.nav.ImageBindings;

import com.hikvision.security.support.b2b.integralmall.bean.IntegralSelectedGiftsBean;
import com.hikvision.security.support.R;

public class GiftItemBinding extends GiftItemBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView textIntegral2;
    @NonNull
    public final ProgressBar progressBar;
    public long mDirtyFlags = -1L;

    static {
        // The exchange button is found by its id and stored in slot 6; mapBindings fills the other
        // six slots from layout binding tags.
        sViewsWithIds.put(R.id.buttonExchange, 6);
    }

    public GiftItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 56 is the same id setRowsBean passes to notifyPropertyChanged; any other variable id
        // returns false.
        if (56 == variableId) {
            this.setRowsBean((IntegralSelectedGiftsBean.DataBean.RowsBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the super call passes 0 local fields, so no observable is ever
        // registered to report here.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public GiftItemBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[6], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // Tagged views have their binding tag cleared after capture; the button, located by id, is
        // not touched.
        this.imageGift.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textIntegral2 = (TextView) bindings[4];
        this.textIntegral2.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.textIntegral.setTag(null);
        this.textName.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setRowsBean(@Nullable IntegralSelectedGiftsBean.DataBean.RowsBean rowsBean) {
        this.rowsBean = rowsBean;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        String name = null;
        String pic = null;
        String integral = null;
        SpannableString remainIntegral = null;
        int remainNum = 0;
        int totalNum = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        IntegralSelectedGiftsBean.DataBean.RowsBean rowsBean = this.rowsBean;

        // With a null bean every value keeps its default, so the pass still runs and clears the
        // views: the image and texts get null, and the progress bar gets max and progress 0.
        if ((dirtyFlags & 3L) != 0 && rowsBean != null) {
            integral = rowsBean.getIntegral();
            remainNum = rowsBean.getRemainNum();
            pic = rowsBean.getPicUrl();
            name = rowsBean.getName();
            totalNum = rowsBean.getTotalNum();
            remainIntegral = rowsBean.getRemainIntegral();
        }

        if ((dirtyFlags & 3L) != 0) {
            ImageBindings.loadImage(this.imageGift, pic);
            TextViewBindingAdapter.setText(this.textIntegral2, remainIntegral);
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // With an old max of 10 and a new bean with total 50 and remain 30, setting progress
            // first would store 10.
            this.progressBar.setMax(totalNum);
            this.progressBar.setProgress(remainNum);
            TextViewBindingAdapter.setText(this.textIntegral, integral);
            TextViewBindingAdapter.setText(this.textName, name);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside mask 3 used by executeBindings, so this forces a full refresh.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
