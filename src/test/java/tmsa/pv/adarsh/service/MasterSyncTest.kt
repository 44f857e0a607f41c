package tmsa.pv.adarsh.service

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tmsa.pv.adarsh.AppTest
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicerequest.DataSyncActivity
import tmsa.pv.adarsh.datastore.SharedPrefs
import tmsa.pv.adarsh.local.AppDataBase2
import tmsa.pv.adarsh.local.AppDatabase
import tmsa.pv.adarsh.local.SyncData
import tmsa.pv.adarsh.stubs.AuthRoutes

/** Master-data sync: the sync screen, SyncService after login and SyncReceiver at midnight. */
class MasterSyncTest : AppTest() {

    /** Each master table and the rows the stand-in server holds for the advisor's organisation. */
    private val expected = mapOf(
        "RateList" to 2, "Pricelistitemsmaster" to 6, "JobCodeMaster" to 6, "ComplaintMaster" to 4,
        "ComplaintJobCodeLink" to 4, "RoadType" to 3, "insuranceCompanyMaster" to 2, "ServiceList" to 3,
        "vendorTypeMaster" to 2, "RepeatMaster" to 2, "SROperationTypeMaster" to 2, "RevisitMaster" to 2,
        "BillingTypeMaster" to 3, "VehicleModelMaster" to 3, "discount_matrix" to 18, "FaultCodes" to 2,
        "Parts" to 2, "accessories" to 2, "kyc" to 2
    )

    private fun count(table: String) = AppDatabase.getInstance(context).openHelper.readableDatabase
        .query("select count(*) from $table").use { it.moveToFirst(); it.getInt(0) }

    /** Room refuses the main (test) thread. */
    private fun <T> bg(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun syncRows() = bg { AppDataBase2.getInstance(context).dataBaseDao2().getSyncList() }

    private fun assertMastersAsOnServer() {
        assertEquals(expected, expected.mapValues { count(it.key) })
        // The price list is fetched by the row ids of the organisation's rate lists.
        assertEquals(setOf("1-RL1", "1-RL2"), server.masters.priceListRowIds.last().toSet())
        assertTrue(syncRows().size == 17 && syncRows().all { it.dateTime > 0 })
        // a price item is stored under its rate list's name and its billing type, as the jobs step looks it up
        assertEquals("500", bg { AppDatabase.getInstance(context).dataBaseDao().getStandardRate("TMCV STD LABOUR", "Paid") })
    }

    @Test
    fun syncScreenPagesEveryMasterIntoRoom() {
        signInAs(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)
        // The rows an earlier sync left when it got nothing (SyncService's addEmptyData).
        val names = listOf("RateList", "PriceList", "JobCode", "ComplaintMaster", "ComplaintJobCodeMaster",
            "RoadType", "InsuranceCompany", "ServiceList", "VendorType", "RepeatMaster", "SROperationType",
            "RevisitMaster", "BillingType", "PPL", "DiscountMatrix", "FaultCodesMaster", "InventoryTypeMaster")
        bg { names.forEach { AppDataBase2.getInstance(context).dataBaseDao2().insertSyncData(SyncData(it, 0, it)) } }
        val activity = Robolectric.buildActivity(DataSyncActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { list.adapter?.itemCount == 17 }
        fun sync(name: String) {
            val i = syncRows().indexOfFirst { it.name == name }
            fun button() = list.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<View>(R.id.btn_sync)
            list.scrollToPosition(i)
            idle()
            button()!!.performClick()
            waitFor { button()?.visibility == View.VISIBLE && syncRows()[i].dateTime > 0 }
        }
        names.forEach { sync(it) }
        waitFor { expected.all { count(it.key) == it.value } }
        assertMastersAsOnServer()
    }

    @Test
    fun syncServiceAfterLoginReplacesMastersAndStops() {
        signInAs(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)
        repeat(2) {
            // A second sync replaces each list; it does not add to it. The service stops once every
            // list is fetched, and each list's sync row is written after its rows, so both are awaited.
            syncMasters(it)
            waitFor { expected.all { count(it.key) == it.value } }
        }
        assertMastersAsOnServer()
    }

    @Test
    fun midnightBroadcastSyncsMastersEndsAndRearms() {
        signInAs(AuthRoutes.ADVISOR, AuthRoutes.ADVISOR_PASSWORD)
        SharedPrefs(context).setString("PRE_PIN_In", context.getString(R.string.yes_login_action))
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
        SyncReceiver().onReceive(context, Intent(context, SyncReceiver::class.java))
        waitFor(30_000) { syncRows().size == 17 && notifications.allNotifications.isEmpty() }
        waitFor { expected.all { count(it.key) == it.value } }
        // The next night: the alarm it armed delivers the broadcast again.
        val first = syncRows().maxOf { it.dateTime }
        alarms.peekNextScheduledAlarm()!!.operation!!.send()
        waitFor(30_000) { syncRows().all { it.dateTime > first } && notifications.allNotifications.isEmpty() }
        waitFor { expected.all { count(it.key) == it.value } }
        assertMastersAsOnServer()
        assertTrue(alarms.peekNextScheduledAlarm()!!.triggerAtTime > System.currentTimeMillis())
    }
}
