/*
 * Success handler for the compare list chain: it hides the loading indicator and passes the
 * received CompareBean to the activity's handleData.
 */
package app.b2b.count.ui;

import com.hikvision.security.support.b2b.activity.CompareListActivity;
import com.hikvision.security.support.b2b.bean.CompareBean;

import io.reactivex.functions.Consumer;

import io.reactivex.annotations.NonNull;

public class CompareResultConsumer implements Consumer<CompareBean>{
    public final CompareListActivity activity;

    public CompareResultConsumer(CompareListActivity activity) {this.activity=activity;}
    @Override
    public void accept(@NonNull CompareBean customerListBean){
        activity.hideLoading();
        CompareListActivity.handleData(activity,customerListBean);
    }
}
