package spin.tmsa.cvbu

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.TextView
import com.Global.Variable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import tmsa.pv.adarsh.AppTest
import tmsa.pv.adarsh.stubs.LegacyRoutes

/** The older Java screens, from their first screen (MainActivity), against the stand-in gateway. */
class LegacyScreensTest : AppTest() {

    @Before
    fun signedOut() {
        Variable.auth = ""
        Variable.USERNAME = null
    }

    private fun login(user: String = LegacyRoutes.USER, password: String = LegacyRoutes.PASSWORD): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.type(R.id.username_input, user)
        main.type(R.id.password_input, password)
        main.click(R.id.login_button)
        return main
    }

    private fun Activity.type(id: Int, value: String) { findViewById<TextView>(id)!!.text = value }
    private fun Activity.click(id: Int) { findViewById<android.view.View>(id)!!.performClick() }

    private fun next(from: Activity): Activity {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return follow(from)
    }

    private fun dialog(): AlertDialog {
        waitFor { ShadowAlertDialog.getLatestDialog().let { it is AlertDialog && it !is android.app.ProgressDialog && it.isShowing } }
        return ShadowAlertDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun firstLoginOpensSettingsAndOfflineModeOpensTheList() {
        assertTrue(next(login()) is Setting)
        assertTrue(Variable.auth.isNotEmpty())

        val server = System.getProperty("server.url")
        System.setProperty("server.url", "http://127.0.0.1:1")
        try {
            val main = login()
            val offline = dialog()
            assertTrue(shadowOf(offline).message.contains("offline mode"))
            offline.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(next(main) is SrList)
        } finally {
            System.setProperty("server.url", server)
        }
    }

    @Test
    fun wrongPasswordAndOldVersionAreRefused() {
        val main = login(password = "wrong")
        assertEquals("Invalid username or password", shadowOf(dialog()).title)
        assertNull(shadowOf(main).peekNextStartedActivity())

        server.legacy.appVersion = "9.9"
        val old = login()
        assertEquals("Install New Version", shadowOf(dialog()).message)
        assertNull(shadowOf(old).peekNextStartedActivity())
    }
}
