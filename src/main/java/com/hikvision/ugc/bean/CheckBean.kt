/*
 * UGCDiscussBean extended with mutable checked and checking flags for list items.
 */
package com.hikvision.ugc.bean

import com.hikvision.data.bean.ugc.UGCDiscussBean

class CheckBean : UGCDiscussBean() {
    var checked = false
    var checking: Boolean = false
}
