/*
 * Supplies the enterprise type already chosen, read from the "choosed_type" extra of the
 * activity's launch Intent.
 */
package app.b2b.customersort

import com.hikvision.security.support.b2b.register.customersort.CustomerSortActivity

/**
 * Provider：获取已选择的企业类型
 */
class ChoosedTypeProvider(private val activity: CustomerSortActivity) : () -> Int? {
    override fun invoke(): Int? {
        // 从 Intent 获取已选择的企业类型
        return activity.intent?.getIntExtra("choosed_type", -1)
    }
}
