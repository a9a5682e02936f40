/*
 * Groups the optional text sections of an advanced post, each null by default.
 */
package com.hikvision.ugc.bean

data class PostingAdvanceContentBean(
    val projectTitle: String? = null,

    val projectContext: String? = null,

    val projectDetail: String? = null,

    val projectEffect: String? = null,

    val projectNotes: String? = null
)
