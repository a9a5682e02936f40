/*
 * Wraps a list of RecommandScene on a Base reply. The list starts as null, so callers check
 * hasData before iterating.
 */
package com.hikvision.security.support.json;

import com.hikvision.json.Base;
import com.hikvision.security.support.bean.Proguard;
import com.hikvision.security.support.bean.RecommandScene;

import java.util.ArrayList;

/**
 * 场景列表结果
 * @ClassName: SceneResult 
 */
public class SceneResult extends Base implements Proguard{


	
	private ArrayList<RecommandScene> sceneList;
	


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
		this.sceneList = sceneList;
	}

	/**
	 * hasData || 是否有数据
	 * @return
	 */
	public boolean hasData(){
		// False for both a null list and an empty one, so one check covers a missing field and a
		// zero-length reply.
		return sceneList!=null&&sceneList.size()>0;
	}
}
