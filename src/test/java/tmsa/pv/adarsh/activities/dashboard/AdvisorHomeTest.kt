package tmsa.pv.adarsh.activities.dashboard

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.Duration
import org.junit.Assert.assertTrue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetwork
import tmsa.pv.adarsh.AppTest
import tmsa.pv.adarsh.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import tmsa.pv.adarsh.activities.servicebudy.activity.VehicleHistoryActivity
import tmsa.pv.adarsh.activities.teamleader.HomeTlActivity
import tmsa.pv.adarsh.activities.auth.LoginActivity
import tmsa.pv.adarsh.datastore.SharedPrefs
import tmsa.pv.adarsh.local.AppDataBase2
import tmsa.pv.adarsh.local.AppDatabase
import tmsa.pv.adarsh.local.FuelInventory
import tmsa.pv.adarsh.local.UploadMedia
import tmsa.pv.adarsh.service.UploadService
import tmsa.pv.adarsh.local.RateList
import tmsa.pv.adarsh.local.ServiceComplaint
import tmsa.pv.adarsh.local.ServiceRequest
import tmsa.pv.adarsh.local.ServiceRequestJobCardDetails
import tmsa.pv.adarsh.stubs.AuthRoutes
import tmsa.pv.adarsh.stubs.FusedLocationStandIn

/** Jobs B1–B4 and A8: the service advisor's home, job-card tabs, search, re-upload, profile. */
class AdvisorHomeTest : AppTest() {

    /** A pending (offline) service request as the new-SR wizard leaves it in Room. */
    private fun pendingSr(vtab: String, reg: String) {
        AppDatabase.getInstance(context).openHelper.writableDatabase.execSQL(
            "INSERT INTO serviceRequest (vtab_ssrid, registration, contact_id, service_type, parent_product_line, " +
                "first_name, last_name, labour_rate, customer_waiting_flg, gate_In_Time, vtabflag, complaintFlag, " +
                "deliveryDate, deliveryTime) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
            arrayOf(vtab, reg, "1-CON$vtab", "Paid Service", "LPT 1613", "Ravi", "Patil", "Pune Labour", 1,
                (System.currentTimeMillis() - 3_600_000).toString(), 2, 0, "12/31/2030", "18:00:00")
        )
    }

    /** What the screen shows once the next frame is drawn. */
    private fun screen(home: Activity): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return texts(home)
    }

    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /** The view showing [text] (the first one, in layout order), under [root]. */
    private fun viewWithText(root: View, text: String): View? {
        if (root.visibility == View.VISIBLE && root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The list row (id row) that shows [text]. */
    private fun row(home: Activity, text: String): View {
        var v: View = viewWithText(home.window.decorView, text)!!
        while (v.id != R.id.row) v = v.parent as View
        return v
    }

    /** Home tile "Service Requests" opens the job-card tabs; then tab [index] is selected. */
    private fun jobCards(home: HomeActivity, index: Int) {
        if (home.findViewById<View>(R.id.tabLayout) == null) {
            waitFor { viewWithText(home.window.decorView, home.getString(R.string.home_option_1)) != null }
            (viewWithText(home.window.decorView, home.getString(R.string.home_option_1))!!.parent as View).performClick()
            waitFor { home.findViewById<View>(R.id.tabLayout) != null }
        }
        home.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(index)!!.select()
        idle()
    }

    private fun dialogTexts(home: HomeActivity): List<String> =
        home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .flatMap { f -> listOfNotNull(f.dialog?.window?.decorView).flatMap { texts(it) } }

    private fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        if (root.visibility != View.VISIBLE) return out
        if (root is TextView && root.text.isNotBlank()) out.add(root.text.toString())
        if (root is ViewGroup) for (i in 0 until root.childCount) out.addAll(texts(root.getChildAt(i)))
        return out
    }

    @Test
    fun homeCountsActiveAndPendingRequests() {
        signInAs(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)
        pendingSr("VT1001", "MH12XY1111")
        pendingSr("VT1002", "MH12XY2222")
        val home = home()
        // four of the five seeded requests were booked within the last twelve days
        waitFor { home.findViewById<TextView>(R.id.textView)!!.text == "4" }
        waitFor { home.findViewById<TextView>(R.id.textView3)!!.text == "2" }
    }

    @Test
    fun profileShowsTheUserAndLogoutClearsTheSession() {
        signInAs(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)
        val home = home()
        home.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.nav_profile
        waitFor { screen(home).containsAll(listOf("Kumar S", "DSvSA", AuthRoutes.ORGANIZATION_ID, "Stand-in Motors")) }
        viewWithText(home.window.decorView, home.getString(R.string.Logout))!!.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val login = shadowOf(home).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("", SharedPrefs(context).getString("loggedIn", ""))
        waitFor { runBlocking(Dispatchers.IO) { AppDataBase2.getInstance(context).dataBaseDao2().getUserData2() } == null }
    }
}
