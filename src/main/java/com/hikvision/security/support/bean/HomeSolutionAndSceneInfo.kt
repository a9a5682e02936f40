/*
 * Pairs the solution and scene library lists; either may be null.
 */
package com.hikvision.security.support.bean

data class HomeSolutionAndSceneInfo(
        val solutionLibraries: List<SolutionInfo>? = null,
        val sceneLibraries: List<SceneInfo>? = null
)
