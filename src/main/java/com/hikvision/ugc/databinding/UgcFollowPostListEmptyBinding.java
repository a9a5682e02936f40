package com.hikvision.ugc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand from its caller (the post list adapter): the binding of the followed posts'
 * empty row, with its picture and the link to the square.
 */
public abstract class UgcFollowPostListEmptyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView tvSquare;

    protected UgcFollowPostListEmptyBinding(Object bindingComponent, View root, int localFieldCount,
                                            ImageView imageView, TextView tvSquare) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.tvSquare = tvSquare;
    }
}
