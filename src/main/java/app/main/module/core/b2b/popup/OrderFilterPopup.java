/*
 * A full-width popup whose content is a white RecyclerView bound to a single-tick adapter.
 * setItems and setOnItemClickListener pass straight to that adapter, so the caller owns the item
 * list and its selected flags.
 */
package app.main.module.core.b2b.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.BaseSingleBean;

import java.util.List;

import app.apply.image.SingleItemAdapter;
import app.recycler.listener.OnItemClickListener;

/**
 * Drop-down list of the order categories under the order list's title; the picked one is ticked.
 */
public class OrderFilterPopup extends PopupWindow {

    public final SingleItemAdapter adapter = new SingleItemAdapter(R.layout.item_single_tick);

    public OrderFilterPopup(Context context) {
        super(context);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with focusable and outside-touchable lets a tap outside
        // the popup or the back key dismiss it; the transparent drawable adds no visible frame.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setItems(List<BaseSingleBean> items) {
        adapter.setItems(items);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        adapter.setItemClickListener(listener);
    }
}
