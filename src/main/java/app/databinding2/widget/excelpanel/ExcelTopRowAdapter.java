/*
 * Top-row adapter for the excel panel. Item positions take their view type from the delegate's
 * getTopItemViewType, and holders are created and bound by the delegate's top-row methods. Header
 * and footer keep types 0 and 1. The view-type lookup sees the raw position, while binding
 * receives the index after the header.
 */
package app.databinding2.widget.excelpanel;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ExcelTopRowAdapter<T> extends ExcelBaseAdapter<T> {

    public ExcelPanelDelegate delegate;

    public ExcelTopRowAdapter(Context context, List<T> items, ExcelPanelDelegate delegate) {
        super(context, items);
        this.delegate = delegate;

    }

    @Override
    public int getItemViewType(int position) {
        int viewtype = super.getItemViewType(position);
        if (viewtype == 2) {
            return delegate.getTopItemViewType(position);
        }
        return viewtype;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (delegate != null) {
            return delegate.createTopViewHolder(parent, viewType);
        }
        return null;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (delegate != null) {
            delegate.bindTopViewHolder(holder, position);
        }
    }
}
