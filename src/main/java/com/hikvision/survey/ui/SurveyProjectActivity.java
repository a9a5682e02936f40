/*
 * Shows the list of survey projects and lets the user pick several of them for upload. The
 * presenter sends data back through the view callbacks (showProjects, showSceneTemplates,
 * updateUploadingBadge). Each callback copies the data into this activity's lists and then
 * redraws. The selectMode flag changes on the right header button, the back key and
 * showPromptToast, and it drives both updateHeader, which restyles the header, and refreshView,
 * which switches between the list, the empty view and the upload bar. An upload runs
 * uploadSelected, which gathers the selected projects, and then uploadWithNetworkCheck, which only
 * calls the presenter when the network state allows it. A broadcast receiver, registered in
 * onResume and removed in onStop, keeps the pending-upload badge up to date.
 */
package com.hikvision.survey.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hikvision.survey.R;
import com.hikvision.survey.bean.PointSceneBean;
import com.hikvision.survey.bean.ProjectBean;
import com.hikvision.survey.bean.SceneTemplateBean;
import com.hikvision.survey.mvp.base.BaseActivity;

import app.kit.core.permission.request.PermissionRequesterHelp;
import app.lib.base.util.ToastUtil;
import app.lib.network.NetworkUtil;
import app.lib.survey.adapter.ProjectListAdapter;
import app.lib.survey.listener.DisclaimerConfirmListener;
import app.lib.survey.listener.ProjectItemClickListener;
import app.lib.survey.listener.UploadCancelListener;
import app.lib.survey.listener.UploadConfirmListener;
import app.lib.survey.mvp.project.SurveyProjectModel;
import app.lib.survey.mvp.project.SurveyProjectPresenter;
import app.lib.survey.mvp.project.SurveyProjectView;
import app.lib.survey.util.ConfirmDialogUtil;
import app.lib.survey.util.NavigationHelper;
import app.lib.survey.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * @desc: project overview activity
 */
public class SurveyProjectActivity extends BaseActivity<SurveyProjectPresenter, SurveyProjectModel>
        implements SurveyProjectView {

    /**
     * Assigned in createPresenter; every load, refresh, template check and upload request from
     * this screen goes through it.
     */
    public SurveyProjectPresenter                projectPresenter;
    //存放需要展示的所有的项目列表
    public ArrayList<ProjectBean>                projects          = new ArrayList<>();
    //存放当前选中的项目列表，用来上传
    public ArrayList<ProjectBean>                selectedProjects  = new ArrayList<>();
    //项目列表适配器
    public ProjectListAdapter                    projectAdapter;
    /**
     * Scene templates last reported by the presenter; their count decides whether the update
     * banner shows, and the same list object is passed to the update screen when the banner is
     * tapped.
     */
    public ArrayList<SceneTemplateBean>          sceneTemplates    = new ArrayList<>();

    @BindView(R.id.toolbar) public Toolbar              toolbar;
    @BindView(R.id.project_list) public RecyclerView    projectList;
    @BindView(R.id.no_data_layout) public LinearLayout  noProject;
    @BindView(R.id.edit_search) public EditText         editSearch;
    @BindView(R.id.search_view) public RelativeLayout   searchView;
    @BindView(R.id.main) public LinearLayout            main;
    @BindView(R.id.title) public TextView               title;
    @BindView(R.id.left_text) public TextView           leftText;
    @BindView(R.id.right_text) public TextView          rightText;
    @BindView(R.id.upload_project) public RelativeLayout uploadProject;
    @BindView(R.id.uploading_count) public RelativeLayout uploadingCount;
    @BindView(R.id.edit_clean) public ImageView         editClean;
    @BindView(R.id.update_point_template_layout) public RelativeLayout updatePointTemplateLayout;
    /**
     * Badge drawn over uploadingCount, set up in initViews; updateUploadingBadge only changes its
     * number.
     */
    public QBadgeView                              badgeView;
    /**
     * Non-null only between onResume and onStop; the null check in onResume keeps it from being
     * registered twice.
     */
    public UploadingCountReceiver                  uploadingReceiver;
    /**
     * Only ever 0 or 1: onResume raises it after the first full load, so later resumes skip
     * loadProjects.
     */
    public int                                     resumeCount = 0;
    //是否是多选模式，即是否已经点击了选择按钮
    public boolean                                 selectMode = false;
    //是否全选,如果全选后点击按钮，则为全部不选，否则为全选
    public boolean                                 allSelected = true;

    /**
     * These static getters let code that holds only an activity reference reach its state; they
     * return the live fields, so changes made through them affect this screen directly.
     */
    public static boolean isSelectMode(SurveyProjectActivity activity) {
        return activity.selectMode;
    }

    public static ArrayList getProjects(SurveyProjectActivity activity) {
        return activity.projects;
    }

    public static ProjectListAdapter getProjectAdapter(SurveyProjectActivity activity) {
        return activity.projectAdapter;
    }

    public static ArrayList getSelectedProjects(SurveyProjectActivity activity) {
        return activity.selectedProjects;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_survey_project;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The storage permission request follows super.onCreate, so it runs once each time the
        // activity is created.
        super.onCreate(savedInstanceState);
        // 申请外部存储读写权限
        requestStoragePermission();
    }

    @Override
    public void finish() {
        super.finish();
        // Every close of this screen slides it out to the bottom, the counterpart of the slide-in
        // set in startActivityForResult.
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_exit_bottom);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In select mode, back leaves select mode and returns true so the activity stays open;
        // otherwise the default back handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (selectMode) {
                selectMode = !selectMode;
                updateHeader();
                refreshView(0);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initViews() {
        //初始化顶部导航栏
        toolbar.setTitle("");
        // Same header look as the non-select branch of updateHeader, so the screen starts out of
        // select mode.
        leftText.setVisibility(View.VISIBLE);
        leftText.setText("");
        leftText.setBackgroundResource(R.drawable.survey_back);
        rightText.setTextColor(context.getResources().getColor(R.color.header_right_text_color));
        rightText.setText("选择");
        editClean.setVisibility(View.GONE);
        uploadingCount.setVisibility(View.VISIBLE);
        //初始化数量提示数字
        badgeView = new QBadgeView(this);
        badgeView.bindTarget(uploadingCount);
        badgeView.setBadgeTextSize(8.0F, true);
        badgeView.setGravityOffset(2.0F, 2.0F, true);
        //初始化待上传的数量
        badgeView.setBadgeNumber(0);
    }

    @Override
    public void initData() {
        // projectAdapter is assigned only in bindListeners, so this line needs bindListeners to
        // have run first.
        projectAdapter.setOnItemClickListener(new ProjectItemClickListener(this));
    }

    //设置页面动画
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Every screen opened for a result from here slides in from the bottom while this one
        // stays in place.
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.activity_enter_bottom, R.anim.activity_stay);
    }

    @Override
    public void onResume() {
        super.onResume();
        //注册一个广播，用来更新待上传数量
        if (uploadingReceiver == null) {
            // Registered only when no receiver is held; onStop unregisters it and clears the
            // field, so each later resume registers a fresh one.
            uploadingReceiver = new UploadingCountReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.hikvision.survey.updateuploadingcount");
            context.registerReceiver(uploadingReceiver, new IntentFilter(filter));
        }
        if (resumeCount == 0) {
            //只有第一次显示时加载，返回此页面时无需加载
            projectPresenter.loadProjects();
            // Only the first resume does the full load; the refresh, template and badge calls
            // below run on every resume.
            resumeCount++;
        }
        //刷新项目
        projectPresenter.refreshProjects();
        //刷新更新提示记录
        projectPresenter.loadSceneTemplates();
        //更新上传数量
        projectPresenter.refreshUploadingCount();
        //退出选择模式
        selectMode = false;
        // Returning to the page always leaves select mode and empties the gathered upload list;
        // the projects' own selected flags are not touched here.
        selectedProjects.clear();
        projectAdapter.setSelectMode(selectMode);
    }

    /**
     * onStop时候取消数量更新广播接收
     */
    @Override
    public void onStop() {
        super.onStop();
        if (uploadingReceiver != null) {
            // Mirrors the registration in onResume and clears the field so the next onResume
            // registers again.
            unregisterReceiver(uploadingReceiver);
            uploadingReceiver = null;
        }
    }

    //点击事件
    @OnClick({R.id.left_text, R.id.right_text, R.id.edit_search, R.id.uploading_count, R.id.title, R.id.upload_project,
            R.id.update_point_template_layout})
    public void onViewClicked(View view) {
        // One handler for all seven ids in the annotation, chosen by view id.
        int i = view.getId();
        if (i == R.id.edit_search) {
            //点击查找
            NavigationHelper.openSearch(context, null);
        } else if (i == R.id.right_text) {//进入和取消选择模式
            // The header is restyled before the list is redrawn, so the adapter and the upload bar
            // follow the new mode.
            selectMode = !selectMode;
            updateHeader();
            refreshView(0);
        } else if (i == R.id.left_text) {
            if (selectMode) {//全选和取消全选
                // Select-all toggle: with 3 projects of which 2 are selected, allSelected is
                // false, so all three become selected; updateHeader then recomputes allSelected as
                // true and shows 取消全选, and a second tap clears all three.
                for (ProjectBean project : projects) {
                    if (allSelected) {
                        project.setSelected(false);
                    } else {
                        project.setSelected(true);
                    }
                }
                updateHeader();
                refreshView(0);
            } else {
                finish();
            }
        } else if (i == R.id.uploading_count) {
            NavigationHelper.openUploadingList(context);
        } else if (i == R.id.title) {
            //点击标题，检查场景模板
            projectPresenter.checkSceneTemplates();
        } else if (i == R.id.upload_project) {
            // Upload first gathers the selection and checks the network; it does not go straight
            // to the presenter.
            uploadSelected();
        } else if (i == R.id.update_point_template_layout) {
            NavigationHelper.openSceneTemplateUpdate(context, sceneTemplates);
        }
    }

    //更新待上传数量
    @Override
    public void updateUploadingBadge(int count) {
        badgeView.setBadgeNumber(count);
    }

    /**
     * 初始化项目列表和标题
     */
    @Override
    public void bindListeners() {
        //设置项目列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // The adapter gets the same projects list object that showProjects refills in place, so
        // later updates only need a notify call.
        projectList.setLayoutManager(linearLayoutManager);
        projectAdapter = new ProjectListAdapter(context);
        projectAdapter.setProjects(projects);
        projectList.setAdapter(projectAdapter);

        toolbar.setTitle("");
        title.setText("现勘宝");
        //查找框不能输入
        editSearch.setFocusable(false);
        // With both focus flags off the field never takes focus or opens the keyboard, and a tap
        // reaches onViewClicked, which opens the search screen.
        editSearch.setFocusableInTouchMode(false);
    }

    @Override
    public void showProjects(List<ProjectBean> projectSet) {
        // Refills the existing list instead of replacing it, because the adapter holds that
        // object; the header is then updated before the list is redrawn.
        projects.clear();
        projects.addAll(projectSet);
        updateHeader();
        refreshView(0);
    }

    @Override
    public void afterPresenterAttached() {
        super.afterPresenterAttached();
    }

    /**
     * 1、refresh list view,空数据和非空数据的切换
     * 2、设置各个组件的显示和隐藏
     * 3、selectMode里，显示上传按钮
     */
    public void refreshView(int style) {
       // A non-empty list shows the list and the select button and hides the empty view; an empty
       // list hides both and shows the empty view. In both cases the upload bar is visible exactly
       // when select mode is on, and the adapter is given the list again and notified.
       if (projects.size() != 0) {
           rightText.setVisibility(View.VISIBLE);
           projectList.setVisibility(View.VISIBLE);
           noProject.setVisibility(View.GONE);
           projectAdapter.setSelectMode(selectMode);
           if (selectMode) {
               uploadProject.setVisibility(View.VISIBLE);
           } else {
               uploadProject.setVisibility(View.GONE);
           }
       } else {
           if (selectMode) {
               uploadProject.setVisibility(View.VISIBLE);
           } else {
               uploadProject.setVisibility(View.GONE);
           }

           rightText.setVisibility(View.GONE);
           projectList.setVisibility(View.GONE);
           noProject.setVisibility(View.VISIBLE);
       }
       projectAdapter.setProjects(projects);
       projectAdapter.notifyDataSetChanged();
    }

    /**
     * 点击上传按钮时候，收集选中的项目并上传，没有选中时提示
     */
    public void uploadSelected() {
        // Rebuilds selectedProjects from scratch using each project's flag; result becomes true at
        // the first selected project, so an empty selection only shows a toast.
        boolean result = false;
        selectedProjects.clear();
        for (ProjectBean bean : projects) {
            if (bean.isSelected()) {
                selectedProjects.add(bean);
                result = true;
            }
        }
        if (result) {
            uploadWithNetworkCheck();
        } else {
            showToast("您还未选择任何项目!");
        }
    }

    /**
     * 上传前联网检查：无网络时提示，移动网络时先确认
     */
    public void uploadWithNetworkCheck() {
        // A state of -1 shows the not-connected toast, 0 asks for confirmation about mobile data
        // charges through the confirm and cancel listeners, and 1 uploads at once; any other value
        // does nothing.
        if (NetworkUtil.getNetworkState() == -1) {
            showToast("网络未连接，请检查网络连接状况");
        } else if (NetworkUtil.getNetworkState() == 0) {
           ConfirmDialogUtil.showConfirmDialog(context, "当前连接移动网络，上传可能产生流量费用，确认上传吗?",
                   new UploadConfirmListener(this), new UploadCancelListener(this));
        } else if (NetworkUtil.getNetworkState() == 1) {
            projectPresenter.uploadProjects(selectedProjects);
        }
    }

    /**
     * 更新顶部导航的显示
     */
    public void updateHeader() {
        // Select mode replaces the back icon with select-all text and turns the right button into
        // 取消; otherwise both go back to the look set in initViews.
        if (selectMode) {
            leftText.setBackgroundResource(R.color.transparent);
            leftText.setVisibility(View.VISIBLE);
            rightText.setTextColor(context.getResources().getColor(R.color.text_grey_mid_color));
            rightText.setText("取消");
            // Starts true and drops to false at the first unselected project: flags true, false,
            // true give false and the label 全选, while an empty list stays true.
            allSelected = true;
            for (ProjectBean project : projects) {
                if (!project.isSelected()) {
                    allSelected = false;
                }
            }
            //全选了，则显示取消全选，否则则显示全选
            if (allSelected) {
                leftText.setText("取消全选");
                leftText.setTextColor(context.getResources().getColor(R.color.header_right_text_color));
            } else {
                leftText.setText("全选");
                leftText.setTextColor(context.getResources()
                        .getColor(R.color.header_right_text_color));
            }
        } else {
            leftText.setVisibility(View.VISIBLE);
            leftText.setText("");
            leftText.setBackgroundResource(R.drawable.survey_back);
            rightText.setTextColor(context.getResources().getColor(R.color.header_right_text_color));
            rightText.setText("选择");
        }
    }

    /**
     * 第一次加载时候，请求权限
     */
    private void requestStoragePermission() {
        // The callback returns null and ignores the result, so the screen carries on whether or
        // not the permissions are granted.
        PermissionRequesterHelp.Companion.getInstance().request(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, (allGranted,
                permissionResult) -> null);
    }

    /**
     * @desc 待上传广播接受
     */
    private class UploadingCountReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the pending-count action triggers work: the presenter recounts, and the new
            // number reaches the badge through updateUploadingBadge.
            String action = intent.getAction();
            switch (action) {
                case "com.hikvision.survey.updateuploadingcount": {
                    projectPresenter.refreshUploadingCount();
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void showToast(String string) {
        ToastUtil.showText(activity, string, Toast.LENGTH_SHORT);
    }

    //显示等待框
    @Override
    public void showLoading(String message) {
        // Stores the new dialog in the inherited dialog field, which dismissLoading later closes.
        dialog = new LoadingDialog(context, false, message);
        dialog.show();
    }

    @Override
    public SurveyProjectPresenter createPresenter() {
        // Kept in projectPresenter as well as returned, so this class can call the presenter's own
        // methods without a cast.
        projectPresenter = new SurveyProjectPresenter(context);
        return projectPresenter;
    }

    /**
     * 启动上传任务
     */
    @Override
    public void startUploadTask(ArrayList<ProjectBean> selectedProjects,
                                ArrayList<PointSceneBean> pointSceneBeans) {
        // Passes the selected projects and their point scenes to NavigationHelper under a fixed
        // action string; the upload work is started from there.
        NavigationHelper.sendUploadTask(context, "com.hikvision.survey.add_muti_uploadtask", selectedProjects, pointSceneBeans);
    }

    @Override
    public void showPromptToast(int drawableId, String text) {
        // Leaves select mode first, so the header and list are redrawn in normal mode before the
        // custom toast view is inflated and shown.
        selectMode = false;
        updateHeader();
        refreshView(0);
        View view = LayoutInflater.from(context).inflate(R.layout.toast_prompt_view, null);
        View imgView = view.findViewById(R.id.toast_img);
        imgView.setBackgroundResource(drawableId);
        TextView textView = view.findViewById(R.id.toast_text);
        textView.setText(text);
        ToastUtil.showView(context, view, Toast.LENGTH_SHORT);
    }

    @Override
    public void showSceneTemplates(ArrayList<SceneTemplateBean> sceneTemplateBeans) {
        // Refills the existing list because the banner tap passes this same object to the update
        // screen; the banner is visible only when at least one template is listed.
        sceneTemplates.clear();
        sceneTemplates.addAll(sceneTemplateBeans);
        if (sceneTemplates.size() == 0) {
            updatePointTemplateLayout.setVisibility(View.GONE);
        } else {
            updatePointTemplateLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDisclaimerDialog() {
        AlertDialog.Builder builder = ConfirmDialogUtil.createMessageDialog(context, "上传点位数据免责说明",
                context.getResources().getString(R.string.disclaimer),
                new DisclaimerConfirmListener(this));
        // Not cancelable, so back presses and outside touches leave the disclaimer open.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void dismissLoading() {
        if (dialog.isShowing()) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
