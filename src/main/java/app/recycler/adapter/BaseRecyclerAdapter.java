/*
 * RecyclerView adapter that shows one list as an optional header row, the data rows, an optional
 * footer row and a load-more row. When the data is empty and an empty view is set, it shows only
 * the header, the empty view and the footer. getViewType maps each position to one of these kinds
 * and onCreateViewHolder builds the matching holder. onBindItem then sends each data row to
 * convert at its position minus the header count. The data methods shift positions past the header
 * before they notify the list. The loading row asks the listener for a page when it is bound while
 * idle, and the caller reports the result through loadMoreComplete, loadMoreEnd or loadMoreFail.
 */
package app.recycler.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.ui.loadmore.adapter.OnLoadMoreListener;
import app.ui.recycler.ViewHolder;

/**
 * List adapter with one row layout, optional header, footer and empty views and a load-more row.
 * Rows are bound in convert; bindItem, bind, bindView, bindData and onBindItem are the other names
 * subclasses bind under, tried in that order.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder>
        implements View.OnClickListener {

    /**
     * These view types are reserved for the rows the adapter makes itself. Types returned through
     * ItemType must differ from them, or those data rows would be built as header, loading, footer
     * or empty rows.
     */
    public static final int HEADER_VIEW = 273;
    public static final int LOADING_VIEW = 546;
    public static final int FOOTER_VIEW = 819;
    public static final int EMPTY_VIEW = 1365;

    /**
     * context and mContext always hold the same context. Both are taken from the parent in
     * onCreateViewHolder when the constructor got none.
     */
    public Context context;
    public Context mContext;
    public LayoutInflater layoutInflater;
    public int layoutResId;
    /**
     * This is the list the rows show. setNewData stores the caller's list itself, so that list
     * must stay mutable for the add and remove methods.
     */
    public List<T> mData = new ArrayList<>();
    /**
     * When true, data rows that implement ItemType use their own view type; otherwise every data
     * row has type 0.
     */
    public boolean multiTypeEnabled;

    /**
     * Each layout is a single adapter row however many views it holds, and that row exists only
     * while the layout has children.
     */
    public LinearLayout headerLayout;
    public LinearLayout footerLayout;
    public FrameLayout emptyLayout;
    public boolean headerSingleSpan;
    public boolean footerSingleSpan;

    public SpanSizeLookup spanSizeLookup;
    public LoadMoreView loadMoreView = new LoadMoreView();
    public OnLoadMoreListener loadMoreListener;
    public boolean loadMoreEnabled;
    public boolean loadOnClickEnabled = true;
    public boolean scrolled;
    public RecyclerView recyclerView;
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * A null context is allowed: the inflater is then created from the first parent seen in
     * onCreateViewHolder.
     */
    public BaseRecyclerAdapter(@LayoutRes int layoutResId, Context context) {
        this.layoutResId = layoutResId;
        this.context = context;
        this.mContext = context;
        if (context != null) {
            this.layoutInflater = LayoutInflater.from(context);
        }
    }

    // ---- rows ----

    public void convert(ViewHolder holder, T item) {
        // Each default forwards to the next name, so a subclass that overrides any one of them
        // receives the row. The names after the override are reached only if it calls super.
        bindItem(holder, item);
    }

    public void bindItem(ViewHolder holder, T item) {
        bind(holder, item);
    }

    public void bind(ViewHolder holder, T item) {
        bindView(holder, item);
    }

    public void bindView(ViewHolder holder, T item) {
        bindData(holder, item);
    }

    public void bindData(ViewHolder holder, T item) {
        onBindItem(holder, item);
    }

    /**
     * This ends the chain, so rows stay unbound unless a subclass overrides one of the names.
     */
    public void onBindItem(ViewHolder holder, T item) {
    }

    /**
     * Subclasses set themselves as the click listener of row views and handle the click here.
     */
    @Override
    public void onClick(View v) {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This is only true when the constructor got a null context.
        if (layoutInflater == null) {
            context = parent.getContext();
            mContext = context;
            layoutInflater = LayoutInflater.from(context);
        }
        return createViewHolderForType(parent, viewType);
    }

    public ViewHolder createViewHolderForType(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_VIEW:
                return createHolder(headerLayout);
            case EMPTY_VIEW:
                return createHolder(emptyLayout);
            case FOOTER_VIEW:
                return createHolder(footerLayout);
            case LOADING_VIEW:
                return createLoadMoreHolder(parent);
            default:
                return createHolderFromLayout(parent, layoutResId);
        }
    }

    public ViewHolder createHolder(View view) {
        // Header, footer and empty layouts are reused for every holder of their type. A view can
        // have only one parent, so it is taken out of its old row before a new holder wraps it.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return new ViewHolder(view);
    }

    public ViewHolder createHolderFromLayout(ViewGroup parent, @LayoutRes int layoutId) {
        return createHolder(layoutInflater.inflate(layoutId, parent, false));
    }

    public ViewHolder createLoadMoreHolder(ViewGroup parent) {
        ViewHolder holder = createHolder(loadMoreView.createView(parent.getContext()));
        holder.itemView.setOnClickListener(new LoadMoreClickListener(this));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payloads are dropped, so a partial update rebinds the whole row exactly as a full bind
        // does.
        bindItem(holder, position, payloads);
    }

    public void bindItem(ViewHolder holder, int position, List<Object> payloads) {
        onBindItem(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onBindItem(holder, position);
    }

    public void onBindItem(ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                loadMoreView.convert(holder);
                // Binding the loading row while it is idle is what starts the next page, so
                // scrolling it into view loads more. The LOADING status that loadMore sets blocks
                // repeat requests until the caller reports back.
                if (loadMoreEnabled && loadMoreView.getStatus() == LoadMoreView.STATUS_DEFAULT) {
                    // asked after the layout pass: a listener may change the list (its loading view)
                    if (recyclerView != null) recyclerView.post(this::loadMore); else loadMore();
                }
                break;
            default:
                // For example, with one header, position 3 binds item 2. getItem returns null for
                // an index outside the data, so convert may receive null.
                convert(holder, getItem(position - getHeaderCount()));
        }
    }

    // ---- counts and types ----

    @Override
    public int getItemCount() {
        // Empty mode has no data rows and no load-more row. For example, a header and a footer
        // with no data give 3 rows.
        if (getEmptyCount() == 1) {
            return 1 + getHeaderCount() + getFooterCount();
        }
        // For example, one header, 3 items, a footer and an active load-more give 1 + 3 + 1 + 1 =
        // 6 rows.
        return getHeaderCount() + mData.size() + getFooterCount() + getLoadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    public int getViewType(int position) {
        // With a header and a footer the rows are 0 header, 1 empty, 2 footer. Without a header
        // they are 0 empty, 1 footer.
        if (getEmptyCount() == 1) {
            boolean header = getHeaderCount() != 0;
            if (position == 0) {
                return header ? HEADER_VIEW : EMPTY_VIEW;
            }
            if (position == 1 && header) {
                return EMPTY_VIEW;
            }
            return FOOTER_VIEW;
        }
        int headerCount = getHeaderCount();
        if (position < headerCount) {
            return HEADER_VIEW;
        }
        // Trace for 1 header, 3 items and 1 footer. Position 2 gives adjusted 1, a data row.
        // Position 4 gives adjusted 3, which becomes 0 after subtracting 3, the footer. Position 5
        // falls through to the loading row.
        int adjusted = position - headerCount;
        if (adjusted < mData.size()) {
            return getDefItemViewType(adjusted);
        }
        adjusted -= mData.size();
        if (adjusted < getFooterCount()) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    public int getDefItemViewType(int position) {
        if (multiTypeEnabled) {
            Object item = mData.get(position);
            if (item instanceof ItemType) {
                return ((ItemType) item).getItemType();
            }
        }
        // This is the plain Adapter default, 0 for every such row.
        return super.getItemViewType(position);
    }

    public boolean isFullSpanType(int viewType) {
        return viewType == EMPTY_VIEW || viewType == HEADER_VIEW || viewType == FOOTER_VIEW
                || viewType == LOADING_VIEW;
    }

    public boolean isHeaderSingleSpan() {
        return headerSingleSpan;
    }

    public boolean isFooterSingleSpan() {
        return footerSingleSpan;
    }

    public int getHeaderCount() {
        // The count is 0 or 1 because all header views share one LinearLayout row.
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterCount() {
        return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getEmptyCount() {
        // The empty row counts only while the empty layout has a child and the data is empty, so
        // adding any item hides it.
        if (emptyLayout == null || emptyLayout.getChildCount() == 0 || !mData.isEmpty()) {
            return 0;
        }
        return 1;
    }

    public int getLoadMoreCount() {
        // An empty list has no loading row, so the empty row and the loading row never appear
        // together.
        if (loadMoreListener == null || !loadMoreEnabled || mData.isEmpty()) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The list is kept so that load-more notifications can be posted outside a layout pass.
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The grid span lookup is installed only if the layout manager was set before this adapter
        // was attached.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridSpanSizeLookup(this, gridManager));
        }
        if (scrollListener == null) {
            scrollListener = new LoadMoreScrollListener(this);
        }
        // Removing the listener first keeps a single registration when the adapter is attached
        // again.
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    // ---- data ----

    public T getItem(int position) {
        // An out-of-range index returns null instead of throwing.
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * This returns the live list, so changing it directly skips the notify calls.
     */
    public List<T> getmData() {
        return mData;
    }

    public List<T> getDataList() {
        return mData;
    }

    public int getDataCount() {
        return mData.size();
    }

    public int dataCount() {
        return mData.size();
    }

    public void setNewData(List<T> data) {
        // Null becomes a new empty list. Resetting the status to idle lets load-more fire again
        // for the fresh data.
        mData = data == null ? new ArrayList<T>() : data;
        loadMoreView.setStatus(LoadMoreView.STATUS_DEFAULT);
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        setNewData(data);
    }

    public void setItems(List<T> data) {
        setNewData(data);
    }

    public void setDataList(List<T> data) {
        setNewData(data);
    }

    public void replaceData(Collection<? extends T> data) {
        // Passing mData itself skips the clear, which would otherwise empty the source before
        // addAll copies it. The load-more status is left as it is.
        if (data != mData) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> data) {
        if (data == null) {
            return;
        }
        int start = mData.size();
        mData.addAll(data);
        // Growing from empty also changes the empty row and the loading row, so the whole list is
        // redrawn. Otherwise, for example, 1 header and 5 items plus 3 new ones give
        // notifyItemRangeInserted(6, 3).
        if (start == 0) {
            notifyDataSetChanged();
            return;
        }
        notifyItemRangeInserted(start + getHeaderCount(), data.size());
    }

    public void addItems(Collection<? extends T> data) {
        addData(data);
    }

    public void addAll(Collection<? extends T> data) {
        addData(data);
    }

    public void addItem(T item) {
        mData.add(item);
        // The new last item sits after the header row, at data size minus 1 plus the header count.
        notifyItemInserted(mData.size() - 1 + getHeaderCount());
    }

    public void addItem(int position, T item) {
        // position is a data index, and List.add throws IndexOutOfBoundsException when it is above
        // the size.
        mData.add(position, item);
        notifyItemInserted(position + getHeaderCount());
    }

    public void removeItem(int position) {
        // An out-of-range index is ignored.
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        // Removing the last item can bring back the empty row and drops the loading row, so the
        // list is redrawn in full.
        if (mData.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        notifyItemRemoved(position + getHeaderCount());
        // Rows after the removed one are rebound so that anything bound from their position is
        // refreshed. For example, with 1 header and 5 items, removing index 2 removes row 3 and
        // then changes 2 rows from 3.
        notifyItemRangeChanged(position + getHeaderCount(), mData.size() - position);
    }

    /** Tells the list a row is gone; the caller takes it out of the data itself. */
    public void notifyRemoved(int position) {
        notifyItemRemoved(position + getHeaderCount());
    }

    public void clearData() {
        // Unlike setNewData, this keeps the current load-more status.
        mData.clear();
        notifyDataSetChanged();
    }

    public void clear() {
        clearData();
    }

    public void clearItems() {
        clearData();
    }

    /** Redraws every row; the data stays (the caller hands the next list in itself). */
    public void refreshAll() {
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        // position is a data index, shifted past the header row.
        notifyItemChanged(position + getHeaderCount());
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    // ---- header, footer and empty views ----

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            // The shared header layout takes its context from the first header added.
            headerLayout = newLinearLayout(header.getContext());
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public void addHeaderView(View header, int index) {
        if (headerLayout == null) {
            headerLayout = newLinearLayout(header.getContext());
        }
        // addView throws if the index is beyond the layout's child count.
        headerLayout.addView(header, index);
        notifyDataSetChanged();
    }

    /**
     * Header and footer always show beside the empty view here, so both flags are already in force.
     */
    public void setHeaderFooterEmpty(boolean headerAndEmpty, boolean footerAndEmpty) {
    }

    public void setFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = newLinearLayout(footer.getContext());
        }
        // Only one footer is kept: a new footer replaces the old one, while headers accumulate.
        footerLayout.removeAllViews();
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    private static LinearLayout newLinearLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The layout becomes a row's item view, so it needs RecyclerView.LayoutParams: full width
        // and the height of its content.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            // MATCH_PARENT on both axes makes the empty view fill the list.
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The view is detached first, since addView throws if it already has a parent.
        ViewGroup parent = (ViewGroup) emptyView.getParent();
        if (parent != null) {
            parent.removeView(emptyView);
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        // This is a hook for subclasses, called with each new empty view.
        setEmptyOrErrorView(emptyView);
        notifyDataSetChanged();
    }

    public void setEmptyOrErrorView(View emptyOrErrorView) {
    }

    public void setStateView(View stateView) {
        setEmptyView(stateView);
    }

    public void removeEmptyView() {
        if (emptyLayout != null) {
            // The frame is kept for reuse; with no child, the empty row stops counting.
            emptyLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    // ---- load more ----

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        // Setting a listener turns load-more on and null turns it off. No redraw is requested
        // here.
        this.loadMoreEnabled = listener != null;
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        setOnLoadMoreListener(listener);
    }

    public void setEnableLoadMore(boolean enabled) {
        int before = getLoadMoreCount();
        loadMoreEnabled = enabled;
        // The list is redrawn only when the loading row actually appears or disappears. With empty
        // data the count stays 0 either way.
        if (before != getLoadMoreCount()) {
            notifyDataSetChanged();
        }
    }

    public void setLoadStateEnabled(boolean enabled) {
        setEnableLoadMore(enabled);
    }

    public void setLoadMoreStatus(int status) {
        // Rebinding the row shows the new text. After STATUS_DEFAULT that bind calls loadMore
        // again, so a completed page whose loading row is still visible asks for the next page at
        // once.
        loadMoreView.setStatus(status);
        notifyLoadMoreRow();
    }

    public void setLoadMoreState(int status) {
        setLoadMoreStatus(status);
    }

    public void loadMoreComplete() {
        setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
    }

    public void loadMoreEnd() {
        // A bind requests a page only while idle, so no further request follows until the status
        // is reset, for example by setNewData.
        setLoadMoreStatus(LoadMoreView.STATUS_END);
    }

    public void loadMoreFail() {
        setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
    }

    /**
     * Asks the listener for the next page unless a request is already running.
     */
    public void loadMore() {
        // This checks only the listener and a running request, not loadMoreEnabled; the bind path
        // checks that before it calls.
        if (loadMoreListener == null || loadMoreView.getStatus() == LoadMoreView.STATUS_LOADING) {
            return;
        }
        // The status is set before the listener runs, so a listener that reports back
        // synchronously leaves its own status in place.
        loadMoreView.setStatus(LoadMoreView.STATUS_LOADING);
        notifyLoadMoreRow();
        loadMoreListener.onLoadMore();
    }

    private void notifyLoadMoreRow() {
        if (getLoadMoreCount() == 1) {
            // The loading row is the last row, coming after the header, the data and the footer.
            int position = getHeaderCount() + mData.size() + getFooterCount();
            // The loading row asks for the next page while it is bound: the list hears of it after its layout pass.
            if (recyclerView != null && recyclerView.isComputingLayout()) recyclerView.post(() -> notifyItemChanged(position));
            else notifyItemChanged(position);
        }
    }

    /**
     * These are static getters and a setter for the adapter's span lookup, load-more view and
     * click and scroll flags.
     */
    public static SpanSizeLookup getSpanSizeLookup(BaseRecyclerAdapter adapter) {
        return adapter.spanSizeLookup;
    }

    public static LoadMoreView getLoadMoreView(BaseRecyclerAdapter adapter) {
        return adapter.loadMoreView;
    }

    public static boolean isLoadOnClickEnabled(BaseRecyclerAdapter adapter) {
        return adapter.loadOnClickEnabled;
    }

    public static boolean isScrolled(BaseRecyclerAdapter adapter) {
        return adapter.scrolled;
    }

    public static void setScrolled(BaseRecyclerAdapter adapter, boolean scrolled) {
        adapter.scrolled = scrolled;
    }

    // ---- nested types ----

    public interface ItemType {
        /**
         * A data row's own type is used only while multiTypeEnabled is set. The subinterfaces
         * below add nothing, so implementing any of them works the same way.
         */
        int getItemType();
    }

    public interface Item extends ItemType {
    }

    public interface ItemModel extends ItemType {
    }

    public interface ItemTypeProvider extends ItemType {
    }

    public interface MultiItemEntity extends ItemType {
    }

    public interface SpanSizeLookup {
        int getItemSpanSize(GridLayoutManager layoutManager, int position);
    }

    /**
     * The load-more row: a centred text that follows the status (1 idle, 2 end, 3 failed, 4 loading; the lists pass 2 after a short page).
     */
    public static class LoadMoreView {
        public static final int STATUS_DEFAULT = 1;
        public static final int STATUS_LOADING = 4;
        public static final int STATUS_FAIL = 3;
        public static final int STATUS_END = 2;

        /**
         * The view starts idle, so the first bind of the loading row triggers a request.
         */
        private int status = STATUS_DEFAULT;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public View createView(Context context) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            // This converts 12 dp to pixels: density 3 gives 36 px of padding on each side.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return textView;
        }

        public void convert(ViewHolder holder) {
            TextView textView = (TextView) holder.itemView;
            switch (status) {
                case STATUS_LOADING:
                    textView.setText("Loading...");
                    break;
                case STATUS_FAIL:
                    textView.setText("Load failed, tap to retry");
                    break;
                case STATUS_END:
                    textView.setText("No more data");
                    break;
                default:
                    // When idle the text is empty, but the padding still gives the row height.
                    textView.setText("");
            }
        }
    }
}
