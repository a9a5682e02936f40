/*
 * Maps a cart response stream to a BaseBean by reading the whole body as a string and parsing it
 * as JSON with JsonParser; null body text gives null.
 */
package app.b2b.count.ui;

import com.hikvision.security.support.b2b.activity.CartListActivity;
import com.hikvision.security.support.bean.BaseBean;
import com.lidroid.xutils.http.ResponseStream;

import app.common.util.json.JsonParser;

import io.reactivex.functions.Function;

import io.reactivex.annotations.NonNull;

public class CartResponseParser implements Function<ResponseStream, BaseBean>{
    public final CartListActivity activity;

    public CartResponseParser (CartListActivity activity){this.activity=activity;}
    @Override
    public BaseBean apply (@NonNull ResponseStream responseStream) throws Exception {
        // Any exception from reading or parsing leaves apply, and RxJava routes it to the chain's
        // error handler.
        String response =responseStream.readString();
        if (response != null) {
            BaseBean baseBean = JsonParser.parse(response, BaseBean.class);
            return baseBean;
        }
        return null;
    }
}
