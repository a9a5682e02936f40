package lib.module.ugc.question

import android.util.Log
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.functions.Consumer

/**
 * Logs how the deletion of a removed attachment on the server went.
 */
class UploadResultConsumer : Consumer<BaseResponse<Any>> {
    override fun accept(t: BaseResponse<Any>) {
        Log.i("base-", "deleted: ${t.code}")
    }
}
