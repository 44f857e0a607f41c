package tmsa.pv.adarsh.utils

import android.content.Context
import android.os.Build
import java.io.File

/**
 * Root check as done on Android: a build signed with test keys, or an su binary in one of
 * Android's system paths.
 */
object RootUtil {

    private val suPaths = arrayOf(
        "/system/app/Superuser.apk", "/system/bin/su", "/system/xbin/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
        "/su/bin/su"
    )

    fun isDeviceRooted(context: Context): Boolean {
        return Build.TAGS?.contains("test-keys") == true || suPaths.any { File(it).exists() }
    }
}
