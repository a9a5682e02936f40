/*
 * Shows one attribute's values as a grid of buttons and keeps a multi-selection in selectedParams.
 * Each bind attaches a ParamClickListener that toggles the value and reports through
 * selectListener. ProdParamAdapter wires that listener to a ProdParamSelectListener, so the parent
 * row's summary text follows the grid. setSelectedParams seeds the selection from a stored list
 * before the grid is shown.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.hikvision.aop.R;
import com.hikvision.security.support.bean.Parameter;

import app.util2.ListUtils;

import java.util.ArrayList;

public class ParameterAdapter extends BaseListAdapter<Parameter> {

    public ArrayList<Parameter> selectedParams = new ArrayList<>();
    public ProdParamAdapter.OnParamSelectedListener selectListener;

    public ParameterAdapter(Context context, ArrayList<Parameter> parameters) {
        super(context, 0, parameters);
    }

    public static ArrayList getSelectedParams(ParameterAdapter adapter) {
        return adapter.selectedParams;
    }

    public static ProdParamAdapter.OnParamSelectedListener getSelectListener(ParameterAdapter adapter) {
        return adapter.selectListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Parameter param = getItem(position);
        ParamViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ParamViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_parameter, null, false);
            viewHolder.button = convertView.findViewById(R.id.param_item_button);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ParamViewHolder) convertView.getTag();
        }
        // Text color and background are set in both branches because a recycled button keeps
        // whatever the previous item set.
        if (selectedParams.contains(param)) {
            viewHolder.button.setBackgroundResource(R.color.param_button_selected);
            viewHolder.button.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            viewHolder.button.setTextColor(context.getResources().getColor(R.color.text_color_grey_lv1));
            viewHolder.button.setBackgroundResource(R.color.param_button_normal);
        }
        viewHolder.button.setText(param.getValue());
        // The position is captured so that the select listener can look up the value by index in
        // the same list this adapter shows.
        viewHolder.button.setOnClickListener(new ParamClickListener(this, param, position));
        return convertView;
    }

    public void setSelectListener(ProdParamAdapter.OnParamSelectedListener selectListener) {
        this.selectListener = selectListener;
    }

    private static class ParamViewHolder {
        public Button button;
    }

    public void setSelectedParams(ArrayList<Parameter> list) {
        // A null or empty list leaves the current selection untouched rather than clearing it. The
        // items are copied into selectedParams, so later toggles here do not change the caller's
        // list.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        selectedParams.clear();
        selectedParams.addAll(list);
    }

}
