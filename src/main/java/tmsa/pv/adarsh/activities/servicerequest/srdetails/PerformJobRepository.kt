/*
 * Wraps two local databases and the network Api so service-request job screens can read and write
 * job cards, pricing, complaints, signatures and media, and send job-card requests to the server.
 * Local reads and writes run in fire-and-forget coroutines on Dispatchers.IO and report results
 * through a callback. A set of Flow properties exposes live query results, and the suspend methods
 * pass requests straight to Api and return the raw Retrofit Response. The DAO instances are
 * resolved once at construction and shared by every method. The second database supplies only the
 * user token and user data.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.content.Context
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import tmsa.pv.adarsh.local.AppDataBase2
import tmsa.pv.adarsh.local.AppDatabase
import tmsa.pv.adarsh.local.ComplaintJobCodeLink
import tmsa.pv.adarsh.local.ComplaintMaster
import tmsa.pv.adarsh.local.CustomerSignature
import tmsa.pv.adarsh.local.DataBaseDao
import tmsa.pv.adarsh.local.DataBaseDao2
import tmsa.pv.adarsh.local.FaultCodes
import tmsa.pv.adarsh.local.FuelInventory
import tmsa.pv.adarsh.local.JobCode
import tmsa.pv.adarsh.local.PriceListItem
import tmsa.pv.adarsh.local.ServiceComplaint
import tmsa.pv.adarsh.local.ServiceRequest
import tmsa.pv.adarsh.local.ServiceRequestJobCardDetails
import tmsa.pv.adarsh.local.Signature
import tmsa.pv.adarsh.local.UploadMedia
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.AddJobCardRequest
import tmsa.pv.adarsh.model.JobPdfDownloadRequest
import tmsa.pv.adarsh.model.KycJcRequest
import tmsa.pv.adarsh.model.KycJcUpdateRequest
import tmsa.pv.adarsh.model.SrJcCreationRequest
import tmsa.pv.adarsh.model.TATDataRequest
import tmsa.pv.adarsh.model.subContractorRequest
import tmsa.pv.adarsh.network.Api

/**
 * Implements CoroutineScope only to supply coroutineContext. Every callback method builds a new
 * CoroutineScope from it and launches there, so that work is not tied to a caller's lifecycle and
 * cannot be cancelled through this class. The rate constructor value is read during construction,
 * when labourBillType is initialized.
 */
class PerformJobRepository(
    private var rate: String,
    val context: Context,
    private val api: Api
) : CoroutineScope {
    /**
     * Property initializers run top to bottom. dao and dao2 must therefore stay declared above the
     * Flow properties further down, which call them during construction; declared below those
     * properties, they would still be uninitialized when called.
     */
    private val appDatabase: AppDatabase = AppDatabase.getInstance(context)
    private val dao: DataBaseDao = appDatabase.dataBaseDao()
    private val appDatabase2: AppDataBase2 = AppDataBase2.getInstance(context)
    private val dao2: DataBaseDao2 = appDatabase2.dataBaseDao2()
    /**
     * This is a getter, so each read returns Dispatchers.IO. Callbacks therefore run on an IO
     * worker thread, and a listener that touches views must switch to the main thread itself.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * An empty result means the listener is never called, so a caller waiting on it for a default
     * value gets no signal.
     */
    fun getBillList(data: String, dataListener: (List<String>) -> Unit) {
        CoroutineScope(coroutineContext).launch {
            val billTypes = dao.getBillType()
            if (billTypes.isNotEmpty()) {
                dataListener(billTypes)
            }
        }
    }

    /**
     * Same pattern as getBillList: the job cards for the key are delivered only when the list is
     * non-empty, and a miss produces no callback.
     */
    fun getJobList(data: String, dataListener: (List<ServiceRequestJobCardDetails>) -> Unit) {
        CoroutineScope(coroutineContext).launch {
            val jobList = dao.getJobList(data)
            if (jobList.isNotEmpty()) {
                dataListener(jobList)
            }
        }
    }


    /**
     * Delivers the fuel-inventory row for the key, or nothing at all when the DAO returns null.
     */
    fun getFuelInventory(data: String, dataListener: (FuelInventory) -> Unit) {
        CoroutineScope(coroutineContext).launch {
            val fuelInventory = dao.getFuelInventory(data)
            if (fuelInventory != null) {
                dataListener(fuelInventory)
            }
        }
    }

    /**
     * A fire-and-forget write that returns before the update runs, so a read issued right after
     * may still see the old row.
     */
    fun updateModifyJobCard(model: ServiceRequestJobCardDetails) {
        CoroutineScope(coroutineContext).launch {
            dao.updateModifyJobCard(model)
        }
    }

    /**
     * Unlike most readers here, the listener is always called, with whatever the DAO returns and
     * no null check.
     */
    fun getRateId(data: String, dataListener: (String) -> Unit) {
        CoroutineScope(coroutineContext).launch {
            val rateId = dao.getRateId(data)
            dataListener(rateId)
        }
    }

    /**
     * The rate parameter shadows the constructor's rate field, so the query uses the argument and
     * not the value given at construction.
     */
    fun getCityByRateList(rate: String, dataListener: (PriceListItem) -> Unit) {
        CoroutineScope(coroutineContext).launch {
            val priceListItem = dao.getCityByRateList(rate)
            if (priceListItem != null) {
                dataListener(priceListItem)
            }
        }
    }

    fun getAdjustmentAmount(
        ppl: String,
        city: String,
        billTypes: String,
        rate: String,
        dataListener: (String) -> Unit
    ) {
        CoroutineScope(coroutineContext).launch {
            val adjustmentAmount = dao.getAdjustmentAmount(ppl, city, billTypes, rate)
            // Always delivered, even when no row matches the four keys: Room yields null for a
            // miss, which the listener receives as "".
            dataListener(adjustmentAmount ?: "")
        }
    }

    /**
     * Like getRateId, calls the listener unconditionally with the DAO result.
     */
    fun getLabourRateId(data: String, dataListener: (String) -> Unit) {
        CoroutineScope(coroutineContext).launch {
            val labourRateId = dao.getLabourRateId(data)
            dataListener(labourRateId)
        }
    }

    fun getServiceRequest(data: String, dataListener: (ServiceRequest) -> Unit) {
        CoroutineScope(coroutineContext).launch {
            val serviceRequest = dao.getServiceRequest(data)
            if (serviceRequest != null) {
                dataListener(serviceRequest)
            }
        }
    }

    /**
     * The delete is launched asynchronously, so the row may still be readable until the launched
     * coroutine finishes.
     */
    fun deleteServiceRequest(data: ServiceRequest) {
        CoroutineScope(coroutineContext).launch {
            dao.deleteServiceRequest(data)
        }
    }

    /**
     * Only null is filtered here: an empty list from the DAO is still delivered, unlike
     * getComplaintCodeList, which suppresses empty results.
     */
    fun getServiceComplaint(data: String, dataListener: (List<ServiceComplaint>) -> Unit) {
        CoroutineScope(coroutineContext).launch {
            val serviceComplaint = dao.getServiceComplaint(data)
            if (serviceComplaint != null) {
                dataListener(serviceComplaint)
            }
        }
    }

    /**
     * findDataUsingJobDesc and findDataUsingJobCode take the same three keys and differ only in
     * the DAO lookup they use. Both skip the callback when no JobCode matches.
     */
    fun findDataUsingJobDesc(
        data: String,
        jobId: String,
        ppl: String,
        dataListener: (JobCode) -> Unit
    ) {
        CoroutineScope(coroutineContext).launch {
            val jobCode = dao.findDataUsingJobDesc(data, jobId, ppl)
            if (jobCode != null) {
                dataListener(jobCode)
            }
        }
    }

    fun findDataUsingJobCode(
        data: String,
        jobId: String,
        ppl: String,
        dataListener: (JobCode) -> Unit
    ) {
        CoroutineScope(coroutineContext).launch {
            val jobCode = dao.findDataUsingJobCode(data, jobId, ppl)
            if (jobCode != null) {
                dataListener(jobCode)
            }
        }
    }

    /**
     * getStandardRate, getContractRate and getPremiumRate share one shape: a rate key and a bill
     * type select a single value, and a null result produces no callback. Here too the rate
     * parameter shadows the field.
     */
    fun getStandardRate(rate: String, btype: String, dataListener: (String) -> Unit) {
        CoroutineScope(coroutineContext).launch {
            val standardRate = dao.getStandardRate(rate, btype)
            if (standardRate != null) {
                dataListener(standardRate)
            }
        }
    }

    fun getContractRate(rate: String, btype: String, dataListener: (String) -> Unit) {
        CoroutineScope(coroutineContext).launch {
            val contractRate = dao.getContractRate(rate, btype)
            if (contractRate != null) {
                dataListener(contractRate)
            }
        }
    }

    fun getPremiumRate(rate: String, btype: String, dataListener: (String) -> Unit) {
        CoroutineScope(coroutineContext).launch {
            val premiumRate = dao.getPremiumRate(rate, btype)
            if (premiumRate != null) {
                dataListener(premiumRate)
            }
        }
    }

    /**
     * Delivers complaint codes for the request as plain strings. getComplaintCodeList, by
     * contrast, returns full ServiceComplaint rows.
     */
    fun getServiceRequestComplaint(data: String, dataListener: (List<String>) -> Unit) {
        CoroutineScope(coroutineContext).launch {
            val complaintCode = dao.getComplaintCode(data)
            if (complaintCode.isNotEmpty()) {
                dataListener(complaintCode)
            }
        }
    }

    /**
     * Takes no key and loads every fault code the DAO returns. An empty table yields no callback.
     */
    fun getServiceRequestFaultCodes(dataListener: (List<FaultCodes>) -> Unit) {
        CoroutineScope(coroutineContext).launch {
            val faultCodes = dao.getFaultCodes()
            if (faultCodes.isNotEmpty()) {
                dataListener(faultCodes)
            }
        }
    }

    fun getComplaintCodeList(data: String, dataListener: (List<ServiceComplaint>) -> Unit) {
        CoroutineScope(coroutineContext).launch {
            val complaintCodeList = dao.getComplaintCodeList(data)
            if (complaintCodeList.isNotEmpty()) {
                dataListener(complaintCodeList)
            }
        }
    }

    fun getVendorList(data: String, dataListener: (List<String>) -> Unit) {
        CoroutineScope(coroutineContext).launch {
            val vendorList = dao.getVendorList(data)
            if (vendorList.isNotEmpty()) {
                dataListener(vendorList)
            }
        }
    }

    /**
     * searchForJobDescription and searchForJobCode both filter complaint-to-job links by ppl and
     * complaint code, and both stay silent on an empty result.
     */
    fun searchForJobDescription(
        ppl: String,
        complainCode: String,
        dataListener: (List<ComplaintJobCodeLink>) -> Unit
    ) {
        CoroutineScope(coroutineContext).launch {
            val jobDescription = dao.searchForJobDescription(ppl, complainCode)
            if (jobDescription.isNotEmpty()) {
                dataListener(jobDescription)
            }
        }
    }

    fun searchForJobCode(
        ppl: String,
        complainCode: String,
        dataListener: (List<ComplaintJobCodeLink>) -> Unit
    ) {
        CoroutineScope(coroutineContext).launch {
            val jobCode = dao.searchForJobCode(ppl, complainCode)
            if (jobCode.isNotEmpty()) {
                dataListener(jobCode)
            }
        }
    }

    /**
     * Here the DAO returns a single String. An empty string counts as no result and suppresses the
     * callback, and getJobCode below works the same way.
     */
    fun getJobDescription(ppl: String, dataListener: (String) -> Unit) {
        CoroutineScope(coroutineContext).launch {
            val jobDescription = dao.getJobDescription(ppl)
            if (jobDescription.isNotEmpty()) {
                dataListener(jobDescription)
            }
        }
    }

    fun getJobCode(ppl: String, dataListener: (String) -> Unit) {
        CoroutineScope(coroutineContext).launch {
            val jobCode = dao.getJobCode(ppl)
            if (jobCode.isNotEmpty()) {
                dataListener(jobCode)
            }
        }
    }

    /**
     * Built once during construction from the rate passed to the constructor. Room Flows are cold:
     * the query runs when the Flow is collected and emits again when the underlying table changes.
     */
    val labourBillType: Flow<List<String>> = dao.getBillType(rate)
    val complaintMaster: Flow<List<ComplaintMaster>> = dao.getComplaintMaster()
    val vendorList: Flow<List<String>> = dao.getVendor()
    val aggregatorList: Flow<List<String>> = dao.getAggregator()
    val customerSignatureList: Flow<List<CustomerSignature>> = dao.getCustomerSignatureList()
    /**
     * Looks up the stored signature for ppl. No callback is made when none exists.
     */
    fun getSignature(ppl: String, dataListener: (Signature) -> Unit) {
        CoroutineScope(coroutineContext).launch {
            val signature = dao.getSignature(ppl)
            if (signature != null) {
                dataListener(signature)
            }
        }
    }

    /**
     * Passes the GPS fields to the DAO in the same order as this method's parameters. Like the
     * other writes, it returns before the row is updated.
     */
    fun addLatLong(srLat: String, srLng: String, srGPSCaptureDateTime: String, vTabSrNo: String) {
        CoroutineScope(coroutineContext).launch {
            dao.addLatLong(srLat, srLng, srGPSCaptureDateTime, vTabSrNo)
        }
    }

    /**
     * Looks up one job-card detail by service request and job id. No callback is made when it is
     * absent.
     */
    fun getJobCardDetailsType(
        vTabSrNo: String,
        jobId: String,
        dataListener: (ServiceRequestJobCardDetails) -> Unit
    ) {
        CoroutineScope(coroutineContext).launch {
            val jobCardDetailsType = dao.getJobCardDetailsType(vTabSrNo, jobId)
            if (jobCardDetailsType != null) {
                dataListener(jobCardDetailsType)
            }
        }
    }

    /**
     * The insert happens later on the IO thread, so a getJobList call made immediately after may
     * not include the new job yet.
     */
    fun insertAddJobs(data: ServiceRequestJobCardDetails) {
        CoroutineScope(coroutineContext).launch {
            dao.insertAddJobs(data)
        }
    }

    fun insertUploadMedia(
        data: UploadMedia
    ) {
        CoroutineScope(coroutineContext).launch {
            dao.insertUploadMedia(data)
        }
    }

    fun insertSignature(
        data: Signature
    ) {
        CoroutineScope(coroutineContext).launch {
            dao.insertSignature(data)
        }
    }

    /**
     * The DAO receives vTabSrNo last, after the delivery date and time, although this method takes
     * it second. All three are Strings, so a swapped position would still compile and write the
     * wrong values.
     */
    fun updateEstimationData(
        pendingFlag: Int,
        vTabSrNo: String,
        deliveryDate: String,
        deliveryTime: String
    ) {
        CoroutineScope(coroutineContext).launch {
            dao.updateEstimationData(pendingFlag, deliveryDate, deliveryTime, vTabSrNo)
        }
    }

    fun updateSrNo(vTabSrNo: String, srCCId: String, srNo: String) {
        CoroutineScope(coroutineContext).launch {
            dao.updateSrNo(vTabSrNo, srCCId, srNo)
        }
    }

    fun updateServiceComplaint(data: ServiceComplaint) {
        CoroutineScope(coroutineContext).launch {
            dao.updateServiceComplaint(data)
        }
    }

    /**
     * updateFlag, updateKMCorrectionTicketFlag, updateFaultCodeFetchedFlag and updateKycJCFlag
     * each write one Int flag for the service request and return before the write happens. Callers
     * that read the flag back right away must allow for that delay.
     */
    fun updateFlag(pendingFlag: Int, vTabSrNo: String) {
        CoroutineScope(coroutineContext).launch {
            dao.updateFlag(pendingFlag, vTabSrNo)
        }
    }

    fun updateKMCorrectionTicketFlag(isKMCorrectionTicketRaised: Int, vTabsSrNo: String) {
        CoroutineScope(coroutineContext).launch {
            dao.updateKMCorrectionTicketFlag(isKMCorrectionTicketRaised, vTabsSrNo)
        }
    }

    fun updateFaultCodeFetchedFlag(isFaultCodeFetched: Int, vTabsSrNo: String) {
        CoroutineScope(coroutineContext).launch {
            dao.updateFaultCodeFetchedFlag(isFaultCodeFetched, vTabsSrNo)
        }
    }

    fun updateKycJCFlag(pendingFlag: Int, vTabSrNo: String) {
        CoroutineScope(coroutineContext).launch {
            dao.updateKycJCFlag(pendingFlag, vTabSrNo)
        }
    }

    /**
     * Twenty-nine positional arguments, most of them Strings and several Doubles, are forwarded in
     * the same order to the DAO. The compiler cannot catch two swapped values of the same type, so
     * any change here must match the DAO parameter list exactly.
     */
    fun insertJobDetails(
        vTabSrNo: String,
        jobId: String,
        JobCode: String,
        JobDesc: String,
        ComplaintDesc: String,
        ComplaintCode: String,
        BillingType: String,
        NoOfJobs: Int,
        price: String,
        RateType: String,
        StdHrs: String,
        BillHrs: String,
        JobsValue: Double,
        PartsAmount: Double,
        Aggregate: String,
        Remarks: String,
        ExtraCharge: Double,
        SubContractFlag: String,
        vendor: String,
        SubContractor: String,
        TotalJobValue: Double,
        compVoice: String,
        rateId: String,
        isModify: Int,
        lat: String,
        lng: String,
        dateTime: String,
        faultCode: String,
        faultCodeDesc: String
    ) {
        // Nothing is returned or reported: if the insert fails inside the launched coroutine, the
        // caller is not told.
        CoroutineScope(coroutineContext).launch {
            dao.insertJobDetails(
                vTabSrNo,
                jobId,
                JobCode,
                JobDesc,
                ComplaintDesc,
                ComplaintCode,
                BillingType,
                NoOfJobs,
                price,
                RateType,
                StdHrs,
                BillHrs,
                JobsValue,
                PartsAmount,
                Aggregate,
                Remarks,
                ExtraCharge,
                SubContractFlag,
                vendor,
                SubContractor,
                TotalJobValue,
                compVoice,
                rateId,
                isModify,
                lat,
                lng,
                dateTime,
                faultCode,
                faultCodeDesc
            )
        }
    }

    fun deleteAddJobs(data: ServiceRequestJobCardDetails) {
        CoroutineScope(coroutineContext).launch {
            dao.deleteAddJobs(data)
        }
    }

    //user token and data
    val token: Flow<UserToken> = dao2.getUserToken()
    /**
     * Both token and userData come from the second database, unlike every other query here. As
     * Flows, they emit the stored value on collection and again whenever it changes.
     */
    val userData: Flow<UserData> = dao2.getUserData()

    /**
     * The network calls are thin suspend pass-throughs. They run in the caller's coroutine rather
     * than the IO scope above and return the Retrofit Response unchanged, so callers must check
     * isSuccessful themselves. Network exceptions propagate to the caller.
     */
    suspend fun addJobCard(request: AddJobCardRequest, token: String): Response<ResponseBody> =
        api.addJobCard(request, token)

    /**
     * kycJc and kycJcUpdate take the endpoint url from the caller, unlike the other calls, and
     * forward it to Api along with the request and token.
     */
    suspend fun kycJc(url: String, request: KycJcRequest, token: String): Response<ResponseBody> =
        api.kycJc(url, request, token)

    suspend fun kycJcUpdate(
        url: String,
        request: KycJcUpdateRequest,
        token: String
    ): Response<ResponseBody> = api.kycJcUpdate(url, request, token)

    /**
     * The PDF arrives as a raw ResponseBody. The caller owns it and must read or close it, as with
     * every Response returned here.
     */
    suspend fun jobPdfDownload(
        request: JobPdfDownloadRequest,
        token: String
    ): Response<ResponseBody> =
        api.jobPdfDownload(request, token)

    suspend fun getTATData(
        request: TATDataRequest,
        token: String
    ): Response<ResponseBody> =
        api.getTATData(request, token)

    suspend fun srJcCreation(
        request: SrJcCreationRequest,
        token: String
    ): Response<ResponseBody> =
        api.srJcCreation(request, token)

    suspend fun getSubContractor(
        request: subContractorRequest,
        token: String
    ): Response<ResponseBody> =
        api.getSubContractor(request, token)

    /**
     * Sends one file part plus ten text parts as a multipart request. Each RequestBody is built by
     * the caller, and the arguments are forwarded to Api in exactly the order received.
     */
    suspend fun createKMCorrectionTicket(
        token: String,
        attachment: MultipartBody.Part,
        appName: RequestBody,
        appTechnology: RequestBody,
        appVersion: RequestBody,
        appVersionCode: RequestBody,
        userEmailId: RequestBody,
        previousKM: RequestBody,
        currentKM: RequestBody,
        requiredKM: RequestBody,
        srNumber: RequestBody,
        registrationNumber: RequestBody
    ): Response<ResponseBody> = api.createKMCorrectionTicket(
        token,
        attachment,
        appName,
        appTechnology,
        appVersion,
        appVersionCode,
        userEmailId,
        previousKM,
        currentKM,
        requiredKM,
        srNumber,
        registrationNumber
    )

}
