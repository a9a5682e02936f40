package app.recycler.listener;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Receives a click on a list row (or a view inside it) with the row's adapter position.
 */
public interface OnItemClickListener {
    void onItemClick(@NonNull View view, int position);
}
