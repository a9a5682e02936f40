/*
 * Turns a seckill detail reload response into a BaseBean: the body is read whole as text and
 * parsed as JSON, and null text gives null. The steps are the same as in SecKillDetailParser.
 */
package app.b2b.count.ui;

import com.hikvision.security.support.b2b.activity.SecKillDetailActivity;
import com.hikvision.security.support.bean.BaseBean;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;

import io.reactivex.functions.Function;

import io.reactivex.annotations.NonNull;

public class SecKillDetailReloadParser implements Function<ResponseStream, BaseBean> {
    public final SecKillDetailActivity activity;

    public SecKillDetailReloadParser(SecKillDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public BaseBean apply (@NonNull ResponseStream customerListResponseStream) throws Exception {
        // Read and parse failures propagate out of apply to the chain's error handler.
        String response=customerListResponseStream.readString();
        if (response!=null){
            BaseBean baseBean= JsonParser.parse(response,BaseBean.class);
            return baseBean;
        }
        return null;
    }
}
