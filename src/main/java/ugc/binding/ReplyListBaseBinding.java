/*
 * Holds the views of a reply list block: its root ConstraintLayout, the rvReplay RecyclerView, and
 * the tv1, tvMore and tvTotalCount text views. All are final and set once by the constructor, so
 * callers reach them directly to fill the list and the texts.
 */
package ugc.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ReplyListBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView rvReplay;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvTotalCount;

    public ReplyListBaseBinding(Object binds, View root, int dataBindingComponent, ConstraintLayout rootLayout, RecyclerView rvReplay, TextView tv1, TextView tvMore, TextView tvTotalCount) {
        super(binds, root, dataBindingComponent);
        this.rootLayout = rootLayout;
        this.rvReplay = rvReplay;
        this.tv1 = tv1;
        this.tvMore = tvMore;
        this.tvTotalCount = tvTotalCount;
    }
}
