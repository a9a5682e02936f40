/*
 * A pair of values whose two fields can both be reassigned.
 */
package com.dalsabex.base.ktx

data class HikPair<A, B>(var first: A, var second: B)
