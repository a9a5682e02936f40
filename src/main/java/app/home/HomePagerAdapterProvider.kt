/*
 * Builds a new HomePagerAdapter on each call, passing itself as host along with the activity's
 * support fragment manager.
 */
package app.home

import com.hikvision.hikhome.main.HomeActivity

class HomePagerAdapterProvider(val activity: HomeActivity) : Function0<HomePagerAdapter> {
    override fun invoke(): HomePagerAdapter {
        return HomePagerAdapter(this, activity.supportFragmentManager)
    }
}
