/*
 * Sorts items in ascending order of their PostGraphicInfoBean order; each compared item is cast to
 * that type.
 */
package ugc.post.util

import com.hikvision.ugc.bean.PostGraphicInfoBean

class PostOrderComparator<T> : Comparator<T> {


    override fun compare(o1: T, o2: T): Int = compareValues((o1 as PostGraphicInfoBean).order, (o2 as PostGraphicInfoBean).order)

}
