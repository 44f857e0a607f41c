/*
 * Refreshes the app's local master tables each night when an alarm broadcast arrives. onReceive
 * re-arms the alarm for the next midnight, then, for a logged-in user with the PIN flag set and a
 * network, opens both databases, loads the stored token and user on an io thread, shows a progress
 * notification, clears the master tables and starts all master fetches together. Each fetch pages
 * through its endpoint, using the count of rows gathered so far as the next start offset, then
 * writes the gathered list through a DAO and stores a SyncData record: the current time after a
 * write, 0 when nothing was fetched. The fetch paths set seventeen volatile flags, and dataGetting
 * busy-waits on an io thread until all are set before it removes the notification.
 */
package tmsa.pv.adarsh.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Calendar

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.dashboard.HomeActivity
import tmsa.pv.adarsh.datastore.SharedPrefs
import tmsa.pv.adarsh.local.AppDataBase2
import tmsa.pv.adarsh.local.AppDatabase
import tmsa.pv.adarsh.local.BillingType
import tmsa.pv.adarsh.local.ComplaintJobCodeLink
import tmsa.pv.adarsh.local.ComplaintMaster
import tmsa.pv.adarsh.local.DataBaseDao
import tmsa.pv.adarsh.local.DataBaseDao2
import tmsa.pv.adarsh.local.InsuranceCompany
import tmsa.pv.adarsh.local.JobCode
import tmsa.pv.adarsh.local.PriceListItem
import tmsa.pv.adarsh.local.RateList
import tmsa.pv.adarsh.local.RepeatMaster
import tmsa.pv.adarsh.local.RevisitMaster
import tmsa.pv.adarsh.local.RoadType
import tmsa.pv.adarsh.local.SROperationType
import tmsa.pv.adarsh.local.ServiceList
import tmsa.pv.adarsh.local.SyncData
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.local.VehicleModelMaster
import tmsa.pv.adarsh.local.VendorType
import tmsa.pv.adarsh.model.BillingMasterRequest2
import tmsa.pv.adarsh.model.ComplaintJobCodResponse
import tmsa.pv.adarsh.model.ComplaintJobCodeData
import tmsa.pv.adarsh.model.DiscountMatrixData
import tmsa.pv.adarsh.model.DiscountMatrixRequest
import tmsa.pv.adarsh.model.DiscountMatrixResponse
import tmsa.pv.adarsh.model.FaultCodesData
import tmsa.pv.adarsh.model.FaultCodesRequest
import tmsa.pv.adarsh.model.FaultCodesResponse
import tmsa.pv.adarsh.model.Inventory
import tmsa.pv.adarsh.model.InventoryMasterRequest
import tmsa.pv.adarsh.model.PPlMasterRequest
import tmsa.pv.adarsh.model.PPlRequest
import tmsa.pv.adarsh.model.PPlResponse
import tmsa.pv.adarsh.model.PriceListRequest
import tmsa.pv.adarsh.model.PriceListResponse
import tmsa.pv.adarsh.model.RateListRequest
import tmsa.pv.adarsh.model.RateListResponse
import tmsa.pv.adarsh.model.RevisitMasterRequest
import tmsa.pv.adarsh.model.RevisitResponse
import tmsa.pv.adarsh.model.SimpleMasterRequest
import tmsa.pv.adarsh.network.ApiService
import tmsa.pv.adarsh.network.Client
import tmsa.pv.adarsh.utils.isNetworkAvailable

/**
 * Holds all sync state in instance fields, so one receiver instance carries one run. The page
 * counters, gathered lists and completion flags are written by Retrofit callbacks and by io-thread
 * subscribers, and are read by the waiting loop in dataGetting.
 */
class SyncReceiver : BroadcastReceiver() {
    /**
     * Assigned by showNotification. stopSelf reads it to remove the notification posted under
     * notificationId.
     */
    var notificationManager: NotificationManager? = null
    /**
     * Never changed, so the sync notification is always posted and cancelled under id 0.
     */
    var notificationId = 0
    /**
     * Kept from onReceive because the notification, channel and database helpers run after
     * onReceive has returned, from callbacks and io threads.
     */
    var context: Context? = null
    /**
     * These four, along with api, are assigned only by intDataBase, which onReceive calls before
     * getToken_2. Any fetch or insert that runs before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appDatabase: AppDatabase
    lateinit var appDatabase2: AppDataBase2
    lateinit var dao: DataBaseDao
    lateinit var dao2: DataBaseDao2
    /**
     * Retrofit service built from the shared Client instance. Every fetch method creates its call
     * here and enqueues it.
     */
    lateinit var api: ApiService
    /**
     * Used by the parsers that map a whole response body onto a response class. The
     * JSONObject-based parsers create a new Gson for each page instead.
     */
    private val gson = Gson()
    private lateinit var sharedPrefs: SharedPrefs

    /**
     * Filled by deleteSyncData with the stored sync records. Nothing in this class reads it back.
     */
    var syncList = ArrayList<SyncData>()

    /**
     * Each of these lists gathers one master's rows across pages. Its size becomes the start
     * offset of the next request, and getMasters empties it before the first page so a run starts
     * from nothing.
     */
    private var jobCodeList = ArrayList<JobCode>()
    private var rateList = ArrayList<RateList>()
    private var revisitList = ArrayList<RevisitMaster>()
    private var repeatMasterList = ArrayList<RepeatMaster>()
    private var vendorTypeList = ArrayList<VendorType>()
    private var srOperationList = ArrayList<SROperationType>()
    private var complaintCodeList = ArrayList<ComplaintMaster>()
    private var roadTypeList = ArrayList<RoadType>()
    private var serviceList = ArrayList<ServiceList>()
    private var insuranceCompanyList = ArrayList<InsuranceCompany>()
    private var billingTypeList = ArrayList<BillingType>()
    /**
     * Not private and not emptied by getMasters. getPriceList appends each page to it, and
     * insertPriceList later rewrites the names of its items in place.
     */
    var priceList = ArrayList<PriceListItem>()
    private var complaintJobCodeList = ArrayList<ComplaintJobCodeData>()
    /**
     * Holds the plain strings from the PPL response's data array. insertPpl wraps each one in a
     * VehicleModelMaster.
     */
    private var pplList = ArrayList<String>()
    private var discountMatrixList = ArrayList<DiscountMatrixData>()
    private var faultCodesList = ArrayList<FaultCodesData>()

    /**
     * Each start/limit pair pages one master. The start is the offset of the next request and
     * always equals the rows gathered so far; the limit is the total the server last reported.
     * Example: a total of 2350 with pages of 1000 gives starts 0, 1000 and 2000. After the third
     * page 2350 is not below 2350, so the list is written.
     */
    private var pageStartJob: Int = 0
    private var pageLimitJob: Int = 0
    private var pageStartRate: Int = 0
    private var pageLimitRate: Int = 0
    private var pageStartRepeatMaster: Int = 0
    private var pageLimitRepeatMaster: Int = 0
    private var pageStartVendor: Int = 0
    private var pageLimitVendor: Int = 0
    private var pageStartSrOperation: Int = 0
    private var pageLimitSrOperation: Int = 0
    private var pageStartRoadType: Int = 0
    private var pageLimitRoadType: Int = 0
    private var pageStartComplaintCode: Int = 0
    private var pageLimitComplaintCode: Int = 0
    private var pageStartService: Int = 0
    private var pageLimitService: Int = 0
    private var pageStartRevisit: Int = 0
    private var pageLimitRevisit: Int = 0
    private var pageStartInsuranceCompany: Int = 0
    private var pageLimitInsuranceCompany: Int = 0
    private var pageStartBillingType: Int = 0
    private var pageLimitBillingType: Int = 0
    /**
     * Not private, unlike the other counters, so code in the same module can read or reset it
     * alongside priceList and the internal getPriceList.
     */
    var pageStartPrice: Int = 0
    private var pageLimitPrice: Int = 0
    private var pageStartComplaintJobCodeData: Int = 0
    private var pageLimitComplaintJobCodeData: Int = 0
    private var pageStartPpl: Int = 0
    private var pageLimitPpl: Int = 0
    private var pageStartDiscountMatrix: Int = 0
    private var pageLimitDiscountMatrix: Int = 0
    private var pageStartFaultCodes: Int = 0
    private var pageLimitFaultCodes: Int = 0

    /**
     * Both are loaded from dao2 by getToken_2. Each request sends token_type and access_token
     * joined by one space as its authorization argument; the billing request takes division_id
     * from userData and the rate list request takes organization_id.
     */
    lateinit var token: UserToken
    lateinit var userData: UserData


    /**
     * One completion flag per master fetch. dataGetting waits on isCallApi1 through isCallApi17.
     */
    @Volatile var isCallApi1 = false
    /**
     * Flag per fetch: 1 rate list, 2 complaint codes, 3 road types, 4 insurance companies, 5
     * billing types, 6 job codes, 7 repeat reasons, 8 revisit reasons, 9 vendor types, 10 service
     * types, 11 SR operation types, 12 inventory, 13 complaint–job code links, 14 price list, 15
     * PPL, 16 discount matrix, 17 fault codes. Volatile makes a write from a callback thread
     * visible to the spinning loop.
     */
    @Volatile var isCallApi2 = false
    @Volatile var isCallApi3 = false
    @Volatile var isCallApi4 = false
    @Volatile var isCallApi5 = false
    @Volatile var isCallApi6 = false
    @Volatile var isCallApi7 = false
    @Volatile var isCallApi8 = false
    @Volatile var isCallApi9 = false
    @Volatile var isCallApi10 = false
    @Volatile var isCallApi11 = false
    @Volatile var isCallApi12 = false
    @Volatile var isCallApi13 = false
    @Volatile var isCallApi14 = false
    @Volatile var isCallApi15 = false
    @Volatile var isCallApi16= false
    @Volatile var isCallApi17= false


    /**
     * Only re-arms the alarm and starts asynchronous work. The sync itself carries on in Rx io
     * threads and Retrofit callbacks after this method returns.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        this.context = context
        // context!! throws if the broadcast arrives without a context. SharedPrefs must exist
        // before getDataFromStore is called below.
        sharedPrefs = SharedPrefs(context!!)
        // Reschedule this receiver for midnight of the next day
        val receiver = Intent(context, SyncReceiver::class.java)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The same request code 0 and the same explicit intent are used on every run, so this
        // PendingIntent matches the one from the previous arming. AlarmManager.set then replaces
        // that alarm rather than adding a second one.
        val pendingIntent2 = PendingIntent.getBroadcast(context, 0, receiver, PendingIntent.FLAG_IMMUTABLE)
        // Builds the next local midnight. Hour 0 with AM_PM set to AM gives 00:00:00 of today, and
        // one day is then added. Example: a broadcast at 22:30 on day D sets the next run to 00:00
        // on day D+1, and one that fires at 00:00:03 on D+1 sets 00:00 on D+2.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.AM_PM, Calendar.AM)
            add(Calendar.DATE, 1)
        }
        // RTC_WAKEUP fires once at wall-clock time and wakes the device. From API 19 on, set may
        // be delivered somewhat later than requested. The alarm is re-armed before any of the
        // checks below, so a logged-out or offline night still schedules the next run.
        alarmManager.set(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            pendingIntent2
        )
        // All three conditions must hold: the stored loggedIn value and the stored PRE_PIN_In
        // value both equal the yes_login_action string, and a network is available. Otherwise
        // nothing is fetched, and the re-armed alarm is the only effect.
        if (getDataFromStore("loggedIn") == context.getString(R.string.yes_login_action)) {
            if (getDataFromStore("PRE_PIN_In") == context.getString(R.string.yes_login_action)) {
                if (isNetworkAvailable(context) == true) {
                    // Must come before getToken_2, which reads from dao2 and leads on to fetches
                    // that use api and dao.
                    intDataBase()
                    getToken_2()
                }
            }

        }

    }

    /**
     * Reads the token and user from the second database on an io thread. There is no observeOn, so
     * the subscriber, and everything it starts, also runs on that io thread.
     */
    private fun getToken_2() {
        val getTokenObservable = Observable.fromCallable {
            token = dao2.getUserToken2()
            userData = dao2.getUserData2()
            true
        }.subscribeOn(Schedulers.io())

        getTokenObservable.subscribe {
            if (token != null && userData != null) {
                // Order matters here. The notification is posted first, so stopSelf has a manager
                // to cancel with. deleteSyncData resets the counters and clears the tables before
                // any fetch starts. dataGetting begins waiting at once and relies on the fetches
                // to set their flags later.
                showNotification()

                deleteSyncData()
                dataGetting()
            }
        }
    }

    /**
     * Posts a high-priority notification under notificationId. The shown title is "Data
     * Syncing...", because the second setContentTitle replaces the app name set just before it.
     */
    private fun showNotification() {
        val contentIntent = Intent(context, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        val id = context!!.getString(R.string.channel_id)
        notificationManager =
            context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // From Android O on, a notification must name a registered channel to be shown, so the
        // channel named by channel_id is registered first. Below O the builder still takes the id,
        // but it has no effect there.
        val mBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering an id that already exists again does not reset the user's settings for
            // that channel. createChannel is called only on O and later, as its RequiresApi
            // annotation requires.
            notificationManager?.createNotificationChannel(createChannel(id)!!)
            NotificationCompat.Builder(context!!, id)
        } else {
            NotificationCompat.Builder(context!!, id)
        }
        // DEFAULT_SOUND applies only below O. From O on the channel's settings govern sound, and
        // createChannel sets the channel's sound to null.
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(Notification.DEFAULT_SOUND)
            .setContentTitle(context!!.getString(R.string.app_name))
            .setContentTitle("Data Syncing...")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setOngoing(false)
            .setAutoCancel(false).build()

        val notification = mBuilder.build()
        notificationManager!!.notify(notificationId, notification)
    }

    /**
     * Reads a string preference through SharedPrefs, passing an empty default. The !! throws if
     * the wrapper still returns null.
     */
    fun getDataFromStore(key: String): String {
        return sharedPrefs.getString(key, "")!!
    }

    /**
     * Opens both databases through their getInstance methods and takes one DAO from each. As used
     * in this class, dao holds the master tables and dao2 holds the token, the user and the
     * SyncData records.
     */
    private fun intDataBase() {
        appDatabase = AppDatabase.getInstance(context!!)
        appDatabase2 = AppDataBase2.getInstance(context!!)
        dao = appDatabase.dataBaseDao()
        dao2 = appDatabase2.dataBaseDao2()
        api =
            Client.instance.retrofit.create(ApiService::class.java)
    }

    /**
     * Turns the seventeen flags into one completion event without callbacks between the fetches.
     * The subscriber runs on the same io thread that left the loop, since there is no observeOn.
     */
    private fun dataGetting() {
        // Wait until the master requests have finished
        val getDataObservable = Observable.fromCallable {
            // Spins on an io thread until every flag from isCallApi1 to isCallApi17 is true. Every
            // fetch path, including error and failure callbacks, has to set its flag, or this loop
            // never returns and stopSelf is never reached.
            while (!isCallApi1 || !isCallApi2 || !isCallApi3 || !isCallApi4 || !isCallApi5 || !isCallApi6 ||
                !isCallApi7 || !isCallApi8 || !isCallApi9 || !isCallApi10 || !isCallApi11 || !isCallApi12 || !isCallApi13 || !isCallApi14 || !isCallApi15 || !isCallApi16 || !isCallApi17) {
            }
            true
        }.subscribeOn(Schedulers.io())

        getDataObservable.subscribe {
            // The callable can only return true, so this branch runs whenever the loop has ended,
            // that is, once every flag was seen set.
            if (it) {
                stopSelf()
            }
        }
    }

    /**
     * Only removes notifications. It cancels the sync notification, and cancelAll then removes
     * every other notification this app has posted as well.
     */
    private fun stopSelf() {
        if (notificationManager != null) {
            notificationManager?.cancel(notificationId)
        }
        if (notificationManager != null) {
            notificationManager?.cancelAll()
        }
    }

    /**
     * Builds a high-importance channel with the given id, a name and description from string
     * resources, green lights, no badge and no sound. The channel is always non-null, and
     * showNotification asserts this with !!.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(noty_id: String?): NotificationChannel? {
        var channel: NotificationChannel? = null

        val name = context!!.getString(R.string.notification)
        val description = context!!.getString(R.string.this_private_channel)
        val importance = NotificationManager.IMPORTANCE_HIGH

        channel = NotificationChannel(noty_id, name, importance)
        channel.description = description
        channel.enableLights(true)
        channel.lightColor = Color.GREEN
        channel.setShowBadge(false)
        channel.setSound(null, null)

        return channel
    }

    /**
     * Resets the paging counters, then, on an io thread, loads the stored sync records and empties
     * the master tables that the fetches refill. The fetches start only after the deletes, so no
     * newly fetched row can be wiped by them.
     */
    private fun deleteSyncData() {
        // Returns these offsets and limits to zero, so the fetches started by getMasters request
        // their first page at offset 0.
        pageStartJob = 0
        pageLimitJob = 0
        pageStartRate = 0
        pageLimitRate = 0
        pageStartRepeatMaster = 0
        pageLimitRepeatMaster = 0
        pageStartVendor = 0
        pageLimitVendor = 0
        pageStartSrOperation = 0
        pageLimitSrOperation = 0
        pageStartRoadType = 0
        pageLimitRoadType = 0
        pageStartComplaintCode = 0
        pageLimitComplaintCode = 0
        pageStartService = 0
        pageLimitService = 0
        pageStartRevisit = 0
        pageLimitRevisit = 0
        pageStartInsuranceCompany = 0
        pageLimitInsuranceCompany = 0
        pageStartBillingType = 0
        pageLimitBillingType = 0
        pageStartPrice = 0
        pageLimitPrice = 0
        pageStartComplaintJobCodeData = 0
        pageLimitComplaintJobCodeData = 0

        // syncList is appended to, not cleared, so a second run on the same instance accumulates
        // duplicate entries. The refetched tables are cleared as SyncService clears them, so a
        // second night's sync replaces the lists instead of adding to them.
        val getSyncObservable = Observable.fromCallable {
            syncList.addAll(dao2.getSyncList())
            // The job code, complaint code and inventory tables are not cleared here. Only the
            // tables listed below are emptied before the refill.
            dao.deleteDiscountMatrix()
            dao.deleteFaultCodes()
            dao.deleteRateList()
            dao.deletePriceList()
            dao.deleteRoadTypeMaster()
            dao.deleteInsuranceCompanyMaster()
            dao.deleteBillingTypeMaster()
            dao.deleteRepeatComplaintReasonMaster()
            dao.deleteVendorTypeMaster()
            dao.deleteServiceTypeMaster()
            dao.deleteSrOperationTypeMaster()
            dao.deleteRevisitReasonMaster()
            dao.deleteComplaintJobCodeLink()
            dao.deletePPl()
            true
        }.subscribeOn(Schedulers.io())

        // Runs on the io thread once the deletes have finished. Each fetch is enqueued from there,
        // and on Android Retrofit delivers its callbacks on the main thread.
        getSyncObservable.subscribe {
            getMasters()
        }
    }

    /**
     * Starts all the fetches at once and waits for none of them. Each list is emptied just before
     * its first page is requested. The inventory fetch has no list or paging, and getPriceList is
     * not started from here.
     */
    private fun getMasters() {
        rateList.clear()
        getRateList(pageStartRate)

        pplList.clear()
        getPPl(pageStartPpl)

        complaintCodeList.clear()
        getComplaintCodeMaster(pageStartComplaintCode)

        roadTypeList.clear()
        getRoadTypeMaster(pageStartRoadType)

        insuranceCompanyList.clear()
        getInsuranceMaster(pageStartInsuranceCompany)

        billingTypeList.clear()
        getBillingTypeMaster(pageStartBillingType)

        jobCodeList.clear()
        getJobCodeMaster(pageStartJob)

        repeatMasterList.clear()
        getRepeatComplaintReasonMaster(pageStartRepeatMaster)

        revisitList.clear()
        getRevisitMaster(pageStartRevisit)

        vendorTypeList.clear()
        getVendorTypeMaster(pageStartVendor)

        serviceList.clear()
        getServiceTypeMaster(pageStartService)

        srOperationList.clear()
        getSrOperationTypeMaster(pageStartSrOperation)

        getInventoryMaster()

        complaintJobCodeList.clear()
        getComplaintCodeJobMaster(pageStartComplaintJobCodeData)

        discountMatrixList.clear()
        getDiscountMatrix(pageStartDiscountMatrix)

        faultCodesList.clear()
        getFaultCodes(pageStartFaultCodes)
    }

    /**
     * Sends the same fixed list of eleven product-line names with every page, in pages of 1000.
     * The response's data strings are gathered into pplList, and its totalRecord field sets the
     * page limit.
     */
    private fun getPPl(start: Int) {
        val list = ArrayList<String>()
        list.add("Buses")
        list.add("HCV Cargo")
        list.add("MCV Cargo")
        list.add("ICV Trucks")
        list.add("LCV")
        list.add("M&HCV Const")
        list.add("Pickups")
        list.add("SCV Cargo")
        list.add("SCVPass")
        list.add("ScPass")
        list.add("PCV - Venture")
        val pplRequest = PPlRequest("TMCV", start, 1000, list)
        val getPpl =
            api.getLopsPpl(pplRequest, "${token.token_type} ${token.access_token}")

        // A record with time 0 is written through addEmptyData only when nothing could be
        // gathered. The insert methods build their own record stamped with the current time.
        val syncData = SyncData("tbl_VehicleModelMaster", 0, "PPL")

        getPpl.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    try {
                        val pPlResponse =
                            gson.fromJson(response.body()?.string(), PPlResponse::class.java)
                        val list = pPlResponse.data
                        pageLimitPpl = pPlResponse.totalRecord
                        pplList.addAll(list)
                        pageStartPpl = pplList.size
                        // Example: totalRecord 1500 gives a first page of 1000, which is below
                        // 1500, so the start is 1000. The second page brings the size to 1500, and
                        // the list is written.
                        if (pageStartPpl < pageLimitPpl) {
                            getPPl(pageStartPpl)
                        } else {
                            insertPpl(pplList)
                            // Set as soon as insertPpl has been started, not after its write ends.
                            // insertPpl's own subscriber does nothing.
                            isCallApi15 = true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (pplList.isNotEmpty()) {
                            insertPpl(pplList)
                        }
                        isCallApi15 = true
                    }
                } else {
                    // A non-2xx response still writes any earlier pages. Otherwise a time-0 record
                    // marks this table as not refreshed.
                    if (pplList.isNotEmpty()) {
                        insertPpl(pplList)
                    } else {
                        addEmptyData(syncData)
                    }
                    isCallApi15 = true
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (pplList.isNotEmpty()) {
                    insertPpl(pplList)
                } else {
                    addEmptyData(syncData)
                }
                isCallApi15 = true
            }
        })
    }

    /**
     * Fetches pages of 1000 with totalRecord as the limit. When rows were gathered, isCallApi16 is
     * set by insertDiscountMatrix's subscriber after the write finishes. It is set here directly
     * only when there is nothing to write.
     */
    private fun getDiscountMatrix(start: Int) {
        val discountMatrixRequest = DiscountMatrixRequest("TMCV AVG REF BASE PRICE", start, 1000)
        val getCodeJobMaster =
            api.getDiscountMatrix(discountMatrixRequest, "${token.token_type} ${token.access_token}")

        val syncData = SyncData("tbl_discountMatrix", 0, "DiscountMatrix")

        getCodeJobMaster.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    try {
                        val discountMatrixResponse = gson.fromJson(
                            response.body()?.string(),
                            DiscountMatrixResponse::class.java
                        )
                        val list = discountMatrixResponse.data
                        pageLimitDiscountMatrix = discountMatrixResponse.totalRecord
                        discountMatrixList.addAll(list)
                        pageStartDiscountMatrix = discountMatrixList.size
                        if (pageStartDiscountMatrix < pageLimitDiscountMatrix) {
                            getDiscountMatrix(pageStartDiscountMatrix)
                        } else {
                            insertDiscountMatrix(discountMatrixList)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Example: pages at 0 and 1000 succeeded and the page at 2000 fails to
                        // parse. The 2000 gathered rows are still written, and the write's
                        // subscriber sets the flag.
                        if (discountMatrixList.isNotEmpty()) {
                            insertDiscountMatrix(discountMatrixList)
                        } else {
                            addEmptyData(syncData)
                            isCallApi16 = true
                        }
                    }
                } else {
                    if (discountMatrixList.isNotEmpty()) {
                        insertDiscountMatrix(discountMatrixList)
                    } else {
                        addEmptyData(syncData)
                        isCallApi16 = true
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (discountMatrixList.isNotEmpty()) {
                    insertDiscountMatrix(discountMatrixList)
                } else {
                    addEmptyData(syncData)
                    isCallApi16 = true
                }
            }
        })
    }


    /**
     * Same paging and flag rules as getDiscountMatrix, using isCallApi17. The request carries only
     * the start offset and the page size.
     */
    private fun getFaultCodes(start: Int) {
        val faultCodesRequest = FaultCodesRequest( start, 1000)
        val getCodeJobMaster =
            api.getFaultCodes(faultCodesRequest, "${token.token_type} ${token.access_token}")

        val syncData = SyncData("tbl_faultCodes", 0, "FaultCodesMaster")

        getCodeJobMaster.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    try {
                        val faultCodesResponse = gson.fromJson(
                            response.body()?.string(),
                            FaultCodesResponse::class.java
                        )
                        val list = faultCodesResponse.data
                        pageLimitFaultCodes = faultCodesResponse.totalRecord
                        faultCodesList.addAll(list)
                        pageStartFaultCodes = faultCodesList.size
                        if (pageStartFaultCodes < pageLimitFaultCodes) {
                            getFaultCodes(pageStartFaultCodes)
                        } else {
                            insertFaultCodes(faultCodesList)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (faultCodesList.isNotEmpty()) {
                            insertFaultCodes(faultCodesList)
                        } else {
                            addEmptyData(syncData)
                            isCallApi17 = true
                        }
                    }
                } else {
                    if (faultCodesList.isNotEmpty()) {
                        insertFaultCodes(faultCodesList)
                    } else {
                        addEmptyData(syncData)
                        isCallApi17 = true
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (faultCodesList.isNotEmpty()) {
                    insertFaultCodes(faultCodesList)
                } else {
                    addEmptyData(syncData)
                    isCallApi17 = true
                }
            }
        })
    }

    /**
     * Uses pages of 500, not 1000, and the request sets both of its last two fields to "All".
     * Example: totalRecord 1200 takes starts 0, 500 and 1000. As with the discount matrix,
     * isCallApi13 comes from insertComplaintJobCodeData's subscriber when rows exist.
     */
    private fun getComplaintCodeJobMaster(start: Int) {
        val pPlMasterRequest = PPlMasterRequest("TMCV", start, 500, "All", "All")
        val getCodeJobMaster =
            api.getComplaintJobCodeMaster(pPlMasterRequest, "${token.token_type} ${token.access_token}")

        val syncData = SyncData("tbl_ComplaintJobCodeLink", 0, "ComplaintJobCodeMaster")

        getCodeJobMaster.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    try {
                        val complaintJobCodResponse = gson.fromJson(
                            response.body()?.string(),
                            ComplaintJobCodResponse::class.java
                        )
                        val list = complaintJobCodResponse.data
                        pageLimitComplaintJobCodeData = complaintJobCodResponse.totalRecord
                        complaintJobCodeList.addAll(list)
                        pageStartComplaintJobCodeData = complaintJobCodeList.size
                        if (pageStartComplaintJobCodeData < pageLimitComplaintJobCodeData) {
                            getComplaintCodeJobMaster(pageStartComplaintJobCodeData)
                        } else {
                            insertComplaintJobCodeData(complaintJobCodeList)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (complaintJobCodeList.isNotEmpty()) {
                            insertComplaintJobCodeData(complaintJobCodeList)
                        } else {
                            addEmptyData(syncData)
                            isCallApi13 = true
                        }
                    }
                } else {
                    if (complaintJobCodeList.isNotEmpty()) {
                        insertComplaintJobCodeData(complaintJobCodeList)
                    } else {
                        addEmptyData(syncData)
                        isCallApi13 = true
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (complaintJobCodeList.isNotEmpty()) {
                    insertComplaintJobCodeData(complaintJobCodeList)
                } else {
                    addEmptyData(syncData)
                    isCallApi13 = true
                }
            }
        })
    }

    /**
     * Makes a single request with start 0 and size 1000, with no paging. The whole body maps onto
     * one Inventory object, whose groups insertInventoryMaster writes. This call takes the token
     * before the request.
     */
    private fun getInventoryMaster() {

        val inventoryMasterRequest =
            InventoryMasterRequest(
                "All",
                0,
                1000
            )

        val inventoryMaster =
            api.getInventoryMaster(
                "${token.token_type} ${token.access_token}",
                inventoryMasterRequest
            )

        val syncData = SyncData("InventoryTypeMaster", 0, "InventoryTypeMaster")

        inventoryMaster.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {

                    val json1 = JSONObject(response.body()?.string()!!)

                    try {
                        val inventory = Gson()
                            .fromJson<Inventory>(json1.toString(), object : TypeToken<Inventory>() {}.type)
                        insertInventoryMaster(inventory)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // When the body cannot be mapped onto Inventory, nothing is written and a
                        // time-0 record marks the inventory as not refreshed.
                        addEmptyData(syncData)
                    }
                    // Set on every successful response, whether or not the mapping worked. After a
                    // write it is set once the write has been started, not once it has finished.
                    isCallApi12 = true
                } else {
                    addEmptyData(syncData)
                    isCallApi12 = true
                }

            }


            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                addEmptyData(syncData)
                isCallApi12 = true
            }
        })
    }

    /**
     * Reads the data array and totalSize from the body and pages in steps of 1000 with status
     * Active. The flag is set only on the last page, or when an error or failure ends the chain.
     */
    private fun getSrOperationTypeMaster(start: Int) {

        val simpleMasterRequest = SimpleMasterRequest("TMCV", start, "Active", 1000)

        val srOperationTypeMaster =
            api.getSrOperationTypeMaster(
                simpleMasterRequest,
                "${token.token_type} ${token.access_token}"
            )

        val syncData = SyncData("tbl_SROperationType", 0, "SROperationType")

        srOperationTypeMaster.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {

                    val json1 = JSONObject(response.body()?.string()!!)
                    val rList = Gson()
                        .fromJson<ArrayList<SROperationType>>(
                            json1.getJSONArray("data").toString(),
                            object : TypeToken<ArrayList<SROperationType>>() {}.type
                        )
                    // This master reports its total under totalSize. The job code and complaint
                    // code masters use total_record instead.
                    pageLimitSrOperation = json1.getInt("totalSize")
                    srOperationList.addAll(rList)
                    pageStartSrOperation = srOperationList.size
                    if (pageStartSrOperation < pageLimitSrOperation) {
                        getSrOperationTypeMaster(pageStartSrOperation)
                    } else {
                        insertSrOperationTypeMaster(srOperationList)
                        isCallApi11 = true
                    }

                } else {
                    if (srOperationList.isNotEmpty()) {
                        insertSrOperationTypeMaster(srOperationList)
                    } else {
                        addEmptyData(syncData)
                    }
                    // An error on any page ends the chain here. The rows gathered so far are
                    // written, or a time-0 record is added, and the flag is set so the wait can
                    // end.
                    isCallApi11 = true
                }
            }


            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (srOperationList.isNotEmpty()) {
                    insertSrOperationTypeMaster(srOperationList)
                } else {
                    addEmptyData(syncData)
                }
                isCallApi11 = true
            }
        })
    }

    /**
     * Same paging as the SR operation master, for service types, with flag 10.
     */
    private fun getServiceTypeMaster(start: Int) {

        val simpleMasterRequest = SimpleMasterRequest("TMCV", start, "Active", 1000)

        val serviceTypeMaster =
            api.getServiceTypeMaster(
                simpleMasterRequest,
                "${token.token_type} ${token.access_token}"
            )

        // The table name passed here must match the one insertServiceTypeMaster uses, so the timed
        // record and the time-0 record name the same table.
        val syncData = SyncData("tbl_ServiceList", 0, "ServiceList")

        serviceTypeMaster.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {

                    val json1 = JSONObject(response.body()?.string()!!)
                    val rList = Gson()
                        .fromJson<ArrayList<ServiceList>>(
                            json1.getJSONArray("data").toString(),
                            object : TypeToken<ArrayList<ServiceList>>() {}.type
                        )
                    pageLimitService = json1.getInt("totalSize")
                    serviceList.addAll(rList)
                    pageStartService = serviceList.size
                    if (pageStartService < pageLimitService) {
                        getServiceTypeMaster(pageStartService)
                    } else {
                        insertServiceTypeMaster(serviceList)
                        isCallApi10 = true
                    }

                } else {
                    if (serviceList.isNotEmpty()) {
                        insertServiceTypeMaster(serviceList)
                    } else {
                        addEmptyData(syncData)
                    }
                    isCallApi10 = true
                }
            }


            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (serviceList.isNotEmpty()) {
                    insertServiceTypeMaster(serviceList)
                } else {
                    addEmptyData(syncData)
                }
                isCallApi10 = true
            }
        })
    }

    /**
     * Same paging as the SR operation master, for vendor types, with flag 9.
     */
    private fun getVendorTypeMaster(start: Int) {

        val simpleMasterRequest = SimpleMasterRequest("TMCV", start, "Active", 1000)

        val vendorTypeMaster =
            api.getVendorTypeMaster(
                simpleMasterRequest,
                "${token.token_type} ${token.access_token}"
            )

        val syncData = SyncData("tbl_VendorType", 0, "VendorType")

        vendorTypeMaster.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {

                    val json1 = JSONObject(response.body()?.string()!!)
                    val rList = Gson()
                        .fromJson<ArrayList<VendorType>>(
                            json1.getJSONArray("data").toString(),
                            object : TypeToken<ArrayList<VendorType>>() {}.type
                        )
                    pageLimitVendor = json1.getInt("totalSize")
                    vendorTypeList.addAll(rList)
                    pageStartVendor = vendorTypeList.size
                    if (pageStartVendor < pageLimitVendor) {
                        getVendorTypeMaster(pageStartVendor)
                    } else {
                        insertVendorTypeMaster(vendorTypeList)
                        isCallApi9 = true
                    }

                } else {
                    if (vendorTypeList.isNotEmpty()) {
                        insertVendorTypeMaster(vendorTypeList)
                    } else {
                        addEmptyData(syncData)
                    }
                    isCallApi9 = true
                }
            }


            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (vendorTypeList.isNotEmpty()) {
                    insertVendorTypeMaster(vendorTypeList)
                } else {
                    addEmptyData(syncData)
                }
                isCallApi9 = true
            }
        })
    }

    /**
     * Uses a RevisitMasterRequest whose second field is "All", and this call takes the token
     * before the request. The response class supplies totalSize and data directly, without
     * JSONObject.
     */
    private fun getRevisitMaster(start: Int) {

        val simpleMasterRequest = RevisitMasterRequest("TMCV", "All", start, 1000)

        val revisitReasonMaster =
            api.getRevisitReasonMaster(
                "${token.token_type} ${token.access_token}",
                simpleMasterRequest
            )

        // The table name spelling here and in insertRevisit must stay the same, so both kinds of
        // record name one table.
        val syncData = SyncData("tbl_RevistMaster", 0, "RevisitMaster")

        revisitReasonMaster.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {

                    val revisitResponse =
                        gson.fromJson(response.body()?.string(), RevisitResponse::class.java)
                    pageLimitRevisit = revisitResponse.totalSize
                    val list = revisitResponse.data
                    revisitList.addAll(list)
                    pageStartRevisit = revisitList.size
                    if (pageStartRevisit < pageLimitRevisit) {
                        getRevisitMaster(pageStartRevisit)
                    } else {
                        insertRevisit(revisitList)
                        isCallApi8 = true
                    }
                } else {
                    if (revisitList.isNotEmpty()) {
                        insertRevisit(revisitList)
                    } else {
                        addEmptyData(syncData)
                    }
                    isCallApi8 = true

                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (revisitList.isNotEmpty()) {
                    insertRevisit(revisitList)
                } else {
                    addEmptyData(syncData)
                }
                isCallApi8 = true
            }
        })
    }

    /**
     * The total is read before the list here, the reverse of most other masters, but the paging
     * works the same way: the start is always the number of rows gathered so far.
     */
    private fun getRepeatComplaintReasonMaster(start: Int) {

        val simpleMasterRequest = SimpleMasterRequest("TMCV", start, "Active", 1000)

        val repeatComplaintReasonMaster =
            api.getRepeatComplaintReasonMaster(
                simpleMasterRequest,
                "${token.token_type} ${token.access_token}"
            )

        val syncData = SyncData("tbl_RepeatMaster", 0, "RepeatMaster")

        repeatComplaintReasonMaster.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    val json1 = JSONObject(response.body()?.string()!!)
                    pageLimitRepeatMaster = json1.getInt("totalSize")
                    val rList = Gson()
                        .fromJson<ArrayList<RepeatMaster>>(
                            json1.getJSONArray("data").toString(),
                            object : TypeToken<ArrayList<RepeatMaster>>() {}.type
                        )
                    repeatMasterList.addAll(rList)
                    pageStartRepeatMaster = repeatMasterList.size
                    if (pageStartRepeatMaster < pageLimitRepeatMaster) {
                        getRepeatComplaintReasonMaster(pageStartRepeatMaster)
                    } else {
                        insertRepeatComplaintReasonMaster(repeatMasterList)
                        isCallApi7 = true
                    }
                } else {
                    if (repeatMasterList.isNotEmpty()) {
                        insertRepeatComplaintReasonMaster(repeatMasterList)
                    } else {
                        addEmptyData(syncData)
                    }
                    isCallApi7 = true
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (repeatMasterList.isNotEmpty()) {
                    insertRepeatComplaintReasonMaster(repeatMasterList)
                } else {
                    addEmptyData(syncData)
                }
                isCallApi7 = true
            }
        })
    }

    /**
     * Pages job codes in steps of 1000 and sets flag 6 when done.
     */
    private fun getJobCodeMaster(start: Int) {

        val simpleMasterRequest = SimpleMasterRequest("TMCV", start, "Active", 1000)

        val jobCodeMaster =
            api.getJobCodeMaster(
                simpleMasterRequest,
                "${token.token_type} ${token.access_token}"
            )

        val syncData = SyncData("tbl_JobCode", 0, "JobCode")

        jobCodeMaster.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    val json1 = JSONObject(response.body()?.string()!!)
                    // The job code endpoint reports its total as total_record, not totalSize.
                    // Reading the wrong key would make getInt throw.
                    pageLimitJob = json1.getInt("total_record")
                    val rList = Gson()
                        .fromJson<ArrayList<JobCode>>(
                            json1.getJSONArray("data").toString(),
                            object : TypeToken<ArrayList<JobCode>>() {}.type
                        )
                    jobCodeList.addAll(rList)
                    pageStartJob = jobCodeList.size
                    if (pageStartJob < pageLimitJob) {
                        getJobCodeMaster(pageStartJob)
                    } else {
                        insertJobCodeMaster(jobCodeList)
                        isCallApi6 = true
                    }
                } else {
                    if (jobCodeList.isNotEmpty()) {
                        insertJobCodeMaster(jobCodeList)
                    } else {
                        addEmptyData(syncData)
                    }
                    isCallApi6 = true
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (jobCodeList.isNotEmpty()) {
                    insertJobCodeMaster(jobCodeList)
                } else {
                    addEmptyData(syncData)
                }
                isCallApi6 = true

            }
        })
    }

    /**
     * The only simple master that also sends the user's division_id. userData must therefore
     * already be loaded, which getToken_2 makes sure of before getMasters runs.
     */
    private fun getBillingTypeMaster(start: Int) {

        val simpleMasterRequest =
            BillingMasterRequest2("TMCV", userData.division_id, start, "Active", 1000)

        val billingTypeMaster =
            api.getBillingTypeMaster(
                simpleMasterRequest,
                "${token.token_type} ${token.access_token}"
            )

        // The records for this master name the table tbl_BillingType_New, and
        // insertBillingTypeMaster uses the same name.
        val syncData = SyncData("tbl_BillingType_New", 0, "BillingType")


        billingTypeMaster.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    val json1 = JSONObject(response.body()?.string()!!)
                    val rList = Gson()
                        .fromJson<ArrayList<BillingType>>(
                            json1.getJSONArray("data").toString(),
                            object : TypeToken<ArrayList<BillingType>>() {}.type
                        )
                    pageLimitBillingType = json1.getInt("totalSize")
                    billingTypeList.addAll(rList)
                    pageStartBillingType = billingTypeList.size
                    if (pageStartBillingType < pageLimitBillingType) {
                        getBillingTypeMaster(pageStartBillingType)
                    } else {
                        insertBillingTypeMaster(billingTypeList)
                        isCallApi5 = true
                    }
                } else {
                    if (billingTypeList.isNotEmpty()) {
                        insertBillingTypeMaster(billingTypeList)
                    } else {
                        addEmptyData(syncData)
                    }
                    isCallApi5 = true
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (billingTypeList.isNotEmpty()) {
                    insertBillingTypeMaster(billingTypeList)
                } else {
                    addEmptyData(syncData)
                }
                isCallApi5 = true
            }
        })
    }

    /**
     * Pages insurance companies in steps of 1000 and sets flag 4. The trailing comma in the call's
     * argument list is allowed in Kotlin.
     */
    private fun getInsuranceMaster(start: Int) {

        val simpleMasterRequest = SimpleMasterRequest("TMCV", start, "Active", 1000)

        val insuranceCompanyMaster =
            api.getInsuranceCompanyMaster(
                simpleMasterRequest,
                "${token.token_type} ${token.access_token}",
            )

        val syncData = SyncData("tbl_InsuranceCompany", 0, "InsuranceCompany")

        insuranceCompanyMaster.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    val json1 = JSONObject(response.body()?.string()!!)
                    pageLimitInsuranceCompany = json1.getInt("totalSize")
                    val rList = Gson()
                        .fromJson<ArrayList<InsuranceCompany>>(
                            json1.getJSONArray("data").toString(),
                            object : TypeToken<ArrayList<InsuranceCompany>>() {}.type
                        )
                    insuranceCompanyList.addAll(rList)
                    pageStartInsuranceCompany = insuranceCompanyList.size
                    if (pageStartInsuranceCompany < pageLimitInsuranceCompany) {
                        getInsuranceMaster(pageStartInsuranceCompany)
                    } else {
                        insertInsuranceCompanyMaster(insuranceCompanyList)
                        isCallApi4 = true
                    }
                } else {
                    if (insuranceCompanyList.isNotEmpty()) {
                        insertInsuranceCompanyMaster(insuranceCompanyList)
                    } else {
                        addEmptyData(syncData)
                    }
                    isCallApi4 = true
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (insuranceCompanyList.isNotEmpty()) {
                    insertInsuranceCompanyMaster(insuranceCompanyList)
                } else {
                    addEmptyData(syncData)
                }
                isCallApi4 = true
            }
        })
    }

    /**
     * Pages road types in steps of 1000 and sets flag 3.
     */
    private fun getRoadTypeMaster(start: Int) {

        val simpleMasterRequest = SimpleMasterRequest("TMCV", start, "Active", 1000)

        val roadTypeMaster =
            api.getRoadTypeMaster(
                simpleMasterRequest,
                "${token.token_type} ${token.access_token}"
            )

        val syncData = SyncData("tbl_RoadType", 0, "RoadType")

        roadTypeMaster.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    val json1 = JSONObject(response.body()?.string()!!)
                    val rList = Gson()
                        .fromJson<ArrayList<RoadType>>(
                            json1.getJSONArray("data").toString(),
                            object : TypeToken<ArrayList<RoadType>>() {}.type
                        )
                    pageLimitRoadType = json1.getInt("totalSize")
                    roadTypeList.addAll(rList)
                    pageStartRoadType = roadTypeList.size
                    if (pageStartRoadType < pageLimitRoadType) {
                        getRoadTypeMaster(pageStartRoadType)
                    } else {
                        insertRoadTypeMaster(roadTypeList)
                        isCallApi3 = true
                    }
                } else {
                    if (roadTypeList.isNotEmpty()) {
                        insertRoadTypeMaster(roadTypeList)
                    } else {
                        addEmptyData(syncData)
                    }
                    isCallApi3 = true
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (roadTypeList.isNotEmpty()) {
                    insertRoadTypeMaster(roadTypeList)
                } else {
                    addEmptyData(syncData)
                }
                isCallApi3 = true
            }
        })
    }

    /**
     * Pages complaint codes in steps of 1000 and sets flag 2.
     */
    private fun getComplaintCodeMaster(start: Int) {

        val simpleMasterRequest = SimpleMasterRequest("TMCV", start, "Active", 1000)

        val complaintCodeMaster =
            api.getComplaintCodeMaster(
                simpleMasterRequest,
                "${token.token_type} ${token.access_token}"
            )

        val syncData = SyncData("tbl_ComplaintMaster", 0, "ComplaintMaster")

        complaintCodeMaster.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    val json1 = JSONObject(response.body()?.string()!!)
                    val rList = Gson()
                        .fromJson<ArrayList<ComplaintMaster>>(
                            json1.getJSONArray("data").toString(),
                            object : TypeToken<ArrayList<ComplaintMaster>>() {}.type
                        )
                    // Like the job code master, this endpoint reports its total as total_record.
                    pageLimitComplaintCode = json1.getInt("total_record")
                    complaintCodeList.addAll(rList)
                    pageStartComplaintCode = complaintCodeList.size
                    if (pageStartComplaintCode < pageLimitComplaintCode) {
                        getComplaintCodeMaster(pageStartComplaintCode)
                    } else {
                        insertComplaintCode(complaintCodeList)
                        isCallApi2 = true
                    }
                } else {
                    if (complaintCodeList.isNotEmpty()) {
                        insertComplaintCode(complaintCodeList)
                    } else {
                        addEmptyData(syncData)
                    }
                    isCallApi2 = true
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (complaintCodeList.isNotEmpty()) {
                    insertComplaintCode(complaintCodeList)
                } else {
                    addEmptyData(syncData)
                }
                isCallApi2 = true

            }
        })
    }

    /**
     * Sends the user's organization_id with each page of 1000. Flag 1 is set as soon as
     * insertRateList has been started on the last page, or when an error or failure ends the
     * chain.
     */
    private fun getRateList(start: Int) {

        val rateListRequest = RateListRequest(
            userData.organization_id,
            start, "Active", 1000
        )

        val rateListMaster =
            api.getRateListMaster(
                rateListRequest,
                "${token.token_type} ${token.access_token}"
            )

        val syncData = SyncData("tbl_RateList", 0, "RateList")

        rateListMaster.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    val rateListResponse = gson.fromJson(
                        response.body()?.string(),
                        RateListResponse::class.java
                    )
                    pageLimitRate = rateListResponse.totalSize
                    val list = rateListResponse.data
                    rateList.addAll(list)
                    pageStartRate = rateList.size
                    if (pageStartRate < pageLimitRate) {
                        getRateList(pageStartRate)
                    } else {
                        insertRateList(rateList)
                        isCallApi1 = true
                    }
                } else {
                    if (rateList.isNotEmpty()) {
                        insertRateList(rateList)
                    } else {
                        addEmptyData(syncData)
                    }
                    isCallApi1 = true
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (rateList.isNotEmpty()) {
                    insertRateList(rateList)
                } else {
                    addEmptyData(syncData)
                }
                isCallApi1 = true
            }
        })
    }

    /**
     * Stores the record on an io thread and ignores the result. Callers set their flag right after
     * calling this, so the wait can end before the row is stored.
     */
    private fun addEmptyData(syncData: SyncData) {
        val addEmptyDataObservable = Observable.fromCallable {
            dao2.insertSyncData(syncData)
            true
        }.subscribeOn(Schedulers.io())
        addEmptyDataObservable.subscribe {}
    }

    /**
     * Pages through prices for the given codes and sends the same codes on every page. It appends
     * to priceList and advances pageStartPrice, neither of which getMasters clears. Inside this
     * class it is called only by its own paging.
     */
    internal fun getPriceList(codes: List<String>, start: Int) {

        val rateListRequest = PriceListRequest(codes, start, 1000)

        val rateListMaster =
            api.getPriceListItemsMaster(
                rateListRequest,
                "${token.token_type} ${token.access_token}"
            )

        val syncData = SyncData("tbl_PriceListItem", 0, "PriceList")

        rateListMaster.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    val priceListResponse = gson.fromJson(
                        response.body()?.string(),
                        PriceListResponse::class.java
                    )
                    pageLimitPrice = priceListResponse.totalSize
                    val list = priceListResponse.data
                    priceList.addAll(list)
                    pageStartPrice = priceList.size
                    if (pageStartPrice < pageLimitPrice) {
                        getPriceList(codes, pageStartPrice)
                    } else {
                        insertPriceList(priceList)
                        // Flag 14 is the one the wait needs from the price list. It is set on the
                        // last page, or on an error or failure, as soon as insertPriceList has
                        // been started.
                        isCallApi14 = true
                    }
                } else {
                    if (priceList.isNotEmpty()) {
                        insertPriceList(priceList)
                    } else {
                        addEmptyData(syncData)
                    }
                    isCallApi14 = true
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (priceList.isNotEmpty()) {
                    insertPriceList(priceList)
                } else {
                    addEmptyData(syncData)
                }
                isCallApi14 = true
            }
        })
    }
    /**
     * Writes the rows one at a time through a six-argument DAO call, then stores the sync time.
     * The subscriber sets isCallApi16 only after every row and the record have been written, so
     * the wait covers this write.
     */
    private fun insertDiscountMatrix(list: ArrayList<DiscountMatrixData>) {
        val insertObservable = Observable.fromCallable {
            val list1=ArrayList<Unit>()
            list.forEach{
                dao.insertDiscountMatrix(it.discountMatrix,it.cityCategory,it.adjustmentAmount,it.spareOrderType,it.productCategory,it.parentProduct)
                list1.add(Unit)
            }
            val syncData = SyncData("tbl_discountMatrix", System.currentTimeMillis(), "DiscountMatrix")
            dao2.insertSyncData(syncData)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())

        insertObservable.subscribe {
            isCallApi16=true
        }
    }
    /**
     * Writes each fault code and its description through its own DAO call, then stores the sync
     * time. The subscriber sets isCallApi17 after the whole write, so the wait covers it.
     */
    private fun insertFaultCodes(list: ArrayList<FaultCodesData>) {
        val insertObservable = Observable.fromCallable {
            val list1=ArrayList<Unit>()
            list.forEach{
                dao.insertFaultCodes(it.codes,it.description)
                list1.add(Unit)
            }
            val syncData = SyncData("tbl_faultCodes", System.currentTimeMillis(), "FaultCodesMaster")
            dao2.insertSyncData(syncData)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())

        insertObservable.subscribe {
            isCallApi17=true
        }
    }
    /**
     * Builds every link first and inserts them all in one DAO call. The subscriber then sets
     * isCallApi13, so the wait also covers this write.
     */
    private fun insertComplaintJobCodeData(list: ArrayList<ComplaintJobCodeData>) {

        val insertObservable = Observable.fromCallable {
            val list1 = ArrayList<ComplaintJobCodeLink>()
            // Numbering continues from the rows already in the table, which deleteSyncData has
            // cleared: the first new link is built with 0, then bumped to 1 before it is added, so
            // new rows get 1, 2, and so on.
            var slno = dao.getComplaintJobCodeLinkCount()
            list.forEach {
                val complaintJobCodeLink = ComplaintJobCodeLink(
                    it.bussinessUnit,
                    it.complaintCode,
                    it.complaintDescription,
                    it.complaintId,
                    it.complaintStatus,
                    it.complaintType,
                    it.jobCode,
                    it.jobCodeDescription,
                    it.jobCodeStatus,
                    it.jobCodeType,
                    it.jobId,
                    it.ppl,
                    it.rowId1,
                    slno
                )
                slno += 1
                complaintJobCodeLink.slno = slno
                list1.add(complaintJobCodeLink)
            }
            dao.insertComplaintJobCodeLink(list1)
            val syncData = SyncData(
                "tbl_ComplaintJobCodeLink",
                System.currentTimeMillis(),
                "ComplaintJobCodeMaster"
            )
            dao2.insertSyncData(syncData)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())

        insertObservable.subscribe {
            isCallApi13 = true
        }
    }

    /**
     * Wraps each name in a VehicleModelMaster and inserts them in one call. The subscriber is
     * empty because getPPl has already set isCallApi15.
     */
    private fun insertPpl(list: ArrayList<String>) {

        val insertObservable = Observable.fromCallable {
            val list1 = ArrayList<VehicleModelMaster>()
            list.forEach {
                val pplList = VehicleModelMaster(it)
                list1.add(pplList)
            }
            dao.insertPPl(list1)
            val syncData =
                SyncData("tbl_VehicleModelMaster", System.currentTimeMillis(), "PPL")
            dao2.insertSyncData(syncData)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())

        insertObservable.subscribe { }
    }

    /**
     * Writes the nine groups of the Inventory object through separate DAO calls in a fixed order,
     * then stores the sync record. A failed call skips every later group and the record.
     */
    private fun insertInventoryMaster(inventory: Inventory) {
        val insertObservable = Observable.fromCallable {
            dao.insertAccessories(inventory.accessories)
            dao.insertParts(inventory.parts)
            dao.insertVehicleInterior(inventory.vehicleInterior)
            dao.insertFuel(inventory.fuel)
            dao.insertBodyMarkingInventory(inventory.bodyMarking)
            dao.insertExternalImageInventory(inventory.externalImage)
            dao.insertCustomerVoice(inventory.customerVoice)
            dao.insertCustomerSignature(inventory.customerSignature)
            dao.insertKyc(inventory.kyc)
            val syncData =
                SyncData("InventoryTypeMaster", System.currentTimeMillis(), "InventoryTypeMaster")
            dao2.insertSyncData(syncData)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())

        insertObservable.subscribe { }
    }

    /**
     * Writes the whole gathered list in one DAO call, then a SyncData record with the current
     * time. The subscriber is empty because the fetch callback sets the flag itself.
     */
    private fun insertSrOperationTypeMaster(list: ArrayList<SROperationType>) {
        val insertObservable = Observable.fromCallable {
            dao.insertSrOperationTypeMaster(list)
            val syncData = SyncData(
                "tbl_SROperationType",
                System.currentTimeMillis(),
                "SROperationType"
            )
            dao2.insertSyncData(syncData)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
        insertObservable.subscribe {}
    }

    /**
     * Same pattern as the SR operation insert: one list write, then a timed record. Its table name
     * matches the one getServiceTypeMaster uses for time-0 records.
     */
    private fun insertServiceTypeMaster(list: ArrayList<ServiceList>) {
        val insertObservable = Observable.fromCallable {
            dao.insertServiceTypeMaster(list)
            val syncData =
                SyncData("tbl_ServiceList", System.currentTimeMillis(), "ServiceList")
            dao2.insertSyncData(syncData)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
        insertObservable.subscribe {}
    }

    /**
     * Same single-call write and timed record, for vendor types.
     */
    private fun insertVendorTypeMaster(list: ArrayList<VendorType>) {
        val insertObservable = Observable.fromCallable {
            dao.insertVendorTypeMaster(list)
            val syncData =
                SyncData("tbl_VendorType", System.currentTimeMillis(), "VendorType")
            dao2.insertSyncData(syncData)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
        insertObservable.subscribe {}
    }

    /**
     * Same single-call write and timed record, for revisit reasons.
     */
    private fun insertRevisit(list: ArrayList<RevisitMaster>) {
        val insertObservable = Observable.fromCallable {
            dao.insertRevisitReasonMaster(list)
            val syncData =
                SyncData("tbl_RevistMaster", System.currentTimeMillis(), "RevisitMaster")
            dao2.insertSyncData(syncData)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
        insertObservable.subscribe {}
    }

    /**
     * Same single-call write and timed record, for repeat complaint reasons.
     */
    private fun insertRepeatComplaintReasonMaster(list: ArrayList<RepeatMaster>) {
        val insertObservable = Observable.fromCallable {
            dao.insertRepeatComplaintReasonMaster(list)
            val syncData =
                SyncData("tbl_RepeatMaster", System.currentTimeMillis(), "RepeatMaster")
            dao2.insertSyncData(syncData)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
        insertObservable.subscribe {}
    }

    /**
     * Same single-call write and timed record, for job codes. This table is not cleared by
     * deleteSyncData before the write.
     */
    private fun insertJobCodeMaster(list: ArrayList<JobCode>) {
        val insertObservable = Observable.fromCallable {
            dao.insertJobCodeMaster(list)
            val syncData = SyncData("tbl_JobCode", System.currentTimeMillis(), "JobCode")
            dao2.insertSyncData(syncData)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
        insertObservable.subscribe {}
    }


    /**
     * Same single-call write and timed record, for billing types.
     */
    private fun insertBillingTypeMaster(list: ArrayList<BillingType>) {
        val insertObservable = Observable.fromCallable {
            dao.insertBillingTypeMaster(list)
            val syncData =
                SyncData("tbl_BillingType_New", System.currentTimeMillis(), "BillingType")
            dao2.insertSyncData(syncData)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
        insertObservable.subscribe {}
    }

    /**
     * Same single-call write and timed record, for insurance companies.
     */
    private fun insertInsuranceCompanyMaster(list: ArrayList<InsuranceCompany>) {
        val insertObservable = Observable.fromCallable {
            dao.insertInsuranceCompanyMaster(list)
            val syncData =
                SyncData(
                    "tbl_InsuranceCompany",
                    System.currentTimeMillis(),
                    "InsuranceCompany"
                )
            dao2.insertSyncData(syncData)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
        insertObservable.subscribe {}
    }

    /**
     * Same single-call write and timed record, for road types.
     */
    private fun insertRoadTypeMaster(list: ArrayList<RoadType>) {
        val insertObservable = Observable.fromCallable {
            dao.insertRoadTypeMaster(list)
            val syncData = SyncData("tbl_RoadType", System.currentTimeMillis(), "RoadType")
            dao2.insertSyncData(syncData)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
        insertObservable.subscribe {}
    }

    /**
     * Same single-call write and timed record, for complaint codes. This table is not cleared by
     * deleteSyncData before the write.
     */
    private fun insertComplaintCode(list: ArrayList<ComplaintMaster>) {
        val insertObservable = Observable.fromCallable {
            dao.insertComplaintCodeMaster(list)
            val syncData =
                SyncData("tbl_ComplaintMaster", System.currentTimeMillis(), "ComplaintMaster")
            dao2.insertSyncData(syncData)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
        insertObservable.subscribe {}
    }

    private fun insertPriceList(list: ArrayList<PriceListItem>) {
        val insertObservable = Observable.fromCallable {
            // Collects the same item objects after they are renamed, so list1 and priceList hold
            // identical items.
            val list1 = ArrayList<PriceListItem>()
            list.forEach {
                val name = it.name.toString()
                // Keeps only the text before the first "-", without whitespace. For example,
                // "P123 - Filter" becomes "P123". A name without "-" is kept whole. The items are changed in place, so
                // priceList holds the shortened names afterwards.
                it.name = name.split("-")[0].replace(Regex("\\s"), "")
                list1.add(it)
            }
            // All renamed items are inserted in one call, followed by the price list's timed
            // record.
            dao.insertPriceListItemsMaster(list1)
            val syncData = SyncData("tbl_PriceListItem", System.currentTimeMillis(), "PriceList")
            dao2.insertSyncData(syncData)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
        insertObservable.subscribe {}
    }

    /**
     * Unlike the other inserts, subscribes with a callback object that receives the written list
     * and this receiver, and that object continues the chain after the write.
     */
    private fun insertRateList(list: ArrayList<RateList>) {
        val insertObservable = Observable.fromCallable {
            dao.insertRateListMaster(list)
            val syncData = SyncData("tbl_RateList", System.currentTimeMillis(), "RateList")
            dao2.insertSyncData(syncData)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())

        // The price list is fetched by the stored rates' row ids; its flag ends the wait.
        insertObservable.subscribe(InsertRateListReceiverCallback(list, this))
    }
}
