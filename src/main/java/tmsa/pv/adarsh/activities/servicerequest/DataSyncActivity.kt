/*
 * Shows a list of master-data tables and, when a row is tapped, downloads that table from the
 * server and stores it locally through HomeActivityViewModel. initView observes the view model's
 * token, user data and sync rows. The first sync-row emission builds the RecyclerView adapter
 * together with a parallel list of Boolean flags that marks which rows are busy. A tap with a
 * network connection sets the row's flag, usually clears the view model's in-memory list and
 * stored rows, and starts that table's fetcher. Most fetchers page through the data by sending the
 * in-memory list's size as the offset, calling themselves again from the response observer until
 * an empty page arrives. After each stored page updateData stamps the row's time in the database,
 * and closeSync clears the flag when paging ends or a request fails.
 */
package tmsa.pv.adarsh.activities.servicerequest

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.BaseActivity
import tmsa.pv.adarsh.activities.dashboard.HomeActivityViewModel
import tmsa.pv.adarsh.activities.servicerequest.adapters.DataSyncAdapter
import tmsa.pv.adarsh.databinding.ActivityDataSyncBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.AppDataBase2
import tmsa.pv.adarsh.local.BillingType
import tmsa.pv.adarsh.local.BillingTypeNew
import tmsa.pv.adarsh.local.ComplaintMaster
import tmsa.pv.adarsh.local.DataBaseDao2
import tmsa.pv.adarsh.local.InsuranceCompany
import tmsa.pv.adarsh.local.JobCode
import tmsa.pv.adarsh.local.PriceListItem
import tmsa.pv.adarsh.local.RepeatMaster
import tmsa.pv.adarsh.local.RoadType
import tmsa.pv.adarsh.local.SROperationType
import tmsa.pv.adarsh.local.ServiceList
import tmsa.pv.adarsh.local.SyncData
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.local.VendorType
import tmsa.pv.adarsh.model.BillingMasterRequest2
import tmsa.pv.adarsh.model.ComplaintJobCodResponse
import tmsa.pv.adarsh.model.DiscountMatrixRequest
import tmsa.pv.adarsh.model.DiscountMatrixResponse
import tmsa.pv.adarsh.model.ErrorResponse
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
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.isNetworkAvailable
import tmsa.pv.adarsh.utils.RootUtil

/**
 * token and userData are lateinit and are filled only by LiveData observers in initView. Every
 * fetcher reads them while building its request, so both must have been delivered before a row is
 * tapped; otherwise Kotlin throws UninitializedPropertyAccessException.
 */
class DataSyncActivity : BaseActivity() {
    /**
     * Set after the first syncData emission. Later emissions then neither rebuild the adapter nor
     * append more flags to syncList, so positions in list and syncList stay aligned while fetches
     * run.
     */
    private var isDataGetting = false
    lateinit var viewModel: HomeActivityViewModel
    private lateinit var token: UserToken
    private lateinit var userData: UserData
    private lateinit var appDatabase2: AppDataBase2
    private lateinit var dao2: DataBaseDao2
    private lateinit var binding: ActivityDataSyncBinding
    /**
     * One flag per row of list, matched by position; true means that row's download is in
     * progress. The adapter receives this same instance, so changes made here show on the next
     * notifyItemChanged.
     */
    private val syncList = ArrayList<Boolean>()
    /**
     * Filled from the first syncData emission. A row's name picks the fetcher, and its position is
     * the index passed through every page request and on to updateData and closeSync.
     */
    private var list: List<SyncData> = ArrayList()
    private lateinit var adapter: DataSyncAdapter
    private val gson = Gson()
    /**
     * Default page size for most requests. The discount matrix, fault codes, billing type, price
     * list and revisit fetchers pass the literal 1000 instead, and the complaint job code fetcher
     * passes 500.
     */
    private var size = 1000
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a rooted device only the warning dialog appears. The binding is never inflated and
        // initView never runs, so in that case no observers, adapter or click handlers exist.
        if (RootUtil.isDeviceRooted(applicationContext)){showWarringDialog()}else{
        binding = ActivityDataSyncBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }}
    }

    /**
     * Non-cancelable, so a touch outside the dialog or the back key does not dismiss it; its only
     * button finishes the activity.
     */
    private fun showWarringDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.app_name))
        builder.setMessage("This Device is not supported!!\n or Device is rooted/not secure")
            .setCancelable(false)
            .setNegativeButton("Close") { _, _ ->
                finish()
            }
        val alert = builder.create()
        alert.setTitle(getString(R.string.app_name))
        alert.show()
    }


    /**
     * The view model is scoped to this activity through ViewModelFactory. dao2 comes from the
     * shared database instance and is used only by updateData to write sync times.
     */
    private fun initView() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(this)
        )[HomeActivityViewModel::class.java]
        appDatabase2 = AppDataBase2.getInstance(this)
        dao2 = appDatabase2.dataBaseDao2()

        // These observers keep the latest token and user data. Fetchers read the fields each time
        // a page request is built, so a token change between pages is picked up by the next page.
        viewModel.token.observe(this) {
            token = it
        }
        viewModel.userData.observe(this){
            userData = it
        }

        // Only the first emission is used. Writes made by updateData would otherwise be able to
        // rebuild the adapter and double syncList in the middle of a download.
        viewModel.syncData.observe(this) {
            if (!isDataGetting) {
                list = it
                setAdapter()
                isDataGetting = true
            }
        }
    }


    /**
     * Adds one false flag per row, then gives list and syncList to the adapter. Its click callback
     * receives the tapped position, which is used as the index for every later step of that row's
     * sync.
     */
    private fun setAdapter() {
        list.forEach { _ -> syncList.add(false) }

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        adapter = DataSyncAdapter(this, list, syncList) {
            // Without a network connection only a toast appears and the flag is not set. Otherwise
            // the flag is set and the row redrawn before any request starts, and closeSync later
            // reverses both.
            if (isNetworkAvailable(this)) {
                syncList[it] = true
                adapter.notifyItemChanged(it)
                when (list[it].name) {
                    "InventoryTypeMaster" -> {
                        getInventoryMaster(it)
                    }
                    "VendorType" -> {
                        // The in-memory list is cleared first because its size is the offset of
                        // the next request, so clearing restarts paging at 0. The delete call
                        // removes the stored rows so the pages that follow replace them. Several
                        // branches below use the same three steps.
                        viewModel.vendorTypeList.clear()
                        viewModel.deleteVendorTypeMaster()
                        getVendorTypeMaster(it)

                    }
                    "DiscountMatrix" -> {
                        viewModel.discountMatrixList.clear()
                        viewModel.deleteDiscountMatrix()
                        getDiscountMatrix(it)
                    }
                    "SROperationType" -> {
                        viewModel.sROperationTypeList.clear()
                        viewModel.deleteSrOperationTypeMaster()
                        getSrOperationTypeMaster(it)

                    }
                    "ComplaintMaster" -> {
                        // This branch, like JobCode and ComplaintJobCodeMaster, clears the
                        // in-memory list to reset the offset but calls no delete on the view
                        // model.
                        viewModel.complaintMasterList.clear()
                        getComplaintCodeMaster(it)
                    }
                    "ComplaintJobCodeMaster" -> {
                        viewModel.complaintJobCodeDataList.clear()
                        getComplaintJobCodeMaster(it)
                    }
                    "RoadType" -> {
                        viewModel.roadTypeList.clear()
                        viewModel.deleteRoadTypeMaster()
                        getRoadTypeMaster(it)
                    }
                    "ServiceList" -> {
                        viewModel.serviceList.clear()
                        viewModel.deleteServiceTypeMaster()
                        getServiceTypeMaster(it)
                    }
                    "PriceList" -> {
                        // The price list request needs the rate lists' row ids that the view model
                        // loads first, so the fetch starts inside that callback.
                        viewModel.getPriceList(DataSyncPriceListHandler(this, it))
                    }
                    "RevisitMaster" -> {
                        viewModel.revisitMasterList.clear()
                        viewModel.deleteRevisit()
                        getRevisitMaster(it)
                    }
                    "PPL" -> {
                        viewModel.pplList.clear()
                        viewModel.deletePPl()
                        getPpl(it)

                    }
                    "JobCode" -> {
                        viewModel.jobCodeList.clear()
                        getJobCodeMaster(it)
                    }
                    "RateList" -> {
                        viewModel.rateList.clear()
                        viewModel.deleteRateList()
                        getRateList(it)
                    }
                    "InsuranceCompany" -> {
                        viewModel.insuranceCompanyList.clear()
                        viewModel.deleteInsuranceCompanyMaster()
                        getInsuranceMaster(it)

                    }
                    "FaultCodesMaster" -> {
                        viewModel.faultCodesList.clear()
                        viewModel.deleteFaultCodes()
                        getFaultCodesList(it)
                    }
                    "BillingType" -> {
                        viewModel.billingTypeList.clear()
                        viewModel.deleteBillingTypeMaster()
                        getBillingTypeMaster(it)

                    }
                    "RepeatMaster" -> {
                        viewModel.repeatMasterList.clear()
                        viewModel.deleteRepeatComplaintReasonMaster()
                        getRepeatComplaintReasonMaster(it)
                    }
                }
            } else { Toast.makeText(this, R.string.no_internet_msg, Toast.LENGTH_SHORT).show() }
        }
        binding.recyclerView.adapter = adapter
    }

    /**
     * Runs the DAO update on the RxJava io scheduler, off the main thread. The row gets the
     * current time in milliseconds. Fetchers call this after every page, including the final empty
     * one, so the stored time ends up as the time of the last page received.
     */
    private fun updateData(i: Int) {
        val data = list[i]
        Observable.fromCallable {
            data.dateTime = System.currentTimeMillis()
            dao2.updateSyncData(data)
            list[i].dateTime = data.dateTime
            true
        }.subscribeOn(Schedulers.io()).subscribe {
            runOnUiThread { }
        }
    }

    /**
     * Clears the busy flag, redraws the row and scrolls it into view. Fetchers call it when paging
     * ends with an empty page, when the server answers without success, and on Status.ERROR.
     */
    private fun closeSync(i: Int) {
        syncList[i] = false
        adapter.notifyItemChanged(i)
        binding.recyclerView.scrollToPosition(i)
    }

    /**
     * The request carries the user's organization id, the current rateList size as the offset,
     * "Active" and the page size. Example: the first call sends offset 0. A page of 1000 rows
     * makes the next offset 1000, and a page of 350 after that makes it 1350. Only an empty page
     * closes the row; a short page still triggers another request.
     */
    private fun getRateList(i: Int) {
        val tmp = RateListRequest(
            userData.organization_id,
            viewModel.rateList.size,
            "Active", size
        )
        // Each page observes a fresh LiveData from the view model. The next page is requested from
        // inside this observer, so pages of one table are fetched strictly one after another.
        viewModel.getRateList(token, tmp).observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    if (result.data!!.isSuccessful) {
                        val response =
                            gson.fromJson(result.data?.body()?.string(), RateListResponse::class.java)
                        val rateList = response.data
                        // The rows are added to the in-memory list before the next request is
                        // built, because its size is the next offset. Storing and timestamping
                        // happen before the empty check, so an empty page still updates the sync
                        // time.
                        viewModel.rateList.addAll(rateList)
                        viewModel.insertRateList(rateList)
                        updateData(i)
                        // Request the next page until the server returns an empty one
                        if (rateList.isNotEmpty())
                            getRateList(i)
                        else
                            closeSync(i)
                    } else {
                        closeSync(i)
                        // When the server answers without success, the error body is decoded into
                        // ErrorResponse. Gson returns null for a null or empty body, and a default
                        // ErrorResponse is then used so its detail can still be shown.
                        val response =
                            gson.fromJson(
                                result.data?.errorBody()?.string(),
                                ErrorResponse::class.java
                            ) ?: ErrorResponse()
                        Snackbar.make(binding.root, response.detail, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                // A failed call shows its message when there is one and stops the row. Any status
                // other than SUCCESS or ERROR is ignored, so the observer simply waits for a final
                // status.
                Status.ERROR -> {
                    result.message?.let {
                        Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                    closeSync(i)
                }
                else -> {}
            }
        }
    }

    /**
     * The offset is the size of complaintMasterList, and the page size comes from the size field.
     * Only the "data" array of the body is decoded; the rest of the JSON is dropped.
     */
    private fun getComplaintCodeMaster(i: Int) {
        val tmp = SimpleMasterRequest(
            "TMCV", viewModel.complaintMasterList.size, "Active", size
        )
        viewModel.getComplaintCodeMaster(token, tmp).observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    if (result.data!!.isSuccessful) {
                        val resp = JSONObject(result.data!!.body()!!.string())
                        // The TypeToken passes the full generic type to Gson, so the array becomes
                        // ComplaintMaster objects and not untyped maps.
                        val data = Gson()
                            .fromJson<ArrayList<ComplaintMaster>>(
                                resp.getJSONArray("data").toString(),
                                object : TypeToken<ArrayList<ComplaintMaster>>() {}.type
                            )

                        viewModel.complaintMasterList.addAll(data)
                        viewModel.insertComplaintCode(data)
                        updateData(i)
                        if (data.isNotEmpty())
                            getComplaintCodeMaster(i)
                        else
                            closeSync(i)
                    } else {
                        closeSync(i)
                        val response =
                            gson.fromJson(
                                result.data?.errorBody()?.string(),
                                ErrorResponse::class.java
                            ) ?: ErrorResponse()
                        Snackbar.make(binding.root, response.detail, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                Status.ERROR -> {
                    closeSync(i)
                    result.message?.let {
                        Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Uses the same paging and error handling as getComplaintCodeMaster. The offset comes from
     * roadTypeList, and each page is stored through insertRoadTypeMaster.
     */
    private fun getRoadTypeMaster(i: Int) {
        val tmp = SimpleMasterRequest(
            "TMCV", viewModel.roadTypeList.size, "Active", size
        )
        viewModel.getRoadTypeMaster(token, tmp).observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    if (result.data!!.isSuccessful) {
                        val resp = JSONObject(result.data!!.body()!!.string())
                        val data = Gson()
                            .fromJson<ArrayList<RoadType>>(
                                resp.getJSONArray("data").toString(),
                                object : TypeToken<ArrayList<RoadType>>() {}.type
                            )
                        viewModel.roadTypeList.addAll(data)
                        viewModel.insertRoadTypeMaster(data)
                        updateData(i)
                        if (data.isNotEmpty())
                            getRoadTypeMaster(i)
                        else
                            closeSync(i)
                    } else {
                        closeSync(i)
                        val response =
                            gson.fromJson(
                                result.data?.errorBody()?.string(),
                                ErrorResponse::class.java
                            ) ?: ErrorResponse()
                        Snackbar.make(binding.root, response.detail, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                Status.ERROR -> {
                    closeSync(i)
                    result.message?.let {
                        Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Pages through insurance companies with insuranceCompanyList.size as the offset. The row
     * stays flagged until an empty page or an error arrives.
     */
    private fun getInsuranceMaster(i: Int) {
        val tmp = SimpleMasterRequest(
            "TMCV", viewModel.insuranceCompanyList.size, "Active", size
        )
        viewModel.getInsuranceMaster(token, tmp).observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    if (result.data!!.isSuccessful) {
                        val resp = JSONObject(result.data!!.body()!!.string())
                        val data = Gson()
                            .fromJson<ArrayList<InsuranceCompany>>(
                                resp.getJSONArray("data").toString(),
                                object : TypeToken<ArrayList<InsuranceCompany>>() {}.type
                            )

                        viewModel.insuranceCompanyList.addAll(data)
                        viewModel.insertInsuranceCompanyMaster(data)
                        updateData(i)
                        if (data.isNotEmpty())
                            getInsuranceMaster(i)
                        else
                            closeSync(i)
                    } else {
                        closeSync(i)
                        val response =
                            gson.fromJson(
                                result.data?.errorBody()?.string(),
                                ErrorResponse::class.java
                            ) ?: ErrorResponse()
                        Snackbar.make(binding.root, response.detail, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                Status.ERROR -> {
                    closeSync(i)
                    result.message?.let {
                        Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Pages through service types. Its branch in setAdapter clears serviceList and deletes the
     * stored rows first, so the first request starts at offset 0.
     */
    private fun getServiceTypeMaster(i: Int) {
        val tmp = SimpleMasterRequest(
            "TMCV", viewModel.serviceList.size, "Active", size
        )
        viewModel.getServiceTypeMaster(token, tmp).observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    if (result.data!!.isSuccessful) {
                        val resp = JSONObject(result.data!!.body()!!.string())
                        val data = Gson()
                            .fromJson<ArrayList<ServiceList>>(
                                resp.getJSONArray("data").toString(),
                                object : TypeToken<ArrayList<ServiceList>>() {}.type
                            )
                        viewModel.serviceList.addAll(data)
                        viewModel.insertServiceTypeMaster(data)
                        updateData(i)
                        if (data.isNotEmpty())
                            getServiceTypeMaster(i)
                        else
                            closeSync(i)
                    } else {
                        closeSync(i)
                        val response =
                            gson.fromJson(
                                result.data?.errorBody()?.string(),
                                ErrorResponse::class.java
                            ) ?: ErrorResponse()
                        Snackbar.make(binding.root, response.detail, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                Status.ERROR -> {
                    closeSync(i)
                    result.message?.let {
                        Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Pages through vendor types with vendorTypeList.size as the offset. Each page is added in
     * memory, stored and timestamped before the next request.
     */
    private fun getVendorTypeMaster(i: Int) {
        val tmp = SimpleMasterRequest(
            "TMCV", viewModel.vendorTypeList.size, "Active", size
        )
        viewModel.getVendorTypeMaster(token, tmp).observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    if (result.data!!.isSuccessful) {
                        val resp = JSONObject(result.data!!.body()!!.string())
                        val data = Gson()
                            .fromJson<ArrayList<VendorType>>(
                                resp.getJSONArray("data").toString(),
                                object : TypeToken<ArrayList<VendorType>>() {}.type
                            )
                        viewModel.vendorTypeList.addAll(data)
                        viewModel.insertVendorTypeMaster(data)
                        updateData(i)
                        if (data.isNotEmpty())
                            getVendorTypeMaster(i)
                        else
                            closeSync(i)
                    } else {
                        closeSync(i)
                        val response =
                            gson.fromJson(
                                result.data?.errorBody()?.string(),
                                ErrorResponse::class.java
                            ) ?: ErrorResponse()
                        Snackbar.make(binding.root, response.detail, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                Status.ERROR -> {
                    closeSync(i)
                    result.message?.let {
                        Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Pages through repeat-complaint reasons. Its offset list, repeatMasterList, is cleared by the
     * RepeatMaster branch before the first call.
     */
    private fun getRepeatComplaintReasonMaster(i: Int) {
        val tmp = SimpleMasterRequest(
            "TMCV", viewModel.repeatMasterList.size, "Active", size
        )
        viewModel.getRepeatComplaintReasonMaster(token, tmp).observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    if (result.data!!.isSuccessful) {
                        val resp = JSONObject(result.data!!.body()!!.string())
                        val data = Gson()
                            .fromJson<ArrayList<RepeatMaster>>(
                                resp.getJSONArray("data").toString(),
                                object : TypeToken<ArrayList<RepeatMaster>>() {}.type
                            )
                        viewModel.repeatMasterList.addAll(data)
                        viewModel.insertRepeatComplaintReasonMaster(data)
                        updateData(i)
                        if (data.isNotEmpty())
                            getRepeatComplaintReasonMaster(i)
                        else
                            closeSync(i)
                    } else {
                        closeSync(i)
                        val response =
                            gson.fromJson(
                                result.data?.errorBody()?.string(),
                                ErrorResponse::class.java
                            ) ?: ErrorResponse()
                        Snackbar.make(binding.root, response.detail, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                Status.ERROR -> {
                    closeSync(i)
                    result.message?.let {
                        Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Pages through SR operation types with sROperationTypeList as both the offset counter and the
     * in-memory copy.
     */
    private fun getSrOperationTypeMaster(i: Int) {
        val tmp = SimpleMasterRequest(
            "TMCV", viewModel.sROperationTypeList.size, "Active", size
        )
        viewModel.getSrOperationTypeMaster(token, tmp).observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    if (result.data!!.isSuccessful) {
                        val resp = JSONObject(result.data!!.body()!!.string())
                        val data = Gson()
                            .fromJson<ArrayList<SROperationType>>(
                                resp.getJSONArray("data").toString(),
                                object : TypeToken<ArrayList<SROperationType>>() {}.type
                            )
                        viewModel.sROperationTypeList.addAll(data)
                        viewModel.insertSrOperationTypeMaster(data)
                        updateData(i)
                        if (data.isNotEmpty())
                            getSrOperationTypeMaster(i)
                        else
                            closeSync(i)
                    } else {
                        closeSync(i)
                        val response =
                            gson.fromJson(
                                result.data?.errorBody()?.string(),
                                ErrorResponse::class.java
                            ) ?: ErrorResponse()
                        Snackbar.make(binding.root, response.detail, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                Status.ERROR -> {
                    closeSync(i)
                    result.message?.let {
                        Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Sends a PPlMasterRequest with page size 500 and "All" for the last two fields. Its offset
     * list, complaintJobCodeDataList, is cleared by its branch in setAdapter before the first
     * call.
     */
    private fun getComplaintJobCodeMaster(i: Int) {
        val tmp = PPlMasterRequest(
            "TMCV", viewModel
                .complaintJobCodeDataList.size, 500, "All", "All"
        )
        viewModel.getComplaintCodeMaster(token, tmp).observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    if (result.data!!.isSuccessful) {
                        // Decoding and storing sit inside try. Any exception there is printed and
                        // the row is closed without a snackbar, so a malformed body ends the sync
                        // silently.
                        try {
                            val resp =
                                gson.fromJson(
                                    result.data?.body()?.string(),
                                    ComplaintJobCodResponse::class.java
                                )
                            val data = resp.data
                            viewModel.complaintJobCodeDataList.addAll(data)
                            // An empty page is not inserted, but updateData still runs for it
                            // before the row closes.
                            if (data.size != 0) viewModel.insertComplaintJobCodeData(data)
                            updateData(i)
                            if (data.isNotEmpty())
                                getComplaintJobCodeMaster(i)
                            else
                                closeSync(i)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            closeSync(i)
                        }
                    } else {
                        closeSync(i)
                        val response =
                            gson.fromJson(
                                result.data?.errorBody()?.string(),
                                ErrorResponse::class.java
                            ) ?: ErrorResponse()
                        Snackbar.make(binding.root, response.detail, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                Status.ERROR -> {
                    result.message?.let {
                        Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                    closeSync(i)
                }
                else -> {}
            }
        }
    }

    /**
     * Sends the fixed string "TMCV AVG REF BASE PRICE", the size of discountMatrixList as the
     * offset and a page size of 1000. The whole body is decoded into DiscountMatrixResponse inside
     * try, so decoding errors close the row without a message.
     */
    private fun getDiscountMatrix(i: Int) {
        val tmp = DiscountMatrixRequest(
            "TMCV AVG REF BASE PRICE", viewModel.discountMatrixList.size, 1000
        )
        viewModel.getDiscountMatrix(token, tmp).observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    if (result.data!!.isSuccessful) {
                        try {
                            val resp =
                                gson.fromJson(
                                    result.data?.body()?.string(),
                                    DiscountMatrixResponse::class.java
                                )
                            val data = resp.data
                            viewModel.discountMatrixList.addAll(data)
                            viewModel.insertDiscountMatrixList(data)
                            updateData(i)
                            if (data.isNotEmpty())
                                getDiscountMatrix(i)
                            else
                                closeSync(i)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            closeSync(i)
                        }
                    } else {
                        closeSync(i)
                        val response =
                            gson.fromJson(
                                result.data?.errorBody()?.string(),
                                ErrorResponse::class.java
                            ) ?: ErrorResponse()
                        Snackbar.make(binding.root, response.detail, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                Status.ERROR -> {
                    result.message?.let {
                        Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                    closeSync(i)
                }
                else -> {}
            }
        }
    }

    /**
     * The request holds only the offset, from faultCodesList, and the page size 1000. Paging
     * continues until the data list of FaultCodesResponse is empty.
     */
    private fun getFaultCodesList(i: Int) {
        val tmp = FaultCodesRequest(viewModel.faultCodesList.size, 1000)
        viewModel.getFaultCodes(token, tmp).observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    if (result.data!!.isSuccessful) {
                        try {
                            val resp =
                                gson.fromJson(
                                    result.data?.body()?.string(),
                                    FaultCodesResponse::class.java
                                )
                            val data = resp.data
                            viewModel.faultCodesList.addAll(data)
                            viewModel.insertFaultCodesList(data)
                            updateData(i)
                            if (data.isNotEmpty())
                                getFaultCodesList(i)
                            else
                                closeSync(i)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            closeSync(i)
                        }
                    } else {
                        closeSync(i)
                        val response =
                            gson.fromJson(
                                result.data?.errorBody()?.string(),
                                ErrorResponse::class.java
                            ) ?: ErrorResponse()
                        Snackbar.make(binding.root, response.detail, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                Status.ERROR -> {
                    result.message?.let {
                        Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                    closeSync(i)
                }
                else -> {}
            }
        }
    }

    /**
     * The local list shadows the activity's list field. Inside this method, list means the ten
     * category names sent with every page, not the sync rows.
     */
    private fun getPpl(i: Int) {
        val list = ArrayList<String>()
        list.add("Buses")
        list.add("HCV Cargo")
        list.add("MCV Cargo")
        list.add("ICV Trucks")
        list.add("LCV")
        list.add("Pickups")
        list.add("SCV Cargo")
        list.add("SCVPass")
        list.add("ScPass")
        list.add("PCV - Venture")
        // Besides the category names, the request carries the fixed "TMCV" value, the pplList size
        // as the offset and the page size.
        val tmp = PPlRequest(
            "TMCV", viewModel.pplList.size, size, list
        )
        viewModel.getLopsPpl(token, tmp).observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    if (result.data!!.isSuccessful) {
                        try {
                            val resp =
                                gson.fromJson(
                                    result.data?.body()?.string(),
                                    PPlResponse::class.java
                                )
                            val data = resp.data
                            viewModel.pplList.addAll(data)
                            viewModel.insertPplList(data)
                            updateData(i)
                            if (data.isNotEmpty())
                                getPpl(i)
                            else
                                closeSync(i)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            closeSync(i)
                        }
                    } else {
                        closeSync(i)
                        val response =
                            gson.fromJson(
                                result.data?.errorBody()?.string(),
                                ErrorResponse::class.java
                            ) ?: ErrorResponse()
                        Snackbar.make(binding.root, response.detail, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                Status.ERROR -> {
                    result.message?.let {
                        Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                    closeSync(i)
                }
                else -> {}
            }
        }
    }

    /**
     * Makes a single request with offset 0 and no further paging. The whole body is decoded into
     * one Inventory, each of its nine sections goes to its own insert, and the row closes right
     * after the timestamp.
     */
    private fun getInventoryMaster(i: Int) {
        val tmp = InventoryMasterRequest("All", 0, size)
        viewModel.getInventoryMaster(token, tmp).observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    if (result.data!!.isSuccessful) {
                        val resp = JSONObject(result.data!!.body()!!.string())
                        try {
                            val data = Gson().fromJson<Inventory>(
                                resp.toString(),
                                object : TypeToken<Inventory>() {}.type
                            )
                            viewModel.insertAccessories(data.accessories)
                            viewModel.insertParts(data.parts)
                            viewModel.insertFuel(data.fuel)
                            viewModel.insertBodyMarkingInventory(data.bodyMarking)
                            viewModel.insertExternalImageInventory(data.externalImage)
                            viewModel.insertVehicleInterior(data.vehicleInterior)
                            viewModel.insertCustomerVoice(data.customerVoice)
                            viewModel.insertCustomerSignature(data.customerSignature)
                            viewModel.insertKyc(data.kyc)
                            updateData(i)
                            closeSync(i)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            closeSync(i)
                        }
                    } else {
                        closeSync(i)
                        val response =
                            gson.fromJson(
                                result.data?.errorBody()?.string(),
                                ErrorResponse::class.java
                            ) ?: ErrorResponse()
                        Snackbar.make(binding.root, response.detail, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                Status.ERROR -> {
                    result.message?.let {
                        Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                    closeSync(i)
                }
                else -> {}
            }
        }
    }

    /**
     * The request includes the user's division id and uses billingTypeList.size as the offset. The
     * server's BillingTypeNew rows are converted to BillingType before anything is stored.
     */
    private fun getBillingTypeMaster(i: Int) {
        val tmp = BillingMasterRequest2(
            "TMCV", userData.division_id, viewModel.billingTypeList.size, "Active", 1000
        )
        viewModel.getBillingTypeMaster(token, tmp).observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    if (result.data!!.isSuccessful) {
                        val resp = JSONObject(result.data!!.body()!!.string())
                        val data = Gson()
                            .fromJson<ArrayList<BillingTypeNew>>(
                                resp.getJSONArray("data").toString(),
                                object : TypeToken<ArrayList<BillingTypeNew>>() {}.type
                            )
                        val billingTypeList = ArrayList<BillingType>()

                        // Each BillingTypeNew becomes one BillingType with a first argument of 0
                        // and the remaining fields copied in order. The converted list is
                        // therefore as long as the page, and the empty check on it ends paging the
                        // same way.
                        data.forEach {
                            billingTypeList.add(
                                BillingType(
                                    0,
                                    it.type,
                                    it.display,
                                    it.subType,
                                    it.language,
                                    it.orderId,
                                    it.rowID,
                                    it.lastUpdated,
                                    it.activeFlag
                                )
                            )
                        }

                        viewModel.billingTypeList.addAll(billingTypeList)
                        viewModel.insertBillingTypeMaster(billingTypeList)
                        updateData(i)
                        if (billingTypeList.isNotEmpty()) {
                            getBillingTypeMaster(i)
                        } else
                            closeSync(i)
                    } else {
                        closeSync(i)
                        val response =
                            gson.fromJson(
                                result.data?.errorBody()?.string(),
                                ErrorResponse::class.java
                            ) ?: ErrorResponse()
                        Snackbar.make(binding.root, response.detail, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                Status.ERROR -> {
                    closeSync(i)
                    result.message?.let {
                        Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Pages through job codes with jobCodeList.size as the offset. Its branch in setAdapter clears
     * that list but deletes nothing stored.
     */
    private fun getJobCodeMaster(i: Int) {
        val tmp = SimpleMasterRequest(
            "TMCV", viewModel.jobCodeList.size, "Active", size
        )
        viewModel.getJobCodeMaster(token, tmp).observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    if (result.data!!.isSuccessful) {
                        val resp = JSONObject(result.data!!.body()!!.string())
                        val data = Gson()
                            .fromJson<ArrayList<JobCode>>(
                                resp.getJSONArray("data").toString(),
                                object : TypeToken<ArrayList<JobCode>>() {}.type
                            )
                        viewModel.jobCodeList.addAll(data)
                        viewModel.insertJobCodeMaster(data)
                        updateData(i)
                        if (data.isNotEmpty())
                            getJobCodeMaster(i)
                        else
                            closeSync(i)
                    } else {
                        closeSync(i)
                        val response =
                            gson.fromJson(
                                result.data?.errorBody()?.string(),
                                ErrorResponse::class.java
                            ) ?: ErrorResponse()
                        Snackbar.make(binding.root, response.detail, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                Status.ERROR -> {
                    closeSync(i)
                    result.message?.let {
                        Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Unlike the other fetchers this one is public and takes the strings to send as a parameter.
     * They are copied into a new ArrayList for each page, and the offset is the current size of
     * viewModel.priceList.
     */
    fun getPriceList(i: Int, lists: List<String>) {
        val tmp = PriceListRequest(ArrayList(lists), viewModel.priceList.size, 1000)
        viewModel.getPriceList(token, tmp).observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    if (result.data!!.isSuccessful) {
                        val resp =
                            gson.fromJson(
                                result.data?.body()?.string(),
                                PriceListResponse::class.java
                            )
                        val data = resp.data
                        val obj = ArrayList<PriceListItem>()
                        data.forEach {
                            // Keeps only the text before the first hyphen of each name, without
                            // whitespace, before storing it. For example, "AB - 12" becomes "AB".
                            it.name = it.name.toString().split("-")[0].replace(Regex("\\s"), "")
                            obj.add(it)
                        }
                        // The trimmed items are added to the in-memory list, whose size is the
                        // next offset, and stored. The recursive call passes the same lists, so
                        // every page asks for the same set.
                        viewModel.priceList.addAll(obj)
                        viewModel.insertPriceList(obj)
                        updateData(i)
                        if (data.isNotEmpty())
                            getPriceList(i, lists)
                        else
                            closeSync(i)
                    } else {
                        closeSync(i)
                        val response =
                            gson.fromJson(
                                result.data?.errorBody()?.string(),
                                ErrorResponse::class.java
                            ) ?: ErrorResponse()
                        Snackbar.make(binding.root, response.detail, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                Status.ERROR -> {
                    closeSync(i)
                    result.message?.let {
                        Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Sends "TMCV", "All", the revisitMasterList size as the offset and a page size of 1000. Rows
     * come from the data field of RevisitResponse, and paging stops on an empty page.
     */
    private fun getRevisitMaster(i: Int) {
        val tmp = RevisitMasterRequest(
            "TMCV", "All", viewModel.revisitMasterList.size, 1000
        )
        viewModel.getRevisitMaster(token, tmp).observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    if (result.data!!.isSuccessful) {
                        val resp =
                            gson.fromJson(
                                result.data?.body()?.string(),
                                RevisitResponse::class.java
                            )
                        val data = resp.data
                        viewModel.revisitMasterList.addAll(data)
                        viewModel.insertRevisit(data)
                        updateData(i)
                        if (data.isNotEmpty())
                            getRevisitMaster(i)
                        else
                            closeSync(i)
                    } else {
                        closeSync(i)
                        val response =
                            gson.fromJson(
                                result.data?.errorBody()?.string(),
                                ErrorResponse::class.java
                            ) ?: ErrorResponse()
                        Snackbar.make(binding.root, response.detail, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                Status.ERROR -> {
                    closeSync(i)
                    result.message?.let {
                        Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }
                else -> {}
            }
        }
    }

}
