/*
 * Binds one product of a flash sale to its row: executeBindings reads the product bean and writes
 * its picture, prices, name, quantity and subtitle into six views. setProduct, or setVariable with
 * id 86, stores the bean, sets dirty bit 0x1 under the lock and requests a rebind. The bean is not
 * observed, so changes inside it appear only after it is set again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.support.nav.ImageBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsabex.base.ui.textview.DeleteLineTextView;
import com.hikvision.security.support.b2b.bean.SecKillDescBean;
import com.hikvision.security.support.R;

public class SecKillProductBindingImpl extends SecKillProductBinding  {

    /**
     * With no includes and no id table, mapBindings fills all seven slots from binding tags.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public SecKillProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root layout, and slots 1 to 6 go to the base class views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SecKillProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (DeleteLineTextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.picView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.picNameText.setTag(null);
        this.priceOldLineText.setTag(null);
        this.priceNowText.setTag(null);
        this.subTitleText.setTag(null);
        this.numText.setTag(null);
        setRootTag(root);

        // invalidateAll replaces the all-ones initial flags with 0x2, so the first pass fills the
        // row even without a product.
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
        // Id 86 is the only variable here; any other id returns false, and a value of another type
        // fails the cast.
        if (86 == variableId) {
            setProduct((SecKillDescBean.DataBean.ProductsBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setProduct(@Nullable SecKillDescBean.DataBean.ProductsBean Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a product set during the pass
            // marks the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SecKillDescBean.DataBean.ProductsBean product = this.mProduct;
        java.lang.String numString = null;
        java.lang.String priceNow = null;
        int numTextMainAndSubTitleEmptyGone = 0;
        java.lang.String priceOld = null;
        java.lang.String mainAndSubTitle = null;
        java.lang.String productName = null;
        int num = 0;
        boolean mainAndSubTitleEmpty = false;
        java.lang.String picUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null product leaves every text null, num 0 and mainAndSubTitle null.
                if (product != null) {
                    // read product.priceNowString
                    priceNow = product.getPriceNowString();
                    // read product.picUrl
                    picUrl = product.getPicUrl();
                    // read product.mainAndSubTitle
                    mainAndSubTitle = product.getMainAndSubTitle();
                    // read product.priceOld
                    priceOld = product.getPriceOld();
                    // read product.num
                    num = product.getNum();
                    // read product.productName
                    productName = product.getProductName();
                }


                // Only a non-null, zero-length subtitle counts as empty; a null subtitle leaves
                // the flag false.
                if (mainAndSubTitle != null) {
                    // read product.mainAndSubTitle.empty
                    mainAndSubTitleEmpty = mainAndSubTitle.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x4 and 0x8 record, in the local copy, which way the emptiness test went.
                if(mainAndSubTitleEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // The quantity label is prefixed to num: with num 3 the text is the label followed
                // by "3", and a null product gives the label followed by "0".
                numString = this.picNameText.getResources().getString(R.string.label_quantity) + num;
                // read product.mainAndSubTitle.empty ? View.GONE : View.VISIBLE
                numTextMainAndSubTitleEmptyGone = ((mainAndSubTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindings.loadImage(this.picView, picUrl);
            // picNameText receives the quantity string and subTitleText the product name, while
            // numText shows mainAndSubTitle.
            TextViewBindingAdapter.setText(this.picNameText, numString);
            TextViewBindingAdapter.setText(this.priceOldLineText, priceOld);
            TextViewBindingAdapter.setText(this.priceNowText, priceNow);
            TextViewBindingAdapter.setText(this.subTitleText, productName);
            this.numText.setVisibility(numTextMainAndSubTitleEmptyGone);
            TextViewBindingAdapter.setText(this.numText, mainAndSubTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): product.mainAndSubTitle not empty
        flag 3 (0x8L): product.mainAndSubTitle empty
    flag mapping end*/

}
