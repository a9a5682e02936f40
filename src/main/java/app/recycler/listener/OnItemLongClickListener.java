package app.recycler.listener;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Receives a long press on a list row with the row's adapter position; true consumes it.
 */
public interface OnItemLongClickListener {
    boolean onItemLongClick(@NonNull View view, int position);
}
