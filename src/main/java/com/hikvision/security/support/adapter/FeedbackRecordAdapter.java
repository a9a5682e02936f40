/*
 * Lists feedback records, each with its text and timestamp, and shows a button to open the answer
 * when the record has one. getView reuses rows through a ViewHolder kept in the tag. bindView
 * fills the texts and decides whether the answer button is shown and what it opens.
 */
package com.hikvision.security.support.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.hikvision.common.util.StringUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.FeedbackRecord;
import com.hikvision.security.support.common.Redirect;

import java.util.ArrayList;

/**
 * Feedback record adapter
 * 
 * @description Feedback record adapter
 */
public class FeedbackRecordAdapter extends Adapter<FeedbackRecord> {

    /**
     * create a new instance of {@link FeedbackRecordAdapter}
     * @param context
     * @param feedbackRecordList
     */
    public FeedbackRecordAdapter(Context context, ArrayList<FeedbackRecord> feedbackRecordList) {
        // Layout id 0 is passed because getView inflates feedback_record_item directly.
        super(context, 0, feedbackRecordList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final FeedbackRecord feedbackRecord = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.feedback_record_item, null);
            holder.tvFeedback = (TextView) convertView.findViewById(R.id.tv_feedback_content);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_feedback_time);
            holder.btnCheckAnswer = (Button) convertView.findViewById(R.id.btn_check_answer);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindView(holder, feedbackRecord);
        return convertView;
    }

    private void bindView(ViewHolder holder, final FeedbackRecord feedbackRecord) {
        holder.tvFeedback.setText(feedbackRecord.getFeedback());

        holder.tvTime.setText(feedbackRecord.getTimestamp());

        // The button is shown only for a non-empty answer. A new listener is attached on every
        // bind, capturing this row's record, so a recycled button opens the answer for the item
        // now shown rather than the one it was first bound to.
        if (StringUtils.isNotEmpty(feedbackRecord.getAnswer())) {
            holder.btnCheckAnswer.setVisibility(View.VISIBLE);
            holder.btnCheckAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Redirect.startFeedbackAnswer(mContext, feedbackRecord);
                }
            });
        } else {
            // A hidden button keeps whatever listener it had, but a GONE view cannot be tapped.
            holder.btnCheckAnswer.setVisibility(View.GONE);
        }
    }

    static class ViewHolder {
        TextView tvFeedback;
        TextView tvTime;
        Button btnCheckAnswer;
    }
}
