/*
 * Value holder for a tab, identified only by its name.
 */
package com.hikvision.b2b.bean

data class HomeTab(val name: String)
