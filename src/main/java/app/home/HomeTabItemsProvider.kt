/*
 * Returns whatever createTabInfoList on the held HomeActivity yields, a list of string and int
 * pairs.
 */
package app.home

import com.hikvision.hikhome.main.HomeActivity

class HomeTabItemsProvider(val activity: HomeActivity) : Function0<ArrayList<Pair<String ,Int>>>{
    override fun invoke(): ArrayList<Pair<String,Int>> {
        return activity.createTabInfoList()
    }
}
