/*
 * Groups ProgramGoodItem entries under one first-level category name.
 */
package com.hikvision.quavinix.bean

data class ProgramGood(
    val oneLevelCatagoryName: String,
    val data: List<ProgramGoodItem>
)
