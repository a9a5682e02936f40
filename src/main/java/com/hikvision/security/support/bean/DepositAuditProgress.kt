package com.hikvision.security.support.bean

/**
 * Progress of a deposit refund: when it was submitted, its state, the picture state of the
 * progress bar and the steps taken so far (newest first).
 */
class DepositAuditProgress(
    var dataDate: String? = null,
    var statusStr: String? = null,
    var picStatus: Int = 0,
    var operateList: MutableList<Operate>? = null
) {

    /**
     * One audit step: its result, who acted, the remarks and when.
     */
    class Operate(
        var resultstr: String? = null,
        var roleStr: String? = null,
        var options: String? = null,
        var dataDate: String? = null
    )
}
