/*
 * Shows parameters as rows with a check mark and keeps a multi-selection in selectedParams. Each
 * row built in getView gets a ParamCheckListener that toggles its Parameter in that list and asks
 * the adapter to redraw. The check state is therefore read back from selectedParams on every bind,
 * not kept in the row view. Callers read the selection through getSelectedList or the static
 * accessor, and reset it with clearSelection.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hikvision.aop.R;
import com.hikvision.security.support.bean.Parameter;

import java.util.ArrayList;

public class CheckParamAdapter extends BaseListAdapter<Parameter> {

    /**
     * Membership is tested with contains and remove, so Parameter's equals decides which items
     * count as the same. Both getters return this list itself, so a caller who changes it changes
     * what the rows show.
     */
    public ArrayList<Parameter> selectedParams = new ArrayList<>();

    public CheckParamAdapter(Context context, ArrayList<Parameter> parameters) {
        super(context, 0, parameters);
    }

    public static ArrayList getSelectedParams(CheckParamAdapter adapter) {
        return adapter.selectedParams;
    }

    public ArrayList<Parameter> getSelectedList() {
        return selectedParams;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Parameter param = getItem(position);
        CheckParamViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_check_param, null);
            viewHolder = new CheckParamViewHolder();
            viewHolder.titleView = convertView.findViewById(R.id.textView);
            viewHolder.checkBox = convertView.findViewById(R.id.param_item_check_box);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CheckParamViewHolder) convertView.getTag();
        }
        // A background of 0 removes the check drawable. Both branches are needed because a
        // recycled row keeps the look of the item it showed before.
        if (selectedParams.contains(param)) {
            viewHolder.checkBox.setBackgroundResource(R.drawable.param_check_selector);
            viewHolder.titleView.setSelected(true);
        } else {
            viewHolder.checkBox.setBackgroundResource(0);
            viewHolder.titleView.setSelected(false);
        }
        viewHolder.titleView.setText(param.getValue());
        // A new listener is made on every bind so that a reused row toggles its current item, not
        // the one it was first built for.
        convertView.setOnClickListener(new ParamCheckListener(this, param));
        return convertView;
    }

    public void clearSelection() {
        selectedParams.clear();
        notifyDataSetChanged();
    }

    private static class CheckParamViewHolder {
        public TextView titleView;
        public CheckBox checkBox;
    }

}
