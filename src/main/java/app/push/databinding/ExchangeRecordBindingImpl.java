/*
 * Binds an exchange item to a message row. Setting the item registers a listener on it and raises
 * dirty bits; executeBindings reads the item's texts and its bean's image URL, order number and
 * price, then writes them into the views and passes the bean to an included date bar. Any dirty
 * bit refreshes the bean-driven views, while the item's own texts refresh only when the item was
 * set or everything was invalidated.
 */
package app.push.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.image.binding.ImageBindingAdapters;
import app.message.MessageType;
import app.push.message.ExchangeItem;
import com.dalsabex.push.bean.ExchangeBean;

public class ExchangeRecordBindingImpl extends ExchangeRecordBinding  {

    // Included layouts
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root, 1 to 5 are tagged views, 6 receives the included date bar
        // and 7 to 11 the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
            0, new String[] {"message_record_date_bar"}, new int[] {6}, new int[] {com.dalsabex.push.R.layout.message_record_date_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalsabex.push.R.id.exchange_order_container, 7);
        sViewsWithIds.put(com.dalsabex.push.R.id.iv_right_arrow, 8);
        sViewsWithIds.put(com.dalsabex.push.R.id.guide_line, 9);
        sViewsWithIds.put(com.dalsabex.push.R.id.tv_order_number_title, 10);
        sViewsWithIds.put(com.dalsabex.push.R.id.tv_cost_integral_title, 11);
    }
    @NonNull
    public final LinearLayout rootLayout;

    @Nullable
    public final MessageRecordDateBarBase dateBarBinding;
    // dirty flag: 0x1 item set, 0x2 item property changed, 0x4 invalidate all
    public long mDirtyFlags = -1L;

    public ExchangeRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ExchangeRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the product image and slot 8 the arrow; slot 2 feeds titleText and slot 1
        // secondaryText, matching the parent constructor's order.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[7]
            , (Guideline) bindings[9]
            , (ImageView) bindings[3]
            , (ImageView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            );
        // The image view carries a binding tag because it receives data, so its tag is cleared
        // like those of the text views.
        this.exchangeImage.setTag(null);
        this.dateBarBinding = (MessageRecordDateBarBase) bindings[6];
        setContainedBinding(this.dateBarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        this.numberText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only VIEW_TYPE_CONTENT maps to setExchange; other ids return false.
        if (MessageType.VIEW_TYPE_CONTENT == variableId) {
            setExchange((ExchangeItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dateBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with 0x4, which passes every mask in executeBindings.
            mDirtyFlags = 4L;
        }
        this.dateBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the date bar's observers follow the same lifecycle.
        this.dateBarBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, the item registered in setExchange.
                return onExchangeChanged((ExchangeItem) object, fieldId);
        }
        return false;
    }
    public final boolean onExchangeChanged(ExchangeItem exchange, int fieldId) {
        // A VIEW_TYPE_NONE notification refreshes all views through 0x1; VIEW_TYPE_TITLE sets 0x2,
        // which later refreshes only the image, price, number and date bar.
        if (fieldId == MessageType.VIEW_TYPE_NONE) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == MessageType.VIEW_TYPE_TITLE) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setExchange(@Nullable ExchangeItem exchange) {
        // Re-registers slot 0 on the new item so its change notifications arrive here; passing
        // null removes the listener.
        updateRegistration(0, exchange);
        this.mExchange = exchange;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(MessageType.VIEW_TYPE_CONTENT);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset in one locked step so concurrent setters are not lost between
        // the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExchangeItem exchange = this.mExchange;
        CharSequence exchangeDisplayText = null;
        java.lang.String exchangeSecondaryText = null;
        ExchangeBean bean = null;
        java.lang.String beanExchangeOrderImageUrl = null;
        java.lang.String beanExchangeOrderNumber = null;
        java.lang.String beanExchangeOrderPrice = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Title and action text are read only when 0x1 or 0x4 is set; with dirty 0x2 they
                // are skipped and their views are not touched.
                if ((dirtyFlags & 0x5L) != 0 && exchange != null) {
                    // read exchange.displayText
                    exchangeDisplayText = exchange.getDisplayText();
                    // read exchange.secondaryText
                    exchangeSecondaryText = exchange.getActionText();
                }


                if (exchange != null) {
                    // read exchange.bean
                    bean = exchange.getBean();
                }
        }


        if ((dirtyFlags & 0x7L) != 0) {



                // A null item or null bean leaves URL, number and price null, and these nulls are
                // still written to the views below.
                if (bean != null) {
                    // read exchange.bean.exchangeOrderImageUrl
                    beanExchangeOrderImageUrl = bean.getExchangeOrderImageUrl();
                    // read exchange.bean.exchangeOrderNumber
                    beanExchangeOrderNumber = bean.getExchangeOrderNumber();
                    // read exchange.bean.exchangeOrderPrice
                    beanExchangeOrderPrice = bean.getExchangeOrderPrice();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // loadProductImage receives a null URL when there is no bean.
            ImageBindingAdapters.loadProductImage(this.exchangeImage, beanExchangeOrderImageUrl);
            this.dateBarBinding.setMessage(bean);
            TextViewBindingAdapter.setText(this.priceText, beanExchangeOrderPrice);
            TextViewBindingAdapter.setText(this.numberText, beanExchangeOrderNumber);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, exchangeDisplayText);
            TextViewBindingAdapter.setText(this.secondaryText, exchangeSecondaryText);
        }
        // Applies the date bar's pending bindings now so it shows the bean set just above.
        ViewDataBinding.executeBindingsOn(dateBarBinding);
    }
}
