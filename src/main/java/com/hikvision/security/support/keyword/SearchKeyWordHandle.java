/*
 * Supplies KeyWordHandle with a single keyword built from the search term, matched as literal text
 * rather than as a regular expression.
 */
package com.hikvision.security.support.keyword;

import android.content.Context;

import util.text.StringUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * span 解析处理
 * @ClassName: SearchKeyWordHandle
 */
public class SearchKeyWordHandle extends KeyWordHandle{
    private String mKeyWord;

    /**
     * @param context 
     * @param text
     * @param keyWord
     */
    public SearchKeyWordHandle(Context context,String text,String keyWord){
    	super(context,text);
    	this.mKeyWord = keyWord;
    }
    
    /**
     * When the term is empty, regx stays empty, getPattern returns null and nothing is marked.
     */
    protected ArrayList<KeyWord> getKeyWordList(){
    	//实现自己的关键字规则
    	KeyWord keyWord = new KeyWord();
    	//以搜索词作为关键字
    	keyWord.setKeyWord(mKeyWord);
    	//搜索词按字面匹配
    	if(StringUtils.isNotEmpty(mKeyWord)){
    		// setKeyWord stored the raw term as regx; quoting replaces it so that characters such
    		// as '.' match literally. For example, "a.b" matches "a.b" but not "axb".
    		keyWord.setRegx(Pattern.quote(mKeyWord));
    	}
    	//实现自己的点击跳转方式
    	keyWord.setOnClick(null);
    	ArrayList<KeyWord> keyWordList = new ArrayList<KeyWord>();
    	keyWordList.add(keyWord);
    	return keyWordList;
    }
    
    
}
