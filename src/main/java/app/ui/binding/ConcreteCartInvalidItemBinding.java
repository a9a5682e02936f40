/*
 * Binds an invalid cart entry to its row views. The constructor maps the row into six slots,
 * clears the binding tags and calls invalidateAll. setInvalidBean stores a bean, sets bit 0x1 of
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags under the
 * lock and, when bit 0x1 or 0x2 is set, pushes the bean's image, subtitle, price and product name
 * into the views. mDirtyFlags is the only state shared between the setter and the binding pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.support.nav.ImageBindings;

import com.hikvision.security.support.b2b.bean.ConcreteCartBean;

public class ConcreteCartInvalidItemBinding extends CartInvalidItemBaseBinding {

    // region internal

    public ConcreteCartInvalidItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a six-slot array: slot 0 is the root, slots 1 to 4 are found by
        // binding tag, and slot 5 is found by id through sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public ConcreteCartInvalidItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {

        // Slot order matters here: slot 5 becomes mainTitleText, slot 3 subTitleText, slot 2
        // priceText and slot 4 tagText.
        super(bindingComponent, view, 0,
                (ImageView) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[4]);

        // Tags are cleared only on views found by binding tag; mainTitleText came from an id
        // lookup and keeps its tag.
        this.productImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subTitleText.setTag(null);
        this.priceText.setTag(null);
        this.tagText.setTag(null);

        setRootTag(view);

        // Replaces the all-ones initial flags with 0x2, so the first pass binds every view.
        invalidateAll();
    }

    // region api
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 72, the same id that setInvalidBean notifies, is accepted; any other id returns
        // false and changes nothing.
        if (72 == variableId) {
            setInvalidBean((ConcreteCartBean.DataBean.InvalidBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInvalidBean(@Nullable com.hikvision.security.support.b2b.bean.ConcreteCartBean.DataBean.InvalidBean InvalidBean) {
        this.invalidBean = InvalidBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    // endregion api

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags_local;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a setter that runs during this
            // pass marks a fresh dirty bit for the next pass instead of being lost.
            mDirtyFlags_local = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final ConcreteCartBean.DataBean.InvalidBean invalidBean = this.invalidBean;

        int isSubTitleBlank = 0;
        String picUrl = null;
        String productName = null;
        String mainAndSubTitle = null;
        boolean isSubTitleBlankBoolean = false;
        String showPrice = null;

        if ((mDirtyFlags_local & 0x3L) != 0) {
            if (invalidBean != null) {
                picUrl = invalidBean.getPicUrl();
                productName = invalidBean.getProductName();
                mainAndSubTitle = invalidBean.getMainAndSubTitle();
                showPrice = invalidBean.showPrice();
            }
            // A null bean leaves mainAndSubTitle null, which counts as not blank: the subtitle
            // stays VISIBLE with no text. Only an empty string, e.g. "", gives GONE.
            if (mainAndSubTitle != null) {
                isSubTitleBlankBoolean = mainAndSubTitle.isEmpty();
            }
            if ((mDirtyFlags_local & 0x3L) != 0) {
                mDirtyFlags_local |= isSubTitleBlankBoolean?0x8L:0x4L;
            }
            isSubTitleBlank = isSubTitleBlankBoolean? View.GONE : View.VISIBLE;
        }
        if ((mDirtyFlags_local & 0x3L) != 0) {

            // The subtitle view shows mainAndSubTitle and tagText shows the product name;
            // mainTitleText is not written here.
            ImageBindings.loadImage(this.productImage, picUrl);
            this.subTitleText.setVisibility(isSubTitleBlank);
            TextViewBindingAdapter.setText(this.subTitleText, mainAndSubTitle);
            TextViewBindingAdapter.setText(this.priceText, showPrice);
            TextViewBindingAdapter.setText(this.tagText, productName);
        }

    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.hikvision.aop.R.id.deletePrompt, 5);
    }
    // endregion internal

}
