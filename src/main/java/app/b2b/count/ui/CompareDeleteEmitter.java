package app.b2b.count.ui;

import com.hikvision.security.support.b2b.activity.CompareListActivity;
import com.hikvision.security.support.bean.URLs;
import com.lidroid.xutils.http.ResponseStream;

import app.b2b.count.net.ApiClient;

import h.b.m_2;
import h.b.n_2;

import io.reactivex.annotations.NonNull;

public class CompareDeleteEmitter implements n_2<ResponseStream>{
    public final CompareListActivity activity;
    public final String ids;

    public CompareDeleteEmitter(CompareListActivity activity,String ids) {this.activity=activity;this.ids=ids;}

    @Override
    public void a(@NonNull m_2<ResponseStream> emitter)throws Exception{
        ResponseStream responseStream=ApiClient.requestWithParams(URLs.deleteCompare(),new String[]{},new String[]{});
        if (responseStream!=null){
            emitter.onNext(responseStream);
        }
    }
}
