/*
 * Opens the solution, scene and package screens by building an Intent for the target Activity and
 * starting it from a caller-supplied Activity. The topActivity default is evaluated on each call,
 * so leaving it out means whatever ActivityStack reports as top at that moment. Comment lists for
 * solutions, scenes and packages all go to CommentListActivity with the same id key, told apart
 * only by the type extra from ProjectConsultEnum. The three detail openers return early when
 * FastClickChecker reports a fast click, and the QuaviNix detail goes through a route path instead
 * of an Intent.
 */
package velvavo.nav

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import app.activity.ActivityStack
import app.router.navigateWithJob
import app.event.FastClickChecker
import com.hikvision.quavinix.bean.ProjectConsultEnum
import com.hikvision.security.support.velvavo.commentlist.CommentListActivity
import com.hikvision.security.support.velvavo.packagedetail.PackageDetailActivity
import com.hikvision.security.support.velvavo.scenedetail.SceneDetailActivity
import com.hikvision.security.support.velvavo.searchindex.VelvaVoSearchIndexActivity
import com.hikvision.security.support.velvavo.searchinput.VelvaVoSearchActivity
import com.hikvision.security.support.velvavo.selectionpackage.SelectionPackageActivity
import kotlin.jvm.JvmStatic

object VelvaVoNavigator {

    /**
     * 打开搜索页面
     * @param topActivity Activity
     * @param keyword String?
     * @param onlySearch Boolean
     * @param searchHistorySpTag String
     * @param articlePosition Int
     */
    fun openSceneSearch(topActivity: Activity = ActivityStack.getInstance().getTopActivity(), keyword: String? = null,
                        onlySearch: Boolean = false, searchHistorySpTag: String = "SHARE_PRE_PROJECT_LIBRARY_HISTORY",
                        articlePosition: Int = 0) {
        val intent = Intent()
        intent.setClass(topActivity, VelvaVoSearchActivity::class.java)
        // The keyword extra is added only when it is non-null, so the search screen sees no extra
        // at all rather than a null value.
        keyword?.run { intent.putExtra("keyword", this) }
        // TextUtils.isEmpty treats null and "" alike, so passing an empty tag leaves sp_search out
        // entirely, while the default tag is always sent.
        if (!TextUtils.isEmpty(searchHistorySpTag)) {
            intent.putExtra("sp_search", searchHistorySpTag)
        }
        intent.putExtra("article_position", articlePosition)
        topActivity.startActivity(intent)
        // Called after startActivity so it applies to this transition; (0, 0) means no enter or
        // exit animation, and the search page appears in place.
        if (onlySearch) topActivity.overridePendingTransition(0, 0)
    }

    /**
     * 打开搜索首页
     * @param topActivity Activity
     * @param keyword String?
     * @param isCloseAlpha Boolean  
     * @param initPageIndex Int
     */
    @JvmStatic
    fun openSceneSearchIndex(topActivity: Activity = ActivityStack.getInstance().getTopActivity(), keyword: String? = null,
                             isCloseAlpha: Boolean = false, initPageIndex: Int = 0) {
        val intent = Intent()
        intent.setClass(topActivity, VelvaVoSearchIndexActivity::class.java)
        keyword?.run { intent.putExtra("keyword", this) }
        // current_index is always sent, and it is 0 when the caller omits initPageIndex.
        intent.putExtra("current_index", initPageIndex)
        topActivity.startActivity(intent)

        // Same no-animation switch as in openSceneSearch, controlled here by isCloseAlpha.
        if (isCloseAlpha) topActivity.overridePendingTransition(0, 0)
    }

    /**
     * 跳转到解决方案评论
     * @param topActivity Activity
     * @param projectId Int
     */
    fun openSolutionComments(topActivity: Activity = ActivityStack.getInstance().getTopActivity(), projectId: Int) {
        val intent = Intent(topActivity, CommentListActivity::class.java)
        intent.putExtra("id", projectId)
        // The type value tells CommentListActivity which kind of content the id belongs to;
        // openSceneComments and openPackageComments reuse the id key with their own types.
        intent.putExtra("type", ProjectConsultEnum.SOLUTION_LIBRARY.type)
        topActivity.startActivity(intent)
    }

    /**
     * 跳转到方案详情
     * @param topActivity Activity
     * @param projectId Int
     */
    fun openQuaviNixDetail(topActivity: Activity = ActivityStack.getInstance().getTopActivity(), projectId: Int) {
        // Returns without navigating whenever FastClickChecker.isFastClick reports true.
        if (FastClickChecker.isFastClick()) return
        // Navigates by route path through navigateWithJob instead of an explicit Intent, passing
        // projectId as the contentId int.
        navigateWithJob("/quaviNix/QuaviNixDetailActivity") {
            withInt("contentId", projectId)
        }
    }

    /**
     * 跳转到案例评论
     * @param topActivity Activity
     * @param sceneId Int
     */
    fun openSceneComments(topActivity: Activity = ActivityStack.getInstance().getTopActivity(), sceneId: Int) {
        val intent = Intent(topActivity, CommentListActivity::class.java)
        intent.putExtra("id", sceneId)
        intent.putExtra("type", ProjectConsultEnum.SCENE_LIBRARY.type)
        topActivity.startActivity(intent)
    }

    /**
     * 跳转到套餐详情
     * @param topActivity Activity
     * @param packageId Int
     */
    fun openPackageDetail(topActivity: Activity = ActivityStack.getInstance().getTopActivity(), packageId: Int) {
        // Uses the same fast-click guard as openQuaviNixDetail, checked before any Intent is
        // built.
        if (FastClickChecker.isFastClick()) return

        val intent = Intent(topActivity, PackageDetailActivity::class.java)
        intent.putExtra("id", packageId)
        topActivity.startActivity(intent)
    }

    /**
     * 跳转到案例库详情
     * @param topActivity Activity
     * @param sceneId Int
     */
    fun openSceneDetail(topActivity: Activity = ActivityStack.getInstance().getTopActivity(), sceneId: Int) {
        if (FastClickChecker.isFastClick()) return

        val intent = Intent(topActivity, SceneDetailActivity::class.java)
        intent.putExtra("id", sceneId)
        topActivity.startActivity(intent)
    }

    /**
     * 跳转到套餐评论
     * @param topActivity Activity
     * @param packageId Int
     */
    fun openPackageComments(topActivity: Activity = ActivityStack.getInstance().getTopActivity(), packageId: Int) {
        val intent = Intent(topActivity, CommentListActivity::class.java)
        intent.putExtra("id", packageId)
        intent.putExtra("type", ProjectConsultEnum.PACKAGE.type)
        topActivity.startActivity(intent)
    }

    @JvmStatic
    fun openSelectionPackage(topActivity: Activity = ActivityStack.getInstance().getTopActivity()) {
        val intent = Intent(topActivity, SelectionPackageActivity::class.java)
        topActivity.startActivity(intent)
    }
}
