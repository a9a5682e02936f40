/*
 * Sources the compare-delete request for an RxJava chain. On subscribe it calls the compare-delete
 * endpoint through ApiClient and passes a non-null response stream on with onNext. The ids string
 * given at construction is held as a public field.
 */
package app.b2b.count.ui;

import com.hikvision.security.support.b2b.activity.CompareListActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.annotations.NonNull;

public class CompareDeleteEmitter implements ObservableOnSubscribe<ResponseStream>{
    public final CompareListActivity activity;
    public final String ids;

    public CompareDeleteEmitter(CompareListActivity activity,String ids) {this.activity=activity;this.ids=ids;}

    @Override
    public void subscribe(@NonNull ObservableEmitter<ResponseStream> emitter)throws Exception{
        ResponseStream responseStream=ApiClient.requestWithParams(URLs.deleteCompare(),new String[]{},new String[]{});
        if (responseStream!=null){
            emitter.onNext(responseStream);
        }
    }
}
