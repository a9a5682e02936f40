/*
 * Shows a B2BUser's account, dealer, company and address details in a user info layout built on
 * UserInfoBaseBinding. The constructor locates 25 view slots with mapBindings, passes sixteen
 * views to the base class, keeps nine more here and invalidates everything; setUser or
 * setVariable(90, ...) store the user and flag it dirty, and executeBindings copies its fields
 * into the text views, joining four of them into one address.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hikvision.aop.R;
import com.hikvision.data.bean.account.B2BUser;

public class UserInfoBinding2 extends UserInfoBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The fourteen id-matched views fill slots 11 to 24; slots 0 to 10 are the root and the views
     * that receive user data.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.userInfoLayout, 11);
        sViewsWithIds.put(R.id.img_back, 12);
        sViewsWithIds.put(R.id.tvUserSidKey, 13);
        sViewsWithIds.put(R.id.tvDealerKey, 14);
        sViewsWithIds.put(R.id.tvLegalKey, 15);
        sViewsWithIds.put(R.id.tvLegalMobileKey, 16);
        sViewsWithIds.put(R.id.tvDealerMobileKey, 17);
        sViewsWithIds.put(R.id.legalLayout, 18);
        sViewsWithIds.put(R.id.companyInfoLayout, 19);
        sViewsWithIds.put(R.id.tvCompanyKey, 20);
        sViewsWithIds.put(R.id.tvCompanyEmailKey, 21);
        sViewsWithIds.put(R.id.tvAddressKey, 22);
        sViewsWithIds.put(R.id.tvAgencyKey, 23);
        sViewsWithIds.put(R.id.tvAgentSidKey, 24);
    }
    // views
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView userSidText;
    @NonNull
    public final TextView dealerMobileText;
    @NonNull
    public final TextView companyNameText;
    @NonNull
    public final TextView legalManText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView dealerNameText;
    @NonNull
    public final TextView dealerSidText;
    // state
    public long mDirtyFlags = -1L;


    public UserInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public UserInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Sixteen views go to the base class by position: the fourteen from the id table, then
        // bound slots 7 and 6 last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[18]
            , (RelativeLayout) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[24]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            , (TextView) bindings[20]
            , (TextView) bindings[16]
            , (TextView) bindings[21]
            , (TextView) bindings[19]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        // Slot 0 is the root; dealerMobileText comes from slot 10 because slots 6 and 7 already
        // went to the base class.
        this.contentLayout = (RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.userSidText = (TextView) bindings[1];
        this.userSidText.setTag(null);
        this.dealerMobileText = (TextView) bindings[10];
        this.dealerMobileText.setTag(null);
        this.companyNameText = (TextView) bindings[2];
        this.companyNameText.setTag(null);
        this.legalManText = (TextView) bindings[3];
        this.legalManText.setTag(null);
        this.addressText = (TextView) bindings[4];
        this.addressText.setTag(null);
        this.emailText = (TextView) bindings[5];
        this.emailText.setTag(null);
        this.dealerNameText = (TextView) bindings[8];
        this.dealerNameText.setTag(null);
        this.dealerSidText = (TextView) bindings[9];
        this.dealerSidText.setTag(null);
        // phoneText and linkmanText are inherited from UserInfoBaseBinding; their tags are cleared
        // along with the views assigned above.
        this.phoneText.setTag(null);
        this.linkmanText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object o) {

        boolean variableSet = true;
        // Only id 90 is handled, and its value must be a B2BUser or the cast throws.
        if (90 == variableId) {
            setUser((B2BUser) o);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 is ORed in under the lock, notifyPropertyChanged(90) reports the change, then a
     * rebind is scheduled.
     */
    public void setUser(@Nullable B2BUser User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        // Taking and clearing the flags inside one lock means a setUser during the view updates
        // sets a new bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        B2BUser user = this.user;
        java.lang.String userCityName = null;
        java.lang.String userCompanyName = null;
        java.lang.String userDistrictName = null;
        java.lang.String userLegalMan = null;
        java.lang.String userAddress = null;
        java.lang.String userDealerMobile = null;
        java.lang.String userPhone = null;
        java.lang.String userDealerSid = null;
        java.lang.String userDealerName = null;
        java.lang.String userLinkman = null;
        java.lang.String userEmail = null;
        java.lang.String userUserSid = null;
        java.lang.String userProvinceName = null;
        java.lang.String userProvinceCity = null;
        java.lang.String userProvinceCityDistrict = null;
        java.lang.String userFullAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null user leaves all thirteen fields null; each then reaches its view as null,
                // except the address parts, which are joined below.
                if (user != null) {
                    // read user.cityName
                    userCityName = user.getCityName();
                    // read user.companyName
                    userCompanyName = user.getCompanyName();
                    // read user.districtName
                    userDistrictName = user.getDistrictName();
                    // read user.legalMan
                    userLegalMan = user.getLegalMan();
                    // read user.address
                    userAddress = user.getAddress();
                    // read user.dealerMobile
                    userDealerMobile = user.getDealerMobile();
                    // read user.phone
                    userPhone = user.getPhone();
                    // read user.dealerSid
                    userDealerSid = user.getDealerSid();
                    // read user.dealerName
                    userDealerName = user.getDealerName();
                    // read user.linkman
                    userLinkman = user.getLinkman();
                    // read user.email
                    userEmail = user.getEmail();
                    // read user.userSid
                    userUserSid = user.getUserSid();
                    // read user.provinceName
                    userProvinceName = user.getProvinceName();
                }


                    // read (user.provinceName + user.cityName)
                    userProvinceCity = (userProvinceName != null ? userProvinceName : "") + (userCityName != null ? userCityName : "");
                    // read ((user.provinceName + user.cityName) + user.districtName)
                    userProvinceCityDistrict = (userProvinceCity) + (userDistrictName != null ? userDistrictName : "");
                    // read (((user.provinceName + user.cityName) + user.districtName) + user.address)
                    userFullAddress = (userProvinceCityDistrict) + (userAddress != null ? userAddress : "");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.userSidText, userUserSid);
            TextViewBindingAdapter.setText(this.dealerMobileText, userDealerMobile);
            TextViewBindingAdapter.setText(this.companyNameText, userCompanyName);
            TextViewBindingAdapter.setText(this.legalManText, userLegalMan);
            // addressText gets province, city, district and street address joined with no
            // separator, each null part as an empty string: provinceName "North", cityName null,
            // districtName "East" and address "5 Lane" give "NorthEast5 Lane", and a null user
            // gives an empty string rather than null.
            TextViewBindingAdapter.setText(this.addressText, userFullAddress);
            TextViewBindingAdapter.setText(this.emailText, userEmail);
            TextViewBindingAdapter.setText(this.dealerNameText, userDealerName);
            TextViewBindingAdapter.setText(this.dealerSidText, userDealerSid);
            // Phone and linkman are set as hints, not text, so they show only while those views
            // have no text of their own.
            this.phoneText.setHint(userPhone);
            this.linkmanText.setHint(userLinkman);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from setUser or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor's call replaces the initial all-ones value with 0x2, which
                // passes the 0x3 tests so every view is filled on the first pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount 0), so this returns false for every
        // call.
        return false;
    }
}
