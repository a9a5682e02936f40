/*
 * Carries a scene detail page: counters, text, comments, configuration rows, effect media and
 * linked products. List getters turn null into a new empty list, so views can iterate without
 * checks; EffectShow groups EffectShowItem entries under a key.
 */
package com.hikvision.security.support.bean

import com.hikvision.quavinix.bean.SceneDetailComment

import app.recycler.adapter.BaseRecyclerAdapter

class SceneLibraryDetail(
    val id: Int,
    val browseQuantity: Int,
    val commentsQuantity: Int,
    val tag: Int,
    val updateDate: Long,
    val productListQuantity: Int,
    val likenumInt: Int,
    val isThumbUp: Int,
    val isCollected: Int
) {
    /**
     * Each read of an unset list returns a new ArrayList, so items added to it are lost.
     */
    var comments: List<SceneDetailComment>? = null
        get() = field ?: ArrayList()

    /**
     * Unlike title, description and picUrl have no fallback getter, so readers may get null.
     */
    var description: String? = null
        private set

    var detailContents: List<DetailContent>? = null
        get() = field ?: ArrayList()

    var effectShows: List<EffectShow>? = null
        get() = field ?: ArrayList()

    var picUrl: String? = null
        private set

    var productList: List<SceneDetailProduct>? = null
        get() = field ?: ArrayList()

    var title: String? = null
        get() = field ?: ""
        private set

    //场景详情程序配置页面内容
    class DetailContent(
        val type: Int,
        val quantity: Int
    ) : BaseRecyclerAdapter.Item {
        /**
         * The adapter view type follows the type passed in; for example, type 2 selects view type
         * 2.
         */
        override fun getItemType(): Int =
            type

        var name: String? = null
            get() = field ?: ""
            private set

        var desc: String? = null
            get() = field ?: ""
            private set

        var model: String? = null
            get() = field ?: ""
            private set
    }

    //场景详情效果图
    class EffectShow {
        var key: String? = null
            get() = field ?: ""
            private set

        var value: List<EffectShowItem>? = null
            get() = field ?: ArrayList()
            private set
    }

    class EffectShowItem(val type: Int) {
        var imageUrl: String? = null
            get() = field ?: ""
            private set

        var videoUrl: String? = null
            get() = field ?: ""
            private set

        var title: String? = null
            get() = field ?: ""
            private set
    }

}
