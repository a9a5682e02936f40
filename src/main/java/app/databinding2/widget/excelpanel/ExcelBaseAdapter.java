/*
 * Base RecyclerView adapter for the excel panel's lists. It holds its own copy of the items plus
 * an optional header and footer view. Positions run: header first (type 0), then items (type 2),
 * then footer last (type 1). Header and footer get plain holders around those views. Item holders
 * and binding come from subclasses, which receive positions shifted past the header.
 */
package app.databinding2.widget.excelpanel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ExcelBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<T> items;
    public Context context;
    public View headerView;
    public View footerView;
    public LayoutInflater inflater;

    public ExcelBaseAdapter(Context context){
        this(context, null);
    }

    /**
     * The list is copied, so later edits to the caller's list are not seen until setItems is
     * called. Null stays null and counts as zero items.
     */
    public ExcelBaseAdapter(Context context, List<T> items){
        this.items = items;
        this.context = context;
        if (items != null) {
            this.items = new ArrayList<>(items);
        }
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        int itemCount = (null == this.items ? 0 : this.items.size()) + getHeaderCount() + getFooterCount();
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, 3 items and a footer, the count is 5: position 0 is type 0, position 4 is
        // type 1, and positions 1–3 are type 2. With no items, the header is at 0 and the footer
        // at 1.
        if (headerView != null && position == 0) {
            return 0;
        }
        if (footerView != null && position == getItemCount() - 1) {
            return 1;
        }
        return 2;
    }

    public int getFooterCount() {
        if (footerView == null) {
            return 0;
        }
        return 1;
    }

    public int getHeaderCount() {
        if (headerView == null) {
            return 0;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ExcelHeaderFooterViewHolder(headerView);
        } else if (viewType == 1) {
            return new ExcelHeaderFooterViewHolder(footerView);
        }
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 2) {
            // Subclasses get the item index, not the adapter position. With a header, position 1
            // binds item 0.
            bindItemViewHolder(holder, position - getHeaderCount());
        }
    }

    public void setItems(List<T> items) {
        if (items == null) {
            // Like the constructor, this copies the list, and null counts as empty. The change is
            // then announced to the RecyclerView.
            this.items = null;
        } else {
            this.items = new ArrayList<>(items);
        }
        notifyDataSetChanged();
    }

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    static class ExcelHeaderFooterViewHolder extends RecyclerView.ViewHolder {

        public ExcelHeaderFooterViewHolder(View view) {
            super(view);
        }
    }
}
