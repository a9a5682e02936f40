/*
 * Copies the keyword, childPosition and immediately intent extras into a SearchInputActivity when
 * ARouter injects it. The two Int fields keep their current values if their extra is missing,
 * while keyword becomes null.
 */
package com.hikvision.security.support.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the @Autowired intent extras into [SearchInputActivity]. */
class `SearchInputActivity$$ARouter$$Autowired` : ISyringe {
  @JvmField
  var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if any other target is passed.
    val substitute = target as SearchInputActivity
    substitute.keyword = substitute.intent.getStringExtra("keyword")
    substitute.childPosition = substitute.intent.getIntExtra("childPosition", substitute.childPosition)
    substitute.immediately = substitute.intent.getIntExtra("immediately", substitute.immediately)
  }
}
