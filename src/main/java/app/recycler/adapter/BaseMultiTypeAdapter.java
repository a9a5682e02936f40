/*
 * Lets an adapter map each view type to its own layout and creates holders by type. Layouts go
 * into a SparseIntArray that putLayoutId creates on first use; addItemType and setItemLayout are
 * aliases for it. Types 273, 1365 and 819 reuse the adapter's header, empty and footer layouts,
 * and 546 gets the load-more holder. Every other type inflates its registered layout.
 */
package app.recycler.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import app.ui.recycler.ViewHolder;

public abstract class BaseMultiTypeAdapter<T extends BaseRecyclerAdapter.ItemType> extends BaseRecyclerAdapter<T> {
    public SparseIntArray layoutIds;

    public BaseMultiTypeAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId, context);
        this.context = context;
        this.layoutInflater = LayoutInflater.from(this.context);
        this.multiTypeEnabled = true;
    }

    public void putLayoutId(int viewType, @LayoutRes int layoutId) {
        if (layoutIds == null) {
            layoutIds = new SparseIntArray();
        }
        layoutIds.put(viewType, layoutId);
    }

    public void addItemType(int viewType, @LayoutRes int layoutId) {
        putLayoutId(viewType, layoutId);
    }

    public void setItemLayout(int viewType, @LayoutRes int layoutId) {
        putLayoutId(viewType, layoutId);
    }

    public final int getLayoutId(int viewType) {
        // Unregistered types yield -404. layoutIds is null until the first registration, so a
        // layout must be registered before this runs.
        return layoutIds.get(viewType, -404);
    }

    @Override
    public ViewHolder createViewHolderForType(ViewGroup parent, int viewType) {
        // The lookup runs for every type, including the fixed ones, so it needs layoutIds even
        // then.
        int layoutId = getLayoutId(viewType);
        ViewHolder holder;
        switch (viewType) {
            case 273: {
                holder = createHolder((View) headerLayout);
                break;
            }
            case 1365: {
                holder = createHolder((View) emptyLayout);
                break;
            }
            case 819: {
                holder = createHolder((View) footerLayout);
                break;
            }
            case 546: {
                holder = createLoadMoreHolder(parent);
                break;
            }
            default: {
                holder = createHolderFromLayout(parent, layoutId);
            }
        }
        return holder;
    }
}
