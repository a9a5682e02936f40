/*
 * Declares the four views of a list item, an icon, a nested RecyclerView, a content layout and an
 * empty-state text, for a subclass binding to supply. The constructor stores each passed view in a
 * final field, so every field is assigned exactly once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView emptyText;


    public RecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, RecyclerView recyclerView, RelativeLayout contentLayout, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
    }

}
