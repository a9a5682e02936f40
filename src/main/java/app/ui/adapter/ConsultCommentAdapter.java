/*
 * Binds comments on a consult article: avatar, nickname, text and a relative time, plus a delete
 * control that appears only on the logged-in user's own comments. formatTime reads the item's
 * creation value as seconds elapsed and turns it into "just now", minutes, hours, "1 day ago" or a
 * plain date, using isYesterday to pick the day case. Taps on the delete control carry the row
 * position to the listener set through setOnItemClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

import app.account.AccountManager;
import app.image.GlideHelper;
import app.image.RequestBuilder;
import app.ui.recycler.ViewHolder;
import app.recycler.adapter.BaseRecyclerAdapter;
import app.recycler.listener.OnItemClickListener;
import com.hikvision.aop.R;
import com.hikvision.security.support.bean.ConsultCommentsBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class ConsultCommentAdapter extends BaseRecyclerAdapter<ConsultCommentsBean.DataBean> implements View.OnClickListener {

    public OnItemClickListener listener;
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance, created lazily in
     * getDateFormat.
     */
    public static ThreadLocal<SimpleDateFormat> dateFormats = new ThreadLocal();

    public ConsultCommentAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId, context);
    }

    public static SimpleDateFormat getDateFormat() {
        SimpleDateFormat df = dateFormats.get();
        if(df == null){
            df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            dateFormats.set(df);
        }
        return dateFormats.get();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, (Integer) view.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 是否是昨天的日期
     */
    public static boolean isYesterday(String date) throws ParseException {
        // The reference day is now minus one day, and Calendar rolls over year ends, so a date of
        // Dec 31 matches when now is Jan 1 of the next year. A string not in yyyy-MM-dd form
        // throws ParseException.
        Calendar now = Calendar.getInstance();
        now.setTime(new Date(System.currentTimeMillis()));
        now.add(Calendar.DAY_OF_YEAR, -1);
        Calendar c = Calendar.getInstance();
        c.setTime(getDateFormat().parse(date));
        return c.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && c.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public void convert(ViewHolder holder, ConsultCommentsBean.DataBean item) {
        holder.setText(R.id.tv_time, formatTime(item.getCreatetime()));
        holder.setText(R.id.tv_nickName, item.getNickname());
        holder.setText(R.id.tv_comments, item.getCommentinfo());
        ImageView imageView = (ImageView) holder.getView(R.id.iv_head);
        RequestBuilder<Drawable> requestBuilder = GlideHelper.with(context).load(item.getIcon());
        requestBuilder.error(R.drawable.defaut_head);
        requestBuilder.into(imageView);
        // When logged out the delete control is hidden.
        if (AccountManager.INSTANCE.isLoggedIn()) {
            String userName = AccountManager.INSTANCE.getPhone();
            if (item.getUsername().equals(userName)) {
                LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_delete);
                linearLayout.setVisibility(View.VISIBLE);
                holder.getView(R.id.line4).setVisibility(View.VISIBLE);
                linearLayout.setTag(holder.getPosition());
                linearLayout.setOnClickListener(this);
            } else {
                ((LinearLayout) holder.getView(R.id.ll_delete)).setVisibility(View.GONE);
                holder.getView(R.id.line4).setVisibility(View.GONE);
            }
        } else {
            ((LinearLayout) holder.getView(R.id.ll_delete)).setVisibility(View.GONE);
            holder.getView(R.id.line4).setVisibility(View.GONE);
        }
    }

    public String formatTime(String time) {
        if (time == null) {
            return "";
        }
        // curTime is in seconds, and time is read as seconds elapsed since the comment was made,
        // not as a timestamp. A non-numeric string makes Long.valueOf throw NumberFormatException.
        long curTime = new Date(System.currentTimeMillis()).getTime() / 1000;
        long oldTime = Long.valueOf(time);
        if (oldTime < 0) {
            return "";
        } else if (oldTime >= 0 && oldTime <= 60) {
            return "刚刚";
        } else if (oldTime < 3600) {
            return oldTime / 60 + "分钟前";
        } else {
            GregorianCalendar gregorianCalendar = new GregorianCalendar();
            // Subtracting elapsed seconds from now gives the creation instant, which is converted
            // back to milliseconds; for example, curTime 1,000,000 with 7200 elapsed gives second
            // 992,800.
            gregorianCalendar.setTimeInMillis(1000 * (curTime - oldTime));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // The yesterday check runs before the hour check, so 7200 seconds shows "1天前" when
                // two hours ago fell on the previous calendar day and "2小时前" otherwise. From 86400
                // seconds on, a date that is not yesterday is shown as yyyy-MM-dd.
                if (isYesterday(format.format(gregorianCalendar.getTime()))) {
                    return "1天前";
                } else if (oldTime < 86400) {
                    return oldTime / 3600 + "小时前";
                } else {
                    return format.format(gregorianCalendar.getTime());
                }
            } catch (ParseException e) {
                e.printStackTrace();
                return format.format(gregorianCalendar.getTime());
            }
        }
    }
}
