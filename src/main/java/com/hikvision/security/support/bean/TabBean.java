/*
 * Serializable tab holding an id, a name and an image resource int. Each constructor sets some of
 * these, and any field it skips stays 0 or null; for example, TabBean(id, resId) leaves name null.
 */
package com.hikvision.security.support.bean;

import java.io.Serializable;

public class TabBean implements Serializable {
	public int id;
	public String name;
	public int mImagRes;
	
	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public int getmImagRes() {
		return mImagRes;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setmImagRes(int mImagRes) {
		this.mImagRes = mImagRes;
	}
    
    public TabBean(){
    	
    }
    
    public TabBean(int id, int resId) {
		super();
		this.id = id;
		mImagRes = resId;
	}
    
    
    public TabBean(int id,String name,int resId) {
		super();
		this.id = id;
		mImagRes = resId;
		this.name=name;
	}
    
    public TabBean(int id,String name) {
		super();
		this.id = id;
		this.name=name;
	}


}
