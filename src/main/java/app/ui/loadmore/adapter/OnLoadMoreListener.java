/*
 * Called when the last row is bound in the loading state, or when retry is tapped.
 */
package app.ui.loadmore.adapter;

public interface OnLoadMoreListener {
    /**
     * 加载更多被触发
     */
    void onLoadMore();
}
