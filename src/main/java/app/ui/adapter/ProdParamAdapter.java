/*
 * Lists product attributes. Each row shows the attribute name, a summary of its chosen values and
 * a nested grid of those values. Chosen values are kept in paramMap, keyed by attribute id, so
 * they survive row rebinding. ProdParamSelectListener updates the map and the row summary as
 * values in a nested grid are toggled. Each bind creates a fresh ParameterAdapter for the grid and
 * seeds it from the map, so what is shown always comes from paramMap; clearSelection empties the
 * map and redraws.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.hikvision.aop.R;
import com.hikvision.security.support.bean.Parameter;
import com.hikvision.security.support.bean.ProdParam;

import app.util2.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ProdParamAdapter extends BaseListAdapter<ProdParam> {

    /**
     * An attribute with no chosen values has no entry here, and its row shows the unlimited text.
     */
    public HashMap<Integer, ProdParam> paramMap = new HashMap<>();

    public ProdParamAdapter(Context context, ArrayList<ProdParam> params) {
        super(context, 0, params);
    }

    public static HashMap getParamMapOf(ProdParamAdapter adapter) {
        return adapter.paramMap;
    }

    public HashMap<Integer, ProdParam> getParamMap() {
        return paramMap;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ProdParam param = getItem(position);
        ProdParamViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ProdParamViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_prod_param, null, false);
            viewHolder.titleView = convertView.findViewById(R.id.param_item_title);
            viewHolder.valueView = convertView.findViewById(R.id.param_item_value);
            viewHolder.gridView = convertView.findViewById(R.id.param_item_grid_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProdParamViewHolder) convertView.getTag();
        }
        ArrayList<Parameter> paramList = param.getAttrList();
        viewHolder.titleView.setText(context.getString(R.string.param_title_format, param.getAttName()));
        ParameterAdapter adapter = new ParameterAdapter(context, paramList);
        // A stored entry's values seed the grid. When every value is chosen, for example 4 of 4,
        // the summary shows the unlimited text instead of the joined list.
        ProdParam counter = paramMap.get(param.getAttId());
        if (counter != null) {
            ArrayList<Parameter> selected = counter.getAttrList();
            String paramValues = selected != null && paramList != null && selected.size() == paramList.size()
                    ? context.getString(R.string.param_unlimited) : formatValues(selected);
            viewHolder.valueView.setText(paramValues);
            adapter.setSelectedParams(counter.getAttrList());
        } else {
            // 设置默认的参数赋值
            viewHolder.valueView.setText(context.getString(R.string.param_unlimited));
        }

        // The listener holds this row's holder and full value list, so a toggle can rewrite only
        // this row's summary.
        ProdParamSelectListener listener = new ProdParamSelectListener(this, paramList, param, viewHolder);
        adapter.setSelectListener(listener);
        viewHolder.gridView.setAdapter(adapter);
        return convertView;
    }

    public static String joinValues(ProdParamAdapter adapter, ArrayList list) {
        return adapter.formatValues(list);
    }

    /**
     * Joins the values with "/" and no trailing slash, so A, B, C gives A/B/C. A null or empty
     * list gives the unlimited text.
     */
    public final String formatValues(ArrayList<Parameter> params) {
        if (ListUtils.isEmpty(params)) {
            return context.getString(R.string.param_unlimited);
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < params.size(); i++) {
            Parameter parameter = params.get(i);
            if (i < params.size() - 1) {
                buffer.append(parameter.getValue()).append("/");
            } else {
                buffer.append(parameter.getValue());
            }
        }
        return buffer.toString();
    }

    @Override
    public void setItems(ArrayList<ProdParam> items) {
        super.setItems(items);
    }

    public void clearSelection() {
        paramMap.clear();
        notifyDataSetChanged();
    }

    class ProdParamViewHolder {
        public TextView titleView;
        public TextView valueView;
        public GridView gridView;
    }

    public interface OnParamSelectedListener {
        void onParamSelected(boolean selected, int position);
    }

}
