/*
 * Pull-to-refresh handler for the compare list. A pull is allowed only while the manage label has
 * text and the content is scrolled to its top. Starting a refresh marks the activity as loading,
 * resets paging to the first page and reloads the rows.
 */
package app.b2b.count.ui;

import android.view.View;

import com.hikvision.security.support.b2b.activity.CompareListActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class CompareRefreshHandler implements PtrHandler{
    public final CompareListActivity activity;
    public CompareRefreshHandler (CompareListActivity activity) {this.activity=activity;}
    // 判断当前是否可以滚动刷新
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View contentView, View header) {
        if ("".equals(CompareListActivity.getManageText(activity).getText().toString())) {
            return false;
        }
        // 调用工具类中判断是否滚动到顶部的方法
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, contentView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        CompareListActivity.setLoading(activity,true);
        // Paging restarts from page 1, undoing any advance made by load-more.
        CompareListActivity.setPageIndex(activity,1);
        CompareListActivity.loadRows(activity);


    }
}
