/*
 * Left-column adapter for the excel panel. Item positions get their view type, holder and binding
 * from the delegate's left-column methods, while header and footer keep types 0 and 1. The
 * view-type lookup receives the raw adapter position, but binding receives the index after the
 * header.
 */
package app.databinding2.widget.excelpanel;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ExcelLeftColumnAdapter<L> extends ExcelBaseAdapter<L> {

    public ExcelPanelDelegate delegate;

    public ExcelLeftColumnAdapter(Context context, List<L> items, ExcelPanelDelegate delegate) {
        super(context, items);
        this.delegate = delegate;
    }

    @Override
    public int getItemViewType(int position) {
        int viewtype = super.getItemViewType(position);
        if (viewtype == 2 ) {
            return delegate.getLeftItemViewType(position);
        }
        return viewtype;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (delegate != null) {
            return delegate.createLeftViewHolder(parent, viewType);
        }
        return null;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (delegate != null) {
            delegate.bindLeftViewHolder(holder, position);
        }
    }
}
