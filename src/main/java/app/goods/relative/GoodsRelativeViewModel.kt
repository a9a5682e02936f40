/*
 * Exposes one mutable LiveData of Resource results with a payload of any type; the repository is
 * passed in through the constructor.
 */
package app.goods.relative

import androidx.lifecycle.MutableLiveData
import app.http.result.Resource
import com.dalsabex.base.mvvm.core.MvvmViewModel

class GoodsRelativeViewModel constructor(private val repository: GoodsRelativeRepository): MvvmViewModel() {

    val resultLiveData = MutableLiveData<Resource<Any>>()
}
