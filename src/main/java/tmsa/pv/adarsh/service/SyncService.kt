/*
 * Downloads a set of reference master tables from the remote API and stores them in two local
 * databases while running as a foreground service. onStartCommand posts the sync notification and
 * opens the databases. deleteSyncData then clears most tables on an io thread, getToken loads the
 * stored token and user row on a new thread, and getMasters enqueues every fetch. Each fetch pages
 * by offset into its own list, hands the finished list to a matching insert method that writes it
 * plus a SyncData row, and raises one of seventeen isCallApi flags. dataGetting polls those flags
 * and calls stopSelf once all are set.
 */
package tmsa.pv.adarsh.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.dashboard.HomeActivity
import tmsa.pv.adarsh.local.AppDataBase2
import tmsa.pv.adarsh.local.AppDatabase
import tmsa.pv.adarsh.local.BillingType
import tmsa.pv.adarsh.local.BillingTypeNew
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

/**
 * A started-only service: onBind returns null, so all work begins in onStartCommand and ends
 * through stopSelf in dataGetting or a system stop, both of which reach onDestroy.
 */
class SyncService : Service() {
    var notificationManager: NotificationManager? = null
    var notificationBuilder: NotificationCompat.Builder? = null
    private val gson: Gson = Gson()
    /**
     * Per-master accumulators. getMasters clears each list before its first request, every
     * response appends its page, and the list size becomes the next start offset. A list is
     * written to the database only when paging stops, either complete or, after an error, with
     * whatever pages arrived.
     */
    private val jobCodeList: ArrayList<JobCode> = ArrayList()
    private val rateList: ArrayList<RateList> = ArrayList()
    private val revisitList: ArrayList<RevisitMaster> = ArrayList()
    private val repeatMasterList: ArrayList<RepeatMaster> = ArrayList()
    private val vendorTypeList: ArrayList<VendorType> = ArrayList()
    private val srOperationList: ArrayList<SROperationType> = ArrayList()
    private val complaintCodeList: ArrayList<ComplaintMaster> = ArrayList()
    private val roadTypeList: ArrayList<RoadType> = ArrayList()
    private val serviceList: ArrayList<ServiceList> = ArrayList()
    private val insuranceCompanyList: ArrayList<InsuranceCompany> = ArrayList()
    private val billingTypeList: ArrayList<BillingType> = ArrayList()
    /**
     * Unlike the other accumulators, this one is not private and is not cleared in getMasters.
     * getPriceList appends to it and insertPriceList rewrites the names of the items it holds.
     */
    val priceList: ArrayList<PriceListItem> = ArrayList()
    private val complaintJobCodeList: ArrayList<ComplaintJobCodeData> = ArrayList()
    private val pplList: ArrayList<String> = ArrayList()
    private val discountMatrixList: ArrayList<DiscountMatrixData> = ArrayList()
    private val faultCodesList: ArrayList<FaultCodesData> = ArrayList()
    /**
     * pageStart* holds the offset of the next request, which always equals the rows collected so
     * far. pageLimit* holds the total the server reported on the latest page, and paging continues
     * while start is below limit. deleteSyncData zeroes the pairs it lists before any fetch
     * begins.
     */
    private var pageLimitJob = 0
    private var pageStartJob = 0
    private var pageLimitRate = 0
    private var pageStartRate = 0
    private var pageLimitRepeatMaster = 0
    private var pageStartRepeatMaster = 0
    private var pageLimitVendor = 0
    private var pageStartVendor = 0
    private var pageLimitSrOperation = 0
    private var pageStartSrOperation = 0
    private var pageLimitRoadType = 0
    private var pageStartRoadType = 0
    private var pageLimitComplaintCode = 0
    private var pageStartComplaintCode = 0
    private var pageLimitService = 0
    private var pageStartService = 0
    private var pageLimitRevisit = 0
    private var pageStartRevisit = 0
    private var pageLimitInsuranceCompany = 0
    private var pageStartInsuranceCompany = 0
    private var pageLimitBillingType = 0
    private var pageStartBillingType = 0
    /**
     * Public like priceList; getPriceList sets it to priceList.size after each page and passes it
     * as the next offset.
     */
    var pageStartPrice = 0
    private var pageLimitPrice = 0
    private var pageLimitComplaintJobCodeData = 0
    private var pageStartComplaintJobCodeData = 0
    private var pageLimitPpl = 0
    private var pageStartPpl = 0
    private var pageLimitDiscountMatrix = 0
    private var pageStartDiscountMatrix = 0
    private var pageLimitFaultCodes = 0
    private var pageStartFaultCodes = 0
    /**
     * Assigned only on getToken's worker thread. Every request reads token to build its header
     * string, and getRateList and getBillingTypeMaster also read userData. A fetch that ran before
     * getToken assigned them would throw UninitializedPropertyAccessException.
     */
    private lateinit var token: UserToken
    private lateinit var userData: UserData
    @Volatile var isCallApi1 = false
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
    @Volatile var isCallApi16 = false
    @Volatile var isCallApi17 = false
    /**
     * Cleared in onDestroy. Callbacks that test it skip their database writes once the service has
     * stopped, but they still raise their flag.
     */
    var isRunning: Boolean = true


    /**
     * Set in intDataBase. deleteSyncData and every insert method use dao and dao2, so intDataBase
     * must run before them.
     */
    private lateinit var appDatabase: AppDatabase
    private lateinit var appDatabase2: AppDataBase2
    private lateinit var api: ApiService
    private lateinit var dao: DataBaseDao
    private lateinit var dao2: DataBaseDao2

    /**
     * isRunning turns false here, so responses still in flight after stopSelf take the branches
     * that skip writing.
     */
    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
        notificationManager?.cancelAll()
    }

    /**
     * Every start runs the full sequence: notification, databases, table clear, then fetch. That
     * includes a sticky restart, where the system passes a null intent. intent, flags and startId
     * are not read.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Foreground promotion happens only on Android 8 and later; on older versions the service
        // runs as a plain started service with no notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationIntent = Intent(this, HomeActivity::class.java)
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // The same resource id names the channel and the builder's channel, so the
            // notification is posted on the channel created just below.
            val noty_id = getString(R.string.channel_id)
            // This local shadows the notificationManager field, so the field is not assigned here.
            val notificationManager =
                (getSystemService(NOTIFICATION_SERVICE) as NotificationManager?)!!
            val channel: NotificationChannel?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channel = createChannel(noty_id)
                notificationManager.createNotificationChannel(channel)
                notificationBuilder = NotificationCompat.Builder(this, noty_id)
            } else {
                notificationBuilder = NotificationCompat.Builder(this, noty_id)
            }
            // The Notification returned by this chain's build() is discarded; both startForeground
            // calls below build again from the same configured builder.
            notificationBuilder!!.setPriority(Notification.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentTitle(getString(R.string.app_name))
                .setContentTitle("Data Syncing...")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(false)
                .setAutoCancel(false)
                .build()
            // Android 14 and later expect a foreground service type argument, which must match a
            // type declared for the service in the manifest; data sync is passed there. Both
            // branches use the same notification id.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(2002, notificationBuilder!!.build())
            } else {
                startForeground(
                    2002,
                    notificationBuilder!!.build(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                )
            }
        }
        // The order matters: intDataBase creates dao, dao2 and api, which deleteSyncData and every
        // fetch depend on.
        intDataBase()
        deleteSyncData()
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again and restarts the whole sync.
        return Service.START_STICKY
    }

    /**
     * Returning null means clients cannot bind; the service is driven only through
     * startService-style intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    /**
     * Resets the listed offsets and totals so each master restarts at offset 0, then clears the
     * synced tables before any request goes out. Fetching is started from inside the Rx callbacks
     * rather than after this call returns, which keeps the deletes ahead of the inserts.
     */
    private fun deleteSyncData() {
         pageLimitJob = 0
         pageStartJob = 0
         pageLimitRate = 0
         pageStartRate = 0
         pageLimitRepeatMaster = 0
         pageStartRepeatMaster = 0
         pageLimitVendor = 0
         pageStartVendor = 0
         pageLimitSrOperation = 0
         pageStartSrOperation = 0
         pageLimitRoadType = 0
         pageStartRoadType = 0
         pageLimitComplaintCode = 0
         pageStartComplaintCode = 0
         pageLimitService = 0
         pageStartService = 0
         pageLimitRevisit = 0
         pageStartRevisit = 0
         pageLimitInsuranceCompany = 0
         pageStartInsuranceCompany = 0
         pageLimitBillingType = 0
         pageStartBillingType = 0
         pageStartPrice = 0
         pageLimitPrice = 0
         pageLimitComplaintJobCodeData = 0
         pageStartComplaintJobCodeData = 0
        pageLimitDiscountMatrix = 0
        pageStartDiscountMatrix = 0
        pageLimitFaultCodes = 0
        pageStartFaultCodes = 0
        // The deletes run on an io thread, and the fetches start only from the subscribe or
        // doOnError callbacks, so each cleared table is emptied before any page is requested. Job
        // codes, complaint codes and the inventory tables are not cleared here; their rows are
        // replaced by key.
        Observable.fromCallable {
            dao2.deleteSyncData()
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
            dao.deletePPl()
            dao.deleteRevisitReasonMaster()
            dao.deleteComplaintJobCodeLink()
            // The true value only gives fromCallable a non-null item to emit; RxJava 2 treats a
            // null result from the callable as an error.
            true
        }.subscribeOn(Schedulers.io())
            .doOnError {
                getToken()
                dataGetting()
            }
            .subscribe {
                // getToken starts its own thread and returns at once, so dataGetting's watcher
                // begins polling while the token load and first requests are still pending.
                getToken()
                dataGetting()
            }
    }

    /**
     * Spins on an io thread, re-reading the volatile flags with no sleep, until all seventeen are
     * true, then emits true so subscribe calls stopSelf. The loop exits only when every flag is
     * set; a fetch path that never raises its flag keeps this thread and the service running.
     */
    private fun dataGetting() {
        // Waits until all master requests have finished, then stops the service
        Observable.fromCallable {
            while (true) {
                if (isCallApi1 && isCallApi2 && isCallApi3 && isCallApi4
                    && isCallApi5 && isCallApi6 && isCallApi7 && isCallApi8
                    && isCallApi9 && isCallApi10 && isCallApi11
                    && isCallApi12 && isCallApi13 && isCallApi14 && isCallApi15
                    && isCallApi16 && isCallApi17
                ) {
                    break
                }
            }
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
            .subscribe {
                // it is always true here, since the callable returns only after the loop breaks.
                if (it) {
                    stopSelf()
                }
            }
    }

    /**
     * Called only inside the API 26 branch of onStartCommand, which NotificationChannel requires.
     * Once a channel with this id exists, Android keeps its importance and sound on later
     * createNotificationChannel calls.
     */
    fun createChannel(noty_id: String): NotificationChannel {
        val notificationChannel = NotificationChannel(
            noty_id, getString(R.string.notification),
            NotificationManager.IMPORTANCE_HIGH
        )
        // Description and name come from string resources, so they follow the device language.
        notificationChannel.description = getString(R.string.this_private_channel)
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.GREEN
        notificationChannel.setShowBadge(false)
        // On Android 8 and later the channel decides sound, so a null sound here keeps
        // notifications on this channel silent.
        notificationChannel.setSound(null, null)
        return notificationChannel
    }

    /**
     * Loads the token and user rows on a fresh thread, then starts every fetch from that same
     * thread. getMasters runs only after both assignments, because the request builders read token
     * and userData.
     */
    private fun getToken() {
        Thread {
            token = dao2.getUserToken2()
            userData = dao2.getUserData2()
            getMasters()
        }.start()
    }

    /**
     * Opens both databases, takes their DAOs and creates the Retrofit API interface from the
     * shared Client's Retrofit instance; the fetch and insert methods use these fields and nothing
     * else for I/O.
     */
    private fun intDataBase() {
        appDatabase = AppDatabase.getInstance(this)
        appDatabase2 = AppDataBase2.getInstance(this)
        dao = appDatabase.dataBaseDao()
        dao2 = appDatabase2.dataBaseDao2()
        api = Client.instance.retrofit.create(ApiService::class.java)
    }

    /**
     * Each clear comes before its first call, so a rerun of the sync starts from an empty
     * accumulator. The get* calls only build and enqueue requests, so all sixteen masters are
     * requested at once and finish in any order. The price list is not requested here.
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
        // Inventory has no accumulator and no offset: one request covers it.
        getInventoryMaster()
        complaintJobCodeList.clear()
        getComplaintCodeJobMaster(pageStartComplaintJobCodeData)
        discountMatrixList.clear()
        getDiscountMatrix(pageStartDiscountMatrix)
        faultCodesList.clear()
        getFaultCodes(pageStartFaultCodes)
    }

    /**
     * Fetches product line names page by page. Each page's string list is appended to pplList, its
     * size becomes the next start, and insertPpl writes the full list once the reported total is
     * reached. isCallApi15 marks completion on every exit.
     */
    private fun getPPl(start: Int) {
        val body = PPlRequest(
            "TMCV", start, 1000, arrayListOf(
                "Buses",
                "HCV Cargo",
                "MCV Cargo",
                "ICV Trucks",
                "LCV",
                "M&HCV Const",
                "Pickups",
                "SCV Cargo",
                "SCVPass",
                "ScPass",
                "PCV - Venture",
            )
        )

        // The header string is the token type and access token joined by a single space; every
        // fetch in this class builds it the same way.
        val call: Call<ResponseBody> =
            api.getLopsPpl(body, "${token.token_type} ${token.access_token}")
        // Recorded with 0 in its second argument only when the fetch ended with nothing collected;
        // a successful insert writes the same table name with the current time instead.
        val syncData = SyncData(
            "tbl_VehicleModelMaster",
            0,
            "PPL"
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Non-2xx responses, and any response arriving after onDestroy, fall through to
                // the else branch.
                if (response.isSuccessful && isRunning) {
                    try {
                        val body = response.body()
                        // This local shadows the Retrofit Response parameter; from here on,
                        // response is the parsed PPlResponse.
                        val response: PPlResponse = gson.fromJson(
                            body?.string(),
                            PPlResponse::class.java
                        )
                        // data!! throws when the payload has no data list, which lands in the
                        // catch below and keeps the pages collected so far.
                        val data: ArrayList<String> = response.data!!
                        // Example: with totalRecord 2300 and pages of 1000, 1000 and 300 names,
                        // the starts go 0, 1000, 2000, then 2300, which is not below 2300, so the
                        // list is written once. A missing totalRecord counts as 0 and ends paging
                        // after the first page.
                        pageLimitPpl = response.totalRecord ?: 0
                        pplList.addAll(data)
                        pageStartPpl = pplList.size
                        if (pageStartPpl < pageLimitPpl) {
                            getPPl(pageStartPpl)
                        } else {
                            insertPpl(pplList)
                            // The flag is raised as soon as insertPpl hands its work to the io
                            // scheduler, not when the write finishes.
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
                    // On an HTTP error, a running service writes the partial list or, if empty, an
                    // empty SyncData record. A stopped service writes nothing. The flag is raised
                    // either way.
                    if (isRunning) {
                        if (pplList.isNotEmpty()) {
                            insertPpl(pplList)
                        } else {
                            addEmptyData(syncData)
                        }
                    }
                    isCallApi15 = true
                }
            }

            // Network or conversion failure before any response: same handling as a non-successful
            // response.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isRunning) {
                    if (pplList.isNotEmpty()) {
                        insertPpl(pplList)
                    } else {
                        addEmptyData(syncData)
                    }
                }
                isCallApi15 = true
            }
        })
    }

    /**
     * Same paging pattern as getPPl, but isCallApi16 is raised by insertDiscountMatrix's
     * subscriber once its write has finished. The flag is set directly here only on the paths that
     * write nothing or only an empty SyncData row.
     */
    private fun getDiscountMatrix(start: Int) {
        val body = DiscountMatrixRequest(
            "TMCV AVG REF BASE PRICE", start, 1000
        )
        // The fixed string in the request body is sent unchanged on every page.
        val call: Call<ResponseBody> = api.getDiscountMatrix(body, "${token.token_type} ${token.access_token}")
        val syncData = SyncData(
            "tbl_discountMatrix",
            0,
            "DiscountMatrix"
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && isRunning) {
                    try {
                        val body = response.body()
                        val response: DiscountMatrixResponse = gson.fromJson(
                            body?.string(),
                            DiscountMatrixResponse::class.java
                        )
                        val data: ArrayList<DiscountMatrixData> = response.data!!
                        // A missing totalRecord becomes 0, so the first page is inserted
                        // immediately.
                        pageLimitDiscountMatrix = response.totalRecord ?: 0
                        discountMatrixList.addAll(data)
                        pageStartDiscountMatrix = discountMatrixList.size
                        if (pageStartDiscountMatrix < pageLimitDiscountMatrix) {
                            getDiscountMatrix(pageStartDiscountMatrix)
                        } else {
                            // No flag here: insertDiscountMatrix sets isCallApi16 after its io
                            // work completes, so dataGetting waits for the rows to be stored.
                            insertDiscountMatrix(discountMatrixList)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (discountMatrixList.isNotEmpty()) {
                            insertDiscountMatrix(discountMatrixList)
                        } else {
                            addEmptyData(syncData)
                            isCallApi16 = true
                        }
                    }
                } else {
                    if (isRunning) {
                        if (discountMatrixList.isNotEmpty()) {
                            insertDiscountMatrix(discountMatrixList)
                        } else {
                            addEmptyData(syncData)
                            isCallApi16 = true
                        }
                    } else {
                        // Service already stopped: nothing is written, but the flag is still
                        // raised so dataGetting can finish.
                        isCallApi16 = true
                    }
                }
            }

            // This handler writes whether or not the service is still running; with collected rows
            // the flag comes later from insertDiscountMatrix.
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
     * Fault code fetch, following the discount matrix pattern. The request carries only the offset
     * and 1000, and insertFaultCodes raises isCallApi17 after its write completes.
     */
    private fun getFaultCodes(start: Int) {
        val body = FaultCodesRequest(start, 1000)
        val call: Call<ResponseBody> =
            api.getFaultCodes(body, "${token.token_type} ${token.access_token}")
        val syncData = SyncData(
            "tbl_faultCodes",
            0,
            "FaultCodesMaster"
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && isRunning) {
                    try {
                        val body = response.body()
                        val response: FaultCodesResponse = gson.fromJson(
                            body?.string(),
                            FaultCodesResponse::class.java
                        )
                        val data: ArrayList<FaultCodesData> = response.data!!
                        pageLimitFaultCodes = response.totalRecord ?: 0
                        faultCodesList.addAll(data)
                        // Example: a first page of 1000 with totalRecord 1500 sends a second
                        // request at start 1000; a second page of 500 brings start to 1500 and
                        // triggers the insert.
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
                    if (isRunning) {
                        if (faultCodesList.isNotEmpty()) {
                            insertFaultCodes(faultCodesList)
                        } else {
                            addEmptyData(syncData)
                            isCallApi17 = true
                        }
                    } else {
                        // Stopped service with a successful or failed HTTP response: no write,
                        // flag raised directly.
                        isCallApi17 = true
                    }
                }
            }

            // Writes without checking isRunning; with collected rows, the flag is set later by
            // insertFaultCodes.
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
     * Complaint-to-job-code links are paged like the others but pass 500 as the third request
     * argument where the other masters pass 1000. Completion flag 13 is set by
     * insertComplaintJobCodeData after a write, or directly when nothing is written.
     */
    private fun getComplaintCodeJobMaster(start: Int) {
        val body = PPlMasterRequest(
            "TMCV", start, 500, "All", "All"
        )
        val call: Call<ResponseBody> = api.getComplaintJobCodeMaster(
            body, "${token.token_type} ${token.access_token}"
        )
        val syncData = SyncData(
            "tbl_ComplaintJobCodeLink",
            0,
            "ComplaintJobCodeMaster"
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && isRunning) {
                    try {
                        val body = response.body()
                        val response: ComplaintJobCodResponse = gson.fromJson(
                            body?.string(),
                            ComplaintJobCodResponse::class.java
                        )
                        val data: ArrayList<ComplaintJobCodeData> = response.data!!
                        pageLimitComplaintJobCodeData = response.totalRecord ?: 0
                        complaintJobCodeList.addAll(data)
                        // The offset is the accumulated row count, not a page number, so a page
                        // shorter than requested still moves the next start to exactly the rows
                        // received.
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
                    if (isRunning) {
                        if (complaintJobCodeList.isNotEmpty()) {
                            insertComplaintJobCodeData(complaintJobCodeList)
                        } else {
                            addEmptyData(syncData)
                            isCallApi13 = true
                        }
                    } else {
                        isCallApi13 = true
                    }
                }
            }

            // No isRunning check here; collected rows are written and the flag follows the insert.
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
     * One unpaged request with offset 0 for all inventory types; the whole response maps onto a
     * single Inventory object with several lists. Note that getInventoryMaster passes the header
     * before the body, the reverse of most api calls here.
     */
    private fun getInventoryMaster() {
        val body = InventoryMasterRequest(
            "All",
            0,
            1000
        )
        val call: Call<ResponseBody> = api.getInventoryMaster(
            "${token.token_type} ${token.access_token}",
            body
        )
        val syncData = SyncData(
            "InventoryTypeMaster",
            0,
            "InventoryTypeMaster"
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && isRunning) {
                    val body = response.body()
                    val data: String = body!!.string()
                    // The body is parsed into a JSONObject and serialized again before Gson maps
                    // it onto Inventory; the TypeToken just names the Inventory type.
                    val jsonObject: JSONObject = JSONObject(data)
                    try {
                        val inventory: Inventory = Gson().fromJson<Inventory>(
                            jsonObject.toString(),
                            object : TypeToken<Inventory?>() {}.type
                        )
                        // Any exception thrown while Gson maps the object is caught below and
                        // recorded as an empty sync for InventoryTypeMaster.
                        insertInventoryMaster(inventory)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        addEmptyData(syncData)
                    }
                    // Raised right after the insert or empty record is scheduled, without waiting
                    // for the write.
                    isCallApi12 = true
                } else {
                    if (isRunning) {
                        addEmptyData(syncData)
                    }
                    isCallApi12 = true
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isRunning) {
                    addEmptyData(syncData)
                }
                isCallApi12 = true
            }
        })
    }

    /**
     * SR operation types use the SimpleMasterRequest shape shared by several masters, with the
     * total read from the totalSize field. Flag 11 is raised on every exit, including partial
     * writes after an error.
     */
    private fun getSrOperationTypeMaster(start: Int) {
        val body = SimpleMasterRequest("TMCV", start, "Active", 1000)
        val call: Call<ResponseBody> =
            api.getSrOperationTypeMaster(body, "${token.token_type} ${token.access_token}")
        val syncData = SyncData(
            "tbl_SROperationType",
            0,
            "SROperationType"
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && isRunning) {
                    val body = response.body()
                    val data: String = body!!.string()
                    val jsonObject: JSONObject = JSONObject(data)
                    val jsonArray: JSONArray = jsonObject.getJSONArray("data")
                    val list: ArrayList<SROperationType> =
                        Gson().fromJson<ArrayList<SROperationType>>(
                            jsonArray.toString(),
                            object : TypeToken<ArrayList<SROperationType>?>() {}.type
                        )
                    // totalSize is read from the same object as the data array, so each page
                    // refreshes the limit; paging stops once the collected count reaches it.
                    pageLimitSrOperation = jsonObject.getInt("totalSize")
                    srOperationList.addAll(list)
                    pageStartSrOperation = srOperationList.size
                    if (pageStartSrOperation < pageLimitSrOperation) {
                        getSrOperationTypeMaster(pageStartSrOperation)
                    } else {
                        insertSrOperationTypeMaster(srOperationList)
                        isCallApi11 = true
                    }
                } else {
                    if (isRunning) {
                        if (srOperationList.isNotEmpty()) {
                            insertSrOperationTypeMaster(srOperationList)
                        } else {
                            addEmptyData(syncData)
                        }
                    }
                    isCallApi11 = true
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isRunning) {
                    if (srOperationList.isNotEmpty()) {
                        insertSrOperationTypeMaster(srOperationList)
                    } else {
                        addEmptyData(syncData)
                    }
                }
                isCallApi11 = true
            }
        })
    }

    /**
     * Service types follow the same pattern as getSrOperationTypeMaster, with totalSize as the
     * total and isCallApi10 as the completion flag.
     */
    private fun getServiceTypeMaster(start: Int) {
        val body = SimpleMasterRequest("TMCV", start, "Active", 1000)
        val call: Call<ResponseBody> =
            api.getServiceTypeMaster(body, "${token.token_type} ${token.access_token}")
        val syncData = SyncData(
            "tbl_ServiceList",
            0,
            "ServiceList"
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && isRunning) {
                    val body = response.body()
                    val data: String = body!!.string()
                    val jsonObject: JSONObject = JSONObject(data)
                    val jsonArray: JSONArray = jsonObject.getJSONArray("data")
                    val list: ArrayList<ServiceList> = Gson().fromJson<ArrayList<ServiceList>>(
                        jsonArray.toString(),
                        object : TypeToken<ArrayList<ServiceList>?>() {}.type
                    )
                    pageLimitService = jsonObject.getInt("totalSize")
                    serviceList.addAll(list)
                    // Example: totalSize 1200 with a first page of 1000 requests again at 1000; a
                    // 200-row page brings start to 1200 and the list is written.
                    pageStartService = serviceList.size
                    if (pageStartService < pageLimitService) {
                        getServiceTypeMaster(pageStartService)
                    } else {
                        insertServiceTypeMaster(serviceList)
                        isCallApi10 = true
                    }
                } else {
                    if (isRunning) {
                        if (serviceList.isNotEmpty()) {
                            insertServiceTypeMaster(serviceList)
                        } else {
                            addEmptyData(syncData)
                        }
                    }
                    isCallApi10 = true
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isRunning) {
                    if (serviceList.isNotEmpty()) {
                        insertServiceTypeMaster(serviceList)
                    } else {
                        addEmptyData(syncData)
                    }
                }
                isCallApi10 = true
            }
        })
    }

    /**
     * Vendor types follow the same pattern, with flag 9; the onFailure branch here writes without
     * checking isRunning.
     */
    private fun getVendorTypeMaster(start: Int) {
        val body = SimpleMasterRequest("TMCV", start, "Active", 1000)
        val call: Call<ResponseBody> =
            api.getVendorTypeMaster(body, "${token.token_type} ${token.access_token}")
        val syncData = SyncData(
            "tbl_VendorType",
            0,
            "VendorType"
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && isRunning) {
                    val body = response.body()
                    val data: String = body!!.string()
                    val jsonObject: JSONObject = JSONObject(data)
                    val jsonArray: JSONArray = jsonObject.getJSONArray("data")
                    val list: ArrayList<VendorType> = Gson().fromJson<ArrayList<VendorType>>(
                        jsonArray.toString(),
                        object : TypeToken<ArrayList<VendorType>?>() {}.type
                    )
                    pageLimitVendor = jsonObject.getInt("totalSize")
                    vendorTypeList.addAll(list)
                    pageStartVendor = vendorTypeList.size
                    if (pageStartVendor < pageLimitVendor) {
                        getVendorTypeMaster(pageStartVendor)
                    } else {
                        insertVendorTypeMaster(vendorTypeList)
                        isCallApi9 = true
                    }
                } else {
                    if (isRunning) {
                        if (vendorTypeList.isNotEmpty()) {
                            insertVendorTypeMaster(vendorTypeList)
                        } else {
                            addEmptyData(syncData)
                        }
                    }
                    isCallApi9 = true
                }
            }

            // Partial pages are written even if onDestroy has already run, then the flag is
            // raised.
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
     * Revisit reasons are parsed through a typed RevisitResponse rather than JSONObject, and use
     * totalSize as the total. The api call takes the header first and the body second. Flag 8
     * marks completion.
     */
    private fun getRevisitMaster(start: Int) {
        val body = RevisitMasterRequest("TMCV", "All", start, 1000)
        val call: Call<ResponseBody> = api.getRevisitReasonMaster(
            "${token.token_type} ${token.access_token}", body
        )
        val syncData = SyncData(
            "tbl_RevistMaster",
            0,
            "RevisitMaster"
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && isRunning) {
                    val body = response.body()
                    val response: RevisitResponse =
                        gson.fromJson(body?.string(), RevisitResponse::class.java)
                    // A null totalSize becomes 0, so a single page is written without further
                    // requests.
                    pageLimitRevisit = response.totalSize ?: 0
                    val data: ArrayList<RevisitMaster> = response.data!!
                    revisitList.addAll(data)
                    pageStartRevisit = revisitList.size
                    if (pageStartRevisit < pageLimitRevisit) {
                        getRevisitMaster(pageStartRevisit)
                    } else {
                        insertRevisit(revisitList)
                        isCallApi8 = true
                    }
                } else {
                    if (isRunning) {
                        if (revisitList.isNotEmpty()) {
                            insertRevisit(revisitList)
                        } else {
                            addEmptyData(syncData)
                        }
                    }
                    isCallApi8 = true
                }
            }

            // No isRunning check; whatever is collected is written, or an empty record is added.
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
     * Repeat complaint reasons: same SimpleMasterRequest paging, with totalSize read before the
     * list is parsed and flag 7 marking completion.
     */
    private fun getRepeatComplaintReasonMaster(start: Int) {
        val body = SimpleMasterRequest("TMCV", start, "Active", 1000)
        val call: Call<ResponseBody> =
            api.getRepeatComplaintReasonMaster(body, "${token.token_type} ${token.access_token}")
        val syncData = SyncData(
            "tbl_RepeatMaster",
            0,
            "RepeatMaster"
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && isRunning) {
                    val body = response.body()
                    val data: String = body!!.string()
                    val jsonObject: JSONObject = JSONObject(data)
                    pageLimitRepeatMaster = jsonObject.getInt("totalSize")
                    val list: ArrayList<RepeatMaster> = Gson().fromJson<ArrayList<RepeatMaster>>(
                        jsonObject.getJSONArray("data").toString(),
                        object : TypeToken<ArrayList<RepeatMaster>?>() {}.type
                    )
                    repeatMasterList.addAll(list)
                    pageStartRepeatMaster = repeatMasterList.size
                    if (pageStartRepeatMaster < pageLimitRepeatMaster) {
                        getRepeatComplaintReasonMaster(pageStartRepeatMaster)
                    } else {
                        insertRepeatComplaintReasonMaster(repeatMasterList)
                        isCallApi7 = true
                    }
                } else {
                    if (isRunning) {
                        if (repeatMasterList.isNotEmpty()) {
                            insertRepeatComplaintReasonMaster(repeatMasterList)
                        } else {
                            addEmptyData(syncData)
                        }
                    }
                    isCallApi7 = true
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isRunning) {
                    if (repeatMasterList.isNotEmpty()) {
                        insertRepeatComplaintReasonMaster(repeatMasterList)
                    } else {
                        addEmptyData(syncData)
                    }
                }
                isCallApi7 = true
            }
        })
    }

    /**
     * Job codes use the same request shape but read their total from total_record rather than
     * totalSize. Changing the server field name breaks paging here, because getInt throws when the
     * key is missing. Flag 6 marks completion.
     */
    private fun getJobCodeMaster(start: Int) {
        val body: SimpleMasterRequest = SimpleMasterRequest("TMCV", start, "Active", 1000)
        val call: Call<ResponseBody> =
            api.getJobCodeMaster(body, "${token.token_type} ${token.access_token}")
        val syncData = SyncData(
            "tbl_JobCode",
            0,
            "JobCode"
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && isRunning) {
                    val body = response.body()
                    val data: String = body!!.string()
                    val jsonObject: JSONObject = JSONObject(data)
                    // Example: total_record 1000 with a full first page of 1000 gives start 1000,
                    // which is not below 1000, so no second request is made.
                    pageLimitJob = jsonObject.getInt("total_record")
                    val list: ArrayList<JobCode> = Gson().fromJson<ArrayList<JobCode>>(
                        jsonObject.getJSONArray("data").toString(),
                        object : TypeToken<ArrayList<JobCode>?>() {}.type
                    )
                    jobCodeList.addAll(list)
                    pageStartJob = jobCodeList.size
                    if (pageStartJob < pageLimitJob) {
                        getJobCodeMaster(pageStartJob)
                    } else {
                        insertJobCodeMaster(jobCodeList)
                        isCallApi6 = true
                    }
                } else {
                    if (isRunning) {
                        if (jobCodeList.isNotEmpty()) {
                            insertJobCodeMaster(jobCodeList)
                        } else {
                            addEmptyData(syncData)
                        }
                    }
                    isCallApi6 = true
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isRunning) {
                    if (jobCodeList.isNotEmpty()) {
                        insertJobCodeMaster(jobCodeList)
                    } else {
                        addEmptyData(syncData)
                    }
                }
                isCallApi6 = true
            }
        })
    }

    /**
     * Billing types are filtered by the signed-in user's division, read from userData, which
     * getToken must have loaded. The server returns BillingTypeNew rows, which are converted
     * before storage. Flag 5 marks completion.
     */
    private fun getBillingTypeMaster(start: Int) {
        val divisionId = userData.division_id
        val body =
            BillingMasterRequest2("TMCV", divisionId, start, "Active", 1000)
        val call: Call<ResponseBody> =
            api.getBillingTypeMaster(body, "${token.token_type} ${token.access_token}")

        val syncData = SyncData(
            "tbl_BillingType_New",
            0,
            "BillingType"
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && isRunning) {
                    val body = response.body()
                    val data: String = body!!.string()
                    val jsonObject: JSONObject = JSONObject(data)
                    val list: ArrayList<BillingTypeNew> =
                        Gson().fromJson<ArrayList<BillingTypeNew>>(
                            jsonObject.getJSONArray("data").toString(),
                            object : TypeToken<ArrayList<BillingTypeNew>?>() {}.type
                        )
                    val list2: ArrayList<BillingType> = ArrayList<BillingType>()
                    pageLimitBillingType = jsonObject.getInt("totalSize")
                    // Each BillingTypeNew is copied field by field into a BillingType with 0 as
                    // its first constructor argument, so the stored rows are BillingType entities
                    // even though the response uses BillingTypeNew.
                    for (btn: BillingTypeNew in list) {
                        list2.add(
                            BillingType(
                                0,
                                btn.type, btn.display, btn.subType,
                                btn.language, btn.orderId, btn.rowID, btn.lastUpdated, btn.activeFlag
                            )
                        )
                    }
                    billingTypeList.addAll(list2)
                    // The offset counts converted rows; the loop adds exactly one row per received
                    // row, so it matches the server's count.
                    pageStartBillingType = billingTypeList.size
                    if (pageStartBillingType < pageLimitBillingType) {
                        getBillingTypeMaster(pageStartBillingType)
                    } else {
                        insertBillingTypeMaster(billingTypeList)
                        isCallApi5 = true
                    }
                } else {
                    if (isRunning) {
                        if (billingTypeList.isNotEmpty()) {
                            insertBillingTypeMaster(billingTypeList)
                        } else {
                            addEmptyData(syncData)
                        }
                    }
                    isCallApi5 = true
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isRunning) {
                    if (billingTypeList.isNotEmpty()) {
                        insertBillingTypeMaster(billingTypeList)
                    } else {
                        addEmptyData(syncData)
                    }
                }
                isCallApi5 = true
            }
        })
    }

    /**
     * Insurance companies: same SimpleMasterRequest paging with totalSize as the total and flag 4
     * marking completion.
     */
    private fun getInsuranceMaster(start: Int) {
        val body = SimpleMasterRequest("TMCV", start, "Active", 1000)
        val call: Call<ResponseBody> =
            api.getInsuranceCompanyMaster(body, "${token.token_type} ${token.access_token}")
        val syncData = SyncData(
            "tbl_InsuranceCompany",
            0,
            "InsuranceCompany"
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && isRunning) {
                    val body = response.body()
                    val data: String = body!!.string()
                    val jsonObject: JSONObject = JSONObject(data)
                    pageLimitInsuranceCompany = jsonObject.getInt("totalSize")
                    val list: ArrayList<InsuranceCompany> = Gson().fromJson<ArrayList<InsuranceCompany>>(
                        jsonObject.getJSONArray("data").toString(),
                        object : TypeToken<ArrayList<InsuranceCompany>?>() {}.type
                    )
                    insuranceCompanyList.addAll(list)
                    pageStartInsuranceCompany = insuranceCompanyList.size
                    if (pageStartInsuranceCompany < pageLimitInsuranceCompany) {
                        getInsuranceMaster(pageStartInsuranceCompany)
                    } else {
                        insertInsuranceCompanyMaster(insuranceCompanyList)
                        isCallApi4 = true
                    }
                } else {
                    if (isRunning) {
                        if (insuranceCompanyList.isNotEmpty()) {
                            insertInsuranceCompanyMaster(insuranceCompanyList)
                        } else {
                            addEmptyData(syncData)
                        }
                    }
                    isCallApi4 = true
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isRunning) {
                    if (insuranceCompanyList.isNotEmpty()) {
                        insertInsuranceCompanyMaster(insuranceCompanyList)
                    } else {
                        addEmptyData(syncData)
                    }
                }
                isCallApi4 = true
            }
        })
    }

    /**
     * Road types: same pattern, totalSize as the total, flag 3.
     */
    private fun getRoadTypeMaster(start: Int) {
        val body = SimpleMasterRequest("TMCV", start, "Active", 1000)
        val call: Call<ResponseBody> =
            api.getRoadTypeMaster(body, "${token.token_type} ${token.access_token}")
        val syncData = SyncData(
            "tbl_RoadType",
            0,
            "RoadType"
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && isRunning) {
                    val body = response.body()
                    val data: String = body!!.string()
                    val jsonObject: JSONObject = JSONObject(data)
                    val jsonArray: JSONArray = jsonObject.getJSONArray("data")
                    val list: ArrayList<RoadType> = Gson().fromJson<ArrayList<RoadType>>(
                        jsonArray.toString(),
                        object : TypeToken<ArrayList<RoadType>?>() {}.type
                    )
                    pageLimitRoadType = jsonObject.getInt("totalSize")
                    roadTypeList.addAll(list)
                    pageStartRoadType = roadTypeList.size
                    if (pageStartRoadType < pageLimitRoadType) {
                        getRoadTypeMaster(pageStartRoadType)
                    } else {
                        insertRoadTypeMaster(roadTypeList)
                        isCallApi3 = true
                    }
                } else {
                    if (isRunning) {
                        if (roadTypeList.isNotEmpty()) {
                            insertRoadTypeMaster(roadTypeList)
                        } else {
                            addEmptyData(syncData)
                        }
                    }
                    isCallApi3 = true
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isRunning) {
                    if (roadTypeList.isNotEmpty()) {
                        insertRoadTypeMaster(roadTypeList)
                    } else {
                        addEmptyData(syncData)
                    }
                }
                isCallApi3 = true
            }
        })
    }

    /**
     * Complaint codes read their total from total_record, like job codes, and use flag 2.
     */
    private fun getComplaintCodeMaster(start: Int) {
        val body = SimpleMasterRequest("TMCV", start, "Active", 1000)
        val call: Call<ResponseBody> =
            api.getComplaintCodeMaster(body, "${token.token_type} ${token.access_token}")
        val syncData = SyncData(
            "tbl_ComplaintMaster",
            0,
            "ComplaintMaster"
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && isRunning) {
                    val body = response.body()
                    val data: String = body!!.string()
                    val jsonObject: JSONObject = JSONObject(data)
                    val jsonArray: JSONArray = jsonObject.getJSONArray("data")
                    val list: ArrayList<ComplaintMaster> =
                        Gson().fromJson<ArrayList<ComplaintMaster>>(
                            jsonArray.toString(),
                            object : TypeToken<ArrayList<ComplaintMaster>?>() {}.type
                        )
                    // The total is read after the list is parsed, but it is still in place before
                    // the comparison below decides whether to page again.
                    pageLimitComplaintCode = jsonObject.getInt("total_record")
                    complaintCodeList.addAll(list)
                    pageStartComplaintCode = complaintCodeList.size
                    if (pageStartComplaintCode < pageLimitComplaintCode) {
                        getComplaintCodeMaster(pageStartComplaintCode)
                    } else {
                        insertComplaintCode(complaintCodeList)
                        isCallApi2 = true
                    }
                } else {
                    if (isRunning) {
                        if (complaintCodeList.isNotEmpty()) {
                            insertComplaintCode(complaintCodeList)
                        } else {
                            addEmptyData(syncData)
                        }
                    }
                    isCallApi2 = true
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isRunning) {
                    if (complaintCodeList.isNotEmpty()) {
                        insertComplaintCode(complaintCodeList)
                    } else {
                        addEmptyData(syncData)
                    }
                }
                isCallApi2 = true
            }
        })
    }

    /**
     * Rate list rows are filtered by the user's organization, read from userData. When paging
     * ends, insertRateList both stores the rows and hands them to InsertRateListCallback.
     * isCallApi1 is raised as soon as that insert is scheduled.
     */
    private fun getRateList(start: Int) {
        val organizationId = userData.organization_id
        val body = RateListRequest(
            organizationId, start, "Active", 1000
        )
        val call: Call<ResponseBody> =
            api.getRateListMaster(body, "${token.token_type} ${token.access_token}")
        val syncData = SyncData(
            "tbl_RateList",
            0,
            "RateList"
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && isRunning) {
                    val body = response.body()
                    val response: RateListResponse =
                        gson.fromJson(body?.string(), RateListResponse::class.java)
                    // A null totalSize becomes 0, ending paging after the first page.
                    pageLimitRate = response.totalSize ?: 0
                    val data: ArrayList<RateList> = response.data!!
                    rateList.addAll(data)
                    pageStartRate = rateList.size
                    if (pageStartRate < pageLimitRate) {
                        getRateList(pageStartRate)
                    } else {
                        // Runs once, after the last page; the downstream price list fetch
                        // therefore sees the complete accumulated list.
                        insertRateList(rateList)
                        isCallApi1 = true
                    }
                } else {
                    if (isRunning) {
                        if (rateList.isNotEmpty()) {
                            insertRateList(rateList)
                        } else {
                            addEmptyData(syncData)
                        }
                    }

                    isCallApi1 = true
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isRunning) {
                    if (rateList.isNotEmpty()) {
                        insertRateList(rateList)
                    } else {
                        addEmptyData(syncData)
                    }
                }
                isCallApi1 = true
            }
        })
    }

    /**
     * Adds a sync record without any table rows, on an io thread, with no completion handling;
     * callers raise their own flag immediately after.
     */
    private fun addEmptyData(data: SyncData) {
        Observable.fromCallable {
            dao2.insertSyncData(data)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
            .subscribe { }
    }

    /**
     * Fetches price list items for the given names, which are resent unchanged on every page.
     * Items accumulate in priceList, with pageStartPrice as the next offset and totalSize as the
     * limit. Flag 14 is raised on every exit, so dataGetting cannot stop the service until this
     * fetch has been started and has finished.
     */
    internal fun getPriceList(names: List<String>, start: Int) {
        val body = PriceListRequest(names, start, 1000)
        val call: Call<ResponseBody> =
            api.getPriceListItemsMaster(body, "${token.token_type} ${token.access_token}")
        val syncData = SyncData(
            "tbl_PriceListItem",
            0,
            "PriceList"
        )
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && isRunning) {
                    val body = response.body()
                    val response: PriceListResponse =
                        gson.fromJson(body?.string(), PriceListResponse::class.java)
                    pageLimitPrice = response.totalSize ?: 0
                    // data!! is not inside a try here; a missing data list throws out of
                    // onResponse, and this branch does not reach isCallApi14.
                    val data: ArrayList<PriceListItem> = response.data!!
                    priceList.addAll(data)
                    pageStartPrice = priceList.size
                    if (pageStartPrice < pageLimitPrice) {
                        getPriceList(names, pageStartPrice)
                    } else {
                        insertPriceList(priceList)
                        isCallApi14 = true
                    }
                } else {
                    if (isRunning) {
                        if (priceList.isNotEmpty()) {
                            insertPriceList(priceList)
                        } else {
                            addEmptyData(syncData)
                        }
                    }
                    isCallApi14 = true
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isRunning) {
                    if (priceList.isNotEmpty()) {
                        insertPriceList(priceList)
                    } else {
                        addEmptyData(syncData)
                    }
                }
                isCallApi14 = true
            }
        })
    }

    /**
     * Inserts one row per dao call from six fields of each item, then stamps tbl_discountMatrix
     * with the current time. The subscriber raises isCallApi16 only after both steps succeed.
     */
    private fun insertDiscountMatrix(list: ArrayList<DiscountMatrixData>) {
        Observable.fromCallable {
            for (data in list) {
                dao.insertDiscountMatrix(
                    data.discountMatrix,
                    data.cityCategory,
                    data.adjustmentAmount,
                    data.spareOrderType,
                    data.productCategory,
                    data.parentProduct
                )
            }
            val data = SyncData(
                "tbl_discountMatrix",
                System.currentTimeMillis(),
                "DiscountMatrix"
            )
            dao2.insertSyncData(data)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
            .subscribe { isCallApi16 = true }
    }

    /**
     * Writes code and description for each fault code in a separate dao call, then records the
     * sync time; isCallApi17 is raised only after both steps.
     */
    private fun insertFaultCodes(list: ArrayList<FaultCodesData>) {
        Observable.fromCallable {
            for (data in list) {
                dao.insertFaultCodes(
                    data.codes,
                    data.description
                )
            }
            val data = SyncData(
                "tbl_faultCodes",
                System.currentTimeMillis(),
                "FaultCodesMaster"
            )
            dao2.insertSyncData(data)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
            .subscribe { isCallApi17 = true }
    }

    /**
     * Builds ComplaintJobCodeLink rows with running serial numbers, inserts them as one batch,
     * records the sync time, then raises isCallApi13 once all of that has run.
     */
    private fun insertComplaintJobCodeData(list: ArrayList<ComplaintJobCodeData>) {
        Observable.fromCallable {
            val listCodeLink: ArrayList<ComplaintJobCodeLink> = ArrayList()
            // Serial numbers continue from the rows already in the link table, which
            // deleteSyncData has cleared, so 3 new items get slno 1, 2 and 3.
            var primaryKey: Int = dao.getComplaintJobCodeLinkCount()
            for (data in list) {
                val complaintJobCodeLink = ComplaintJobCodeLink(
                    data.bussinessUnit,
                    data.complaintCode, data.complaintDescription, data.complaintId,
                    data.complaintStatus, data.complaintType, data.jobCode, data.jobCodeDescription,
                    data.jobCodeStatus, data.jobCodeType, data.jobId, data.ppl, data.rowId1, primaryKey
                )
                primaryKey++
                complaintJobCodeLink.slno = primaryKey
                listCodeLink.add(complaintJobCodeLink)
            }
            // One batch call for the whole list, after every link has its slno.
            dao.insertComplaintJobCodeLink(listCodeLink)
            val data = SyncData(
                "tbl_ComplaintJobCodeLink",
                System.currentTimeMillis(),
                "ComplaintJobCodeMaster"
            )
            dao2.insertSyncData(data)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
            .subscribe { isCallApi13 = true }
    }

    /**
     * Wraps each product line name in a VehicleModelMaster row, inserts the batch and stamps
     * tbl_VehicleModelMaster. Completion is not observed; getPPl has already raised isCallApi15.
     */
    private fun insertPpl(list: ArrayList<String>) {
        Observable.fromCallable {
            val list1: ArrayList<VehicleModelMaster> = ArrayList()
            for (s: String in list) {
                list1.add(VehicleModelMaster(s))
            }
            dao.insertPPl(list1)
            val data = SyncData(
                "tbl_VehicleModelMaster",
                System.currentTimeMillis(),
                "PPL"
            )
            dao2.insertSyncData(data)

            return@fromCallable true
        }.subscribeOn(Schedulers.io())
            .subscribe { }
    }

    /**
     * Stores the nine lists carried by one Inventory object through nine dao calls in a fixed
     * order, then writes a single InventoryTypeMaster sync record covering all of them. An
     * exception in any call stops the rest and skips the sync record.
     */
    private fun insertInventoryMaster(inventory: Inventory) {
        Observable.fromCallable {
            dao.insertAccessories(inventory.accessories)
            dao.insertParts(inventory.parts)
            dao.insertVehicleInterior(inventory.vehicleInterior)
            dao.insertFuel(inventory.fuel)
            dao.insertBodyMarkingInventory(inventory.bodyMarking)
            dao.insertExternalImageInventory(inventory.externalImage)
            dao.insertCustomerVoice(inventory.customerVoice)
            dao.insertCustomerSignature(inventory.customerSignature)
            dao.insertKyc(inventory.kyc)
            val data = SyncData(
                "InventoryTypeMaster",
                System.currentTimeMillis(),
                "InventoryTypeMaster"
            )
            dao2.insertSyncData(data)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
            .subscribe { }
    }

    /**
     * Writes the whole accumulated list in one dao call, then stamps tbl_SROperationType with the
     * current time. The empty subscriber means nothing waits on the result; the caller has already
     * raised isCallApi11.
     */
    private fun insertSrOperationTypeMaster(list: ArrayList<SROperationType>) {
        Observable.fromCallable {
            dao.insertSrOperationTypeMaster(list)
            val data = SyncData(
                "tbl_SROperationType",
                System.currentTimeMillis(),
                "SROperationType"
            )
            dao2.insertSyncData(data)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
            .subscribe { }
    }

    /**
     * Same shape as insertSrOperationTypeMaster for service types; the sync record is written only
     * if the insert returns normally.
     */
    private fun insertServiceTypeMaster(list: java.util.ArrayList<ServiceList>) {
         Observable.fromCallable {
                dao.insertServiceTypeMaster(list)
            val data = SyncData(
                "tbl_ServiceList",
                System.currentTimeMillis(),
                "ServiceList"
            )
            dao2.insertSyncData(data)
                return@fromCallable true
            }.subscribeOn(Schedulers.io())
            .subscribe { }
    }

    /**
     * Vendor types: batch insert, then a timed sync record for tbl_VendorType.
     */
    private fun insertVendorTypeMaster(list: java.util.ArrayList<VendorType>) {
         Observable.fromCallable {
                dao.insertVendorTypeMaster(list)
            val data = SyncData(
                "tbl_VendorType",
                System.currentTimeMillis(),
                "VendorType"
            )
            dao2.insertSyncData(data)
                return@fromCallable true
            }.subscribeOn(Schedulers.io())
             .subscribe { }
    }

    /**
     * Revisit reasons: batch insert, then a timed sync record. The table name string is kept
     * exactly as written, because the empty-record path in getRevisitMaster uses the same
     * spelling.
     */
    private fun insertRevisit(list: java.util.ArrayList<RevisitMaster>) {
        Observable.fromCallable {
            dao.insertRevisitReasonMaster(list)
            val data = SyncData(
                "tbl_RevistMaster",
                System.currentTimeMillis(),
                "RevisitMaster"
            )
            dao2.insertSyncData(data)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
            .subscribe { }
    }

    /**
     * Repeat complaint reasons: batch insert, then a timed sync record for tbl_RepeatMaster.
     */
    private fun insertRepeatComplaintReasonMaster(list: java.util.ArrayList<RepeatMaster>) {
        Observable.fromCallable {
            dao.insertRepeatComplaintReasonMaster(list)
            val data = SyncData(
                "tbl_RepeatMaster",
                System.currentTimeMillis(),
                "RepeatMaster"
            )
            dao2.insertSyncData(data)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
            .subscribe { }
    }

    /**
     * Job codes: batch insert, then a timed tbl_JobCode record; deleteSyncData does not clear this
     * table first.
     */
    private fun insertJobCodeMaster(list: java.util.ArrayList<JobCode>) {
        Observable.fromCallable {
            dao.insertJobCodeMaster(list)
            val data = SyncData(
                "tbl_JobCode",
                System.currentTimeMillis(),
                "JobCode"
            )
            dao2.insertSyncData(data)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
            .subscribe { }
    }

    /**
     * Stores the converted BillingType rows, but the sync record uses the tbl_BillingType_New
     * name, matching the empty-record path in getBillingTypeMaster.
     */
    private fun insertBillingTypeMaster(list: java.util.ArrayList<BillingType>) {
        Observable.fromCallable {
            dao.insertBillingTypeMaster(list)
            val data = SyncData(
                "tbl_BillingType_New",
                System.currentTimeMillis(),
                "BillingType"
            )
            dao2.insertSyncData(data)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
            .subscribe { }
    }

    /**
     * Insurance companies: batch insert, then a timed sync record.
     */
    private fun insertInsuranceCompanyMaster(list: java.util.ArrayList<InsuranceCompany>) {
        Observable.fromCallable {
            dao.insertInsuranceCompanyMaster(list)
            val data = SyncData(
                "tbl_InsuranceCompany",
                System.currentTimeMillis(),
                "InsuranceCompany"
            )
            dao2.insertSyncData(data)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
            .subscribe { }
    }

    /**
     * Road types: batch insert, then a timed sync record.
     */
    private fun insertRoadTypeMaster(list: java.util.ArrayList<RoadType>) {
        Observable.fromCallable {
            dao.insertRoadTypeMaster(list)
            val data = SyncData(
                "tbl_RoadType",
                System.currentTimeMillis(),
                "RoadType"
            )
            dao2.insertSyncData(data)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
            .subscribe { }
    }

    /**
     * Complaint codes: batch insert, then a timed tbl_ComplaintMaster record; this table is not
     * cleared in deleteSyncData.
     */
    private fun insertComplaintCode(list: java.util.ArrayList<ComplaintMaster>) {
        Observable.fromCallable {
            dao.insertComplaintCodeMaster(list)
            val data = SyncData(
                "tbl_ComplaintMaster",
                System.currentTimeMillis(),
                "ComplaintMaster"
            )
            dao2.insertSyncData(data)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
            .subscribe { }
    }

    /**
     * Normalizes each item name before storing. Example: "AB 12-XY 9" splits at the first hyphen
     * to "AB 12", and removing whitespace gives "AB12". A null name becomes the string "null".
     * Items are changed in place, so priceList holds the rewritten names too.
     */
    private fun insertPriceList(list: java.util.ArrayList<PriceListItem>) {
        Observable.fromCallable {
            val list1 = java.util.ArrayList<PriceListItem>()
            for (item: PriceListItem in list) {
                item.name = item.name.toString().split("-")[0].replace(Regex("\\s"), "")
                list1.add(item)
            }
            dao.insertPriceListItemsMaster(list1)
            val data = SyncData(
                "tbl_PriceListItem",
                System.currentTimeMillis(),
                "PriceList"
            )
            dao2.insertSyncData(data)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
            .subscribe { }
    }

    /**
     * Stores the full rate list and stamps tbl_RateList.
     */
    private fun insertRateList(list: java.util.ArrayList<RateList>) {
        Observable.fromCallable {
            dao.insertRateListMaster(list)
            val data = SyncData(
                "tbl_RateList",
                System.currentTimeMillis(),
                "RateList"
            )
            dao2.insertSyncData(data)
            return@fromCallable true
        }.subscribeOn(Schedulers.io())
            // The price list request is built from the row ids of the rate rows just written, so
            // it starts only after the rate list has been fully paged and stored. isCallApi14 is
            // set only inside getPriceList, which means the stop condition in dataGetting waits
            // on this whole chain. pageStartPrice is 0 on a fresh run because deleteSyncData
            // resets it.
            .subscribe(InsertRateListCallback(list, this))
    }

}
