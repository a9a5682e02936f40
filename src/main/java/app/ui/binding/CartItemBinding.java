/*
 * Binds one cart entry onto its views. setCartData stores the entry, sets dirty bit 1 and
 * schedules a rebind; executeBindings later reads the entry's getters and pushes text, colours and
 * a background drawable into the views. The dirty flags are shared between callers and the rebind
 * under a lock on this binding, and each rebind copies and clears them before it reads cartData. A
 * null entry leaves the name texts null and passes zero for both colours and the drawable.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.CartBean;
import com.hikvision.security.support.b2b.bean.TestColor;
import com.hikvision.security.support.b2b.bean.ViewRes;

public class CartItemBinding extends CartBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView cartNameText;
    @NonNull
    public final TextView invalidNameText;
    @NonNull
    public final TextView priceText;

    public CartItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 is the root, slots 1 to 5 are found by their binding tags, and slots
        // 6 to 8 by the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public CartItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 goes to titleText, 6 to gridView, 8 to totalText, 3 to countText and 7 to
        // emptyView; the setTag(null) calls clear the binding tags once the views are captured.
        super(bindingComponent, root, 0, (TextView) bindings[5], (GridView) bindings[6], (TextView) bindings[8], (TextView) bindings[3], (View) bindings[7]);
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cartNameText = (TextView) bindings[1];
        this.cartNameText.setTag(null);
        this.invalidNameText = (TextView) bindings[2];
        this.invalidNameText.setTag(null);
        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means rebind everything; bit 1 is set by setCartData.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 45 is the variable id of cartData; any other id is refused with false.
        if (45 == variableId) {
            setCartData((CartBean.DataBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCartData(@Nullable CartBean.DataBean CartData) {
        this.cartData = CartData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String countLabel;
        int color;
        long dirtyFlags;
        String priceLabel;
        int drawable;
        String totalPrice = null;
        int totalNumber = 0;
        String invalidName = null;
        String cartName = null;
        int invalidNameColor = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CartBean.DataBean cartData = this.cartData;
        // Mask 3 catches either a new cartData or a full invalidation.
        if ((dirtyFlags & 3) != 0) {
            if (cartData != null) {
                invalidNameColor = cartData.getColor();
                totalPrice = cartData.getTotalPrice();
                drawable = cartData.getDrawable();
                cartName = cartData.getCartName();
                totalNumber = cartData.getTotalNumber();
                invalidName = cartData.getInvalidName();
                color = cartData.getTextColor();
            } else {
                // Without an entry the texts stay null, and both colours and the drawable fall
                // back to 0.
                drawable = 0;
                color = 0;
            }
            // Puts the price symbol resource in front of totalPrice, and StringBuilder appends a
            // null totalPrice as the text null. countLabel puts the unit after the number, so a
            // count of 3 becomes 3 followed by the unit string.
            priceLabel = new StringBuilder().append(this.priceText.getResources().getString(R.string.price_symbol)).append(totalPrice).toString();
            countLabel = new StringBuilder().append(totalNumber).append(this.countText.getResources().getString(R.string.unit_pieces)).toString();
        } else {
            drawable = 0;
            countLabel = null;
            priceLabel = null;
            color = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            // titleText gets the drawable as its background and takes getTextColor, while
            // invalidNameText below takes getColor.
            ViewRes.setBackground(this.titleText, drawable);
            TestColor.setTextColor(this.titleText, color);
            TextViewBindingAdapter.setText(this.cartNameText, cartName);
            TextViewBindingAdapter.setText(this.invalidNameText, invalidName);
            TestColor.setTextColor(this.invalidNameText, invalidNameColor);
            TextViewBindingAdapter.setText(this.priceText, priceLabel);
            TextViewBindingAdapter.setText(this.countText, countLabel);
        }
    }

    static {
        // Only these three views are found by id; the others carry binding tags.
        sViewsWithIds.put(R.id.gridView, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.tv_1, 8);
    }
}
