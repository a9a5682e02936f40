/*
 * Wraps a RecyclerView item view with a per-holder cache of child views and chained setters that
 * look views up by id. Each setter goes through findView, which searches itemView only for ids not
 * yet cached, and returns this so calls can be chained. The visibility and position methods below
 * the core setters are aliases. All visibility aliases but setVisibleOrInvisible delegate to
 * setVisible, which hides with GONE.
 */
package app.ui.recycler;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id and kept for the holder's lifetime. The same itemView is reused when the
     * holder is rebound, so entries stay valid.
     */
    public SparseArray<View> views;

    public ViewHolder(View itemView) {
        super(itemView);
        this.views = new SparseArray<>();
    }

    public ViewHolder setText(@IdRes int viewId, CharSequence text) {
        TextView view = findView(viewId);
        // Only setText and setChecked tolerate an id with no view; the other setters dereference
        // the result directly.
        if (view != null) {
            view.setText(text);
        }
        return this;
    }

    public ViewHolder setBackgroundRes(@IdRes int viewId, @DrawableRes int resource) {
        findView(viewId).setBackgroundResource(resource);
        return this;
    }

    public <T extends View> T findView(@IdRes int viewId) {
        View view = views.get(viewId);
        // A missing id stores null. Because a null entry looks uncached, findViewById runs again
        // on each later call for that id.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: a view of the wrong type surfaces as a ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }

    public ViewHolder setTextColor(@IdRes int viewId, @ColorInt int color) {
        TextView textView = findView(viewId);
        textView.setTextColor(color);
        return this;
    }

    public ViewHolder setImageDrawable(@IdRes int viewId, Drawable drawable) {
        ImageView imageView = findView(viewId);
        imageView.setImageDrawable(drawable);
        return this;
    }

    public ViewHolder setVisible(@IdRes int viewId, boolean visible) {
        View view = findView(viewId);
        // GONE removes the view from layout, while setInvisible's INVISIBLE keeps its space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setInvisible(@IdRes int viewId, boolean visible) {
        View view = findView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public ViewHolder setImageResource(@IdRes int viewId, @DrawableRes int resId) {
        ImageView imageView = findView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public ViewHolder setSelected(@IdRes int viewId, boolean selected) {
        View view = findView(viewId);
        view.setSelected(selected);
        return this;
    }

    public <T extends View> T getView(@IdRes int viewId) {
        return findView(viewId);
    }

    public <T extends View> T get(@IdRes int viewId) {
        return findView(viewId);
    }

    public ViewHolder setEnabled(@IdRes int viewId, boolean enabled) {
        findView(viewId).setEnabled(enabled);
        return this;
    }

    public ViewHolder setChecked(@IdRes int viewId, boolean checked) {
        View view = findView(viewId);
        // Views that are not Checkable are left unchanged without error.
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return this;
    }

    public ViewHolder visible(@IdRes int viewId, boolean visible) {
        return setVisible(viewId, visible);
    }

    public ViewHolder setShown(@IdRes int viewId, boolean visible) {
        return setVisible(viewId, visible);
    }

    public ViewHolder setVisibility(@IdRes int viewId, boolean visible) {
        return setVisible(viewId, visible);
    }

    public ViewHolder setViewVisible(@IdRes int viewId, boolean visible) {
        return setVisible(viewId, visible);
    }

    public ViewHolder setVisibleOrGone(@IdRes int viewId, boolean visible) {
        return setVisible(viewId, visible);
    }

    public ViewHolder setVisibleOrInvisible(@IdRes int viewId, boolean visible) {
        return setInvisible(viewId, visible);
    }

    /**
     * true shows the view and false hides it with GONE, exactly as setVisible.
     */
    public ViewHolder setGone(@IdRes int viewId, boolean visible) {
        return setVisible(viewId, visible);
    }

    public ViewHolder setTextColor2(@IdRes int viewId, @ColorInt int color) {
        return setTextColor(viewId, color);
    }

    public ViewHolder setBackgroundResource(@IdRes int viewId, @DrawableRes int resource) {
        return setBackgroundRes(viewId, resource);
    }

    public int position() {
        // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, when the holder has no
        // current adapter position, such as after removal or before a pending layout.
        return getAdapterPosition();
    }

    public int getItemPosition() {
        return getAdapterPosition();
    }

    public int itemIndex() {
        return getAdapterPosition();
    }
}
