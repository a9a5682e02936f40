package com.hikvision.security.support.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the @Autowired intent extras into [SearchNewsActivity]. */
class `SearchNewsActivity$$ARouter$$Autowired` : ISyringe {
  @JvmField
  var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SearchNewsActivity
    // An absent keyword extra leaves the field null.
    substitute.keyword = substitute.intent.getStringExtra("keyword")
  }
}
