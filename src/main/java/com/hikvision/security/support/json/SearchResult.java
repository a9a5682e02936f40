/*
 * Root of a general search reply: holds a list of Search items and can highlight the search term
 * in each item's title and content. markKeyWord builds one SearchKeyWordHandle per field and
 * writes the resulting SpannableString back onto the item. It only has an effect once searchList
 * is set.
 */
package com.hikvision.security.support.json;

import android.content.Context;

import com.hikvision.json.Base;
import com.hikvision.security.support.bean.Search;
import com.hikvision.security.support.keyword.SearchKeyWordHandle;

import java.util.ArrayList;

/**
 * 搜索结果 的根节点  SearchResult
 * @ClassName: SearchResult 
 */
public class SearchResult extends Base{
	
	private ArrayList<Search> searchList;

	/**
	 * @return searchList
	 */
	public ArrayList<Search> getSearchList() {
		return searchList;
	}

	/**
	 * @param searchList 要设置的 searchList
	 */
	public void setSearchList(ArrayList<Search> searchList) {
		this.searchList = searchList;
	}
	
	
	/**
	 * hasData || 是否有数据
	 * @return
	 */
	public boolean hasData(){
		// Treats a null list and an empty list alike, so a reply without the field counts as
		// having no data.
		return searchList!=null&&searchList.size()>0;
	}

    
    /**
	 * 标记关键字  
	 * @param context
	 * @param keyword
	 */
    public void markKeyWord(Context context,String keyword){
    	if(hasData()){
        	for(Search data:searchList){
        		SearchKeyWordHandle span = new SearchKeyWordHandle(context, data.getTitle(), keyword);
        		span.parseKeyword();
        		// When the title is empty, getSpannable returns null and null is stored as the
        		// title spannable.
        		data.setTitleSpannable(span.getSpannable());
        		
        		// A fresh handle is needed for the content, since each handle accumulates spans in
        		// its own list.
        		span = new SearchKeyWordHandle(context, data.getContent(), keyword);
        		span.parseKeyword();
        		data.setContentSpannable(span.getSpannable());
        	}
    	}
    }
}
