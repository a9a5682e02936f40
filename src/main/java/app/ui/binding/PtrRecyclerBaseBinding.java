/*
 * Abstract data-binding base for a screen built from an image, a PtrFrameLayout pull-to-refresh
 * container, a RecyclerView and a title text. The constructor passes the binding arguments on to
 * ViewDataBinding and keeps the four views in final fields, so subclasses decide which mapped
 * views fill them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class PtrRecyclerBaseBinding extends ViewDataBinding {

    // region internal
    public PtrRecyclerBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                     ImageView image,
                                     PtrFrameLayout ptrFrame,
                                     RecyclerView recyclerView,
                                     TextView titleText) {
        super(bindingComponent, view, localFieldCount);

        this.image = image;
        this.ptrFrame = ptrFrame;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
    // endregion internal

    @NonNull
    public final ImageView image;
    @NonNull
    public final PtrFrameLayout ptrFrame;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

}
