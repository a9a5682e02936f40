package product.list

import app.mvp.BasePresenterContract

/*contract*/

interface ProductListPresenter : BasePresenterContract<ProductListView>
