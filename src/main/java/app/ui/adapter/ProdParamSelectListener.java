/*
 * Receives toggles from one attribute's value grid, records them in the owning ProdParamAdapter's
 * paramMap, and then rewrites that row's summary text. list is the attribute's full value list,
 * and pos indexes into it with the position the grid reported.
 */
package app.ui.adapter;

import com.hikvision.security.support.bean.Parameter;
import com.hikvision.security.support.bean.ProdParam;

import app.util2.ListUtils;

import java.util.ArrayList;
import com.hikvision.security.support.R;

public class ProdParamSelectListener implements ProdParamAdapter.OnParamSelectedListener {

    public final ProdParamAdapter owner;
    public final ArrayList list;
    public final ProdParam product;
    public final ProdParamAdapter.ProdParamViewHolder holder;

    public ProdParamSelectListener(ProdParamAdapter owner,
                                   ArrayList list,
                                   ProdParam product,
                                   ProdParamAdapter.ProdParamViewHolder holder) {
        this.owner = owner;
        this.list = list;
        this.product = product;
        this.holder = holder;
    }

    @Override
    public void onParamSelected(boolean selected, int pos) {
        Parameter parameter = (Parameter) list.get(pos);
        ProdParam counter = (ProdParam) ProdParamAdapter.getParamMapOf(owner).get(product.getAttId());
        // A new ProdParam copies the attribute's id and name, but it is stored in the map only
        // once a value is added to it.
        if (counter == null) {
            counter = new ProdParam();
            counter.setAttId(product.getAttId());
            counter.setAttName(product.getAttName());
        }
        ArrayList<Parameter> paramList = counter.getAttrList();
        if (selected) {
            // An empty list is replaced with a new one and the entry is put into the map.
            // Otherwise the stored list is changed in place.
            if (ListUtils.isEmpty(paramList)) {
                paramList = new ArrayList<>();
                counter.setAttrList(paramList);
                ProdParamAdapter.getParamMapOf(owner).put(counter.getAttId(), counter);
            }
            paramList.add(parameter);
        } else {
            if (ListUtils.isNotEmpty(paramList)) {
                paramList.remove(parameter);
            }
            // Removing the last value drops the whole entry, so the map never keeps an empty
            // entry.
            if (ListUtils.isEmpty(paramList)) {
                ProdParamAdapter.getParamMapOf(owner).remove(counter.getAttId());
            }
        }
        paramList = counter.getAttrList();
        // The list is read again from counter because a new list may have been set above. Choosing
        // none or all values, for example 3 of 3, both show the unlimited text.
        if (ListUtils.isEmpty(paramList) || paramList.size() == list.size()) {
            holder.valueView.setText(owner.context.getString(R.string.param_unlimited));
        } else {
            String paramValues = ProdParamAdapter.joinValues(owner, paramList);
            holder.valueView.setText(paramValues);
        }
    }

}
