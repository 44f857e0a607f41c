/*
 * Robolectric tests that drive the feedback and service-history screens against the stub server
 * that AppTest provides. The first test reaches the feedback screen through the advisor home's
 * drawer, picks an option from the AllOptionDialog sheet, sends a remark, and then finds that
 * entry on the history tab. The other two start ServiceHistoryActivity directly with registration
 * and chassis extras and wait for its list to hold two visits. One then checks the feedback tab
 * after the tokens are made to expire. The other checks that the list is filled again after
 * recreate().
 */
package tmsa.pv.adarsh.activities.feedback

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import tmsa.pv.adarsh.AppTest
import tmsa.pv.adarsh.R
import android.content.Intent
import android.os.Looper
import com.google.android.material.tabs.TabLayout
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import tmsa.pv.adarsh.activities.servicerequest.srdetails.serviceHistory.ServiceHistoryActivity
import tmsa.pv.adarsh.activities.dashboard.HomeActivity
import com.google.android.material.navigation.NavigationView
import tmsa.pv.adarsh.activities.servicebudy.dialogues.AllOptionDialog
import tmsa.pv.adarsh.stubs.AuthRoutes

/**
 * The feedback form and its history (from the advisor home's drawer); a vehicle's service
 * history and post-service feedback (a screen nothing in the app starts: opened as its caller would).
 */
class FeedbackTest : AppTest() {

    @Test
    fun feedbackIsSentAndShownInTheHistory() {
        signInAs(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // performIdentifierAction fires the drawer item as a tap would, so the home's own listener
        // starts the feedback screen that follow(home) then returns.
        home.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(R.id.nav_feedback, 0)
        val screen = follow(home) as FeedbackActivity
        idle()
        screen.findViewById<TextInputLayout>(R.id.textInputFeedback)!!.editText!!.performClick()
        idle()
        // The picker is a dialog fragment on the screen's fragment manager, and single() fails the
        // test if none or more than one is attached.
        val picker = screen.supportFragmentManager.fragments.filterIsInstance<AllOptionDialog>().single()
        val options = picker.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The picker's rows arrive later, so the test waits until a third row exists; index 2 is
        // the option that the history row is later matched against feedback_option_3.
        waitFor { options.childCount > 2 }
        options.getChildAt(2).performClick()
        val remark = screen.findViewById<TextInputLayout>(R.id.textInputRemark)!!
        // Choosing this option is expected to reveal the remark field before anything is typed
        // into it.
        assertEquals(View.VISIBLE, remark.visibility)
        remark.editText!!.setText("Sync takes long on 3G")
        screen.findViewById<View>(R.id.buttonSubmit)!!.performClick()
        // The remark field hiding again is the only sign the test uses that sending has finished.
        waitFor { remark.visibility == View.GONE }
        screen.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        idle()
        val history = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        // A count of exactly one means the history lists only the entry just sent.
        waitFor { history.childCount == 1 }
        val row = history.getChildAt(0)
        assertEquals(context.getString(R.string.feedback_option_3), row.findViewById<TextView>(R.id.txt_title)!!.text)
        assertEquals("Sync takes long on 3G", row.findViewById<TextView>(R.id.txt_dec)!!.text)
        assertEquals("Open", row.findViewById<TextView>(R.id.txt_status)!!.text)
    }

    @Test
    fun serviceHistoryAndPostServiceFeedbackOfAVehicle() {
        signInAs(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)
        // code 80: the refresh is refused and the app signs in again
        server.auth.expireAccessTokens()
        server.auth.expireRefreshTokens()
        // a crash on the main thread, which would end the app on a device, is kept as well as printed
        val crashes = ArrayList<Throwable>()
        // The previous handler is kept and still called after each crash is recorded, so crashes
        // are printed as before.
        val printer = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { t, e -> crashes.add(e); printer.uncaughtException(t, e) }
        val screen = Robolectric.buildActivity(ServiceHistoryActivity::class.java, Intent()
            .putExtra("txtVehicleRegNum", "MH12AB1234").putExtra("txtChassisNo", "MAT448010K1A12345")).setup().get()
        fun list() = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // idleFor moves the main looper's clock 300 ms on every poll, so posts delayed on the main
        // thread run; without it a delayed hand-over would never reach the adapter.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); list()?.adapter?.itemCount == 2 }
        assertEquals("Paid Service", list()!!.getChildAt(0).findViewById<TextView>(R.id.txt_service_type)!!.text)
        screen.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        waitFor { texts(screen).contains("Was the vehicle delivered on time?") }
        assertTrue(texts(screen).contains("How satisfied are you with the work on: Clutch plate replaced?"))
        // No started activity means signing in again happened without opening another screen, such
        // as a login screen.
        assertNull(shadowOf(screen).peekNextStartedActivity())
        assertEquals(listOf<Throwable>(), crashes)
    }

    @Test
    fun serviceHistoryIsShownAgainAfterARotation() {
        signInAs(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)
        val screen = Robolectric.buildActivity(ServiceHistoryActivity::class.java, Intent()
            .putExtra("txtVehicleRegNum", "MH12AB1234").putExtra("txtChassisNo", "MAT448010K1A12345")).setup()
        // list() reads screen.get() on each call, so after recreate() it looks at the new activity
        // rather than the destroyed one.
        fun list() = screen.get().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); list()?.adapter?.itemCount == 2 }
        // recreate() destroys the activity and builds it again, so the list must be loaded a
        // second time for the next wait to pass.
        screen.recreate()
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); list()?.adapter?.itemCount == 2 }
    }
}
