/*
 * Abstract binding exposing a GridView and a RelativeLayout. The constructor stores its
 * rightLayout argument in rootLayout, so callers reach that view under the other name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GridRelativeBinding extends ViewDataBinding {
    @NonNull
    public final GridView gridView;
    @NonNull
    public final RelativeLayout rootLayout;

    public GridRelativeBinding(Object obj, View view, int localFieldCount, GridView gridView, RelativeLayout rightLayout) {
        super(obj, view, localFieldCount);
        this.gridView = gridView;
        this.rootLayout = rightLayout;
    }
}
