/*
 * Fills the SecKill detail screen from a parsed SecKillDescBean, using static accessors on
 * SecKillDetailActivity for its binding, adapters and stored values. After closing the loading
 * indicator, it either shows a message or, when the code check passes, binds the bean and then
 * sets up the countdown, follow count, picture pager, package and attention lists, and
 * purchase-limit text. The picture count it stores is what SecKillPageListener reads to build the
 * page indicator.
 */
package app.b2b.count.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.activity.SecKillDetailActivity;
import com.hikvision.security.support.b2b.bean.CountdownBean;
import com.hikvision.security.support.b2b.bean.SecKillDescBean;
import com.hikvision.security.support.bean.URLs;

import app.richtext.SpanBuilder;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SecKillDetailConsumer implements Consumer<SecKillDescBean> {

    public final SecKillDetailActivity activity;

    public SecKillDetailConsumer(SecKillDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(@NonNull SecKillDescBean bean) {
        // Loading is dismissed first so it closes on every outcome, including a null bean.
        activity.dismissLoading();
        if (bean != null) {
            if (bean.getCode().equals("")) {

                SecKillDetailActivity.getBinding(activity).errorLayout.setVisibility(View.GONE);
                SecKillDetailActivity.getBinding(activity).setData(bean);

                //活动简介
                SecKillDetailActivity.setActivityDesc(activity, bean);

                //倒计时
                if (bean.getData().getActivityInfo().getRestSeconds() == 0) {
                    // When restSeconds is 0, the countdown runs from restSecondsEnd instead, so 0
                    // and 7200 give a countdown of 7200. Any nonzero restSeconds is used as it is.
                    SecKillDetailActivity.setCountdown(activity, new CountdownBean(bean.getData().getActivityInfo().getRestSecondsEnd(), activity, 0, true));
                } else
                    SecKillDetailActivity.setCountdown(activity, new CountdownBean(bean.getData().getActivityInfo().getRestSeconds(), activity, 0, true));
                bean.getData().getActivityInfo().getNumRest();
                // The countdown must already be stored on the activity, since this line reads it
                // back to hand to the binding.
                SecKillDetailActivity.getBinding(activity).setCountdown(SecKillDetailActivity.getCountdown(activity));

                //关注数
                SecKillDetailActivity.setClickCount(activity, bean.getData().getActivityInfo().getFollowNum());
                // The count is stored on the activity and then read back for display, so the text
                // matches the stored value.
                SecKillDetailActivity.getBinding(activity).attentionCount.setText(String.valueOf(SecKillDetailActivity.getClickCount(activity)));

                //开售提醒
                if (bean.getData().getActivityInfo().isRemindStatus()) {
                    SecKillDetailActivity.getBinding(activity).remindText.setText("");
                }

                //主图更新
                if (bean.getData() != null) {

                    //设置主图数据源
                    List<String> dataSource = new ArrayList<>();
                    List<String> pics = bean.getData().getActivityInfo().getPicUrls();

                    //创建数据集合
                    for (int i = 0; i < pics.size(); i++) {
                        // Each picture path gets the image base URL in front of it; two paths give
                        // two full URLs and a stored picture count of 2.
                        dataSource.add(URLs.getImgUrl() + pics.get(i));
                    }

                    //更新viewPager
                    SecKillDetailActivity.setPictureCount(activity, dataSource.size());
                    SecKillDetailActivity.getPictureAdapter(activity).setItems(dataSource, true);
                    SecKillDetailActivity.getBinding(activity).pageIndicator.setText("" + dataSource.size());

                    //活动包
                    SecKillDetailActivity.getPackageAdapter(activity).setItems(bean.getData().getProducts());

                    SecKillDetailActivity.getAttentionAdapter(activity).setItems(bean.getData().getActivityInfo().getAttention());
                }

                //是否显示限购数量
                try {
                    // A positive remaining count shows the limit text with a colour span starting
                    // at offset 4 and covering as many characters as the limit has, so a limit of
                    // 12 gives offsets 4 to 6. Otherwise the view goes INVISIBLE and keeps its
                    // space.
                    if (bean.getData().getActivityInfo().getNumRest() > 0) {
                        SecKillDetailActivity.getBinding(activity).limitText.setVisibility(View.VISIBLE);
                        int limit = bean.getData().getActivityInfo().getNumLimit();
                        SpanBuilder spanBuilder = SpanBuilder.create();
                        spanBuilder.append((CharSequence) ("" + limit + ""));
                        spanBuilder.setColor(ContextCompat.getColor(activity, R.color.red_f02c38), 4, 4 + String.valueOf(limit).length());
                        spanBuilder.applyTo(SecKillDetailActivity.getBinding(activity).limitText);
                    } else
                        SecKillDetailActivity.getBinding(activity).limitText.setVisibility(View.INVISIBLE);

                } catch (Exception e) {
                    // An exception in the limit block is only printed, and everything set earlier
                    // on the screen stays.
                    e.printStackTrace();
                }
            } else {
                // When the code check fails, the server message goes to the message text and the
                // rest of the screen is not updated.
                SecKillDetailActivity.getBinding(activity).messageText.setText(bean.getMessage());
            }
        } else {
            SecKillDetailActivity.getBinding(activity).messageText.setText("");
        }
    }
}
