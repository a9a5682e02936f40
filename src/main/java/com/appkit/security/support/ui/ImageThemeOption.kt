package com.appkit.security.support.ui

import com.hikvision.security.support.R

/** The picker's theme. */
@JvmField
val ImageThemeOption = R.style.AppTheme
