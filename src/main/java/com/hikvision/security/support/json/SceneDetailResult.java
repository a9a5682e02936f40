/*
 * Parsed scene detail response wrapping one RecommandScene, with helpers that reach its solution
 * list.
 */
package com.hikvision.security.support.json;

import com.hikvision.common.util.StringUtils;
import com.hikvision.json.Base;
import com.hikvision.security.support.bean.Proguard;
import com.hikvision.security.support.bean.RecommandScene;
import com.hikvision.security.support.bean.SceneSolution;

import java.util.ArrayList;

/**
 * 方案详情 实体类
 * @ClassName SceneDetailResult
 */
public class SceneDetailResult extends Base implements Proguard {
    private RecommandScene scene;

    public RecommandScene getScene() {
        return scene;
    }

    public void setScene(RecommandScene scene) {
        this.scene = scene;
    }

    public boolean hasSolutions() {
        // False when the scene is missing or its solution list is null or empty.
        return scene != null && StringUtils.isNotEmpty(scene.getSolutList());
    }

    public ArrayList<SceneSolution> getSolutions() {
        // Returns null when there is no scene; unlike hasSolutions, it does not check for an empty
        // list.
        return scene != null ? scene.getSolutList() : null;
    }

    // 测试用
    public static SceneDetailResult newTestResult() {
        // Test instance with code 0 whose scene has only a fixed id, name and description set.
        SceneDetailResult result = new SceneDetailResult();
        result.setCode(0);

        RecommandScene scene = new RecommandScene();
        scene.setSceneId("9");
        scene.setSceneName("服装店");
        scene.setSceneDesc("www.vendor.example");
        result.setScene(scene);

        return result;
    }
}
