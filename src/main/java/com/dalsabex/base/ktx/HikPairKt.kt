@file:JvmName("HikPairKt")

package com.dalsabex.base.ktx

/**
 * 以中缀形式创建 HikPair，用法：a hikto b
 */
inline infix fun <A, B> A.hikto(that: B): HikPair<A, B> = HikPair(this, that)
