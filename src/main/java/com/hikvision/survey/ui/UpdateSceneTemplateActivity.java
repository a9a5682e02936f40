/*
 * Shows scene templates waiting to be applied next to the older entries, and applies them when
 * asked. The incoming list comes from the launch intent in beforeViewsInit and is handed to the
 * presenter once the presenter is attached. The presenter's reply returns through showUpdateList
 * as the older entries. updateStage decides how showLoading and dismissLoading behave: at 0 they
 * use a modal dialog, and at 1 progress text goes onto the update button. showUpdated ends the
 * flow by clearing the incoming list and disabling the button.
 */
package com.hikvision.survey.ui;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hikvision.survey.R;
import com.hikvision.survey.bean.SceneTemplateBean;
import com.hikvision.survey.mvp.base.BaseActivity;

import app.lib.base.util.ToastUtil;
import app.lib.survey.adapter.SceneTemplateAdapter;
import app.lib.survey.mvp.template.UpdateSceneTemplateModel;
import app.lib.survey.mvp.template.UpdateSceneTemplatePresenter;
import app.lib.survey.mvp.template.UpdateSceneTemplateView;
import app.lib.survey.widget.LoadingDialog;

import java.util.ArrayList;

/**
 * @desc: 点位场景更新提示页面
 */
public class UpdateSceneTemplateActivity extends BaseActivity
        <UpdateSceneTemplatePresenter, UpdateSceneTemplateModel> implements UpdateSceneTemplateView {

    //点位场景更新记录展示
    @BindView(R.id.scene_template_list) public RecyclerView sceneTemplateList;
    //标题栏获取设置,这几个标题会有不同的样式设置
    @BindView(R.id.title) public TextView                     title;
    @BindView(R.id.right_text) public TextView                rightText;
    @BindView(R.id.left_text) public TextView                 leftText;
    @BindView(R.id.toolbar) public Toolbar                    toolbar;
    //标题下面的新增描述，需要根据新增数量改变描述
    @BindView(R.id.describe_update_text) public TextView      updateTextDescribe;
    //更新按钮
    @BindView(R.id.update_scene_template) public TextView     updateSceneTemplate;
    public SceneTemplateAdapter sceneTemplateAdapter;
    /**
     * 0 until the update button is pressed, 1 from then on; nothing here resets it.
     */
    public int updateStage = 0;

    public UpdateSceneTemplatePresenter templatePresenter;
    //存储传入的需要更新的场景记录
    public ArrayList<SceneTemplateBean> incomingTemplates = new ArrayList<>();
    //本地已经存在和新增的，用来显示
    public ArrayList<SceneTemplateBean> displayTemplates = new ArrayList<>();

    @Override
    public void afterPresenterAttached() {
        super.afterPresenterAttached();
        // Passes the templates read from the intent to the presenter; its reply arrives in
        // showUpdateList.
        templatePresenter.loadUpdateList(incomingTemplates);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_scene_template;
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void initData() {

    }

    @Override
    public UpdateSceneTemplatePresenter createPresenter() {
        templatePresenter = new UpdateSceneTemplatePresenter(context);
        return templatePresenter;
    }

    @Override
    public void initViews() {
        leftText.setText("");
        leftText.setBackgroundResource(R.drawable.survey_back);
        rightText.setVisibility(View.GONE);
        title.setText("点位场景");
    }

    @Override
    public void beforeViewsInit() {
        super.beforeViewsInit();
        // Read before the views are set up, under the extra key the launching side has to use.
        incomingTemplates =
                getIntent().getParcelableArrayListExtra("intent_update_scene_template_beans");
    }

    @Override
    public void bindListeners() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        sceneTemplateList.setLayoutManager(layoutManager);
        sceneTemplateAdapter = new SceneTemplateAdapter(context);
        // The adapter holds displayTemplates itself, and showUpdateList refills that same list.
        sceneTemplateAdapter.setData(displayTemplates);
        sceneTemplateList.setAdapter(sceneTemplateAdapter);
    }

    /**
     * 显示更新内容
     */
    @Override
    public void showUpdateList(ArrayList<SceneTemplateBean> oldBeans) {
        // The count covers incoming items only: 2 incoming and 5 older entries give 共有2个场景更新 and 7
        // rows, with the 2 new ones first.
        updateTextDescribe.setText(
                "共有" + incomingTemplates.size() + "个场景更新");
        displayTemplates.clear();
        displayTemplates.addAll(incomingTemplates);
        displayTemplates.addAll(oldBeans);
        sceneTemplateAdapter.setData(displayTemplates);
        sceneTemplateAdapter.notifyDataSetChanged();
    }

    /**
     * 页面点击监听
     */
    @OnClick({ R.id.left_text, R.id.update_scene_template})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.left_text) {
            finish();
        } else if (i == R.id.update_scene_template) {
            // The stage is set before the call, so any showLoading it triggers writes to the
            // button text instead of opening a dialog.
            updateStage = 1;
            templatePresenter.updateTemplates(incomingTemplates);
        }
    }

    @Override
    public void showToast(String content) {
        ToastUtil.showText(activity, content, Toast.LENGTH_SHORT);
    }

    @Override
    public void showLoading(String message) {
        //未开始更新时显示等待框，更新中把信息显示在按钮上
        if (updateStage == 0) {
            dialog = new LoadingDialog(context, false, message);
            dialog.show();
        } else if (updateStage == 1) {
            updateSceneTemplate.setText(message);
        }
    }

    @Override
    public void dismissLoading() {
        // At stage 1 nothing is dismissed, because progress is shown on the button instead.
        if (updateStage == 0) {
            if (dialog.isShowing()) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * 更新后设置按钮为不可点击,并显示已更新
     */
    @Override
    public void showUpdated() {
        updateSceneTemplate.setText("已更新");
        // Clearing incomingTemplates leaves the rows on screen, because displayTemplates holds its
        // own references; the notify call only redraws them.
        incomingTemplates.clear();
        updateSceneTemplate.setBackgroundColor(context.getResources()
                .getColor(R.color.grey_edit_color));
        updateSceneTemplate.setTextColor(
                context.getResources().getColor(R.color.text_grey_mid_color));
        // The button stops taking clicks, so the update cannot be started again from this screen.
        updateSceneTemplate.setClickable(false);
        sceneTemplateAdapter.notifyDataSetChanged();
    }
}
