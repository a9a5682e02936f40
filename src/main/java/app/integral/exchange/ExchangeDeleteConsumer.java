/*
 * Handles the parsed reply of a delete request on ExchangeListActivity. On success code "0" it
 * shows a toast, then acts on the action code. Action 3 removes the selected valid items from the
 * adapter, all at once when everything is selected. Action 4 removes all invalid items. When the
 * other group is then null or empty, the activity's error view is shown. Any other code shows the
 * server message in a long toast.
 */
package app.integral.exchange;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.hikvision.security.support.b2b.integralmall.ExchangeListActivity;
import com.hikvision.security.support.bean.BaseBean;

import app.ui.callbacks.toast.ToastUtils;

import io.reactivex.functions.Consumer;

public class ExchangeDeleteConsumer implements Consumer<BaseBean> {

    public final ExchangeListActivity activity;
    public final int action;

    public ExchangeDeleteConsumer(ExchangeListActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void accept(@NonNull BaseBean baseBean) {
        if ("0".equals(baseBean.getCode())) {
            ToastUtils.showMessage("");
            if (action == 3) {
                // With everything selected, the selection is cleared and removeAllValid drops the
                // whole valid group in one call, not item by item.
                if (ExchangeListActivity.isAllSelected(activity)) {
                    ExchangeListActivity.getSelectedList(activity).clear();
                    ExchangeListActivity.getAdapter(activity).removeAllValid();
                    if (ExchangeListActivity.getInvalidList(activity) == null || ExchangeListActivity.getInvalidList(activity).size() == 0) {
                        ExchangeListActivity.showErrorView(activity);
                    }
                } else {
                    // Each selected item is found by its index in the valid list and removed from
                    // the adapter at that position.
                    for (int i = 0; i < ExchangeListActivity.getSelectedList(activity).size(); i++) {
                        ExchangeListActivity.getAdapter(activity).removeItem(ExchangeListActivity.getValidList(activity).indexOf(ExchangeListActivity.getSelectedList(activity).get(i)));
                    }
                }
            } else if (action == 4) {
                ExchangeListActivity.getAdapter(activity).removeAllInvalid();
                if (ExchangeListActivity.getValidList(activity) == null || ExchangeListActivity.getValidList(activity).size() == 0) {
                    ExchangeListActivity.showErrorView(activity);
                }
            }
        } else {
            ToastUtils.show(baseBean.getMessage(), Toast.LENGTH_LONG);
        }
    }
}
