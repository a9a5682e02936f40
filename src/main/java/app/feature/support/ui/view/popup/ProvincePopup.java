package app.feature.support.ui.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drop-down list of provinces; the caller sets the adapter on its list.
 */
public class ProvincePopup extends PopupWindow {

    public RecyclerView recyclerView;

    public ProvincePopup(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setBackgroundColor(Color.WHITE);
        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching outside closes the list, which runs the caller's dismiss listener.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
