/*
 * Renders a consult article list with two row layouts, a normal item (type 1) and a top item (type
 * 2), both showing a title, formatted read and comment counts, and a cover image. convert stores
 * the article's t_id as a string tag on the row's clickable container. onClick reads that tag and
 * opens ConsultDetailActivity with it as "articleId", so the adapter starts the detail screen
 * itself rather than notifying a listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.image.GlideHelper;
import app.image.RequestBuilder;
import app.ui.recycler.ViewHolder;
import app.recycler.adapter.BaseMultiTypeAdapter;
import app.tools.CommentCountFormatter;
import com.hikvision.aop.R;
import com.hikvision.security.support.bean.ConsultListBean;
import com.hikvision.security.support.ui.ConsultDetailActivity;
import com.hikvision.security.support.ui.FAQActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ConsultListAdapter extends BaseMultiTypeAdapter<ConsultListBean.DataBean> implements View.OnClickListener{

    public Context context;

    public ConsultListAdapter(Context context) {
        // Layout id 0 is passed because each item type gets its layout through addItemType: 1 maps
        // to consult_item and 2 to consult_top_item, the same two values the switch in convert
        // handles.
        super(0, context);
        this.context = context;
        addItemType(1, R.layout.consult_item);
        addItemType(2, R.layout.consult_top_item);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, ConsultDetailActivity.class);
        intent.putExtra("articleId",(String)view.getTag());
        // When the stored context is a FAQActivity, a fixed "question" extra is added before
        // startActivity is called on that context.
        if (context instanceof FAQActivity){
            intent.putExtra("question","常见问题");
        }
        context.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void convert(ViewHolder holder, ConsultListBean.DataBean item) {
        // Both cases bind the same texts and differ only in the image view (iv_news or iv_avatar)
        // and the container that takes the click (rl_adapter or ll_top). The product_seat drawable
        // is shown if the image fails to load, and any other type binds nothing.
        switch (item.getItemType()) {
            case 1:
                holder.setText(R.id.tv_title, item.getWz_title());
                holder.setText(R.id.tv_read, String.format(context.getString(R.string.read_member), CommentCountFormatter.format(item.getReadCount())));
                holder.setText(R.id.tv_comment, String.format(context.getString(R.string.comment_member), CommentCountFormatter.format(item.getCommentCount())));
                ImageView imageView = (ImageView) holder.getView(R.id.iv_news);
                RequestBuilder<Drawable> requestBuilder = GlideHelper.with(context).load(item.getImg_path());
                requestBuilder.error(R.drawable.product_seat);
                requestBuilder.into(imageView);
                RelativeLayout adapterLayout = (RelativeLayout) holder.getView(R.id.rl_adapter);
                adapterLayout.setTag(String.valueOf(item.getT_id()));
                adapterLayout.setOnClickListener(this);
                break;
            case 2:
                holder.setText(R.id.tv_title, item.getWz_title());
                holder.setText(R.id.tv_read, String.format(context.getString(R.string.read_member), CommentCountFormatter.format(item.getReadCount())));
                holder.setText(R.id.tv_comment, String.format(context.getString(R.string.comment_member), CommentCountFormatter.format(item.getCommentCount())));
                ImageView imageView1 = (ImageView) holder.getView(R.id.iv_avatar);
                RequestBuilder<Drawable> requestBuilder1 = GlideHelper.with(context).load(item.getImg_path());
                requestBuilder1.error(R.drawable.product_seat);
                requestBuilder1.into(imageView1);
                LinearLayout topLayout = (LinearLayout) holder.getView(R.id.ll_top);
                topLayout.setTag(String.valueOf(item.getT_id()));
                topLayout.setOnClickListener(this);
                break;
            default:
                break;

        }
    }
}
