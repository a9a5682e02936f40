/*
 * Wraps a single UnbindApply payload on a Base reply.
 */
package com.hikvision.security.support.json;

import com.hikvision.json.Base;
import com.hikvision.security.support.bean.Proguard;
import com.hikvision.security.support.bean.UnbindApply;

/**
 * 解绑申请结果
 */
public class UnbindApplyResult extends Base implements Proguard{
	
	private UnbindApply data;

	// getter method
	
	public UnbindApply getData() {
		return this.data;
	}

	// setter method
	
	public void setData(UnbindApply data) {
		this.data = data;
	}	

	/**
	 * Sample builder: code 0 with the payload from UnbindApply.newTestData.
	 */
	@Deprecated
	public static UnbindApplyResult newTestDataResult(){
		UnbindApplyResult result = new UnbindApplyResult();
		
		result.setCode(0);
		result.setData(UnbindApply.newTestData());
		
		return result;
	}

}
