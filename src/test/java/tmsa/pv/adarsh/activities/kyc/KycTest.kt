/*
 * Robolectric tests for the advisor's KYC flow: a registration lookup from the home's KYC
 * fragment, the owner-info screen it opens, and the contact and owner edit screens reached from
 * there. The helpers run in a fixed order. lookUp navigates the home's NavHostFragment and submits
 * a number, ownerInfo follows to VehicleOwnerInfoActivity, and edit follows one of that screen's
 * buttons and stores the owner screen in owner. mailed then waits for the edit screen to close and
 * unwraps the mail intent. Tests check the stub server's kyc and advisor records, and they hand
 * the edit screen's result back to owner to see what it shows afterwards.
 */
package tmsa.pv.adarsh.activities.kyc

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import tmsa.pv.adarsh.AppTest
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.dashboard.HomeActivity
import androidx.navigation.fragment.NavHostFragment
import tmsa.pv.adarsh.activities.dashboard.ui.home.kyc.EditContactActivity
import tmsa.pv.adarsh.activities.dashboard.ui.home.kyc.EditOwnerInfoActivity
import tmsa.pv.adarsh.activities.dashboard.ui.home.kyc.KycFragment
import tmsa.pv.adarsh.activities.dashboard.ui.home.kyc.VehicleOwnerInfoActivity
import tmsa.pv.adarsh.activities.dashboard.ui.jobcard.ImageShowActivity
import tmsa.pv.adarsh.activities.servicerequest.srdetails.dialogues.SignatureDialog
import tmsa.pv.adarsh.stubs.AuthRoutes

/** KYC lookup, contact and owner updates, the captured image; and their rules. */
class KycTest : AppTest() {

    /**
     * Chassis number the stub server's KYC record is keyed by; tests read server.kyc.kyc[chassis]
     * to see what an update stored.
     */
    private val chassis = "MAT448010K1A12345"

    @Before
    fun advisor() = signInAs(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)

    /**
     * Advances the main looper's clock by 300 ms, running any posts delayed up to then; used
     * inside waitFor so every poll moves time forward.
     */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    private fun Activity.input(id: Int) = findViewById<TextInputLayout>(id)!!.editText!!
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()

    /** Waits until a screen or fragment holds the signed-in token. */
    private fun tokenOf(owner: Any) {
        // getDeclaredField looks only at the object's own class and not its superclasses, so that
        // class must declare "token" itself or NoSuchFieldException is thrown.
        val field = owner.javaClass.getDeclaredField("token").apply { isAccessible = true }
        waitFor { field.get(owner) != null }
    }

    /**
     * The KYC lookup, opened the way the home's KYC option does (the grid does not show that
     * option), with the given registration number typed in.
     */
    private fun lookUp(reg: String): Pair<AppCompatActivity, KycFragment> {
        val host = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val nav = host.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_home) as NavHostFragment
        nav.navController.navigate(R.id.action_nav_kycFragment)
        idle()
        // The primary navigation fragment of the NavHostFragment's child manager is the
        // destination the navigate call just showed.
        val kyc = nav.childFragmentManager.primaryNavigationFragment as KycFragment
        tokenOf(kyc)
        // The search field and submit button are looked up on the host activity, because the
        // fragment's views sit inside the host's view hierarchy.
        host.findViewById<EditText>(R.id.searchField)!!.setText(reg)
        host.click(R.id.buttonSubmit)
        return host to kyc
    }

    private fun ownerInfo(): VehicleOwnerInfoActivity {
        val (host, _) = lookUp("MH12AB1234")
        // The lookup answer arrives asynchronously, so the test waits for the start request before
        // follow can build the owner screen.
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        val owner = follow(host) as VehicleOwnerInfoActivity
        // The owner screen fills in after delayed work; an empty registration text means the
        // record has not been shown yet.
        waitFor { later(); owner.text(R.id.txt_rn_num).isNotEmpty() }
        return owner
    }

    /**
     * Set by edit and read by the tests that hand a result back; reading it before edit runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var owner: VehicleOwnerInfoActivity

    private fun edit(button: Int): AppCompatActivity {
        owner = ownerInfo()
        owner.click(button)
        val screen = follow(owner) as AppCompatActivity
        tokenOf(screen)
        return screen
    }

    /** The chain's end: the PDF is mailed through the chooser and the screen closes. */
    private fun mailed(screen: Activity): Intent {
        // The screen finishing marks the end of the save chain; this wait gets a limit of 30_000
        // because that chain covers the server update, uploads and the PDF.
        waitFor(30_000) { screen.isFinishing }
        val chooser = shadowOf(screen).nextStartedActivity
        // The mail intent is not started directly but wrapped in an ACTION_CHOOSER intent, which
        // carries it as EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The single-argument getParcelableExtra is deprecated from API 33 in favour of the
        // overload that takes a class.
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun lookupShowsOwnerVehicleAndServiceHistory() {
        val owner = ownerInfo()
        assertEquals(chassis, owner.text(R.id.txt_Chassis_num))
        assertEquals("Ramesh", owner.text(R.id.txt_fName))
        assertEquals("9822012345", owner.text(R.id.txt_mobile_num))
        owner.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        // Visits are handed to the list after a delay, so each poll advances the looper clock
        // first.
        waitFor { later(); owner.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 2 }
        assertEquals("Paid Service", owner.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0).findViewById<TextView>(R.id.txt_service_type)!!.text)
    }

    @Test
    fun contactUpdateIsSignedStoredAndMailed() {
        val screen = edit(R.id.btn_Update_Contact) as EditContactActivity
        screen.input(R.id.textInputMobileNum).setText("9822099999")
        screen.input(R.id.textInputEmail).setText("r.patil@mail.example")
        screen.click(R.id.btn_Signature)
        idle()
        // The signature pad is a dialog fragment on the edit screen; after its button is clicked,
        // the stored update is expected to name a .png as customer_signature.
        val pad = screen.supportFragmentManager.fragments.filterIsInstance<SignatureDialog>().single()
        pad.requireView().findViewById<View>(R.id.btn_signature)!!.performClick()
        screen.click(R.id.btn_Save_Info)
        val mail = mailed(screen)
        // single() also checks that exactly one update was stored for this save.
        val update = server.kyc.kycUpdates.values.single()
        assertEquals("Update Contact", update.get("updaterequesttype").asString)
        assertTrue(update.get("customer_signature").asString.endsWith(".png"))
        assertEquals("9822099999", server.kyc.kyc[chassis]!!.get("phoneNumberRes").asString)
        // Robolectric does not deliver activity results by itself; receiveResult passes the edit
        // screen's result code and intent to owner, which is then expected to show the new number.
        shadowOf(owner).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertEquals("9822099999", owner.text(R.id.txt_mobile_num))
        // Uploads are expected in this order: the signature image first, then the PDF.
        assertEquals(listOf("Image", "pdf"), server.advisor.uploads.map { it.getAsJsonObject("item").get("format").asString })
        assertEquals(context.getString(R.string.mail_id), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        @Suppress("DEPRECATION")
        assertTrue(mail.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().endsWith(".pdf"))
    }

    @Test
    fun ownerUpdateSendsTheRcPhotoAndTheImageCanBeViewed() {
        // The permission is granted up front so pressing the scan button does not stop at a
        // permission request.
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.CAMERA)
        val screen = edit(R.id.btn_Update_Owner) as EditOwnerInfoActivity
        screen.input(R.id.textInputLastName).setText("Patil-Deshmukh")
        screen.click(R.id.btnScanRc)
        val camera = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // the camera's picture
        File(screen.imageScanRcFilePath).outputStream().use {
            // A gray 2400 by 1800 JPEG at quality 95 is written to the path the screen gave the
            // camera, standing in for the photo a real camera app would leave there.
            Bitmap.createBitmap(2400, 1800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
                .compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
        // The result carries no data intent, so the screen can only use the file at
        // imageScanRcFilePath.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btn_ScanRc_show_files)!!.visibility)

        screen.click(R.id.iv_ScanRc_show)
        val viewer = follow(screen) as ImageShowActivity
        // The viewer gets the same file path the camera wrote to.
        assertEquals(screen.imageScanRcFilePath, viewer.imagePath)
        // The image is loaded into the view after a delay, so the test waits for a drawable.
        waitFor { viewer.findViewById<android.widget.ImageView>(R.id.ivImage)!!.drawable != null }

        screen.click(R.id.btn_Submit_Update_Info)
        mailed(screen)
        val update = server.kyc.kycUpdates.values.single()
        assertEquals("Update Owner", update.get("updaterequesttype").asString)
        // The stored RC photo name ends in .jpg, which matches the JPEG written for the camera.
        assertTrue(update.get("rc_book").asString.endsWith(".jpg"))
        assertEquals("Patil-Deshmukh", server.kyc.kyc[chassis]!!.get("lastname").asString)
        assertEquals("rc_book", server.advisor.uploads.first().getAsJsonObject("item").get("reference").asString)
    }

    /** The [button] edit screen submitted with [submit] as it opens, its result handed back, and the same edit opened again. */
    private fun submittedAndOpenedAgain(button: Int, submit: Int): Activity {
        val screen = edit(button)
        screen.click(submit)
        mailed(screen)
        // The result is handed back before the button is pressed again, so the reopened edit
        // starts from the owner screen as updated by the save.
        shadowOf(owner).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        owner.click(button)
        return follow(owner)
    }

    @Test
    fun fieldsLeftEmptyInAContactUpdateStayEmptyForTheNextEdit() {
        val again = submittedAndOpenedAgain(R.id.btn_Update_Contact, R.id.btn_Save_Info) as EditContactActivity
        // A field the save left empty must reopen empty, with no text filled in for it.
        assertEquals("", again.input(R.id.textInputAltMobileNum).text.toString())
    }

    @Test
    fun fieldsLeftEmptyInAnOwnerUpdateStayEmptyForTheNextEdit() {
        val again = submittedAndOpenedAgain(R.id.btn_Update_Owner, R.id.btn_Submit_Update_Info) as EditOwnerInfoActivity
        assertEquals("", again.input(R.id.textInputMiddleName).text.toString())
    }

    @Test
    fun updateIsRefusedWithoutTheRequiredFields() {
        val screen = edit(R.id.btn_Update_Contact) as EditContactActivity
        // Clearing the required chassis field must block saving and set the required-field error.
        screen.input(R.id.textInputChassisNum).setText("")
        screen.click(R.id.btn_Save_Info)
        assertEquals(context.getString(R.string.this_field_is_required), screen.findViewById<TextInputLayout>(R.id.textInputChassisNum)!!.error)
        screen.input(R.id.textInputChassisNum).setText(chassis)
        // A five-digit number is expected to fail the mobile number check.
        screen.input(R.id.textInputMobileNum).setText("12345")
        screen.click(R.id.btn_Save_Info)
        assertEquals(context.getString(R.string.EnterValidMobileNumber), screen.findViewById<TextInputLayout>(R.id.textInputMobileNum)!!.error)
        // Sleeping and then idling gives any request the clicks might have started time to land,
        // so an empty kycUpdates shows that none was sent.
        Thread.sleep(300)
        idle()
        assertTrue(server.kyc.kycUpdates.isEmpty())
    }

    @Test
    fun unknownVehicleShowsTheServersMessage() {
        val (host, _) = lookUp("MH01ZZ0001")
        waitFor { texts(host).contains("No KYC record found for this vehicle") }
        // The lookup for an unknown vehicle must show the message without starting the owner
        // screen.
        assertEquals(null, shadowOf(host).peekNextStartedActivity())
    }

    @Test
    fun anExpiredTokenIsRefreshedOnTheKycUpdatesHost() {
        val screen = edit(R.id.btn_Update_Contact) as EditContactActivity
        // The access token expires after the edit screen has its token, so the save meets an
        // expired token; one stored update shows the request was refreshed and sent once.
        server.auth.expireAccessTokens()
        screen.click(R.id.btn_Save_Info)
        mailed(screen)
        assertEquals(1, server.kyc.kycUpdates.size)
    }
}
