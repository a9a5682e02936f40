/*
 * Abstract binding for a search list screen. It exposes the search bar, a pull-to-refresh frame
 * around a RecyclerView, and a loading area with a progress bar and text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.base.ui.widget.search.SearchBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class SearchListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final PtrFrameLayout refreshLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SearchBar searchBar;

    /**
     * Parameter names differ from the fields: middleText becomes emptyText and searchLayout
     * becomes refreshLayout, while the others keep their names. Each field is final and set only
     * here.
     */
    public SearchListBinding(Object obj, View view, int localFieldCount, LinearLayout containerLayout, ProgressBar progressBar, TextView middleText, SearchBar searchBar, PtrFrameLayout searchLayout, RecyclerView recyclerView) {
        super(obj, view, localFieldCount);
        this.containerLayout = containerLayout;
        this.progressBar = progressBar;
        this.emptyText = middleText;
        this.searchBar = searchBar;
        this.refreshLayout = searchLayout;
        this.recyclerView = recyclerView;
    }
}
