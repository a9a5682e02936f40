/*
 * Opens the answer screen for one feedback row: on click it reads that row's answer from the
 * adapter and starts FeedbackAnswerActivity with it under the "answer" extra.
 */
package app.feedback.adapter;

import android.content.Intent;
import android.view.View;

import com.hikvision.security.support.mvvm.bean.FeedbackRecord;
import com.hikvision.security.support.ui.FeedbackAnswerActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AnswerClickListener implements View.OnClickListener {

    public final FeedbackAdapter adapter;
    /**
     * Captured when the row is bound; the adapter rebinds a new listener each time, so it stays
     * tied to the current item.
     */
    public final int position;

    public AnswerClickListener(FeedbackAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        Intent intent = new Intent();  //Itent就是我们要发送的内容
        // adapter.context must already be set through setContext, or this throws.
        intent.setClass(adapter.context, FeedbackAnswerActivity.class);   //设置跳转源和目标
        // The item is looked up at click time, so it reflects the adapter's list as it is then.
        intent.putExtra("answer", ((FeedbackRecord.DataBean.ItemsBean) adapter.items.get(position)).getAnswer());
        adapter.context.startActivity(intent);
        // Analytics tracking runs after the navigation has been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
