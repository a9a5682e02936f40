/*
 * Adapts a list to a ListView-style widget through data binding: each row is inflated from one
 * layout, and the item at that position is assigned to a single binding variable. setItems swaps
 * the list and an optional row cap, then asks the widget to redraw.
 */
package app.apply.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import java.util.List;

public class BindingListAdapter<T> extends BaseAdapter {

    public LayoutInflater inflater;
    public Context context;
    public int layoutId;
    public int variableId;
    /**
     * -1 means no cap; any other value limits how many rows getCount reports.
     */
    public int maxCount = -1;
    public List<T> items;

    public BindingListAdapter(Context context, int layoutId, int variableId) {
        this.context = context;
        this.layoutId = layoutId;
        this.variableId = variableId;
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<T> items,int maxCount) {
        this.items = items;
        this.maxCount = maxCount;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if(null==items){
            return 0;
        }
        // With 6 items and maxCount 4 the count is 4, so only the first four items are shown; with
        // 3 items it stays 3.
        if(maxCount!=-1&&items.size()>maxCount){
            return maxCount;
        }else {
            return items.size();
        }

    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        } else {
            // A recycled row already carries its binding, so the layout is not inflated again.
            binding = DataBindingUtil.getBinding(convertView);
        }
        binding.setVariable(variableId, items.get(position));
        return binding.getRoot();
    }
}
