package ugc

import android.content.Intent
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.hikvision.ugc.camera.CameraActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The capture page (CameraActivity; nothing in this version opens it, the manifest declares it):
 * in video mode it asks for the camera, storage and microphone; a refusal kept in the settings
 * dialog closes the page with a notice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CameraPermissionTest {

    @After
    fun close() = UgcJobs.stop()

    @Test
    fun aRefusedCameraClosesThePage() {
        UgcJobs.start()
        val controller = Robolectric.buildActivity(CameraActivity::class.java, Intent().putExtra("capture_mode", 1)).setup()
        val camera = controller.get()
        ShadowLooper.idleMainLooper()
        val request = shadowOf(camera).lastRequestedPermission
        assertEquals(listOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"),
            request.requestedPermissions.toList())

        camera.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(3) { -1 })
        ShadowLooper.idleMainLooper()
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit // the system's permission page
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("无权限", ShadowToast.getTextOfLatestToast())
        assertTrue(camera.isFinishing)
        controller.pause().stop().destroy()
    }
}
