/*
 * Drives the older service-request screens one activity at a time through the LegacyTest helpers,
 * where next(screen) yields the activity that screen just started. Each flow is checked on both
 * sides: local SQLite rows read with text() and count(), and what the gateway received in
 * server.legacy. Most tests start from the request list that ready() yields, and many submit a job
 * card and call validate() before reading the result dialog.
 */
package spin.tmsa.cvbu

import android.app.Activity
import android.content.DialogInterface
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Environment
import android.view.View
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tmsa.pv.adarsh.stubs.LegacyRoutes
import java.io.File

/** The older screens' service-request flows (downloaded SR, pending queue, walk-in, KYC) against the stand-in gateway. */
class LegacyFlowsTest : LegacyTest() {

    /**
     * Full online path for the first downloaded request: inventory and complaint checks, two jobs
     * and a signed card. It then checks the PDF, the outbox mail and the print rows the card
     * produces.
     */
    @Test
    fun downloadedRequestBecomesAPrintedAndMailedJobCard() {
        val list = ready(print = true)
        val estimate = estimate(list, 0, tap = "Spare wheel")
        // Spare wheel was tapped and toolkit left alone. SQLite's || joins the two flags, so Y
        // followed by N reads YN.
        assertEquals("YN", text("select SPAREWHEEL || TOOLKIT from tbl_VehInventory"))
        assertEquals("Squeals when braking", server.legacy.complaints.single { it["SRNUM"] == "1-SR1001" && it["CompCode"] == "C002" }["CustVoice"])
        estimate.type(R.id.edpartest, "1250")
        job(estimate, "C002", "Standard", more = true)
        val card = job(estimate, "C001", "Standard")!!
        submit(card)
        validate()
        assertEquals("JobCard Number : 1-JC5001", shadowOf(dialog()).message)
        // The PDF is named after the local VTABSSRNo, not the job card number, so that key is read
        // back from the synced row.
        val vtab = text("select VTABSSRNo from tbl_ServiceRequestJobCard where JobCardNo='1-JC5001' and Issync='1'")!!
        assertEquals(listOf("12/31/2030 17:30:00", "1250.0"), server.legacy.jobCards["1-JC5001"]!!.let { listOf(it["DeliveryEstimate"], it["PartsTotal"]) })
        // Jobs reach the gateway in the order they were added: C002 first, as J200, then C001, as
        // J100.
        assertEquals(listOf("J200", "J100"), server.legacy.jobs.map { it["TMJobCodePickedPCBU"] })
        val pdf = File(Environment.getExternalStorageDirectory(), ".pdf2/$vtab.pdf")
        val printed = pdf.readText()
        // Labour 1500.0 plus parts 1250.0 gives the printed total of 2750.0.
        assertTrue(printed, listOf("Job card No: 1-JC5001", "labour 1500.0  parts 1250.0  total 2750.0", "Parts total: 1250.0").all { printed.contains(it) })
        // Exactly one mail file must be in the outbox, addressed to the customer, with the PDF's
        // path as its attachment.
        val mail = File(context.filesDir, "outbox").listFiles()!!.single().readText()
        assertTrue(mail, mail.contains("To: ravi@example.com") && mail.contains("Attachment: ${pdf.path}"))
        assertEquals(setOf("udpJCPrint", "udpJCPrintComplaint", "udpJCPrintJobCode"), server.legacy.prints.map { it["operation"] }.toSet())
        // The J200 line holds the parts, labour and total of the whole card, matching the printed
        // figures.
        val line = server.legacy.prints.single { it["JobCode"] == "J200" }
        assertEquals(listOf("1250.0", "1500.0", "2750.0"), listOf(line["PartsAmount"], line["LabourAmount"], line["TotalJobValue"]))
    }

    /**
     * An apostrophe in the customer's words must arrive unchanged both at the gateway and in the
     * local complaints table.
     */
    @Test
    fun customersWordsWithAnApostropheAreSentAndKept() {
        estimate(ready(), 0, voice = "Driver's door rattles")
        assertEquals("Driver's door rattles", server.legacy.complaints.single { it["SRNUM"] == "1-SR1001" && it["CompCode"] == "C002" }["CustVoice"])
        assertEquals("Driver's door rattles", text("select CustomerVoice from tbl_ServiceRequestComplaints where SRNo = '1-SR1001' and ComplaintCode = 'C002'"))
    }

    /**
     * Opening one request twice must reuse its VTABSSRNo. The last assert compares the inventory
     * row's key with the request's key.
     */
    @Test
    fun reopenedRequestKeepsItsKeyAndItsInventory() {
        val list = ready()
        // Taps Open SR on the first row and returns the screen it starts. The second call shows
        // what the first visit saved.
        fun open(): android.app.Activity {
            rows(list, R.id.customer_list_details)[0].icon("Open SR").performClick()
            return next(list)
        }
        // Rate type index 1 is set here, and it must read City when the request is reopened.
        val sr = open().apply { findViewById<android.widget.Spinner>(R.id.spin_rtype)!!.setSelection(1) }
        sr.click(R.id.srdone)
        val inventory = next(sr)
        ArrayList<View>().also { inventory.window.decorView.findViewsWithText(it, "Spare wheel", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        inventory.click(R.id.home)
        sr.click(R.id.home)
        val again = open()
        assertEquals("City", again.findViewById<android.widget.Spinner>(R.id.spin_rtype)!!.selectedItem)
        again.click(R.id.srdone)
        next(again).click(R.id.srdone)
        assertEquals("YN", text("select SPAREWHEEL || TOOLKIT from tbl_VehInventory"))
        assertEquals(text("select VTABSSRNo from tbl_VehInventory"), text("select VTABSSRNo from tbl_ServiceRequest where SRNo = '1-SR1001'"))
    }

    /**
     * Leaving the job card with home still stores the typed date and time in PDT, with seconds
     * added: 12/31/2030 and 17:30 give 12/31/2030 17:30:00.
     */
    @Test
    fun jobCardLeftByHomeKeepsThePromisedDelivery() {
        val card = job(estimate(ready(), 0), "C002", "Standard")!!
        card.type(R.id.editdate, "12/31/2030")
        card.type(R.id.edittime, "17:30")
        card.click(R.id.home)
        assertEquals("12/31/2030 17:30:00", text("select PDT from tbl_ServiceRequestJobCard where SRNo = '1-SR1001'"))
    }

    @Test
    fun pendingQueueSendsEditsAndDeletesWhatWasDoneOffline() {
        // A third request, dated today and assigned to the test user, is added so that the queue
        // also holds a request with no job card.
        server.legacy.addServiceRequest("1-SR1004", "MH20GH3456", "CHS1004", "Sunil", "K", LegacyRoutes.USER,
            java.text.SimpleDateFormat("MM/dd/yyyy").format(java.util.Date()))
        ready()
        var list = offline()
        // Each round takes the list's first row, sets parts to 2150 and submits a card while
        // offline, so 1-SR1001 and then 1-SR1002 get queued cards.
        for (sr in 1..2) {
            val card = job(estimate(list, 0).apply { type(R.id.edpartest, "2150") }, "C002", "Standard")!!
            submit(card)
            proceed()
            list = next(card)
        }
        // The one row left is 1-SR1004. Opening it and pressing home queues it with the status SR
        // only.
        rows(list, R.id.customer_list_details).single().icon("Open SR").performClick()
        next(list).click(R.id.home)
        list = next(login())
        menu(list, "SR JC Pending")
        var queue = next(list)
        fun row(sr: String) = rows(queue, R.id.customer_list_details).single { it.words().contains(sr) }
        assertEquals(listOf("SR-JC", "SR-JC", "SR"), listOf("1-SR1001", "1-SR1002", "1-SR1004").map { row(it).findViewById<TextView>(R.id.status)!!.text })

        // The SR-JC upload reports the request and its new card in one message, and J200 is the
        // only job the gateway gets.
        row("1-SR1001").findViewById<View>(R.id.upsr)!!.performClick()
        validate()
        assertEquals("Service Request NO 1-SR1001\nJOB Card Created 1-JC5001", shadowOf(dialog()).message)
        assertEquals("1-JC5001", text("select JobCardNo from tbl_ServiceRequestJobCard where Issync = 1 and SRNo = '1-SR1001'"))
        assertEquals("J200", server.legacy.jobs.single()["TMJobCodePickedPCBU"])
        // stamped with the day, which the next login keeps
        assertEquals(java.text.SimpleDateFormat("yyyyMMdd").format(java.util.Date()), text("select syncdt from tbl_ServiceRequest where SRNo = '1-SR1001'"))

        // Deleting 1-SR1004 needs the confirm dialog's positive button. Afterwards its local
        // request row is gone.
        row("1-SR1004").findViewById<View>(R.id.upsrdel)!!.performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        queue = next(queue)
        assertEquals(0, count("select count(*) from tbl_ServiceRequest where SRNo = '1-SR1004'"))

        // edited with no network, the estimate reloads the queued line (labour 1500 + parts 2150) and the card is queued again
        val wifi = context.getSystemService(WifiManager::class.java)!!
        // Both networks are taken away: the mobile entry is cleared in the shadow, and Wi-Fi is
        // switched off.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null)
        wifi.isWifiEnabled = false
        row("1-SR1002").findViewById<View>(R.id.upsredit)!!.performClick()
        var screen = next(queue)
        // Two srdone taps pass the first two screens. The third raises a dialog whose positive
        // button leads to Performed_jobs.
        repeat(2) { screen.click(R.id.srdone); screen = next(screen) }
        screen.click(R.id.srdone)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screen = next(screen)
        assertTrue(screen is Performed_jobs)
        screen.click(R.id.srdone)
        screen = next(screen)
        submit(screen)
        wifi.isWifiEnabled = true
        screen = next(screen)
        menu(screen, "SR JC Pending")
        queue = next(screen)

        row("1-SR1002").findViewById<View>(R.id.upsredit)!!.performClick()
        val sr = next(queue)
        // The changed kilometres must reach the gateway once the complaints step validates, before
        // the card is submitted.
        sr.type(R.id.currentkms, "47500")
        sr.click(R.id.srdone)
        val inventory = next(sr)
        inventory.click(R.id.srdone)
        val complaints = next(inventory)
        complaints.click(R.id.srdone)
        validate()
        val estimate = next(complaints)
        assertEquals("47500", server.legacy.serviceRequests["1-SR1002"]!!["CurrKms"])
        estimate.click(R.id.srdone)
        val card = next(estimate)
        submit(card)
        validate()
        val done = dialog()
        // The card gets 1-JC5002 because 1-JC5001 was already given to 1-SR1001 above.
        assertEquals("JobCard Number : 1-JC5002", shadowOf(done).message)
        assertEquals("1-SR1002", server.legacy.jobCards["1-JC5002"]!!["SRNumber"])
        val vtab = text("select VTABSSRNo from tbl_ServiceRequestJobCard where JobCardNo='1-JC5002'")
        val printed = File(Environment.getExternalStorageDirectory(), ".pdf2/$vtab.pdf").readText()
        // The reloaded line prints labour 1500.0 plus parts 2150.0, a total of 3650.0.
        assertTrue(printed, printed.contains("labour 1500.0  parts 2150.0  total 3650.0"))
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        list = next(card)
        menu(list, "SR JC Pending")
        // With both cards sent and 1-SR1004 deleted, the pending queue has no rows left.
        assertTrue(rows(next(list), R.id.customer_list_details).isEmpty())
    }

    @Test
    fun queuedJobCardIsSentAfterItsRateListWasRenamedInTheMasters() {
        ready()
        val card = job(estimate(offline(), 0), "C002", "Standard")!!
        submit(card)
        proceed()
        next(card)
        // Every rate list in the masters gets " (2027)" appended to its NAME, so the card queued
        // earlier names a rate list the masters no longer hold under that name.
        server.legacy.masters["GetRateListByBuIdMaster"] = server.legacy.masters["GetRateListByBuIdMaster"]!!.map { it + ("NAME" to it["NAME"] + " (2027)") }
        val list = next(login())
        menu(list, "Master Sync")
        next(list).click(R.id.linearbutall)
        // waitFor is used instead of a direct assert, so the check passes once the synced name is
        // in tbl_RateList, before the queued card is sent.
        waitFor { text("select RateList from tbl_RateList") == "CV Labour 2024 (2027)" }
        menu(list, "SR JC Pending")
        rows(next(list), R.id.customer_list_details).single().findViewById<View>(R.id.upsr)!!.performClick()
        validate()
        assertEquals("Service Request NO 1-SR1001\nJOB Card Created 1-JC5001", shadowOf(dialog()).message)
    }

    @Test
    fun complaintAddedToAQueuedRequestKeepsTheCustomersAmpersand() {
        // Row 1 is 1-SR1002. Its card is submitted while the gateway is down, and gatewayDown
        // returns the dialog that is shown.
        val card = job(estimate(ready(), 1), "C002", "Standard")!!
        val failed = gatewayDown {
            submit(card)
            validate()
            dialog()
        }
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val queue = next(card)
        rows(queue, R.id.customer_list_details).single().findViewById<View>(R.id.upsredit)!!.performClick()
        val sr = next(queue)
        sr.click(R.id.srdone)
        val inventory = next(sr)
        inventory.click(R.id.srdone)
        val complaints = next(inventory)
        complaints.type(R.id.autocode, "C001")
        complaints.type(R.id.editvoice, "Brakes & clutch")
        complaints.click(R.id.btnadd)
        complaints.click(R.id.srdone)
        validate()
        next(complaints)
        // The ampersand must reach the gateway's complaint for 1-SR1002 unchanged.
        assertEquals("Brakes & clutch", server.legacy.complaints.single { it["SRNUM"] == "1-SR1002" && it["CompCode"] == "C001" }["CustVoice"])
    }

    /** A walk-in SR for MH14CD5678 typed on the new-SR screen and taken through the inventory: its complaints screen. */
    private fun walkIn(): Activity {
        val list = ready()
        shadowOf(context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        list.click(R.id.newsr)
        val sr = next(list)
        sr.type(R.id.customer_reg_no, "MH14CD5678")
        sr.type(R.id.customer_mob, "9822001122")
        sr.type(R.id.currentkms, "61000")
        // Each spinner is chosen by its item text. Running is sent on as Running repair, as the
        // walk-in test checks.
        for ((id, item) in listOf(R.id.spin_srty to "Paid", R.id.spin_op to "Running", R.id.spin_labrat to "CV", R.id.spin_insu to "None",
                R.id.customer_modname to "LPT1613", R.id.spin_rtype to "City")) {
            sr.pick(id, item)
        }
        sr.click(R.id.srdone)
        val inventory = next(sr)
        inventory.click(R.id.srdone)
        return next(inventory)
    }

    @Test
    fun walkInRequestIsCreatedOnTheGatewayAndGetsAJobCard() {
        // complain enters C001 on the walk-in's complaints screen. By then the gateway must hold
        // the request as 1-SR2001.
        val estimate = complain(walkIn(), "C001")
        val created = server.legacy.serviceRequests["1-SR2001"]!!
        assertEquals(listOf("MH14CD5678", "61000", "Running repair", LegacyRoutes.USER),
            listOf(created["RegNum"], created["CurrKms"], created["OperationType"], created["AssignedTo"]))
        submit(job(estimate, "C001", "Standard")!!)
        validate()
        val done = dialog()
        assertEquals("JobCard Number : 1-JC5001", shadowOf(done).message)
        assertEquals("1-SR2001", server.legacy.jobCards["1-JC5001"]!!["SRNumber"])
        assertEquals("1-JC5001", text("select JobCardNo from tbl_ServiceRequestJobCard J join tbl_ServiceRequest S on S.VTABSSRNo = J.VTABSSRNo where S.SRNo = '1-SR2001'"))
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val again = next(estimate)
        again.click(R.id.refresh)
        assertEquals("${LegacyRoutes.USER} Download : 3\nTotal Download : 4", shadowOf(dialog()).message)
    }

    @Test
    fun walkInComplaintWithAnApostropheAndAnAmpersandIsOfferedOnTheEstimate() {
        val estimate = complain(walkIn(), "C001", "Won't start when cold & damp")
        assertEquals("Won't start when cold & damp", server.legacy.complaints.single { it["SRNUM"] == "1-SR2001" }["CustVoice"])
        // idle() runs before the spinner is read, so items loaded after the screen opened are
        // counted.
        idle()
        val codes = estimate.findViewById<android.widget.Spinner>(R.id.spcodes)!!
        // The walk-in's complaint code must be among the spinner's items.
        assertTrue((0 until codes.count).any { codes.getItemAtPosition(it).toString().startsWith("C001") })
    }

    @Test
    fun kycLookupShowsTheOwnerAndTheFullServiceHistory() {
        val list = settings()
        menu(list, "Kyc")
        val kyc = next(list)
        kyc.click(R.id.registernumber)
        kyc.type(R.id.id_reg_chasssis, "mh12ab1234")
        kyc.click(R.id.search_submit)
        // Waits until two history rows are stored locally and the result layout is shown.
        waitFor { count("select count(*) from tbl_full_history_data") == 2 && kyc.findViewById<View>(R.id.datalayout)!!.isShown }
        assertTrue(texts(kyc).toString(), texts(kyc).containsAll(listOf("CHS1001", "Ravi", "Patil", "9812345678", "Gold AMC", "Brake check drive")))
        kyc.click(R.id.full_history)
        val row = rows(next(kyc), R.id.simpleListView).single()
        val visit = row.findViewById<ListView>(R.id.hlist)!!
        // Each visit's inner list rows are built through the adapter and their words joined, so
        // the check covers their text as well as the outer row's.
        val held = (0 until visit.adapter.count).joinToString { visit.adapter.getView(it, null, visit).words() }
        assertTrue(row.words() + held, row.words().contains("SR: 1-SH900") && held.contains("Clutch slip") && held.contains("Clutch overhaul")
            && held.contains("Judders when loaded"))
    }

    @Test
    fun estimateFollowsTheRateTypeAndTheJobCardWaitsForTheSignature() {
        val estimate = estimate(ready(), 0)
        menu(estimate, "Spare Rate info")
        spareRates(shadowOf(estimate).nextStartedActivity)
        estimate.type(R.id.edpartest, "1250")
        job(estimate, "C001", "Standard", more = true)
        job(estimate, "C002", "Premium", more = true)
        // 2 hours at the standard 500 an hour and 3 at the premium 650, and the first job's parts
        estimate.click(R.id.costestimator)
        // 2 × 500 = 1000 and 3 × 650 = 1950 give labour of 2950. With parts of 1250 the total is
        // 4200.
        assertEquals("Labour 2950.00  Parts 1250.00  Total 4200.00", next(estimate).findViewById<TextView>(R.id.edittotal)!!.text.toString())
        estimate.click(R.id.srdone)
        val card = next(estimate)
        assertEquals("4200.0", card.findViewById<TextView>(R.id.edittotal)!!.text.toString())
        // Without a signature the card stops at a toast, and nothing reaches the gateway.
        submit(card, sign = false)
        assertEquals("Please Enter Signature.", ShadowToast.getTextOfLatestToast())
        assertTrue(server.legacy.jobCards.isEmpty())
    }

    @Test
    fun estimateLeftWithHomeAndReopenedSendsTheJobsSubContractFlag() {
        val list = ready()
        val left = estimate(list, 0)
        job(left, "C002", "Standard", more = true)
        left.click(R.id.home)
        // The same row, reopened, must still hold the job added before home, since exactly one job
        // reaches the gateway with the flag N.
        val reopened = estimate(list, 0)
        reopened.click(R.id.srdone)
        submit(next(reopened))
        validate()
        assertEquals("JobCard Number : 1-JC5001", shadowOf(dialog()).message)
        assertEquals("N", server.legacy.jobs.single()["TMSubContractorFlag"])
    }

    @Test
    fun jobCardMadeWhileTheGatewayIsDownIsSentFromThePendingQueue() {
        val card = job(estimate(ready(), 0), "C002", "Standard")!!
        val failed = gatewayDown {
            submit(card)
            validate()
            dialog()
        }
        // A failed send shows an error dialog and leaves a local card with Issync 0 and an empty
        // JobCardNo.
        assertEquals("Error Message", shadowOf(failed).title)
        assertEquals("0", text("select Issync from tbl_ServiceRequestJobCard where SRNo = '1-SR1001' and JobCardNo = ''"))
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val queued = rows(next(card), R.id.customer_list_details).single()
        // The queue lists it with the status JC, unlike the SR-JC of requests sent together with
        // their card.
        assertEquals("JC", queued.findViewById<TextView>(R.id.status)!!.text)
        queued.findViewById<View>(R.id.upsr)!!.performClick()
        validate()
        // A card-only upload words its message differently from the combined request-and-card
        // upload.
        assertEquals("JOB Card Created : 1-JC5001", shadowOf(dialog()).message)
        assertEquals("1-JC5001", text("select JobCardNo from tbl_ServiceRequestJobCard where Issync = 1 and SRNo = '1-SR1001'"))
        assertEquals("1-SR1001", server.legacy.jobCards["1-JC5001"]!!["SRNumber"])
    }
}
