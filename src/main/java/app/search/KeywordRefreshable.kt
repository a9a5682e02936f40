package app.search

/**
 * 本类提供了刷新关键词的接口
 **/

interface KeywordRefreshable {

    /**
     * 接收用户输入的关键词
     */
    fun refreshKeyword(keyword: String?)
}
