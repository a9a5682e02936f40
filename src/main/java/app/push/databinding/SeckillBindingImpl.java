/*
 * Binds a SeckillItem onto the seckill row. The constructor maps the layout's views into an array,
 * hands them to the abstract base and embeds a date-bar binding. Setting the item, or a property
 * change on it, raises bits in mDirtyFlags under the object lock, and requestRebind schedules
 * executeBindings. That method snapshots and clears the flags, then pushes item and bean values
 * into the views. The included date bar receives the bean and is invalidated, rebound and given
 * the lifecycle owner together with this binding.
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

import app.message.MessageType;
import app.push.message.SeckillItem;
import app.image.binding.ImageBindingAdapters;

public class SeckillBindingImpl extends AbstractSeckillBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, includes one date-bar layout whose binding lands at index 6 of the
        // 11-entry bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            0
            , new String[] {"message_record_date_bar"}
            , new int[] {6}
            , new int[] {com.dalsabex.push.R.layout.message_record_date_bar});
        // Views located by resource id fill indices 7 to 10. With the root at 0, the bound views
        // at 1 to 5 and the include at 6, all 11 slots are used.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalsabex.push.R.id.seckill_container, 7);
        sViewsWithIds.put(com.dalsabex.push.R.id.iv_right_arrow, 8);
        sViewsWithIds.put(com.dalsabex.push.R.id.guide_line, 9);
        sViewsWithIds.put(com.dalsabex.push.R.id.tv_goods_price_title, 10);
    }
    // views
    @Nullable
    public final MessageRecordDateBarBase dateBar;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Inflation entry point: mapBindings walks the root view once and returns the 11-slot array
     * that the three-argument constructor unpacks.
     */
    public SeckillBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The literal 1 is the number of observable slots, matching slot 0 used by setSeckillItem.
     * Each cast index must agree with the static maps; for example the Guideline comes from slot 9
     * through its id.
     */
    public SeckillBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1
            , (Guideline) bindings[9]
            , (ImageView) bindings[8]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the binding tag markers that mapBindings used to find the product image, root and
        // the four bound text views.
        this.productImage.setTag(null);
        this.dateBar = (MessageRecordDateBarBase) bindings[6];
        // Registers the date bar as a contained binding so it joins this binding's rebind cycle;
        // its own bindings run through executeBindingsOn at the end of each pass.
        setContainedBinding(this.dateBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.contentText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Marks the row fully dirty, so the first pass writes every view even before an item is
        // set; in that case they receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 falls inside both the 0x7 and 0x5 masks in executeBindings, so every
                // view is rewritten; the date bar is invalidated as well before one rebind is
                // requested.
                mDirtyFlags = 0x4L;
        }
        dateBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any flag set or the embedded date bar still has
        // its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dateBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the variable id MessageType.VIEW_TYPE_CONTENT is accepted; any other id leaves the
        // item untouched and returns false.
        if (MessageType.VIEW_TYPE_CONTENT == variableId) {
            setSeckillItem((SeckillItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSeckillItem(@Nullable SeckillItem SeckillItem) {
        // Registers the item as observable slot 0 so its property-change callbacks arrive in
        // onFieldChange; a new item replaces the previous subscription in that slot.
        updateRegistration(0, SeckillItem);
        this.mSeckillItem = SeckillItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(MessageType.VIEW_TYPE_CONTENT);
        // Flag 0x1 lies in both masks, so the scheduled pass refreshes all texts, the image and
        // the date bar.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included date bar after the base class has stored it.
        dateBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSeckillItem((SeckillItem) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSeckillItem(SeckillItem object, int fieldId) {
        // A notice with id VIEW_TYPE_NONE marks the whole item (0x1), and VIEW_TYPE_TITLE marks
        // only the bean (0x2); other ids return false and cause no rebind. Example:
        // VIEW_TYPE_TITLE sets 0x2, which passes the 0x7 check but not 0x5, so name, price, image
        // and date bar update while content and action text keep their old values.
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
            // Snapshots and clears the flags under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String seckillItemBeanPrice = null;
        java.lang.String seckillItemBeanName = null;
        java.lang.String seckillItemBeanImageUrl = null;
        SeckillItem seckillItem = mSeckillItem;
        CharSequence seckillItemDisplayText = null;
        com.dalsabex.push.bean.SeckillBean seckillItemBean = null;
        java.lang.String actionTextValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // Display and action text are read only for flags 0x1 or 0x4; on a bean-only pass
                // (0x2) they stay null and their setters below are skipped.
                if (((dirtyFlags & 0x5L) != 0) && (seckillItem != null)) {
                    // read seckillItem.getDisplayText()
                    seckillItemDisplayText = seckillItem.getDisplayText();
                    // read seckillItem.getActionText()
                    actionTextValue = seckillItem.getActionText();
                }


                // The bean is read on any dirty pass; each bean field stays null when either the
                // item or its bean is null.
                if (seckillItem != null) {
                    // read seckillItem.getBean()
                    seckillItemBean = seckillItem.getBean();
                }


                if (seckillItemBean != null) {
                    // read seckillItem.getBean().getPrice()
                    seckillItemBeanPrice = seckillItemBean.getPrice();
                    // read seckillItem.getBean().getName()
                    seckillItemBeanName = seckillItemBean.getName();
                    // read seckillItem.getBean().getImageUrl()
                    seckillItemBeanImageUrl = seckillItemBean.getImageUrl();
                }
        }
        // Any dirty flag rewrites image, date bar, name and price; with a null item
        // loadProductImage and setText all receive null.
        if ((dirtyFlags & 0x7L) != 0) {

            ImageBindingAdapters.loadProductImage(this.productImage, seckillItemBeanImageUrl);
            this.dateBar.setMessage(seckillItemBean);
            TextViewBindingAdapter.setText(this.nameText, seckillItemBeanName);
            TextViewBindingAdapter.setText(this.priceText, seckillItemBeanPrice);
        }
        // Uses the same 0x5 mask as the reads above, so the null values left by a bean-only pass
        // never reach these views.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.contentText, seckillItemDisplayText);
            TextViewBindingAdapter.setText(this.actionText, actionTextValue);
        }
        // Runs the date bar's own pending bindings after its message was set above, keeping it in
        // step with this row.
        executeBindingsOn(dateBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): seckillItem
        flag 1 (0x2L): seckillItem.bean
        flag 2 (0x4L): null
    flag mapping end*/
}
