/*
 * Holds the shop home screen's observable state and starts the network requests that fill it. Each
 * load method subscribes a callback that writes its result into these holders, and each
 * subscription is added to the base class's mDisposable. The four loads do not depend on each
 * other and may finish in any order.
 */
package shop.product.viewmodel

import com.dalsabex.base.mvvm.core.MvvmViewModel
import io.reactivex.schedulers.Schedulers as RxSchedulers
import app.shop.api.MallApi
import com.hikvision.b2b.bean.HikProductBean
import com.hikvision.b2b.bean.OtherProductBean
import com.hikvision.b2b.bean.ShopInfoBean
import support.lifecycle.LiveValue

class ShopViewModel : MvvmViewModel() {
    val pictureUrls = LiveValue<List<String>>()
    val title = LiveValue<String>()
    val shopInfo = LiveValue<ShopInfoBean>()
    /**
     * Filled by ActiveTitlesCallback and set to null when that request fails.
     */
    val activeTitles = LiveValue<ArrayList<String>>()

    //商店首页商品列表
    val hikProducts = LiveValue<List<HikProductBean>>()

    //商店首页其他商品列表
    val otherProducts = LiveValue<List<OtherProductBean>>()

    fun loadShopInfo() {

        MallApi.getService().getHomeMallInfo()
            .subscribeOn(RxSchedulers.io())
            .subscribe(ShopTitleCallback(this, mDisposable))

    }

    /**
     * A failure here goes to errorLiveData rather than clearing pictureUrls.
     */
    fun loadPictures() {
        MallApi.getService().getHomeMallPPt().subscribeOn(RxSchedulers.io())
            .subscribe(PptUrlsCallback(this, mDisposable))
    }

    fun loadActiveTitles() {
        MallApi.getService().getShopList().subscribeOn(RxSchedulers.io())
            .subscribe(ActiveTitlesCallback(this, mDisposable))
    }

    /**
     * This single request fills both hikProducts and otherProducts.
     */
    fun loadHikProducts() {
        MallApi.getService().getHomeMallProducts().subscribeOn(RxSchedulers.io())
            .subscribe(FirstShopCallback(this, mDisposable))
    }
}
