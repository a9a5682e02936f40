/*
 * Shows one product row (image, name and spec) from a PostProductBean. Five view slots are mapped:
 * the root at 0, the image, name and spec from binding tags at 1 to 3, and the divider by id at 4.
 * setProduct stores the bean, marks it dirty and requests a rebind, after which executeBindings
 * reads the bean and writes all three views together; the divider receives no data.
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
import com.hikvision.ugc.R;
import com.hikvision.ugc.bean.PostProductBean;

import app.image.binding.ImageBindingAdapters;
import app.feature.ugc.BR;

public class ProductItemBinding extends ProductItemBindingBase {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.divider, 4);
    }

    /**
     * Bit 0x1 marks a new product and 0x2 a full rebind, which the constructor's invalidateAll
     * sets in place of the initial -1.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView productSpec;


    public ProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    public ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (RoundImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.productSpec = (TextView) bindings[3];
        // Only tag-located views have their tags cleared; the divider, found by id, is left alone.
        this.productSpec.setTag(null);
        this.picImage.setTag(null);
        this.productName.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setProduct on another thread during
        // binding sets a bit for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PostProductBean bean = this.product;


        long flagsSum = dirtyFlags & 0x3L;
        String beanSpec = null;
        String productPic = null;
        String productName = null;

        if (flagsSum != 0) {

            // A null product leaves all three strings null, so the texts are set to null and
            // loadRemoteImage is called with null.
            if (bean != null) {
                // read bean.productSpec
                beanSpec = bean.getProductSpec();
                // read bean.picUrl
                productPic = bean.getPicUrl();
                // read bean.productName
                productName = bean.getProductName();
            }
        }

        if (flagsSum != 0) {

            TextViewBindingAdapter.setText(this.productSpec, beanSpec);
            // Image loading goes through ImageBindingAdapters, not the avatar loader used by the
            // other item bindings.
            ImageBindingAdapters.loadRemoteImage(this.picImage, productPic);
            TextViewBindingAdapter.setText(this.productName, productName);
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
            dirtyFlags = 0x2L;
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
        // Returns false for any id but BR.product, so callers know the variable was not taken.
        boolean variableSet = true;
        if (BR.product == variableId) {
            setProduct((PostProductBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProduct(@Nullable PostProductBean Product) {
        this.product = Product;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

}
