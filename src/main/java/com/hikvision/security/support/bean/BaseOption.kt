package com.hikvision.security.support.bean

/**
 * An entry of a filter option list that can be selected.
 */
open class BaseOption(var selected: Boolean = false)
