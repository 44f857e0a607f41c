package tmsa.pv.adarsh.activities.teamleader

import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tmsa.pv.adarsh.AppTest
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.feedback.FeedbackActivity
import tmsa.pv.adarsh.activities.servicebudy.activity.UpdateJobCardActivity
import tmsa.pv.adarsh.stubs.AuthRoutes

/** F1: the team leader's home: drawer header, counters, job cards. */
class TeamLeaderHomeTest : AppTest() {

    @Test
    fun homeShowsTheTeamLeadersCounters() {
        signInAs(AuthRoutes.TEAM_LEADER, AuthRoutes.TEAM_LEADER_PASSWORD)
        val home = Robolectric.buildActivity(HomeTlActivity::class.java).setup().get()
        // one of the dealer's three open job cards is on this team leader's floor
        waitFor { home.findViewById<TextView>(R.id.textView)!!.text == "1" }
        waitFor { home.findViewById<TextView>(R.id.textView3)!!.text == "3" }
        val header = home.requireViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        assertEquals("Rao T", header.requireViewById<TextView>(R.id.tvName).text.toString())

        // the drawer's screens outside the graph
        val drawer = home.requireViewById<NavigationView>(R.id.nav_view).menu
        drawer.performIdentifierAction(R.id.nav_update_job_card, 0)
        assertEquals(UpdateJobCardActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        drawer.performIdentifierAction(R.id.nav_feedback, 0)
        assertEquals(FeedbackActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
