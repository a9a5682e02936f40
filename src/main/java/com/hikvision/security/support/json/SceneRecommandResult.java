/*
 * Holds a scene-type recommendation reply on top of the Base fields: a numeric scene type id, its
 * name and a list of RecommandScene entries. newTestResult builds a filled-in sample instance with
 * fixed values.
 */
package com.hikvision.security.support.json;

import com.hikvision.json.Base;
import com.hikvision.security.support.bean.Proguard;
import com.hikvision.security.support.bean.RecommandScene;

import java.util.ArrayList;

/**
 * 推荐SceneRecommandResult
 * @ClassName: SceneRecommandResult 
 */
public class SceneRecommandResult extends Base implements Proguard{

	/**
	 * Defaults of 0d, an empty string and an empty list keep the getters from returning null
	 * before anything is set. setSceneList can still store null.
	 */
	private double sceneTypeId=0d;
	private String sceneTypeName="";
	
	private ArrayList<RecommandScene> sceneList = new ArrayList<RecommandScene>();
	


	/**
	 * @return sceneTypeId
	 */
	public double getSceneTypeId() {
		return sceneTypeId;
	}

	/**
	 * @param sceneTypeId 要设置的 sceneTypeId
	 */
	public void setSceneTypeId(double sceneTypeId) {
		this.sceneTypeId = sceneTypeId;
	}

	/**
	 * @return sceneTypeName
	 */
	public String getSceneTypeName() {
		return sceneTypeName;
	}

	/**
	 * @param sceneTypeName 要设置的 sceneTypeName
	 */
	public void setSceneTypeName(String sceneTypeName) {
		this.sceneTypeName = sceneTypeName;
	}

	/**
	 * @return sceneList
	 */
	public ArrayList<RecommandScene> getSceneList() {
		return sceneList;
	}

	/**
	 * @param sceneList 要设置的 sceneList
	 */
	public void setSceneList(ArrayList<RecommandScene> sceneList) {
		// Stores the caller's reference as is, so later changes to that list also show up here.
		this.sceneList = sceneList;
	}

	
	/**
	 * Builds a fixed sample with code 0, type id 1, name "店铺" and nine scenes with string ids "1"
	 * to "9". It replaces the default list instead of appending to it.
	 */
	public static SceneRecommandResult newTestResult(){
		SceneRecommandResult result = new SceneRecommandResult();
		result.setCode(0);
		result.setSceneTypeId(1d);
		result.setSceneTypeName("店铺");
		
		ArrayList<RecommandScene> sceneList = new ArrayList<RecommandScene>();
		
		sceneList.add(new RecommandScene("1","服装店"));
		sceneList.add(new RecommandScene("2","足浴店"));
		sceneList.add(new RecommandScene("3","宠物店"));
		sceneList.add(new RecommandScene("4","超市"));
		sceneList.add(new RecommandScene("5","公司"));
		
		sceneList.add(new RecommandScene("6","家庭"));
		sceneList.add(new RecommandScene("7","餐馆"));
		sceneList.add(new RecommandScene("8","影院"));
		sceneList.add(new RecommandScene("9","学校"));
		
		
		result.setSceneList(sceneList);
		return result;
	}


}
