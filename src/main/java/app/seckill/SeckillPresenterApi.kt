/*
 * Presenter contract for the seckill screen, bound to SeckillView.
 */
package app.seckill

import app.mvp.BasePresenterContract

interface SeckillPresenterApi : BasePresenterContract<SeckillView>{}
