/*
 * A string list that holds only the detail's picUrl; building it throws if picUrl is null.
 */
package app.scene.detail

import com.hikvision.security.support.bean.SceneLibraryDetail

/**
 * 场景库详情图片列表
 */
class PicUrlList(
    val detail: SceneLibraryDetail,
) : ArrayList<String>() {

    init {
        add(detail.picUrl!!)
    }

}
