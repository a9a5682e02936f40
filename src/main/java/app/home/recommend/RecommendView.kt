/*
 * Marker view interface for the recommend screen, adding nothing to BaseView.
 */
package app.home.recommend

import app.mvp.BaseView

interface RecommendView : BaseView
