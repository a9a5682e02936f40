/*
 * Shows the points history as a sectioned list, where each section is one date key with a header,
 * that date's rows and a load-more footer. setData supplies a map from date key to rows plus the
 * ordered key list, and section i reads the rows stored under dateKeys[i]. loadState drives the
 * footer: 1 shows the spinner and asks the listener for the next page as soon as the footer is
 * bound. 2 shows a tappable retry view, and 3 shows the end view.
 */
package integral.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.integralmall.bean.IntegralNumDetailBean;

import app.ui.loadmore.adapter.OnLoadMoreListener;
import app.base.ui.common.widget.section.BaseSectionAdapter;

import java.util.List;
import java.util.Map;

/**
 * 积分获取及详情适配器
 **/

public class IntegralDetailAdapter  extends BaseSectionAdapter {


    /**
     * Rows grouped by date key; the order of sections comes from dateKeys, not from the map's
     * iteration order.
     */
    public Map<String, List<IntegralNumDetailBean.DataBean.RowsBean>> groupedRows;

    /**
     * Ordered keys into groupedRows; each key must exist in the map, or getSectionItemCount and
     * row binding get a null list.
     */
    public List<String> dateKeys;


    /**
     * Footer state: 1 loading, 2 failed, 3 no more data; any other value leaves the footer views
     * unchanged. Starting at 1 makes the first footer bind request a load.
     */
    public int loadState = 1;
    //上拉加载回调接口
    public OnLoadMoreListener loadMoreListener;



    @Override
    public int getSectionCount() {

        // Section count is the map size, so it matches dateKeys only while both hold the same
        // keys; three date groups give three sections.
        return groupedRows == null ? 0 : groupedRows.size();
    }

    @Override
    public int getSectionItemCount(int section) {
        return groupedRows == null ? 0 : groupedRows.get(dateKeys.get(section)).size();
    }

    @Override
    public boolean hasFooter(int section) {
        return true;
    }

    @Override
    public boolean isLastSection(int section) {
        // The last section is index size minus one; with three date groups only section 2 matches.
        // groupedRows must be set before this is asked.
        return groupedRows.size() - 1 == section;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    public OnLoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public LoadMoreViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quick_view_load_more, parent, false);

        return new LoadMoreViewHolder(view);
    }

    @Override
    public SectionHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_header, parent, false);

        return new SectionHeaderViewHolder(view);
    }

    @Override
    public DetailItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchange_record, parent, false);

        return new DetailItemViewHolder(view);

    }

    public void setData(Map<String, List<IntegralNumDetailBean.DataBean.RowsBean>> rowsBeanList, List<String> list) {
        this.groupedRows = rowsBeanList;
        this.dateKeys = list;

        // Refreshes through the section base class so counts and bindings are read again from the
        // new map and key list.
        notifyDataChanged();
    }


    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, int section, int position, int itemType) {

        // Finds the row by the section's date key and the position inside it, e.g. section 1,
        // position 0 is the first row under dateKeys[1].
        IntegralNumDetailBean.DataBean.RowsBean rowsBean = groupedRows.get(dateKeys.get(section)).get(position);

        DetailItemViewHolder detailItemViewHolder = (DetailItemViewHolder) holder;

        detailItemViewHolder.descView.setText(rowsBean.getDesc());

        detailItemViewHolder.timeView.setText(rowsBean.getTime());

        // Type 0 shows as a gain with a plus sign, type 1 as a spend with a minus sign; any other
        // type sets no text, so a recycled holder keeps the previous row's amount.
        if (rowsBean.getType() == 0) {

            detailItemViewHolder.numView.setText("+" + rowsBean.getNum());

            detailItemViewHolder.numView.setTextColor(Color.parseColor(""));


        } else if (rowsBean.getType() == 1) {

            detailItemViewHolder.numView.setText("-" + rowsBean.getNum());

            detailItemViewHolder.numView.setTextColor(Color.parseColor(""));


        }


    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int section, int viewType) {


        SectionHeaderViewHolder sectionHeaderViewHolder = (SectionHeaderViewHolder) holder;
        String date = dateKeys.get(section);
        sectionHeaderViewHolder.dateView.setText(date);


    }

    @Override
    public void onBindFooterViewHolder(FooterViewHolder holder, int section, int viewType) {

        LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
        // The footer binds again each time it scrolls into view, so in state 1 every bind calls
        // onLoadMore; loadMoreListener must be set before the first footer binds.
        switch (loadState) {
            case 1: //正在加载
                loadMoreViewHolder.endView.setVisibility(View.GONE);
                loadMoreViewHolder.loadingView.setVisibility(View.VISIBLE);
                loadMoreViewHolder.failView.setVisibility(View.GONE);
                loadMoreListener.onLoadMore();
                break;
            case 2://加载失败
                loadMoreViewHolder.endView.setVisibility(View.GONE);
                loadMoreViewHolder.loadingView.setVisibility(View.GONE);
                loadMoreViewHolder.failView.setVisibility(View.VISIBLE);
                // Retry goes through LoadStateRetryListener, which calls onLoadMore directly and
                // leaves loadState as it is.
                loadMoreViewHolder.failView.setOnClickListener(new LoadStateRetryListener(this));

                break;
            case 3://加载完成
                loadMoreViewHolder.endView.setVisibility(View.VISIBLE);
                loadMoreViewHolder.loadingView.setVisibility(View.GONE);
                loadMoreViewHolder.failView.setVisibility(View.GONE);

                break;
            default:
                break;

        }

    }


    //头部ViewHolder
    public class SectionHeaderViewHolder extends HeaderViewHolder {

        public TextView dateView;

        public SectionHeaderViewHolder(View view) {
            super(view);
            dateView = (TextView) view.findViewById(R.id.tv_date);
        }
    }


    //尾部加载更多ViewHolder
    public class LoadMoreViewHolder extends FooterViewHolder {

        /**
         * Only one of these three views is visible at a time, chosen by loadState in
         * onBindFooterViewHolder.
         */
        public LinearLayout loadingView;
        public FrameLayout failView;
        public LinearLayout endView;


        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            loadingView = (LinearLayout) itemView.findViewById(R.id.load_more_loading_view);
            failView = (FrameLayout) itemView.findViewById(R.id.load_more_load_fail_view);
            endView = (LinearLayout) itemView.findViewById(R.id.load_more_load_end_view);
        }
    }


    //内容ViewHolder
    public class DetailItemViewHolder extends ItemViewHolder {

        public TextView descView;
        public TextView timeView;
        public TextView numView;


        public DetailItemViewHolder(View itemView) {
            super(itemView);

            descView = (TextView) itemView.findViewById(R.id.tv_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            numView = (TextView) itemView.findViewById(R.id.tv_num);
        }
    }


}
