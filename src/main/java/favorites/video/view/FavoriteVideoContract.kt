/*
 * Presenter contract for the favorite video screen, typed to FavoriteVideoView, with no members of
 * its own.
 */
package favorites.video.view

import app.mvp.BasePresenterContract

interface FavoriteVideoContract: BasePresenterContract<FavoriteVideoView>
