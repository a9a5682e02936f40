/*
 * Holds the project home page data: carousel slides plus solution and scene libraries, both built
 * from the same SolutionLibrary type. Each nullable list or string getter returns an empty value
 * in place of null, so readers never see null.
 */
package com.hikvision.security.support.bean

//项目主页
class ProjectHomePage {
    //    - 轮播图(slideShows)
//    - 综合解决方案库 (solutionLibraries)
//    - 场景库 (sceneLibraries)
    var sceneLibraries: List<SolutionLibrary>? = null
        get() {
            // A new empty ArrayList is made on each read while the field is null.
            return field ?: ArrayList()
        }
    var slideShows: List<Slide>? = null
        get() {
            return field ?: ArrayList()
        }
    var solutionLibraries: List<SolutionLibrary>? = null
        get() {
            return field ?: ArrayList()
        }

    class Slide(var id: Int) {
        var detailId: Int = 0
        var picUrl: String? = null
            get() {
                return field ?: ""
            }
        var title: String? = null
            get() {
                return field ?: ""
            }
        var type: Int = 0
        var url: String? = null
            get() {
                return field ?: ""
            }
    }

    /**
     * Shared by both library lists; the counters come from the constructor, and, unlike the
     * recommend item, the title is not trimmed.
     */
    class SolutionLibrary(val id: Int, val commentsQuantity: Int, val browseQuantity: Int, val tag: Int) {
        var description: String? = null
            get() {
                return field ?: ""
            }
        var picUrl: String? = null
            get() {
                return field ?: ""
            }
        var title: String? = null
            get() {
                return field ?: ""
            }
    }
}
