/*
 * Holds one page of results of type T, together with the total count, the page size and the page
 * number.
 */
package com.dalsabex.base.bean;

import java.util.ArrayList;
import java.util.List;

public class RowsBean<T>  {
	
	public int totalCount;
	public int pageSize;
	public int pageNumber;
	public List<T> rows;
	
	public int getTotalCount() {
		return totalCount;
	}
	
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	
	public int getPageSize() {
		return pageSize;
	}
	
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	
	public int getPageNumber() {
		return pageNumber;
	}
	
	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}
	
	public List<T> getRows() {
		// A null rows gives a new empty list, so callers can loop without a null check. Items
		// added to that list are not stored in the bean.
		return rows == null?new ArrayList<T>():rows;
	}
	
	public void setRows(List<T> rows) {
		this.rows = rows;
	}

}
