package favorites.video.view

import app.common.core.mvp.BasePresenterContract

/**
 * No members are added; it only ties the base contract to FavoriteVideoView.
 */
interface FavoriteVideoContract: BasePresenterContract<FavoriteVideoView>
