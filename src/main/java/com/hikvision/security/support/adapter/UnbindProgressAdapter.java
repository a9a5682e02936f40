/*
 * List adapter for unbind requests that adds one extra row after the data. Each request row shows
 * a serial number, status, apply and handle times, staff number and an optional remark. The
 * trailing row hides those views and shows a fixed text that explains each status. getCount
 * reports size plus one, getView fetches an item only for real positions, and bindView switches
 * view visibility by position. An empty list shows no rows at all, not even the explanation row.
 */
package com.hikvision.security.support.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hikvision.common.util.StringUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.UnbindProgress;

import java.util.ArrayList;

/**
 * <p>
 * 文件描述：解绑流程适配器<br>
 */
public class UnbindProgressAdapter extends Adapter<UnbindProgress> {

    /**
     * Kept as its own reference so getCount, getView and bindView can compare positions with its
     * size.
     */
    private ArrayList<UnbindProgress> list;

    public UnbindProgressAdapter(Context context, ArrayList<UnbindProgress> list) {
        super(context, 0, list);
        this.list = list;
    }

    @Override
    public int getCount() {
        // Three requests give four rows: positions 0 to 2 are requests and position 3 is the
        // explanation. Zero requests give zero rows.
        return list.size() == 0 ? 0 : list.size() + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        UnbindProgress unbindProgress = null;
        // At the last position getItem is skipped, so it is never asked for an index past the
        // list. unbindProgress stays null there, and bindView does not read it in that case.
        if (position <= list.size() - 1){
            unbindProgress = getItem(position);
        }
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.unbind_progress_item, null);
            holder.tvSerialNo = (TextView) convertView.findViewById(R.id.tv_serial_no);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_curr_status);
            holder.tvApplyTime = (TextView) convertView.findViewById(R.id.tv_apply_time);
            holder.tvHandleTime = (TextView) convertView.findViewById(R.id.tv_handle_time);
            holder.tvStaffNo = (TextView) convertView.findViewById(R.id.tv_handle_staff);
            holder.tvExplain = (TextView) convertView.findViewById(R.id.tv_handle_explain);
            holder.tvIntroduce = (TextView) convertView.findViewById(R.id.introduce);
            holder.llStatusContainer = (LinearLayout) convertView.findViewById(R.id.ll_status_container);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindView(holder, unbindProgress, position);

        return convertView;
    }

    /**
     * 填充item布局
     */
    private void bindView(ViewHolder holder, UnbindProgress unbindProgress, int position){
        // This is the same test as in getView, so unbindProgress is non-null in this branch.
        // Visibility is set in both branches because a recycled view may come from the other kind
        // of row.
        if (position <= list.size() - 1){
            holder.tvIntroduce.setVisibility(View.GONE);
            holder.tvExplain.setVisibility(View.VISIBLE);
            holder.llStatusContainer.setVisibility(View.VISIBLE);
            holder.tvSerialNo.setText(unbindProgress.getSerialNumber());
            holder.tvStatus.setText(unbindProgress.getStatusStr());
            holder.tvApplyTime.setText(unbindProgress.getApplyTime());
            holder.tvHandleTime.setText(unbindProgress.getHandleTime());
            holder.tvStaffNo.setText(unbindProgress.getStaffNumber());
            String handleExplain = unbindProgress.getHandleExplain();
            // When there is no remark the text is cleared rather than left alone, since a recycled
            // row may still hold an earlier remark.
            if (StringUtils.isNotEmpty(handleExplain)) {
                holder.tvExplain.setText(String.format("备注：%s", handleExplain));
            } else {
                holder.tvExplain.setText("");
            }
        }else {
            holder.tvIntroduce.setVisibility(View.VISIBLE);
            holder.tvExplain.setVisibility(View.GONE);
            holder.llStatusContainer.setVisibility(View.GONE);
            // Lists each status name with its meaning, one per line.
            holder.tvIntroduce.setText("待审核：您的解绑申请处于等待处理状态中\n" +
                    "审核中：您的解绑资料审核已通过，正在处理解绑过程中\n" +
                    "审核资料未通过：您提交的解绑申请资料不符合要求，请在说明中查看具体信息，补充完善后请重新提交解绑申请\n" +
                    "已解绑：您的设备已解除绑定，请及时添加至当前使用的账号中\n" +
                    "设备未绑定：您申请解绑的设备序列号没有被绑定，自行添加设备即可\n" +
                    "其他：请在说明中查看具体信息");
        }
    }

    static class ViewHolder {
        TextView tvSerialNo;
        TextView tvStatus;
        TextView tvApplyTime;
        TextView tvHandleTime;
        TextView tvStaffNo;
        TextView tvExplain;
        TextView tvIntroduce;
        LinearLayout llStatusContainer;
    }


}
