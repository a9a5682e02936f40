/*
 * Maps the raw response of the cancel request to a BaseBean by reading the body as a string and
 * parsing it as JSON; it runs on the IO thread inside cancelOrder's stream.
 */
package app.order.list;

import com.hikvision.security.support.bean.BaseBean;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;

import io.reactivex.functions.Function;

import io.reactivex.annotations.NonNull;

/**
 * 订单取消的响应结构体转换
 */
public class CancelOrderParser implements Function<ResponseStream, BaseBean> {

    public final OrderListFragment fragment;

    public CancelOrderParser(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public BaseBean apply(@NonNull ResponseStream responseStream) throws Exception {
        BaseBean baseBean = null;
        String temp = responseStream.readString();
        if (temp != null) {
            //上层会捕获异常的
            baseBean = JsonParser.fromJson(temp, BaseBean.class);
        }
        // Returning null here makes RxJava signal a NullPointerException, so a null body ends in
        // the error callback, and a parse exception goes there too.
        return baseBean;
    }
}
