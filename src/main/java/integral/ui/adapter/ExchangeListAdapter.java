/*
 * ListView adapter for invalid exchange items. setItems swaps in the list and refreshes the view.
 * getView inflates a new row or reuses a recycled one, then fills the name, the points text and an
 * image, with a placeholder when loading fails.
 */
package integral.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.integralmall.bean.ExchangeListBean;

import app.image.GlideHelper;
import app.image.RequestBuilder;

import java.util.List;

/**
 * 积分兑换无效item适配器
 **/

public class ExchangeListAdapter extends BaseAdapter {


    public Context context;

    /**
     * Null until setItems runs; getCount treats null as zero rows, so getView and getItem are not
     * reached before then.
     */
    public List<ExchangeListBean.DataBean.InvalidBean> invalidBeans;

    public ExchangeListAdapter(Context context) {
        this.context = context;


    }

    public void setItems(List<ExchangeListBean.DataBean.InvalidBean> invalidBeans) {
        this.invalidBeans = invalidBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return invalidBeans == null ? 0 : invalidBeans.size();
    }

    @Override
    public Object getItem(int i) {

        // Expects i below getCount, which is the only range the ListView asks for.
        return invalidBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell items apart; BaseAdapter keeps hasStableIds
        // false, so the list does not rely on them.
        return 0;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {

        ExchangeViewHolder holder = null;
        // First use of this row: inflate with attachToRoot false so the ListView attaches it, look
        // up the child views once and keep them in the tag.
        if (convertView == null) {
            holder = new ExchangeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_exchange_invalid, viewGroup, false);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageview);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.integralView = (TextView) convertView.findViewById(R.id.tv_pay_price);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so findViewById is not repeated on every
            // scroll.
            holder = (ExchangeViewHolder) convertView.getTag();
        }

        //赋值
        holder.nameView.setText(invalidBeans.get(i).getName());
        //积分数
        holder.integralView.setText(String.format("",
                invalidBeans.get(i).getIntegralNum()));

        //加载图片
        RequestBuilder<Drawable> requestBuilder = GlideHelper.with(context).load(invalidBeans.get(i).getPicUrl());
        //使用 error 写法
        requestBuilder.error(R.drawable.product_seat);
        // error(...) above sets the drawable shown in place of the picture when its URL fails to
        // load.
        requestBuilder.into(holder.imageView);

        return convertView;
    }

    /**
     * Caches one row's three child views so a reused row needs no lookups.
     */
    private static class ExchangeViewHolder {
        public ImageView imageView;
        public TextView nameView;
        public TextView integralView;
    }


}
