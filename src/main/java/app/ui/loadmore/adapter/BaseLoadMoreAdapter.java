/*
 * Drives a RecyclerView of data-bound rows: an optional header, the data items, an optional footer
 * and a trailing load-more row. When there is no data and an empty layout is set, a single empty
 * row sits between the optional header and footer instead. getItemCount and getItemViewType derive
 * rows from the same flags and counts, so positions stay consistent; subclasses do the binding
 * through the four abstract bind methods. Binding the last row while the state is loading fires
 * the load-more listener once. The show methods then move the shared LoadMoreState to end, failed,
 * retry or loading and rebind the load-more row.
 */
package app.ui.loadmore.adapter;

import com.dalsabex.base.ui.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.recycler.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import static app.ui.loadmore.adapter.LoadMoreState.STATE_END;
import static app.ui.loadmore.adapter.LoadMoreState.STATE_FAILED;
import static app.ui.loadmore.adapter.LoadMoreState.STATE_LOADING;
import static app.ui.loadmore.adapter.LoadMoreState.STATE_RETRY;
import static app.ui.loadmore.adapter.LoadMoreState.STATE_TRIGGER;

public abstract class BaseLoadMoreAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> implements View.OnClickListener {

    /**
     * Reserved view types for the non-data rows; item types from ItemTypeProvider must differ from
     * all four, or the span lookup and the create and bind switches treat those items as special
     * rows.
     */
    private static final int TYPE_HEADER = 0x111;
    private static final int TYPE_LOAD_MORE = 0x222;
    private static final int TYPE_FOOTER = 0x333;
    private static final int TYPE_EMPTY = 0x555;

    /**
     * Matches the value getEmptyState returns when the empty row is to be shown.
     */
    private static final int STATE_EMPTY = 1;

    public List<T> items = new ArrayList<>();
    @LayoutRes
    public int headerLayout = View.NO_ID;
    @LayoutRes
    public int footerLayout = View.NO_ID;
    @LayoutRes
    public int itemLayout;
    @LayoutRes
    public int loadMoreLayout = View.NO_ID;
    /**
     * Layout ids keyed by view type, used only when multiLayout is set and filled by
     * setItemLayout.
     */
    public SparseIntArray itemLayouts;
    /**
     * Set by the no-argument constructor; then each item must implement ItemTypeProvider and each
     * type it returns needs a layout in itemLayouts.
     */
    public boolean multiLayout;
    /**
     * Read only in the empty state, where the header or footer row is counted only if this flag
     * and its layout are both set; with data, the layout alone decides.
     */
    public boolean hasHeader;
    public boolean hasFooter;
    public boolean loadMoreEnabled = true;
    public boolean loading = false;
    public boolean loadMoreAvailable = false;
    /**
     * Keeps onLoadMore from firing again while a load is pending; set in checkLoadMoreTrigger,
     * cleared by the show and fail methods and by setLoadMoreListener.
     */
    public boolean loadTriggered = false;
    public int loadMoreBottomMargin;
    public OnLoadMoreListener loadMoreListener;
    public OnItemClickListener itemClickListener;
    /**
     * Remembers the last bound load-more holder, so state changes can rebind it without notifying
     * the adapter.
     */
    public LoadMoreFooterHelper loadMoreHelper = new LoadMoreFooterHelper();
    public LoadMoreState loadMoreState = new LoadMoreState();

    public BaseLoadMoreAdapter(@LayoutRes int normalLayout) {
        this.itemLayout = normalLayout;

    }

    public BaseLoadMoreAdapter() {
        this.multiLayout = true;

    }

    public static OnLoadMoreListener getLoadMoreListener(BaseLoadMoreAdapter adapter) {
        return adapter.loadMoreListener;
    }

    public void setLoadMoreAvailable(boolean available) {
        this.loadMoreAvailable = available;
    }

    public List<T> getItems() {
        return items;
    }

    public void setHeaderLayout(@LayoutRes int headerLayout) {
        // Only the first call takes effect. In the empty state without hasHeader the header is not
        // counted, so getEmptyPosition gives -1 and nothing is inserted.
        if (this.headerLayout == View.NO_ID) {
            this.headerLayout = headerLayout; // 避免重复设置头部
            int emptyPosition = getEmptyPosition();
            if (emptyPosition != -1) notifyItemInserted(emptyPosition);
        }
    }

    public int getDataSize() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        if (items != null) {
            // Takes an adapter position: with a header, position 1 maps to items.get(0), and
            // positions past the data, such as the load-more row, give null.
            int index = position - getHeaderCount();
            if (index < items.size()) return items.get(index);
        }
        return null; // 注意：当数据为空时，应谨防空指针
    }

    public int getFooterCount() {
        return footerLayout == View.NO_ID ? 0 : 1;
    }

    /**
     * Takes an index into items, not an adapter position; the header count is added before
     * notifying.
     */
    public void removeItem(@IntRange(from = 0) int position) {
        items.remove(position);
        position = position + getHeaderCount();
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size() - position + getHeaderCount());
    }

    public final int getEmptyPosition() {
        if (getEmptyState() == STATE_EMPTY) return hasHeader ? 0 : -1;
        return 0;
    }

    public void setLoadMoreBottomMargin(int loadMoreBottomMargin) {
        this.loadMoreBottomMargin = loadMoreBottomMargin;
    }

    /**
     * Leaves out the load-more row, so the result is that row's own position: with a header, 10
     * items and no footer it is 11, the last of 12 rows.
     */
    public int getTotalCount() {
        return getHeaderCount() + items.size() + getFooterCount();
    }

    /**
     * 显示已到底的状态
     *
     * <p>注意，若调用此方法时，数据为空的情况下，则不会显示此状态</p>
     */
    public void showLoadEnd() {
        if (getLoadMoreVisibility() == 0) return;
        loadTriggered = false;
        loading = false;
        loadMoreState.setState(STATE_END);
        // Rebinds the remembered holder directly; if no load-more row has been bound yet, the new
        // state shows once one is.
        loadMoreHelper.updateState(loadMoreState);
    }

    public boolean getLoadTriggered() {
        return loadTriggered;
    }

    /**
     * 显示加载异常时，加载失败的底部布局
     */
    public void showLoadFailed() {
        applyLoadFailed(false);
    }

    /**
     * 显示加载异常时，包含重试按钮的底部布局
     */
    public void showRetryButton() {
        // Rebinds the shown footer, so that a tap on it retries.
        if (getLoadMoreVisibility() == 0) return;
        loadTriggered = false;
        loadMoreState.setState(STATE_RETRY);
        loadMoreHelper.setRetryListener(new RetryLoadAction(this));
        loadMoreHelper.updateState(loadMoreState);
    }

    /**
     * 显示加载中
     */

    public void showLoading() {
        if (getLoadMoreVisibility() == 0) return;
        loadTriggered = false;
        loading = true;
        loadMoreState.setState(STATE_LOADING);
        // Rebinds the load-more row, which is the last row, so the bind also reaches
        // checkLoadMoreTrigger with the state back at loading and fires the listener again.
        notifyItemChanged(getTotalCount());
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Marking load-more unavailable drops the row from getItemCount, and its removal is reported
     * at its former position.
     */
    public void hideLoadMore() {
        if (getLoadMoreVisibility() == 0) return;
        int totalCount = getTotalCount();
        if (totalCount == -1) return;
        setLoadMoreAvailable(false);
        notifyItemRemoved(totalCount);
    }

    /**
     * Unlike showLoading, this has no visibility check and only rebinds the remembered holder, so
     * checkLoadMoreTrigger is not reached from here.
     */
    public void showLoadingFooter() {
        loadTriggered = false;
        loading = true;
        loadMoreState.setState(STATE_LOADING);
        loadMoreHelper.updateState(loadMoreState);
    }


    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // Runs for every row before binding, but acts only on the last one.
        checkLoadMoreTrigger(position);
        switch (holder.getItemViewType()) {
            case TYPE_HEADER: // 头部
                bindHeader(holder, position);
                break;
            case TYPE_FOOTER: // 脚部
                bindRetryFooter(holder, position);
                break;
            case TYPE_EMPTY:
                // Kept out of the view pool: the empty row's layout (loading, empty, error) may have
                // changed by the time another empty row is needed, which then inflates the current one.
                holder.setIsRecyclable(false);
                bindEmpty(holder, position);
                break;
            case TYPE_LOAD_MORE:
                // The load-more layout must produce a PromptStateBinding, as the helper casts to
                // it.
                loadMoreHelper.bindHolder(holder, loadMoreState);
                break;
            default: //正常项
                bindItem(holder, position);
        }
    }

    /**
     * Fires onLoadMore when the last adapter row is bound while load-more is visible and the state
     * is loading. Moving the state to trigger stops later binds of that row from firing again
     * until showLoading or showLoadingFooter sets loading again.
     */
    public final void checkLoadMoreTrigger(int position) {
        if (getLoadMoreVisibility() == 0) return;
        if (position < getItemCount() - 1) return;

        if (loadMoreState.getState() != STATE_LOADING) return;
        loadMoreState.setState(STATE_TRIGGER);
        if (!loadTriggered) {
            loadTriggered = true;
            loadMoreListener.onLoadMore();
        }

    }

    /**
     * 绑定正常的项布局
     *
     * @param holder   持有者
     * @param position 索引
     */
    public abstract void bindItem(BindingViewHolder holder, int position);

    public abstract void bindEmpty(BindingViewHolder holder, int position);

    public abstract void bindRetryFooter(BindingViewHolder holder, int position);

    public abstract void bindHeader(BindingViewHolder holder, int position);

    /**
     * Returns 1 or 0 so getItemCount can add it as the load-more row count; the row needs a
     * listener, availability and at least one item.
     */
    public int getLoadMoreVisibility() {
        //校验加载更多
        if (loadMoreListener == null || !loadMoreAvailable) return 0;

        return (items == null || items.size() == 0) ? 0 : 1;
    }

    public boolean isSpecialType(int type) {
        return type == TYPE_EMPTY || type == TYPE_HEADER || type == TYPE_FOOTER || type == TYPE_LOAD_MORE;
    }

    public int getHeaderCount() {
        return headerLayout == View.NO_ID ? 0 : 1;
    }

    /**
     * 1 means a single empty row replaces the data rows; it needs an empty layout, loadMoreEnabled
     * and no items.
     */
    public int getEmptyState() {
        if (loadMoreLayout == View.NO_ID) return 0;
        if (!loadMoreEnabled) return 0;
        return items == null || items.size() == 0 ? 1 : 0;
    }

    public void setItem(int position, T item) {
        // Takes an index into items; out-of-range indexes are ignored, and the change is reported
        // at the index plus the header count.
        if (items != null && items.size() > position) {
            int adapterPosition = getHeaderCount() + position;
            items.set(position, item);
            notifyItemChanged(adapterPosition);
        }
    }


    public void setItems(@Nullable List<T> items) {
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            // Keeps the caller's list itself, so later changes to it reach the screen only after a
            // notify.
            this.items = items;
        }
        notifyDataSetChanged();
    }

    /**
     * 设置数据为空时显示的布局
     *
     * @param footer 空数据布局的ID
     */
    public void setLoadMoreLayout(@LayoutRes int footer) {
        // The first call enables the empty row and, with no data, inserts it after a counted
        // header, else at 0. A different layout set later while the empty row shows is swapped in
        // by removing and reinserting that row.
        if (this.loadMoreLayout == View.NO_ID) {
            this.loadMoreEnabled = true;
            this.loadMoreLayout = footer;
            if (getEmptyState() == STATE_EMPTY) {
                notifyItemInserted(hasHeader && getHeaderCount() != 0 ? 1 : 0);
            }
        } else if (getEmptyState() == STATE_EMPTY && this.loadMoreLayout != footer) {
            int index = hasHeader && getHeaderCount() != 0 ? 1 : 0;
            notifyItemRemoved(index);
            this.loadMoreLayout = footer;
            notifyItemInserted(index);

        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding;
        switch (viewType) {

            case TYPE_HEADER: // 头部
                binding = DataBindingUtil.inflate(layoutInflater, headerLayout, parent, false);
                break;
            case TYPE_FOOTER: // 脚部
                binding = DataBindingUtil.inflate(layoutInflater, footerLayout, parent, false);
                break;
            case TYPE_EMPTY:
                binding = DataBindingUtil.inflate(layoutInflater, loadMoreLayout, parent, false);
                break;
            case TYPE_LOAD_MORE:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_load_more_on_mvvm, parent, false);
                ((RecyclerView.LayoutParams) binding.getRoot().getLayoutParams()).bottomMargin = loadMoreBottomMargin;
                break;
            default: //正常项
                if (!multiLayout)
                    binding = DataBindingUtil.inflate(layoutInflater, itemLayout, parent, false);
                else
                    binding = DataBindingUtil.inflate(layoutInflater, itemLayouts.get(viewType), parent, false);
                break;
        }
        return new BindingViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        int itemCount;
        // Example: empty with hasHeader and a header layout gives 2; with data, a header, 10
        // items, no footer and load-more visible gives 1 + 10 + 0 + 1 = 12.
        if (getEmptyState() == STATE_EMPTY) {
            itemCount = 1;
            if (hasHeader && getHeaderCount() != 0) itemCount++;
            if (hasFooter && getFooterCount() != 0) itemCount++;
        } else {
            int i = items == null ? 0 : items.size();
            itemCount = getHeaderCount() + i + getFooterCount() + getLoadMoreVisibility();
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        int emptyState = getEmptyState();
        // Empty-state rows are the counted header, then the empty row, then the counted footer;
        // without a header, position 1 is the footer, reached only when it is counted.
        if (emptyState == STATE_EMPTY) {
            boolean haveHeader = hasHeader && getHeaderCount() != 0;
            switch (position) {
                case 0:
                    return haveHeader ? TYPE_HEADER : TYPE_EMPTY;
                case 1:
                    return haveHeader ? TYPE_EMPTY : TYPE_FOOTER;
                case 2:
                    return TYPE_FOOTER;
                default:
                    return TYPE_EMPTY;
            }
        }
        int headerCount = getHeaderCount();
        if (position < headerCount) return TYPE_HEADER;

        int listPosition = position - headerCount;
        if (listPosition < items.size()) {
            if (multiLayout) {
                // Each item must implement ItemTypeProvider here, or the cast fails.
                ItemTypeProvider provider = (ItemTypeProvider) items.get(listPosition);
                return provider.getItemType();
            }
            // RecyclerView.Adapter returns 0 here, which none of the special rows uses.
            return super.getItemViewType(position);
        }

        // With a header, 3 items and a footer, position 4 is the footer and 5 the load-more row.
        int footerPosition = listPosition - items.size();
        if (footerPosition < getFooterCount()) return TYPE_FOOTER;
        else return TYPE_LOAD_MORE;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base method calls the two-argument onBindViewHolder, so updates with payloads still
        // rebind the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager set before the adapter is attached gets the lookup that makes
        // special rows span every column.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, gridLayoutManager));
        }
    }

    /**
     * 添加数据
     *
     * @param items List
     */

    public void addItems(@NonNull List<T> items) {
        // Checked before adding, because going from no data to data can remove the empty row and
        // add the load-more row, which a range insert would not describe.
        boolean wasEmpty = getDataSize() == 0;
        this.items.addAll(items);
        if (wasEmpty) {
            notifyDataSetChanged();
            return;
        }
        // With a header, 10 old items and 5 new, the insert starts at 15 - 5 + 1 = 11 and covers 5
        // rows.
        notifyItemRangeInserted(this.items.size() - items.size() + getHeaderCount(), items.size());
    }

    public void setItemLayout(int viewType, @LayoutRes int layoutId) {
        if (itemLayouts == null) itemLayouts = new SparseIntArray();
        itemLayouts.put(viewType, layoutId);
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        // Also arms loading: load-more becomes available and a fresh trigger is allowed.
        this.loadMoreListener = listener;
        loading = true;
        loadMoreAvailable = true;
        loadTriggered = false;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void applyLoadFailed(boolean showRetry) {
        if (getLoadMoreVisibility() == 0) return;

        loadTriggered = false;
        loading = false;

        // With retry requested the load-more row is removed as in hideLoadMore; otherwise it is
        // rebound to show the failed state.
        if (showRetry) {
            setLoadMoreAvailable(false);
            notifyItemRemoved(getTotalCount());
        } else {
            loadMoreState.setState(STATE_FAILED);
            notifyItemChanged(getTotalCount());
        }
    }

    public void bindItemClick(BindingViewHolder holder, View view) {
        // The tag holds the adapter position as of binding, which onClick passes to the item
        // listener.
        view.setTag(Integer.valueOf(holder.getAdapterPosition()));
        view.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Views without an Integer tag skip the listener but are still reported to the analytics
        // tracker.
        if (itemClickListener != null && view.getTag() != null && view.getTag() instanceof Integer)
            itemClickListener.onItemClick(view, (Integer) view.getTag());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

}
