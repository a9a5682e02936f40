package base.common.module.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.hikvision.aop.R;
import com.hikvision.data.bean.account.B2BUser;

import app.ui.binding.UserInfoBinding2;

/**
 * Written by hand: the binding of activity_mine_info as the B2B profile (MineInfoActivity) names it.
 * The layout is the user info page the app mapper binds to UserInfoBinding2; this adds the three
 * tappable rows and the back button under the page's names, and the bound user as its info.
 */
public class ActivityMineInfoBinding extends UserInfoBinding2 {
    @NonNull
    public final LinearLayout credentialLayout;
    @NonNull
    public final LinearLayout phoneLayout;
    @NonNull
    public final LinearLayout linkmanLayout;
    @NonNull
    public final ImageView backLayout;

    public ActivityMineInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        credentialLayout = root.findViewById(R.id.credential_layout);
        phoneLayout = root.findViewById(R.id.phone_layout);
        linkmanLayout = root.findViewById(R.id.linkman_layout);
        backLayout = backImage;
    }

    public void setInfo(@Nullable B2BUser info) {
        setUser(info);
    }

    @Nullable
    public B2BUser getInfo() {
        return getUser();
    }
}
