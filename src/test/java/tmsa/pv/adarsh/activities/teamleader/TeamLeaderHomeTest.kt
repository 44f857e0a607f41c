/*
 * Robolectric tests of the team leader's home screen, signed in as the seeded team leader against
 * the test server. The first test checks the counters and the drawer header, then checks that two
 * drawer items each start their own activity. The second switches the bottom navigation to job
 * cards. On rows found by job card number, it opens the fault-code sheet, floors in the waiting
 * card, opens a checklist and recreates the screen with the sheet open. Job card data is read from
 * the server's live list, so changes a click makes on the server show up there.
 */
package tmsa.pv.adarsh.activities.teamleader

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tmsa.pv.adarsh.AppTest
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.feedback.FeedbackActivity
import tmsa.pv.adarsh.activities.servicebudy.activity.UpdateJobCardActivity
import tmsa.pv.adarsh.activities.teamleader.dialog.FaultCodeDialog
import tmsa.pv.adarsh.model.ActiveJobCardData
import tmsa.pv.adarsh.stubs.AuthRoutes

/** The team leader's home: drawer header, counters, job cards. */
class TeamLeaderHomeTest : AppTest() {

    @Test
    fun homeShowsTheTeamLeadersCounters() {
        signInAs(AuthRoutes.TEAM_LEADER, AuthRoutes.TEAM_LEADER_PASSWORD)
        val home = Robolectric.buildActivity(HomeTlActivity::class.java).setup().get()
        // one of the dealer's three open job cards is on this team leader's floor
        waitFor { home.findViewById<TextView>(R.id.textView)!!.text == "1" }
        // The total is three because the server seeds job cards only for the service requests
        // booked with one, and each of them carries the dealer code.
        waitFor { home.findViewById<TextView>(R.id.textView3)!!.text == "3" }
        val header = home.requireViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        assertEquals("Rao T", header.requireViewById<TextView>(R.id.tvName).text.toString())

        // the drawer's screens outside the graph
        val drawer = home.requireViewById<NavigationView>(R.id.nav_view).menu
        drawer.performIdentifierAction(R.id.nav_update_job_card, 0)
        // nextStartedActivity takes the intent off the shadow's queue, so each check sees only the
        // activity that the item just before it started.
        assertEquals(UpdateJobCardActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        drawer.performIdentifierAction(R.id.nav_feedback, 0)
        assertEquals(FeedbackActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun jobCardsShowFaultCodesTakeAFloorInAndOpenTheChecklist() {
        signInAs(AuthRoutes.TEAM_LEADER, AuthRoutes.TEAM_LEADER_PASSWORD)
        val home = Robolectric.buildActivity(HomeTlActivity::class.java).setup().get()
        home.requireViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_jobcard
        val cards = server.advisor.jobCards
        lateinit var list: RecyclerView
        // The check yields false until the job card fragment's list is inflated, then waits until
        // the adapter holds as many rows as the server has cards.
        waitFor { list = home.findViewById<RecyclerView?>(R.id.recyclerView) ?: return@waitFor false; list.adapter?.itemCount == cards.size }
        fun row(i: Int): View {
            // The helper idles first so that rows bound by a pending layout are attached. Rows are
            // matched by job card number, not by child index, and first throws if no attached row
            // matches.
            idle()
            return (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.requireViewById<TextView>(R.id.txt_sr_num).text == cards[i]["jc_number"].asString }
        }

        // the fault codes last read from the vehicle
        row(0).requireViewById<View>(R.id.lout_fault).performClick()
        lateinit var sheet: FaultCodeDialog
        waitFor { home.supportFragmentManager.fragments.filterIsInstance<FaultCodeDialog>().firstOrNull()?.also { sheet = it }?.view != null }
        assertEquals("MH12AB1234", sheet.requireView().requireViewById<TextView>(R.id.txt_reg_number).text.toString())
        // The first card belongs to the vehicle seeded with two fault codes, so the sheet lists
        // two.
        assertEquals(2, sheet.requireView().requireViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        sheet.dismiss()

        // the waiting card goes on this team leader's floor
        row(2).requireViewById<View>(R.id.floorInBtn).performClick()
        // The row is looked up again on every poll, because rebinding can place the card in
        // another child view.
        waitFor { row(2).requireViewById<View>(R.id.florInLay).visibility == View.VISIBLE }
        // cards is the server's own list, so the floor-in is checked where the server stored it.
        assertEquals(AuthRoutes.TEAM_LEADER, cards[2]["tl_username"].asString)

        // an own card's checklist
        row(0).requireViewById<View>(R.id.checkList).performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(CreateCheckListActivity::class.java.name, next.component!!.className)
        assertEquals(cards[0]["jc_number"].asString, (next.getSerializableExtra("active_job") as ActiveJobCardData).jc_number)

        // the system recreates the screen with the fault code sheet open
        row(0).requireViewById<View>(R.id.lout_fault).performClick()
        waitFor { home.supportFragmentManager.fragments.any { it is FaultCodeDialog } }
        // Nothing is asserted afterwards; this step fails only if recreating with the dialog
        // attached, or the idle that follows, throws.
        home.recreate()
        idle()
    }
}

