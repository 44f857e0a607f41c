/*
 * Robolectric tests for the security guard's home screen. home() signs in with the guard mobile,
 * builds HomeSecurityActivity through a controller kept in screen so it can be recreated, and
 * waits for the gate-in counter to read 0. Vehicle actions open a chain of DialogFragments: entry,
 * then odometer and confirmation for road tests, then approval. top waits for each one and returns
 * it, and the DialogFragment extensions type and click inside it. Results are read from the home's
 * counters and from server.security.movements. Other tests cover the plate scan through camera and
 * crop, profile logout, the movement report search and the push notification service.
 */
package tmsa.pv.adarsh.activities.security

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.theartofdev.edmodo.cropper.CropImageActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import tmsa.pv.adarsh.AppTest
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.auth.LoginActivity
import tmsa.pv.adarsh.activities.auth.SplashActivity
import tmsa.pv.adarsh.activities.movement.VehicleMovementActivity
import tmsa.pv.adarsh.datastore.SharedPrefs
import tmsa.pv.adarsh.fragments.security.ConfirmNumberOdometerDialog
import tmsa.pv.adarsh.fragments.security.HomeSecurityFragment
import tmsa.pv.adarsh.fragments.security.ScanFailedDialog
import tmsa.pv.adarsh.fragments.security.VehicleApproveDialog
import tmsa.pv.adarsh.fragments.security.VehicleEntryDialog
import tmsa.pv.adarsh.fragments.security.VehicleOdometerDialog
import tmsa.pv.adarsh.pushNotification.NotificationService
import tmsa.pv.adarsh.stubs.AuthRoutes

/** The guard's counters, entry and exit, road test, approval, movement report, push. */
class SecurityTest : AppTest() {

    /**
     * Kept as the controller rather than the activity so tests can call recreate(); get() after
     * that returns the new instance.
     */
    private lateinit var screen: ActivityController<HomeSecurityActivity>

    private fun home(): HomeSecurityActivity {
        signInAs(AuthRoutes.GUARD_MOBILE)
        screen = Robolectric.buildActivity(HomeSecurityActivity::class.java).setup()
        val home = screen.get()
        // The counter reading "0" marks the counts as loaded; text returns null until the view
        // exists.
        waitFor { text(home, R.id.tvGateInCount) == "0" }
        return home
    }

    private fun text(activity: AppCompatActivity, id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

    /** The dialog on top, once shown. */
    private fun <T : DialogFragment> top(home: AppCompatActivity, cls: Class<T>): T {
        // Only the last fragment is checked, since a dialog shown later is added after the others;
        // a non-null view means it has been created, so requireView works in the helpers.
        waitFor { home.supportFragmentManager.fragments.lastOrNull()?.let { cls.isInstance(it) && it.view != null } == true }
        // cast throws ClassCastException if a different fragment is on top by now.
        return cls.cast(home.supportFragmentManager.fragments.last())!!
    }

    private fun DialogFragment.type(id: Int, value: String) = requireView().findViewById<EditText>(id)!!.setText(value)
    private fun DialogFragment.click(id: Int) = requireView().findViewById<View>(id)!!.performClick()
    private fun DialogFragment.shows(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    private fun enter(home: AppCompatActivity, button: Int, plate: String) {
        home.findViewById<View>(button)!!.performClick()
        val dialog = top(home, VehicleEntryDialog::class.java)
        // In the entry dialog the plate is typed into the field with id editTextemail.
        dialog.type(R.id.editTextemail, plate)
        dialog.click(R.id.btn_confirm)
    }

    @Test
    fun entryIsApprovedAndCounted() {
        val home = home()
        enter(home, R.id.btnVehicleEntry, "MH12AB1234")
        val approved = top(home, VehicleApproveDialog::class.java)
        assertEquals("This vehicle MH12AB1234 is approved for vehicle entry at the service station", approved.shows(R.id.txt_msg))
        waitFor { text(home, R.id.tvGateInCount) == "1" }
        // The first recorded movement is expected to have type "service".
        assertEquals("service", server.security.movements[0].get("type").asString)
        // the system recreates the screen with the sheet open
        screen.recreate()
    }

    private fun roadTest(home: AppCompatActivity, button: Int, plate: String, km: String) {
        enter(home, button, plate)
        // Road-test buttons pass through the odometer dialog and a confirmation before approval,
        // unlike plain entry and exit.
        val odometer = top(home, VehicleOdometerDialog::class.java)
        odometer.type(R.id.textInputPinView, km)
        odometer.click(R.id.btn_confirm)
        val confirm = top(home, ConfirmNumberOdometerDialog::class.java)
        // The confirmation repeats the plate that was typed at entry.
        assertEquals(plate, confirm.shows(R.id.txt_rg_number))
        confirm.click(R.id.btn_confirm)
        // Done closes the approval so the next action starts from the home screen.
        top(home, VehicleApproveDialog::class.java).click(R.id.btn_Done)
    }

    @Test
    fun roadTestOutAndBackThenExit() {
        val home = home()
        enter(home, R.id.btnVehicleEntry, "MH12AB1234")
        // The approval from the gate entry is closed before the road test starts.
        top(home, VehicleApproveDialog::class.java).click(R.id.btn_Done)
        roadTest(home, R.id.btnRoadtestExit, "MH12AB1234", "1200")
        roadTest(home, R.id.btnRoadtestReentry, "MH12AB1234", "1250")
        enter(home, R.id.btnVehicleExit, "MH12AB1234")
        assertEquals("This vehicle MH12AB1234 is approved for vehicle exit at the service station",
            top(home, VehicleApproveDialog::class.java).shows(R.id.txt_msg))
        waitFor { text(home, R.id.tvGateOutCount) == "1" }
        // After one entry, one road-test exit, one return and one exit, each of the four counters
        // reads 1.
        assertEquals(listOf("1", "1", "1", "1"), listOf(R.id.tvGateInCount, R.id.tvRTExitCount, R.id.tvRTReEntryCount, R.id.tvGateOutCount).map { text(home, it) })
        val test = server.security.movements[0].getAsJsonArray("road_test")[0].asJsonObject
        // Both readings end up in one road_test entry of the single movement: 1200 at gate out and
        // 1250 at gate in.
        assertEquals(listOf("1200", "1250"), listOf(test["gateout_odo_reading"].asString, test["gatein_odo_reading"].asString))
    }

    @Test
    fun pictureWithoutAReadablePlateSendsNothing() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA)
        val home = home()
        home.findViewById<View>(R.id.btnVehicleEntry)!!.performClick()
        top(home, VehicleEntryDialog::class.java).click(R.id.btn_scan_number_plat)
        // The camera is started for a result asynchronously after the scan button is pressed.
        waitFor { shadowOf(home).peekNextStartedActivityForResult() != null }
        val camera = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.action)
        // The camera writes to the path held by HomeSecurityFragment, the first child of the
        // primary navigation fragment.
        val fragment = home.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0] as HomeSecurityFragment
        // A blank 64 by 32 PNG holds no plate text, so recognition has nothing to read.
        File(fragment.imageFilePath).outputStream().use { Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, Intent())
        waitFor { shadowOf(home).peekNextStartedActivityForResult() != null }
        val cropIntent = shadowOf(home).nextStartedActivityForResult.intent
        // The crop screen is built from the app's own crop intent, and the result it set is handed
        // back to the home as the system would.
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropIntent).setup().get()
        shadowOf(home).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // Waits until the scan-failed dialog is on top before the screen is recreated.
        top(home, ScanFailedDialog::class.java)
        // the system recreates the screen with the sheet open
        val again = screen.recreate().get()
        // The dialog is looked up again on the recreated activity, since the one on the old
        // instance no longer belongs to a live screen.
        top(again, ScanFailedDialog::class.java).click(R.id.btn_go_back)
        waitFor { again.supportFragmentManager.fragments.none { it is DialogFragment } }
        // Going back from a failed scan must not record any movement.
        assertTrue(server.security.movements.isEmpty())
    }

    @Test
    fun exitWithoutEntryAndRoadTestReturnWithoutOdometerAreRefused() {
        val home = home()
        enter(home, R.id.btnVehicleExit, "MH12AB1234")
        val refused = top(home, VehicleApproveDialog::class.java)
        // Exit without an earlier gate entry is answered in the approval dialog with this refusal
        // text.
        assertEquals("Vehicle MH12AB1234 has no gate entry", refused.shows(R.id.txt_msg))
        refused.click(R.id.btn_go_back)
        enter(home, R.id.btnRoadtestReentry, "MH12AB1234")
        val odometer = top(home, VehicleOdometerDialog::class.java)
        // Confirming with no reading typed must be refused.
        odometer.click(R.id.btn_confirm)
        idle()
        // The refusal comes as a toast, the odometer dialog stays attached, nothing is recorded
        // and gate-out stays at 0.
        assertEquals("Please enter reading more than 0 Kms.", ShadowToast.getTextOfLatestToast())
        assertTrue(odometer.isAdded)
        assertTrue(server.security.movements.isEmpty())
        assertEquals("0", text(home, R.id.tvGateOutCount))
    }

    @Test
    fun profileShowsTheGuardAndLogsOut() {
        val home = home()
        home.findViewById<View>(R.id.btnProfile)!!.performClick()
        // The profile shows the guard's mobile number as the ID once loaded.
        waitFor { text(home, R.id.tvIdNumber) == AuthRoutes.GUARD_MOBILE }
        assertEquals(listOf("Singh G", "Stand-in Motors"), listOf(text(home, R.id.tvHeaderName), text(home, R.id.tvrBranch)))
        home.findViewById<View>(R.id.tvLogout)!!.performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // Logging out must clear the SecurityloggedIn flag in SharedPrefs.
        assertEquals(false, SharedPrefs(context).getBoolean("SecurityloggedIn", false))
    }

    @Test
    fun movementReportListsTheDayAndSearchesByRegistration() {
        val home = home()
        enter(home, R.id.btnVehicleEntry, "MH12AB1234")
        waitFor { text(home, R.id.tvGateInCount) == "1" }
        enter(home, R.id.btnVehicleEntry, "KA01CD5678")
        waitFor { text(home, R.id.tvGateInCount) == "2" }
        home.findViewById<View>(R.id.vehicleMovement)!!.performClick()
        val report = follow(home) as VehicleMovementActivity
        val rows = report.findViewById<RecyclerView>(R.id.movementRecycler)!!
        waitFor { rows.adapter!!.itemCount == 2 }
        val search = report.findViewById<EditText>(R.id.edtRegNumber)!!
        search.setText("KA01")
        // onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search key
        // would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { rows.adapter!!.itemCount == 1 }
        // A further 100 ms of looper time lets the list rebind before its texts are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(texts(report).contains("KA01CD5678"))
        // The partial "KA01" keeps only the matching plate and drops the other.
        assertTrue(!texts(report).contains("MH12AB1234"))
        // a search without matches empties the list
        search.setText("GJ05")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { "No records found" in texts(report) }
        assertEquals(0, rows.adapter!!.itemCount)
    }

    @Test
    fun pushMessageIsShownAndOpensTheStart() {
        // create() runs the service's onCreate without binding, so onMessageReceived can be called
        // directly.
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        // The bundle uses the gcm.n. keys that RemoteMessage reads for its notification part; the
        // body is the text the notification is expected to show.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.body", "Vehicle MH12AB1234 is at the gate")
        }))
        // The notification posted with id 2 is the one checked.
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(2)
        assertEquals("Vehicle MH12AB1234 is at the gate", shadowOf(shown).contentText)
        // Tapping the notification opens SplashActivity.
        assertEquals(SplashActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }
}
