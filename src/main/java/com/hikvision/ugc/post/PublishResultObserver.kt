package com.hikvision.ugc.post

import android.content.Intent
import androidx.lifecycle.Observer
import app.http.result.Resource
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.ugc.bean.PostResultBean

/**
 * The post was sent: success opens the success page (with the new post's id when the server
 * gives one) (its return, request 7, ends the editor);
 * an error is shown.
 */
class PublishResultObserver(private val activity: PostActivity) : Observer<Resource<Any>> {
    override fun onChanged(value: Resource<Any>) {
        activity.dismissLoading()
        when (value) {
            is Resource.Success -> {
                val success = Intent(activity, PostSuccessActivity::class.java)
                ((value.data as? PostResultBean)?.id ?: value.data as? Number)?.let { success.putExtra("id", it.toInt()) }
                activity.startActivityForResult(success, 7)
            }
            is Resource.Error -> ToastUtils.show(value.message)
            else -> {}
        }
    }
}
