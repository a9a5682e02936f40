/*
 * Shows two lists of project upload tasks, in progress and failed, and lets the user select and
 * delete them. The presenter loads the data and pushes it back through refreshList, which replaces
 * the contents of the two lists held here. While the screen is resumed, a receiver reloads on each
 * upload broadcast. Edit mode and each bean's selected flag are the shared state:
 * updateSelectionState derives allSelected and the toolbar labels from them, and refreshViews
 * derives visibility. onDeleteClicked collects the selected beans for a confirmation popup, whose
 * confirm button asks the presenter to delete them.
 */
package com.hikvision.survey.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hikvision.survey.R;
import com.hikvision.survey.bean.UploadPointDBBean;
import com.hikvision.survey.bean.UploadProjectDBBean;
import com.hikvision.survey.mvp.base.BaseActivity;
import com.hikvision.survey.service.UploadService;

import app.lib.survey.adapter.UploadProjectAdapter;
import app.lib.survey.mvp.base.BasePopupViewHolder;
import app.mvp.BaseView;
import app.lib.survey.mvp.upload.UploadingProjectPresenter;
import app.lib.survey.mvp.upload.UploadingProjectView;
import app.lib.survey.listener.ProjectAdapterListener;
import app.lib.survey.listener.FailedProjectAdapterListener;
import app.lib.survey.listener.DeleteDismissListener;
import app.lib.survey.util.NavigationHelper;
import app.lib.survey.widget.BottomPopupWindow;
import app.lib.survey.widget.LoadingDialog;

import java.util.ArrayList;

public class UploadingProjectActivity extends BaseActivity<UploadingProjectPresenter, BaseView>
        implements UploadingProjectView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.no_data_layout)
    public LinearLayout noUploadingProject;
    @BindView(R.id.left_text)
    public TextView leftText;
    @BindView(R.id.right_text)
    public TextView rightText;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.delete_uploading_project)
    public RelativeLayout deleteUploadingProject;
    @BindView(R.id.no_data_text)
    public TextView noDataText;
    @BindView(R.id.uploading_project_layout)
    public LinearLayout uploadingProjectLayout;
    @BindView(R.id.uploading_project_count)
    public TextView uploadingProjectCount;
    @BindView(R.id.uploading_project_list)
    public RecyclerView uploadingProjectList;
    @BindView(R.id.uploading_failed_project_layout)
    public LinearLayout uploadingFailedProjectLayout;
    @BindView(R.id.uploading_failed_project_count)
    public TextView uploadingFailedProjectCount;
    @BindView(R.id.uploading_failed_project_list)
    public RecyclerView uploadingFailedProjectList;

    /**
     * Holds the popup most recently built by showDeletePopup. The holder's buttons check that it
     * is still showing before acting, so a tap after dismiss does nothing.
     */
    public BottomPopupWindow popupWindow;

    public UploadProjectAdapter projectAdapter;
    public UploadProjectAdapter failedProjectAdapter;

    /**
     * editMode toggles the selection UI. allSelected is true when every bean in both lists is
     * selected, including when both lists are empty, and only updateSelectionState recomputes it.
     */
    public boolean editMode = false;
    public boolean allSelected = true;

    /**
     * These lists are cleared and refilled in place by refreshList, never reassigned, so they stay
     * the same objects handed to the adapters through setData in bindListeners.
     */
    public ArrayList<UploadProjectDBBean> uploadingProjects = new ArrayList<>();
    public ArrayList<UploadProjectDBBean> uploadingFailedProjects = new ArrayList<>();

    /**
     * Filled by onDeleteClicked from the beans whose selected flag is set, then read by the
     * popup's confirm handler and by deleteSelectedProjects.
     */
    public ArrayList<UploadProjectDBBean> selectedProjects = new ArrayList<>();
    public ArrayList<UploadProjectDBBean> selectedFailedProjects = new ArrayList<>();

    /**
     * Set by createPresenter; every reload and delete request goes through this reference.
     */
    public UploadingProjectPresenter presenter7;

    public UploadReceiver receiver;

    /**
     * Visibility is set in a fixed order: the delete bar follows editMode first, then the empty
     * check can hide it again. The lastGroup flag goes to whichever list appears last on screen.
     * For example, with 3 uploading and 2 failed beans both groups show and only the failed
     * adapter gets true; with 3 and 0, the uploading adapter gets true.
     */
    public void refreshViews(int position) {
        if (editMode) {
            deleteUploadingProject.setVisibility(View.VISIBLE);
        } else {
            deleteUploadingProject.setVisibility(View.GONE);
        }

        projectAdapter.setEditMode(editMode);
        failedProjectAdapter.setEditMode(editMode);

        rightText.setVisibility(View.VISIBLE);
        noUploadingProject.setVisibility(View.GONE);

        // With both lists empty the right toolbar text is hidden, so edit mode cannot be entered
        // from an empty screen.
        if (uploadingProjects.size() == 0 && uploadingFailedProjects.size() == 0) {
            deleteUploadingProject.setVisibility(View.GONE);
            rightText.setVisibility(View.GONE);
            noUploadingProject.setVisibility(View.VISIBLE);

            uploadingProjectLayout.setVisibility(View.GONE);
            uploadingFailedProjectLayout.setVisibility(View.GONE);
        } else if (uploadingProjects.size() > 0 && uploadingFailedProjects.size() == 0) {
            uploadingProjectLayout.setVisibility(View.VISIBLE);
            uploadingFailedProjectLayout.setVisibility(View.GONE);

            projectAdapter.setLastGroup(true);
            failedProjectAdapter.setLastGroup(false);
        } else if (uploadingProjects.size() == 0 && uploadingFailedProjects.size() > 0) {
            projectAdapter.setLastGroup(false);
            failedProjectAdapter.setLastGroup(true);

            uploadingProjectLayout.setVisibility(View.GONE);
            uploadingFailedProjectLayout.setVisibility(View.VISIBLE);
        } else {
            projectAdapter.setLastGroup(false);
            failedProjectAdapter.setLastGroup(true);

            uploadingProjectLayout.setVisibility(View.VISIBLE);
            uploadingFailedProjectLayout.setVisibility(View.VISIBLE);
        }

        projectAdapter.refreshData();
        failedProjectAdapter.refreshData();
    }

    /**
     * The popup is rebuilt on every call, replacing the previous popupWindow reference, and
     * deleteCount only feeds the confirm button's label. It is anchored at the bottom of the view
     * with id main, so the activity layout must contain that id.
     */
    public void showDeletePopup(int deleteCount) {
        View deleteView = LayoutInflater.from(context).inflate(R.layout.popup_delete_project, null);
        BasePopupViewHolder deleteViewHolder = new DeleteProjectViewHolder(deleteView, deleteCount);
        BottomPopupWindow.PopupWindowBuilder builder = new BottomPopupWindow.PopupWindowBuilder();
        builder.setContentView(deleteViewHolder.contentView);
        builder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        builder.setFocusable(true);
        builder.setOutsideTouchable(true);
        builder.setAnimationStyle(R.style.popup_anim, 100);
        builder.setOnDismissListener(new DeleteDismissListener(this));
        popupWindow = builder.build(context);

        popupWindow.showAtLocation(findViewById(R.id.main), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void deleteSelectedProjects() {
        // delete upload task...
        Intent intent = new Intent(context, UploadService.class);
        // The action string and extra key form the contract with UploadService, which receives the
        // selected uploading beans as a parcelable list.
        intent.setAction("com.hikvision.survey.delete_uploadproject_task");
        intent.putParcelableArrayListExtra("intent_delete_upload_project_beans", selectedProjects);
        intent.setPackage("com.hikvision.survey");
        startService(intent);

        // removeAll matches through UploadProjectDBBean.equals. The selected beans were taken from
        // these same lists in onDeleteClicked.
        uploadingProjects.removeAll(selectedProjects);
        uploadingFailedProjects.removeAll(selectedFailedProjects);

        projectAdapter.refreshData();
        failedProjectAdapter.refreshData();

        // updateSelectionState runs before refreshViews because it turns editMode off once both
        // lists are empty, and refreshViews reads editMode to show or hide the delete bar.
        updateSelectionState();
        refreshViews(0);
        updateCounts();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_uploading_project;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 9999 triggers a reload; any other result is
        // passed only to the superclass.
        if (resultCode == RESULT_OK && requestCode == 9999) {
            presenter7.loadProjects(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while editing leaves edit mode and consumes the key instead of closing the screen;
        // outside edit mode the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && editMode ) {
            editMode = !editMode;
            updateSelectionState();
            refreshViews(0);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A receiver is registered on the first resume and on each resume after a stop, and
        // onStop unregisters and clears it; a resume without a stop keeps the one registered.
        if (receiver == null) {
            receiver = new UploadReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.hikvision.survey.uploadprojecttaskwaiting");
            filter.addAction("com.hikvision.survey.uploadprojecttaskparpre");
            filter.addAction("com.hikvision.survey.uploadprojecttaskuploading");
            filter.addAction("com.hikvision.survey.uploadprojecttaskparse");
            filter.addAction("com.hikvision.survey.uploadprojecttaskfinish");
            filter.addAction("com.hikvision.survey.uploadprojecttaskfinishwitherror");
            filter.addAction("com.hikvision.survey.uploadallprojectsfinished");
            filter.addAction("com.hikvision.survey.parsetasks");
            filter.addAction("com.hikvision.survey.activetasks");
            filter.addAction("com.hikvision.survey.datamatched");
            context.registerReceiver(receiver, new IntentFilter(filter));
        }

        // Projects are reloaded on every resume, whether or not a receiver was just registered, so
        // changes made while stopped are picked up.
        presenter7.loadProjects(false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing receiver lets the next onResume register a fresh one. The null check keeps a
        // stop with no registered receiver from calling unregisterReceiver.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @OnClick({
            R.id.left_text,
            R.id.right_text,
            R.id.delete_uploading_project})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_search:
                NavigationHelper.openSearch(context, null);
                break;
            // The right text toggles edit mode, and updateSelectionState may switch it straight
            // back off if both lists are empty.
            case R.id.right_text:
                editMode = !editMode;
                updateSelectionState();
                refreshViews(0);
                break;
            case R.id.left_text:
                // In edit mode the left text is a select-all toggle: if every bean was selected
                // all are cleared, otherwise all are selected, so 2 of 3 selected becomes 3 of 3.
                // Outside edit mode it closes the screen.
                if (editMode) {
                    for (final UploadProjectDBBean projectBean : uploadingProjects) {
                        if (allSelected) {
                            projectBean.setSelected(false);
                        } else {
                            projectBean.setSelected(true);
                        }
                    }

                    for (final UploadProjectDBBean projectBean : uploadingFailedProjects) {
                        if (allSelected) {
                            projectBean.setSelected(false);
                        } else {
                            projectBean.setSelected(true);
                        }
                    }

                    // allSelected is stale after the loops, so it is recomputed before the labels
                    // and adapters refresh.
                    updateSelectionState();
                    refreshViews(0);
                } else {
                    finish();
                }
                break;
            case R.id.delete_uploading_project:
                onDeleteClicked();
                break;
            default:
                break;
        }
    }

    @Override
    public void initViews() {
        toolbar.setTitle("");
        title.setText("正在上传");
        leftText.setBackgroundResource(R.drawable.survey_back_black);
        leftText.setText("");
        rightText.setText("选择");
    }

    @Override
    public void initData() {
        // initData dereferences the adapters created in bindListeners, so it depends on
        // bindListeners having run first.
        projectAdapter.setListener(new ProjectAdapterListener(this));
        failedProjectAdapter.setListener(new FailedProjectAdapterListener(this));
    }

    @Override
    public void bindListeners() {
        // Each list gets its own LinearLayoutManager, since a layout manager can be attached to
        // only one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        uploadingProjectList.setLayoutManager(layoutManager);
        projectAdapter = new UploadProjectAdapter(context);
        projectAdapter.setData(uploadingProjects);
        uploadingProjectList.setAdapter(projectAdapter);
        // uploading failed project adapter
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        uploadingFailedProjectList.setLayoutManager(linearLayoutManager);
        failedProjectAdapter = new UploadProjectAdapter(context);
        failedProjectAdapter.setData(uploadingFailedProjects);
        uploadingFailedProjectList.setAdapter(failedProjectAdapter);
        // no data text
        noDataText.setText("暂无上传中的项目");
    }

    @Override
    public void afterPresenterAttached() {
        // Asks for a data match once the presenter exists. The receiver's handling of a
        // datamatched broadcast is the only place that calls loadProjects with true.
        NavigationHelper.sendBroadcast(this, "com.hikvision.survey.matchdatas", null, null);
    }

    /**
     * allSelected is derived by checking every bean in both lists, so empty lists leave it true.
     * Empty lists also force editMode off, which callers rely on before calling refreshViews. The
     * toolbar then follows editMode and allSelected: in edit mode the left text shows a select-all
     * or clear-all label, and otherwise it shows the back icon.
     */
    public final void updateSelectionState() {
        allSelected = true;
        for (final UploadProjectDBBean projectBean : uploadingProjects) {
            if (!projectBean.isSelected()) {
                allSelected = false;
            }
        }
        for (final UploadProjectDBBean projectBean : uploadingFailedProjects) {
            if (!projectBean.isSelected()) {
                allSelected = false;
            }
        }
        if (uploadingProjects.size() == 0 && uploadingFailedProjects.size() == 0) {
            editMode = false;
        }
        if (editMode) {
            leftText.setBackgroundResource(R.color.transparent);
            rightText.setTextColor(context.getResources().getColor(R.color.text_grey_mid_color));
            rightText.setText("取消");
            if (allSelected) {
                leftText.setText("取消全选");
                leftText.setTextColor(context.getResources().getColor(R.color.header_right_text_color));
            } else {
                leftText.setText("全选");
                leftText.setTextColor(context.getResources().getColor(R.color.header_right_text_color));
            }
        } else {
            leftText.setText("");
            leftText.setBackgroundResource(R.drawable.survey_back);
            rightText.setTextColor(context.getResources().getColor(R.color.header_right_text_color));
            rightText.setText("选择");
        }
    }

    /**
     * Rebuilds both selected lists from scratch each time, so picks from an earlier attempt don't
     * carry over. With nothing selected a toast is shown. Otherwise the popup gets the total, so 2
     * uploading plus 1 failed gives a count of 3.
     */
    public void onDeleteClicked() {
        selectedProjects.clear();
        selectedFailedProjects.clear();
        for (final UploadProjectDBBean projectBean : uploadingProjects) {
            if (projectBean.isSelected()) {
                selectedProjects.add(projectBean);
            }
        }
        for (final UploadProjectDBBean projectBean : uploadingFailedProjects) {
            if (projectBean.isSelected()) {
                selectedFailedProjects.add(projectBean);
            }
        }
        if (selectedProjects.size() == 0 && selectedFailedProjects.size() == 0) {
            showToast("请选择需要删除的相关上传项目");
        } else {
            showDeletePopup(selectedProjects.size() + selectedFailedProjects.size());
        }
    }

    /**
     * An inner class, so its handlers can reach popupWindow, presenter7 and the selected lists of
     * the enclosing activity. The constructor reads confirm right after super(view), so it relies
     * on the generated binding having filled confirm by the time super returns.
     */
    public class DeleteProjectViewHolder extends BasePopupViewHolder {

        @BindView(R.id.confirm)
        public TextView confirm;
        @BindView(R.id.cancel)
        public TextView cancel;

        public DeleteProjectViewHolder(View view, int deleteCount) {
            super(view);
            confirm.setText("删除" + deleteCount + "个项目");
        }

        @OnClick({R.id.cancel, R.id.confirm})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.cancel:
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    break;
                // Confirm dismisses first and deletes only while the popup is showing, so one
                // popup issues at most one delete request.
                case R.id.confirm:
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        presenter7.deleteProjects(selectedProjects, selectedFailedProjects);
                    }
                    break;
            }
        }
    }

    /**
     * Each label embeds its list's current size, so a list of 4 beans shows 4 in parentheses.
     */
    public void updateCounts() {
        uploadingProjectCount.setText("进行中(" + uploadingProjects.size() + ")");
        uploadingFailedProjectCount.setText("上传失败(" + uploadingFailedProjects.size() + ")");
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(String loadingText) {
        // Each call creates a new dialog and overwrites the dialog field, so hideLoading can
        // dismiss only the most recent one.
        dialog = new LoadingDialog(context, false, loadingText);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public UploadingProjectPresenter createPresenter() {
        // The presenter is also kept in presenter7 so the click handlers and the receiver can call
        // it directly.
        presenter7 = new UploadingProjectPresenter(context);
        return presenter7;
    }

    /**
     * Copies each old uploading bean's selected flag onto an equal new bean, so a reload keeps the
     * user's picks. For example, if old A is selected and the new list holds a bean equal to A,
     * the new one comes back selected. Failed beans keep whatever flags they arrive with.
     */
    @Override
    public void refreshList(ArrayList<UploadProjectDBBean> newUploadingProjects,
                            ArrayList<UploadProjectDBBean> newFailedUploadingProjects) {

        for (final UploadProjectDBBean newBean : newUploadingProjects) {
            for (final UploadProjectDBBean oldBean : uploadingProjects) {
                if (newBean.equals(oldBean)) {
                    newBean.setSelected(oldBean.isSelected());
                }
            }
        }

        // Clearing comes after the copy loop because that loop still needs the old uploading
        // beans.
        uploadingProjects.clear();
        uploadingFailedProjects.clear();
        uploadingFailedProjects.addAll(newFailedUploadingProjects);
        uploadingProjects.addAll(newUploadingProjects);

        // These branches set visibility the same way refreshViews does, and refreshViews runs
        // again at the end and sets the lastGroup flags for every case.
        if (newUploadingProjects.size() == 0 && newFailedUploadingProjects.size() == 0) {
            noUploadingProject.setVisibility(View.VISIBLE);
            uploadingProjectLayout.setVisibility(View.GONE);
            uploadingFailedProjectLayout.setVisibility(View.GONE);
        } else if (newUploadingProjects.size() > 0 && newFailedUploadingProjects.size() == 0) {
            noUploadingProject.setVisibility(View.GONE);
            uploadingProjectLayout.setVisibility(View.VISIBLE);
            projectAdapter.setLastGroup(true);
            uploadingFailedProjectLayout.setVisibility(View.GONE);
        } else if (newUploadingProjects.size() == 0 && newFailedUploadingProjects.size() > 0) {
            noUploadingProject.setVisibility(View.GONE);
            uploadingProjectLayout.setVisibility(View.GONE);
            uploadingFailedProjectLayout.setVisibility(View.VISIBLE);
            failedProjectAdapter.setLastGroup(true);
        } else {
            noUploadingProject.setVisibility(View.GONE);
            uploadingProjectLayout.setVisibility(View.VISIBLE);
            projectAdapter.setLastGroup(false);
            uploadingFailedProjectLayout.setVisibility(View.VISIBLE);
            failedProjectAdapter.setLastGroup(true);
        }

        projectAdapter.refreshData();
        failedProjectAdapter.refreshData();

        // Same order as after a delete: selection state first, then views, then the count labels.
        updateSelectionState();
        refreshViews(0);
        updateCounts();
    }

    /**
     * Registered in onResume and unregistered in onStop, so broadcasts trigger reloads only
     * between those two calls.
     */
    private class UploadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String actionName = intent.getAction();
            final UploadProjectDBBean projectBean = intent.getParcelableExtra("intent_upload_project_bean");
            final UploadPointDBBean pointBean = intent.getParcelableExtra("intent_upload_point_bean");
            // datamatched reloads with true, every other registered action reloads with false, and
            // any other action is ignored.
            switch (actionName) {
                case "com.hikvision.survey.datamatched":
                    presenter7.loadProjects(true);
                    break;
                case "com.hikvision.survey.parsetasks":
                    presenter7.loadProjects(false);
                    break;
                case "com.hikvision.survey.activetasks":
                    presenter7.loadProjects(false);
                    break;
                case "com.hikvision.survey.uploadprojecttaskwaiting":
                    presenter7.loadProjects(false);
                    break;
                case "com.hikvision.survey.uploadprojecttaskparpre":
                    presenter7.loadProjects(false);
                    break;
                case "com.hikvision.survey.uploadprojecttaskuploading":
                    presenter7.loadProjects(false);
                    break;
                case "com.hikvision.survey.uploadprojecttaskparse":
                    presenter7.loadProjects(false);
                    break;
                case "com.hikvision.survey.uploadprojecttaskfinish":
                    presenter7.loadProjects(false);
                    break;
                case "com.hikvision.survey.uploadprojecttaskfinishwitherror":
                    presenter7.loadProjects(false);
                    break;
                case "com.hikvision.survey.uploadallprojectsfinished":
                    presenter7.loadProjects(false);
                    break;
                default:
                    break;
            }
        }
    }

}
