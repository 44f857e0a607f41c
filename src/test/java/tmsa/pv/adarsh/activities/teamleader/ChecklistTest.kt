/*
 * Takes a job card's checklist through its three actions under Robolectric: the team leader
 * answers every check point, the advisor records the customer's approval of the flagged ones, and
 * the team leader marks the approved work done. The closed screen then shows the final answers.
 * Each screen is opened with the server's first job card as the "active_job" extra. Answers are
 * clicked row by row and sent with a remark sheet, then read back from what `server.tl` stored for
 * that job card. Switching users destroys every opened screen and clears the second Room database
 * before signing in, so nothing on screen or in the local store carries over between users. The
 * other tests check that a step is refused until the one before is done, that submitting needs
 * every answer, and that the remark sheet survives recreation.
 */
package tmsa.pv.adarsh.activities.teamleader

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import tmsa.pv.adarsh.AppTest
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.teamleader.dialog.ChecklistLegendDialog
import tmsa.pv.adarsh.activities.teamleader.dialog.ChecklistRemarkDialog
import tmsa.pv.adarsh.activities.teamleader.fragment.ChecklistUpdatesFragment
import tmsa.pv.adarsh.activities.teamleader.fragment.ForApprovalFragment
import tmsa.pv.adarsh.local.AppDataBase2
import tmsa.pv.adarsh.model.ActiveJobCardData
import tmsa.pv.adarsh.stubs.AuthRoutes

/** The job-card checklist in three steps (team leader, advisor, team leader), then closed. */
class ChecklistTest : AppTest() {

    /** The team leader's seeded job card, as the active list hands it on. */
    private fun job() = Gson().fromJson(server.advisor.jobCards[0], ActiveJobCardData::class.java)

    /**
     * Re-reads the job card on each access; only `jc_number` is used, and it must be non-null.
     */
    private val jc get() = job().jc_number!!

    /**
     * Every controller built is kept, so `switchTo` can destroy them and the rotation test can
     * recreate the last one.
     */
    private val opened = ArrayList<ActivityController<out Activity>>()

    private fun open(cls: Class<out Activity> = CreateCheckListActivity::class.java): AppCompatActivity =
        Robolectric.buildActivity(cls, Intent(context, cls).putExtra("active_job", job()))
            .also { opened.add(it) }.setup().get() as AppCompatActivity

    private fun rows(a: Activity, id: Int): RecyclerView {
        lateinit var list: RecyclerView
        waitFor {
            list = a.findViewById<RecyclerView?>(id) ?: return@waitFor false
            list.adapter?.itemCount ?: 0 > 0
        }
        return list
    }

    /** Clicks the view [id] in row [pos], scrolling it into view first. */
    private fun click(list: RecyclerView, pos: Int, id: Int) {
        // The row is scrolled into view and laid out first, because
        // `findViewHolderForAdapterPosition` returns null for positions that are not bound.
        list.scrollToPosition(pos)
        idle()
        list.findViewHolderForAdapterPosition(pos)!!.itemView.requireViewById<View>(id).performClick()
        idle()
    }

    private fun remark(a: AppCompatActivity): ChecklistRemarkDialog? =
        a.supportFragmentManager.fragments.filterIsInstance<ChecklistRemarkDialog>().firstOrNull()

    /** Submits the remark sheet with [text] and waits for the screen to close. */
    private fun submitRemark(a: AppCompatActivity, text: String) {
        val sheet = remark(a)!!.requireView()
        sheet.requireViewById<EditText>(R.id.editTextRemark).setText(text)
        sheet.requireViewById<View>(R.id.buttonSubmit).performClick()
        // The screen finishes only after a successful submit, so waiting for `isFinishing` also
        // waits for the server's acceptance.
        waitFor { a.isFinishing }
    }

    /**
     * Maps step 1, 2, 3 to `t1_action`, `t2_action`, `t3_action` of a freshly read job card; any
     * other `n` throws IndexOutOfBoundsException.
     */
    private fun step(n: Int) = job().let { listOf(it.t1_action, it.t2_action, it.t3_action)[n - 1] }

    /**
     * Answers are keyed by strings such as "1" and "2", as the assertions below read them.
     */
    private fun answers() = server.tl.answers(jc)

    /** Signs in as [user] in place of whoever was signed in. */
    private fun switchTo(user: String, password: String) {
        // Screens are destroyed before the tables are cleared, so no open screen reads the emptied
        // store.
        opened.forEach { it.destroy() }
        opened.clear()
        runBlocking(Dispatchers.IO) { AppDataBase2.getInstance(context).clearAllTables() }
        signInAs(user, password)
    }

    @Test
    fun checklistTakenThroughThreeStepsThenShownClosed() {
        // step 1: the team leader answers every check point
        signInAs(AuthRoutes.TEAM_LEADER, AuthRoutes.TEAM_LEADER_PASSWORD)
        var a = open()
        var list = rows(a, R.id.questionRecycler)
        // One option per row in order, for six rows; the answer for key "2" is read back below as
        // "May Require Attention in the Future".
        val options = listOf(R.id.opt1lay, R.id.opt3lay, R.id.opt4lay, R.id.opt2lay, R.id.opt5lay, R.id.opt1lay)
        options.forEachIndexed { i, opt -> click(list, i, opt) }
        a.requireViewById<View>(R.id.buttonSubmit).performClick()
        idle()
        submitRemark(a, "Brakes and clutch need work")
        assertEquals("Checklist submitted successfully", ShadowToast.getTextOfLatestToast())
        assertEquals("May Require Attention in the Future", answers()["2"]!!.get("response").asString)
        assertEquals("Brakes and clutch need work", answers()["1"]!!.get("t1_action_remark").asString)

        // step 2: the advisor records the customer's approval of the two flagged items
        switchTo(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)
        a = open()
        list = rows(a, R.id.questionRecycler)
        // the flagged items come first
        click(list, 0, R.id.customerApproved)
        click(list, 1, R.id.customerNotApproved)
        a.requireViewById<View>(R.id.lout_btn_bottom).performClick()
        idle()
        submitRemark(a, "Customer agreed to the brake work")
        // The approved item's key is kept, because step 3 must mark exactly that item "Completed".
        val approved = answers().filterValues { it.get("response").asString == "Customer Approved" }.keys
        assertEquals(1, approved.size)
        assertEquals(1, answers().count { it.value.get("response").asString == "Customer Not Approved" })

        // step 3: the team leader marks the approved item completed
        switchTo(AuthRoutes.TEAM_LEADER, AuthRoutes.TEAM_LEADER_PASSWORD)
        a = open()
        // Page 1 of the ViewPager2 holds the updates list used for step 3.
        a.requireViewById<ViewPager2>(R.id.viewPager2).currentItem = 1
        list = rows(a, R.id.updateRecycler)
        click(list, 0, R.id.confirmLayout)
        a.requireViewById<View>(R.id.lout_btn_bottom).requireViewById<View>(R.id.buttonSubmit).performClick()
        idle()
        submitRemark(a, "Brake linings replaced")
        assertEquals("Completed", answers()[approved.first()]!!.get("response").asString)

        // closed: every step is done and the final answers are shown
        assertFalse(step(3).isNullOrEmpty())
        a = open(ClosedChecklistActivity::class.java)
        rows(a, R.id.updateRecycler)
        val shown = texts(a)
        assertTrue(shown.toString(), shown.containsAll(listOf("Customer Approved", "Customer Not Approved", "Checked and Found OK")))
    }

    /** Sends the remark sheet of [page] with [text] and waits for the server's answer. */
    private fun sendRemark(a: AppCompatActivity, page: View, text: String) {
        // Unlike `submitRemark`, this does not wait for the screen to finish. It asserts the
        // progress bar shows right after submit and then waits for it to hide, so the caller can
        // check the screen stayed open after a refusal.
        val sheet = remark(a)!!.requireView()
        sheet.requireViewById<EditText>(R.id.editTextRemark).setText(text)
        sheet.requireViewById<View>(R.id.buttonSubmit).performClick()
        val progress = page.requireViewById<View>(R.id.progress_bar)
        assertEquals(View.VISIBLE, progress.visibility)
        waitFor { progress.visibility == View.GONE }
    }

    /**
     * The reified type finds the page fragment by class. The helper waits for its view, then for
     * its progress bar to hide, so the page's own load has finished.
     */
    private inline fun <reified T : Fragment> page(a: AppCompatActivity): View {
        lateinit var f: T
        waitFor { a.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.also { f = it }?.view != null }
        waitFor { f.requireView().requireViewById<View>(R.id.progress_bar).visibility == View.GONE }
        return f.requireView()
    }

    @Test
    fun aStepIsRefusedUntilTheOneBeforeIsDone() {
        // the advisor cannot approve before the team leader has answered the check points
        signInAs(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)
        var a = open()
        var page = page<ForApprovalFragment>(a)
        // No rows are listed for approval, because the team leader has not answered yet.
        assertEquals(0, page.requireViewById<RecyclerView>(R.id.questionRecycler).adapter?.itemCount ?: 0)
        page.requireViewById<View>(R.id.lout_btn_bottom).performClick()
        idle()
        sendRemark(a, page, "approved on the phone")
        assertFalse(a.isFinishing)

        // nor can the team leader mark items completed before the advisor's step
        switchTo(AuthRoutes.TEAM_LEADER, AuthRoutes.TEAM_LEADER_PASSWORD)
        a = open()
        a.requireViewById<ViewPager2>(R.id.viewPager2).currentItem = 1
        page = page<ChecklistUpdatesFragment>(a)
        page.requireViewById<View>(R.id.buttonSubmit).performClick()
        idle()
        sendRemark(a, page, "all done")
        assertFalse(a.isFinishing)
        // All three actions are still empty, and every stored response is blank, so neither
        // refused submit changed anything.
        assertEquals(listOf("", "", ""), listOf(step(1), step(2), step(3)).map { it.orEmpty() })
        assertTrue(answers().values.all { it.get("response").asString.isEmpty() })
    }

    @Test
    fun remarkSheetComesBackAfterARotation() {
        signInAs(AuthRoutes.TEAM_LEADER, AuthRoutes.TEAM_LEADER_PASSWORD)
        val a = open()
        val list = rows(a, R.id.questionRecycler)
        for (i in 0 until list.adapter!!.itemCount) click(list, i, R.id.opt1lay)
        a.requireViewById<View>(R.id.buttonSubmit).performClick()
        idle()
        assertTrue(remark(a) != null)
        // the system recreates the screen with the sheet open
        val b = opened.last().recreate().get() as AppCompatActivity
        idle()
        assertTrue(remark(b) != null)
    }

    @Test
    fun submitAsksForEveryAnswerThenForTheRemark() {
        signInAs(AuthRoutes.TEAM_LEADER, AuthRoutes.TEAM_LEADER_PASSWORD)
        val a = open()
        val list = rows(a, R.id.questionRecycler)
        click(list, 0, R.id.opt1lay)
        a.requireViewById<View>(R.id.buttonSubmit).performClick()
        idle()
        assertEquals("Please give answer to all questions!", ShadowToast.getTextOfLatestToast())
        assertEquals(null, remark(a))

        // Answers every remaining row, so the next submit passes the all-answers check and opens
        // the remark sheet.
        for (i in 1 until list.adapter!!.itemCount) click(list, i, R.id.opt2lay)
        a.requireViewById<View>(R.id.buttonSubmit).performClick()
        idle()
        // closing the remark sheet sends nothing
        remark(a)!!.requireView().requireViewById<View>(R.id.btn_close).performClick()
        idle()
        assertEquals(null, remark(a))
        assertFalse(a.isFinishing)
        // Step 1 is still empty, so closing the sheet sent nothing.
        assertEquals("", step(1).orEmpty())

        // the legend is the team leader's
        shadowOf(a).clickMenuItem(R.id.action_checklist)
        idle()
        val legend = a.supportFragmentManager.fragments.filterIsInstance<ChecklistLegendDialog>().single()
        assertTrue(legend.dialog!!.isShowing)
    }
}
