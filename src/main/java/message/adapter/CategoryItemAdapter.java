package message.adapter;

import android.content.Context;
import android.view.View;

import com.dalsabex.push.R;
import com.dalsabex.push.bean.CategoryItemBean;

import app.message.MessageRouter;
import app.recycler.adapter.BaseRecyclerAdapter;
import app.ui.recycler.ViewHolder;

/**
 * Rows of one tab of the message centre: a category with its latest date and unread count; a tap
 * opens the category's message records.
 */
public class CategoryItemAdapter extends BaseRecyclerAdapter<CategoryItemBean> {

    public final int index;

    public CategoryItemAdapter(Context context, int index, int layoutResId) {
        super(layoutResId, context);
        this.index = index;
    }

    @Override
    public void onBindItem(ViewHolder holder, CategoryItemBean item) {
        holder.setText(R.id.tv_date, item.getDate());
        holder.setText(R.id.tv_unread, String.valueOf(item.getUnReadNumber()));
        holder.setVisible(R.id.tv_unread, item.getUnReadNumber() > 0);
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        CategoryItemBean item = (CategoryItemBean) v.getTag();
        // The record list shows one subscribe type; opened from here it is a list, so back returns.
        MessageRouter.navigateToMessageRecord(item.getCategory(), true);
    }
}
