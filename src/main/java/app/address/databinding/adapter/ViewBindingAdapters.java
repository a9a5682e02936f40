/*
 * Binds the android:background attribute, when given an int, to setBackgroundResource, so a
 * drawable resource id sets the view's background.
 */
package app.address.databinding.adapter;

import android.view.View;

import androidx.databinding.BindingAdapter;

public class ViewBindingAdapters {
    @BindingAdapter("android:background")
    public static void setBackground(View view, int drawable) {
        view.setBackgroundResource(drawable);
    }
}
