/*
 * Binds one CommonAddressBean to the views of an address list row. setBean stores the bean and
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2; each then asks for a rebind. executeBindings
 * later takes and clears the flags under the object's lock, reads the bean once, builds the
 * display strings and pushes them to the views. The views come from mapBindings in the first
 * constructor, which fills an 11-slot array that the second constructor casts and passes to the
 * superclass.
 */
package app.address.databinding.generated;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.address.databinding.BindingConstants;
import app.address.databinding.adapter.ViewBindingAdapters;

import com.dalsabex.address.R;
import com.dalsabex.address.bean.CommonAddressBean;

public class CommonAddressItemBinding2 extends CommonAddressItemBinding {

    /**
     * No included layouts, so mapBindings resolves only this row's own views.
     */
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots of the bindings array: mapBindings stores the view with each id at
     * that index, and the constructor reads slots 7 to 10 from there.
     */
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.img_location, 7);
        viewIds.put(R.id.rl_address, 8);
        viewIds.put(R.id.img_go, 9);
        viewIds.put(R.id.tv_default, 10);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout3;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvContactName;

    public CommonAddressItemBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 11 covers slots 0 through 10, the highest index the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }
    public CommonAddressItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which is why onFieldChange has nothing to watch; the
        // casts must stay in the order the superclass constructor declares its view parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags the layout used to mark bound views, so the adapter's later
        // setTag(position) calls are the only tags these views carry.
        this.editButton.setTag(null);
        this.locationIcon.setTag(null);
        // The root (slot 0) and the contact-name view (slot 2) are held in this class rather than
        // in the superclass.
        this.rootLayout3 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.tvContactName = (android.widget.TextView) bindings[2];
        this.tvContactName.setTag(null);
        this.addressText.setTag(null);
        this.phoneText.setTag(null);
        this.defaultActionText.setTag(null);
        // Links this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules a first full bind, so the views get values even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here: bit 0x2 alone makes executeBindings
                // rebuild everything, because it tests the mask 0x3.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bean variable is accepted; any other id returns false so the caller can tell it
        // was not handled here.
        if (BindingConstants.bean == variableId) {
            setBean((CommonAddressBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null bean is accepted; the next executeBindings then writes the default values (an empty
     * address, visible icons and drawable 0) to the views.
     */
    public void setBean(@androidx.annotation.Nullable CommonAddressBean Bean) {
        this.mAddress = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingConstants.bean);
        // The flag is set before the rebind request so the scheduled executeBindings sees it.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a setBean arriving during this pass sets a
        // fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanContactName = null;
        boolean beanDefaultAddress = false;
        java.lang.String beanStreetName = null;
        java.lang.String beanCityName = null;
        java.lang.String beanAreaName = null;
        int beanDrawable = 0;
        java.lang.String beanProvinceName = null;
        java.lang.String beanDetailedAddress = null;
        java.lang.String beanContactPhone = null;
        int stringStreetNameDefaultTagVisible = 0;
        java.lang.String stringStreetNameDefaultTag = null;
        CommonAddressBean bean = mAddress;
        java.lang.String stringContactName = null;

        // Either bit of 0x3 (bean changed or full invalidate) rebuilds every value. The name text
        // is the get_shop_name string followed by the contact name, and Java concatenation turns a
        // null name into the text null. The address joins province, city, area, street and
        // detailed address, with null parts as empty text, so province P, city null and area A
        // give PA.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no bean, every value keeps the default declared above.
                if (bean != null) {
                    // read bean.contactName
                    beanContactName = bean.getContactName();
                    // read bean.cityName
                    beanCityName = bean.getCityName();
                    // read bean.detailedAddress
                    beanDetailedAddress = bean.getDetailedAddress();
                    // read bean.drawable
                    beanDrawable = bean.getDrawable();
                    // read bean.provinceName
                    beanProvinceName = bean.getProvinceName();
                    // read bean.areaName
                    beanAreaName = bean.getAreaName();
                    // read bean.contactPhone
                    beanContactPhone = bean.getContactPhone();
                    // read bean.defaultAddress
                    beanDefaultAddress = bean.isDefaultAddress();
                    // read bean.streetName
                    beanStreetName = bean.getStreetName();
                }


                // Sets 0x8 for a default address and 0x4 otherwise, recording which branch the
                // visibility choice below takes.
                if((dirtyFlags & 0x3L) != 0) {
                    if(beanDefaultAddress) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read @string/get_shop_name( tvContactName.getResources().getString(R.string.get_shop_name)) + (beanContactName)
                    stringContactName = tvContactName.getResources().getString(R.string.get_shop_name) + beanContactName;


                    // read (beanProvinceName) + (beanCityName)
                    stringStreetNameDefaultTag = (beanProvinceName != null ? beanProvinceName : "") + (beanCityName != null ? beanCityName : "");
                    // read ((beanDefaultAddress) ? (8) : (0))
                    stringStreetNameDefaultTagVisible = ((beanDefaultAddress) ? (8) : (0));
                    // read ((beanProvinceName) + (beanCityName)) + (beanAreaName)
                    stringStreetNameDefaultTag = stringStreetNameDefaultTag + (beanAreaName != null ? beanAreaName : "");
                    // read (((beanProvinceName) + (beanCityName)) + (beanAreaName)) + (beanStreetName)
                    stringStreetNameDefaultTag = stringStreetNameDefaultTag + (beanStreetName != null ? beanStreetName : "");
                    // read (((((beanProvinceName) + (beanCityName)) + (beanAreaName)) + (beanStreetName)) + (beanDetailedAddress))
                    stringStreetNameDefaultTag = stringStreetNameDefaultTag + (beanDetailedAddress != null ? beanDetailedAddress : "");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // beanDrawable is 0 when no bean is set, and that value is passed unchanged to the
            // background adapter.
            ViewBindingAdapters.setBackground(this.editButton, beanDrawable);
            // Visibility is 8 (View.GONE) for a default address and 0 (View.VISIBLE) otherwise, so
            // locationIcon and, below, phoneText disappear only on the default entry.
            this.locationIcon.setVisibility(stringStreetNameDefaultTagVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactName, stringContactName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, stringStreetNameDefaultTag);
            this.phoneText.setVisibility(stringStreetNameDefaultTagVisible);
            // defaultActionText receives the contact phone, not a default-address label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.defaultActionText, beanContactPhone);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
