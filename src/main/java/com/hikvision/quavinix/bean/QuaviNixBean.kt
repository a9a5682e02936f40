package com.hikvision.quavinix.bean

//方案库
data class QuaviNixBean(
		val id: Int,
		val title: String,
		val picUrl: String,
		val browseQuantity: Int,//浏览量
		val commentsQuantity: Int,//评论量
		val tag: Int, //方案类型
		val updateDate: Long,
		val description: String,
		val productListQuantity: Any,
		val likenumInt: Int,//点赞数
		val isThumbUp: Int,
		val isCollected: Int,
		val detailContents: String,
		val solutionFiles: List<ProjectDetailProjectFile>?,
		// 推荐好货
		val productList: Map<String, List<ProductListBean>>,
		//评论列表
		val comments: List<SceneDetailComment>?,
		val type: Int
)
