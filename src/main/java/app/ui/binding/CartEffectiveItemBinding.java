/*
 * Fills one cart row from an observable cart entry: image, name, subtitle, price, a check icon,
 * and a quantity with minus and plus buttons whose enabled state, background and text colour
 * follow the quantity. The entry is registered as local field 0, so its property changes arrive
 * through onFieldChange and raise narrow dirty bits: field id 41 raises bit 2 and field id 74
 * raises bit 4. Replacing the entry or field id 0 raises bit 1, and invalidateAll sets bit 8.
 * executeBindings groups the views by mask so each bit refreshes only its group: 9 for texts and
 * image, 11 for the check icon, 13 for the quantity controls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hikvision.security.support.b2b.bean.ConcreteCartBean;
import com.hikvision.security.support.b2b.bean.TestColor;
import com.hikvision.security.support.b2b.bean.ViewRes;

import app.b2b.binding.BindingAdapters;
import app.support.nav.ImageBindings;
import com.hikvision.security.support.R;

/**
 * Cart item associated binding.
 */
public class CartEffectiveItemBinding extends AbstractCartItemBinding {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only three ids are listed. Slots 0 to 9 of the 13-entry array hold the ten views whose tags
     * the constructor clears.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.effectiveDivider, 10);
        viewIdMap.put(R.id.effectiveFrame, 11);
        viewIdMap.put(R.id.cartActionLayout, 12);
    }

    @NonNull
    public final TextView productNameText;
    /**
     * Bits 2 and 4 mark single-field changes. Bits from 0x10 upward are only ever set inside
     * executeBindings on its local copy, never on this field.
     */
    public long dirtyFlags = -1L;

    public CartEffectiveItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 13, includes, viewIdMap));
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = false;
        // Handles only id 57, casting the value to the cart entry type; any other id returns
        // false.
        if (57 == variableId) {
            setEffectiveItem((ConcreteCartBean.DataBean.EffectiveBean) variable);
            variableSet = true;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean updated;
        // Local field 0 is the only slot, matching the count of 1 given to the base constructor.
        switch (localFieldId) {
            case 0: {
                updated = this.onEffectiveItemChanged((ConcreteCartBean.DataBean.EffectiveBean) object, fieldId);
                break;
            }
            default: {
                updated = false;
            }
        }

        return updated;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean hasItems = false;
        String productImageUrl = null;
        boolean empty = false;
        boolean enableMinus = false;
        String productName = null;
        String mainAndSubTitle = null;
        int mainVisible = 0;
        String quantity = null;
        String price = null;
        boolean enablePlus = false;
        int itemCheckIcon = 0;
        int minusShape = 0;
        int minusTextColor = 0;
        int plusTextColor = 0;
        // Snapshot and reset under the lock, so a change during this pass raises new bits for a
        // later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final ConcreteCartBean.DataBean.EffectiveBean effectiveItem = this.effectiveItem;

        if ((15L & dirtyFlags) != 0) {
            if ((dirtyFlags & 9L) != 0L) {
                if (effectiveItem != null) {
                    productName = effectiveItem.getProductName();
                    productImageUrl = effectiveItem.getPicUrl();
                    mainAndSubTitle = effectiveItem.getMainAndSubTitle();
                    price = effectiveItem.showPrice();
                }

                // A null subtitle counts as not empty and stays VISIBLE; an empty string hides the
                // view with GONE.
                empty = mainAndSubTitle != null ? mainAndSubTitle.isEmpty() : false;
                if ((dirtyFlags & 9L) != 0L) {
                    if (empty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                mainVisible = empty ? View.GONE : View.VISIBLE;
            }
            // Mask 11 lets a field id 41 change refresh the icon without touching the texts or the
            // quantity. A null entry leaves the icon id at 0.
            if ((11L & dirtyFlags) != 0L && effectiveItem != null) {
                itemCheckIcon = effectiveItem.getDrawable();
            }
            if ((13L & dirtyFlags) != 0L) {
                // A null entry is treated as quantity 0.
                int quantityNumber = (effectiveItem != null) ? effectiveItem.getQuantity() : 0;

                // Quantity 1 disables minus, and 200 disables plus. For example, 5 enables both
                // buttons, while 0 from a null entry disables minus and enables plus.
                enableMinus = quantityNumber > 1;
                enablePlus = 200 > quantityNumber;
                quantity = String.valueOf(quantityNumber);
                // hasItems chooses the minus background below, not its enabled state.
                hasItems = quantityNumber > 0;
                if ((dirtyFlags & 13L) != 0L) {
                    if (enableMinus) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x10000L;
                    }
                }

                if ((dirtyFlags & 13L) != 0L) {
                    if (enablePlus) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((13L & dirtyFlags) != 0) {
                    if (hasItems) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // Enabled buttons get 0xFF333333 text and disabled ones 0xFF999999, chosen
                // separately for each button.
                plusTextColor = enablePlus ? 0xFF333333 : 0xFF999999;
                minusTextColor = enableMinus ? 0xFF333333 : 0xFF999999;
            }
        }
        // Shapes are only read when the matching dirty bit was raised above
        int shallowShapeLeft = (0x1000L & dirtyFlags) != 0L && effectiveItem != null
                ? effectiveItem.getShallowShapeLeft() : 0;
        // Bits 0x100 and 0x200 are raised in both branches of the plus check, so the right shape
        // is read whenever the quantity group ran; the plus background does not vary with
        // quantity.
        int plusShape = (0x300L & dirtyFlags) != 0L && effectiveItem != null
                ? effectiveItem.getDeepShapeRight() : 0;
        int deepShapeLeft = (0x2000L & dirtyFlags) != 0L && effectiveItem != null
                ? effectiveItem.getDeepShapeLeft() : 0;
        // Quantity 3 gives minus the deep left shape, and quantity 0 gives it the shallow one.
        // Only the bit for the chosen case caused a read above.
        if ((13L & dirtyFlags) != 0L) {
            minusShape = hasItems ? deepShapeLeft : shallowShapeLeft;
        } else {
            plusShape = 0;
        }
        // Mask 9 group: image URL, name, subtitle text and visibility, and price are all set from
        // the same entry read.
        if ((9L & dirtyFlags) != 0) {
            ImageBindings.loadImage(this.productImage, productImageUrl);
            TextViewBindingAdapter.setText(this.productNameText, productName);
            TextViewBindingAdapter.setText(this.subtitleText, mainAndSubTitle);
            this.subtitleText.setVisibility(mainVisible);
            TextViewBindingAdapter.setText(this.priceText, price);
        }
        if ((11L & dirtyFlags) != 0) {
            BindingAdapters.setImageSource(this.checkIcon, itemCheckIcon);
        }
        // Mask 13 group applies the quantity, then each button's background, enabled state and
        // colour. A field id 74 change reaches only this block.
        if ((13L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.quantityText, quantity);
            ViewRes.setBackground(this.minusButton, minusShape);
            this.minusButton.setEnabled(enableMinus);
            TestColor.setTextColor(this.minusButton, minusTextColor);
            ViewRes.setBackground(this.plusButton, plusShape);
            this.plusButton.setEnabled(enablePlus);
            TestColor.setTextColor(this.plusButton, plusTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8, which every group mask contains, so a full pass follows.
            dirtyFlags = 8L;
        }

        requestRebind();
    }

    public CartEffectiveItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 1 reserves the slot that setEffectiveItem registers the entry in.
        // The array indices must agree with the base constructor's parameter order.
        super(bindingComponent,
                root,
                1,
                (ConstraintLayout) bindings[0],
                (FrameLayout) bindings[11],
                (ImageView) bindings[2],
                (ImageView) bindings[1],
                (View) bindings[10],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[12],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[9]);

        this.rootLayout.setTag(null);
        this.productImage.setTag(null);
        this.checkIcon.setTag(null);
        this.contentLayout.setTag(null);
        // productNameText is the one view this class keeps beyond the base set.
        this.productNameText = (TextView) bindings[8];
        this.productNameText.setTag(null);
        this.quantityText.setTag(null);
        this.minusButton.setTag(null);
        this.subtitleText.setTag(null);
        this.plusButton.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setEffectiveItem(@Nullable ConcreteCartBean.DataBean.EffectiveBean effectiveItem) {
        // Registering first moves the change listener from the old entry to the new one, so field
        // changes on a replaced entry stop marking this row dirty.
        this.updateRegistration(0, effectiveItem);
        this.effectiveItem = effectiveItem;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Returns true only for field ids 0, 41 and 74, each of which raises its own bit. Any other
     * field id returns false and leaves the row as it is.
     */
    public final boolean onEffectiveItemChanged(final ConcreteCartBean.DataBean.EffectiveBean effectiveItem, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 41) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 74) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
}
