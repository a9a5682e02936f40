/*
 * Profile tab: it shows the signed-in user, order badges and a wallet header that fades in as the
 * page scrolls. User info is reloaded on Token events and after returning from the user info
 * screen; order counts are fetched on every resume while logged in. Switching to a B2B account
 * shows a shared loading dialog that SwitchAccountCallback dismisses. A one-time guide is anchored
 * to the VIP icon when the tab becomes visible.
 */
package app.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.dalsabex.base.ui.dialog.CloudLoading;
import com.hikvision.data.bean.account.AppUser;
import com.hikvision.hikhome.ex.DiamondTypeEx;
import com.hikvision.security.support.R;
import com.hikvision.security.support.account.ui.UserInfoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.account.AccountManager;
import app.auth.LoginRouter;
import app.auth.Token;
import app.cache.PrefsHelper;
import app.flutter.FlutterNavKt;
import app.guide.PostEntranceGuide;
import com.app.auth.AuthApi;
import app.mall.order.OrderApiManager;
import app.net.rx.RxSchedulers;
import app.screen.DensityUtils;
import app.support.nav.Navigator;
import app.task.DisposableFragment;
import app.ui.binding.MineBaseBinding;
import app.util.GsonUtil;
import app.log.Logger;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends DisposableFragment implements View.OnClickListener {
    public MineBaseBinding binding;

    /**
     * Scroll distance in pixels; the header switches state at a third of it.
     */
    public float collapseThreshold = DensityUtils.dpToPx(70);
    /**
     * Tracks the header state so the name and background change only once per crossing, not on
     * every scroll event.
     */
    public boolean headerCollapsed;

    /**
     * Created lazily and reused; SwitchAccountCallback dismisses it, so it must exist before that
     * callback runs.
     */
    public CloudLoading loadingDialog;

    /**
     * 查看或编辑用户信息完毕
     */
    public boolean userInfoOpened;
    /**
     * setUserVisibleHint can come before the view and binding exist; this flag keeps it from using
     * binding too early.
     */
    public boolean viewCreated;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here once per fragment instance and unregistered in onDestroy; later view
        // creations keep the existing registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        View view = inflater.inflate(R.layout.fragment_mine_fragment_v2, null);
        binding = DataBindingUtil.bind(view);
        // These three steps need binding, so they must follow the bind above.
        setupScrollListener();
        refreshUserInfo();
        bindClickListeners();
        return view;
    }

    public final void bindClickListeners() {
        binding.imageAvatar.setOnClickListener(this);
        binding.textCoupon.setOnClickListener(this);
        binding.iconSettings.setOnClickListener(this);
        binding.layoutCoupon.setOnClickListener(this);
        binding.layoutOrders.setOnClickListener(this);
        binding.textBalance.setOnClickListener(this);
        binding.iconQrCode.setOnClickListener(this);
        binding.iconVip.setOnClickListener(this);

        binding.layoutOrders.setOnClickListener(this);
    }

    public final void setupScrollListener() {
        binding.scrollContent.setOnScrollChangeListener(((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Alpha grows with scroll: for a 210 px threshold, scrollY 70 gives 3*70/210/2 = 0.5,
            // and 140 gives 1.0.
            binding.layoutWallet.setAlpha(3 * scrollY / collapseThreshold / 2);
            // Collapsing needs a downward or still scroll past a third of the threshold; expanding
            // needs an upward or still scroll below it. The flag stops repeats while the user
            // stays on one side.
            if (scrollY >= oldScrollY && scrollY >= collapseThreshold / 3 && !headerCollapsed) {
                binding.textUserName.setVisibility(View.VISIBLE);
                binding.layoutWallet.setBackgroundColor(Color.parseColor("#2c2c2c"));
                headerCollapsed = true;
            } else if (scrollY <= oldScrollY && scrollY <= collapseThreshold / 3 && headerCollapsed) {
                binding.textUserName.setVisibility(View.INVISIBLE);
                binding.layoutWallet.setBackgroundColor(Color.parseColor("#00000000"));
                headerCollapsed = false;
            }
        }));
    }

    public final void refreshUserInfo() {
        // The JSON round trip turns the account manager's user info into an AppUser.
        AppUser user = GsonUtil.fromJson(GsonUtil.toJson(AccountManager.INSTANCE.getUserInfo()), AppUser.class);
        // A missing user or mobile number zeroes the badges, but setUser still runs and gets null
        // or that partial user.
        if (user == null || user.getMobile() == null) {
            binding.orderEntry.updateBadges(0, 0, 0, 0, 0);
        }
        binding.setUser(user);
    }

    public void loadOrderCount() {
        // The result is delivered on the main thread through ioToMain, so OrderCountCallback can
        // update binding directly.
        OrderApiManager.INSTANCE.getApi().fetchOrderCounts(AccountManager.INSTANCE.getAuthorizationHeader(), 2)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new OrderCountCallback(this));
    }

    public void onLoginClick() {
        if (AccountManager.INSTANCE.isLoggedIn()) {
            switchToB2b();
        } else {
            LoginRouter.openSmsLogin(false);
        }
    }

    public void onUserInfoClick() {
        if (AccountManager.INSTANCE.isLoggedIn()) {
            startActivity(new Intent(getActivity(), UserInfoActivity.class));
            // Marked here so onResume reloads the user once the info screen closes.
            userInfoOpened = true;
        } else {
            LoginRouter.openSmsLogin(false);
        }
    }

    /**
     * 买家云账号切换至B2B云账号
     */
    public final void switchToB2b() {
        if (loadingDialog == null) {
            loadingDialog = new CloudLoading(getContext());
        }
        loadingDialog.show();

        // The dialog is shown before subscribing; both outcomes in SwitchAccountCallback dismiss
        // it.
        AuthApi.AuthConfig.getBase().loginProfessional("B2B", AccountManager.INSTANCE.getAuthorizationHeader())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new SwitchAccountCallback(this, null));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Each branch checks its own login rule; ids without a case are ignored but still tracked
        // below.
        switch (view.getId()) {
            case R.id.textCoupon:
                if (AccountManager.INSTANCE.isLoggedIn()) {
                    HashMap<String, Object> map = new HashMap<>();
                    FlutterNavKt.openFlutterPage(getActivity(), "ugc_person", map);
                } else {
                    LoginRouter.openSmsLogin(false);
                }
                break;

            case R.id.iconSettings:
                // 跳转到设置页
                Navigator.openMineSetting(activity);
                break;
            case R.id.textBalance:
            case R.id.imageAvatar:
            case R.id.layoutOrders:
            case R.id.textUserName:
                // 跳转到用户信息页
                onUserInfoClick();
                break;
            case R.id.iconVip:
                DiamondTypeEx.INSTANCE.openYunVipAdPage();
                break;
            case R.id.layoutCoupon:
                // 登录
                onLoginClick();
                break;

            default:
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the single registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Token token) {
        // A new Token means the account data changed, so the header is rebuilt from it.
        refreshUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged-out users get no user and zero badges, clearing values left by an earlier
        // session.
        if (AccountManager.INSTANCE.isLoggedIn()) {
            loadOrderCount();
        } else {
            binding.setUser(null);
            binding.orderEntry.updateBadges(0, 0, 0, 0, 0);
        }
        // Reload happens only after a visit to UserInfoActivity, then the flag is reset so later
        // resumes skip it.
        if (userInfoOpened) {
            refreshUserInfo();
            userInfoOpened = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.log("xlc isVisibleToUser = " + isVisibleToUser + " && isViewCreated = " + viewCreated);
        if (isVisibleToUser && viewCreated && AccountManager.INSTANCE.isLoggedIn()) {
            // Deferred with post so the guide is built on a later main-thread pass rather than
            // inside the visibility callback.
            binding.iconVip.post(() -> {
                showPostEntranceGuide(binding.iconVip);
            });
        }
    }

    public final void showPostEntranceGuide(View anchor) {
        // The preference defaults to true, so the guide appears the first time and is switched off
        // right after showing.
        boolean shouldShow = PrefsHelper.INSTANCE.getBoolean("SP_KEY_POST_ENTRANCE_GUIDE", true);
        if (shouldShow) {
            PostEntranceGuide guide = new PostEntranceGuide(getContext(), anchor);
            guide.show();
            PrefsHelper.INSTANCE.putBoolean("SP_KEY_POST_ENTRANCE_GUIDE", false);
        }
    }
}
