/*
 * Abstract data-binding base for an account page. It stores sixteen view references: header icons,
 * avatar, tools bar, order and wallet areas, user name, VIP icon and several value texts. It also
 * holds bindable user and nickname fields. Subclasses pass the views to its constructor in a fixed
 * order and implement setUser; nickname has no setter at this level.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.base.ui.widget.RoundImageView;
import com.hikvision.data.bean.account.AppUser;
import com.hikvision.home.mine.view.OrderEntryWidget;
import com.hikvision.security.support.main.ui.mine.UtilityToolsBar;

public abstract class MineBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconSettings;

    @NonNull
    public final ImageView iconMessage;


    @NonNull
    public final RoundImageView imageAvatar;

    @NonNull
    public final ImageView iconQrCode;

    @NonNull
    public final UtilityToolsBar toolsBar;

    @NonNull
    public final LinearLayout layoutOrders;

    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final OrderEntryWidget orderEntry;



    @NonNull
    public final RelativeLayout layoutWallet;


    @NonNull
    public final RelativeLayout layoutCoupon;

    @NonNull
    public final TextView textUserName;


    @NonNull
    public final ImageView iconVip;

    @NonNull
    public final TextView textCoupon;
    @NonNull
    public final TextView textPoints;

    @NonNull
    public final TextView textBalance;
    @NonNull
    public final TextView textLevel;


    @Bindable
    public AppUser user;
    @Bindable
    public String nickname;


    /**
     * Arguments are positional and many share a type, including four ImageViews and five
     * TextViews. Swapping two of the same type still compiles but ties each field to the wrong
     * view.
     */
    public MineBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconSettings, ImageView iconMessage, RoundImageView imageAvatar, ImageView iconQrCode,
                                       UtilityToolsBar toolsBar, LinearLayout layoutOrders,NestedScrollView scrollContent, OrderEntryWidget orderEntry,
                                       RelativeLayout layoutWallet,RelativeLayout layoutCoupon,
                                       TextView textUserName, ImageView iconVip,TextView textCoupon,  TextView textPoints, TextView textBalance,TextView textLevel ) {
        super(bindingComponent, root, localFieldCount);
        this.iconSettings = iconSettings;
        this.iconMessage = iconMessage;
        this.imageAvatar = imageAvatar;
        this.iconQrCode = iconQrCode;
        this.toolsBar = toolsBar;
        this.layoutOrders = layoutOrders;
        this.scrollContent = scrollContent;
        this.orderEntry = orderEntry;
        this.layoutWallet = layoutWallet;
        this.layoutCoupon = layoutCoupon;
        this.textUserName = textUserName;
        this.iconVip = iconVip;
        this.textCoupon = textCoupon;
        this.textPoints = textPoints;
        this.textBalance = textBalance;
        this.textLevel = textLevel;


    }

    /**
     * Abstract, so each concrete binding decides how the user value is stored and when the views
     * are refreshed.
     */
    public abstract void setUser(@Nullable AppUser user);

}
