/*
 * Shows the points of one upload project that are still waiting to upload, and lets the user
 * select and delete them. The project comes from the launching intent, and the presenter loads its
 * points into mUploadPointDBBeans, which the adapter displays. showUploadPoints, updateUploadPoint
 * and removeUploadPoint all change that one list. A broadcast receiver, registered while the
 * screen is resumed, applies upload progress for this project's points. Selection mode turns the
 * header into select-all and cancel controls and shows a delete bar; deletion gathers the selected
 * points, confirms in a bottom popup, then deletes through the presenter and starts UploadService.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hikvision.survey.R;
import com.hikvision.survey.bean.UploadPointDBBean;
import com.hikvision.survey.bean.UploadProjectDBBean;
import com.hikvision.survey.mvp.base.BaseActivity;
import com.hikvision.survey.service.UploadService;

import app.common.base.util.ToastUtil;
import app.common.survey.adapter.UploadingPointAdapter;
import app.common.survey.listener.DeletePopupListener;
import app.common.survey.listener.UploadingPointAdapterListener;
import app.common.survey.mvp.base.BaseViewHolder;
import app.common.survey.mvp.uploadingpoint.UploadingPointModel;
import app.common.survey.mvp.uploadingpoint.UploadingPointPresenter;
import app.common.survey.mvp.uploadingpoint.UploadingPointView;
import app.common.survey.widget.CustomPopupWindow;
import app.common.survey.widget.LoadingDialog;

import java.util.ArrayList;

/**
 * 待上传点位列表界面
 */

public class UploadingPointActivity extends BaseActivity<UploadingPointPresenter, UploadingPointModel>
        implements UploadingPointView {


    @BindView(R.id.uploading_point_list)
    public RecyclerView uploadingPointList;
    @BindView(R.id.delete_uploading_point)
    public RelativeLayout deleteUploadingPoint;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.left_text)
    public TextView leftText;
    @BindView(R.id.right_text)
    public TextView rightText;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.no_data_layout)
    public LinearLayout noUploadingPoint;
    @BindView(R.id.no_data_text)
    public TextView noDataText;

    /**
     * Same object that createPresenter returns; kept so the activity can call it directly.
     */
    public UploadingPointPresenter mPresenter;
    public UploadingPointAdapter mUploadingPointAdapter;
    /**
     * Backing list for the adapter. It is only cleared, refilled and edited in place, never
     * replaced, so the adapter always sees the current contents after a notify call.
     */
    public ArrayList<UploadPointDBBean> mUploadPointDBBeans = new ArrayList<>();
    /**
     * Points chosen for deletion. deleteSelectedPoints fills it, the confirm click sends it to the
     * presenter and deleteUploadPointsSuccess reuses it, so it must not change between confirming
     * and the success callback.
     */
    public ArrayList<UploadPointDBBean> mDeleteUploadPointDBBeans = new ArrayList<>();
    /**
     * True while the list is in selection mode; toggled by the right header text and cleared by
     * the back key or by deleting every point.
     */
    public boolean isMultiselect = false;
    public CustomPopupWindow mDeletePopupWindow;
    public UploadProjectDBBean mUploadProjectDBBean;
    /**
     * True when every point is selected. refreshHeader recomputes it only in selection mode, and
     * the left header click reads it to choose between selecting all and clearing all.
     */
    public boolean isSelectedOrUnselected = true;
    /**
     * Non-null only while registered, which keeps the lifecycle methods from registering or
     * unregistering twice.
     */
    public UploadPointTaskReceiver mUploadPointTaskReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_uploading_point;
    }

    @Override
    public void initHeader() {
        //设置右侧文字
        rightText.setText("\u9009\u62e9");
        rightText.setTextColor(mContext.getResources().getColor(R.color.header_right_text_color));
        //设置左侧返回箭头
        leftText.setBackgroundResource(R.drawable.survey_back);
        leftText.setText("");
    }

    @Override
    public void initListener() {
        // The adapter is created in initView, so this must run after initView or it throws.
        mUploadingPointAdapter.setListener(new UploadingPointAdapterListener(this));
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        uploadingPointList.setLayoutManager(layoutManager);
        mUploadingPointAdapter = new UploadingPointAdapter(mContext);
        mUploadingPointAdapter.setData(mUploadPointDBBeans);
        uploadingPointList.setAdapter(mUploadingPointAdapter);
        toolbar.setTitle("");
        title.setText("\u70b9\u4f4d\u4fe1\u606f");
        noDataText.setText("\u6240\u6709\u70b9\u4f4d\u5df2\u7ecf\u4e0a\u4f20\u5b8c\u6bd5");
    }

    @Override
    public void initData() {
        // The first load passes true; later reloads from the receiver and after deletion pass
        // false.
        super.initData();
        // Without a project extra nothing is loaded and the list stays empty.
        if (mUploadProjectDBBean != null) {
            mPresenter.getUploadPoints(mUploadProjectDBBean, true);
        }
    }

    @Override
    public void getIntentData() {
        // Can return null when the extra is missing; initData and the receiver check for that.
        mUploadProjectDBBean = getIntent().getParcelableExtra("intent_upload_project_bean");
    }

    @Override
    public UploadingPointPresenter createPresenter() {
        // Stored in mPresenter as well as returned, so the activity's own calls reach the same
        // presenter.
        mPresenter = new UploadingPointPresenter(mContext);
        return mPresenter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //多选状态下返回键只退出多选
        if (keyCode == KeyEvent.KEYCODE_BACK && isMultiselect) {
            // Consuming the key here keeps the activity open; the selected flags on the points
            // stay as they were.
            isMultiselect = !isMultiselect;
            refreshHeader();
            refreshList(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.left_text, R.id.right_text, R.id.delete_uploading_point})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_text) {
            //多选状态
            if (isMultiselect) {
                //全选或取消全选
                for (UploadPointDBBean uploadPointDBBean : mUploadPointDBBeans) {
                    // The flag comes from the last refreshHeader. With 3 points of which 2 are
                    // selected it is false, so every point becomes selected. The refreshHeader
                    // below then finds all selected and sets it to true, so the next click clears
                    // all.
                    if (isSelectedOrUnselected) {
                        uploadPointDBBean.setSelected(false);
                    } else {
                        uploadPointDBBean.setSelected(true);
                    }
                }
                refreshHeader();
                refreshList(0);
            } else {
                // Outside selection mode the left text is the back arrow.
                finish();
            }
        } else if (id == R.id.right_text) {
            //多选状态取反
            isMultiselect = !isMultiselect;
            //刷新文本
            refreshHeader();
            //刷新列表
            refreshList(0);
        } else if (id == R.id.delete_uploading_point) {
            deleteSelectedPoints();
        }
    }

    /**
     * Redraws the toolbar texts from isMultiselect and, in selection mode, from the selected flags
     * of the points.
     */
    public void refreshHeader() {
        if (isMultiselect) {
            //设置左侧文本
            leftText.setBackgroundResource(R.color.transparent);
            //设置右侧文本
            rightText.setTextColor(mContext.getResources().getColor(R.color.text_grey_mid_color));
            rightText.setText("\u53d6\u6d88");
            //判断现在是否处于全部选择或全部不选状态
            isSelectedOrUnselected = true;
            // An empty list leaves the flag true, since no unselected point is found.
            for (UploadPointDBBean uploadPointDBBean : mUploadPointDBBeans) {
                if (!uploadPointDBBean.isSelected()) {
                    //有一个没选中设置为全部没选
                    isSelectedOrUnselected = false;
                    break;
                }
            }
            if (isSelectedOrUnselected) {
                leftText.setText("\u53d6\u6d88\u5168\u9009");
                leftText.setTextColor(mContext.getResources()
                        .getColor(R.color.text_grey_mid_color));
            } else {
                leftText.setText("\u5168\u9009");
                leftText.setTextColor(mContext.getResources()
                        .getColor(R.color.header_right_text_color));
            }
        } else {
            //设置左侧文本
            leftText.setText("");
            leftText.setBackgroundResource(R.drawable.survey_back);
            //设置右侧文本
            rightText.setTextColor(mContext.getResources().getColor(R.color.header_right_text_color));
            rightText.setText("\u9009\u62e9");
        }
    }

    /**
     * Switches between the list and the empty placeholder and shows the delete bar only in
     * selection mode. It then hands the list to the adapter and redraws every row.
     */
    public final void refreshList(int clickPosition) {
        if (mUploadPointDBBeans.size() != 0) {
            uploadingPointList.setVisibility(View.VISIBLE);
            noUploadingPoint.setVisibility(View.GONE);
            // The adapter's selection mode is only updated when there are points to show.
            mUploadingPointAdapter.setMultiselect(isMultiselect);
            if (isMultiselect) {
                deleteUploadingPoint.setVisibility(View.VISIBLE);
            } else {
                deleteUploadingPoint.setVisibility(View.GONE);
            }
        } else {
            //没有数据
            if (isMultiselect) {
                deleteUploadingPoint.setVisibility(View.VISIBLE);
            } else {
                deleteUploadingPoint.setVisibility(View.GONE);
            }
            uploadingPointList.setVisibility(View.GONE);
            noUploadingPoint.setVisibility(View.VISIBLE);
        }
        //设置数据
        mUploadingPointAdapter.setData(mUploadPointDBBeans);
        //刷新
        mUploadingPointAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the deletion list from the selected flags. With none selected it only shows a
     * toast; otherwise it opens the confirmation popup with the count.
     */
    public void deleteSelectedPoints() {
        mDeleteUploadPointDBBeans.clear();
        //遍历选择的点位
        for (UploadPointDBBean uploadPointDBBean : mUploadPointDBBeans) {
            if (uploadPointDBBean.isSelected()) {
                mDeleteUploadPointDBBeans.add(uploadPointDBBean);
            }
        }
        if (mDeleteUploadPointDBBeans.size() == 0) {
            showToast("\u8bf7\u9009\u62e9\u9700\u8981\u5220\u9664\u7684\u76f8\u5173\u70b9\u4f4d\u4fe1\u606f");
        } else {
            //显示删除弹框
            showDeletePopupWindow(mDeleteUploadPointDBBeans.size());
        }
    }

    /**
     * 底部删除弹框
     */
    public void showDeletePopupWindow(int count) {
        // A new popup and holder are built on each call, and mDeletePopupWindow points at the
        // latest one for the holder's click handling.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_delete_project,
                null);
        // The count goes into the confirm button label.
        BaseViewHolder viewHolder = new DeletePointViewHolder(contentView, count);
        CustomPopupWindow.Builder pwbuilder = new CustomPopupWindow.Builder();
        pwbuilder.setContentView(viewHolder.rootView);
        // -2 and -1 equal the Android WRAP_CONTENT and MATCH_PARENT layout constants.
        pwbuilder.setHeight(-2);
        pwbuilder.setWidth(-1);
        pwbuilder.setFocusable(true);
        pwbuilder.setOutsideTouchable(true);
        pwbuilder.setAnimationStyle(R.style.popup_anim, 100);
        pwbuilder.setListener(new DeletePopupListener(this));
        mDeletePopupWindow = pwbuilder.build(mContext);
        // Needs a view with id main in the activity layout to anchor the popup at the bottom.
        mDeletePopupWindow.showAtLocation(findViewById(R.id.main), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 删除上传点位弹框
     */
    public class DeletePointViewHolder extends BaseViewHolder {
        @BindView(R.id.confirm)
        public TextView confirm;
        @BindView(R.id.cancel)
        public TextView cancel;

        /**
         * confirm is read right after super(view), so the view must be bound by the time the base
         * constructor returns.
         */
        public DeletePointViewHolder(View view, int number) {
            super(view);
            confirm.setText("\u5220\u9664" + number + "\u4e2a\u70b9\u4f4d");
        }

        @OnClick({R.id.cancel, R.id.confirm})
        public void onViewClicked(View view) {
            int id = view.getId();
            if (id == R.id.cancel) {
                //关闭弹框
                if (mDeletePopupWindow != null && mDeletePopupWindow.isShowing()) {
                    mDeletePopupWindow.dismiss();
                }
            } else if (id == R.id.confirm) {
                // Deletion runs only while the popup is still showing. Because it is dismissed
                // first, a later click does nothing and the presenter gets at most one request per
                // popup.
                if (mDeletePopupWindow != null && mDeletePopupWindow.isShowing()) {
                    mDeletePopupWindow.dismiss();
                    mPresenter.deleteUploadPoints(mDeleteUploadPointDBBeans);
                }
            }
        }
    }

    @Override
    public void deleteUploadPointsSuccess() {
        // Refetches from the presenter and also removes the deleted points from the local list
        // below.
        mPresenter.getUploadPoints(mUploadProjectDBBean, false);
        Intent intentService = new Intent(mContext, UploadService.class);
        // UploadService is started with this action and the deleted points as an extra; setPackage
        // limits the intent to the app's own package.
        intentService.setAction("com.hikvision.survey.delete_uploadpoint_task");
        intentService.putParcelableArrayListExtra(
                "intent_delete_upload_point_beans", mDeleteUploadPointDBBeans);
        intentService.setPackage("com.hikvision.survey");
        startService(intentService);
        mUploadPointDBBeans.removeAll(mDeleteUploadPointDBBeans);
        mUploadingPointAdapter.notifyDataSetChanged();
        //如果点位列表没有点位，退出编辑模式
        if (mUploadPointDBBeans.size() == 0) {
            // When the last point is gone the screen leaves selection mode and hides the right
            // header text and the delete bar, but stays open.
            isMultiselect = false;
            //设置左侧文本
            leftText.setText("");
            leftText.setBackgroundResource(R.drawable.survey_back_black);
            //隐藏右侧文本
            rightText.setVisibility(View.GONE);
            //删除按钮不可见
            deleteUploadingPoint.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the first point whose uuid matches, animates just that row, and closes the screen
     * once no points remain. With [A, B, C] and a finish broadcast for B, index 1 is removed and
     * notified, leaving [A, C].
     */
    public void removeUploadPoint(UploadPointDBBean uploadPointDBBean) {
        int finishPosition = -1;
        for (int i = 0; i < mUploadPointDBBeans.size(); i++) {
            if (mUploadPointDBBeans.get(i).getUuid().equals(uploadPointDBBean.getUuid())) {
                mUploadPointDBBeans.remove(i);
                finishPosition = i;
                break;
            }
        }
        if (finishPosition != -1) {
            mUploadingPointAdapter.notifyItemRemoved(finishPosition);
        }
        // Runs even when no match was found, so a list that is already empty also finishes the
        // screen.
        if (mUploadPointDBBeans.size() == 0) {
            finish();
        }
    }

    /**
     * Replaces the point with the matching uuid by the incoming bean, carrying over its selected
     * flag so a progress update does not clear the user's selection. A point not yet listed is
     * appended at the end and the whole list is redrawn.
     */
    public final void updateUploadPoint(UploadPointDBBean uploadPointDBBean) {
        int updatePosition = -1;
        for (int i = 0; i < mUploadPointDBBeans.size(); i++) {
            //保留原点位的选中状态
            if (mUploadPointDBBeans.get(i).getUuid().equals(uploadPointDBBean.getUuid())) {
                uploadPointDBBean.setSelected(mUploadPointDBBeans.get(i).isSelected());
                mUploadPointDBBeans.set(i, uploadPointDBBean);
                updatePosition = i;
                break;
            }
        }
        if (updatePosition != -1) {
            mUploadingPointAdapter.notifyItemChanged(updatePosition);
        } else {
            mUploadPointDBBeans.add(uploadPointDBBean);
            mUploadingPointAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list contents with the presenter's result, keeping the same list object the
     * adapter holds, then redraws rows and header. refreshHeader runs last so
     * isSelectedOrUnselected matches the new points.
     */
    @Override
    public void showUploadPoints(ArrayList<UploadPointDBBean> uploadPointDBBeans) {
        mUploadPointDBBeans.clear();
        mUploadPointDBBeans.addAll(uploadPointDBBeans);
        if (mUploadPointDBBeans.size() == 0) {
            noUploadingPoint.setVisibility(View.VISIBLE);
            uploadingPointList.setVisibility(View.GONE);
        } else {
            noUploadingPoint.setVisibility(View.GONE);
            uploadingPointList.setVisibility(View.VISIBLE);
        }
        mUploadingPointAdapter.notifyDataSetChanged();
        refreshList(0);
        refreshHeader();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mActivity, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showLoadDialog(String waitText) {
        // A new dialog is created on each call and stored in mLoadingDialog for dismissLoadDialog.
        mLoadingDialog = new LoadingDialog(mContext, false, waitText);
        mLoadingDialog.show();
    }

    /**
     * 取消加载弹框
     */
    @Override
    public void dismissLoadDialog() {
        // Does nothing when no dialog exists or it is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here and nulling the field lets onResume register again when the screen
        // returns, and turns the same check in onDestroy into a no-op.
        if (mUploadPointTaskReceiver != null) {
            mContext.unregisterReceiver(mUploadPointTaskReceiver);
            mUploadPointTaskReceiver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUploadPointTaskReceiver != null) {
            mContext.unregisterReceiver(mUploadPointTaskReceiver);
            mUploadPointTaskReceiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips registration while a receiver is still registered, so resuming twice never
        // registers two receivers.
        if (mUploadPointTaskReceiver != null) {
            return;
        }
        //注册广播
        mUploadPointTaskReceiver = new UploadPointTaskReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.hikvision.survey.uploadpointtaskwaiting");
        intentFilter.addAction("com.hikvision.survey.uploadpointtaskparpre");
        intentFilter.addAction("com.hikvision.survey.uploadpointtaskuploading");
        intentFilter.addAction("com.hikvision.survey.uploadpointtaskparse");
        intentFilter.addAction("com.hikvision.survey.uploadpointtaskfinish");
        intentFilter.addAction("com.hikvision.survey.uploadpointtaskerror");
        intentFilter.addAction("com.hikvision.survey.parsetasks");
        intentFilter.addAction("com.hikvision.survey.activetasks");
        // The receiver is not exported, so broadcasts from other apps do not reach it.
        ContextCompat.registerReceiver(mContext, mUploadPointTaskReceiver, new IntentFilter(intentFilter),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Turns upload broadcasts into list changes. The two task-list actions trigger a full reload;
     * per-point actions update or remove one row when the point belongs to the shown project.
     */
    private class UploadPointTaskReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            UploadProjectDBBean uploadProjectDBBean = intent.getParcelableExtra("intent_upload_project_bean");
            UploadPointDBBean uploadPointDBBean = intent.getParcelableExtra("intent_upload_point_bean");
            // Reload actions ignore the point extra and refetch the shown project.
            if ("com.hikvision.survey.parsetasks".equals(action) ||
                    "com.hikvision.survey.activetasks".equals(action)) {
                //刷新列表
                mPresenter.getUploadPoints(mUploadProjectDBBean, false);
            } else {
                // Any other action must carry a point bean, or this line throws; without a project,
                // or for other projects, broadcasts are ignored.
                if (mUploadProjectDBBean != null && mUploadProjectDBBean.getUuid()
                        .equals(uploadPointDBBean.getProjectId())) {
                    // The finish action removes the point from the list; every other per-point
                    // action replaces its row with the new state.
                    switch (action) {
                        case "com.hikvision.survey.uploadpointtaskwaiting":
                            updateUploadPoint(uploadPointDBBean);
                            break;
                        case "com.hikvision.survey.uploadpointtaskparpre":
                            updateUploadPoint(uploadPointDBBean);
                            break;
                        case "com.hikvision.survey.uploadpointtaskuploading":
                            updateUploadPoint(uploadPointDBBean);
                            break;
                        case "com.hikvision.survey.uploadpointtaskparse":
                            updateUploadPoint(uploadPointDBBean);
                            break;
                        case "com.hikvision.survey.uploadpointtaskfinish":
                            removeUploadPoint(uploadPointDBBean);
                            break;
                        case "com.hikvision.survey.uploadpointtaskerror":
                            updateUploadPoint(uploadPointDBBean);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}
