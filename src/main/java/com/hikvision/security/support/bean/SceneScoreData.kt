/*
 * Scene with its score; title comes back trimmed, e.g. " Hall " reads "Hall".
 */
package com.hikvision.security.support.bean

class SceneScoreData(
    val id: Int,
    val score: Int
) {
    var title: String? = null
        get() = field?.trim() ?: ""
        private set

    var picUrl: String? = null
        get() = field ?: ""
        private set
}
