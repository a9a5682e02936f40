/*
 * Handles taps on compare list rows. Taps are ignored while the activity is loading. Otherwise the
 * tapped row's selected flag and icon are flipped, and the row is added to or removed from the
 * activity's selected list. The select-all state is then synced with that list, and outside manage
 * mode a hint is shown that depends on how many rows are selected.
 */
package app.b2b.count.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.activity.CompareListActivity;
import com.hikvision.security.support.b2b.bean.CompareBean;

import app.recycler.listener.OnItemClickListener;

public class CompareItemClickListener implements OnItemClickListener{
    public final CompareListActivity activity;

    public CompareItemClickListener (CompareListActivity activity) {this.activity=activity;}

    @Override
    public void onItemClick (@NonNull View view, int position){
        if (CompareListActivity.isLoading(this.activity)) {
            return;
        }

        CompareBean.DataBean.RowsBean curRowsBean = CompareListActivity.getRows(this.activity).get(position);

        if (curRowsBean.isSelect()) {
            curRowsBean.setSelect(false);
            curRowsBean.setDrawable(R.drawable.img_uncheck);
            // The same row object that was added is removed, which keeps the selected list in step
            // with each row's flag.
            CompareListActivity.getSelectedRows(this.activity).remove(CompareListActivity.getRows(activity).get(position));
        } else {
            curRowsBean.setSelect(true);
            curRowsBean.setDrawable(R.drawable.img_check);
            CompareListActivity.getSelectedRows(this.activity).add(curRowsBean);
        }


        // Example: with 4 rows, selecting the fourth marks all checked. Unselecting one while
        // select-all is on clears it.
        if (CompareListActivity.getSelectedRows(this.activity).size() == CompareListActivity.getRows(activity).size()) {
            CompareListActivity.markAllChecked(this.activity);
        } else { // some unchecked
            if (CompareListActivity.isAllChecked(this.activity)) {
                CompareListActivity.markAllUnchecked(this.activity);
            }
        }

        if(!CompareListActivity.isManageMode(this.activity)) {

            int count = 0;

            for (int i = 0; i < CompareListActivity.getRows(activity).size(); i++) {
                if (CompareListActivity.getRows(activity).get(i).isSelect()) {
                    count ++;
                }

                // Counting stops at 6, which is enough to tell the over-limit case apart.
                if(count > 5) {
                    break;
                }
            }

            // Example: 1 selected row shows the minimum-two hint, 3 shows the selected-count hint,
            // and 6 or more shows the maximum-five hint.
            if(count < 2) {
                CompareListActivity.showMinTwoHint(activity);
            } else if(count >= 2 && count <= 5) {
                CompareListActivity.showSelectedCountHint(activity);
            } else if(count > 5) {
                CompareListActivity.showMaxFiveHint(activity);
            }
        }

    }
}
