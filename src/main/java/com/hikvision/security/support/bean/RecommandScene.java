/*
 * Holds one recommended scene: ids, name, description, share text, an image URL, a collected flag,
 * a cart id, a user id and a list of SceneSolution entries, with plain accessors. It is a
 * Parcelable. writeToParcel packs six fields into one Bundle, and the Parcel constructor reads
 * back the same keys. As a result, cartId, htmlUrl, userId and solutList come back null after a
 * round trip through a Parcel.
 */
package com.hikvision.security.support.bean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.storage.FileNames;
import app.util.storage.FileStorage;
import util.text.StringUtils;

import java.util.ArrayList;

public class RecommandScene implements Parcelable, Bean{
	public String cartId;
	public String 	htmlUrl;
	public String 	sceneId;
	public String 	sceneName;
	public String 	sceneDesc;
	public String 	imgUrl;
	public boolean 	isCollected;
	public String 	shareDesc;
	public ArrayList<SceneSolution> solutList;
	public String userId;

	public String getCartId() {
		return cartId;
	}


	public String getHtmlUrl() {
		return htmlUrl;
	}

	/**
	 * Builds a path under the image directory from the file name that FileNames derives from
	 * imgUrl. Returns an empty string when imgUrl is empty or no file name can be derived.
	 */
	public String getImageFile() {
		if (StringUtils.isNotEmpty(imgUrl)) {
			String fileName = FileNames.fromUrl(imgUrl);
			if (StringUtils.isNotEmpty(fileName)) {
				return FileStorage.combine(FileStorage.getImageDir(), fileName);
			}
		}
		return "";
	}

	/**
	 * Always returns a one-element list, even when imgUrl is null or empty, so callers get that
	 * entry rather than an empty list.
	 */
	public ArrayList<String> getImageUrls() {
		ArrayList<String> urls = new ArrayList<>(1);
		urls.add(imgUrl);
		return urls;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getSceneDesc() {
		return sceneDesc;
	}

	public String getSceneId() {
		return sceneId;
	}

	public String getSceneName() {
		return sceneName;
	}

	public String getShareDesc() {
		return shareDesc;
	}

	public ArrayList<SceneSolution> getSolutList() {
		return solutList;
	}

	public String getUserId() {
		return userId;
	}

	public boolean isCollected() {
		return isCollected;
	}

	public void setCartId(String cartId) {
		this.cartId = cartId;
	}


	public void setCollected(boolean isCollected) {
		this.isCollected = isCollected;
	}

	public void setHtmlUrl(String htmlUrl) {
		this.htmlUrl = htmlUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setSceneDesc(String sceneDesc) {
		this.sceneDesc = sceneDesc;
	}

	public void setSceneId(String sceneId) {
		this.sceneId = sceneId;
	}

	public void setSceneName(String sceneName) {
		this.sceneName = sceneName;
	}

	public void setShareDesc(String shareDesc) {
		this.shareDesc = shareDesc;
	}

	public void setSolutList(ArrayList<SceneSolution> solutList) {
		this.solutList = solutList;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Android calls this creator to rebuild instances from a Parcel; each instance is built by the
	 * Parcel constructor below.
	 */
	public static final Parcelable.Creator<RecommandScene> CREATOR = new Parcelable.Creator<RecommandScene>() {
		public RecommandScene createFromParcel(Parcel source) {
			return new RecommandScene(source);
		}

		public RecommandScene[] newArray(int size) {
			return new RecommandScene[size];
		}
	};

	public RecommandScene() {
	}
	
	public RecommandScene(String sceneId, String sceneName) {
		super();
		this.sceneId = sceneId;
		this.sceneName = sceneName;
	}

	/**
	 * Reads the single Bundle written by writeToParcel, so its keys must match the ones put there.
	 * A null source returns early and leaves every field at its default.
	 */
	public RecommandScene(Parcel source) {
		if (source == null) {
			return;
		}
		Bundle bundle = source.readBundle();
		sceneId = bundle.getString("sceneId");
		sceneName = bundle.getString("sceneName");
		sceneDesc = bundle.getString("sceneDesc");
		imgUrl = bundle.getString("imgUrl");
		isCollected = bundle.getBoolean("isCollected");
		shareDesc = bundle.getString("shareDesc");
	}

	@Override
	public int describeContents() {
		// Nothing written holds a file descriptor, so no content flags are set.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		Bundle bundle = new Bundle();
		bundle.putString("sceneId", sceneId);
		bundle.putString("sceneName", sceneName);
		bundle.putString("sceneDesc", sceneDesc);
		bundle.putString("imgUrl", imgUrl);
		bundle.putBoolean("isCollected", isCollected);
		bundle.putString("shareDesc", shareDesc);
		dest.writeBundle(bundle);
	}

}
