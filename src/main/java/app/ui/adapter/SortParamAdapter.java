/*
 * Shows sort options as rows with a check mark and keeps the chosen ones in selectedParams. Items
 * of type 0 are chosen when the adapter is built and again whenever setItems replaces the list.
 * After that, each tap on an unchosen option through SortClickListener leaves only that option
 * chosen and passes it to listener. Rows read their checked look from selectedParams on every
 * bind.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hikvision.aop.R;
import com.hikvision.security.support.bean.SortParam;

import app.util2.ListUtils;

import java.util.ArrayList;

public class SortParamAdapter extends BaseListAdapter<SortParam> {

    /**
     * The defaults can select more than one item when several have type 0. A tap on an unselected
     * option narrows the selection to that one.
     */
    public ArrayList<SortParam> selectedParams = new ArrayList<>();
    public OnSortSelectedListener listener;

    public SortParamAdapter(Context context, ArrayList<SortParam> items) {
        super(context, 0, items);
        addDefaultSelections(items);
    }

    public static ArrayList getSelectedParams(SortParamAdapter adapter) {
        return adapter.selectedParams;
    }

    public static OnSortSelectedListener getListener(SortParamAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SortParam param = getItem(position);
        SortViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sort_param, null);
            holder = new SortViewHolder();
            holder.titleView = convertView.findViewById(R.id.textView);
            holder.checkBox = convertView.findViewById(R.id.param_item_check_box);
            convertView.setTag(holder);
        } else {
            holder = (SortViewHolder) convertView.getTag();
        }
        // The drawable and the selected flag are set in both branches so a recycled row drops the
        // previous item's check.
        if (selectedParams.contains(param)) {
            holder.checkBox.setBackgroundResource(R.drawable.param_check_selector);
            holder.titleView.setSelected(true);
        } else {
            holder.checkBox.setBackgroundResource(0);
            holder.titleView.setSelected(false);
        }
        holder.titleView.setText(param.getValue());
        convertView.setOnClickListener(new SortClickListener(this, param));
        return convertView;
    }

    @Override
    public void setItems(ArrayList<SortParam> items) {
        // The existing selection is cleared before the defaults of the new list are applied.
        selectedParams.clear();
        super.setItems(items);
        addDefaultSelections(items);
    }

    // Items of type 0 are selected by default
    public final void addDefaultSelections(ArrayList<SortParam> items) {
        // A null or empty list adds nothing. Items are appended without a duplicate check.
        if (ListUtils.isNotEmpty(items)) {
            for (SortParam sortParam : items) {
                if (sortParam.getType() == 0) {
                    selectedParams.add(sortParam);
                }
            }
        }
    }

    public void setListener(OnSortSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the list itself, not a copy, so changes made by the caller change what the rows
     * show.
     */
    public ArrayList<SortParam> getSelectedItems() {
        return selectedParams;
    }

    public interface OnSortSelectedListener {
        void onSortSelected(SortParam sortParam);
    }

    private static class SortViewHolder {
        public TextView titleView;
        public CheckBox checkBox;
    }

}
