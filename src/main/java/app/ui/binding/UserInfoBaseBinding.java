/*
 * Holds the views of the user info layout together with the user object bound to it, for Android
 * data binding. The constructor passes the binding component, root view and local field count to
 * ViewDataBinding and then stores each view in a final field, so the view references are fixed
 * once the binding exists. A concrete binding supplies setUser, and getUser reads the same public
 * field that binding expressions observe through @Bindable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.data.bean.account.B2BUser;

/**
 * Base binding of the user info page (activity_mine_info): its id-only views, the editable phone
 * and contact texts, and the bound user.
 */
public abstract class UserInfoBaseBinding extends ViewDataBinding {
    public UserInfoBaseBinding(final Object bindingComponent, final View root, final int localFieldCount,
                               final ImageView backImage, final LinearLayout legalLayout,
                               final RelativeLayout userInfoLayout, final TextView userSidKey,
                               final TextView agentSidKey, final TextView addressKey, final TextView agencyKey,
                               final TextView dealerKey, final TextView dealerMobileKey, final TextView legalKey,
                               final TextView companyKey, final TextView legalMobileKey,
                               final TextView companyEmailKey, final TextView companyInfoLayout,
                               final TextView phoneText, final TextView linkmanText) {
        // Java requires the super call first. ViewDataBinding uses localFieldCount to size its
        // tracking of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.legalLayout = legalLayout;
        this.userInfoLayout = userInfoLayout;
        this.userSidKey = userSidKey;
        this.agentSidKey = agentSidKey;
        this.addressKey = addressKey;
        this.agencyKey = agencyKey;
        this.dealerKey = dealerKey;
        this.dealerMobileKey = dealerMobileKey;
        this.legalKey = legalKey;
        this.companyKey = companyKey;
        this.legalMobileKey = legalMobileKey;
        this.companyEmailKey = companyEmailKey;
        this.companyInfoLayout = companyInfoLayout;
        this.phoneText = phoneText;
        this.linkmanText = linkmanText;
    }

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final LinearLayout legalLayout;
    @NonNull
    public final RelativeLayout userInfoLayout;
    @NonNull
    public final TextView userSidKey;
    @NonNull
    public final TextView agentSidKey;
    @NonNull
    public final TextView addressKey;
    @NonNull
    public final TextView agencyKey;
    @NonNull
    public final TextView dealerKey;
    @NonNull
    public final TextView dealerMobileKey;
    @NonNull
    public final TextView legalKey;
    @NonNull
    public final TextView companyKey;
    @NonNull
    public final TextView legalMobileKey;
    @NonNull
    public final TextView companyEmailKey;
    /**
     * This field is typed as a TextView despite its name, so cast or use it only as a TextView.
     */
    @NonNull
    public final TextView companyInfoLayout;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView linkmanText;

    @Bindable
    public B2BUser user;

    /**
     * The concrete binding supplies the body; a null user is allowed, as the annotation says.
     */
    public abstract void setUser(@Nullable B2BUser user);

    /**
     * Returns the field as it stands, which is null if no user has been assigned.
     */
    @Nullable
    public B2BUser getUser() {
        return user;
    }
}
