/*
 * Sits between a dashboard screen and HomeActivityRepository and does three kinds of work. The
 * master-data fetchers each return a new LiveData built with the liveData coroutine builder on
 * Dispatchers.IO. Each one emits a loading Resource, then either a success holding the raw
 * Response or an error holding the exception message. The insert and delete methods hand lists to
 * the repository, sometimes reshaping them first, and return nothing, so a caller cannot tell from
 * here when the write is done. Stored data comes back as repository Flows converted with
 * asLiveData. The public ArrayList fields are never read or written by this class's own methods,
 * so whoever holds the view model fills and uses them.
 */
package tmsa.pv.adarsh.activities.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody
import retrofit2.Response
import tmsa.pv.adarsh.local.Accessories
import tmsa.pv.adarsh.local.BillingType
import tmsa.pv.adarsh.local.CarBodyMarkingInventory
import tmsa.pv.adarsh.local.ComplaintMaster
import tmsa.pv.adarsh.local.CustomerSignature
import tmsa.pv.adarsh.local.CustomerVoice
import tmsa.pv.adarsh.local.ExternalImage
import tmsa.pv.adarsh.local.Fuel
import tmsa.pv.adarsh.local.InsuranceCompany
import tmsa.pv.adarsh.local.JobCode
import tmsa.pv.adarsh.local.Kyc
import tmsa.pv.adarsh.local.Parts
import tmsa.pv.adarsh.local.PriceListItem
import tmsa.pv.adarsh.local.RateList
import tmsa.pv.adarsh.local.RepeatMaster
import tmsa.pv.adarsh.local.RevisitMaster
import tmsa.pv.adarsh.local.RoadType
import tmsa.pv.adarsh.local.SROperationType
import tmsa.pv.adarsh.local.ServiceList
import tmsa.pv.adarsh.local.SyncData
import tmsa.pv.adarsh.local.UploadMedia
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserSecurityData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.local.VehicleInterior
import tmsa.pv.adarsh.local.VehicleModelMaster
import tmsa.pv.adarsh.local.VendorType
import tmsa.pv.adarsh.model.BillingMasterRequest2
import tmsa.pv.adarsh.model.ComplaintJobCodeData
import tmsa.pv.adarsh.model.DiscountMatrixData
import tmsa.pv.adarsh.model.DiscountMatrixRequest
import tmsa.pv.adarsh.model.FaultCodesData
import tmsa.pv.adarsh.model.FaultCodesRequest
import tmsa.pv.adarsh.model.InventoryMasterRequest
import tmsa.pv.adarsh.model.PPlMasterRequest
import tmsa.pv.adarsh.model.PPlRequest
import tmsa.pv.adarsh.model.PriceListRequest
import tmsa.pv.adarsh.model.RateListRequest
import tmsa.pv.adarsh.model.Resource
import tmsa.pv.adarsh.model.RevisitMasterRequest
import tmsa.pv.adarsh.model.SimpleMasterRequest

/**
 * The repository is an internal constructor property, so other code in the same module can reach
 * it through this view model and call it directly.
 */
class HomeActivityViewModel(internal val repository: HomeActivityRepository): ViewModel() {

    /**
     * Callback overload of getPriceList, separate from the token-taking fetcher of the same name.
     * The repository's list is passed on unchanged, and dataListener runs on whatever thread the
     * repository calls back on.
     */
    fun getPriceList(dataListener:(dataList:List<String>)->Unit){
        repository.getPriceList { pplList ->
            dataListener.invoke(pplList)
        }
    }

    /**
     * Thin forwarder: the wrapping lambda adds nothing beyond passing the repository's UploadMedia
     * list to dataListener.
     */
    fun uploadMediaList(dataListener:(dataList:List<UploadMedia>)->Unit){
        repository.getUploadMedia { uploadMedia ->
            dataListener.invoke(uploadMedia)
        }
    }

    /**
     * Each call builds a new LiveData, so calling twice starts two requests rather than sharing
     * one. The header value joins token_type and access_token with one space; for example "Bearer"
     * and "abc123" give "Bearer abc123".
     */
    fun getComplaintCodeMaster(token: UserToken, request: SimpleMasterRequest): LiveData<Resource<Response<ResponseBody>>> {
        // The block starts only when the LiveData gains an active observer. If every observer
        // leaves for longer than the builder's timeout (five seconds by default), the block is
        // cancelled, and it is re-run on the next observation only if it had not completed.
        return  liveData(Dispatchers.IO){
            // Loading is emitted first with no data, so observers can show progress before the
            // request runs.
            emit(Resource.loading(null))
            try {
                val response = repository.getComplaintCodeMaster(token.token_type+" "+token.access_token,request)
                // Only a thrown exception reaches the catch below. Whatever Response the
                // repository returns, whatever its status code, is emitted as success, so
                // observers must inspect it themselves.
                emit(Resource.success(response))
            }catch (e: Exception){
                // The error Resource carries no data. An exception whose message is null falls
                // back to the fixed text.
                emit(Resource.error(null,e.message?:"Error Occurred!"))
            }
        }
    }

    /**
     * Follows the same loading, success or error sequence and header format as
     * getComplaintCodeMaster above; only the repository call and the request type differ.
     */
    fun getRateList(token: UserToken, request: RateListRequest): LiveData<Resource<Response<ResponseBody>>> {
        return  liveData(Dispatchers.IO){
            emit(Resource.loading(null))
            try {
                val response = repository.getRateList(token.token_type+" "+token.access_token,request)
                emit(Resource.success(response))
            }catch (e: Exception){
                emit(Resource.error(null,e.message?:"Error Occurred!"))
            }
        }
    }

    /**
     * Overload picked when a token and a PriceListRequest are passed; the no-argument callback
     * variant at the top reads stored data instead of fetching.
     */
    fun getPriceList(token: UserToken, request: PriceListRequest): LiveData<Resource<Response<ResponseBody>>> {
        return  liveData(Dispatchers.IO){
            emit(Resource.loading(null))
            try {
                val response = repository.getPriceList(token.token_type+" "+token.access_token,request)
                emit(Resource.success(response))
            }catch (e: Exception){
                emit(Resource.error(null,e.message?:"Error Occurred!"))
            }
        }
    }

    /**
     * Same pattern, using a RevisitMasterRequest rather than the SimpleMasterRequest that most
     * master fetchers here take.
     */
    fun getRevisitMaster(token: UserToken,request: RevisitMasterRequest): LiveData<Resource<Response<ResponseBody>>> {
        return  liveData(Dispatchers.IO){
            emit(Resource.loading(null))
            try {
                val response = repository.getRevisitMaster(token.token_type+" "+token.access_token,request)
                emit(Resource.success(response))
            }catch (e: Exception){
                emit(Resource.error(null,e.message?:"Error Occurred!"))
            }
        }
    }

    /**
     * Every SimpleMasterRequest fetcher from here to getJobCodeMaster shares this exact shape. A
     * change to error handling has to be made in each copy, since none of them shares a helper.
     */
    fun getRoadTypeMaster(token: UserToken,request: SimpleMasterRequest): LiveData<Resource<Response<ResponseBody>>> {
        return  liveData(Dispatchers.IO){
            emit(Resource.loading(null))
            try {
                val response = repository.getRoadTypeMaster(token.token_type+" "+token.access_token,request)
                emit(Resource.success(response))
            }catch (e: Exception){
                emit(Resource.error(null,e.message?:"Error Occurred!"))
            }
        }
    }

    fun getInsuranceMaster(token: UserToken,request: SimpleMasterRequest): LiveData<Resource<Response<ResponseBody>>> {
        return  liveData(Dispatchers.IO){
            emit(Resource.loading(null))
            try {
                val response = repository.getInsuranceMaster(token.token_type+" "+token.access_token,request)
                emit(Resource.success(response))
            }catch (e: Exception){
                emit(Resource.error(null,e.message?:"Error Occurred!"))
            }
        }
    }

    fun getServiceTypeMaster(token: UserToken,request: SimpleMasterRequest): LiveData<Resource<Response<ResponseBody>>> {
        return  liveData(Dispatchers.IO){
            emit(Resource.loading(null))
            try {
                val response = repository.getServiceTypeMaster(token.token_type+" "+token.access_token,request)
                emit(Resource.success(response))
            }catch (e: Exception){
                emit(Resource.error(null,e.message?:"Error Occurred!"))
            }
        }
    }

    fun getVendorTypeMaster(token: UserToken,request: SimpleMasterRequest): LiveData<Resource<Response<ResponseBody>>> {
        return  liveData(Dispatchers.IO){
            emit(Resource.loading(null))
            try {
                val response = repository.getVendorTypeMaster(token.token_type+" "+token.access_token,request)
                emit(Resource.success(response))
            }catch (e: Exception){
                emit(Resource.error(null,e.message?:"Error Occurred!"))
            }
        }
    }

    fun getRepeatComplaintReasonMaster(token: UserToken,request: SimpleMasterRequest): LiveData<Resource<Response<ResponseBody>>> {
        return  liveData(Dispatchers.IO){
            emit(Resource.loading(null))
            try {
                val response = repository.getRepeatComplaintReasonMaster(token.token_type+" "+token.access_token,request)
                emit(Resource.success(response))
            }catch (e: Exception){
                emit(Resource.error(null,e.message?:"Error Occurred!"))
            }
        }
    }

    fun getSrOperationTypeMaster(token: UserToken,request: SimpleMasterRequest): LiveData<Resource<Response<ResponseBody>>> {
        return  liveData(Dispatchers.IO){
            emit(Resource.loading(null))
            try {
                val response = repository.getSrOperationTypeMaster(token.token_type+" "+token.access_token,request)
                emit(Resource.success(response))
            }catch (e: Exception){
                emit(Resource.error(null,e.message?:"Error Occurred!"))
            }
        }
    }

    /**
     * Takes BillingMasterRequest2, so it cannot be called with the SimpleMasterRequest used by the
     * neighbouring masters.
     */
    fun getBillingTypeMaster(token: UserToken,request: BillingMasterRequest2): LiveData<Resource<Response<ResponseBody>>> {
        return  liveData(Dispatchers.IO){
            emit(Resource.loading(null))
            try {
                val response = repository.getBillingTypeMaster(token.token_type+" "+token.access_token,request)
                emit(Resource.success(response))
            }catch (e: Exception){
                emit(Resource.error(null,e.message?:"Error Occurred!"))
            }
        }
    }

    fun getJobCodeMaster(token: UserToken,request: SimpleMasterRequest): LiveData<Resource<Response<ResponseBody>>> {
        return  liveData(Dispatchers.IO){
            emit(Resource.loading(null))
            try {
                val response = repository.getJobCodeMaster(token.token_type+" "+token.access_token,request)
                emit(Resource.success(response))
            }catch (e: Exception){
                emit(Resource.error(null,e.message?:"Error Occurred!"))
            }
        }
    }

    /**
     * InventoryMasterRequest is the request type here. The results are stored through the separate
     * insert methods for accessories, parts, fuel and similar lists near the end.
     */
    fun getInventoryMaster(token: UserToken,request: InventoryMasterRequest): LiveData<Resource<Response<ResponseBody>>> {
        return  liveData(Dispatchers.IO){
            emit(Resource.loading(null))
            try {
                val response = repository.getInventoryMaster(token.token_type+" "+token.access_token,request)
                emit(Resource.success(response))
            }catch (e: Exception){
                emit(Resource.error(null,e.message?:"Error Occurred!"))
            }
        }
    }

    /**
     * Overload of getComplaintCodeMaster chosen when a PPlMasterRequest is passed. Kotlin resolves
     * it by the request's static type, and it calls the matching repository overload.
     */
    fun getComplaintCodeMaster(token: UserToken,request: PPlMasterRequest): LiveData<Resource<Response<ResponseBody>>> {
        return  liveData(Dispatchers.IO){
            emit(Resource.loading(null))
            try {
                val response = repository.getComplaintCodeMaster(token.token_type+" "+token.access_token,request)
                emit(Resource.success(response))
            }catch (e: Exception){
                emit(Resource.error(null,e.message?:"Error Occurred!"))
            }
        }
    }

    /**
     * Same loading, success or error pattern, keyed by a PPlRequest.
     */
    fun getLopsPpl(token: UserToken,request: PPlRequest): LiveData<Resource<Response<ResponseBody>>> {
        return  liveData(Dispatchers.IO){
            emit(Resource.loading(null))
            try {
                val response = repository.getLopsPpl(token.token_type+" "+token.access_token,request)
                emit(Resource.success(response))
            }catch (e: Exception){
                emit(Resource.error(null,e.message?:"Error Occurred!"))
            }
        }
    }

    /**
     * Same pattern; storing the result is done separately through insertDiscountMatrixList.
     */
    fun getDiscountMatrix(token: UserToken,request: DiscountMatrixRequest): LiveData<Resource<Response<ResponseBody>>> {
        return  liveData(Dispatchers.IO){
            emit(Resource.loading(null))
            try {
                val response = repository.getDiscountMatrix(token.token_type+" "+token.access_token,request)
                emit(Resource.success(response))
            }catch (e: Exception){
                emit(Resource.error(null,e.message?:"Error Occurred!"))
            }
        }
    }

    /**
     * Same pattern; storing the result is done separately through insertFaultCodesList.
     */
    fun getFaultCodes(token: UserToken,request: FaultCodesRequest): LiveData<Resource<Response<ResponseBody>>> {
        return  liveData(Dispatchers.IO){
            emit(Resource.loading(null))
            try {
                val response = repository.getFaultCodes(token.token_type+" "+token.access_token,request)
                emit(Resource.success(response))
            }catch (e: Exception){
                emit(Resource.error(null,e.message?:"Error Occurred!"))
            }
        }
    }

    /**
     * asLiveData collects each repository Flow only while an observer is active. These properties
     * are created once, when the view model is constructed, and then shared by all observers. ppl
     * has no declared type, so it follows whatever element type repository.ppl emits.
     */
    val ppl = repository.ppl.asLiveData()
    val serviceType: LiveData<List<String>> = repository.serviceType.asLiveData()
    val insuranceCo: LiveData<List<String>> = repository.insuranceCo.asLiveData()
    val labourRateId: LiveData<List<String>> = repository.labourRateId.asLiveData()
    /**
     * The fetchers never read this themselves; a caller has to observe it and pass the UserToken
     * into each fetch.
     */
    val token: LiveData<UserToken> = repository.token.asLiveData()
    val syncData: LiveData<List<SyncData>> = repository.syncData.asLiveData()
    val userData: LiveData<UserData> = repository.userData.asLiveData()
    val count: LiveData<List<String>> = repository.count.asLiveData()
    val userSecurityData: LiveData<UserSecurityData> = repository.securityUserData.asLiveData()
    /**
     * These lists live as long as the view model does, so their contents survive configuration
     * changes of the screen. No method in this class reads or writes them.
     */
    var rateList=ArrayList<RateList>()
    var complaintJobCodeDataList=ArrayList<ComplaintJobCodeData>()
    /**
     * Not the same as the pplList lambda parameter in the callback getPriceList; that name shadows
     * nothing here, since it is a parameter of a different scope.
     */
    var pplList=ArrayList<String>()
    var discountMatrixList=ArrayList<DiscountMatrixData>()
    var faultCodesList=ArrayList<FaultCodesData>()
    var priceList = ArrayList<PriceListItem>()
    var revisitMasterList=ArrayList<RevisitMaster>()


    /**
     * The parameter shadows the rateList field, so the field is left untouched. The whole list
     * goes to the repository in one call.
     */
    fun insertRateList(rateList: ArrayList<RateList>) {
        repository.insertDeleteRateList(rateList)

    }

    fun deleteRateList() {
        repository.deleteRateList()
    }

    /**
     * The links are written inside the repository callback, so they finish after this method has
     * returned. Callers should not expect the data to be stored when the call comes back.
     */
    fun insertComplaintJobCodeData(list: ArrayList<ComplaintJobCodeData>) {
        // This view model is passed to the listener together with the list, so the listener can
        // reach back into it once the repository responds.
        repository.getComplaintJobCodeLinkId(InsertComplaintJobCodeListener(list, this))
    }
    fun deleteComplaintJobCodeLink() {
    }


    /**
     * As with insertRateList, the parameter shadows the priceList field, so only the argument is
     * passed on.
     */
    fun insertPriceList(priceList: ArrayList<PriceListItem>) {
        repository.insertDeletePriceList(priceList)
    }

    /**
     * Wraps each string in its own VehicleModelMaster and keeps the input order. For example,
     * ["A", "B"] becomes two rows built from "A" and "B". An empty list still reaches the
     * repository as an empty list.
     */
    fun insertPplList(list: ArrayList<String>) {
        val vehicleModelList = ArrayList<VehicleModelMaster>()
        // map is used only for the add side effect; the list it returns is dropped.
        list.map {
            vehicleModelList.add(VehicleModelMaster(it))
        }
        repository.insertPplList(vehicleModelList)
    }

    /**
     * Makes one repository call per item, passing the six fields positionally, so their order must
     * match the repository signature. An empty list makes no calls, and nothing is deleted first.
     */
    fun insertDiscountMatrixList(list: ArrayList<DiscountMatrixData>) {
        list.map {
            repository.insertDiscountMatrix(
                it.discountMatrix,
                it.cityCategory,
                it.adjustmentAmount,
                it.spareOrderType,
                it.productCategory,
                it.parentProduct
            )
        }
    }

    /**
     * Makes one repository call per item, passing code then description. An empty list makes no
     * calls, and existing rows are cleared only through deleteFaultCodes.
     */
    fun insertFaultCodesList(list: ArrayList<FaultCodesData>) {
        list.map {
            repository.insertFaultCodes(
                it.codes,
                it.description
            )
        }
    }

    /**
     * Forwards directly. Which rows go away, and whether it blocks, is decided in the repository.
     */
    fun deletePPl(){
        repository.deletePPl()
    }

    fun deleteDiscountMatrix(){
        repository.deleteDiscountMatrix()
    }

    fun deleteFaultCodes(){
        repository.deleteFaultCodes()
    }

    fun deletePriceList(){
        repository.deletePriceList()
    }

    /**
     * Unlike most inserts here, this goes through the repository's insertDeleteRevisitList;
     * deleteRevisit below calls a separate repository method.
     */
    fun insertRevisit(list: ArrayList<RevisitMaster>) {
        repository.insertDeleteRevisitList(list)
    }

    fun deleteRevisit(){
        repository.deleteRevisitList()
    }

    /**
     * The list is forwarded as is. Stored complaint codes are read back through complaintCode
     * below.
     */
    fun insertComplaintCode(list: ArrayList<ComplaintMaster>) {
        repository.insertComplaintCode(list)
    }

    fun deleteComplaintCode() {
    }

    /**
     * A custom getter, so every read calls asLiveData again and returns a new LiveData. Keep one
     * reference and observe that instance, rather than reading the property each time.
     */
    val complaintCode: LiveData<List<ComplaintMaster>>
        get() = repository.complaintMaster.asLiveData()

    /* Master Data */

    var complaintMasterList=ArrayList<ComplaintMaster>()
    var roadTypeList=ArrayList<RoadType>()
    var insuranceCompanyList=ArrayList<InsuranceCompany>()
    var serviceList=ArrayList<ServiceList>()
    /**
     * Declared val, unlike its neighbours: callers can add to or clear it but cannot replace it
     * with another list.
     */
    val vendorTypeList=ArrayList<VendorType>()
    var repeatMasterList=ArrayList<RepeatMaster>()
    var sROperationTypeList=ArrayList<SROperationType>()
    var billingTypeList=ArrayList<BillingType>()
    var jobCodeList=ArrayList<JobCode>()

    /**
     * Each master table below has an insert and delete pair that only forwards. Nothing here runs
     * the delete before the insert, so any clearing before a refresh is up to the caller.
     */
    fun insertRoadTypeMaster(list: ArrayList<RoadType>) {
        repository.insertRoadTypeMaster(list)
    }

    fun deleteRoadTypeMaster() {
        repository.deleteRoadTypeMaster()
    }

    fun insertInsuranceCompanyMaster(list: ArrayList<InsuranceCompany>) {
        repository.insertInsuranceCompanyMaster(list)
    }

    fun deleteInsuranceCompanyMaster() {
        repository.deleteInsuranceCompanyMaster()
    }

    fun insertServiceTypeMaster(list: ArrayList<ServiceList>) {
        repository.insertServiceTypeMaster(list)
    }

    fun deleteServiceTypeMaster() {
        repository.deleteServiceTypeMaster()
    }

    fun insertVendorTypeMaster(list: ArrayList<VendorType>) {
        repository.insertVendorTypeMaster(list)
    }

    fun deleteVendorTypeMaster() {
        repository.deleteVendorTypeMaster()
    }

    fun insertRepeatComplaintReasonMaster(list: ArrayList<RepeatMaster>) {
        repository.insertRepeatComplaintReasonMaster(list)
    }

    fun deleteRepeatComplaintReasonMaster() {
        repository.deleteRepeatComplaintReasonMaster()
    }

    fun insertSrOperationTypeMaster(list: ArrayList<SROperationType>) {
        repository.insertSrOperationTypeMaster(list)
    }

    fun deleteSrOperationTypeMaster() {
        repository.deleteSrOperationTypeMaster()
    }

    fun insertBillingTypeMaster(list: ArrayList<BillingType>) {
        repository.insertBillingTypeMaster(list)
    }

    fun deleteBillingTypeMaster() {
        repository.deleteBillingTypeMaster()
    }

    fun deleteJobCodeMaster() {
    }

    fun insertJobCodeMaster(list: ArrayList<JobCode>) {
        repository.insertJobCodeMaster(list)
    }

    /**
     * These inventory inserts accept any List rather than ArrayList, and each forwards its
     * argument unchanged.
     */
    fun insertAccessories(data: List<Accessories>) {
        repository.insertAccessories(data)
    }

    fun insertParts(data: List<Parts>) {
        repository.insertParts(data)
    }

    fun insertFuel(data: List<Fuel>) {
        repository.insertFuel(data)
    }

    fun insertBodyMarkingInventory(data: List<CarBodyMarkingInventory>) {
        repository.insertBodyMarkingInventory(data)
    }

    fun insertExternalImageInventory(data: List<ExternalImage>) {
        repository.insertExternalImageInventory(data)
    }

    fun insertVehicleInterior(data: List<VehicleInterior>) {
        repository.insertVehicleInterior(data)
    }

    fun insertCustomerVoice(data: List<CustomerVoice>) {
        repository.insertCustomerVoice(data)
    }

    fun insertCustomerSignature(data: List<CustomerSignature>) {
        repository.insertCustomerSignature(data)
    }

    fun insertKyc(data: List<Kyc>) {
        repository.insertKyc(data)
    }

    /**
     * Forwards to the repository, which alone decides what is cleared. The Flow-backed LiveData
     * above will show the result once the repository's Flows emit again.
     */
    fun deleteDataBase(){
        repository.deleteDataBase()
    }

}
