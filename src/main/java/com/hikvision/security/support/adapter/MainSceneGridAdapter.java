/*
 * Binds a grid of recommended scenes, and each cell shows only the scene name. The TextView is
 * cached in a ViewHolder tag, so recycled cells reuse it instead of calling findViewById again.
 */
package com.hikvision.security.support.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.RecommandScene;

import java.util.ArrayList;

public class MainSceneGridAdapter extends Adapter<RecommandScene> {

    public MainSceneGridAdapter(Context mContext, ArrayList<RecommandScene> mDatas) {
        super(mContext, R.layout.main_recommend_scene_item, mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutResId, null);
            holder = new ViewHolder();
            holder.tvScene = (TextView) convertView.findViewById(R.id.tv_scene_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RecommandScene s = getItem(position);
        // Set on every bind because a recycled cell still holds the name of whatever scene it
        // showed before.
        holder.tvScene.setText(s.getSceneName());
        return convertView;
    }

    class ViewHolder {
        TextView tvScene;
    }

}
