/*
 * Callback for a tap on an item, given its position and view.
 */
package app.listener;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(int position, View view);

}
