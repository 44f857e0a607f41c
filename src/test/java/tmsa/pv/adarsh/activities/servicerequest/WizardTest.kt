/*
 * Drives the service request and job card wizard end to end under Robolectric, against the
 * `server` object the tests read back from. Before each test it signs in as an advisor, syncs the
 * masters and feeds a GPS fix, and each test then opens the job-card tabs from the home tile.
 * Helpers click through the wizard by view id, reopening pickers whose lists have not loaded yet,
 * and step the main looper in 50 ms slices until a condition holds. The tests check what the
 * server received (request, inventory, job card, PDF) and what Room keeps for offline requests.
 * They also cover the calculator page, pending details and vehicle history. The calls must run in
 * order: `toJobs` needs a request id on screen, and `addJob` needs the wizard to be at the jobs
 * step.
 */
package tmsa.pv.adarsh.activities.servicerequest

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.MaterialTimePicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import tmsa.pv.adarsh.AppTest
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.dashboard.HomeActivity
import tmsa.pv.adarsh.activities.servicebudy.activity.VehicleHistoryActivity
import tmsa.pv.adarsh.activities.servicerequest.srdetails.JobCardDetailsActivity
import tmsa.pv.adarsh.activities.servicerequest.srdetails.NewServiceRequestActivity
import tmsa.pv.adarsh.activities.servicerequest.srdetails.WebViewActivity
import tmsa.pv.adarsh.activities.servicerequest.srdetails.dialogues.ComplaintListFragment
import tmsa.pv.adarsh.local.AppDatabase
import tmsa.pv.adarsh.model.SrDetailsModel
import tmsa.pv.adarsh.rx.PdfEventData
import tmsa.pv.adarsh.rx.RxBus
import tmsa.pv.adarsh.service.PdfService
import tmsa.pv.adarsh.stubs.AuthRoutes
import tmsa.pv.adarsh.stubs.FusedLocationStandIn
import java.io.File
import java.net.URL
import java.time.Duration
import java.util.Calendar

/** The new service request and job card wizard, its pending details, the calculator, vehicle history. */
@Config(shadows = [FusedLocationStandIn::class], instrumentedPackages = ["com.google.android.gms.location"])
class WizardTest : AppTest() {

    /**
     * Runs raw SQL on the app's Room database through its writable helper, so a test can seed rows
     * that would otherwise take several screens to create. No arguments are bound, so every value
     * is written inline in the statement.
     */
    private fun sql(s: String) = AppDatabase.getInstance(context).openHelper.writableDatabase.execSQL(s)

    /** The masters the wizard picks from, as the app's master sync after sign-in leaves them, and a GPS fix. */
    @Before
    fun mastersAndFix() {
        signInAs(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)
        syncMasters()
        // Location permissions are granted before the fix is simulated so the request screen can
        // read it. The 18.52 latitude set here is what the end-to-end test later expects in
        // `srLat`.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 18.52; longitude = 73.85; time = System.currentTimeMillis() })
    }

    /**
     * Each poll advances the main looper by 50 ms of fake time, so posted UI work and delayed
     * callbacks run, and then tests the condition. `waitFor` keeps polling for up to 20 000 ms.
     */
    private fun until(condition: () -> Boolean) = waitFor(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    /**
     * Collects the text of every visible TextView, depth first. A view that is not VISIBLE hides
     * its whole subtree, so text on inactive tabs or gone layouts never counts. EditText is a
     * TextView, so typed values are included, while non-text leaves add nothing.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The non-null assertion throws at once when the id is not in the current layout, so a wrong
     * step fails where it happens.
     */
    private fun Activity.view(id: Int): View = findViewById<View>(id)!!
    /**
     * Some wizard fields are Material TextInputLayouts and others plain EditTexts. For a layout
     * its inner `editText` is returned, so `setText` and text reads reach the real field.
     */
    private fun Activity.edit(id: Int): EditText =
        (view(id) as? TextInputLayout)?.editText ?: findViewById<EditText>(id)!!

    /**
     * Waits until the view exists, because the wizard swaps its pages asynchronously. For a
     * TextInputLayout it clicks the inner EditText, the same target `edit` uses, then idles so the
     * click's work runs.
     */
    private fun Activity.click(id: Int) {
        until { findViewById<View>(id) != null }
        ((view(id) as? TextInputLayout)?.editText ?: view(id)).performClick()
        idle()
    }

    /** Opens the picker of [field] and picks [text]; while its list is still loading it is opened again. */
    private fun HomeActivity.pick(field: Int, text: String, list: Int = R.id.recyclerView) = until {
        // Clicking a field whose backing list is an unset lateinit throws
        // UninitializedPropertyAccessException. That is read as "still loading" and the poll
        // returns false, so the field is clicked again on the next round.
        try {
            click(field)
        } catch (loading: UninitializedPropertyAccessException) {
            return@until false
        }
        // The picker is the last DialogFragment whose dialog is showing, which is the one the
        // click just opened. If none is showing yet, the round is retried.
        val sheet = supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .lastOrNull { it.dialog?.isShowing == true } ?: return@until false
        val rv = sheet.dialog!!.findViewById<RecyclerView>(list)!!
        // Robolectric does not lay out the dialog's list here, so it is measured and laid out at
        // 1000 px wide and at most 2000 px tall to bind rows. Only rows bound in that area are
        // searched.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1000, 2000)
        // A row matches when `text` occurs anywhere in the comma-joined texts of its visible
        // views, so "Paid" also matches a row reading "Paid Service". The first such row in list
        // order wins.
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { text in texts(it).joinToString() }
        // When no row matches, the sheet is dismissed so the next round opens a fresh one rather
        // than stacking sheets.
        if (row == null) sheet.dismiss() else row.performClick()
        idle()
        row != null
    }

    /** Home tile "Service Requests", then job-card tab [tab]. */
    private fun jobCards(tab: Int): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The home tiles fill in after start, so the test waits for the tile label before
        // searching for it.
        until { texts(home.window.decorView).contains(home.getString(R.string.home_option_1)) }
        // Finds the TextView whose text equals the label, depth first. The click goes to its
        // parent view, the tile.
        fun find(v: View): View? = if (v is TextView && v.text == home.getString(R.string.home_option_1)) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        (find(home.window.decorView)!!.parent as View).performClick()
        until { home.findViewById<View>(R.id.tabLayout) != null }
        // The tests use tab 0 to start new requests, tab 1 for the active list with vehicle
        // history, and tab 2 for pending requests.
        home.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(tab)!!.select()
        idle()
        return home
    }

    /** Steps 1–5 (vehicle typed in, customer, [km] correction, more info at [labourRate], inventory, one complaint), up to the jobs; or up to the complaint when not [complaint]. */
    private fun toJobs(home: HomeActivity, labourRate: String, km: Boolean = false, complaint: Boolean = true) = with(home) {
        // The pages come in this order: vehicle (model, service type, current KMs), customer, an
        // optional KM correction, more info (operation, labour rate), inventory, complaint.
        pick(R.id.editTextPlPpl, "LPT 1613 TC")
        pick(R.id.editTextServiceType, "Paid Service")
        edit(R.id.editTextCurrentKms).setText("12000")
        click(R.id.buttonProceedVeh)
        until { findViewById<View>(R.id.buttonProceedCust) != null }
        // Name and mobile are typed only when the vehicle lookup left them empty. That lets the
        // same path serve a vehicle the server knows and one entered offline.
        if (edit(R.id.editTextFirstName).text.isEmpty()) edit(R.id.editTextFirstName).setText("Asha")
        if (edit(R.id.editTextMobileNum).text.isEmpty()) edit(R.id.editTextMobileNum).setText("9822098220")
        if (km) click(R.id.cb_km_corrections)
        click(R.id.buttonProceedCust)
        if (km) {
            // the KMs the record should have and the odometer photo the camera takes
            click(R.id.btn_scan_odo)
            edit(R.id.editTextReqLastServiceKM).setText("11000")
            // The scan button started a camera activity for result. One byte is written to its
            // `EXTRA_OUTPUT` uri before RESULT_OK is delivered, so the photo file exists and is
            // not empty when the app reads the result.
            val camera = shadowOf(this).nextStartedActivityForResult
            contentResolver.openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(byteArrayOf(1)) }
            shadowOf(this).receiveResult(camera.intent, Activity.RESULT_OK, null)
            click(R.id.buttonProceedKM)
        }
        pick(R.id.editTextOperation, "Walk In")
        pick(R.id.editTextLabourRate, labourRate)
        click(R.id.buttonProceed)
        // In the end-to-end test, the inventory the server receives after this click has fuel "2".
        click(R.id.buttonplus)
        click(R.id.buttonProceed)
        // Returning here leaves the complaint page open, so the caller can work with the complaint
        // picker itself.
        if (!complaint) return@with
        // The complaint picker's list has the id `recyclerview_filter`, not the default
        // `recyclerView`, so it is passed explicitly.
        pick(R.id.editTextComplaint, "CC01", R.id.recyclerview_filter)
        edit(R.id.editTextCustVoice).setText("Knocking at idle")
        click(R.id.buttonAddComplaint)
        click(R.id.buttonProceed)
        // `buttonAdd` belongs to the jobs page, so its appearance shows the wizard has moved past
        // the complaints.
        until { findViewById<View>(R.id.buttonAdd) != null }
    }

    /** Adds job JC1001 for the complaint: two billing hours at the standard rate. */
    private fun addJob(home: HomeActivity) = with(home) {
        // Each picker is matched by substring, so "Paid" and "CC01" pick the first row containing
        // them.
        pick(R.id.textInputLayout, "Paid")
        pick(R.id.textInputLayout2, "CC01")
        pick(R.id.textInputLayout3, "JC1001")
        // The labour rate is picked only when the field came back empty after the job code was
        // chosen.
        if (edit(R.id.textInputRate).text.isEmpty()) pick(R.id.textInputRate, "Standard")
        edit(R.id.textInputLayout4).setText("2")
        edit(R.id.textInputLayout6).setText("2")
        if (edit(R.id.textInputLayout7).text.isEmpty()) edit(R.id.textInputLayout7).setText("1")
        click(R.id.buttonAdd)
    }

    /**
     * Reads the stored jobs of `vtab` on the IO dispatcher, off the main thread. `single()` throws
     * on zero or several rows, so this also checks that exactly one job was stored.
     */
    private fun jobPrice(vtab: String): String = runBlocking(Dispatchers.IO) {
        AppDatabase.getInstance(context).dataBaseDao().getJobList(vtab).single().price!!
    }

    @Test
    fun newServiceRequestAndJobCardEndToEnd() {
        val home = jobCards(0)
        // With a network available, the fab opens the new request page directly, without the
        // offline prompt that `offlineRequest` confirms.
        home.click(R.id.fab)
        // the vehicle is looked up and confirmed on the new-SR card
        home.edit(R.id.editTextregNum).setText("MH12AB1234")
        home.click(R.id.iv_vehicle_search)
        // The vehicle search starts `NewServiceRequestActivity` for result. Robolectric does not
        // launch started activities, so the test builds it from the captured intent and later
        // hands its result code back by hand.
        until { shadowOf(home).peekNextStartedActivityForResult() != null }
        val card = shadowOf(home).nextStartedActivityForResult
        val confirm = Robolectric.buildActivity(NewServiceRequestActivity::class.java, card.intent).setup().get()
        assertTrue(texts(confirm.window.decorView).containsAll(listOf("Ramesh", "MAT448010K1A12345")))
        confirm.click(R.id.buttonCreate)
        shadowOf(home).receiveResult(card.intent, shadowOf(confirm).resultCode, null)
        idle()
        assertEquals("MAT448010K1A12345", home.edit(R.id.editTextChassisNum).text.toString())
        // `srId` shows the local vtab id, which keys the stored inventory, the job list and the
        // pending request in Room.
        val vtab = home.findViewById<TextView>(R.id.srId)!!.text.toString()
        toJobs(home, "TMCV STD LABOUR", km = true)
        assertEquals("2", server.advisor.inventories[vtab]!!.get("fuel").asString)
        val sr = server.advisor.serviceRequests.last()
        assertEquals("MH12AB1234", sr.get("regNum").asString)
        assertEquals("18.52", sr.getAsJsonObject("request").get("srLat").asString)
        addJob(home)
        // 2 billed hours at the standard rate synced for TMCV STD LABOUR, 500, and the synced adjustment of LPT 1613 TC's paid standard work, +10 %
        until { runBlocking(Dispatchers.IO) { AppDatabase.getInstance(context).dataBaseDao().getJobList(vtab) }.isNotEmpty() }
        assertEquals("1100.0", jobPrice(vtab))
        home.click(R.id.buttonProceed)
        until { home.findViewById<View>(R.id.btn_Signature) != null }
        // no delivery date: refused
        val jobCards = server.advisor.jobCards.size
        home.click(R.id.buttonProceed)
        assertEquals(home.getString(R.string.this_field_is_required), home.findViewById<TextInputLayout>(R.id.textInputLayout)!!.error)
        assertEquals(jobCards, server.advisor.jobCards.size)
        home.click(R.id.textInputLayout)
        // A date one day ahead is chosen through the DatePickerDialog and confirmed with its
        // positive button.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The time picker is found by the fragment tag "tag"; pressing its OK button accepts the
        // preset time.
        home.click(R.id.textInputLayout2)
        (home.supportFragmentManager.findFragmentByTag("tag") as MaterialTimePicker).requireView()
            .findViewById<View>(R.id.material_timepicker_ok_button)!!.performClick()
        home.click(R.id.btn_Signature)
        until { home.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true } }
        // The signature sheet is the last DialogFragment added after `btn_Signature` was clicked.
        val sign = home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!
        sign.findViewById<SignaturePad>(R.id.signature_pad)!!.apply {
            // The pad is given a 400×200 size before the bitmap is set. The bitmap is filled with
            // -0x1000000, opaque black in ARGB, so the pad holds a non-blank signature.
            measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            layout(0, 0, 400, 200)
            setSignatureBitmap(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(-0x1000000) })
        }
        sign.findViewById<View>(R.id.btn_signature)!!.performClick()
        home.click(R.id.buttonProceed)
        // Waits for both effects of the final proceed: a new job card on the server and the
        // confirmation AlertDialog.
        until { server.advisor.jobCards.size > jobCards && ShadowDialog.getLatestDialog() is AlertDialog }
        val jc = server.advisor.jobCards.last()
        assertEquals(sr.get("srNumber").asString, jc.get("sr_number").asString)
        assertEquals("1100.0", jc.getAsJsonArray("jobs")[0].asJsonObject.get("TMLabourEstimate").asString)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { home.findViewById<View>(R.id.btnShare) != null }
        // the job-card PDF, built from the server's job card, shared through the FileProvider
        var started = shadowOf(context as Application).nextStartedService
        while (started.component!!.className != PdfService::class.java.name) started = shadowOf(context as Application).nextStartedService
        // Robolectric only records started services, so PdfService is built from the captured
        // intent and given one start command with flags 0 and start id 1.
        Robolectric.buildService(PdfService::class.java, started).create().startCommand(0, 1)
        val pdf = File(context.filesDir, "Job")
        // Waits until the "Job" folder under filesDir holds exactly one file whose text contains
        // "Job card " followed by the server's `jc_number`.
        until { pdf.listFiles()?.singleOrNull()?.readText()?.contains("Job card " + jc.get("jc_number").asString) == true }
        home.click(R.id.btnShare)
        val share = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("application/pdf", share.type)
        // done online, the request is no longer pending; Home goes back to the home screen
        assertEquals(null, runBlocking(Dispatchers.IO) { AppDatabase.getInstance(context).dataBaseDao().getServiceRequest(vtab) }) // Room finds none
        // The final proceed on the done screen returns to the home tiles.
        home.click(R.id.buttonProceed)
        until { texts(home.window.decorView).contains(home.getString(R.string.home_option_1)) }
    }

    /** The job card PDF refused with an HTTP error (an expired token): the done screen is told there is none, and the service stops. */
    @Test
    fun jobCardPdfRefusedByTheServerEndsTheDownload() {
        // Expired access tokens make the PDF request fail with an HTTP error, which is the path
        // under test.
        server.auth.expireAccessTokens()
        // A copy-on-write list, so events added from the bus's delivery thread can be read safely
        // by the polling test thread.
        val events = java.util.concurrent.CopyOnWriteArrayList<PdfEventData>()
        val subscription = RxBus.getInstance().toObservable(PdfEventData::class.java).subscribe { events.add(it) }
        val details = Intent(context, PdfService::class.java).putExtra("Details", SrDetailsModel("MH12AB1234", "MBL123456A", "", "", srNo = "1-SR1"))
        val service = Robolectric.buildService(PdfService::class.java, details).create().startCommand(0, 1).get()
        until { events.isNotEmpty() }
        subscription.unsubscribe()
        // `single()` also asserts that exactly one event was posted.
        assertEquals(false, events.single().isDownload)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    /** A new request for [reg] started from the job cards, past the prompt for working offline: its vtab id. */
    private fun offlineRequest(home: HomeActivity, reg: String): String {
        home.click(R.id.fab)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { home.findViewById<View>(R.id.editTextregNum) != null }
        home.edit(R.id.editTextregNum).setText(reg)
        // The vtab id is read right after the registration is typed, before any wizard step runs.
        return home.findViewById<TextView>(R.id.srId)!!.text.toString()
    }

    /** A new request for [reg] started from the job cards, with one TMCV PREMIUM LABOUR job stored: its vtab id. */
    private fun offlineJob(home: HomeActivity, reg: String): String {
        // The chain is request, wizard up to the jobs page, one added job. It then waits until
        // Room holds that job, so callers can read its price or go on to the signature.
        val vtab = offlineRequest(home, reg)
        toJobs(home, "TMCV PREMIUM LABOUR")
        addJob(home)
        until { runBlocking(Dispatchers.IO) { AppDatabase.getInstance(context).dataBaseDao().getJobList(vtab) }.isNotEmpty() }
        return vtab
    }

    @Test
    fun offlineRequestIsKeptAndListedAsPendingAndTheCalculatorOpens() {
        // A null active network makes the app see no connection, so the request and its job stay
        // on the device.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val home = jobCards(0)
        // priced from the rate list of the chosen labour rate: 2 hours at TMCV PREMIUM LABOUR's 700, +10 %
        val vtab = offlineJob(home, "MH12XY0001")
        assertEquals("1540.0", jobPrice(vtab))
        // Zero in total means no PDF was requested and no service request for this registration
        // reached the server.
        assertEquals(0, server.sr.pdfs.size + server.advisor.serviceRequests.count { it.get("regNum").asString == "MH12XY0001" })
        // the labour calculator, at the server's address
        home.click(R.id.buttonCalculator)
        // The calculator button started WebViewActivity; it is built from that intent to read the
        // URL its WebView loaded.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val page = shadowOf(web.findViewById<WebView>(R.id.webview)!!).lastLoadedUrl
        assertEquals(server.url() + "/calculator", page)
        // The page is fetched over HTTP from the server's URL, to check that this address really
        // serves the calculator.
        assertTrue("Labour calculator" in URL(page).readText())
        // Switching the bottom navigation reloads the job-card tabs, and tab 2 lists pending
        // requests, where the offline request must now appear with its vtab id.
        home.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.nav_jobcard
        until { home.findViewById<View>(R.id.tabLayout) != null }
        home.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(2)!!.select()
        until { texts(home.window.decorView).contains("MH12XY0001") }
        assertTrue(texts(home.window.decorView).contains(vtab))
    }

    /** Turning the device while the signature sheet is open recreates it and the wizard's earlier pages. */
    @Test
    fun signatureStepSurvivesRecreation() {
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val home = jobCards(0)
        offlineJob(home, "MH12XY0002")
        home.click(R.id.buttonProceed)
        home.click(R.id.btn_Signature)
        until { home.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true } }
        // The test has no assertions: it passes if recreating the activity with the signature
        // sheet open and idling afterwards throws nothing.
        home.recreate()
        idle()
    }

    /** Turning the device while the complaint list is open rebuilds it. */
    @Test
    fun complaintListSurvivesRecreation() {
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val home = jobCards(0)
        offlineRequest(home, "MH12XY0004")
        toJobs(home, "TMCV PREMIUM LABOUR", complaint = false)
        // tapped again until the complaints have loaded and the list opens
        until {
            // Clicked again on each poll until a ComplaintListFragment has been added, which shows
            // the complaints have loaded.
            home.click(R.id.editTextComplaint)
            home.supportFragmentManager.fragments.any { it is ComplaintListFragment }
        }
        // As with the signature test, success here means recreation and the following idle throw
        // nothing.
        home.recreate()
        idle()
    }

    @Test
    fun pendingRequestDetailsShowEstimateAndComplaints() {
        // Seeds one pending request with one complaint and one job straight into Room. The
        // delivery date is stored month/day/year, and the details screen is expected to show it as
        // day-month-year.
        sql("INSERT INTO serviceRequest (vtab_ssrid, registration, service_type, first_name, last_name, contact_phone, " +
            "sr_operation, labour_rate, kmsValue, deliveryDate, deliveryTime) VALUES ('261217040000001','MH12XY0003'," +
            "'Paid Service','Asha','Kulkarni','9822098220','Walk In','PUNE LABOUR','12000','12/18/2026','10:30:00')")
        sql("INSERT INTO ServiceComplaint (Slno, vtab_ssrid, ComplaintCode, CustomerVoice, ComplaintDesc, ComplaintId, table_id, isModify) " +
            "VALUES (0,'261217040000001','ENG','Knocking at idle','Engine noise','1-CC1','t1',0)")
        sql("INSERT INTO serviceRequestJobCardDetails (id, vtab_ssrid, job_card_line_id, job_code, complaint_code, job_type, " +
            "quantity, price, qty, part_no, part_description, unit, labour_hours) " +
            "VALUES (1,'261217040000001','JC1001','JC1001','ENG','Paid',1,'1000.0',1000.0,'Standard','2.0','2',0.0)")
        val home = jobCards(2)
        until { texts(home.window.decorView).contains("MH12XY0003") }
        fun find(v: View): View? = if (v is TextView && v.text == "MH12XY0003") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row = find(home.window.decorView)!!
        // Climbs from the matched text up to the ancestor with id `row`, the list item that opens
        // the details.
        while (row.id != R.id.row) row = row.parent as View
        row.performClick()
        val details = Robolectric.buildActivity(JobCardDetailsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The estimate appears as "₹ 1000.0", built from the seeded job's price string.
        until { texts(details.window.decorView).containsAll(listOf("Asha Kulkarni", "PUNE LABOUR", "₹ 1000.0", "18-12-2026", "10:30")) }
        details.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(2)!!.select()
        until { texts(details.window.decorView).contains("Knocking at idle") }
        details.click(R.id.btn_play_voice)
        // ShadowTextToSpeech records what was spoken, so the play button is checked against the
        // customer voice text.
        assertEquals("Knocking at idle", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }

    @Test
    fun vehicleHistoryOfAnActiveRequest() {
        // Tab 1 lists active requests, and MH12AB1234 is expected among them from the server.
        val home = jobCards(1)
        until { texts(home.window.decorView).contains("MH12AB1234") }
        fun find(v: View): View? = if (v is TextView && v.text == "MH12AB1234") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row = find(home.window.decorView)!!
        // Climbs from the registration text until an ancestor contains `iv_history`, the history
        // button of the same list item.
        while (row.findViewById<View>(R.id.iv_history) == null) row = row.parent as View
        row.findViewById<View>(R.id.iv_history)!!.performClick()
        val history = Robolectric.buildActivity(VehicleHistoryActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        until { texts(history.window.decorView).containsAll(listOf("48210", "36120")) }
    }
}
