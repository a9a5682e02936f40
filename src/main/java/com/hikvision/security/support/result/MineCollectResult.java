/*
 * Response type with no fields of its own; it carries only what BaseResult provides.
 */
package com.hikvision.security.support.result;

import com.dalsabex.base.bean.BaseResult;

public class MineCollectResult extends BaseResult {
}
