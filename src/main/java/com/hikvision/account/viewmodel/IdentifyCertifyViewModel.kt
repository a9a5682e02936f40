package com.hikvision.account.viewmodel

import com.dalsabex.base.mvvm.core.MvvmViewModel

/**
 * View model of the identity certification page; the page makes no requests of its own.
 */
class IdentifyCertifyViewModel : MvvmViewModel()
