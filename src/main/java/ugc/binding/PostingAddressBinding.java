package ugc.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand from its caller (the post row's address and tag widget): the binding of
 * ugc_posting_address, with its one variable, the address text.
 */
public abstract class PostingAddressBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected String mAddress;

    protected PostingAddressBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public String getAddress() {
        return mAddress;
    }

    public abstract void setAddress(@Nullable String address);
}
