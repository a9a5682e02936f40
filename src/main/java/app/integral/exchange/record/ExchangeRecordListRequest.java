/*
 * RxJava source for one page of the exchange record list. When subscribed on the io thread, it
 * reads the fragment's current type and pageNumber and sends a request with a fixed page size of
 * 10. It emits the response stream, or an error when none returns.
 */
package app.integral.exchange.record;

import androidx.annotation.NonNull;

import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ExchangeRecordListRequest implements ObservableOnSubscribe<ResponseStream> {

    private final ExchangeRecordFragment fragment;

    public ExchangeRecordListRequest(ExchangeRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> emitter) throws Exception {
        final String[] names;
        final String[] values;
        // Type 0 omits the type parameter. For example, type 2 on page 3 sends type=2,
        // pageNumber=3 and pageSize=10.
        if (fragment.type == 0) {
            names = new String[] {"pageNumber", "pageSize"};
            // totalPages is computed from the server's reported pageSize, not from this 10.
            values = new String[] {String.valueOf(fragment.pageNumber), String.valueOf(10)};
        } else {
            names = new String[] {"type", "pageNumber", "pageSize"};
            values = new String[] {String.valueOf(fragment.type), String.valueOf(fragment.pageNumber), String.valueOf(10)};
        }
        final String path = URLs.getExchangeRecordList();
        // pageNumber is read at subscription time, so it holds the value the listener set just
        // before loadRecords.
        final ResponseStream stream = ApiClient.request(path, names, values);
        if (stream != null) {
            emitter.onNext(stream);
        } else {
            emitter.onError(new Exception("Exchange record list returned no response"));
        }
    }
}
