/*
 * Shows search hot words, each as a button labelled with the word's search key. getView inflates
 * hot_word_item through mLayoutResId only when no row can be recycled, and caches the button in a
 * ViewHolder kept in the tag.
 */
package com.hikvision.security.support.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.HotWord;

import java.util.ArrayList;

/**
 * hot word adapter
 * 
 * @description hot word adapter
 */
public class HotWordAdapter extends Adapter<HotWord> {

    /**
     * constructor
     * 
     * @param context
     * @param hotWords
     */
    public HotWordAdapter(Context context, ArrayList<HotWord> hotWords) {
        // hot_word_item goes through the base class and is read back as mLayoutResId in getView.
        super(context, R.layout.hot_word_item, hotWords);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(this.mContext).inflate(
                    this.mLayoutResId, null);
            holder = new ViewHolder();

            holder.btnHotword = (Button) convertView
                    .findViewById(R.id.btn_hot_word);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        HotWord hotWord = getItem(position);
        // The label is set on every call, so a recycled button always shows the current item's
        // key.
        holder.btnHotword.setText(hotWord.getSearchKey());

        return convertView;
    }

    class ViewHolder {
        Button btnHotword;
    }
}
