/*
 * Pull-to-refresh handler for ExchangeListActivity. A refresh is allowed only when the content can
 * be pulled down and at least one of the valid or invalid lists holds an item. Starting a refresh
 * marks the activity as loading and reloads the list. In edit mode it also zeroes the shown totals
 * when something was selected, and it always clears the selection.
 */
package app.integral.exchange;

import android.view.View;

import com.hikvision.security.support.b2b.integralmall.ExchangeListActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class ExchangeListRefreshHandler implements PtrHandler {

    public final ExchangeListActivity activity;

    public ExchangeListRefreshHandler(ExchangeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header) && ((ExchangeListActivity.getValidList(activity) != null && ExchangeListActivity.getValidList(activity).size() > 0) || (ExchangeListActivity.getInvalidList(activity) != null && ExchangeListActivity.getInvalidList(activity).size() > 0));
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        ExchangeListActivity.setLoading(activity, true);
        ExchangeListActivity.loadList(activity);

        if (ExchangeListActivity.isEditMode(activity)) {
            // The selected list is checked before deselectAll runs, so totals are reset only when
            // there was a selection.
            if (ExchangeListActivity.getSelectedList(activity).size() > 0) {
                ExchangeListActivity.showTotalIntegral(activity, 0);
                ExchangeListActivity.showTotalCount(activity, 0);
            }
        }

        ExchangeListActivity.deselectAll(activity);
    }
}
