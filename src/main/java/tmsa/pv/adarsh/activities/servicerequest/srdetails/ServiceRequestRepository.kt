/*
 * Gives the service-request screens one place to reach the local data, the remote API and a
 * SharedPrefs store. The local data lives in two databases, each reached through its own DAO.
 * Values that screens observe are taken from the DAOs once, at construction. One-off reads and all
 * writes are started as fire-and-forget coroutines on Dispatchers.IO. Their results come back
 * through callback lambdas that run on an IO thread, not the main thread. Network calls are thin
 * suspend wrappers that the caller runs from its own coroutine, plus one RxJava login stream
 * delivered on the main thread. Every write launches its own coroutine, so two calls made back to
 * back are not ordered against each other.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.content.Context

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

import tmsa.pv.adarsh.activities.servicebudy.model.GetSRComplainCodesRequest
import tmsa.pv.adarsh.activities.servicebudy.model.VehicleInfoRequest
import tmsa.pv.adarsh.datastore.SharedPrefs
import tmsa.pv.adarsh.local.Accessories
import tmsa.pv.adarsh.local.AppDataBase2
import tmsa.pv.adarsh.local.AppDatabase
import tmsa.pv.adarsh.local.BatteryMake
import tmsa.pv.adarsh.local.CarBodyMarkingInventory
import tmsa.pv.adarsh.local.ComplaintJobCodeLink
import tmsa.pv.adarsh.local.ComplaintMaster
import tmsa.pv.adarsh.local.CustomerVoice
import tmsa.pv.adarsh.local.DataBaseDao
import tmsa.pv.adarsh.local.DataBaseDao2
import tmsa.pv.adarsh.local.Fuel
import tmsa.pv.adarsh.local.FuelInventory
import tmsa.pv.adarsh.local.Inventory
import tmsa.pv.adarsh.local.Parts
import tmsa.pv.adarsh.local.PartsInventory
import tmsa.pv.adarsh.local.ServiceComplaint
import tmsa.pv.adarsh.local.ServiceRequest
import tmsa.pv.adarsh.local.ServiceRequestJobCardDetails
import tmsa.pv.adarsh.local.Tyre
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserSecurityData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ActiveJobCardRequest
import tmsa.pv.adarsh.model.AddJobCardRequest
import tmsa.pv.adarsh.model.CreateSrRequest
import tmsa.pv.adarsh.model.DscRequest
import tmsa.pv.adarsh.model.FloorActionRequest
import tmsa.pv.adarsh.model.ForceUpdateRequest
import tmsa.pv.adarsh.model.GateInRequest
import tmsa.pv.adarsh.model.GateTlCountRequest
import tmsa.pv.adarsh.model.InventoryRequest
import tmsa.pv.adarsh.model.KycJcRequest
import tmsa.pv.adarsh.model.KycJcUpdateRequest
import tmsa.pv.adarsh.model.RateListRequest
import tmsa.pv.adarsh.model.ReadingFaultCodeRequest
import tmsa.pv.adarsh.model.RefreshTokenRequest
import tmsa.pv.adarsh.model.SrHistoryRequest
import tmsa.pv.adarsh.model.SrJcCreationRequest
import tmsa.pv.adarsh.model.TATDataRequest
import tmsa.pv.adarsh.model.UpdateSrRequest
import tmsa.pv.adarsh.model.User
import tmsa.pv.adarsh.model.VehicleMovement
import tmsa.pv.adarsh.model.VehicleMovementSummary
import tmsa.pv.adarsh.model.security.RoadTestGateInRequest
import tmsa.pv.adarsh.model.security.VehicleInRequest
import tmsa.pv.adarsh.model.security.VehicleOutRequest
import tmsa.pv.adarsh.network.Api
import tmsa.pv.adarsh.network.ServerUrl

/**
 * Building an instance opens both databases through getInstance and creates a SharedPrefs, so the
 * Context must allow storage access; api is only used by the network wrappers and login.
 */
class ServiceRequestRepository(
    private val api: Api, val context: Context
) : CoroutineScope {

    /**
     * Within this class, dao serves every service-request, complaint, inventory and master read
     * and write, while dao2 only handles user, token and security user rows.
     */
    private val appDatabase: AppDatabase = AppDatabase.getInstance(context)
    private val dao: DataBaseDao = appDatabase.dataBaseDao()

    private val appDatabase2: AppDataBase2 = AppDataBase2.getInstance(context)
    val dao2: DataBaseDao2 = appDatabase2.dataBaseDao2()

    /**
     * These DAO results are fetched once when the repository is built and shared by every caller
     * of this instance; whether they reflect later table changes depends on what the DAO returns.
     */
    val ppl = dao.getPPl()
    val serviceType = dao.getServiceType()
    val operationType = dao.getOperationType()
    val insuranceCo = dao.getInsuranceCo()
    val labourRate = dao.getLabourRate()
    val roadTyp = dao.getRoadType()

    /**
     * token and userData read the same rows that insertUserData replaces and deleteUserDataBase
     * clears.
     */
    val token = dao2.getUserToken()
    val complaintMaster: Flow<List<ComplaintMaster>> = dao.getComplaintMaster()
    val serviceRequestPending: Flow<List<ServiceRequest>> = dao.getServiceRequestPending()
    val accessories: Flow<List<Accessories>> = dao.getAccessories()
    val parts: Flow<List<Parts>> = dao.getParts()
    val tyreList: Flow<List<Tyre>> = dao.getTyreList()
    val batteryList: Flow<List<BatteryMake>> = dao.getBatteryMakeList()
    val fuelList: Flow<List<Fuel>> = dao.getFuelList()
    val carBodyMarkingInventoryList: Flow<List<CarBodyMarkingInventory>> =
        dao.getCarBodyMarkingInventoryList()
    val customerVoiceList: Flow<List<CustomerVoice>> = dao.getCustomerVoiceList()
    val userData = dao2.getUserData()
    val securityUserData: Flow<UserSecurityData> = dao2.getUserSecurityData()

    /**
     * SharedPrefs is separate from both databases, so deleteUserDataBase leaves values written
     * through saveDataInStore in place.
     */
    private val sharedPrefs: SharedPrefs = SharedPrefs(context)
    fun saveDataInStore(key: String, data: String) = sharedPrefs.setString(key, data)
    /**
     * The !! turns a null from getString into a NullPointerException here instead of handing null
     * to a caller that expects a non-null String.
     */
    fun getDataFromStore(key: String): String = sharedPrefs.getString(key, "")!!
     fun getDataFromStoreBoolean(key: String) = sharedPrefs.getBoolean(key, false)
     /**
      * The getter returns Dispatchers.IO with no Job. Each method wraps it in
      * CoroutineScope(coroutineContext), which adds a fresh Job per call, and no reference to that
      * Job is kept. A launched write therefore can't be cancelled and keeps running after the
      * calling screen is gone. An exception inside such a launch goes to the default
      * uncaught-exception handling, not back to the caller.
      */
     override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * Returns before the update runs; the new flag is only visible once the IO coroutine reaches
     * the DAO call.
     */
    fun updateKycJCFlag(pendingFlag: Int , vtabssrno:String) {
        CoroutineScope(coroutineContext).launch {
            dao.updateKycJCFlag(pendingFlag,vtabssrno)
        }
    }

    /**
     * The callback runs on an IO thread and only when at least one row matches. For an empty
     * result it is never called, so a caller that waits on it to clear a list gets no signal.
     */
    fun getJobList(data: String, dataListener: (List<ServiceRequestJobCardDetails>) -> Unit) {
        CoroutineScope(coroutineContext).launch {
            val jobList = dao.getJobList(data)
            if(jobList.isNotEmpty())
                dataListener(jobList)
        }
    }

    /**
     * Unlike getJobList, the listener is called for every result, including an empty list, and
     * gets the DAO's list unchanged.
     */
    fun getComplaintList(ppl:String,dataListener: (List<ComplaintJobCodeLink>) -> Unit)
    {
        CoroutineScope(coroutineContext).launch {
            var list : ArrayList<ComplaintJobCodeLink> = arrayListOf()
            val complaintMaster = dao.getComplaintMaster2(ppl)
            dataListener(complaintMaster)
        }
    }

    /**
     * The lookup matches on both ppl and the name; a null result ends the coroutine silently and
     * the listener is not called.
     */
    fun getComplaintListByName(ppl: String,complaintCodeName:String,dataListener: (ComplaintJobCodeLink) -> Unit)
    {
        CoroutineScope(coroutineContext).launch {
          val complaintCodeById =  dao.getComplaintCodeByName(ppl,complaintCodeName)
            if(complaintCodeById !=null)
            dataListener(complaintCodeById)
        }
    }

    /**
     * No completion callback; a getJobList issued right after may still read the row as it was
     * before this update.
     */
    fun updateModifyJobCard(model: ServiceRequestJobCardDetails)
    {
        CoroutineScope(coroutineContext).launch {
            dao.updateModifyJobCard(model)
        }
    }

 /**
  * The listener gets whatever the DAO returns, with no null or empty check in this method.
  */
 fun getLabourRateId(data: String, dataListener: (String) -> Unit) {
        CoroutineScope(coroutineContext).launch {
          val labourRateId =  dao.getLabourRateId(data)
                dataListener(labourRateId)
        }
    }

 /**
  * Same null rule as getComplaintListByName: when no FuelInventory exists for the key, no callback
  * is made.
  */
 fun getFuelInventory(data: String, dataListener: (FuelInventory) -> Unit) {
        CoroutineScope(coroutineContext).launch {
          val fuelInventory =  dao.getFuelInventory(data)
            if(fuelInventory !=null)
                dataListener(fuelInventory)
        }
    }

/**
 * Empty results are dropped as in getJobList; the callback only fires with at least one Inventory
 * row.
 */
fun getAccessoriesData(data: String, dataListener: (List<Inventory>) -> Unit) {
        CoroutineScope(coroutineContext).launch {
          val accessoriesData =  dao.getAccessoriesData(data)
            if(accessoriesData.isNotEmpty())
                dataListener(accessoriesData)
        }
    }

    /**
     * Only a non-empty list reaches the listener.
     */
    fun getPartsInventoryData(data: String, dataListener: (List<PartsInventory>) -> Unit) {
        CoroutineScope(coroutineContext).launch {
          val partsInventoryData =  dao.getPartsInventoryData(data)
            if(partsInventoryData.isNotEmpty())
                dataListener(partsInventoryData)
        }
    }

    /**
     * Same empty-list rule. A screen that deletes the last complaint and then reloads through this
     * method is never told the list is now empty.
     */
    fun getServiceComplaint(data: String, dataListener: (List<ServiceComplaint>) -> Unit) {
        CoroutineScope(coroutineContext).launch {
          val serviceComplaint =  dao.getServiceComplaint(data)
            if(serviceComplaint.isNotEmpty())
                dataListener(serviceComplaint)
        }
    }

    /**
     * Insert, delete and update of a ServiceComplaint each launch their own coroutine, so an
     * insert followed at once by an update of the same row is not guaranteed to land first.
     */
    fun insertServiceComplaint(data: ServiceComplaint) {
        CoroutineScope(coroutineContext).launch {
            dao.insertServiceComplaint(data)
        }
    }

    fun deleteServiceComplaint(data: ServiceComplaint) {
        CoroutineScope(coroutineContext).launch {
            dao.deleteServiceComplaint(data)
        }
    }

    fun updateServiceComplaint(data: ServiceComplaint) {
        CoroutineScope(coroutineContext).launch {
            dao.updateServiceComplaint(data)
        }
    }

    /**
     * The listener receives the DAO's Int result on an IO thread; among the deletes here, this is
     * the only one that reports back.
     */
    fun deleteServiceRequestPending(data: ServiceRequest , dataListener: (Int) -> Unit) {
        CoroutineScope(coroutineContext).launch {
         val deleteServiceRequestPending =    dao.deleteServiceRequestPending(data)
            dataListener(deleteServiceRequestPending)
        }
    }

    fun insertFuelInventory(data: FuelInventory) {
        CoroutineScope(coroutineContext).launch {
            dao.insertFuelInventory(data)
        }
    }

    fun updateFuelInventory(data: FuelInventory) {
        CoroutineScope(coroutineContext).launch {
            dao.updateFuelInventory(data)
        }
    }

    /**
     * Only data.VTABSSRNo drives the lookup; the other fields of data don't affect the Boolean. A
     * caller that picks insertFuelInventory or updateFuelInventory from this answer decides after
     * the check, not together with it.
     */
    fun isFuelInventory(data: FuelInventory, dataListener: (Boolean) -> Unit) {
        CoroutineScope(coroutineContext).launch {
         val fuelInventory =    dao.isFuelInventory(data.VTABSSRNo)
            dataListener(fuelInventory)
        }

    }

    fun insertPartsInventory(data: PartsInventory) {
        CoroutineScope(coroutineContext).launch {
            dao.insertPartsInventory(data)
        }
    }

    fun insertInventory(data: Inventory) {
        CoroutineScope(coroutineContext).launch {
            dao.insertInventory(data)
        }
    }

    /**
     * The listener is always called, with an empty list when no ServiceRequest matches.
     */
    fun checkNewSrVehDetails(VTABSSRNo:String , dataListener: (List<ServiceRequest>) -> Unit)
    {
        CoroutineScope(coroutineContext).launch {
           val list  = dao.checkNewSrVehDetails(VTABSSRNo)
            dataListener(list)
        }
    }

    /**
     * The Api call takes the request before the token, the reverse of this wrapper's parameters,
     * so edits must keep that mapping.
     */
    suspend fun getVehicleInfo(token:String, request: VehicleInfoRequest) = api.getVehicleInfo(request,token)

    suspend fun getComplainCodesForSR(token:String, request: GetSRComplainCodesRequest) = api.getSRComplainCode(request,token)

    /**
     * Both take the endpoint url from the caller and pass it straight through, unlike addJobCard,
     * which fixes its own endpoint.
     */
    suspend fun kycJc(url: String, request: KycJcRequest , token: String) = api.kycJc(url, request,token)
    suspend fun kycJcUpdate(url: String, request: KycJcUpdateRequest , token: String) = api.kycJcUpdate(url, request,token)

    /**
     * Takes the ServiceRequest entity itself and gives no callback, unlike
     * deleteServiceRequestPending.
     */
    fun deleteServiceRequest(data: ServiceRequest) {
        CoroutineScope(coroutineContext).launch {
            dao.deleteServiceRequest(data)
        }
    }

    /**
     * All arguments are strings passed to the DAO by position in the declared order. Swapping two
     * of them still compiles but hands the DAO the wrong field.
     */
    fun insertNewSrVehDetails(
        vTabsSrNo: String,
        RegNo: String,
        Source: String,
        ChassisNo: String,
        ServiceType: String,
        ParentProductLine: String,
        contactId: String,
        tm_hours_flg: String,
        srCCId: String,
        srNo: String,
        account_Id: String,
    ) {
        CoroutineScope(coroutineContext).launch {
            dao.insertNewSrVehDetails(
                vTabsSrNo,
                RegNo,
                Source,
                ChassisNo,
                ServiceType,
                ParentProductLine,
                contactId,
                tm_hours_flg,
                srCCId,
                srNo,
                account_Id
            )
        }
    }

    /**
     * Extends insertNewSrVehDetails with the contact, driver, flag and service-history fields. All
     * thirty-six strings go through by position in the same order as declared.
     */
    fun insertNewSrVehDetailsMore(
        vTabsSrNo: String,
        RegNo: String,
        Source: String,
        ChassisNo: String,
        ServiceType: String,
        ParentProductLine: String,
        contactId: String,
        firstName: String,
        lastName: String,
        email: String,
        customerSpecialReq: String,
        contactPhone: String,
        vehicleContactPhone: String,
        driver_name: String,
        driver_number: String,
        model: String,
        extndWrntyFlg: String,
        jpd_flg: String,
        tm_hours_flg: String,
        srCCId: String,
        srNo: String,
        account_Id: String,
        warrentyFlag: String,
        jobCardOpenFlag: String,
        extendedWarrentyFlag: String,
        jdpFlag: String,
        revisitFlag: String,
        campaignFlag: String,
        amcFlag: String,
        gate_integration_id: String,
        last_service_km: String,
        last_service_dt: String,
        first_sale_dt: String,
        actl_delviry_date: String,
        div_icc_id: String,
        device_serial_no: String,
    ) {
        CoroutineScope(coroutineContext).launch {
            dao.insertNewSrVehDetailsMore(
                vTabsSrNo,
                RegNo,
                Source,
                ChassisNo,
                ServiceType,
                ParentProductLine,
                contactId,
                firstName,
                lastName,
                email,
                customerSpecialReq,
                contactPhone,
                vehicleContactPhone,
                driver_name,
                driver_number,
                model,
                extndWrntyFlg,
                jpd_flg,
                tm_hours_flg,
                srCCId,
                srNo,
                account_Id,
                warrentyFlag,
                jobCardOpenFlag,
                extendedWarrentyFlag,
                jdpFlag,
                revisitFlag,
                campaignFlag,
                amcFlag,
                gate_integration_id,
                last_service_km,
                last_service_dt,
                first_sale_dt,
                actl_delviry_date,
                div_icc_id,
                device_serial_no
            )
        }
    }

    /**
     * This overload does not pass srCCId or srNo to the DAO. Kotlin picks the overload from the
     * argument list, so that choice decides whether those two values are written.
     */
    fun updateNewSrVehDetails(
        vTabsSrNo: String,
        RegNo: String,
        Source: String,
        ChassisNo: String,
        ServiceType: String,
        ParentProductLine: String,
        tm_hours_flg: String,
        account_Id: String,
    ) {
        CoroutineScope(coroutineContext).launch {
            dao.updateNewSrVehDetails(
                vTabsSrNo,
                RegNo,
                Source,
                ChassisNo,
                ServiceType,
                ParentProductLine,
                tm_hours_flg,
                account_Id,
            )
        }
    }

    /**
     * This overload also passes srCCId and srNo, placed between tm_hours_flg and account_Id.
     */
    fun updateNewSrVehDetails(
        vTabsSrNo: String,
        RegNo: String,
        Source: String,
        ChassisNo: String,
        ServiceType: String,
        ParentProductLine: String,
        tm_hours_flg: String,
        srCCId: String,
        srNo: String,
        account_Id: String,
    ) {
        CoroutineScope(coroutineContext).launch {
            dao.updateNewSrVehDetails(
                vTabsSrNo,
                RegNo,
                Source,
                ChassisNo,
                ServiceType,
                ParentProductLine,
                tm_hours_flg,
                srCCId,
                srNo,
                account_Id,
                )
        }
    }

    /**
     * Same order as insertNewSrVehDetailsMore but without contactId, so it takes thirty-five
     * strings instead of thirty-six.
     */
    fun updateNewSrVehDetailsMore(
        vTabsSrNo: String,
        RegNo: String,
        Source: String,
        ChassisNo: String,
        ServiceType: String,
        ParentProductLine: String,
        firstName: String,
        lastName: String,
        email: String,
        customerSpecialReq: String,
        contactPhone: String,
        vehicleContactPhone: String,
        driver_name: String,
        driver_number: String,
        model: String,
        extndWrntyFlg: String,
        jpd_flg: String,
        tm_hours_flg: String,
        srCCId: String,
        srNo: String,
        account_Id: String,
        warrentyFlag: String,
        jobCardOpenFlag: String,
        extendedWarrentyFlag: String,
        jdpFlag: String,
        revisitFlag: String,
        campaignFlag: String,
        amcFlag: String,
        gate_integration_id: String,
        last_service_km: String,
        last_service_dt: String,
        first_sale_dt: String,
        actl_delviry_date: String,
        div_icc_id: String,
        device_serial_no: String,
    ) {
        CoroutineScope(coroutineContext).launch {
            dao.updateNewSrVehDetailsMore(
                vTabsSrNo,
                RegNo,
                Source,
                ChassisNo,
                ServiceType,
                ParentProductLine,
                firstName,
                lastName,
                email,
                customerSpecialReq,
                contactPhone,
                vehicleContactPhone,
                driver_name,
                driver_number,
                model,
                extndWrntyFlg,
                jpd_flg,
                tm_hours_flg,
                srCCId,
                srNo,
                account_Id,
                warrentyFlag,
                jobCardOpenFlag,
                extendedWarrentyFlag,
                jdpFlag,
                revisitFlag,
                campaignFlag,
                amcFlag,
                gate_integration_id,
                last_service_km,
                last_service_dt,
                first_sale_dt,
                actl_delviry_date,
                div_icc_id,
                device_serial_no
            )
        }
    }

    /**
     * vTabsSrNo is the fourth argument here, not the first. It forwards to updateNewSrCustDetails,
     * and isKMsCorrectionsRequired is the only non-string value.
     */
    fun updateNewSrCusTomerDetails(
        fName: String,
        lastName: String,
        contactPhone: String,
        vTabsSrNo: String,
        vehContactNumber: String,
        gateInTime: String,
        kms: String,
        isKMsCorrectionsRequired: Int,
    ) {
        CoroutineScope(coroutineContext).launch {
            dao.updateNewSrCustDetails(
                fName,
                lastName,
                contactPhone,
                vTabsSrNo,
                vehContactNumber,
                gateInTime,
                kms,
                isKMsCorrectionsRequired
            )
        }
    }

    /**
     * vTabsSrNo comes last here, after the odometer values and image path.
     */
    fun updateNewSrKMsCorrectionsDetails(
        isODOScanForKMsCorrections: Int,
        currentOdometerReading: String,
        requiredLastServiceKMs: String,
        odometerImagePathIs: String,
        vTabsSrNo: String
    ) {
        CoroutineScope(coroutineContext).launch {
            dao.updateNewSrKMsCorrectionsDetails(
                isODOScanForKMsCorrections,
                currentOdometerReading,
                requiredLastServiceKMs,
                odometerImagePathIs,
                vTabsSrNo
            )
        }
    }

    /**
     * vTabsSrNo sits fourth, and customerWaiting is an Int among strings. The argument order must
     * match the DAO's exactly, since most neighbours share a type.
     */
    fun updateNewSrMoreInfo(
        operation: String,
        labourRate: String,
        insuranceCo: String,
        vTabsSrNo: String,
        customerSpecialReq: String,
        customerWaiting: Int,
        hours: String,
        rodeType: String
    ) {
        CoroutineScope(coroutineContext).launch {
            dao.updateNewSrMoreInfo(operation, labourRate, insuranceCo, vTabsSrNo,customerSpecialReq,customerWaiting,hours,rodeType)
        }
    }

    /**
     * srCCId comes before vTabsSrNo here but after it in updateSrNo, so the two calls are easy to
     * mix up.
     */
    fun updateSrCCId(srCCId: String, vTabsSrNo: String) {
        CoroutineScope(coroutineContext).launch {
            dao.updateSrCCId(srCCId, vTabsSrNo)
        }
    }

    /**
     * Coordinates and capture time are passed as strings, with no parsing or range check in this
     * class.
     */
    fun addLatLong(
        srLat: String,
        srLng: String,
        srGPSCaptureDateTime: String,
        vTabsSrNo: String
    ) {
        CoroutineScope(coroutineContext).launch {
            dao.addLatLong(srLat, srLng, srGPSCaptureDateTime, vTabsSrNo)
        }
    }

    /**
     * This overload also passes srNo; the three-argument updateComplaintFlag below omits it, and
     * Kotlin picks between them by argument count.
     */
    fun updateComplaintFlag(flag: Int, vTabFlag: Int, vTabsSrNo: String, srNo: String) {
        CoroutineScope(coroutineContext).launch {
            dao.updateComplaintFlag(flag, vTabFlag, vTabsSrNo, srNo)
        }
    }
    /**
     * Like the other flag setters, this returns at once and gives no sign when the row has been
     * written.
     */
    fun updateInventoryFlag(flag: Int, vTabsSrNo: String) {
        CoroutineScope(coroutineContext).launch {
            dao.updateInventoryFlag(flag, vTabsSrNo)
        }
    }
    /**
     * Same fire-and-forget pattern; the Int is passed unchecked, so its allowed values are set by
     * the DAO and its callers.
     */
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

    /**
     * Without srNo, only the two flags and vTabsSrNo reach the DAO.
     */
    fun updateComplaintFlag(flag: Int, vTabFlag: Int, vTabsSrNo: String) {
        CoroutineScope(coroutineContext).launch {
            dao.updateComplaintFlag(flag, vTabFlag, vTabsSrNo)
        }
    }

    /**
     * vTabsSrNo comes first here, followed by srCCId and srNo.
     */
    fun updateSrNo(vTabsSrNo: String, srCCId: String, srNo: String) {
        CoroutineScope(coroutineContext).launch {
            dao.updateSrNo(vTabsSrNo, srCCId, srNo)
        }
    }
    fun updateFlag(pendingFlag: Int, vTabsSrNo: String) {
        CoroutineScope(coroutineContext).launch {
            dao.updateFlag(pendingFlag, vTabsSrNo)
        }
    }

    /**
     * The endpoint is built here with ServerUrl.of from a fixed string rather than supplied by the
     * caller, so changing it means editing this wrapper.
     */
    suspend fun addJobCard(
        request: AddJobCardRequest,
        token: String
    ) = api.addJobCard(ServerUrl.of("https://service-api.example/api/tmsa-cv/sa/job-card/"),request, token)
    /**
     * These wrappers add nothing beyond forwarding; they must be called from a coroutine, and
     * their result types come from Api.
     */
    suspend fun fetchOdo(
        request: ReadingFaultCodeRequest,
        token: String
    ) = api.fetchOdo(request, token)
    suspend fun floorAction(
        request: FloorActionRequest,
        token: String
    ) = api.floorAction(request, token)
    suspend fun fetchDsc(
        request: DscRequest,
        token: String
    ) = api.fetchDsc(request, token)
    /**
     * Every wrapper here takes the token first, but getCreateSrCC, saveInventory and getUpdateSrCC
     * pass the token first to Api while getRateList passes it last.
     */
    suspend fun getRateList(token: String, request: RateListRequest) = api.getRateListMaster(request,token)
    suspend fun getCreateSrCC(token: String, request: CreateSrRequest) = api.getCreateSrCC( token,request)
    suspend fun saveInventory(token: String, request: InventoryRequest) = api.saveInventory( token,request)
    suspend fun getUpdateSrCC(token: String, request: UpdateSrRequest) = api.getUpdateSrCC( token,request)
    /**
     * attachment is the only nullable argument and is passed on as is. Every other part is a
     * RequestBody the caller builds, and all twelve arguments go to Api in the declared order.
     */
    suspend fun createKMCorrectionTicket(

        token: String,
        attachment: MultipartBody.Part?,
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
    ) = api.createKMCorrectionTicket(token,attachment,appName,appTechnology,appVersion,appVersionCode,userEmailId,previousKM,currentKM,requiredKM,srNumber,registrationNumber)

    /**
     * Same request-then-token forwarding as fetchOdo.
     */
    suspend fun getSrhHistory(request: SrHistoryRequest, token: String) = api.getSrhHistory( request,token)
    suspend fun getActiveJobCard(request: ActiveJobCardRequest, token: String) = api.getActiveJobCard( request,token)
    suspend fun getGateTlCount(request: GateTlCountRequest, token: String) = api.getGateTlCount( request,token)
    suspend fun vehicleMovement(request: VehicleMovement, token: String) = api.vehicleMovement( request,token)
    suspend fun vehicleMovementSummary(request: VehicleMovementSummary, token: String) = api.vehicleMovementSummary( request,token)
    suspend fun getGateInList(request: GateInRequest, token: String) = api.getGateInList( request,token)

    /**
     * This is the only Api call in this class that takes no token.
     */
    suspend fun getRefreshToken(request: RefreshTokenRequest) = api.getRefreshToken( request)
    suspend fun getTATData(request: TATDataRequest,token: String) = api.getTATData( request,token)
    suspend fun srJcCreation(request: SrJcCreationRequest,token: String) = api.srJcCreation( request,token)
    suspend fun forceUpdate(request: ForceUpdateRequest, token: String) = api.forceUpdate( request,token)

    /**
     * The four steps run in order inside one coroutine but outside any transaction, so a reader in
     * between can find no user or no token. insertListener runs on an IO thread after the last
     * insert and is never called if any step throws.
     */
    fun insertUserData(userData: UserData,
    userToken: UserToken,insertListener: () -> Unit) {
        CoroutineScope(coroutineContext).launch {
            dao2.deleteUserData()
            dao2.deleteUserToken()
            dao2.insertUserData(userData)
            dao2.insertUserToken(userToken)
            insertListener()
        }
    }

    /**
     * Same replace sequence with no completion signal. A caller that reads the token right after
     * this may still see the old row; it is one transaction, so the user and token are never read
     * as missing in between.
     */
    fun insertUserData(userData: UserData,
                       userToken: UserToken) {
        CoroutineScope(coroutineContext).launch {
            appDatabase2.runInTransaction {
                dao2.deleteUserData()
                dao2.deleteUserToken()
                dao2.insertUserData(userData)
                dao2.insertUserToken(userToken)
            }
        }
    }

    /**
     * This is the suspend login call; login below is the RxJava form.
     */
    suspend fun getLogin(request: User) = api.getLogin(request)
    /**
     * Clears dao2's security, user and token rows first, then each dao table, one after another in
     * one coroutine and without a transaction. A throw part-way leaves the later tables untouched.
     * No completion signal is given, and a following insertUserData launches separately, so its
     * inserts are not guaranteed to run after these deletes.
     */
    fun deleteUserDataBase() {
        CoroutineScope(coroutineContext).launch {
            dao2.deleteSecurityUserData()
            dao2.deleteUserData()
            dao2.deleteUserToken()
           dao.deleteServiceTypeMaster()
           dao.deleteRoadTypeMaster()
           dao.deleteServiceComplaints()
           dao.deleteInsuranceCompanyMaster()
           dao.deleteRevisitReasonMaster()
           dao.deleteBillingTypeMaster()
           dao.deleteRepeatComplaintReasonMaster()
           dao.deleteVendorTypeMaster()
           dao.deleteRateList()
           dao.deletePriceList()
           dao.deleteParts()
           dao.deleteInventoryFuel()
           dao.deleteInventoryCarBodyImage()
           dao.deleteBodyExternal()
           dao.deleteInventory()
           dao.deletePartsInventory()
           dao.deleteFuel()
           dao.deleteBodyMarking()
           dao.deleteBodyCrackMarking()
           dao.deleteCarBodyImage()
           dao.deleteCarAccessoryData()
           dao.deleteMedia()
           dao.deleteServiceRequest()
           dao.deleteVehicleInterior()
           dao.deleteCustomerVoice()
           dao.deleteKyc()
           dao.deleteCustomerSignature()
           dao.deleteServiceRequestJobCardDetails()
            dao.deleteUploadMedia()
        }
    }

     /**
      * Results are subscribed on the IO scheduler and delivered on the main thread, unlike the
      * callbacks above, which run on IO threads.
      */
     fun login(user: User): Observable<Response<ResponseBody>> {

        // setDisposable ties the inner api.login subscription to the outer one, so disposing the
        // returned Observable also ends the network subscription.
        return Observable.create<Response<ResponseBody>> { emitter ->
            emitter.setDisposable(api.login(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    emitter.onNext(data)
                    // onComplete follows the first value at once, so subscribers get at most one
                    // response; the emitter drops anything the inner source emits after that.
                    emitter.onComplete()
                }, { error ->
                    emitter.onError(error)
                }))
        }
    }

    /**
     * The three gate wrappers forward the request and then the token, in the same order as the Api
     * calls.
     */
    suspend fun roadTestGateIn(
        request: RoadTestGateInRequest,
        token: String
    ) = api.roadTestGateIn(request, token)

    suspend fun vehicleEntry(
        request: VehicleInRequest,
        token: String
    ) = api.vehicleEntry(request, token)

    suspend fun vehicleOut(
        request: VehicleOutRequest,
        token: String
    ) = api.vehicleOut(request,token)

}
