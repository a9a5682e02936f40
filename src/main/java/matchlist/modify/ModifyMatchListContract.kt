/*
 * Binds the modify-match presenter contract to ModifyMatchListView, adding no members.
 */
package matchlist.modify

import app.mvp.BasePresenterContract

interface ModifyMatchListContract : BasePresenterContract<ModifyMatchListView>
