/*
 * Fills a voucher card from a GroupPurchaseVoucherBean. setVoucher or invalidateAll marks bits in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, reads the
 * bean's fields and writes them into the views. The public constructor collects the layout's views
 * into a nine-slot array, and the second constructor splits that array between superclass fields
 * and local fields. mDirtyFlags is shared by the setters and the binding pass and is only touched
 * inside synchronized (this) blocks.
 */
package app.grouppurchase.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.databinding.BR;
import app.image.binding.ImageBindingAdapters;
import com.dalsabex.base.ui.widget.RoundImageView;
import androidx.cardview.widget.CardView;
import com.hikvision.grouppurchase.R;
import com.hikvision.grouppurchase.bean.GroupPurchaseVoucherBean;

public class GroupPurchaseVoucherBindingImpl extends GroupPurchaseVoucherBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 8 is filled by looking up R.id.llGroupPurchase, and that view becomes the
        // superclass container.
        sViewsWithIds.put(R.id.llGroupPurchase, 8);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true and the first pass sees -1 & 3 = 3.
     * Bit 1 marks a new voucher and bit 2 a full invalidation.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final RoundImageView groupPurchaseImage;

    @NonNull
    public final TextView groupPurchaseTitle;

    public GroupPurchaseVoucherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns nine slots, which is enough to cover slot 8, the highest index the
        // other constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public GroupPurchaseVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order decides which view each superclass field gets: container from 8,
        // amountText from 5, statusView from 7, numberText from 1, productNumberText from 6 and
        // statusText from 2.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
        );
        this.cardView = (CardView) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.cardView.setTag(null);
        this.groupPurchaseImage = (RoundImageView) bindings[3];
        this.groupPurchaseImage.setTag(null);
        this.groupPurchaseTitle = (TextView) bindings[4];
        this.groupPurchaseTitle.setTag(null);
        this.amountText.setTag(null);
        this.statusView.setTag(null);
        this.numberText.setTag(null);
        this.productNumberText.setTag(null);
        this.statusText.setTag(null);
        // invalidateAll schedules a first pass, so the views are written even if setVoucher is
        // never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use. Any nonzero value, including the initial -1,
        // means a pass is still owed.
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
            // Assigns instead of ORing, but bit 2 alone still passes the 3L mask, so the next pass
            // rewrites every view.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so every change notification is reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.voucher returns false and leaves the binding unchanged. A non-null
        // object of the wrong type throws ClassCastException.
        if (BR.voucher == variableId) {
            setVoucher((GroupPurchaseVoucherBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVoucher(@Nullable GroupPurchaseVoucherBean voucher) {
        // The field is written before the dirty bit is set, so the pass that sees bit 1 reads the
        // new voucher. requestRebind schedules that pass instead of running it at once.
        this.mVoucher = voucher;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.voucher);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setVoucher arriving mid-pass sets a
            // fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String voucherGroupPurchaseImagegroupPurchaseImage = null;
        boolean voucherAssertStatusIsSubmitted = false;
        String numberTextResourcesGetStringGroupPurchaseVoucherNumberMessageAndVoucherNumber = null;
        java.lang.String voucherAmountMessage = null;
        String voucherGroupPurchaseTitle = null;
        GroupPurchaseVoucherBean voucher = mVoucher;
        int voucherAssertStatusIsSubmittedViewVISIBLEViewGONE = 0;
        java.lang.String voucherStatusMessage = null;
        String voucherProductNumberMessage = null;
        String voucherNumber = null;

        // Example: flags of 1 after setVoucher, 2 after invalidateAll and -1 at start each give a
        // nonzero result with 3, so the values are recomputed.
        if ((dirtyFlags & 3L) != 0) {



                // With a null voucher every local keeps its default: the texts and image url stay
                // null and assertStatusIsSubmitted stays false.
                if (voucher != null) {
                    // read voucher.productNumberMessage
                    voucherProductNumberMessage = voucher.getProductNumberMessage();
                    // read voucher.statusMessage
                    voucherStatusMessage = voucher.getStatusMessage();
                    // read voucher.number
                    voucherNumber = voucher.getNumber();
                    // read voucher.groupPurchaseImage
                    voucherGroupPurchaseImagegroupPurchaseImage = voucher.getGroupPurchaseImage();
                    // read voucher.assertStatusIsSubmitted()
                    voucherAssertStatusIsSubmitted = voucher.assertStatusIsSubmitted();
                    // read voucher.groupPurchaseTitle
                    voucherGroupPurchaseTitle = voucher.getGroupPurchaseTitle();
                    // read voucher.amountMessage
                    voucherAmountMessage = voucher.getAmountMessage();
                }
            // Sets bit 8 when submitted and bit 4 otherwise, in the local copy only. mDirtyFlags
            // itself is not changed.
            if((dirtyFlags & 3L) != 0) {
                if(voucherAssertStatusIsSubmitted) {
                        dirtyFlags |= 8L;
                }
                else {
                        dirtyFlags |= 4L;
                }
            }


                // read numberText.getResources().getString(R.string.group_purchase_voucher_number_message) + voucher.number
                numberTextResourcesGetStringGroupPurchaseVoucherNumberMessageAndVoucherNumber = numberText.getResources().getString(R.string.group_purchase_voucher_number_message) + voucherNumber;
                // read voucher.assertStatusIsSubmitted() ? View.VISIBLE : View.GONE
                voucherAssertStatusIsSubmittedViewVISIBLEViewGONE = ((voucherAssertStatusIsSubmitted) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 3L) != 0) {

            // Views are written only when bit 1 or 2 was set. The image url handed to
            // loadRemoteImage may be null.
            ImageBindingAdapters.loadRemoteImage(this.groupPurchaseImage, voucherGroupPurchaseImagegroupPurchaseImage);
            TextViewBindingAdapter.setText(this.groupPurchaseTitle, voucherGroupPurchaseTitle);
            TextViewBindingAdapter.setText(this.amountText, voucherAmountMessage);
            this.statusView.setVisibility(voucherAssertStatusIsSubmittedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.numberText, numberTextResourcesGetStringGroupPurchaseVoucherNumberMessageAndVoucherNumber);
            TextViewBindingAdapter.setText(this.productNumberText, voucherProductNumberMessage);
            // statusText is written directly with setText rather than through the adapter.
            this.statusText.setText(voucherStatusMessage);
        }
    }
}
