/*
 * Binds a TradingAssistItem to an order row. An image, an order number and a price come from the
 * item's bean, two text lines come from the item itself, and a nested date bar receives the same
 * bean. Setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and writes just the views they cover. The
 * nested date bar is invalidated, checked for pending work and given the lifecycle owner together
 * with this binding, and its own pass runs at the end of this one.
 */
package app.push.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.image.binding.ImageBindingAdapters;
import app.message.MessageType;
import app.push.message.TradingAssistItem;

import com.dalsabex.push.R;
import com.dalsabex.push.R;

public class ExchangeOrderBinding extends AbstractTradingAssistBinding {

    /**
     * The root at index 0 includes one date bar layout placed at binding slot 6. The 12 slots
     * cover indices 0 through 11.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"message_record_date_bar"}, new int[]{6},
                new int[]{R.layout.message_record_date_bar});
        // Views with no bound values get fixed slots 7 to 11, after the root at 0, the bound views
        // at 1 to 5 and the include at 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exchange_order_container, 7);
        sViewsWithIds.put(R.id.iv_right_arrow, 8);
        sViewsWithIds.put(R.id.guide_line, 9);
        sViewsWithIds.put(R.id.tv_order_number_title, 10);
        sViewsWithIds.put(R.id.tv_order_price_title, 11);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final MessageRecordDateBarBase mIncludedLayout;

    public ExchangeOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 12-slot array that the next
        // constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ExchangeOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observed slot 0 for the TradingAssistItem registered
        // in setExchangeOrder. Each cast must match the slot numbers fixed in the static block.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.leftIcon.setTag(null);
        this.mIncludedLayout = (MessageRecordDateBarBase) bindings[6];
        setContainedBinding(this.mIncludedLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.oldPriceText.setTag(null);
        this.actionText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // This runs last because invalidateAll dereferences mIncludedLayout, which must already be
        // assigned, and it schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is the full refresh. It passes both the 0x7 and 0x5 masks in
            // executeBindings, so every view is written. Assigning instead of OR-ing drops
            // narrower bits that 0x4 already covers.
            mDirtyFlags = 0x4L;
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
        // Pending work in the nested date bar counts as well, since its pass runs from this
        // binding's pass.
        if (mIncludedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The item arrives under VIEW_TYPE_CONTENT. Any other id is left unset and reported as
        // false.
        if (MessageType.VIEW_TYPE_CONTENT == variableId) {
            setExchangeOrder((TradingAssistItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setExchangeOrder(@Nullable TradingAssistItem ExchangeOrder) {
        // Moves observed field 0 to the new item, so property changes on it reach onFieldChange.
        updateRegistration(0, ExchangeOrder);
        this.mTradingAssistItem = ExchangeOrder;
        synchronized(this) {
            // Bit 0x1 marks a new item. It falls within both masks, so the bean views and the two
            // text lines are all refreshed.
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
                return onChangeModel((TradingAssistItem) object, fieldId);
        }
        return false;
    }
    /**
     * VIEW_TYPE_NONE sets 0x1, a full refresh like a new item. VIEW_TYPE_TITLE sets 0x2, which
     * passes the 0x7 mask but not 0x5. That change rewrites the image, date bar, order number and
     * price but leaves the two text lines untouched. Any other id returns false.
     */
    public final boolean onChangeModel(TradingAssistItem Model, int fieldId) {
        if (fieldId == MessageType.VIEW_TYPE_NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == MessageType.VIEW_TYPE_TITLE) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String accountAssetActionText = null;
        com.dalsabex.push.bean.TradingAssistBean tradingAssistItemBean = null;
        java.lang.String tradingAssistItemOrderPrice = null;
        app.push.message.TradingAssistItem tradingAssistItem = this.mTradingAssistItem;
        java.lang.CharSequence accountAssetText = null;
        java.lang.String tradingAssistItemOrderImageUrl = null;
        java.lang.String tradingAssistItemOrderNumber = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // With a null item every local stays null, and null is what the views below receive.
            if (tradingAssistItem != null) {
                // The two item-level texts are read only when bit 0x1 or 0x4 is set. With only 0x2
                // set they stay null, but they are also not written below.
                if ((dirtyFlags & 0x5L) != 0) {
                    // read tradingAssistItem.displayText
                    accountAssetText = tradingAssistItem.getDisplayText();
                    // read tradingAssistItem.actionText
                    accountAssetActionText = tradingAssistItem.getActionText();
                }
                // read tradingAssistItem.bean
                tradingAssistItemBean = tradingAssistItem.getBean();
            }


            // A null bean leaves the image URL, price and number null, and the date bar then
            // receives null too.
            if (tradingAssistItemBean != null) {
                // read tradingAssistItem.bean.orderImageUrl
                tradingAssistItemOrderImageUrl = tradingAssistItemBean.getOrderImageUrl();
                // read tradingAssistItem.bean.orderPrice
                tradingAssistItemOrderPrice = tradingAssistItemBean.getOrderPrice();
                // read tradingAssistItem.bean.orderNumber
                tradingAssistItemOrderNumber = tradingAssistItemBean.getOrderNumber();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ImageBindingAdapters.loadProductImage(this.leftIcon, tradingAssistItemOrderImageUrl);
            this.mIncludedLayout.setMessage(tradingAssistItemBean);
            TextViewBindingAdapter.setText(this.titleText, tradingAssistItemOrderNumber);
            TextViewBindingAdapter.setText(this.oldPriceText, tradingAssistItemOrderPrice);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // actionText shows the item's display text, and subtitleText shows its action text.
            TextViewBindingAdapter.setText(this.actionText, accountAssetText);
            TextViewBindingAdapter.setText(this.subtitleText, accountAssetActionText);
        }
        // This runs after setMessage above, so the date bar binds the bean just handed to it.
        executeBindingsOn(mIncludedLayout);
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
