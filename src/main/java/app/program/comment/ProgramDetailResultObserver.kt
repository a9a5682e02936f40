/*
 * Dispatches each detail Resource: Success goes to a new ProgramDetailObserver, Error to a new
 * ProgramDetailErrorHandler, and Loading is ignored. Both helpers reach the activity through this
 * observer's public activity property.
 */
package app.program.comment

import androidx.lifecycle.Observer
import app.http.result.Resource
import com.hikvision.quavinix.bean.ProgramDetailBean
import com.hikvision.programlib.detail.QuaviNixDetailActivity

class ProgramDetailResultObserver(val activity: QuaviNixDetailActivity) : Observer<Resource<ProgramDetailBean>> {
    override fun onChanged(result: Resource<ProgramDetailBean>) {
        when (result) {
            is Resource.Success -> ProgramDetailObserver(this)(result.data)
            is Resource.Error -> ProgramDetailErrorHandler(this)(result.code, result.message)
            is Resource.Loading -> {
            }
        }
    }
}
