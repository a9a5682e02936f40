/*
 * Search screen that finds projects and point scenes by typed text, shows the matches in two
 * lists, and lets the user select items and start upload tasks for them. When the launching intent
 * carries a project, the search and upload cover only that project's point scenes; without one,
 * both kinds are searched. The presenter runs searches and uploads and calls back through the
 * SearchView methods, which refill the projects and pointScenes lists that were handed to the two
 * adapters in bindListeners. The selectMode flag, toggled by the select controls, is pushed to
 * both adapters, and startUpload reads each bean's selected state from those same lists. Static
 * accessors give the external listener classes read and write access to this state.
 */
package com.hikvision.survey.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hikvision.survey.R;
import com.hikvision.survey.bean.PointSceneBean;
import com.hikvision.survey.bean.ProjectBean;
import com.hikvision.survey.mvp.base.BaseActivity;

import app.lib.common.widget.ToastUtil;
import app.lib.net.NetworkUtil;
import app.lib.survey.adapter.PointSceneAdapter;
import app.lib.survey.adapter.ProjectListAdapter;
import app.lib.survey.mvp.search.SearchBaseView;
import app.lib.survey.mvp.search.SearchPresenter;
import app.lib.survey.mvp.search.SearchView;
import app.lib.survey.listener.SearchEditorActionListener;
import app.lib.survey.listener.ProjectItemClickListener;
import app.lib.survey.listener.PointSceneItemClickListener;
import app.lib.survey.listener.SearchTextWatcher;
import app.lib.survey.listener.UploadConfirmListener2;
import app.lib.survey.listener.UploadCancelListener2;
import app.lib.survey.util.ConfirmDialogUtil;
import app.lib.survey.util.NavigationHelper;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity<SearchPresenter, SearchBaseView> implements SearchView {
    @BindView(R.id.search_cancel)
    public TextView searchCancel;
    @BindView(R.id.edit_clean)
    public ImageView editClean;
    @BindView(R.id.select_img)
    public ImageView selectImg;
    @BindView(R.id.select_text)
    public TextView selectText;
    @BindView(R.id.upload_selected)
    public RelativeLayout uploadSelected;
    @BindView(R.id.project)
    public TextView project;
    @BindView(R.id.project_list)
    public RecyclerView projectList;
    @BindView(R.id.point_scene_list)
    public RecyclerView pointSceneList;
    @BindView(R.id.no_data_text)
    public TextView noDataText;
    @BindView(R.id.project_layout)
    public LinearLayout projectLayout;
    @BindView(R.id.point_scene_layout)
    public LinearLayout pointSceneLayout;
    @BindView(R.id.point_scene)
    public TextView pointScene;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.search_view)
    public RelativeLayout searchView;
    @BindView(R.id.search_result_describe_layout)
    public RelativeLayout mSearchResultDescribeLayout;
    @BindView(R.id.edit_search)
    public EditText editSearch;
    @BindView(R.id.search_count_text)
    public TextView searchCountText;
    @BindView(R.id.no_data_layout)
    public LinearLayout noProject;
    @BindView(R.id.search_prompt)
    public LinearLayout mSearchPrompt;
    @BindView(R.id.tv_search_prompt)
    public TextView mTvSearchPrompt;
    /**
     * Same presenter that createPresenter returns to the base class, kept here so click handling
     * and the listener classes can call search and upload directly.
     */
    public SearchPresenter presenter3;
    public ProjectListAdapter projectAdapter;
    public PointSceneAdapter pointSceneAdapter;

    /**
     * False until a select control is first tapped; while true, the upload button is visible and
     * both adapters are in select mode.
     */
    public boolean selectMode = false;
    /**
     * Passed to projectAdapter.setData in bindListeners and never reassigned; new results replace
     * its contents with clear and addAll, then the adapter is refreshed.
     */
    public ArrayList<ProjectBean> projects = new ArrayList<>();
    public ArrayList<PointSceneBean> pointScenes = new ArrayList<>();

    /**
     * Project the search is limited to, read from the launching intent; null means an open search,
     * and this choice picks the hint text, the search call and the upload path.
     */
    public ProjectBean projectBean;

    public static ProjectBean getProjectBean(SearchActivity activity) {
        return activity.projectBean;
    }

    public static SearchPresenter getPresenter(SearchActivity activity) {
        return activity.presenter3;
    }

    public static boolean isSelectMode(SearchActivity activity) {
        return activity.selectMode;
    }

    public static ArrayList getProjects(SearchActivity activity) {
        return activity.projects;
    }

    public static ProjectListAdapter getProjectAdapter(SearchActivity activity) {
        return activity.projectAdapter;
    }

    public static ArrayList getPointScenes(SearchActivity activity) {
        return activity.pointScenes;
    }

    public static PointSceneAdapter getPointSceneAdapter(SearchActivity activity) {
        return activity.pointSceneAdapter;
    }

    /**
     * Returns the value it was given, not the previous flag.
     */
    public static boolean setSelectMode(SearchActivity activity, boolean selectMode) {
        activity.selectMode = selectMode;
        return selectMode;
    }

    /**
     * Every way of closing the screen, including the cancel button, goes through here and gets the
     * stay and exit-bottom transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_exit_bottom);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public SearchPresenter createPresenter() {
        // Stored as well as returned, because getPresenter and the click handlers read presenter3.
        presenter3 = new SearchPresenter(context);
        return presenter3;
    }

    @Override
    public void afterPresenterAttached() {
        //搜索
        editSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    @Override
    public void beforeViewsInit() {
        // Null when the caller passed no project under this key; initViews, onViewClicked and
        // startUpload all branch on it, so it must be read before them.
        projectBean = (ProjectBean) getIntent().getParcelableExtra("intent_project_bean");

    }

    @Override
    public void initViews() {
        //没有搜索到结果
        noDataText.setText("没有搜索到相关内容");
        // The no-results panel stays hidden until a search comes back empty.
        noProject.setVisibility(View.GONE);

        // The hint matches what the search will cover: both projects and point scenes, or only
        // point scenes inside the given project.
        if (projectBean == null) {
            editSearch.setHint("请输入项目名称或者点位名称");
        } else {
            editSearch.setHint("请输入点位名称");
        }
    }

    @Override
    public void bindListeners() {
        //获取焦点
        editSearch.setFocusableInTouchMode(true);
        editSearch.setFocusable(true);
        editSearch.requestFocus();


        LinearLayoutManager manager = new LinearLayoutManager(context);
        projectList.setLayoutManager(manager);
        //开始默认为不选中
        projectAdapter = new ProjectListAdapter(context);
        // Items start unselected, so a fresh result set has nothing queued for upload.
        projectAdapter.setDefaultSelected(false);
        projectAdapter.setData(projects);
        projectList.setAdapter(projectAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(context);
        pointSceneList.setLayoutManager(manager2);
        pointSceneAdapter = new PointSceneAdapter(context);
        //默认为不选中
        pointSceneAdapter.setDefaultSelected(false);
        pointSceneAdapter.setData(pointScenes);
        pointSceneList.setAdapter(pointSceneAdapter);

        // The prompt starts hidden; tapping it hides it again before running the search.
        mSearchPrompt.setVisibility(View.GONE);
    }

    /**
     * Uses projectAdapter and pointSceneAdapter, which exist only after bindListeners has run;
     * called earlier, these lines would hit null references.
     */
    @Override
    public void initData() {
        //项目监听
        projectAdapter.setOnItemClickListener(new ProjectItemClickListener(this));
        //点位监听
        pointSceneAdapter.setOnItemClickListener(new PointSceneItemClickListener(this));
        //监听输入框
        editSearch.addTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * One click handler for seven views; the two select controls share a branch, as do the two
     * prompt views.
     */
    @OnClick({R.id.search_cancel, R.id.edit_clean, R.id.select_text, R.id.select_img,R.id.search_prompt,R.id.tv_search_prompt, R.id.upload_selected})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.search_cancel:
                finish();
                break;
            case R.id.edit_clean:
                // Clearing the text also hides both result sections and the no-results panel,
                // though the result lists keep their contents until the next search.
                editSearch.setText("");
                pointSceneLayout.setVisibility(View.GONE);
                projectLayout.setVisibility(View.GONE);
                noProject.setVisibility(View.GONE);
                break;
            case R.id.select_img:
            case R.id.select_text:
                // Tests the flag before it is flipped below: true means select mode is being
                // turned off, so the upload button hides and the icon rotates back.
                if (selectMode) {
                    uploadSelected.setVisibility(View.GONE);
                    Animation anim = AnimationUtils.loadAnimation(this, R.anim.select_icon_unrotate);
                    anim.setFillAfter(true);
                    if (anim != null) {
                        selectImg.startAnimation(anim);
                    }
                    selectText.setText("选择");
                } else {
                    uploadSelected.setVisibility(View.VISIBLE);
                    Animation anim = AnimationUtils.loadAnimation(this, R.anim.select_icon_rotate);
                    anim.setFillAfter(true);
                    if (anim != null) {
                        selectImg.startAnimation(anim);
                    }
                    selectText.setText("收起");
                }
                // The flag flips only after the views are updated, then both adapters get the new
                // value and refresh so their rows redraw in the same mode.
                selectMode = !selectMode;
                projectAdapter.setSelectMode(selectMode);
                pointSceneAdapter.setSelectMode(selectMode);
                projectAdapter.refresh();
                pointSceneAdapter.refresh();
                break;
            case R.id.search_prompt:
            case R.id.tv_search_prompt:
                mSearchPrompt.setVisibility(View.GONE);
                // Runs the search with the current text: open search with no project, otherwise a
                // search inside projectBean.
                if (projectBean == null) {
                    presenter3.search(editSearch.getText().toString());
                } else {
                    presenter3.searchInProject(editSearch.getText()

                            .toString(), projectBean);
                }
                break;
            case R.id.upload_selected:
                startUpload();
                break;
        }
    }

    //开始上传
    public void startUpload() {
        // Open search: collects selected projects and selected point scenes from the shown lists.
        if (projectBean == null) {
            ArrayList<ProjectBean> projectArrayList = new ArrayList<>();
            for (ProjectBean bean : projects) {
                if (bean.isSelected()) {
                    projectArrayList.add(bean);
                }
            }

            ArrayList<PointSceneBean> pointSceneArrayList = new ArrayList<>();
            for (PointSceneBean bean : pointScenes) {
                if (bean.isSelected()) {
                    pointSceneArrayList.add(bean);
                }
            }

            // Stops only when both are empty; for example, 0 projects and 2 point scenes pass, and
            // both lists, one of them empty, go on to the upload.
            if (projectArrayList.size() == 0 && pointSceneArrayList.size() == 0) {
                showToast("请选择要上传项目或者点位!");
                return;
            }

            // Branches on the network type: -1 shows a not-connected toast, 0 asks for
            // confirmation before uploading over mobile data, 1 uploads at once; any other value
            // does nothing.
            if (NetworkUtil.getNetworkType() == -1) {
                showToast("网络未连接，请检查网络连接状况");
                return;
            } else if (NetworkUtil.getNetworkType() == 0) {
                // The confirm listener carries both selection lists, so the upload goes ahead only
                // if the user accepts.
                ConfirmDialogUtil.showConfirmDialog(context, "当前连接移动网络，上传可能产生流量费用，确认上传吗?",
                        new UploadConfirmListener2(this, projectArrayList, pointSceneArrayList),
                        new UploadCancelListener2(this));
            } else if (NetworkUtil.getNetworkType() == 1) {
                presenter3.upload(projectArrayList, pointSceneArrayList);
            }

        } else {
            // Project-scoped search: only point scenes can be selected, and an empty selection
            // stops with a toast.
            ArrayList<PointSceneBean> sceneArrayList = new ArrayList<>();
            for (PointSceneBean bean : pointScenes) {
                if (bean.isSelected()) {
                    sceneArrayList.add(bean);
                }
            }
            if (sceneArrayList.size() == 0) {
                showToast("请选择要上传点位!");
                return;
            }

            // The single scoped project is wrapped in a one-item list to match startTask's
            // parameters; this path skips the network check and the presenter.
            ArrayList<ProjectBean> projectBeans = new ArrayList<>();
            projectBeans.add(projectBean);
            NavigationHelper.startTask(context, "com.hikvision.survey.add_muti_uploadtask", projectBeans, sceneArrayList);
        }
    }

    @Override
    public void addUploadTasks(ArrayList<ProjectBean> projectBeans, ArrayList<PointSceneBean> pointSceneBeans) {
        NavigationHelper.startTask(context, "com.hikvision.survey.add_muti_uploadtask", projectBeans, pointSceneBeans);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showText(context, message);
    }

    @Override
    public void showLoading(String message) {
        // Shows the bar; hideLoading makes it INVISIBLE rather than GONE, so it keeps its layout
        // space.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPointSceneResult(ArrayList<PointSceneBean> list) {
        pointScenes.clear();
        if (list.size() == 0) {
            noProject.setVisibility(View.VISIBLE);
            projectLayout.setVisibility(View.GONE);
            pointSceneLayout.setVisibility(View.GONE);
            mSearchResultDescribeLayout.setVisibility(View.GONE);
        } else {
            // For example, 3 results set the count text to 搜索结果(3).
            searchCountText.setText("搜索结果(" + list.size() + ")");
            pointScene.setVisibility(View.GONE);
            noProject.setVisibility(View.GONE);
            projectLayout.setVisibility(View.GONE);
            pointSceneLayout.setVisibility(View.VISIBLE);
            mSearchResultDescribeLayout.setVisibility(View.GONE);
            pointScenes.addAll(list);
            pointSceneAdapter.refresh();
        }
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSearchResult(ArrayList<ProjectBean> projectBeans, ArrayList<PointSceneBean> pointSceneBeans) {
        // Both shared lists are emptied first, so sections from an earlier search never keep stale
        // rows when they are shown again.
        projects.clear();
        pointScenes.clear();
        if (projectBeans.size() != 0 && pointSceneBeans.size() == 0) {
            pointSceneLayout.setVisibility(View.GONE);
            projectLayout.setVisibility(View.VISIBLE);
            noProject.setVisibility(View.GONE);
            mSearchResultDescribeLayout.setVisibility(View.VISIBLE);
            projects.addAll(projectBeans);
            projectAdapter.refresh();
        } else if (projectBeans.size() == 0 && pointSceneBeans.size() != 0) {
            projectLayout.setVisibility(View.GONE);
            pointSceneLayout.setVisibility(View.VISIBLE);
            noProject.setVisibility(View.GONE);
            mSearchResultDescribeLayout.setVisibility(View.VISIBLE);
            pointScenes.addAll(pointSceneBeans);
            pointSceneAdapter.refresh();
        } else if (projectBeans.size() != 0 && pointSceneBeans.size() != 0) {
            projectLayout.setVisibility(View.VISIBLE);
            pointSceneLayout.setVisibility(View.VISIBLE);
            noProject.setVisibility(View.GONE);
            mSearchResultDescribeLayout.setVisibility(View.VISIBLE);
            projects.addAll(projectBeans);
            projectAdapter.refresh();
            pointScenes.addAll(pointSceneBeans);
            pointSceneAdapter.refresh();
        } else {
            projectLayout.setVisibility(View.GONE);
            pointSceneLayout.setVisibility(View.GONE);
            noProject.setVisibility(View.VISIBLE);
            mSearchResultDescribeLayout.setVisibility(View.GONE);
        }
        // The count adds both lists, e.g. 2 projects and 5 point scenes give 搜索结果(7); it is set
        // even when both are empty, while the header is hidden.
        searchCountText.setText("搜索结果(" + (projectBeans.size() + pointSceneBeans.size()) + ")");
    }

    @Override
    public void showPromptToast(int iconRes, String message) {
        // Inflated with no parent because the view goes to the toast, not into this screen's
        // layout.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_prompt_view, null);
        view.findViewById(R.id.toast_img).setBackgroundResource(iconRes);
        ((TextView) view.findViewById(R.id.toast_text)).setText(message);
        ToastUtil.showView(context, view, 0);
    }
}
