/*
 * Shows up to four recommended scenes loaded from the server and opens a scene's sub-page when its
 * tile is tapped. Each resume starts a SceneTask that sends a GET in the background and parses the
 * JSON into a SceneResult. On success, initTopSceneData writes each scene name into one of four
 * text views and stores the scene object as the tag of the matching tile. The shared click
 * listener reads that tag back, so a tile that never got a tag does nothing when tapped.
 */
package com.hikvision.security.support.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.JsonUtils;
import app.ui.callbacks.toast.ToastUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.adapter.MainSceneGridAdapter;
import com.hikvision.security.support.bean.RecommandScene;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.common.Redirect;
import app.task.ParallelTask;
import com.hikvision.security.support.json.SceneResult;
import com.hikvision.security.support.widget.HeaderMenu;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

public class SceneModeActivity extends BaseActivity{
	private Logger LOGGER = Logger.getLogger(SceneModeActivity.class);
	private HeaderMenu mHeaderMenu;
	private ArrayList<RecommandScene> sceneList = new ArrayList<RecommandScene>();
	private MainSceneGridAdapter mainSceneGridAdapter;
	/**
	 * Every SceneTask is built with this tracker through its constructor.
	 */
	private ParallelTask.TaskManager mTracker = new ParallelTask.TaskManager();
	private View rlScene1;
	private View rlScene2;
	private View rlScene3;
	private View rlScene4;
	private TextView tvScene1;
	private TextView tvScene2;
	private TextView tvScene3;
	private TextView tvScene4;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scene_mode_select);
		initHeader();
		initView();
	}

	private void initHeader() {
		mHeaderMenu = new HeaderMenu(getWindow());
		mHeaderMenu.setLeftBG(R.drawable.back);
		mHeaderMenu.setLeftClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mHeaderMenu.setTitle(R.string.scene_mode);
	}

	private void initView() {
		rlScene1 = findViewById(R.id.rl_scene_1);
		rlScene2 = findViewById(R.id.rl_scene_2);
		rlScene3 = findViewById(R.id.rl_scene_3);
		rlScene4 = findViewById(R.id.rl_scene_4);
		
		tvScene1 = (TextView) findViewById(R.id.tv_scene_1);
		tvScene2 = (TextView) findViewById(R.id.tv_scene_2);
		tvScene3 = (TextView) findViewById(R.id.tv_scene_3);
		tvScene4 = (TextView) findViewById(R.id.tv_scene_4);
		
		rlScene1.setOnClickListener(sceneClickListener);
		rlScene2.setOnClickListener(sceneClickListener);
		rlScene3.setOnClickListener(sceneClickListener);
		rlScene4.setOnClickListener(sceneClickListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so coming back to the screen fetches the scenes again and relabels
		// the tiles.
		doTask();
	}

	private void doTask() {
		new SceneTask().executeParallel();
	}

	private class SceneTask extends ParallelTask<Void, Void, SceneResult> {

		public SceneTask() {
			super(mTracker);
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public SceneResult doInBackground(Void... params) {
			String url = URLs.getScene();
			HttpUtils http = new HttpUtils();
			// Stays null if the request, the read or the parse throws; onSuccess treats null the
			// same way as a result with no scenes.
			SceneResult data = null;
			try {
				LOGGER.debug("首页场景", url);
				ResponseStream res = http.sendSync(HttpRequest.HttpMethod.GET, url);
				String str = res.readString();
				data = JsonUtils.parseT(str, SceneResult.class);
				LOGGER.debug("首页场景-result", str);
			} catch (Exception e) {
				LOGGER.error("首页场景", e);
			}
			return data;
		}

		@Override
		public void onCancelled(SceneResult result) {
		}

		@Override
		public void onSuccess(SceneResult data) {
			if (data != null) {
				sceneList.clear();
				boolean hasData = data.hasData();
				if (hasData) {
					List<RecommandScene> allScene = data.getSceneList();
					int size = allScene.size();
					// Caps the tiles at four. With 6 scenes, subList(0,4) passes the first four.
					// With 3 scenes, all three are passed and the fourth tile keeps whatever text
					// and tag it already had.
					if (size >= 4) {
						 List<RecommandScene> subList = allScene.subList(0,4);
						 initTopSceneData(subList);
					}else{
						initTopSceneData(allScene);
					}
				} else {
					// A result with no scenes and a failed request, which gives null, show the
					// same toast.
					ToastUtils.showLong(getApplicationContext(), "无推荐场景");
				}
			} else {
				ToastUtils.showLong(getApplicationContext(), "无推荐场景");
			}
		}

	}
	
	private View.OnClickListener sceneClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Object tag = v.getTag();
			// Only tiles tagged with a RecommandScene react. The sub-scene URL is built from that
			// scene's id and name and opened in the Cordova webview.
			if(tag != null && tag instanceof RecommandScene){
				RecommandScene scene = (RecommandScene) tag;
				Redirect.startCordovaWebviewWithUrl(getApplicationContext(), URLs.getSubScene(scene.getSceneId(), scene.getSceneName()));
			}
		}
	};
	
	private void initTopSceneData(List<RecommandScene> subList){
		// A null list counts as empty. Indices above 3 match no branch, so at most four tiles are
		// ever updated.
		int size = subList != null?subList.size():0;
		for (int i = 0; i < size; i++) {
			RecommandScene data = subList.get(i);
			if(i == 0){
				tvScene1.setText(data.getSceneName());
				rlScene1.setTag(data);
			}else if(i == 1){
				tvScene2.setText(data.getSceneName());
				rlScene2.setTag(data);
			}else if(i == 2){
				tvScene3.setText(data.getSceneName());
				rlScene3.setTag(data);
			}else if(i == 3){
				tvScene4.setText(data.getSceneName());
				rlScene4.setTag(data);
			}
		}
		
	}
}
