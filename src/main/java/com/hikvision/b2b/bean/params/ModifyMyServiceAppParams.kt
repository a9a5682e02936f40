/*
 * Carries an app id, defaulting to 6, and a string of its selected sub-item ids.
 */
package com.hikvision.b2b.bean.params

class ModifyMyServiceAppParams(
  /* 应用id */
  val appId: Int = 6,
  /* 应用所选的子项id */
  val applicationIds: String
)
