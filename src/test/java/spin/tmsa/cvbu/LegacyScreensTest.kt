/*
 * Drives the older screens end to end under Robolectric, each test starting from a new
 * MainActivity login against the test server and checking dialogs, started activities, views and
 * the app's SQLite tables. Tests build their state with LegacyTest helpers such as settings(),
 * downloaded() and menu(). They move between screens with next(), which idles the main looper
 * until an activity has been started and then builds that activity. Server data is changed through
 * server.legacy before the screen that reads it is reached, and gatewayDown points server.url at
 * an unreachable port only while its steps run.
 */
package spin.tmsa.cvbu

import android.content.DialogInterface
import android.widget.TextView
import com.Global.Variable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tmsa.pv.adarsh.stubs.LegacyRoutes

/** The older Java screens, from their first screen (MainActivity), against the stand-in gateway. */
class LegacyScreensTest : LegacyTest() {

    @Test
    fun firstLoginOpensSettingsAndOfflineModeOpensTheList() {
        // signedOut clears Variable.auth before each test, so a non-empty value here shows that
        // this login filled it.
        assertTrue(next(login()) is Setting)
        assertTrue(Variable.auth.isNotEmpty())

        // With the gateway unreachable, login offers offline mode in a dialog, and accepting it
        // goes straight to SrList.
        gatewayDown {
            val main = login()
            val offline = dialog()
            assertTrue(shadowOf(offline).message.contains("offline mode"))
            offline.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(next(main) is SrList)
        }
    }

    @Test
    fun wrongPasswordAndOldVersionAreRefused() {
        // A refused login shows a titled dialog; a null peekNextStartedActivity proves that no
        // screen was started.
        val main = login(password = "wrong")
        assertEquals("Invalid username or password", shadowOf(dialog()).title)
        assertNull(shadowOf(main).peekNextStartedActivity())

        // Once the server reports appVersion 9.9, the same valid credentials are refused with the
        // install message.
        server.legacy.appVersion = "9.9"
        val old = login()
        assertEquals("Install New Version", shadowOf(dialog()).message)
        assertNull(shadowOf(old).peekNextStartedActivity())
    }

    @Test
    fun dealerSettingsAreSavedExportedAndImported() {
        val list = settings()
        // settings() typed the print-server fields 10, 0, 0 and 5, and the saved PRINTIP is those
        // parts joined with dots.
        assertEquals("10.0.0.5", Variable.PRINTIP)
        // Exactly one row for this division and dealer name shows that export stored the settings
        // once.
        assertEquals(1, count("select count(*) from tbl_Settings where DIVID='${LegacyRoutes.DIVISION}' and dealername='Stand-in Motors'"))
        menu(list, "Settings")
        val again = next(list)
        assertEquals("DLR001", again.findViewById<TextView>(R.id.editdealer)!!.text.toString())
        // The dealer and rate fields are cleared first, so any values seen after the import can
        // only come from the stored settings.
        again.type(R.id.editdealer, "")
        again.type(R.id.editrate, "")
        again.click(R.id.button_import)
        // Import asks for confirmation first; idle() then lets its posted work fill the fields
        // before they are read.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("DLR001", "PL-1"), listOf(R.id.editdealer, R.id.editrate).map { again.findViewById<TextView>(it)!!.text.toString() })
    }

    @Test
    fun settingsSavedAfterDoneAndSavedAgainAreStored() {
        val setting = next(login())
        // Done is pressed on the untouched form before any value is typed, and the later exports
        // must still store the typed values.
        setting.click(R.id.done)
        for ((id, value) in listOf(R.id.editdiv to LegacyRoutes.DIVISION, R.id.editorg to LegacyRoutes.ORGANIZATION,
                R.id.editdealer to "DLR001", R.id.editposition to "POS-1", R.id.editrate to "PL-1", R.id.editdelname to "Stand-in Motors",
                R.id.editdeadd to "Pune", R.id.editdeid to "dealer@example.com", R.id.editdeidpass to "secret")) {
            setting.type(id, value)
        }
        setting.click(R.id.button_export)
        assertTrue(next(setting) is SrList)
        // A second export from the same screen must replace the row: group_concat returning only
        // DLR002 means DLR001 is gone, not kept beside it.
        setting.type(R.id.editdealer, "DLR002")
        setting.click(R.id.button_export)
        assertEquals("DLR002", text("select group_concat(DEALERID) from tbl_Settings"))
    }

    @Test
    fun masterSyncFillsEachMasterTable() {
        val list = settings()
        menu(list, "Master Sync")
        val sync = next(list)
        sync.click(R.id.linearbutall)
        // butdjob only gets text when the sync finishes; waitFor keeps idling the looper while the
        // background work runs, for up to 30 seconds.
        waitFor { sync.findViewById<TextView>(R.id.butdjob)!!.text.isNotEmpty() }
        for (table in listOf("tbl_VendorType", "tbl_BillingType", "tbl_RoadType", "tbl_SROperationType", "tbl_ServiceList",
                "tbl_InsuranceCompany", "tbl_RevistMaster", "tbl_RepeatMaster", "tbl_EmployeeList", "tbl_RateList",
                "tbl_PriceListItem", "tbl_ComplaintMaster", "tbl_VehicleModelMaster", "tbl_ComplaintJobCodeLink", "tbl_JobCode")) {
            assertTrue(table, count("select count(*) from $table") > 0)
        }
        // A price list item field must be stored as the server sent it.
        assertEquals(1, count("select count(*) from tbl_PriceListItem where RowId='RL-1' and StdRateHour='500'"))
        // a second sync adds nothing twice: one row per job code and per complaint-job code link
        sync.findViewById<TextView>(R.id.butdjob)!!.text = ""
        // butdjob was cleared just above, so the next waitFor sees only this second run finishing.
        sync.click(R.id.linearbutall)
        waitFor { sync.findViewById<TextView>(R.id.butdjob)!!.text.isNotEmpty() }
        for (t in listOf("tbl_JobCode", "tbl_ComplaintJobCodeLink")) {
            // A distinct RowId1 count equal to the row count means no RowId1 appears twice after
            // the repeat sync.
            assertEquals(t, count("select count(distinct RowId1) from $t"), count("select count(*) from $t"))
        }
    }

    @Test
    fun masterSyncThatFailsKeepsTheLastSyncTimes() {
        val list = settings()
        menu(list, "Master Sync")
        val sync = next(list)
        gatewayDown {
            sync.click(R.id.linearbutall)
            // The sync shows a dialog while it runs; the latest dialog closing marks the end of
            // the failed run.
            waitFor { !ShadowDialog.getLatestDialog().isShowing }
        }
        // An empty butdjob shows that the failed sync wrote no sync time.
        assertEquals("", sync.findViewById<TextView>(R.id.butdjob)!!.text.toString())
    }

    @Test
    fun todaysServiceRequestsAreDownloadedIntoTheList() {
        val list = settings()
        list.click(R.id.refresh)
        val done = dialog()
        // The message gives this user's count (2) and the server's total (3).
        assertEquals("${LegacyRoutes.USER} Download : 2\nTotal Download : 3", shadowOf(done).message)
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val shown = rows(list, R.id.customer_list_details).map { it.words() }
        // Only the user's own 2 requests are listed, not all 3.
        assertEquals(2, shown.size)
        assertTrue(shown[0], shown[0].contains("1-SR1001") && shown[0].contains("MH12AB1234"))
    }

    @Test
    fun refreshWithTheGatewayDownSaysNothingWasDownloaded() {
        val list = settings()
        gatewayDown {
            list.click(R.id.refresh)
            // The progress dialog is captured first so that dialog() below returns the alert shown
            // after it, not the progress.
            val progress = ShadowDialog.getLatestDialog()
            waitFor { !progress.isShowing }
        }
        assertEquals("No Internet Connection", shadowOf(dialog()).title)
        // getShownDialogs also holds earlier dialogs, so the not-responding alert only has to have
        // appeared, not still be the latest.
        assertTrue(ShadowDialog.getShownDialogs().any { it is android.app.AlertDialog && shadowOf(it).title == "SERVICE Not Responding" })
    }

    @Test
    fun srInfoPagesShowCampaignHistoryAmcWarrantyAndJobCard() {
        // Marking 1-SR1001's job card open before the download gives its row a "Job card open"
        // icon whose page shows JC-0042.
        server.legacy.serviceRequests["1-SR1001"]!!.putAll(mapOf("JobCardOpenFlag" to "Y", "JOB_CARD_NUM" to "JC-0042"))
        val list = downloaded()
        val row = rows(list, R.id.customer_list_details)[0]
        for ((icon, shows) in listOf("Campaign" to "Brake check drive", "History" to "1-SH900", "AMC" to "Gold AMC",
                "Warranty" to "03/10/2021", "Job card open" to "JC-0042")) {
            // Icons are found by content description; idle() after next() lets each page load
            // before its texts are read.
            row.icon(icon).performClick()
            val page = next(list)
            idle()
            assertTrue("$icon: ${texts(page)}", texts(page).any { it.contains(shows) })
        }
        menu(list, "Info")
        // Info answers with a dialog, while Help starts the Info activity.
        assertTrue(shadowOf(dialog()).message.contains("5.6"))
        menu(list, "Help")
        assertTrue(next(list) is Info)
    }

    @Test
    fun historyIconOnlyForARequestWithPastVisitsAlsoOnARecycledRow() {
        val list = downloaded()
        val view = list.findViewById<android.widget.ListView>(R.id.customer_list_details)!!
        // 1-SR1002's vehicle has no past visit; its row reuses 1-SR1001's view, as the list does when scrolling
        val row = view.adapter.getView(1, view.adapter.getView(0, null, view), view)
        assertNull((row.icon("History") as android.widget.ImageView).drawable)
        row.icon("History").performClick()
        assertNull(shadowOf(list).peekNextStartedActivity())
    }

    @Test
    fun vehicleStatusBoardShowsTheAdvisorsVehicles() {
        val list = settings()
        menu(list, "Vehicle Status")
        val board = next(list)
        board.click(R.id.refresh)
        // The board fills in the background after refresh, so rows are polled rather than read at
        // once.
        waitFor { rows(board, R.id.customer_list_details).isNotEmpty() }
        assertTrue(rows(board, R.id.customer_list_details)[0].words().contains("MH12AB1234"))
    }

    @Test
    fun vehicleStatusBoardKeepsZerosAndTheVehiclesAfterAnIncompleteOne() {
        val seeded = server.legacy.vehicles[0]
        seeded["Customerphone"] = "9800012345"
        // The copy lacks KMS and is put first, so the board must skip it without dropping the
        // complete vehicle after it.
        server.legacy.vehicles.add(0, LinkedHashMap(seeded).apply { put("VehicleNumber", "MH01XY1111"); remove("KMS") })
        val list = settings()
        menu(list, "Vehicle Status")
        val board = next(list)
        board.click(R.id.refresh)
        waitFor { rows(board, R.id.customer_list_details).isNotEmpty() }
        val shown = rows(board, R.id.customer_list_details).map { it.words() }
        // One row means the incomplete vehicle was left out and the following one kept, with the
        // zeros inside its phone number intact.
        assertEquals(1, shown.size)
        assertTrue(shown[0], shown[0].contains("MH12AB1234") && shown[0].contains("9800012345"))
    }

    @Test
    fun saMasterAddsEditsAndDeletesAndRefusesAShortMobile() {
        val list = settings()
        menu(list, "SA Master")
        val sa = next(list)
        menu(sa, "Spare Rate info")
        // Spare Rate info starts a screen that itself starts the PDF viewer; spareRates checks
        // that second intent and the copied file.
        spareRates(shadowOf(next(sa)).nextStartedActivity)
        fun fill(mobile: String) {
            sa.type(R.id.editsid, "SA01"); sa.type(R.id.editname, "Meena"); sa.type(R.id.editmob, mobile); sa.type(R.id.editemailid, "meena@example.com")
            sa.click(R.id.btnadd)
        }
        // A five-digit mobile is refused and stores no row.
        fill("98765")
        assertEquals(0, count("select count(*) from Samaster"))
        fill("9876543210")
        assertEquals(1, count("select count(*) from Samaster where name='Meena' and mobile='9876543210'"))
        // tapLabel clicks the parent of the "Modify" text, which is the clickable area.
        rows(sa, R.id.listView1)[0].tapLabel("Modify")
        sa.type(R.id.editname, "Meena K")
        sa.click(R.id.btnadd)
        assertEquals(1, count("select count(*) from Samaster where name='Meena K'"))
        rows(sa, R.id.listView1)[0].tapLabel("Delete")
        assertEquals(0, count("select count(*) from Samaster"))
    }

    @Test
    fun saMasterRowModifiedAndSavedWithDoneIsChanged() {
        val list = settings()
        menu(list, "SA Master")
        val sa = next(list)
        sa.type(R.id.editsid, "SA01"); sa.type(R.id.editname, "Meena"); sa.type(R.id.editmob, "9876543210"); sa.type(R.id.editemailid, "meena@example.com")
        sa.click(R.id.btnadd)
        rows(sa, R.id.listView1)[0].tapLabel("Modify")
        sa.type(R.id.editname, "Meena K")
        // Done after Modify must save the edit just as the add button does.
        sa.click(R.id.done)
        assertEquals("Meena K", text("select group_concat(name) from Samaster"))
    }

    @Test
    fun summaryCountsTheAdvisorsOpenedRequests() {
        val list = settings()
        menu(list, "Master Sync")
        val sync = next(list)
        sync.click(R.id.linearbutall)
        waitFor { sync.findViewById<TextView>(R.id.butdjob)!!.text.isNotEmpty() }
        list.click(R.id.refresh)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        rows(list, R.id.customer_list_details)[0].icon("Open SR").performClick()
        val sr = next(list)
        // Item 1 of the repair-type spinner lets srdone move on to VehicleU, which counts as
        // opening the request.
        sr.findViewById<android.widget.Spinner>(R.id.spin_rtype)!!.setSelection(1)
        sr.click(R.id.srdone)
        assertTrue(next(sr) is VehicleU)
        menu(list, "Summary")
        val summary = next(list)
        // All summary rows are joined, so any extra row or count would break the match.
        assertEquals("SR Pending 1", rows(summary, R.id.listView1).joinToString { it.words().trim() })
    }
}
