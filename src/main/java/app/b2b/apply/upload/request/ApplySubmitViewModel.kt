/*
 * Holds the apply-submit form state and runs its two network calls. uploadImage checks the file
 * size and sends the file as multipart; UploadImageCallback then hands the returned URL to the
 * caller's callback. registerMember posts the member bean, and SubmitResultCallback stores the
 * reply, whether success or failure, in response. Both observers receive the inherited disposable.
 */
package app.b2b.apply.upload.request

import app.b2b.home.EnterpriseRepository
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.dalsabex.address.bean.MemberRegisterBean
import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.RxSchedulers
import app.http.support.toRequestBody
import com.dalsabex.base.mvvm.core.MvvmViewModel
import app.ui.callbacks.toast.ToastUtils
import app.upload.UploadRequestBody
import app.file.FileUtils
import app.util.GsonUtil
import java.io.File
import java.util.UUID
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.orhanobut.logger.Logger

class ApplySubmitViewModel : MvvmViewModel() {
    /**
     * Starts at 0 through postValue, so the first observer sees 0 before any upload reports
     * progress.
     */
    val progress = MutableLiveData<Int>().apply {
        postValue(0)
    }
    val response = MutableLiveData<BaseResponse<Any>>()

    /** The certificate type picked on the form: 0 combined, 1 three certificates. */
    val certType = MutableLiveData<Int>()

    fun certTypeLiveData() = certType

    fun setProgress(percent: Int) {
        progress.postValue(percent)
    }

    fun uploadImage(filePath: String, urlCall: (String?) -> Unit) {
        val file = File(filePath)
        val sizeMb = FileUtils.getFormattedSizeMb(file)
        // Images above 5 MB are rejected before uploading
        if (sizeMb.toDouble() > 5) {
            // The callback is invoked before returning so the caller can still refresh its submit
            // state.
            urlCall(null)
            ToastUtils.showToast("上传图片大小不超过5M")
            return
        }
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val contentRequestBody = UploadRequestBody(requestBody, null)
        val part = MultipartBody.Part.createFormData(
            "file", "${UUID.randomUUID()}${file.name.substring(file.name.indexOf(".").takeIf { it >= 0 } ?: file.name.length)}",
            contentRequestBody
        )
        EnterpriseRepository.getApi().uploadLicense(part)
            .compose(RxSchedulers.ioToMain())
            .subscribe(UploadImageCallback(this, urlCall, disposable))
    }

    fun registerMember(bean: MemberRegisterBean) {
        try {
            val toJson = GsonUtil.toJson(bean)
            // The bean goes to a JSON string with Gson and is then parsed back into a Map by
            // fastjson, and that Map becomes the request body.
            val parseObject = JSON.parseObject(toJson, Map::class.java)
            EnterpriseRepository.getApi().addEnterprise(toRequestBody(parseObject))
                .compose(RxSchedulers.ioToMain())
                .subscribe(SubmitResultCallback(this, disposable))
        } catch (e: Exception) {
            // Exceptions are only logged, so response is not set and observers get nothing.
            Logger.t("ogami").d(e)
        }
    }
}
