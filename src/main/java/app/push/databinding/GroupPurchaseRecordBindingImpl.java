/*
 * Binds a group-purchase item to a message row, setting both text and visibility. Setting the item
 * registers a listener and raises dirty bits; executeBindings reads the item's texts and two type
 * checks, plus the bean's title and thumbnail URL, then writes them into the views and passes the
 * bean to an included date bar. The type checks decide which of three text views are shown.
 * Invalidation, the lifecycle owner and pending checks are forwarded to the date bar, which is
 * executed at the end of each pass.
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
import app.push.message.GroupPurchaseItem;
import com.dalsabex.push.bean.GroupPurchaseBean;

public class GroupPurchaseRecordBindingImpl extends GroupPurchaseRecordBinding  {

    // Included layouts
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 to 6 are tagged views, 7 receives the included date bar
        // and 8 to 10 the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            0, new String[] {"message_record_date_bar"}, new int[] {7}, new int[] {com.dalsabex.push.R.layout.message_record_date_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalsabex.push.R.id.group_purchase_container, 8);
        sViewsWithIds.put(com.dalsabex.push.R.id.iv_right_arrow, 9);
        sViewsWithIds.put(com.dalsabex.push.R.id.guide_line, 10);
    }
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;

    @Nullable
    public final MessageRecordDateBarBase dateBarBinding;
    // dirty flag: 0x1 item set, 0x2 item property changed, 0x4 invalidate all
    public long mDirtyFlags = -1L;

    public GroupPurchaseRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public GroupPurchaseRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 feeds descriptionText, slot 1 buyersText and slot 5 priceText; slot 3 is the
        // thumbnail and slot 9 the arrow.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[8]
            , (Guideline) bindings[10]
            , (ImageView) bindings[3]
            , (ImageView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        this.thumbImage.setTag(null);
        this.dateBarBinding = (MessageRecordDateBarBase) bindings[7];
        setContainedBinding(this.dateBarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // titleText (slot 4) and countText (slot 6) are fields of this class, not the base, so
        // they are assigned here before their tags are cleared.
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.countText = (TextView) bindings[6];
        this.countText.setTag(null);
        this.descriptionText.setTag(null);
        this.buyersText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Starting with 0x4 runs a full first pass; with no item both type checks stay false, so
        // titleText, countText and priceText begin as GONE.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other variable ids return false and leave the row untouched.
        if (MessageType.VIEW_TYPE_CONTENT == variableId) {
            setGroupPurchase((GroupPurchaseItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any bit is set here or the date bar still has work.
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
            // 0x4 covers both masks, so text, visibility and image are all rewritten on the next
            // pass.
            mDirtyFlags = 4L;
        }
        this.dateBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The date bar shares this row's lifecycle owner.
        this.dateBarBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is observed; it holds the item registered in setGroupPurchase.
                return onGroupPurchaseChanged((GroupPurchaseItem) object, fieldId);
        }
        return false;
    }
    public final boolean onGroupPurchaseChanged(GroupPurchaseItem groupPurchase, int fieldId) {
        // VIEW_TYPE_NONE sets 0x1 and refreshes every view; VIEW_TYPE_TITLE sets 0x2 and refreshes
        // only the thumbnail, the title text and the date bar. Other field ids return false and
        // cause no rebind.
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

    public void setGroupPurchase(@Nullable GroupPurchaseItem groupPurchase) {
        // Moves the slot-0 listener to the new item, or removes it for null, before the field is
        // replaced.
        updateRegistration(0, groupPurchase);
        this.mGroupPurchase = groupPurchase;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(MessageType.VIEW_TYPE_CONTENT);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock so a change during this pass schedules a
        // new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupPurchaseItem groupPurchase = this.mGroupPurchase;
        CharSequence groupPurchaseProductNumberText = null;
        boolean groupPurchaseIsTypeZero = false;
        int groupPurchaseIsTypeZeroViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxGroupPurchaseIsTypeOneViewVISIBLEViewGONE = 0;
        CharSequence groupPurchaseDisplayText = null;
        java.lang.String groupPurchaseBuyersText = null;
        GroupPurchaseBean bean = null;
        java.lang.String groupPurchaseThumbUrl = null;
        java.lang.String beanGroupPurchaseTitle = null;
        boolean groupPurchaseIsTypeOne = false;
        CharSequence groupPurchaseVoucherNumberText = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    // The six item values and both visibilities are computed only for 0x1 or 0x4.
                    // For a null item both booleans stay false, so both visibilities become GONE.
                    if ((dirtyFlags & 0x5L) != 0) {
                        if (groupPurchase != null) {
                            // read groupPurchase.displayText
                            groupPurchaseDisplayText = groupPurchase.getDisplayText();
                            // read groupPurchase.isTypeOne
                            groupPurchaseIsTypeOne = groupPurchase.isTypeOne();
                            // read groupPurchase.isTypeZero
                            groupPurchaseIsTypeZero = groupPurchase.isTypeZero();
                            // read groupPurchase.buyersText
                            groupPurchaseBuyersText = groupPurchase.getActionText();
                            // read groupPurchase.productNumberText
                            groupPurchaseProductNumberText = groupPurchase.getProductNumberText();
                            // read groupPurchase.voucherNumberText
                            groupPurchaseVoucherNumberText = groupPurchase.getVoucherNumberText();
                        }
                        if((dirtyFlags & 0x5L) != 0) {
                            if(groupPurchaseIsTypeOne) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                        if((dirtyFlags & 0x5L) != 0) {
                            if(groupPurchaseIsTypeZero) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }


                        // visibility from groupPurchase.isTypeOne
                        androidxDatabindingViewDataBindingSafeUnboxGroupPurchaseIsTypeOneViewVISIBLEViewGONE = groupPurchaseIsTypeOne ? android.view.View.VISIBLE : android.view.View.GONE;
                        // visibility from groupPurchase.isTypeZero
                        groupPurchaseIsTypeZeroViewVISIBLEViewGONE = groupPurchaseIsTypeZero ? android.view.View.VISIBLE : android.view.View.GONE;
                    }

                // The bean is read on every dirty pass, including one caused only by 0x2.
                if (groupPurchase != null) {
                    // read groupPurchase.bean
                    bean = groupPurchase.getBean();
                }
        }


        if ((dirtyFlags & 0x7L) != 0) {



                // Title and thumbnail URL stay null when the item or its bean is null, and are
                // written as null below.
                if (bean != null) {
                    // read groupPurchase.bean.groupPurchaseTitle
                    beanGroupPurchaseTitle = bean.getGroupPurchaseTitle();
                    // read groupPurchase.bean.thumb
                    groupPurchaseThumbUrl = bean.getThumb();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // loadRemoteImage receives a null URL when there is no bean.
            ImageBindingAdapters.loadRemoteImage(this.thumbImage, groupPurchaseThumbUrl);
            this.dateBarBinding.setMessage(bean);
            // The title text is refreshed on any dirty bit, but its visibility only on 0x1 or 0x4.
            TextViewBindingAdapter.setText(this.titleText, beanGroupPurchaseTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // isTypeZero controls titleText, and isTypeOne controls both countText and priceText.
            // For example, isTypeOne true and isTypeZero false shows the count and price and hides
            // the title.
            this.titleText.setVisibility(groupPurchaseIsTypeZeroViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.countText, groupPurchaseProductNumberText);
            this.countText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxGroupPurchaseIsTypeOneViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.descriptionText, groupPurchaseDisplayText);
            TextViewBindingAdapter.setText(this.buyersText, groupPurchaseBuyersText);
            // priceText shows the voucher number text, not a price read from the bean.
            TextViewBindingAdapter.setText(this.priceText, groupPurchaseVoucherNumberText);
            this.priceText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxGroupPurchaseIsTypeOneViewVISIBLEViewGONE);
        }
        // Executes the date bar now so it reflects the bean passed in this same pass.
        ViewDataBinding.executeBindingsOn(dateBarBinding);
    }
}
