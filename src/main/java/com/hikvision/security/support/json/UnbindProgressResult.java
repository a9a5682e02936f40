/*
 * Holds a paged unbind-progress reply: the outer result carries the Base fields and a
 * PageUnbindProgress with the item list and a total count. hasList, getList and getTotal forward
 * to the page and fall back to false, null and 0 when no page is set. Callers therefore need no
 * null check on data.
 */
package com.hikvision.security.support.json;

import com.hikvision.json.Base;
import com.hikvision.security.support.bean.Proguard;
import com.hikvision.security.support.bean.UnbindProgress;

import java.util.ArrayList;

/**
 * 解绑进度查询结果
 */
public class UnbindProgressResult extends Base implements Proguard{
	
	private PageUnbindProgress data;

	// getter method
	
	public PageUnbindProgress getData() {
		return this.data;
	}

	// setter method
	
	public void setData(PageUnbindProgress data) {
		this.data = data;
	}
	

	// Other method
	
	public boolean hasList(){
		return this.data != null ? data.hasList() : false;
	}
	
	/**
	 * Returns the page's own list reference, or null without a page. An empty page returns its
	 * empty list, which hasList reports as false.
	 */
	public ArrayList<UnbindProgress> getList(){
		return this.data != null ? data.getItems() : null;
	}
	
	public int getTotal(){
		return this.data != null ? data.getTotal() : 0;
	}

	@Deprecated
	public static UnbindProgressResult newTestDataResult(){
		UnbindProgressResult result = new UnbindProgressResult();
		
		result.setCode(0);
		result.setData(PageUnbindProgress.newTestData());
		
		return result;
	}
	
	
	/**
	 * Nested page type. total is a separate field and is not derived from items, except in
	 * newTestData.
	 */
	public static class PageUnbindProgress{
		
		private ArrayList<UnbindProgress> items;
		private int total;

		// getter method
		
		public ArrayList<UnbindProgress> getItems() {
			return this.items;
		}

		public int getTotal() {
			return this.total;
		}

		// setter method
		
		public void setItems(ArrayList<UnbindProgress> items) {
			this.items = items;
		}

		public void setTotal(int total) {
			this.total = total;
		}

		// other method
		
		public boolean hasList(){
			// False for a null or empty item list.
			return this.items!=null && this.items.size() >0;
		}
		
		public static PageUnbindProgress newTestData() {
			PageUnbindProgress pageUnbindProgress = new PageUnbindProgress();
			
			ArrayList<UnbindProgress> list = UnbindProgress.newTestDataList();
			
			pageUnbindProgress.setItems(list);
			// In the sample, total equals the list size.
			pageUnbindProgress.setTotal(list.size());
			
			return pageUnbindProgress;
		}
	}
	
}
