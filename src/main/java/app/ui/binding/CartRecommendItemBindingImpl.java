/*
 * Binds one recommended cart entry onto text views inherited from OrderStatusBaseBinding: a price
 * string, plus the recommendation's subtitle and title. setRecommend stores the item and sets bit
 * 0 of mDirtyFlags, and invalidateAll sets bit 1; each of them schedules a rebind. executeBindings
 * later takes and clears those bits and copies the values into the views. Changes made inside the
 * item after it is set are not observed, so setRecommend must be called again to refresh the
 * texts.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cart.item.RecommendCartItem;
import com.hikvision.security.support.R;

public class CartRecommendItemBindingImpl extends OrderStatusBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 and 5 of the bindings array are found by view id, while mapBindings fills slots 0 to
     * 3 from the layout's binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivImage, 4);
        sViewsWithIds.put(R.id.tvLabel, 5);
    }

    public CartRecommendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are allocated, so every index used in the next constructor must stay within 0
        // to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CartRecommendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes nothing. The views are matched to
        // the base constructor's parameters by position, so they must follow its parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views, now that the fields
        // hold them.
        this.layoutContainer.setTag(null);
        this.tvValue.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with bit 1 alone and schedules the
        // first bind.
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
        // Only id 16 is handled. Any other id returns false so the caller knows nothing was set,
        // and a value of the wrong type throws ClassCastException at the cast.
        if (16 == variableId) {
            setRecommend((RecommendCartItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecommend(@Nullable RecommendCartItem Recommend) {
        this.mViewModel = Recommend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
            // Reading and clearing the flags in one locked step means a setRecommend call made
            // during this pass sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPriceText = null;
        com.hikvision.security.support.mall.bean.CartRecommendProductBean viewModelRecommend = null;
        java.lang.String viewModelRecommendSubTitle = null;
        RecommendCartItem viewModel = mViewModel;
        java.lang.String viewModelRecommendTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Bit 0 or bit 1 passes the 0x3 mask. A null view model or a null recommend bean
                // leaves its strings null, which empties the matching text views.
                if (viewModel != null) {
                    // read viewModel.priceText
                    viewModelPriceText = viewModel.getPriceText();
                    // read viewModel.recommend
                    viewModelRecommend = viewModel.getRecommendBean();
                }

                if (viewModelRecommend != null) {
                    // read viewModel.recommend.subTitle
                    viewModelRecommendSubTitle = viewModelRecommend.getSubTitle();
                    // read viewModel.recommend.title
                    viewModelRecommendTitle = viewModelRecommend.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, viewModelPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModelRecommendSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAction, viewModelRecommendTitle);
        }
    }
    // bit 0: view model changed, bit 1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
