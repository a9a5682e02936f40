/*
 * Maps each content kind to the string value it carries in type.
 */
package com.hikvision.quavinix.bean

/**
 * 定义类型枚举值
 */
enum class ProjectConsultEnum(val type: String) {
    ARTICLE("article"),
    LEARNING_VIDEO("learningVideo"),
    SCENE_VIDEO("sceneVideo"),
    IMAGE("image"),
    SCENE_LIBRARY("sceneLibrary"),
    SOLUTION_LIBRARY("solutionLibrary"),
    PACKAGE("package")
}
