package app.packagedetail

import com.hikvision.quavinix.bean.ProjectConsultEnum
import com.hikvision.security.support.velvavo.packagedetail.PackageDetailActivity
import quavinix.detail.adapter.CommentAdapter

    /**
     * Consult item action listener
     */
    class ConsultItemListener(private val activity: PackageDetailActivity) : CommentAdapter.CommentActionListener {
        /**
         * A like on a comment is sent as a comment like for that id under the package type; if the
         * activity has no presenter, nothing happens.
         */
        override fun onLike(position: Int) {
            activity.presenter?.loadPackagesByType(
                    position, ProjectConsultEnum.PACKAGE.type)
        }

        /**
         * Unlike has no effect here.
         */
        override fun onUnlike(position: Int) {}
    }
