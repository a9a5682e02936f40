/*
 * Abstract binding base for a screen with a back image, a PtrFrameLayout wrapping a RecyclerView,
 * and a RelativeLayout for content. Subclasses locate those views and hand them to the
 * constructor, which stores them as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class RecyclerLayoutBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout contentLayout;
    /**
     * Subclasses pick each argument from its own mapped slot, so the parameter order need not
     * follow the layout order.
     */
    public RecyclerLayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage
        , PtrFrameLayout ptrFrameLayout
        , RecyclerView recyclerView
        , RelativeLayout contentLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.ptrFrameLayout = ptrFrameLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
    }
}
