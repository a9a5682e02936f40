package com.hikvision.security.support.keyword;

import util.text.StringUtils;

import java.util.regex.Pattern;

/**
 * 解析出的关键字
 * @ClassName: KeyWord 
 * 
 */
public class KeyWord {
	
	//关键字文字
	private String keyWord;  
	//对应的原生方法
	private String nativeFlag;  
	//文字对应的跳转
	private String onClick;  
	//关键字的正则表达式,为空则不匹配
	private String regx;
	
	/**
	 * @return keyWord
	 */
	public String getKeyWord() {
		return keyWord;
	}
	/**
	 * 设置关键字，同时将其作为正则表达式
	 * @param keyWord 要设置的 keyWord
	 */
	public void setKeyWord(String keyWord) {
		// Regex is set first from the raw keyword, so a caller wanting literal matching must call
		// setRegx afterwards.
		this.setRegx(keyWord);
		this.keyWord = keyWord;
	}
	/**
	 * @return onClick
	 */
	public String getOnClick() {
		return onClick;
	}
	/**
	 * @param onClick 要设置的 onClick
	 */
	public void setOnClick(String onClick) {
		this.onClick = onClick;
	}
	/**
	 * @return nativeFlag
	 */
	public String getNativeFlag() {
		return nativeFlag;
	}
	/**
	 * @param nativeFlag 要设置的 nativeFlag
	 */
	public void setNativeFlag(String nativeFlag) {
		this.nativeFlag = nativeFlag;
	}
	/**
	 * @return regx
	 */
	public String getRegx() {
		return regx;
	}
	/**
	 * @param regx 要设置的 regx
	 */
	public void setRegx(String regx) {
		this.regx = regx;
	}
	/**
	 * 获取Pattern
	 * @return
	 */
	public Pattern getPattern(){
		// Compiles on every call; an empty or null regex yields null, meaning this keyword matches
		// nothing.
		return StringUtils.isEmpty(regx)?null :Pattern.compile(regx);
	}
}
