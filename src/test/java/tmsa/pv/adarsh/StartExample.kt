package tmsa.pv.adarsh

import android.content.Intent
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The README's start command: starts the stand-in server, points the app at it, launches the
 * manifest's launcher activity and prints what the screen shows. Not part of the test run.
 */
class StartExample : AppTest() {

    @Test
    fun start() {
        println("Stand-in server: " + server.url())
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val launcher = context.packageManager.resolveActivity(launch, 0)!!.activityInfo.name
        println("Launcher: $launcher")
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher) as Class<android.app.Activity>).setup().get()
        val screen = follow(splash)
        idle()
        println("Screen: " + screen.javaClass.simpleName)
        texts(screen).forEach { println("  | $it") }
    }
}
