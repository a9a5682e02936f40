/*
 * Shows the product category menu as two groups of clickable rows, headed by the commercial_prod
 * and household_prod strings. Every row click reaches onClick, which builds a ProdTopType from a
 * fixed number and the row's visible title, then either opens the product list at once or, for the
 * camera, recorder and bracket rows, opens a bottom popup listing subtypes. Picking a subtype
 * opens the product list with both the top type and that subtype and closes the popup. While the
 * popup is open the activity window is dimmed to half opacity, and its dismiss listener restores
 * full opacity.
 */
package com.hikvision.security.support.fragment;

import app.fragment.BaseFragment;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hikvision.common.util.StringUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.adapter.SubTypeListAdapter;
import com.hikvision.security.support.bean.ProdSubType;
import com.hikvision.security.support.bean.ProdTopType;
import com.hikvision.security.support.common.Redirect;
import com.hikvision.security.support.widget.HeaderMenu;

import java.util.ArrayList;

/**
 * 产品分类信息处理
 *
 * @defined ProdCenterFragment
 */
public class ProdCenterFragment extends BaseFragment implements View.OnClickListener {

    private RelativeLayout mRtCameraContainer;
    private RelativeLayout mRtRecorderContainer;
    private RelativeLayout mRtMonitorContainer;
    private RelativeLayout mRtHardpanContainer;
    private RelativeLayout mRtBracketContainer;

    private TextView mTvCameraTitle;
    private TextView mTvRecorderTitle;
    private TextView mTvMonitorTitle;
    private TextView mTvHardpanTitle;
    private TextView mTvBracketTitle;

    private RelativeLayout mRtEzvizCameraContainer;
    private RelativeLayout mRtEzvizVideoContainer;
    private RelativeLayout mRtEzvizAlarmContainer;
    private RelativeLayout mRtEzvizRouterContainer;

    private TextView mTvEzvizCameraTitle;
    private TextView mTvEzvizVideoTitle;
    private TextView mTvEzvizAlarmTitle;
    private TextView mTvEzvizRouterTitle;
    private HeaderMenu mHeaderMenu;
    private RelativeLayout mRtHikTitleContainer;
    private TextView mTvEzvizGroupTitle;
    private TextView mTvHikGroupTitle;
    private RelativeLayout mRtEzvizTitleContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.prod_center_view, container, false);
        initHeader(view);
        initView(view);
        // Listeners are attached after initView because setListeners dereferences the container
        // fields that initView fills.
        setListeners();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initView(View view) {
        mRtHikTitleContainer = (RelativeLayout) view.findViewById(R.id.hik_prod_title_container);
        mRtCameraContainer = (RelativeLayout) view.findViewById(R.id.rt_camera_container);
        mRtRecorderContainer = (RelativeLayout) view.findViewById(R.id.rt_recorder_container);
        mRtMonitorContainer = (RelativeLayout) view.findViewById(R.id.rt_monitor_container);
        mRtHardpanContainer = (RelativeLayout) view.findViewById(R.id.rt_hardpan_container);
        mRtBracketContainer = (RelativeLayout) view.findViewById(R.id.rt_bracket_container);

        mRtEzvizTitleContainer = (RelativeLayout) view.findViewById(R.id.ezviz_prod_title_container);
        mRtEzvizCameraContainer = (RelativeLayout) view.findViewById(R.id.rt_ezviz_container);
        mRtEzvizVideoContainer = (RelativeLayout) view.findViewById(R.id.rt_video_container);
        mRtEzvizAlarmContainer = (RelativeLayout) view.findViewById(R.id.rt_alarm_container);
        mRtEzvizRouterContainer = (RelativeLayout) view.findViewById(R.id.rt_router_container);

        // Both group headers reuse the id tv_solut_name, so each title is found inside its own
        // container; a lookup on the whole view would return only one of them.
        mTvHikGroupTitle = (TextView) mRtHikTitleContainer.findViewById(R.id.tv_solut_name);
        mTvCameraTitle = (TextView) view.findViewById(R.id.txt_camera_title);
        mTvRecorderTitle = (TextView) view.findViewById(R.id.txt_recorder_title);
        mTvMonitorTitle = (TextView) view.findViewById(R.id.txt_monitor_title);
        mTvHardpanTitle = (TextView) view.findViewById(R.id.txt_hardpan_title);
        mTvBracketTitle = (TextView) view.findViewById(R.id.txt_bracket_title);

        mTvEzvizGroupTitle = (TextView) mRtEzvizTitleContainer.findViewById(R.id.tv_solut_name);
        mTvEzvizCameraTitle = (TextView) view.findViewById(R.id.txt_ezviz_title);
        mTvEzvizVideoTitle = (TextView) view.findViewById(R.id.txt_video_title);
        mTvEzvizAlarmTitle = (TextView) view.findViewById(R.id.txt_alarm_title);
        mTvEzvizRouterTitle = (TextView) view.findViewById(R.id.txt_router_title);

        mTvHikGroupTitle.setText(getString(R.string.commercial_prod));
        mTvEzvizGroupTitle.setText(getString(R.string.household_prod));

    }

    /**
     * All nine rows share this fragment as click handler; onClick tells them apart by view id.
     */
    private void setListeners() {
        // 海康威视系列
        mRtCameraContainer.setOnClickListener(this);
        mRtRecorderContainer.setOnClickListener(this);
        mRtMonitorContainer.setOnClickListener(this);
        mRtHardpanContainer.setOnClickListener(this);
        mRtBracketContainer.setOnClickListener(this);

        // 萤石系列
        mRtEzvizCameraContainer.setOnClickListener(this);
        mRtEzvizVideoContainer.setOnClickListener(this);
        mRtEzvizAlarmContainer.setOnClickListener(this);
        mRtEzvizRouterContainer.setOnClickListener(this);

    }

    /**
     * Header search icon opens the product search screen rather than the general search; the right
     * icon opens contact-us.
     */
    protected void initHeader(View view) {
        mHeaderMenu = new HeaderMenu(getActivity().getWindow(), view);
        mHeaderMenu.setLogo(R.drawable.logo);
        mHeaderMenu.setExtraBG(R.drawable.search_icon);
        mHeaderMenu.setExtraClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Redirect.startSearchPrd(getActivity());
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

    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {
            case R.id.rt_camera_container:          // 摄像机
                // The number is the first ProdTopType argument and the title is read from the
                // row's TextView, so the list screen receives the same label the user tapped.
                showSubTypePopView(new ProdTopType(1, mTvCameraTitle.getText().toString()), ProdSubType.getCameraTypeList());
                break;
            case R.id.rt_recorder_container:        // 录像机
                showSubTypePopView(new ProdTopType(5, mTvRecorderTitle.getText().toString()), ProdSubType.getRecorderTypeList());
                break;
            case R.id.rt_monitor_container:         // 显示监视器
                // Rows without a subtype list open the product list directly, passing null as the
                // subtype.
                Redirect.startProdList(getActivity(), new ProdTopType(9, mTvMonitorTitle.getText().toString()), null);
                break;
            case R.id.rt_hardpan_container:         // 硬盘
                Redirect.startProdList(getActivity(), new ProdTopType(10, mTvHardpanTitle.getText().toString()), null);
                break;
            case R.id.rt_bracket_container:         // 辅助产品
                showSubTypePopView(new ProdTopType(11, mTvBracketTitle.getText().toString()), ProdSubType.getAuxiliaryTypeList());
                break;

            case R.id.rt_ezviz_container:           // 萤石摄像机
                Redirect.startProdList(getActivity(), new ProdTopType(101, mTvEzvizCameraTitle.getText().toString()), null);
                break;
            case R.id.rt_video_container:           // 萤石录像机
                Redirect.startProdList(getActivity(), new ProdTopType(102, mTvEzvizVideoTitle.getText().toString()), null);
                break;
            case R.id.rt_alarm_container:           // 萤石报警设备
                Redirect.startProdList(getActivity(), new ProdTopType(103, mTvEzvizAlarmTitle.getText().toString()), null);
                break;
            case R.id.rt_router_container:           // 萤石路由设备
                Redirect.startProdList(getActivity(), new ProdTopType(104, mTvEzvizRouterTitle.getText().toString()), null);
                break;
            default:
                break;
        }
    }


    /**
     * Does nothing when StringUtils.isEmpty reports the subtype list empty, so no popup and no
     * dimming occur for it.
     */
    private void showSubTypePopView(final ProdTopType topType, final ArrayList<ProdSubType> subTypeList) {
        if (StringUtils.isEmpty(subTypeList)) {
            return;
        }

        //加载popview布局
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.subtype_list_view, null);
        //设置动画
        view.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in));
        view.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down_in));
        //构建popview对象
        final PopupWindow subTypePopView = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView subTypeListView = (ListView) view.findViewById(R.id.subtype_listview);
        final SubTypeListAdapter subTypeListAdapter = new SubTypeListAdapter(getActivity(), subTypeList);
        subTypeListView.setAdapter(subTypeListAdapter);
        subTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter was built from subTypeList, so getItem(position) returns the tapped
                // ProdSubType, which is sent with the captured top type.
                Redirect.startProdList(getActivity(), topType, (ProdSubType) subTypeListAdapter.getItem(position));
                subTypePopView.dismiss();
            }
        });
        //设置可获取焦点
        subTypePopView.setFocusable(true);
        //设置可触碰
        subTypePopView.setOutsideTouchable(true);
        //设置背景图
        subTypePopView.setBackgroundDrawable(new BitmapDrawable());
        // Every dismissal path, item tap or outside tap, ends here, so the window opacity is
        // always restored after the popup closes.
        subTypePopView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Anchored to the activity's decor view at the bottom edge; the window is dimmed only
        // after the popup is shown.
        subTypePopView.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        subTypePopView.update();
        backgroundAlpha(0.5f);
    }


    /**
     * 设置页面背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Window attributes are read, changed and written back because a change to alpha takes
        // effect only through setAttributes; 0.5f dims the page and 1f restores it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }


}
