/*
 * Routes clicks inside an exchange-list row by the id of the clicked child view. The checkbox
 * toggles the row's selection in both the item and the activity's selected list. It then
 * recomputes the integral and count totals in edit mode, refreshes the row, and keeps the
 * select-all flag and icon in step. The minus and plus controls work only in edit mode and ask the
 * activity to change the row's count within its bounds. Other ids are ignored.
 */
package app.integral.exchange;

import android.view.View;

import androidx.annotation.NonNull;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.integralmall.ExchangeListActivity;

import app.recycler.listener.OnItemClickListener;

public class ExchangeItemClickListener implements OnItemClickListener {

    public final ExchangeListActivity activity;

    public ExchangeItemClickListener(ExchangeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.cb:
                // The item flag and the selected list are changed together so they agree.
                // List.remove finds the entry through equals on the item.
                if (ExchangeListActivity.getValidList(activity).get(position).isSelect()) {
                    ExchangeListActivity.getValidList(activity).get(position).setSelect(false);
                    ExchangeListActivity.getSelectedList(activity).remove(ExchangeListActivity.getValidList(activity).get(position));
                } else {
                    ExchangeListActivity.getValidList(activity).get(position).setSelect(true);
                    ExchangeListActivity.getSelectedList(activity).add(ExchangeListActivity.getValidList(activity).get(position));
                }

                // recompute the totals of the selected items
                if (ExchangeListActivity.isEditMode(activity)) {
                    // Totals are rebuilt from the whole selected list, not adjusted. For example,
                    // items of 100 integral x 2 and 50 x 1 give 250 integral and a count of 3.
                    int totalSelectedIntegral = 0;
                    int totalSelectedCount = 0;

                    for (int i = 0; i < ExchangeListActivity.getSelectedList(activity).size(); i++) {
                        totalSelectedIntegral = totalSelectedIntegral + ExchangeListActivity.getSelectedList(activity).get(i).getIntegralNum() * ExchangeListActivity.getSelectedList(activity).get(i).getCount();
                        totalSelectedCount = totalSelectedCount + ExchangeListActivity.getSelectedList(activity).get(i).getCount();
                    }

                    ExchangeListActivity.showTotalIntegral(activity, totalSelectedIntegral);
                    ExchangeListActivity.showTotalCount(activity, totalSelectedCount);
                }

                ExchangeListActivity.getAdapter(activity).refreshItem(position);
                // Equal sizes mean every valid item is selected, so select-all turns on. Otherwise
                // select-all is switched off, and the icon reset, only if it was on.
                if (ExchangeListActivity.getSelectedList(activity).size() == ExchangeListActivity.getValidList(activity).size()) {
                    ExchangeListActivity.setAllSelected(activity, true);
                    ExchangeListActivity.getSelectAllButton(activity).setImageResource((R.drawable.img_check));
                } else if (ExchangeListActivity.isAllSelected(activity)) {
                    ExchangeListActivity.setAllSelected(activity, false);
                    ExchangeListActivity.getSelectAllButton(activity).setImageResource((R.drawable.img_uncheck));
                }

                break;
            case R.id.tv_num_sub:
                if (ExchangeListActivity.isEditMode(activity)) {
                    // A decrease is allowed only while count is above getTimes(). For example,
                    // count 3 with times 1 may go down, but count 1 may not; 2 is passed as the
                    // update type.
                    if (ExchangeListActivity.getValidList(activity).get(position).getCount() > ExchangeListActivity.getValidList(activity).get(position).getTimes()) {
                        ExchangeListActivity.updateNum(activity, ExchangeListActivity.getValidList(activity).get(position).getId(), 2, position);
                    }
                }
                break;
            case R.id.tv_num_add:
                if (ExchangeListActivity.isEditMode(activity)) {
                    // An increase is allowed only while count is below getResidueNum(), and 1 is
                    // passed as the update type.
                    if (ExchangeListActivity.getValidList(activity).get(position).getCount() < ExchangeListActivity.getValidList(activity).get(position).getResidueNum()) {
                        ExchangeListActivity.updateNum(activity, ExchangeListActivity.getValidList(activity).get(position).getId(), 1, position);
                    }
                }
                break;
            default:
                break;
        }


    }
}
