/*
 * Generic base for list adapters that keeps the item list, an inflater built from the context, and
 * a layout id; subclasses only supply getView.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    //data
    public ArrayList<T> items;
    public LayoutInflater inflater;
    //layout id
    public int layoutId;
    public Context context;

    public BaseListAdapter(Context context, int layoutId, ArrayList<T> items){
        this.layoutId = layoutId;
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Only swaps the list reference; callers must call notifyDataSetChanged for the list to
     * redraw.
     */
    public void setItems(ArrayList<T> items){
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
