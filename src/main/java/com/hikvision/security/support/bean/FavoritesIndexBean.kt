/*
 * Holds a favorite count per category; each count starts at zero, is readable outside and can be
 * set only inside the class.
 */
package com.hikvision.security.support.bean

/**
 * 我的收藏索引
 */
class FavoritesIndexBean {

    var solutionLibrary = 0
        private set
    var sceneVideo = 0
        private set
    var studyVideo = 0
        private set
    var image = 0
        private set
    var article = 0
        private set
    var topic = 0
        private set
}
