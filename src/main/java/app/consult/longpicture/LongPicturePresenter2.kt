package app.consult.longpicture

import app.mvp.BasePresenterContract

/**
 * 咨询长图接口
 */

interface LongPicturePresenter2: BasePresenterContract<LongPictureView>
