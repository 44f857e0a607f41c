package spin.tmsa.cvbu

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.TextView
import com.Global.Variable
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import tmsa.pv.adarsh.AppTest
import tmsa.pv.adarsh.stubs.LegacyRoutes

/** Base of the older Java screens' tests: their first screen, its settings and download, and ways to drive them. */
abstract class LegacyTest : AppTest() {

    /**
     * Spinners report a selection as Android does, once it has changed and been laid out; Robolectric's
     * default calls the listener again for each setSelection, which the screens' listeners (that reset
     * their own spinner) turn into an endless loop.
     */
    @Before
    fun realSpinners() { System.setProperty("robolectric.useRealSpinnerSelection", "true") }

    @After
    fun defaultSpinners() { System.clearProperty("robolectric.useRealSpinnerSelection") }

    @Before
    fun signedOut() {
        Variable.auth = ""
        Variable.USERNAME = null
        Variable.PASSWORD = null
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE)
    }

    /** Logs in for the first time and saves the dealer settings (job-card printing on when [print]): the SR list. */
    fun settings(print: Boolean = false): SrList {
        val setting = next(login())
        setting.findViewById<android.widget.Switch>(R.id.switchprints)!!.isChecked = print
        for ((id, value) in listOf(R.id.editdiv to LegacyRoutes.DIVISION, R.id.editorg to LegacyRoutes.ORGANIZATION,
                R.id.editdealer to "DLR001", R.id.editposition to "POS-1", R.id.editrate to "PL-1", R.id.editdelname to "Stand-in Motors",
                R.id.editdeadd to "Pune", R.id.editdeid to "dealer@example.com", R.id.editdeidpass to "secret",
                R.id.editprintserver1 to "10", R.id.editprintserver2 to "0", R.id.editprintserver3 to "0", R.id.editprintserver4 to "5")) {
            setting.type(id, value)
        }
        setting.click(R.id.button_export)
        return next(setting) as SrList
    }

    /** Picks an item of the screen's menu (the icon at its top). */
    fun menu(screen: Activity, title: String) {
        screen.click(R.id.setting)
        val popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == title }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
    }

    fun rows(screen: Activity, list: Int): List<android.view.View> {
        val view = screen.findViewById<android.widget.ListView>(list)!!
        return (0 until (view.adapter?.count ?: 0)).map { view.adapter.getView(it, null, view) }
    }

    fun android.view.View.words(): String {
        val out = ArrayList<String>()
        fun walk(v: android.view.View) {
            if (v is TextView) out.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(this)
        return out.joinToString(" ")
    }

    fun android.view.View.icon(description: String): android.view.View {
        val found = ArrayList<android.view.View>()
        findViewsWithText(found, description, android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        return found.first()
    }

    /** Clicks the clickable area that holds the label. */
    fun android.view.View.tapLabel(label: String) {
        val found = ArrayList<android.view.View>()
        findViewsWithText(found, label, android.view.View.FIND_VIEWS_WITH_TEXT)
        (found.first().parent as android.view.View).performClick()
    }

    fun count(sql: String): Int = com.MelraVik.SqlHandler(context).selectQuery(sql).use { it.moveToFirst(); it.getInt(0) }

    /** The SR list after today's download. */
    fun downloaded(): SrList {
        val list = settings()
        list.click(R.id.refresh)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        return list
    }

    fun login(user: String = LegacyRoutes.USER, password: String = LegacyRoutes.PASSWORD): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.type(R.id.username_input, user)
        main.type(R.id.password_input, password)
        main.click(R.id.login_button)
        return main
    }

    fun Activity.type(id: Int, value: String) { findViewById<TextView>(id)!!.text = value }
    fun Activity.click(id: Int) { findViewById<android.view.View>(id)!!.performClick() }

    fun next(from: Activity): Activity {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return follow(from)
    }

    fun dialog(): AlertDialog {
        waitFor { ShadowAlertDialog.getLatestDialog().let { it is AlertDialog && it !is android.app.ProgressDialog && it.isShowing } }
        return ShadowAlertDialog.getLatestDialog() as AlertDialog
    }

    /** Settings saved, the masters synced and today's SRs downloaded: the SR list. */
    fun ready(print: Boolean = false): SrList {
        val list = settings(print)
        menu(list, "Master Sync")
        val sync = next(list)
        sync.click(R.id.linearbutall)
        waitFor { sync.findViewById<TextView>(R.id.butdjob)!!.text.isNotEmpty() }
        list.click(R.id.refresh)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        return list
    }

    /** Answers the "USER VALIDATION" sum a screen asks before it calls the gateway. */
    fun validate() {
        val asked = dialog()
        assertEquals("USER VALIDATION", shadowOf(asked).title)
        val (a, b) = Regex("(\\d+) \\+ (\\d+)").find(shadowOf(asked).message)!!.destructured
        (shadowOf(asked).view as TextView).text = "${a.toInt() + b.toInt()}"
        asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Goes on from a screen that asks first: the sum when signed in, "Proceed" when working offline. */
    fun proceed() {
        if (Variable.auth.isNotEmpty()) return validate()
        val asked = dialog()
        listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE).map { asked.getButton(it) }.first { it.text == "Proceed" }.performClick()
    }

    /** Runs [steps] while the gateway cannot be reached, then points the app at the stand-in again. */
    fun <T> gatewayDown(steps: () -> T): T {
        val server = System.getProperty("server.url")
        System.setProperty("server.url", "http://127.0.0.1:1")
        try {
            return steps()
        } finally {
            System.setProperty("server.url", server)
        }
    }

    /** Logs in while the gateway cannot be reached and goes on in offline mode: the SR list. */
    fun offline(): Activity = gatewayDown {
        val main = login()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        next(main)
    }

    /** Adds [complaint] with the customer's words ([voice]) on a complaints screen and goes on to the estimate. */
    fun complain(screen: Activity, complaint: String = "C002", voice: String = "Squeals when braking"): Activity {
        screen.type(R.id.autocode, complaint)
        screen.type(R.id.editvoice, voice)
        screen.click(R.id.btnadd)
        screen.click(R.id.srdone)
        proceed()
        return next(screen)
    }

    /** Opens the list's SR at [row] and takes it through the inventory (toggle [tap] tapped) and the complaints (the customer's [voice]) to the estimate. */
    fun estimate(list: Activity, row: Int, tap: String? = null, voice: String = "Squeals when braking"): Activity {
        rows(list, R.id.customer_list_details)[row].icon("Open SR").performClick()
        val sr = next(list)
        sr.findViewById<android.widget.Spinner>(R.id.spin_rtype)!!.setSelection(1)
        sr.click(R.id.srdone)
        val inventory = next(sr)
        if (tap != null) ArrayList<android.view.View>().also { inventory.window.decorView.findViewsWithText(it, tap, android.view.View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        inventory.click(R.id.srdone)
        return complain(next(inventory), voice = voice)
    }

    /** Selects the first item of a spinner that starts with [item]. */
    fun Activity.pick(id: Int, item: String) {
        idle()
        val spinner = findViewById<android.widget.Spinner>(id)!!
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it).toString().startsWith(item) })
        idle()
    }

    /** Adds to the estimate the first job code of [complaint], billed paid at the [rate] type; returns the job card screen. */
    fun job(estimate: Activity, complaint: String, rate: String, more: Boolean = false): Activity? {
        estimate.pick(R.id.spcodes, complaint)
        estimate.pick(R.id.autojobcode, "J")
        estimate.pick(R.id.btype, "Paid")
        estimate.pick(R.id.rtype, rate)
        estimate.click(R.id.btnadd)
        if (more) return null
        estimate.click(R.id.srdone)
        return next(estimate)
    }

    /** Fills the promised delivery and the customer's e-mail, agrees, signs when [sign] and asks for the job card. */
    fun submit(card: Activity, sign: Boolean = true) {
        card.type(R.id.editdate, "12/31/2030")
        card.type(R.id.edittime, "17:30")
        card.type(R.id.editemail, "ravi@example.com")
        card.findViewById<android.widget.Switch>(R.id.switchagree)!!.isChecked = true
        idle()
        if (sign) {
            val pad = card.findViewById<android.view.ViewGroup>(R.id.linearLayoutR)!!
            val line = (0 until pad.childCount).map { pad.getChildAt(it) }.last { it is Line }
            for ((action, at) in listOf(android.view.MotionEvent.ACTION_DOWN to 10f, android.view.MotionEvent.ACTION_MOVE to 40f,
                    android.view.MotionEvent.ACTION_UP to 60f)) {
                line.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at, at, 0))
            }
        }
        card.click(R.id.srdone)
    }

    /** Checks the view that "Spare Rate info" started: the spare rate list PDF that login copied to external storage. */
    fun spareRates(started: android.content.Intent) {
        val file = java.io.File(android.os.Environment.getExternalStorageDirectory(), "sparerate.pdf")
        assertEquals(listOf(android.content.Intent.ACTION_VIEW, android.net.Uri.fromFile(file), "application/pdf"), listOf(started.action, started.data, started.type))
        assertEquals("%PDF", file.readText().take(4))
    }

    fun text(sql: String): String? = com.MelraVik.SqlHandler(context).selectQuery(sql).use { if (it.moveToFirst()) it.getString(0) else null }
}
