/*
 * Robolectric tests for the advisor's service-buddy screens, each run after signing in as the
 * advisor. Screens are reached as the app reaches them: fromDrawer uses the home's NavigationView
 * and fromTile the home grid, while open starts a screen directly. Every helper passes the screen
 * through ready, which waits until its token field is set. Lists are read with row, which advances
 * the main looper until the row exists, and dialog sheets with sheet. The tests then check the
 * shown text and the stub server's records, such as the mail outbox.
 */
package tmsa.pv.adarsh.activities.servicebudy

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import tmsa.pv.adarsh.AppTest
import tmsa.pv.adarsh.activities.servicebudy.fragment.ServiceHistoryFragment
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicebudy.activity.CalculatedEstimatedActivity
import tmsa.pv.adarsh.activities.dashboard.HomeActivity
import com.google.android.material.navigation.NavigationView
import tmsa.pv.adarsh.activities.servicebudy.activity.PartStockQueryActivity
import tmsa.pv.adarsh.activities.servicebudy.activity.ServiceCostCalculatorActivity
import tmsa.pv.adarsh.activities.servicebudy.activity.UpdateJobCardActivity
import tmsa.pv.adarsh.activities.servicebudy.activity.VehicleInfoActivity
import tmsa.pv.adarsh.activities.servicebudy.dialogues.AllOptionDialog
import tmsa.pv.adarsh.activities.servicebudy.dialogues.SendEmailDialog
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import tmsa.pv.adarsh.stubs.AuthRoutes

/** Vehicle info, parts stock and its mail, the cost estimate, the update-job-card lookup. */
class ServiceBuddyTest : AppTest() {

    @Before
    fun advisor() = signInAs(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)

    /** Waits until a screen holds the signed-in token. */
    private fun <T : Activity> ready(screen: T): T {
        val cls = screen.javaClass
        // getDeclaredField sees only one class's own fields, so the class and each superclass in
        // turn are tried; first() throws NoSuchElementException if none declares "token".
        val token = generateSequence<Class<*>>(cls) { it.superclass }.mapNotNull {
            runCatching { it.getDeclaredField("token") }.getOrNull()
        }.first().apply { isAccessible = true }
        // Polls until the screen has read the stored token, so clicks made later go out signed in.
        waitFor { token.get(screen) != null }
        return screen
    }

    /** A screen the advisor home has no way to: started as its caller would start it. */
    private fun <T : Activity> open(cls: Class<T>): T = ready(Robolectric.buildActivity(cls).setup().get())

    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /** The screen the home's drawer item opens. */
    private fun fromDrawer(item: Int): Activity {
        val home = home()
        // performIdentifierAction fires the drawer item as a tap would, so the home's listener
        // starts the screen that follow returns.
        home.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(item, 0)
        return ready(follow(home))
    }

    /** The screen the home grid's tile with this title opens. */
    private fun fromTile(title: Int): Activity {
        val home = home()
        val grid = home.findViewById<RecyclerView>(R.id.recyclerViewHome)!!
        // The grid's tiles exist only after layout, so the test waits for at least one child.
        waitFor { grid.childCount > 0 }
        (0 until grid.childCount).map { grid.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.textViewlable)!!.text == context.getString(title) }
            .findViewById<View>(R.id.lout_row)!!.performClick()
        return ready(follow(home))
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    @Test
    fun updateJobCardLooksUpTheVehiclesJobCardsAndCustomer() {
        val screen = fromDrawer(R.id.nav_update_job_card)
        screen.findViewById<EditText>(R.id.searchField)!!.setText("MH12AB1234")
        screen.click(R.id.buttonSubmit)
        // The info panel turning visible marks the lookup as answered.
        waitFor { screen.findViewById<View>(R.id.lout_info)!!.visibility == View.VISIBLE }
        later()
        val cards = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { cards.childCount == 1 }
        // The single job card listed is expected to have this number.
        assertEquals("JC-2024-000731", cards.getChildAt(0).findViewById<TextView>(R.id.txt_num)!!.text)
        screen.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        // On the second tab the customer's name is expected in txtOperation and the phone number
        // in txtLabourRate.
        waitFor { screen.findViewById<TextView>(R.id.txtOperation)?.text == "Ramesh Patil" }
        assertEquals("9876500011", screen.text(R.id.txtLabourRate))
    }

    /**
     * reified lets filterIsInstance<T> keep the dialog type at run time; idle() first lets a sheet
     * that was just shown get attached.
     */
    private inline fun <reified T : DialogFragment> AppCompatActivity.sheet(): View {
        idle()
        return supportFragmentManager.fragments.filterIsInstance<T>().single().requireView()
    }

    /** Row i of a list, once the screen's delayed hand-over of the data has run. */
    private fun RecyclerView.row(i: Int): View {
        // later() inside the poll moves the clock forward so a delayed hand-over of rows can run.
        waitFor { later(); childCount > i }
        return getChildAt(i)
    }

    @Test
    fun vehicleInfoShowsTheVehicleAndItsServiceHistory() {
        val screen = fromTile(R.string.home_option_4)
        screen.findViewById<EditText>(R.id.searchField)!!.setText("MH12AB1234")
        screen.click(R.id.buttonSubmit)
        waitFor { screen.findViewById<View>(R.id.lout_info)!!.visibility == View.VISIBLE }
        later()
        assertEquals("MAT448010K1A12345", screen.text(R.id.txt_chassis_num))
        assertEquals("Ramesh", screen.text(R.id.txtFirstName))
        screen.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        idle()
        val visits = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        val last = visits.row(0)
        assertEquals("Paid Service", last.findViewById<TextView>(R.id.txt_service_type)!!.text)
        // the page reads the stored token a moment after it shows
        val page = (screen as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<ServiceHistoryFragment>().first()
        val token = ServiceHistoryFragment::class.java.getDeclaredField("token").apply { isAccessible = true }
        waitFor { token.get(page) != null }
        last.findViewById<View>(R.id.btn_view_more)!!.performClick()
        // View more expands the visit's complaint section, which holds the complaint and the job
        // done.
        waitFor { visits.getChildAt(0).findViewById<View>(R.id.complaintLay)!!.visibility == View.VISIBLE }
        assertEquals("Clutch slipping", visits.getChildAt(0).findViewById<TextView>(R.id.txt_complaint_des)!!.text)
        assertEquals("Clutch plate replaced", visits.getChildAt(0).findViewById<TextView>(R.id.txt_job_des)!!.text)
    }

    @Test
    fun partStockIsCountedAndMailed() {
        // Masters are synced first, and the test then waits for the screen's pplList to fill
        // before opening the picker.
        syncMasters()
        val screen = open(PartStockQueryActivity::class.java)
        waitFor { screen.pplList.isNotEmpty() }
        screen.click(R.id.editTextPpl)
        // The first option of the picker sheet selects which parts are listed.
        screen.sheet<AllOptionDialog>().findViewById<RecyclerView>(R.id.recyclerView)!!.row(0).performClick()
        val part = screen.findViewById<RecyclerView>(R.id.recyclerView_parts)!!.row(1)
        assertEquals("Oil filter", part.findViewById<TextView>(R.id.txt_dec)!!.text)
        // The click is made with isPressed set, as a finger press leaves it.
        part.findViewById<CheckBox>(R.id.checkbox)!!.apply { isPressed = true }.performClick()
        screen.click(R.id.buttonSubmit)
        val counted = screen.findViewById<RecyclerView>(R.id.rvPartsEdit)!!.row(0)
        // The counted row shows a stock quantity of 25 for the checked part.
        assertEquals("25", counted.findViewById<TextView>(R.id.txt_qty)!!.text)
        // checked again and counted again: still one row
        screen.click(R.id.btn_select_parts)
        // Unchecked first so the click checks it again, then the same part is counted a second
        // time.
        part.findViewById<CheckBox>(R.id.checkbox)!!.apply { isChecked = false; isPressed = true }.performClick()
        screen.click(R.id.buttonSubmit)
        waitFor { screen.findViewById<View>(R.id.lout_part_list_edit)!!.visibility == View.VISIBLE }
        // Counting the same part again must leave one row, not add a second one.
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.rvPartsEdit)!!.adapter!!.itemCount)
        screen.click(R.id.btn_email)
        val mail = screen.sheet<SendEmailDialog>()
        mail.findViewById<EditText>(R.id.editTextemail)!!.setText("stores@dealer.example")
        mail.findViewById<View>(R.id.btn_send)!!.performClick()
        // Sent mails are kept in server.kyc.mailOutbox, so the test waits for one to arrive.
        waitFor { server.kyc.mailOutbox.isNotEmpty() }
        val sent = server.kyc.mailOutbox.single()
        assertEquals("stores@dealer.example", sent.get("reciever").asString)
        // The quantity shown, 25, is sent as INVENTORY_COUNT of the first part.
        assertEquals("25", sent.getAsJsonObject("mail_data").getAsJsonArray("part_details")[0].asJsonObject.get("INVENTORY_COUNT").asString)
    }

    @Test
    fun costCalculatorOpensTheEstimate() {
        // The calculator is started directly, and Calculate is pressed without any inputs.
        val calculator = Robolectric.buildActivity(ServiceCostCalculatorActivity::class.java).setup().get()
        calculator.click(R.id.buttonCalculate)
        val estimate = follow(calculator)
        assertEquals(CalculatedEstimatedActivity::class.java, estimate.javaClass)
        assertEquals(context.getString(R.string.kyc_estimated_cost), estimate.text(R.id.txt_title_1))
    }

    @Test
    fun unknownVehicleGetsEachLookupsNoDataAnswer() {
        // Each pair gives a lookup screen and the text it must show for an unknown plate:
        // VehicleInfoActivity shows the app's error_msg_api string, UpdateJobCardActivity shows
        // the server's text.
        for ((cls, answer) in listOf(VehicleInfoActivity::class.java to context.getString(R.string.error_msg_api),
                UpdateJobCardActivity::class.java to "Record not found.")) {
            val screen = open(cls)
            screen.findViewById<EditText>(R.id.searchField)!!.setText("MH01ZZ0001")
            screen.click(R.id.buttonSubmit)
            waitFor { texts(screen).contains(answer) }
            // A failed lookup must leave the info panel hidden.
            assertEquals(View.GONE, screen.findViewById<View>(R.id.lout_info)!!.visibility)
        }
    }
}
