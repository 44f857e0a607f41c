/*
 * Drives the advisor's HomeActivity, its job-card pages, search, profile and sync, plus one
 * team-leader list, checking lists, dialogs, started activities, server records and rows in Room.
 * Helpers seed pending requests straight into the serviceRequest table with SQL. Other helpers
 * find on-screen rows by walking the view tree from the window's decor view, and switch pages on
 * the ViewPager2 directly. Most steps tap a view and then poll with waitFor, since server replies
 * and Room writes finish asynchronously. Some tests change process-wide state such as the default
 * time zone, location or network shadows, and the time zone is restored in finally.
 */
package tmsa.pv.adarsh.activities.dashboard

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import tmsa.pv.adarsh.AppTest
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.auth.LoginActivity
import tmsa.pv.adarsh.activities.servicebudy.activity.VehicleHistoryActivity
import tmsa.pv.adarsh.activities.servicerequest.srdetails.JobCardDetailsActivity
import tmsa.pv.adarsh.activities.teamleader.HomeTlActivity
import tmsa.pv.adarsh.datastore.SharedPrefs
import tmsa.pv.adarsh.local.AppDataBase2
import tmsa.pv.adarsh.local.AppDatabase
import tmsa.pv.adarsh.local.FuelInventory
import tmsa.pv.adarsh.local.RateList
import tmsa.pv.adarsh.local.ServiceComplaint
import tmsa.pv.adarsh.local.ServiceRequest
import tmsa.pv.adarsh.local.ServiceRequestJobCardDetails
import tmsa.pv.adarsh.local.UploadMedia
import tmsa.pv.adarsh.service.UploadService
import tmsa.pv.adarsh.stubs.AuthRoutes

/** The service advisor's home, job-card tabs, search, re-upload, profile. */
class AdvisorHomeTest : AppTest() {

    /** A pending (offline) service request as the new-SR wizard leaves it in Room. */
    private fun pendingSr(vtab: String, reg: String) {
        // The row is written with raw SQL through the open helper, binding the fourteen values in
        // column order. contact_id is derived from vtab, so VT1001 gives 1-CONVT1001. gate_In_Time
        // is an epoch-millisecond string 3,600,000 ms, one hour, before now.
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
        // Advancing the main looper by 20 ms runs posted layout and list updates before the texts
        // are collected. Calling it inside waitFor keeps the looper moving on every poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return texts(home)
    }

    /**
     * Each call builds a new HomeActivity and runs it through create, start and resume.
     */
    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /** The view showing [text] (the first one, in layout order), under [root]. */
    private fun viewWithText(root: View, text: String): View? {
        // Only a visible TextView with exactly this text matches. A hidden view is not matched,
        // but its children are still searched, unlike in texts.
        if (root.visibility == View.VISIBLE && root is TextView && root.text.toString() == text) return root
        // The search is depth-first in child order and returns the first hit, so with duplicate
        // texts the earliest one in layout order wins.
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The list row (id row) that shows [text]. */
    private fun row(home: Activity, text: String): View {
        // Fails at !! when the text is not shown. Otherwise it climbs to the nearest ancestor
        // whose id is row. A text outside any row fails once the climb passes the top view, whose
        // parent is not a View.
        var v: View = viewWithText(home.window.decorView, text)!!
        while (v.id != R.id.row) v = v.parent as View
        return v
    }

    /** Home tile "Service Requests" opens the job-card tabs; then page [index] is shown. */
    private fun jobCards(home: HomeActivity, index: Int) {
        // The tab layout exists only after the job-card screen is open, so the home tile is tapped
        // on the first call only. Later calls just change the page.
        if (home.findViewById<View>(R.id.tabLayout) == null) {
            // Waits for the tile's label, then clicks the label's parent view rather than the
            // label itself.
            waitFor { viewWithText(home.window.decorView, home.getString(R.string.home_option_1)) != null }
            (viewWithText(home.window.decorView, home.getString(R.string.home_option_1))!!.parent as View).performClick()
            waitFor { home.findViewById<View>(R.id.tabLayout) != null }
        }
        // straight to the page, as a tap on its tab ends up: the pager's scroll animation would
        // race the page's first list reply
        home.findViewById<ViewPager2>(R.id.viewPager2)!!.setCurrentItem(index, false)
        // Lets the new page's setup and its first list request start before the caller begins
        // waiting for rows.
        idle()
    }

    /** Taps the active request [reg], which has no job card, and waits for the flag legend it shows first. */
    private fun legend(home: HomeActivity, reg: String) {
        // The whole row is tapped. The legend is a DialogFragment, so its text is looked for in
        // the fragments' dialogs, not in the activity window.
        row(home, reg).performClick()
        waitFor { screen(home); home.getString(R.string.kyc_proceed) in dialogTexts(home) }
    }

    /**
     * This is the nav host fragment's controller, used to check whether the current destination is
     * new_sr.
     */
    private fun navController(home: HomeActivity) =
        (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_home) as NavHostFragment).navController

    /**
     * Collects the texts of every DialogFragment's window. A fragment whose dialog does not exist
     * yet contributes nothing.
     */
    private fun dialogTexts(home: HomeActivity): List<String> =
        home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .flatMap { f -> listOfNotNull(f.dialog?.window?.decorView).flatMap { texts(it) } }

    /**
     * Unlike viewWithText, an invisible view cuts off its whole subtree here. Blank texts are left
     * out, and the order is depth-first layout order.
     */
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
        // Two pending rows are seeded in Room, and the second counter must count them.
        pendingSr("VT1001", "MH12XY1111")
        pendingSr("VT1002", "MH12XY2222")
        val home = home()
        // four of the five seeded requests were booked within the last twelve days
        waitFor { home.findViewById<TextView>(R.id.textView)!!.text == "4" }
        // The pending counter must read 2, one for each row seeded above.
        waitFor { home.findViewById<TextView>(R.id.textView3)!!.text == "2" }
    }

    @Test
    fun jobCardTabsListJobCardsGateInsRequestsAndPending() {
        signInAs(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)
        pendingSr("VT1001", "MH12XY1111")
        pendingSr("VT1002", "MH12XY2222")
        val home = home()
        // job cards: a card's fault codes, read from the vehicle
        jobCards(home, 3)
        waitFor { "MH12AB1234" in screen(home) }
        // Page 3 lists job cards. The fault area of this row opens a dialog listing the vehicle's
        // fault codes.
        row(home, "MH12AB1234").findViewById<View>(R.id.lout_fault)!!.performClick()
        waitFor { "P0087" in dialogTexts(home) }
        // P0401 must be in the same dialog as P0087.
        assertTrue("P0401" in dialogTexts(home))
        // Every dialog fragment is dismissed so that later text checks do not pick up the fault
        // list.
        home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() }

        // active requests: the history icon opens the vehicle's service history
        jobCards(home, 1)
        waitFor { screen(home).containsAll(listOf("MH12AB1234", "MH14CD5678", "MH04EF9012")) }
        row(home, "MH14CD5678").findViewById<View>(R.id.iv_history)!!.performClick()
        // nextStartedActivity takes the intent off the queue, so later checks see only starts that
        // come after it.
        val history = shadowOf(home).nextStartedActivity
        assertEquals(VehicleHistoryActivity::class.java.name, history.component!!.className)
        // The history screen gets the registration number as the string extra Data.
        assertEquals("MH14CD5678", history.getStringExtra("Data"))
        // a request without a job card shows the flag legend before the new-SR steps
        legend(home, "MH04EF9012")
        // The legend is closed without proceeding, so the job-card tabs stay on screen for the
        // next step.
        home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() }

        // pending requests: a tap shows its details; a long press selects it for deleting
        jobCards(home, 2)
        waitFor { screen(home).containsAll(listOf("MH12XY1111", "MH12XY2222")) }
        row(home, "MH12XY2222").performClick()
        // Here Data carries the whole ServiceRequest as a Serializable, not the plain string the
        // history screen gets.
        val details = shadowOf(home).nextStartedActivity
        assertEquals(JobCardDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("MH12XY2222", (details.getSerializableExtra("Data") as ServiceRequest).regNo)
        // A long press selects the row, and idle lets the delete action appear before it is
        // tapped.
        row(home, "MH12XY1111").performLongClick()
        idle()
        home.findViewById<View>(R.id.delete)!!.performClick()
        idle()
        // Confirming with the positive button deletes only the selected MH12XY1111. The wait
        // checks that MH12XY2222 stays listed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { screen(home).let { "MH12XY1111" !in it && "MH12XY2222" in it } }

        // gate-ins: a vehicle without a service request opens the new-SR steps with it
        jobCards(home, 0)
        waitFor { screen(home).containsAll(listOf("MH12GH3456", "MH04EF9012")) }
        // The wait needs both the new_sr destination and this vehicle's number on screen, which
        // shows the number was carried into the new-SR steps.
        row(home, "MH12GH3456").findViewById<View>(R.id.buttonCreate)!!.performClick()
        waitFor { "MH12GH3456" in screen(home) && navController(home).currentDestination!!.id == R.id.new_sr }
    }

    @Test
    fun flagLegendSurvivesRecreation() {
        signInAs(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)
        val home = home()
        jobCards(home, 1)
        waitFor { "MH04EF9012" in screen(home) }
        legend(home, "MH04EF9012")
        // the system recreates the screen with the legend open
        home.recreate()
        // There is no assertion: the test passes when recreating and idling throw nothing.
        idle()
    }

    @Test
    fun searchFiltersTheActiveRequests() {
        signInAs(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)
        val home = home()
        jobCards(home, 1)
        waitFor { screen(home).containsAll(listOf("MH12AB1234", "MH14CD5678", "MH04EF9012")) }
        // The search item is expanded first, as when the user taps its icon, and its action view
        // is the SearchView.
        val search = home.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_search).apply { expandActionView() }.actionView as SearchView
        // Lower-case mh04 must still match MH04EF9012 while hiding MH12AB1234 and MH14CD5678.
        search.setQuery("mh04", false)
        waitFor { screen(home).let { "MH04EF9012" in it && "MH12AB1234" !in it && "MH14CD5678" !in it } }
        // the row shown acts on its own request
        row(home, "MH04EF9012").findViewById<View>(R.id.iv_history)!!.performClick()
        // The history intent must carry MH04EF9012, the request of the row shown, even though the
        // filter has changed which rows the list holds.
        assertEquals("MH04EF9012", shadowOf(home).nextStartedActivity.getStringExtra("Data"))
        // and leaves the tabs with the search still open: the new-SR steps open with its vehicle
        legend(home, "MH04EF9012")
        // single() also asserts that exactly one dialog fragment, the legend, is open. btn_process
        // is then tapped to go on.
        home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!.findViewById<View>(R.id.btn_process)!!.performClick()
        waitFor { "MH04EF9012" in screen(home) && navController(home).currentDestination!!.id == R.id.new_sr }
    }

    @Test
    fun activeRequestShownInTheListKeepsTheCustomersLastNameInTheNewSrSteps() {
        signInAs(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)
        val home = home()
        jobCards(home, 1)
        waitFor { "MH04EF9012" in screen(home) }
        // The list row shows the first and last name together.
        assertTrue("Suresh Kale" in screen(home))
        legend(home, "MH04EF9012")
        home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!.findViewById<View>(R.id.btn_process)!!.performClick()
        waitFor { navController(home).currentDestination!!.id == R.id.new_sr && home.findViewById<View>(R.id.buttonProceedVeh) != null }
        // A kilometre reading is entered before proceeding past the vehicle step.
        home.findViewById<EditText>(R.id.editTextCurrentKms)!!.setText("12000")
        home.findViewById<View>(R.id.buttonProceedVeh)!!.performClick()
        waitFor { screen(home); home.findViewById<View>(R.id.editTextLastName) != null }
        // The last name seen in the list row, Kale, must reach the customer step's field.
        assertEquals("Kale", home.findViewById<EditText>(R.id.editTextLastName)!!.text.toString())
    }

    @Test
    fun activeRequestCountsTheHoursSinceItsJobCardOnADeviceOutsideUtc() {
        val zone = TimeZone.getDefault()
        // Asia/Kolkata is UTC+5:30. The shown hours must still be 25, so a zone offset of 5.5
        // hours must not leak into the difference.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            signInAs(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)
            val home = home()
            jobCards(home, 1)
            waitFor { "MH12AB1234" in screen(home) }
            // its job card was opened 25 hours ago
            assertEquals("25 Hrs", row(home, "MH12AB1234").findViewById<TextView>(R.id.txt_active)!!.text.toString())
        } finally {
            // The default time zone is process-wide, so it is put back even when the assertion
            // fails.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun mediaLeftBehindIsUploadedWhenTheNetworkReturns() {
        signInAs(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)
        val dao = AppDatabase.getInstance(context).dataBaseDao()
        runBlocking(Dispatchers.IO) {
            for (vtab in listOf("VT3001", "VT3002")) {
                // For each of VT3001 and VT3002, this writes a three-byte image file in filesDir,
                // an UploadMedia row and a FuelInventory row that points at the file.
                val image = java.io.File(context.filesDir, "fuel_$vtab.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
                dao.insertUploadMedia(UploadMedia("1-SR$vtab", "MH12XY$vtab", vtab, "MBL$vtab", 0))
                dao.insertFuelInventory(FuelInventory(vtab, "50", image.path, 0, "F1", "Fuel"))
            }
        }
        val home = home()
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        // the first report is the network the app started on; the second is a reconnect
        repeat(2) { connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) } }
        waitFor { shadowOf(home.application).peekNextStartedService() != null }
        val started: Intent = shadowOf(home.application).nextStartedService
        assertEquals(UploadService::class.java.name, started.component!!.className)
        // Robolectric does not run started services, so UploadService is built from the captured
        // intent and its start command is run by hand.
        Robolectric.buildService(UploadService::class.java, started).create().startCommand(0, 1)
        waitFor { server.advisor.uploads.size == 2 }
        // The two uploads must carry integrationId VT3001 and VT3002, one each.
        assertEquals(setOf("VT3001", "VT3002"), server.advisor.uploads.map { it.get("integrationId").asString }.toSet())
        // Both FuelInventory rows must end with isImageUpload 1, which Room only shows once the
        // uploads have been handled.
        waitFor { runBlocking(Dispatchers.IO) { listOf("VT3001", "VT3002").all { dao.getFuelInventory(it)?.isImageUpload == 1 } } }
    }

    @Test
    fun profileShowsTheUserAndLogoutClearsTheSession() {
        signInAs(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)
        val home = home()
        // Selecting the profile item works as a tap on it would. The awaited texts are the
        // signed-in user's details.
        home.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.nav_profile
        waitFor { screen(home).containsAll(listOf("Kumar S", "DSvSA", AuthRoutes.ORGANIZATION_ID, "Stand-in Motors")) }
        viewWithText(home.window.decorView, home.getString(R.string.Logout))!!.performClick()
        // Confirms the logout dialog with its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val login = shadowOf(home).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK must be set, so the signed-in screens are removed from the back
        // stack.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("", SharedPrefs(context).getString("loggedIn", ""))
        // The Room user row is cleared asynchronously, so the check polls until it reads null.
        waitFor { runBlocking(Dispatchers.IO) { AppDataBase2.getInstance(context).dataBaseDao2().getUserData2() } == null }
    }

    /** A pending request ready to send: one complaint, one job, its labour rate list known. */
    private fun readyToSync(vtab: String, reg: String) {
        // Builds on pendingSr, adding a rate list row named Pune Labour to match the seeded
        // labour_rate, one complaint C01 and one job J01 keyed by vtab with rateId 1-RATE1.
        pendingSr(vtab, reg)
        val dao = AppDatabase.getInstance(context).dataBaseDao()
        runBlocking(Dispatchers.IO) {
            dao.insertRateListMaster(listOf(RateList("1-RATE1", "Pune Labour", "Pune", null, null, null)))
            dao.insertServiceComplaint(ServiceComplaint(1, vtab, "C01", "Engine noise", "Noise", "1-CC$vtab", "$vtab-1", 0))
            dao.insertAddJobs(ServiceRequestJobCardDetails(null, VTABSSRNo = vtab, jobCode = "J01", complaintCode = "C01",
                billingType = "Paid", noOfJobs = 1, price = "1000", jobsValue = 1000.0, partsAmount = 200.0, rateId = "1-RATE1"))
        }
    }

    private fun pendingInRoom(): List<String> = runBlocking(Dispatchers.IO) {
        // A raw query through the open helper. use closes the cursor, and rows are collected until
        // moveToNext returns false.
        AppDatabase.getInstance(context).openHelper.readableDatabase.query("SELECT vtab_ssrid FROM serviceRequest").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
    }

    @Test
    fun pendingRequestIsSentAndRemovedOnlyOnSuccess() {
        signInAs(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)
        readyToSync("VT2001", "MH12XY1111")
        // An empty registration number is what the server refuses for VT2002.
        readyToSync("VT2002", "")
        // Granted permissions, location turned on and a simulated GPS fix at 18.52, 73.85 let the
        // sync get past its location step.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = context.getSystemService(LocationManager::class.java)
        shadowOf(lm).setLocationEnabled(true)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 18.52; longitude = 73.85; time = System.currentTimeMillis()
        })
        val home = home()
        jobCards(home, 2)
        waitFor { screen(home).containsAll(listOf("VT2001", "VT2002")) }

        // refused by the server: the request stays on the device
        row(home, "VT2002").findViewById<View>(R.id.iv_sync)!!.performClick()
        // The server's refusal arrives as an alert dialog. Its message is checked, and both
        // requests must still be in Room.
        waitFor { screen(home); ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.contains("registration number is required"))
        assertEquals(listOf("VT2001", "VT2002"), pendingInRoom().sorted())

        row(home, "VT2001").findViewById<View>(R.id.iv_sync)!!.performClick()
        // After success only VT2001 leaves Room. The last request the server received carries its
        // registration and a job number that starts with JC-.
        waitFor { screen(home); pendingInRoom() == listOf("VT2002") }
        val sent = server.advisor.serviceRequests.last()
        assertEquals("MH12XY1111", sent.get("regNum").asString)
        assertTrue(sent.get("job_number").asString.startsWith("JC-"))
    }

    @Test
    fun syncEndsWithAMessageWhenTheLocationCheckFails() {
        signInAs(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)
        readyToSync("VT2001", "MH12XY1111")
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // location is on, but not the GPS that the settings check asks for
        val lm = context.getSystemService(LocationManager::class.java)
        shadowOf(lm).setLocationEnabled(true)
        // GPS is off while location as a whole is on.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val home = home()
        jobCards(home, 2)
        waitFor { "VT2001" in screen(home) }

        row(home, "VT2001").findViewById<View>(R.id.iv_sync)!!.performClick()
        // The failure ends in a toast, and waitFor polls the latest toast's text.
        waitFor { ShadowToast.getTextOfLatestToast() == "Please enable Location!" }
        // the loading overlay is gone and the request stays on the device
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Nothing was sent, so VT2001 is still pending.
        assertEquals(listOf("VT2001"), pendingInRoom())
    }

    @Test
    fun floorActionOnAnotherTeamLeadersCardIsRefusedExceptFloorIn() {
        // Signs in as a team leader. This case runs on HomeTlActivity, reusing the row and screen
        // helpers.
        signInAs(AuthRoutes.TEAM_LEADER, AuthRoutes.TEAM_LEADER_PASSWORD)
        val home = Robolectric.buildActivity(HomeTlActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.nav_jobcard
        waitFor { screen(home).containsAll(listOf("MH14CD5678", "MH20LM2468")) }

        // MH14CD5678 is on the other team leader's floor: releasing it is refused here
        row(home, "MH14CD5678").findViewById<View>(R.id.floorReleaseBtn)!!.performClick()
        waitFor { "Use same Team Lead login to perform this action" in screen(home) }
        // The refusal comes before any request, so the server has recorded no floor action.
        assertTrue(server.advisor.floorActions.isEmpty())

        // MH20LM2468 is on no one's floor yet: any team leader may floor it in
        row(home, "MH20LM2468").findViewById<View>(R.id.floorInBtn)!!.performClick()
        waitFor { screen(home); server.advisor.floorActions.size == 1 }
        val done = server.advisor.floorActions[0]
        // The recorded action must be floor_in and must name the signed-in team leader.
        assertEquals("floor_in", done.get("activity_type").asString)
        assertEquals(AuthRoutes.TEAM_LEADER, done.get("tl_username").asString)
    }
}
