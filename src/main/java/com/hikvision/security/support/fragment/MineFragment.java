/*
 * Shows the account screen: a masked user name or a login prompt, the installed version, menu
 * buttons that open the purchase list and favorites screens for logged-in users, a logout button
 * with a confirmation dialog, and an on-demand upgrade check. The host activity must implement
 * OnToggleListener, which onAttach checks, and it receives toggle("1") after logout. initHeader
 * and initView run each time the view is created, while initData refreshes the login-dependent
 * text whenever the fragment resumes or becomes unhidden. Upgrade checks run as UpgradeCheckTask
 * instances registered with mTracker, so onDestroy can cancel any request still pending.
 */
package com.hikvision.security.support.fragment;

import app.fragment.BaseFragment;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hikvision.common.util.FormatUtils;
import com.hikvision.common.util.JsonUtils;
import app.ui.callbacks.toast.ToastUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.bean.VersionInfo;
import com.hikvision.security.support.common.Redirect;
import com.hikvision.security.support.common.upgrade.Downloads;
import com.hikvision.security.support.common.upgrade.Version;
import com.hikvision.security.support.common.upgrade.VersionDialog;
import app.task.ParallelTask;
import com.hikvision.security.support.common.util.HttpAsyncTask;
import com.hikvision.security.support.dialog.CustomDialog;
import com.hikvision.security.support.json.VersionInfoResult;
import com.hikvision.security.support.listener.OnToggleListener;
import com.hikvision.security.support.main.SecurityApplication;
import com.hikvision.security.support.widget.CustomImageView;
import com.hikvision.security.support.widget.HeaderMenu;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 个人信息处理
 *
 * @defined MineFragment
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    private HeaderMenu mHeaderMenu;
    private TextView tvUsername;
    private CustomImageView ivMyHeader;
    private Button btnLogout;
    /**
     * Host activity, cast in onAttach; told to toggle after a confirmed logout, and checked for
     * null before use.
     */
    private OnToggleListener mOnToggleListener;
    private Button btnShoppingCart;
    private Button btnMenuCollect;
    private Button btnMenuScene;
    private Button btnMenuList;

    private TextView mTvVersion;
    private RelativeLayout mRtVersion;

    /**
     * Tracks every UpgradeCheckTask this fragment starts (passed to each task's constructor) so
     * onDestroy can cancel them all together.
     */
    private ParallelTask.TaskManager mTracker = new ParallelTask.TaskManager();


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails at attach time, not at the first logout, and is rethrown with a
            // message naming the offending activity.
            mOnToggleListener = (OnToggleListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnToggleListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine, container, false);
        initHeader(view);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the screen reflects a login or profile change made in an
        // activity started from here.
        initData();
        LOGGER.debug("onResume");
    }

    /**
     * Header search icon opens the general search screen; the right icon opens the contact-us
     * screen.
     */
    protected void initHeader(View view) {
        mHeaderMenu = new HeaderMenu(getActivity().getWindow(), view);
        mHeaderMenu.setLogo(R.drawable.logo);
        mHeaderMenu.setExtraBG(R.drawable.search_icon);
        mHeaderMenu.setExtraClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Redirect.startSearch(getActivity());
            }
        });
        mHeaderMenu.setRightBG(R.drawable.ic_contact_us);
        mHeaderMenu.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Redirect.startContactUs(getActivity());
            }
        });
    }

    private void initView(View view) {
        tvUsername = (TextView) view.findViewById(R.id.tv_user_name);
        ivMyHeader = (CustomImageView) view.findViewById(R.id.iv_my_header);
        btnShoppingCart = (Button) view.findViewById(R.id.btn_shopping_cart);
        btnMenuCollect = (Button) view.findViewById(R.id.btn_menu_collect);
        btnMenuScene = (Button) view.findViewById(R.id.btn_menu_scene);
        btnMenuList = (Button) view.findViewById(R.id.btn_menu_list);
        mRtVersion = (RelativeLayout) view.findViewById(R.id.upgrade_version_layout);
        mTvVersion = (TextView) view.findViewById(R.id.tv_version_name);
        btnShoppingCart.setOnClickListener(this);
        btnMenuCollect.setOnClickListener(this);
        btnMenuScene.setOnClickListener(this);
        btnMenuList.setOnClickListener(this);
        mRtVersion.setOnClickListener(this);
        btnLogout = (Button) view.findViewById(R.id.btn_logout);
        btnLogout.setOnClickListener(this);
        // This anonymous listener replaces the fragment as the logout button's click handler, so
        // logout clicks are handled here and never reach onClick.
        btnLogout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CustomDialog customDialog = new CustomDialog.Builder(getActivity()).setTitle("注销提示").setMessage("您确认要注销账号吗？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    // Confirming clears the session in the application, then asks the host
                    // activity to toggle with "1", then closes the dialog.
                    public void onClick(DialogInterface dialog, int which) {
                        SecurityApplication.getInstance().logout();
                        if (mOnToggleListener != null) {
                            mOnToggleListener.toggle("1");
                        }
                        dialog.dismiss();
                    }
                }).create();
                customDialog.show();
            }
        });
        // The avatar acts as the login entry when logged out, starting login for a result with
        // request code 1000, and opens the profile editor when logged in.
        ivMyHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SecurityApplication.getInstance().isLogin()) {
                    Redirect.startLoginForResult(getActivity(), 1000);
                } else {
                    Redirect.startEditUserInfo(getActivity());
                }
            }
        });

    }

    private void initData() {
        if (SecurityApplication.getInstance().isLogin()) {
            btnLogout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the rest of
            // the screen does not shift between login states.
            btnLogout.setVisibility(View.INVISIBLE);
        }

        // 设置用户名
        if (SecurityApplication.getInstance().isLogin()) {
            String username = SecurityApplication.getInstance().getUserName();
            // The stored user name is shown only after FormatUtils.asteriskHidden masks it, called
            // with 4 as its second argument.
            tvUsername.setText(FormatUtils.asteriskHidden(username, 4));
        } else {
            tvUsername.setText("点我登录");
        }

        // 版本名称
        String versionName = "";
        try {
            // If the package lookup fails the stack trace is printed and the version text is
            // formatted with the empty default.
            versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The version name is substituted into the current_version_name format string resource.
        mTvVersion.setText(getString(R.string.current_version_name, versionName));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LOGGER.debug("onHiddenChanged", String.valueOf(hidden));
        // When fragments are switched by hide/show, onResume does not run again, so the data is
        // refreshed here each time the fragment becomes visible.
        if (!hidden) {
            initData();
        }
    }

    /**
     * Returns true when logged in; otherwise starts the login screen for a result with request
     * code 1000 and returns false so the caller skips its navigation.
     */
    private boolean checkLogin() {
        boolean bLogin = true;
        if (!SecurityApplication.getInstance().isLogin()) {
            Redirect.startLoginForResult(getActivity(), 1000);
            bLogin = false;
        }
        return bLogin;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // The shopping-cart button and the list menu button fall through to the same case and
            // both open the purchase list.
            case R.id.btn_shopping_cart:// 采购清单
            case R.id.btn_menu_list:
                if (checkLogin()) {
                    Redirect.startProcurementList(getActivity());
                }
                break;
            case R.id.btn_menu_collect:// 收藏产品
                if (checkLogin()) {
                    Redirect.startCollectPrd(getActivity());
                }
                break;
            case R.id.btn_menu_scene:// 收藏方案
                if (checkLogin()) {
                    Redirect.startCollectScheme(getActivity());
                }
                break;
            case R.id.upgrade_version_layout:
                // A fresh task is created per click because an async task instance can run only
                // once.
                new UpgradeCheckTask().executeParallel();
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mTracker.cancelAll();
    }

    private class UpgradeCheckTask extends HttpAsyncTask<String, Void, VersionInfoResult> {
        public UpgradeCheckTask() {
            // Registers the task with mTracker and the current activity; the third argument is
            // passed as given.
            super(mTracker, getActivity(), true);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public VersionInfoResult doInBackground(String... params) {
            // Performs a synchronous GET on the background thread and parses the body into
            // VersionInfoResult; any exception is logged and null is returned, which onSuccess
            // reports as no update.
            HttpUtils http = new HttpUtils();
            String url = URLs.getUpgradeUrl();
            String resultString;
            VersionInfoResult result = null;

            try {
                LOGGER.debug("版本检测-url", url);
                ResponseStream stream = http.sendSync(HttpRequest.HttpMethod.GET, url);
                resultString = stream.readString();
                result = (VersionInfoResult) JsonUtils.parseT(resultString, VersionInfoResult.class);
                LOGGER.debug("版本检测-result", resultString);
            } catch (Exception e) {
                LOGGER.error("版本检测", e);
            }

            return result;
        }

        @Override
        public void onCancelled(VersionInfoResult result) {
            super.onCancelled(result);
        }

        @Override
        public void onSuccess(VersionInfoResult result) {
            super.onSuccess(result);

            // Stays 0 if the installed package cannot be looked up, which makes the check below
            // fail and shows the no-update toast.
            int versionCode = 0;
            try {
                versionCode = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // An update is offered only for an OK result with version info whose code exceeds a
            // known installed code; for example installed 12 and server 13 shows the dialog, while
            // server 12, or an installed lookup that left 0, shows the toast.
            if (result != null && result.isOk() && result.getVersionInfo() != null && result.getVersionInfo().getVersionCode() > versionCode && versionCode > 0) {
                VersionInfo versionInfo = result.getVersionInfo();
                Version version = new Version(versionInfo.getVerionName(), versionInfo.getRemark(), versionInfo.getUrl(), versionInfo.getVersionCode());
                // The dialog gets the application context together with a Downloads instance and
                // the Version built from the server data.
                VersionDialog versionDialog = new VersionDialog(getActivity().getApplication(), version, new Downloads());
                versionDialog.show();
            } else {
                ToastUtils.showShort(getActivity(), R.string.app_no_new_update);
            }
        }
    }
}
