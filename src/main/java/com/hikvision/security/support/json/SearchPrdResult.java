/*
 * Carries a product search reply and, after it is filled, highlights the search term inside each
 * product's model and name. markKeyWord runs one SearchKeyWordHandle per text field and stores the
 * resulting SpannableString back on the ProdBrief. It therefore only has an effect after prdList
 * has been set.
 */
package com.hikvision.security.support.json;

import android.content.Context;

import com.hikvision.json.Base;
import com.hikvision.security.support.bean.ProdBrief;
import com.hikvision.security.support.keyword.SearchKeyWordHandle;

import java.util.ArrayList;

/**
 * 搜索结果 SearchPrdResult
 * @ClassName: SearchPrdResult 
 * 
 */
public class SearchPrdResult extends Base{
	
	private ArrayList<ProdBrief> prdList;

	/**
	 * @return prdList
	 */
	public ArrayList<ProdBrief> getPrdList() {
		return prdList;
	}

	/**
	 * @param prdList 要设置的 prdList
	 */
	public void setPrdList(ArrayList<ProdBrief> prdList) {
		this.prdList = prdList;
	}
	
	
	/**
	 * hasData || 是否有数据
	 * @return
	 */
	public boolean hasData(){
		return prdList!=null&&prdList.size()>0;
	}

	
	/**
	 * 标记关键字  
	 * @param context
	 * @param keyword
	 */
    public void markKeyWord(Context context,String keyword){
    	// With a null or empty list nothing is marked and no handle is created.
    	if(hasData()){
        	for(ProdBrief data:prdList){
        		SearchKeyWordHandle span = new SearchKeyWordHandle(context, data.getProdMode(), keyword);
        		span.parseKeyword();
        		// getSpannable returns null when the model text is empty, so the stored spannable
        		// may be null.
        		data.setProdModeSpannable(span.getSpannable());
        		
        		// A new handle is used for the name because a handle keeps its span list across
        		// parseKeyword calls, and reusing it would mix spans from both texts.
        		span = new SearchKeyWordHandle(context, data.getProdName(), keyword);
        		span.parseKeyword();
        		data.setProdNameSpannable(span.getSpannable());
        	}
    	}
    }
}
