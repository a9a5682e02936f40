/*
 * Abstract data-binding base that holds twenty-two view references for a scrolling account page.
 * They are the header and order frames, the settings, message and QR icons, an avatar, the
 * account, menu and login layouts, four relative-layout entries, and text views for name, login,
 * points, balance and version. It declares no bindable variables. A subclass only supplies the
 * views through the constructor, and the base stores each one in its final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.base.ui.widget.RoundImageView;

public abstract class ScrollContentBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameHeader;
    @NonNull
    public final FrameLayout frameOrders;

    @NonNull
    public final FrameLayout frameWaitPay;

    @NonNull
    public final FrameLayout frameWaitDeliver;

    @NonNull
    public final ImageView iconSetting;
    @NonNull
    public final ImageView iconMessage;

    @NonNull
    public final ImageView iconQrCode;


    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final FrameLayout frameUserInfo;

    @NonNull
    public final LinearLayout layoutAccount;

    @NonNull
    public final LinearLayout layoutMenu;

    @NonNull
    public final RelativeLayout layoutVip;

    @NonNull
    public final RelativeLayout layoutCoupon;

    @NonNull
    public final RelativeLayout layoutGift;

    @NonNull
    public final RelativeLayout layoutAddress;


    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final TextView textName;


    @NonNull
    public final LinearLayout layoutLogin;

    @NonNull
    public final TextView textLogin;
    @NonNull
    public final TextView textPoints;

    @NonNull
    public final TextView textBalance;
    @NonNull
    public final TextView textVersion;

    /**
     * Parameters are positional: five FrameLayouts, three ImageViews besides the avatar, three
     * LinearLayouts, four RelativeLayouts and five TextViews. Passing two of the same type in
     * swapped order compiles but wires those fields to the wrong views.
     */
    public ScrollContentBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameHeader,FrameLayout frameOrders,FrameLayout frameWaitPay,
                                       FrameLayout frameWaitDeliver,ImageView iconSetting, ImageView iconMessage, ImageView iconQrCode, RoundImageView avatarImage, FrameLayout frameUserInfo,
                                       LinearLayout layoutAccount,LinearLayout layoutMenu,
                                       RelativeLayout layoutVip,RelativeLayout layoutCoupon,RelativeLayout layoutGift,RelativeLayout layoutAddress,
                                       NestedScrollView scrollContent, TextView textName,
                                       LinearLayout layoutLogin, TextView textLogin,
                                       TextView textPoints, TextView textBalance,TextView textVersion) {
        // localFieldCount sizes the base class's table of observable slots; MineFragmentBinding
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.frameHeader = frameHeader;
        this.frameOrders = frameOrders;
        this.frameWaitPay = frameWaitPay;
        this.frameWaitDeliver = frameWaitDeliver;
        this.iconSetting = iconSetting;
        this.iconMessage = iconMessage;
        this.iconQrCode = iconQrCode;
        this.avatarImage = avatarImage;
        this.frameUserInfo = frameUserInfo;
        this.layoutAccount = layoutAccount;
        this.layoutMenu = layoutMenu;
        this.layoutVip = layoutVip;
        this.layoutCoupon = layoutCoupon;
        this.layoutGift = layoutGift;
        this.layoutAddress = layoutAddress;
        this.textName = textName;
        this.layoutLogin = layoutLogin;
        this.textLogin = textLogin;
        this.textPoints = textPoints;
        this.textBalance = textBalance;
        // scrollContent is assigned near the end although it is an earlier parameter; the order of
        // these plain final stores has no effect.
        this.scrollContent = scrollContent;
        this.textVersion = textVersion;
    }
}
