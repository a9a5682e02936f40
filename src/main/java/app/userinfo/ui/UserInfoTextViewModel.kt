/*
 * Holds four separate string LiveData holders, for nickname, synopsis, user rank and company name,
 * and contains no logic.
 */
package app.userinfo.ui

import androidx.lifecycle.MutableLiveData
import com.dalsabex.base.mvvm.core.MvvmViewModel

class UserInfoTextViewModel: MvvmViewModel() {
    val nickNameData= MutableLiveData<String>()

    var synopsisData= MutableLiveData<String>()

    val userRankData= MutableLiveData<String>()

    val companyNameData= MutableLiveData<String>()
}
