/*
 * Lists guides, each row with a title, a short content text and an icon, and opens the guide's URL
 * in a web view when the row is tapped. Unlike the other list adapters it extends BaseAdapter
 * directly and keeps its own list, inflater and context. getView reuses rows through a ViewHolder
 * kept in the tag, and bindView fills the row and attaches the click handler to the row itself.
 */
package com.hikvision.security.support.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.GuideInfo;
import com.hikvision.security.support.common.Redirect;

import java.util.List;

/**
 * guide list adapter.
 * 
 * @description guideList adapter
 */
public class GuideListAdapter extends BaseAdapter {

    /**
     * guide datas
     */
    private List<GuideInfo> mGuidesList;

    /**
     * inflater to get view
     */
    private LayoutInflater mLayoutInflater;

    /**
     * context
     */
    private Context mContext;

    /**
     * constructor
     * @param context
     * @param data guide list
     */
    public GuideListAdapter(Context context, List<GuideInfo> data) {
        // The list is kept by reference. getCount and getItem read it directly, so it must not be
        // null.
        this.mGuidesList = data;
        this.mContext = context;
        this.mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.mGuidesList.size();
    }

    @Override
    public GuideInfo getItem(int position) {
        return this.mGuidesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GuideInfo guideInfo = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.guide_list_item, null);
            // The row itself is kept in the holder so bindView can attach the click listener to
            // the whole row.
            holder.view = convertView;
            holder.titleTv = (TextView) convertView.findViewById(R.id.guide_title_textview);
            holder.contentTv = (TextView) convertView.findViewById(R.id.guide_content_textview);
            holder.guideIv = (ImageView) convertView.findViewById(R.id.guide_icon_img);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindView(holder, guideInfo);
        return convertView;
    }

    private void bindView(ViewHolder holder, final GuideInfo guideInfo) {
        holder.titleTv.setText(guideInfo.getGuideTitle());
        holder.contentTv.setText(guideInfo.getGuideContent());
        // The icon is set as the view's background from a drawable resource id, not as its image
        // source.
        holder.guideIv.setBackgroundResource(guideInfo.getGuideIconId());

        // The listener is replaced on every bind, so a recycled row opens the guide it currently
        // shows. The title is passed along with the URL.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Redirect.startCordovaWebviewWithUrl(mContext, true, guideInfo.getGuideTitle(), guideInfo.getGuideUrl());
            }
        });
    }

    class ViewHolder {
        View view;

        TextView titleTv;

        TextView contentTv;

        ImageView guideIv;
    }
}
