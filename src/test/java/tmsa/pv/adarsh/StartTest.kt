/*
 * Drives the app's launch path through Robolectric. The splash screen is built, and the activity
 * it leads to is checked against the session flags stored in SharedPrefs. One case moves the
 * guard's home screen through pause, stop and restart, then reads the next started activity.
 * Another swaps Build.TAGS before the login screen is built. Every case relies on the AppTest base
 * for the context, signInAs and follow.
 */
package tmsa.pv.adarsh

import android.os.Build
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import tmsa.pv.adarsh.activities.auth.EnterPinActivity
import tmsa.pv.adarsh.activities.auth.LoginActivity
import tmsa.pv.adarsh.activities.auth.SplashActivity
import tmsa.pv.adarsh.activities.security.HomeSecurityActivity
import tmsa.pv.adarsh.datastore.SharedPrefs
import tmsa.pv.adarsh.stubs.AuthRoutes

/** The launcher opens Login with no session, Enter PIN with a session and a PIN; the PIN when the app comes back; root check. */
class StartTest : AppTest() {

    @Test
    fun launcherShowsLoginWithoutSession() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With nothing stored in SharedPrefs, the activity that follow returns for the splash
        // screen must be LoginActivity.
        assertEquals(LoginActivity::class.java, follow(splash).javaClass)
    }

    @Test
    fun pinIsAskedWhenTheAppComesBack() {
        signInAs(AuthRoutes.GUARD_MOBILE)
        val home = Robolectric.buildActivity(HomeSecurityActivity::class.java).setup()
        // Pausing and stopping, then restarting, plays the user leaving the app and coming back.
        home.pause().stop()
        home.restart()
        // The restart itself must start EnterPinActivity, read from the activity's queue of
        // started intents.
        assertEquals(EnterPinActivity::class.java.name, shadowOf(home.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRootedDeviceGetsOnlyTheWarning() {
        val tags = Build.TAGS
        // Build.TAGS is static and shared by the whole process, so the value saved above is put
        // back in finally, even when an assertion fails.
        ReflectionHelpers.setStaticField(Build::class.java, "TAGS", "test-keys")
        try {
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            // A null buttonLogin means the login form was never inflated, so the dialog is all the
            // screen offers.
            assertNull(login.findViewById<View>(R.id.buttonLogin))
        } finally {
            ReflectionHelpers.setStaticField(Build::class.java, "TAGS", tags)
        }
    }

    @Test
    fun launcherShowsEnterPinWithSessionAndPin() {
        val prefs = SharedPrefs(context)
        val yes = context.getString(R.string.yes_login_action)
        // Both flags hold the yes_login_action string rather than a boolean, matching what the
        // password test later reads back for loggedIn.
        prefs.setString("loggedIn", yes)
        prefs.setString("PRE_PIN_In", yes)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(EnterPinActivity::class.java, follow(splash).javaClass)
    }
}
