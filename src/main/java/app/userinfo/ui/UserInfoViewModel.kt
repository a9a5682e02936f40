/*
 * Runs the profile edits. Each update method starts a coroutine on viewModelScope with the IO
 * dispatcher and asks UserInfoRepository to change one field. On success it posts true to the
 * saving flag that the result observers watch, and they return the text and close the screen. On
 * error it shows the message as a toast on the main dispatcher and leaves the flag untouched, so
 * the screen stays open. Pending requests are cancelled when the view model is cleared.
 */
package app.userinfo.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsabex.base.mvvm.core.MvvmViewModel
import app.ui.callbacks.toast.ToastUtils
import app.http.result.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserInfoViewModel(private val repository: UserInfoRepository) : MvvmViewModel() {

    /**
     * This flag is only ever set to true and never reset. A later success still notifies
     * observers, because LiveData dispatches every posted value.
     */
    private val savingFlag = MutableLiveData<Boolean>()
    val saving: LiveData<Boolean> = savingFlag

    fun updateSynopsis(userId:Int, userType: Int, userSynopsis:String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the synopsis is set, so the nickname and rank go to the request as null.
            when(val result=repository.requestUserInfo(userId = userId, userType = userType, synopsis = userSynopsis)) {
                is Resource.Success->{
                    // postValue is required here because this code runs on an IO thread, not the
                    // main thread.
                    savingFlag.postValue(true)
                }
                is Resource.Error-> {
                    // toasts must be shown on the main thread
                    launch(Dispatchers.Main) {
                        ToastUtils.show(result.message)
                    }
                }
                is Resource.Loading-> {

                }
            }
        }
    }

    fun updateNickName(userId:Int, userType: Int, nickName:String) {
        viewModelScope.launch(Dispatchers.IO) {
            when(val result=repository.requestUserInfo(
                userId = userId,
                userType = userType,
                nickName = nickName)) {
                is Resource.Success->{
                    // Same success path as updateSynopsis: observers get true and close the screen
                    // with the entered nickname.
                    savingFlag.postValue(true)
                }
                is Resource.Error-> {
                    // This child coroutine hops to the main thread for the toast, and it is
                    // cancelled along with the parent scope.
                    launch(Dispatchers.Main) {
                        ToastUtils.show(result.message)
                    }
                }
                is Resource.Loading-> {

                }
            }
        }
    }

    fun updateUserRank(userId:Int, userType: Int, userRank:String) {
        viewModelScope.launch(Dispatchers.IO) {
            when(val result=repository.requestUserInfo(
                userId = userId,
                userType = userType,
                userRank = userRank)) {
                is Resource.Success->{
                    // A successful rank change reuses the same shared flag, so one observer serves
                    // all three update methods.
                    savingFlag.postValue(true)
                }
                is Resource.Error-> {
                    launch(Dispatchers.Main) {
                        ToastUtils.show(result.message)
                    }
                }
                is Resource.Loading-> {

                }
            }
        }
    }

}
