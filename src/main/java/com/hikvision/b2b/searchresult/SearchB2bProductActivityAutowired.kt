/*
 * Copies the search activity's intent extras into its fields when ARouter injects it. keyword and
 * param become null when their extras are absent, while relationPost keeps its current value as
 * the fallback.
 */
package com.hikvision.b2b.searchresult

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchB2bProductActivity$$ARouter$$Autowired` : ISyringe {
        @JvmField
        var serializationService: SerializationService? = null
    override fun inject(target: Any) {
                    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    
                    // Any other target type makes this cast throw ClassCastException.
                    val substitute = target as SearchB2bProductActivity
                    substitute.keyword = substitute.getIntent().getStringExtra("keyword")
                    substitute.param = substitute.getIntent().getStringExtra("param")
                    substitute.relationPost = substitute.getIntent().getBooleanExtra("relationPost", substitute.relationPost)
    }

}
