/*
 * Handles the server reply about the selected compare rows. Code "0" updates the list, any other
 * code shows the server message as a toast, and a null bean is ignored.
 */
package app.b2b.count.ui;

import com.hikvision.security.support.b2b.activity.CompareListActivity;
import com.hikvision.security.support.bean.BaseBean;

import app.ui.callbacks.toast.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class CompareResultConsumer2 implements Consumer<BaseBean> {

    public final CompareListActivity activity;

    public CompareResultConsumer2(CompareListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(@NonNull BaseBean bean) {
        if (bean != null) {
            if ("0".equals(bean.getCode())) {
                // When everything is checked, the whole adapter is refreshed. Otherwise each
                // selected row is removed at its index in the rows list, looked up again on every
                // pass, and the selection is cleared afterwards.
                if (CompareListActivity.isAllChecked(activity)) {
                    CompareListActivity.getAdapter(activity).notifyDataSetChanged();
                } else {
                    for (int i = 0; i < CompareListActivity.getSelectedRows(activity).size(); i++) {
                        CompareListActivity.getAdapter(activity).removeItem(CompareListActivity.getRows2(activity).indexOf(CompareListActivity.getSelectedRows(activity).get(i)));
                    }
                    CompareListActivity.getSelectedRows(activity).clear();
                }
                // Shows the empty state once no rows remain, after either branch.
                if (CompareListActivity.getRows2(activity).size() == 0)
                    CompareListActivity.showEmptyState(activity);
            } else {
                ToastUtils.show(bean.getMessage());
            }
        }
    }
}
