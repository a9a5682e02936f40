/*
 * Records on the adapter that the list has scrolled downward at least once; the flag is only ever
 * set here, never cleared.
 */
package app.recycler.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final BaseRecyclerAdapter adapter;

    public LoadMoreScrollListener(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only a positive dy counts, so upward scrolls and zero-offset calls leave the flag false.
        if (!BaseRecyclerAdapter.isScrolled(adapter) && dy > 0) {
            //首次向下滚动时置位标记
            BaseRecyclerAdapter.setScrolled(adapter, true);

        }
    }
}
