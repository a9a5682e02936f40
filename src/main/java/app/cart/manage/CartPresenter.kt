/*
 * Presenter for the cart screen. It loads cart products and recommended products page by page, and
 * sends quantity updates and deletions. Each request goes through CartApiHolder.api with a
 * callback object, which writes results back into this presenter's public state and then calls the
 * view. Both lists are created lazily by the two list factories. A page-0 load calls resetState
 * first, so a pull refresh starts from empty lists, cleared end flags and a zero validCount.
 */
package app.cart.manage

import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import com.dalsabex.base.bean.PagingBaseBean
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.mall.bean.CartProductBean
import com.hikvision.security.support.mall.bean.CartRecommendProductBean

/** [购物车列表界面][CartActivity]对应的presenter*/
class CartPresenter : BasePresenter<CartView>(), CartApiSource {

    /**购物车商品列表*/
    private val productListLazy = lazy(CartProductListFactory)

    /**推荐商品列表*/
    private val recommendListLazy = lazy(RecommendProductListFactory)


    /**购物车商品列表加载的下一页*/
    var nextPage = 0

    /**推荐商品已加载的页数*/
    var currentPage = 0

    /**有效且有价格的商品数量*/
    var validCount = 0

    /**购物车商品列表加载完成*/
    var productEnded = false

    /**推荐商品加载完成*/
    var recommendEnded = false

    /**加载下一页推荐商品*/
    override fun loadRecommendProducts() {
        // This asks for the page after the last one loaded. RecommendPageCallback advances
        // currentPage when rows arrive.
        CartApiHolder.api
                .fetchCartRecommendProductListData(pageIndex = currentPage + 1)
                .compose(RxSchedulers.applySchedulers<BaseResponse<PagingBaseBean<CartRecommendProductBean>>>())
                .subscribe(RecommendPageCallback(this, disposable))
    }

    fun resetState() {
        productList2.clear()
        recommendProductList2.clear()
        nextPage = 1
        currentPage = 0
        productEnded = false
        recommendEnded = false
        validCount = 0
    }

    override fun deleteProducts(skuIds: List<Int>) {
        // An empty id list sends no request.
        if (skuIds.isNullOrEmpty()) {
            return
        }
        CartApiHolder.api
                .deleteProduct(productIds = skuIds.joinToString(","))
                .compose(RxSchedulers.applySchedulers<BaseResponse<Int>>())
                .subscribe(DeleteProductCallback(this, skuIds, disposable))
    }

    override fun loadProductPage(page: Int) {
        var page1 = page
        // Page 0 is a refresh: state is reset and page 1 is requested, while the callback is still
        // given 0.
        if (page1 == 0) {
            // 下拉刷新重置参数
            resetState()
            page1 += 1
        }
        CartApiHolder.api
                .fetchCartListData(pageIndex = page1,
                        merchantId = if (productList2.isEmpty()) null else productList2[productList2.size - 1].id)
                .compose(RxSchedulers.applySchedulers<BaseResponse<PagingBaseBean<CartProductBean>>>())
                .subscribe(CartPageCallback(this, page, disposable))
    }

    override fun loadRecommendPage(position: Int, quantity: Int) {
        CartApiHolder.api
                .updateProductNumber(productId = position, count = quantity)
                .compose(RxSchedulers.applySchedulers<BaseResponse<Int>>())
                .subscribe(ModifyQuantityCallback(this, position, disposable))
    }

    fun addProducts(products: List<CartProductBean>) {
        productList2.addAll(products)
        products.forEach {
            if (it.isValid() && it.hasPrice()) {
                validCount += 1
            }
        }
    }


    val productList2: MutableList<CartProductBean> by productListLazy

    val recommendProductList2: MutableList<CartRecommendProductBean> by recommendListLazy

}
