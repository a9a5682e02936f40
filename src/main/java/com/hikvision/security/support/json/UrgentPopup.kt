/*
 * Holds one popup's six fields, all required, with no defaults.
 */
package com.hikvision.security.support.json

data class UrgentPopup(val popupId: Int, val popupImage: String, val popupText: String, val popupNext: String, val popupClosable: Boolean, val popupAction: String)
