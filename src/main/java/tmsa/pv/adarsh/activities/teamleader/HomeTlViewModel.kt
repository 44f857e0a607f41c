/*
 * Bridges the team-leader home screen to HomeTlRepository. It republishes the repository's flows
 * as LiveData, runs network fetches of master data, and passes downloaded lists back to the
 * repository for storage. Each fetch method returns its own LiveData that, once observed, emits a
 * loading state and then either the raw Retrofit response or an error message. The caller
 * therefore parses the body and chooses which insert method to call next. The public ArrayList
 * fields hold lists between those steps for whoever owns this ViewModel. This class launches no
 * coroutine for the insert and delete calls, so any threading for them lies in the repository.
 */
package tmsa.pv.adarsh.activities.teamleader

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import java.util.ArrayList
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
import tmsa.pv.adarsh.model.InventoryMasterRequest
import tmsa.pv.adarsh.model.PPlMasterRequest
import tmsa.pv.adarsh.model.PPlRequest
import tmsa.pv.adarsh.model.PriceListRequest
import tmsa.pv.adarsh.model.RateListRequest
import tmsa.pv.adarsh.model.Resource
import tmsa.pv.adarsh.model.RevisitMasterRequest
import tmsa.pv.adarsh.model.SimpleMasterRequest

/**
 * The repository is the only collaborator: every network call, database write and observable
 * stream goes through it. Being internal, it can also be reached directly from code in the same
 * module.
 */
class HomeTlViewModel(internal val repository: HomeTlRepository) : ViewModel() {

    /**
     * These wrappers are built once, when the ViewModel is created, so every observer of a field
     * shares one instance. asLiveData collects the underlying flow only while the LiveData has an
     * active observer, and stops some time after the last observer leaves.
     */
    val ppl = repository.ppl.asLiveData()
    val serviceType = repository.serviceType.asLiveData()
    val insuranceCo = repository.insuranceCo.asLiveData()
    val labourRateId = repository.labourRateId.asLiveData()
    /**
     * The token stream is where callers can obtain the UserToken they pass into the fetch methods
     * below. Those methods never read this field themselves.
     */
    val token = repository.token.asLiveData()
    val syncData = repository.syncData.asLiveData()
    val userData = repository.userData.asLiveData()
    val count = repository.count.asLiveData()
    val userSecurityData = repository.securityUserData.asLiveData()

    /**
     * This class never reads these mutable lists or stores into them. They act as scratch storage
     * for screens sharing this ViewModel, and their contents go away with the ViewModel instance.
     */
    var rateList: ArrayList<RateList> = arrayListOf()
    /**
     * Nothing in this class touches this list, so filling it and consuming it are entirely up to
     * callers.
     */
    var complaintJobCodeDataList: ArrayList<ComplaintJobCodeData> = arrayListOf()
    /**
     * This is the callback overload of getPriceList, chosen over the token overload because its
     * only argument is a function. The lambda is wrapped in HomeTlViewModelPriceListListener for
     * the repository to report through, and it must cope with a null list.
     */
    fun getPriceList(dataListener: (List<String>?) -> Unit) {

        repository.getPriceList(HomeTlViewModelPriceListListener(dataListener))

    }

    /**
     * The repository answers through the wrapping listener, and the list it delivers is nullable.
     * The callback must therefore handle null as well as an empty list.
     */
    fun uploadMediaList(dataListener: (List<UploadMedia>?) -> Unit) {

        repository.getUploadMedia(HomeTlViewModelUploadMediaListener(dataListener))

    }

    var pplList: ArrayList<String> = arrayListOf()
    var discountMatrixList: ArrayList<DiscountMatrixData> = arrayListOf()
    var priceList: ArrayList<PriceListItem> = arrayListOf()

    var revisitMasterList: ArrayList<RevisitMaster> = arrayListOf()
    var complaintMasterList: ArrayList<ComplaintMaster> = arrayListOf()
    var roadTypeList: ArrayList<RoadType> = arrayListOf()
    var insuranceCompanyList: ArrayList<InsuranceCompany> = arrayListOf()
    var serviceList: ArrayList<ServiceList> = arrayListOf()
    /**
     * Unlike its neighbours this field is a val, so the list object cannot be replaced, only
     * cleared or added to.
     */
    val vendorTypeList: ArrayList<VendorType> = arrayListOf()
    var repeatMasterList: ArrayList<RepeatMaster> = arrayListOf()
    var sROperationTypeList: ArrayList<SROperationType> = arrayListOf()
    var billingTypeList: ArrayList<BillingType> = arrayListOf()
    var jobCodeList: ArrayList<JobCode> = arrayListOf()

    // this api is use to get the complaint code from the apis
    fun getComplaintCodeMaster(token:UserToken,request: SimpleMasterRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(
        context = Dispatchers.IO,
        timeoutInMs = 0
    ) {
        // Emitting loading first lets an observer show progress before the request goes out; data
        // is null because nothing has arrived yet. With timeoutInMs = 0, the block is cancelled as
        // soon as the LiveData loses its last observer. It then starts again from the top,
        // resending the request, if it is observed again before it finished.
        emit(Resource.loading(data = null))
        try {
            // The Authorization value is the token type and access token joined by one space. For
            // example, token_type "Bearer" and access_token "abc123" give "Bearer abc123". Neither
            // part is checked for null or emptiness before joining.
            var bearerToken = token.token_type+" "+token.access_token
            // The repository's Response is wrapped as it is, and its HTTP status is not examined
            // here. A response carrying an error status still arrives as success, so the observer
            // must check it before reading the body.
            emit(Resource.success(data = repository.getComplaintCodeMaster(bearerToken, request)))
        } catch (exception: Exception) {
            // Any exception, whether from building the header or from the call, becomes an error
            // Resource. When the exception has no message, the fixed text "Error Occurred!" is
            // used, so the message passed on is never null.
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    // this api is use to get the rate list from the apis
    fun getRateList(token: UserToken,request: RateListRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(
        context = Dispatchers.IO,
        timeoutInMs = 0
    ) {
        // This follows the same loading, success and error sequence as the complaint-code fetch.
        // Each call builds a new LiveData and a new request, so calling it twice sends two
        // requests.
        emit(Resource.loading(data = null))
        try {
            var bearerToken = token.token_type+" "+token.access_token
            emit(Resource.success(data = repository.getRateList(bearerToken,request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    // this api is use to get the price list from the apis
    fun getPriceList(token: UserToken,request: PriceListRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(
        context = Dispatchers.IO,
        timeoutInMs = 0
    ) {
        emit(Resource.loading(data = null))
        try {
            var bearerToken = token.token_type+" "+token.access_token
            // This resolves to the repository method taking a header string and a
            // PriceListRequest, not the listener-based one used by the other getPriceList.
            emit(Resource.success(data = repository.getPriceList(bearerToken,request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    // this api is use to get the revisitMaster from the apis
    fun getRevisitMaster(token: UserToken,request: RevisitMasterRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(
        context = Dispatchers.IO,
        timeoutInMs = 0
    ) {
        emit(Resource.loading(data = null))
        try {
            var bearerToken = token.token_type+" "+token.access_token
            emit(Resource.success(data = repository.getRevisitMaster(bearerToken,request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    // this api is use to get the roadType from the apis
    fun getRoadTypeMaster(token: UserToken,request: SimpleMasterRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(
        context = Dispatchers.IO,
        timeoutInMs = 0
    ) {
        // SimpleMasterRequest is shared by several masters, so which master comes back depends
        // only on the repository method called here.
        emit(Resource.loading(data = null))
        try {
            var bearerToken = token.token_type+" "+token.access_token
            emit(Resource.success(data = repository.getRoadTypeMaster(bearerToken,request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    // this api is use to get the insurance companies from the apis
    fun getInsuranceMaster(token: UserToken,request: SimpleMasterRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(
        context = Dispatchers.IO,
        timeoutInMs = 0
    ) {
        emit(Resource.loading(data = null))
        try {
            var bearerToken = token.token_type+" "+token.access_token
            emit(Resource.success(data = repository.getInsuranceMaster(bearerToken,request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    // this api is use to get the serviceType from the apis
    fun getServiceTypeMaster(token: UserToken,request: SimpleMasterRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(
        context = Dispatchers.IO,
        timeoutInMs = 0
    ) {
        emit(Resource.loading(data = null))
        try {
            var bearerToken = token.token_type+" "+token.access_token
            emit(Resource.success(data = repository.getServiceTypeMaster(bearerToken,request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    // this api is use to get the vendor type from the apis
    fun getVendorTypeMaster(token: UserToken,request: SimpleMasterRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(
        context = Dispatchers.IO,
        timeoutInMs = 0
    ) {
        emit(Resource.loading(data = null))
        try {
            var bearerToken = token.token_type+" "+token.access_token
            emit(Resource.success(data = repository.getVendorTypeMaster(bearerToken,request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    // this api is use to get the RepeatComplaintReason code from the apis
    fun getRepeatComplaintReasonMaster(token: UserToken,request: SimpleMasterRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(
        context = Dispatchers.IO,
        timeoutInMs = 0
    ) {
        emit(Resource.loading(data = null))
        try {
            var bearerToken = token.token_type+" "+token.access_token
            emit(Resource.success(data = repository.getRepeatComplaintReasonMaster(bearerToken,request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    // this api is use to get the srOperationType from the apis
    fun getSrOperationTypeMaster(token: UserToken,request: SimpleMasterRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(
        context = Dispatchers.IO,
        timeoutInMs = 0
    ) {
        emit(Resource.loading(data = null))
        try {
            var bearerToken = token.token_type+" "+token.access_token
            emit(Resource.success(data = repository.getSrOperationTypeMaster(bearerToken,request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    // this api is use to get the billingType from the apis
    fun getBillingTypeMaster(token: UserToken,request: BillingMasterRequest2): LiveData<Resource<Response<ResponseBody>>> = liveData(
        context = Dispatchers.IO,
        timeoutInMs = 0
    ) {
        emit(Resource.loading(data = null))
        try {
            var bearerToken = token.token_type+" "+token.access_token
            // This master is requested with BillingMasterRequest2 rather than the
            // SimpleMasterRequest used by most of the other masters.
            emit(Resource.success(data = repository.getBillingTypeMaster(bearerToken,request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    // this api is use to get the jobCodeMaster api
    fun getJobCodeMaster(token: UserToken,request: SimpleMasterRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(
        context = Dispatchers.IO,
        timeoutInMs = 0
    ) {
        emit(Resource.loading(data = null))
        try {
            var bearerToken = token.token_type+" "+token.access_token
            emit(Resource.success(data = repository.getJobCodeMaster(bearerToken,request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    // this api is use to get the InventoryMasterRequest api
    fun getInventoryMaster(token: UserToken,request: InventoryMasterRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(
        context = Dispatchers.IO,
        timeoutInMs = 0
    ) {
        emit(Resource.loading(data = null))
        try {
            var bearerToken = token.token_type+" "+token.access_token
            // InventoryMasterRequest is passed through untouched; this method builds only the
            // header, never the request body.
            emit(Resource.success(data = repository.getInventoryMaster(bearerToken,request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    // this api is use to get the complaint code from the apis
    fun getComplaintCodeMaster(token: UserToken, request: PPlMasterRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(
        context = Dispatchers.IO,
        timeoutInMs = 0
    ) {
        emit(Resource.loading(data = null))
        try {
            var bearerToken = token.token_type+" "+token.access_token
            // This overload of getComplaintCodeMaster is chosen by its PPlMasterRequest argument.
            // The repository method reached is likewise picked by that request type, not by the
            // SimpleMasterRequest version.
            emit(Resource.success(data = repository.getComplaintCodeMaster(bearerToken,request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    // this api is use to get the ppl from the api
    fun getLopsPpl(token: UserToken,request: PPlRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(
        context = Dispatchers.IO,
        timeoutInMs = 0
    ) {
        emit(Resource.loading(data = null))
        try {
            var bearerToken = token.token_type+" "+token.access_token
            // Only the response is handed back. Storing the result through insertPplList is left
            // to the caller.
            emit(Resource.success(data = repository.getLopsPpl(bearerToken,request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    // this api is use to get the DiscountMatrix from the api
    fun getDiscountMatrix(token: UserToken,request: DiscountMatrixRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(
        context = Dispatchers.IO,
        timeoutInMs = 0
    ) {
        emit(Resource.loading(data = null))
        try {
            var bearerToken = token.token_type+" "+token.access_token
            // The raw response body still has to be parsed by the caller into DiscountMatrixData
            // before insertDiscountMatrixList can use it.
            emit(Resource.success(data = repository.getDiscountMatrix(bearerToken,request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The parameter shadows the rateList field, so the argument, not the field, goes to the
     * repository. This call leaves the field unchanged.
     */
    fun insertRateList(rateList: ArrayList<RateList>) {
        repository.insertDeleteRateList(rateList)
    }

    fun deleteRateList() {
        repository.deleteRateList()
    }

    fun insertComplaintJobCodeData(list: ArrayList<ComplaintJobCodeData>) {

        // Nothing is inserted here directly. The list and this ViewModel go into
        // HomeTlViewModelInsertLinkListener, and what happens to the list is up to that listener
        // once getComplaintJobCodeLinkId reports through it.
        repository.getComplaintJobCodeLinkId(HomeTlViewModelInsertLinkListener(list, this))

    }

    fun deleteComplaintCode() {
    }

    fun deleteComplaintJobCodeLink() {
    }

    fun insertPriceList(priceList: ArrayList<PriceListItem>) {
        // Unlike insertDiscountMatrixList, the whole list reaches the repository in a single call.
        repository.insertDeletePriceList(priceList)
    }

    // insert the ppllist to the database
    fun insertPplList(list: ArrayList<String>) {

        // Each string becomes one VehicleModelMaster in the same order, so ["A", "B"] yields two
        // entries. An empty input still leads to one repository call with an empty list.
        var vehicleTypeList: ArrayList<VehicleModelMaster> = arrayListOf()

        list.map {
            vehicleTypeList.add(VehicleModelMaster(it))
        }

        repository.insertPplList(vehicleTypeList)
    }

    // insert the list of discount matrix
    fun insertDiscountMatrixList(list: ArrayList<DiscountMatrixData>) {
        // This makes one repository call per item, passing six fields by position, so their order
        // must match insertDiscountMatrix's parameters. An empty list makes no calls. If a call
        // throws partway, the earlier items have already been passed on and the rest are skipped.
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

    // delete the ppl list from the database
    fun deletePPl() {
        repository.deletePPl()
    }

    // delete the discount matrix list from the database
    fun deleteDiscountMatrix() {
        repository.deleteDiscountMatrix()
    }

    fun deletePriceList() {
        repository.deletePriceList()
    }

    fun insertRevisit(list: ArrayList<RevisitMaster>) {
        // The whole revisit list goes to the repository at once; this method does not check it for
        // emptiness or duplicates.
        repository.insertDeleteRevisitList(list)
    }

    fun deleteRevisit() {
        repository.deleteRevisitList()
    }

    // insert the complaint codes through the repository
    fun insertComplaintCode(list: ArrayList<ComplaintMaster>) {
        repository.insertComplaintCode(list)
    }

    // observe the complaint codes held by the repository
    fun getComplaintCode(): LiveData<List<ComplaintMaster>> {
        // Each call wraps the repository flow in a new LiveData, so observers from separate calls
        // do not share an instance, unlike the fields at the top of the class.
        return repository.complaintMaster.asLiveData()
    }

    // this function is used to insert the roadType master
    fun insertRoadTypeMaster(list: ArrayList<RoadType>) {
        // The master insert and delete methods from here down each forward their argument
        // unchanged. Any clearing before an insert has to be requested separately through the
        // matching delete method.
        repository.insertRoadTypeMaster(list)
    }

    // this function is used to delete the roadType master
    fun deleteRoadTypeMaster() {
        repository.deleteRoadTypeMaster()
    }

    // this function is used to insert the insuranceCompany master
    fun insertInsuranceCompanyMaster(list: ArrayList<InsuranceCompany>) {
        repository.insertInsuranceCompanyMaster(list)
    }

    // this function is used to delete the insuranceCompany master
    fun deleteInsuranceCompanyMaster() {
        repository.deleteInsuranceCompanyMaster()
    }

    // this function is use to insert the serviceTypeMaster
    fun insertServiceTypeMaster(list: ArrayList<ServiceList>) {
        repository.insertServiceTypeMaster(list)
    }

    // this function is use to delete the serviceType master
    fun deleteServiceTypeMaster() {
        repository.deleteServiceTypeMaster()
    }

    // this function is used to insertVendorTypeMaster
    fun insertVendorTypeMaster(list: ArrayList<VendorType>) {
        repository.insertVendorTypeMaster(list)
    }

    // this function is used to deleteVendorTypeMaster
    fun deleteVendorTypeMaster() {
        repository.deleteVendorTypeMaster()
    }

    // this function is use to insertRepeatComplaintReasonMaster
    fun insertRepeatComplaintReasonMaster(list: ArrayList<RepeatMaster>) {
        repository.insertRepeatComplaintReasonMaster(list)
    }

    // this function is use to delete the repeatComplaint reason
    fun deleteRepeatComplaintReasonMaster() {
        repository.deleteRepeatComplaintReasonMaster()
    }

    // this function is user to insert the srOperationTypeMaster
    fun insertSrOperationTypeMaster(list: ArrayList<SROperationType>) {
        repository.insertSrOperationTypeMaster(list)
    }

    // this function is use to delete the srOperationTypeMaster
    fun deleteSrOperationTypeMaster() {
        repository.deleteSrOperationTypeMaster()
    }

    // this function is use to insert the billingType
    fun insertBillingTypeMaster(list: ArrayList<BillingType>) {
        repository.insertBillingTypeMaster(list)
    }

    // this function is use to delete the billingType
    fun deleteBillingTypeMaster() {
        repository.deleteBillingTypeMaster()
    }

    fun deleteJobCodeMaster() {
    }

    // this function is use to insert the jobCodeMaster
    fun insertJobCodeMaster(list: ArrayList<JobCode>) {
        repository.insertJobCodeMaster(list)
    }

    fun deleteDataBase() {
        // This call only forwards to the repository; the ViewModel's own ArrayList fields keep
        // their contents.
        repository.deleteDataBase()
    }

    /**
     * These inserts accept any List rather than ArrayList, so read-only lists work too. Each
     * forwards the whole list in one call.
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

    /**
     * As with the other inserts, empty or repeated entries are not filtered here, so how they are
     * stored depends on the repository.
     */
    fun insertKyc(data: List<Kyc>) {
        repository.insertKyc(data)
    }
}
