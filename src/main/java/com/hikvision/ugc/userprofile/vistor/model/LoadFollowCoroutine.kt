/*
 * Suspends on repository.follow with the user's id and type, then hands the result to
 * operationData.
 */
package com.hikvision.ugc.userprofile.vistor.model

import com.hikvision.ugc.bean.UgcUserBean

suspend fun VisitorManageViewModel.loadFollow(bean: UgcUserBean) {
    operationData.a(repository.follow(bean.id, bean.userType))
}
