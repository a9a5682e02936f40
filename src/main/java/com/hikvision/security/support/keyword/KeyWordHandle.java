/*
 * Finds keyword matches in a text and turns them into a SpannableString of clickable spans.
 * Subclasses supply the keywords through getKeyWordList. parseKeyword runs each keyword's Pattern
 * over mText and records one Span per match in mSpanList. getSpannable then applies every recorded
 * span to a new SpannableString, so parseKeyword must run first or the result carries no spans.
 */
package com.hikvision.security.support.keyword;

import android.content.Context;
import android.text.SpannableString;

import util.text.StringUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * span 解析处理
 * @ClassName: KeyWordHandle
 */
public abstract class KeyWordHandle {
	
    protected Context mContext;
    protected String mText;
    /**
     * Starts empty rather than null. getSpannable therefore returns a spannable without spans when
     * nothing matched, and a second parseKeyword call appends the same matches again.
     */
    protected ArrayList<Span> mSpanList = new ArrayList<Span>();
    //最终要显示的Sapnnable
    protected SpannableString mSpannableString;

    /**
     * @param context 
     * @param text
     */
    public KeyWordHandle(Context context,String text){
    	this.mContext = context;
    	this.mText = text;
    }

    abstract protected ArrayList<KeyWord> getKeyWordList();
    
    /**
     * 用正则表达式区匹配需要的关键字
     */
   public void parseKeyword(){
        // Null or empty text records no spans, and getSpannable then returns null.
        if(StringUtils.isEmpty(mText))
            return;	
        
        //实现自己的关键字规则
    	ArrayList<KeyWord> keyWordList = getKeyWordList();
    	int size = keyWordList!=null?keyWordList.size():0;
    	if(size>0){
    		for(KeyWord keyWord:keyWordList){
        		// getPattern gives null for an empty regex, so such keywords are skipped.
        		Pattern p = keyWord.getPattern();
        		if(p!=null){
                    Matcher m = p.matcher(mText);
                    // find resumes after each match, so matches never overlap. For example, the
                    // literal "aa" in "aaa" yields one span, 0 to 2.
                    while (m.find()){
                    	Span span = new Span();
                    	//设置关键字四至
                    	span.setStart(m.start());
                    	span.setEnd(m.end());
                    	//关键字匹配规则处理
                    	String matchKey = keyWord.getKeyWord();
                    	// setKeyWord also overwrites regx with the matched text. The running
                    	// matcher is unaffected because its Pattern was already compiled.
                    	if(StringUtils.isEmpty(matchKey)){
                    		//如果key不存在,关键字为正则表达式匹配到的本身
                    		keyWord.setKeyWord(m.group());
                    	}
                    	// All spans from one KeyWord share that object, so the keyword text set
                    	// above is seen by each of them.
                    	span.setClickableSpan(new KeyWordClickableSpan(mContext, keyWord));
                    	if(mSpanList==null){
                    		//创建新的link 数组
                    		mSpanList = new ArrayList<Span>();
                    	}
                    	mSpanList.add(span);
                    }
        		}
        	}
    	}
    }
   
   /**
     * 获取SpanList
     * @return
     */
    public  ArrayList<Span> getSpanList(){
    	return mSpanList;
    }

    /**
     * 获取Spannable
     * @return
     */
    public SpannableString getSpannable(){
 		// A non-null result requires non-empty text. Start and end come from the matcher, so they
 		// lie within mText.
 		if(!StringUtils.isEmpty(mText)&&mSpanList!=null){
 			//有关键字，setSpan
 			mSpannableString = new SpannableString(mText);
 			for(Span span:mSpanList){
 	 			mSpannableString.setSpan(span.getClickableSpan(), span.getStart(), span.getEnd(), span.getFlags());
 			}
 			return mSpannableString;
 		}
 		return null;
 	} 
}
