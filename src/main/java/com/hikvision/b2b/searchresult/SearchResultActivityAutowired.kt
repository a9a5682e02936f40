/*
 * Fills SearchResultActivity's fields from its intent extras during ARouter injection. The two
 * string extras replace their fields and become null when absent. The two positions and
 * relationPost fall back to their current values, so they stay 0, 0 and false when their extras
 * are missing.
 */
package com.hikvision.b2b.searchresult

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchResultActivity$$ARouter$$Autowired` : ISyringe {
        @JvmField
        var serializationService: SerializationService? = null
    override fun inject(target: Any) {
                    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    
                    // Any target other than SearchResultActivity makes this cast throw.
                    val substitute = target as SearchResultActivity
                    substitute.keyword = substitute.getIntent().getStringExtra("keyword")
                    substitute.childPosition = substitute.getIntent().getIntExtra("childPosition", substitute.childPosition)
                    substitute.grandsonPosition = substitute.getIntent().getIntExtra("grandsonPosition", substitute.grandsonPosition)
                    substitute.param = substitute.getIntent().getStringExtra("param")
                    substitute.relationPost = substitute.getIntent().getBooleanExtra("relationPost", substitute.relationPost)
    }

}
