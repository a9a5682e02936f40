/*
 * View side of the favorites index, which receives the loaded counts.
 */
package favorites.index

import app.mvp.BaseView
import com.hikvision.security.support.bean.FavoritesIndexBean

internal interface IndexView : BaseView {

    fun showIndex(data: FavoritesIndexBean)

}
