package app.search

/**
 * 本类提供了获取关键词的接口
 **/

interface KeywordProvider {

    /**
     * 返回用户输入的关键词
     */
    fun getKeyword(): String?
}
