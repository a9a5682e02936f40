/*
 * Single entry point that asks for fine and coarse location together as one combined request. The
 * caller's listener is wrapped in LocationCheckCallback, so it learns both whether permission was
 * granted and whether location is switched on.
 */
package app.permission

import android.Manifest
import androidx.fragment.app.FragmentActivity

class PermissionRequester private constructor(){

    private object SingletonHolder{
        val requester: PermissionRequester = PermissionRequester()
    }

    companion object{
        fun getInstance(): PermissionRequester{
            return SingletonHolder.requester
        }
    }

    fun requestPermissions(activity: FragmentActivity,
                           listener: (granted: Boolean, checkLocationIsOpen: Boolean) -> Unit){
        PermissionMessages.getInstance().requestPermissions(activity,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            btnCallback = LocationCheckCallback(activity, listener)
        )
    }
}
