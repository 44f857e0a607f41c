package tmsa.pv.adarsh

import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import tmsa.pv.adarsh.activities.auth.EnterPinActivity
import tmsa.pv.adarsh.activities.auth.LoginActivity
import tmsa.pv.adarsh.activities.auth.SplashActivity
import tmsa.pv.adarsh.datastore.SharedPrefs

/** A1: the launcher opens Login with no session, Enter PIN with a session and a PIN. */
class StartTest : AppTest() {

    @Test
    fun launcherShowsLoginWithoutSession() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java, follow(splash).javaClass)
    }

    @Test
    fun launcherShowsEnterPinWithSessionAndPin() {
        val prefs = SharedPrefs(context)
        val yes = context.getString(R.string.yes_login_action)
        prefs.setString("loggedIn", yes)
        prefs.setString("PRE_PIN_In", yes)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(EnterPinActivity::class.java, follow(splash).javaClass)
    }
}
