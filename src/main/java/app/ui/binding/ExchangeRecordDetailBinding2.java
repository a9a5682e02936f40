/*
 * Binds one exchange record's detail bean to a 24-slot detail screen. The constructor hands most
 * mapped views, plus a ViewStubProxy for slot 23, to the parent. It keeps eight more views itself,
 * clears binding tags and calls invalidateAll. setItem stores the bean, sets bit 0x1 and asks for
 * a rebind. executeBindings snapshots the flags, derives texts and visibilities from the bean's
 * status, remark, modify time and address, and writes them to the views. It then runs any binding
 * produced by mBindingComponent. mDirtyFlags is the state shared between the setter and the pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.ViewRes;
import com.hikvision.security.support.b2b.integralmall.bean.ExchangeRecordDetailBean;
import com.hikvision.security.support.widget.FullGridView;

public class ExchangeRecordDetailBinding2 extends ExchangeRecordDetailBinding {

    // region internal

    public ExchangeRecordDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Slot 0 is the root and slots 1 to 16 are found by binding tag; slots 17 to 23 are found
        // by the ids in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    public ExchangeRecordDetailBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {

        // Argument order decides which slot fills each parent field; swapping two casts would bind
        // the wrong view or throw ClassCastException.
        super(bindingComponent, view, 0,
                (AppHeaderBar) bindings[17],
                (TextView) bindings[16],
                (FrameLayout) bindings[14],
                (FullGridView) bindings[21],
                (ImageView) bindings[18],
                (ImageView) bindings[19],
                (RelativeLayout) bindings[8],
                (RelativeLayout) bindings[1],
                (TextView) bindings[7],
                (TextView) bindings[22],
                (TextView) bindings[20],
                (TextView) bindings[9],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[15],
                new ViewStubProxy((ViewStub) bindings[23]));

        // Only views found by tag have their tags cleared; the id-found slots 17 to 23 keep
        // theirs.
        this.mStatusText.setTag(null);
        this.mImageContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderNumText = (TextView) bindings[10];
        this.orderNumText.setTag(null);
        this.integralNumText = (TextView) bindings[11];
        this.integralNumText.setTag(null);
        this.createTimeText = (TextView) bindings[12];
        this.createTimeText.setTag(null);
        this.modifyTimeText = (TextView) bindings[13];
        this.modifyTimeText.setTag(null);
        this.statusImage = (ImageView) bindings[2];
        this.statusImage.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.userNameText = (TextView) bindings[6];
        this.userNameText.setTag(null);
        this.mTopLayout.setTag(null);
        this.mBottomLayout.setTag(null);
        this.mCodeText.setTag(null);
        this.mNumberText.setTag(null);
        this.mCountText.setTag(null);
        this.mAddressText.setTag(null);
        this.mRemarkText.setTag(null);
        // Links the inherited mBindingComponent to this binding; executeBindings later drives the
        // binding it returns.
        this.mBindingComponent.setContainingBinding(this);

        setRootTag(view);

        invalidateAll();
    }

    // region api
    @Override
    public boolean hasPendingBindings() {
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
            // 0x2 is the invalidate-all bit: with it set, the next pass rebinds every view even
            // when mItem is unchanged.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 83, the id that setItem notifies, is handled; any other id returns false.
        if (83 == variableId) {
            setItem((ExchangeRecordDetailBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.hikvision.security.support.b2b.integralmall.bean.ExchangeRecordDetailBean.DataBean Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    // endregion api

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags_local;
        synchronized (this) {
            mDirtyFlags_local = mDirtyFlags;
            // Copying and zeroing the flags under the lock lets setItem, if it is called
            // meanwhile, set a fresh bit for another pass.
            mDirtyFlags = 0;
        }

        final ExchangeRecordDetailBean.DataBean item = this.mItem;

        String remark = null;
        int remarkLength = 0;
        int status = 0;
        boolean isStatus6 = false;
        boolean isStatus1 = false;
        String orderNum = null;
        String createTimeFormat = null;
        String statusName = null;
        String statusDesc = null;
        String modifyTimeFormat = null;
        int modifyTimeLength = 0;
        boolean hasModifyTime = false;
        int background = 0;
        String integralNum = null;
        ExchangeRecordDetailBean.DataBean.AddressBean address = null;
        String userNameFormat = null;
        String userAddress = null;
        String userPhone = null;
        boolean hasRemark = false;
        int drawable = 0;
        int status1Visibility = 0;
        int status1Or6Visibility = 0;
        int remarkVisibility = 0;
        int modifyTimeVisibility = 0;
        int status6Visibility = 0;

        if ((mDirtyFlags_local & 0x3L) != 0) {
            // With a null item every value keeps its default: null strings, status 0, and drawable
            // and background 0. The status-dependent views therefore all end up GONE.
            if (item != null) {
                background = item.getBackground();
                remark = item.getRemark();
                status = item.getStatus();
                orderNum = item.getOrderNum();
                createTimeFormat = item.getCreateTimeFormat();
                statusName = item.getStatusName();
                statusDesc = item.getStatusDesc();
                modifyTimeFormat = item.getModifyTimeFormat();
                integralNum = item.getIntegralNum();
                address = item.getAddress();
                drawable = item.getDrawable();
            }
            // A null remark counts as length 0, so mTopLayout is hidden just as it is for an empty
            // remark.
            if (remark != null) {
                remarkLength = remark.length();
            }
            // Example: status 6 shows mRemarkText and hides mStatusText, status 1 does the
            // reverse, and status 3 hides both.
            isStatus6 = status == 6;
            isStatus1 = status == 1;
            if ((mDirtyFlags_local & 0x3L) != 0) {
                mDirtyFlags_local |= isStatus6?0x20L:0x10L;
            }
            if ((mDirtyFlags_local & 0x3L) != 0) {
                mDirtyFlags_local |= isStatus1?(0x200L | 0x800L):(0x100L | 0x400L);
            }

            if (modifyTimeFormat != null) {
                modifyTimeLength = modifyTimeFormat.length();
            }
            // Without an address, the name, address and phone texts are set to null.
            if (address != null) {
                userNameFormat = address.getUserNameFormat();
                userAddress = address.getUserAddress();
                userPhone = address.getUserPhone();
            }
            hasRemark = remarkLength > 0;
            status6Visibility = isStatus6? View.VISIBLE : View.GONE;
            status1Visibility = isStatus1? View.VISIBLE : View.GONE;
            // modifyTimeText is shown only when the formatted time has at least one character.
            hasModifyTime = modifyTimeLength > 0;
            if ((mDirtyFlags_local & 0x3L) != 0) {
                mDirtyFlags_local |= hasRemark ? 0x8L : 0x4L;
            }
            if ((mDirtyFlags_local & 0x3L) != 0) {
                mDirtyFlags_local |= hasModifyTime ? 0x2000L : 0x1000L;
            }
            modifyTimeVisibility = hasModifyTime ? View.VISIBLE : View.GONE;
            remarkVisibility = hasRemark ? View.VISIBLE : View.GONE;
        }
        if ((mDirtyFlags_local & 0x3L) != 0) {
            // the image container is shown for status 1 as well as status 6
            if (isStatus1) {
                isStatus6 = true;
            }
            if ((mDirtyFlags_local & 0x3L) != 0) {
                mDirtyFlags_local |= isStatus6?0x80L:0x40L;
            }
            status1Or6Visibility = isStatus6? View.VISIBLE:View.GONE;
        }
        if ((mDirtyFlags_local & 0x3L) != 0) {

            // Values reach views by position, not by matching names: mCodeText gets the user
            // address, mNumberText the remark, mCountText the phone and mAddressText the status
            // name.
            this.mStatusText.setVisibility(status1Visibility);
            this.mImageContainer.setVisibility(status1Or6Visibility);
            TextViewBindingAdapter.setText(this.orderNumText, orderNum);
            TextViewBindingAdapter.setText(this.integralNumText, integralNum);
            TextViewBindingAdapter.setText(this.createTimeText, createTimeFormat);
            this.modifyTimeText.setVisibility(modifyTimeVisibility);
            TextViewBindingAdapter.setText(this.modifyTimeText, modifyTimeFormat);
            // statusImage and mBottomLayout get integer values from the bean through
            // ViewRes.setBackground, not text.
            ViewRes.setBackground(this.statusImage, drawable);
            TextViewBindingAdapter.setText(this.statusText, statusDesc);
            TextViewBindingAdapter.setText(this.userNameText, userNameFormat);
            this.mTopLayout.setVisibility(remarkVisibility);
            ViewRes.setBackground(this.mBottomLayout, background);
            TextViewBindingAdapter.setText(this.mCodeText, userAddress);
            TextViewBindingAdapter.setText(this.mNumberText, remark);
            TextViewBindingAdapter.setText(this.mCountText, userPhone);
            TextViewBindingAdapter.setText(this.mAddressText, statusName);
            this.mRemarkText.setVisibility(status6Visibility);

        }
        // Runs after this binding's own views are set, so the child binding from mBindingComponent
        // is updated in the same pass; it is skipped while getBinding returns null.
        if (mBindingComponent.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(mBindingComponent.getBinding());
        }

    }

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView orderNumText;
    @NonNull
    public final TextView integralNumText;
    @NonNull
    public final TextView createTimeText;
    @NonNull
    public final TextView modifyTimeText;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView userNameText;
    /**
     * All bits are set until the constructor's invalidateAll lowers the value to 0x2; any non-zero
     * value makes hasPendingBindings return true.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry maps a layout id to the array slot where mapBindings stores that view; the
        // slots must match the casts in the constructor.
        sViewsWithIds.put(com.hikvision.aop.R.id.app_header, 17);
        sViewsWithIds.put(R.id.ll_get_address, 18);
        sViewsWithIds.put(R.id.rl_give_up, 19);
        sViewsWithIds.put(R.id.rl_top, 20);
        sViewsWithIds.put(R.id.apply_tv, 21);
        sViewsWithIds.put(com.hikvision.aop.R.id.tv_empty, 22);
        sViewsWithIds.put(R.id.ll_address, 23);
    }
    // endregion internal

}
