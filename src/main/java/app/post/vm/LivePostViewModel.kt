/*
 * Exposes two mutable LiveData streams, one for paged post lists and one for replay entry data
 * whose payload inside the Resource may be null. The repository is passed in through the
 * constructor.
 */
package app.post.vm

import androidx.lifecycle.MutableLiveData
import app.http.result.Resource
import com.dalsabex.base.mvvm.core.MvvmViewModel
import com.dalsabex.base.bean.PagingBaseBean
import com.hikvision.ugc.bean.PostItemBean
import com.hikvision.ugc.bean.ReplayEnterBean

class LivePostViewModel constructor(private val repository: LivePostRepository): MvvmViewModel() {

    val postsLiveData = MutableLiveData<Resource<PagingBaseBean<PostItemBean>>>()
    val replayLiveData = MutableLiveData<Resource<ReplayEnterBean?>>()
}
