/*
 * Holds the four views of a list screen as final fields: a header bar, a refreshable container, a
 * RecyclerView and a loading view. A concrete binding supplies each of them once from its inflated
 * layout. No bound variables are declared.
 */
package app.push.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class ListPageBase extends ViewDataBinding {

    @NonNull
    public final AppHeaderBar headerBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final PtrFrameLayout refreshLayout;

    /**
     * Each view is stored exactly as passed, and the root and local field count go straight to
     * ViewDataBinding.
     */
    public ListPageBase(Object _bindingComponent, View _root, int _localFieldCount,
                           AppHeaderBar headerBar, RecyclerView recyclerView,
                           LinearLayout loadingView, PtrFrameLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBar = headerBar;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
    }
}
