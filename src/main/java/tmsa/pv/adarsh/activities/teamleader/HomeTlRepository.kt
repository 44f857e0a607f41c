/*
 * Acts as the one data access point that combines three sources: calls on the Retrofit Api, two
 * local databases reached through dao and dao2, and SharedPrefs key/value storage. Network methods
 * are thin suspend wrappers that pass back the raw Response<ResponseBody> for callers to parse.
 * The exception is login, which is exposed as an RxJava Observable. Local writes and one-shot
 * reads are fire-and-forget: each launches a coroutine on the repository's own scope and, where
 * there is a result, hands it to a callback instead of returning it. A table is refreshed by
 * calling its delete method and then the matching insert, and the Flow properties let callers
 * observe table contents.
 */
package tmsa.pv.adarsh.activities.teamleader

import android.content.Context

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

import tmsa.pv.adarsh.activities.servicebudy.model.PartsStockRequest
import tmsa.pv.adarsh.activities.servicebudy.model.PostServiceRequest
import tmsa.pv.adarsh.activities.servicebudy.model.PplRequest
import tmsa.pv.adarsh.activities.servicebudy.model.SelectPartsRequest
import tmsa.pv.adarsh.activities.servicebudy.model.SendMailRequest
import tmsa.pv.adarsh.datastore.SharedPrefs
import tmsa.pv.adarsh.local.Accessories
import tmsa.pv.adarsh.local.AppDataBase2
import tmsa.pv.adarsh.local.AppDatabase
import tmsa.pv.adarsh.local.BillingType
import tmsa.pv.adarsh.local.CarBodyMarkingInventory
import tmsa.pv.adarsh.local.ComplaintJobCodeLink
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
import tmsa.pv.adarsh.model.DiscountMatrixRequest
import tmsa.pv.adarsh.model.InventoryMasterRequest
import tmsa.pv.adarsh.model.PPlMasterRequest
import tmsa.pv.adarsh.model.PPlRequest
import tmsa.pv.adarsh.model.PriceListRequest
import tmsa.pv.adarsh.model.RateListRequest
import tmsa.pv.adarsh.model.RefreshTokenRequest
import tmsa.pv.adarsh.model.RevisitMasterRequest
import tmsa.pv.adarsh.model.SimpleMasterRequest
import tmsa.pv.adarsh.model.User
import tmsa.pv.adarsh.network.Api

/**
 * Implements CoroutineScope itself, so every launch below uses the coroutineContext declared near
 * the end of the class, not a screen or lifecycle scope, and nothing in this class cancels that
 * work.
 */
class HomeTlRepository(private val api: Api, val context: Context) :
    CoroutineScope {

    /**
     * Property initializers run in declaration order and coroutineContext is assigned near the end
     * of the class, so no initializer above it may call launch during construction.
     */
    private val appDatabase = AppDatabase.getInstance(context)
    private val dao = appDatabase.dataBaseDao()

    /**
     * In this class dao2 serves only the user, token, sync and security data, while every master
     * and inventory table goes through dao.
     */
    private val appDatabase2 = AppDataBase2.getInstance(context)
    private val dao2 = appDatabase2.dataBaseDao2()
    /**
     * These Flows are taken from the DAOs once, at construction, and do not pass through this
     * class's coroutineContext; the DAO and the collector decide where and when the queries run.
     */
    val complaintMaster: Flow<List<ComplaintMaster>> = dao.getComplaintMaster()
    val kycList: Flow<List<Kyc>> = dao.getKycList()
    val ppl: Flow<List<String>> = dao.getPPl()
    val serviceType: Flow<List<String>> = dao.getServiceType()
    val insuranceCo: Flow<List<String>> = dao.getInsuranceCo()
    val labourRate: Flow<List<String>> = dao.getLabourRate()
    val labourRateId: Flow<List<String>> = dao.getLabourRateId()
    /**
     * token, userData and securityUserData are single-object Flows from the second database, while
     * the Flows from dao all emit lists.
     */
    val token: Flow<UserToken> = dao2.getUserToken()
    val syncData: Flow<List<SyncData>> = dao2.getSyncData()
    val userData: Flow<UserData> = dao2.getUserData()
    val count: Flow<List<String>> = dao.getCountCClink()
    val securityUserData: Flow<UserSecurityData> = dao2.getUserSecurityData()

    private val sharedPrefs = SharedPrefs(context)

    /**
     * Takes no auth token argument, unlike the master-data wrappers below, and returns the
     * response body unparsed.
     */
    suspend fun getRefreshToken(request: RefreshTokenRequest): Response<ResponseBody> =
        api.getRefreshToken(request)

    fun login(user: User): Observable<Response<ResponseBody>> {
        // Observable.create runs this lambda once per subscriber, so each subscription makes a
        // fresh api.login call; the response is delivered on the Android main thread and a failure
        // is forwarded to onError.
        return Observable.create { emitter ->
            api.login(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    emitter.onNext(response)
                }, { error ->
                    emitter.onError(error)
                })
        }
    }

    fun insertUserData(userData: UserData, userToken: UserToken, insertListener: () -> Unit) {
        // Nothing here catches a DAO exception; because coroutineContext has no
        // CoroutineExceptionHandler, a throw ends this coroutine, goes to the global
        // uncaught-exception handling, and insertListener is never called.
        launch {
            dao2.deleteUserData()
            dao2.deleteUserToken()
            dao2.insertUserData(userData)
            dao2.insertUserToken(userToken)
            // Called only after all four DAO calls have returned, so code in the listener can read
            // the newly stored user and token.
            insertListener()
        }
    }

    /**
     * Does the same writes as the overload above but has no completion callback; it returns
     * without waiting, so a read made right after it can still see the previous user and token.
     */
    fun insertUserData(userData: UserData, userToken: UserToken) {
        launch {
            dao2.deleteUserData()
            dao2.deleteUserToken()
            dao2.insertUserData(userData)
            dao2.insertUserToken(userToken)
        }
    }

    /**
     * Runs on the calling thread, unlike the database methods, which are launched on the
     * repository scope.
     */
    fun saveDataInStore(key: String, data: String) {
        sharedPrefs.setString(key, data)
    }

    fun getDataFromStore(key: String): String {
        // The !! turns a null from SharedPrefs.getString into a NullPointerException, so callers
        // get either a String or an exception.
        return sharedPrefs.getString(key, "")!!
    }

    /**
     * This only inserts. To replace the table, deleteRateList must also be called; a delete called
     * before it runs first.
     */
    fun insertDeleteRateList(rateList: ArrayList<RateList>) {
        launch {
            dao.insertRateListMaster(rateList)
        }
    }

    fun deleteRateList() {
        launch {
            dao.deleteRateList()
        }
    }

    /**
     * Insert only; a deletePriceList called before it runs first, as for the rate list.
     */
    fun insertDeletePriceList(rateList: ArrayList<PriceListItem>) {
        launch {
            dao.insertPriceListItemsMaster(rateList)
        }
    }

    /**
     * Hands the VehicleModelMaster rows to dao.insertPPl; deletePPl is the matching clear, and it
     * is not called here.
     */
    fun insertPplList(rateList: ArrayList<VehicleModelMaster>) {
        launch {
            dao.insertPPl(rateList)
        }
    }

    fun insertDiscountMatrix(
        discountMatrix: String,
        cityCategory: String,
        adjustmentAmount: String,
        spareOrderType: String,
        productCategory: String,
        parentProductLine: String
    ) {
        launch {
            // The six strings reach the DAO by position, so their order here must match the DAO
            // method's parameter order; nothing is deleted first, so replacing the table also
            // needs deleteDiscountMatrix.
            dao.insertDiscountMatrix(
                discountMatrix,
                cityCategory,
                adjustmentAmount,
                spareOrderType,
                productCategory,
                parentProductLine
            )
        }

    }


    fun deletePriceList() {
        launch {
            dao.deletePriceList()
        }
    }

    /**
     * Overloads the network getPriceList further down through its single callback parameter; this
     * one reads the local table, and its result reaches the caller only through dataListener.
     */
    fun getPriceList(dataListener: (List<String>) -> Unit) {
        launch {
            val data = dao.getPriceList()
            dataListener(data)
        }
    }

    fun getUploadMedia(dataListener: (List<UploadMedia>) -> Unit) {
        launch {
            val data = dao.getUploadMedia()
            dataListener(data)
        }
    }

    /**
     * Despite its name it only inserts; pair it with deleteRevisitList in the same way as the rate
     * list.
     */
    fun insertDeleteRevisitList(list: ArrayList<RevisitMaster>) {
        launch {
            dao.insertRevisitReasonMaster(list)
        }
    }

    fun deleteRevisitList() {
        launch {
            dao.deleteRevisitReasonMaster()

        }
    }

    fun insertComplaintCode(list: ArrayList<ComplaintMaster>) {
        launch {
            dao.insertComplaintCodeMaster(list)
        }
    }

    fun deleteComplaintCode() {
        launch {
            dao.deleteComplaintCodeMaster()

        }
    }

    fun getComplaintJobCodeLinkId(dataListener: (Int) -> Unit) {
        launch {
            val data = dao.getComplaintJobCodeLinkCount()
            dataListener(data)
        }
    }

    /**
     * Two overloads share this name: one writes a whole list and the other a single link, and the
     * argument type selects the matching dao.insertComplaintJobCodeLink.
     */
    fun insertComplaintJobCodeLink(list: ArrayList<ComplaintJobCodeLink>) {
        launch {
            dao.insertComplaintJobCodeLink(list)
        }
    }

    fun insertComplaintJobCodeLink(list: ComplaintJobCodeLink) {
        launch {
            dao.insertComplaintJobCodeLink(list)
        }
    }

    fun deleteComplaintJobCodeLink() {
        launch {
            dao.deleteComplaintJobCodeLink()

        }
    }

    fun deletePPl() {
        launch {
            dao.deletePPl()

        }
    }

    fun deleteDiscountMatrix() {
        launch {
            dao.deleteDiscountMatrix()

        }
    }

    /**
     * rowId goes to the DAO unchanged, and the listener receives the single ComplaintJobCodeLink
     * the DAO returns.
     */
    fun getDataComplaintJobCodeData(rowId: String, dataListener: (ComplaintJobCodeLink) -> Unit) {
        launch {
            val list = dao.getDataComplaintJobCodeData(rowId)
            dataListener(list)
        }
    }

    fun insertRoadTypeMaster(list: ArrayList<RoadType>) {
        launch {
            dao.insertRoadTypeMaster(list)
        }
    }

    fun deleteRoadTypeMaster() {
        launch {
            dao.deleteRoadTypeMaster()
        }
    }

    fun insertInsuranceCompanyMaster(list: ArrayList<InsuranceCompany>) {
        launch {
            dao.insertInsuranceCompanyMaster(list)
        }
    }

    fun deleteInsuranceCompanyMaster() {
        launch {
            dao.deleteInsuranceCompanyMaster()
        }
    }

    fun insertServiceTypeMaster(list: ArrayList<ServiceList>) {
        launch {
            dao.insertServiceTypeMaster(list)
        }
    }

    fun deleteServiceTypeMaster() {
        launch {
            dao.deleteServiceTypeMaster()
        }
    }

    fun insertVendorTypeMaster(list: ArrayList<VendorType>) {
        launch {
            dao.insertVendorTypeMaster(list)
        }
    }

    fun deleteVendorTypeMaster() {
        launch {
            dao.deleteVendorTypeMaster()
        }
    }

    fun insertRepeatComplaintReasonMaster(list: ArrayList<RepeatMaster>) {
        launch {
            dao.insertRepeatComplaintReasonMaster(list)
        }
    }

    fun deleteRepeatComplaintReasonMaster() {
        launch {
            dao.deleteRepeatComplaintReasonMaster()
        }
    }

    fun insertSrOperationTypeMaster(list: ArrayList<SROperationType>) {
        launch {
            dao.insertSrOperationTypeMaster(list)
        }
    }

    fun deleteSrOperationTypeMaster() {
        launch {
            dao.deleteSrOperationTypeMaster()
        }
    }

    /**
     * The matching clear for this table is deleteBillingTypeMaster, further down after the
     * inventory inserts.
     */
    fun insertBillingTypeMaster(list: ArrayList<BillingType>) {
        launch {
            dao.insertBillingTypeMaster(list)
        }
    }

    fun insertJobCodeMaster(list: ArrayList<JobCode>) {
        launch {
            dao.insertJobCodeMaster(list)
        }
    }

    fun deleteJobCodeMaster() {
        launch {
            dao.deleteJobCodeMaster()

        }
    }

    /**
     * The inserts from here through insertKyc take List rather than ArrayList and have no delete
     * method of their own in this class; deleteDataBase is the only method here that calls the
     * inventory deletes.
     */
    fun insertAccessories(data: List<Accessories>) {
        launch {
            dao.insertAccessories(data)

        }
    }

    fun insertParts(data: List<Parts>) {
        launch {
            dao.insertParts(data)

        }
    }

    fun insertFuel(data: List<Fuel>) {
        launch {
            dao.insertFuel(data)

        }
    }

    fun insertBodyMarkingInventory(data: List<CarBodyMarkingInventory>) {
        launch {
            dao.insertBodyMarkingInventory(data)

        }
    }

    fun insertExternalImageInventory(data: List<ExternalImage>) {
        launch {
            dao.insertExternalImageInventory(data)

        }
    }

    fun insertVehicleInterior(data: List<VehicleInterior>) {
        launch {
            dao.insertVehicleInterior(data)

        }
    }

    fun insertCustomerVoice(data: List<CustomerVoice>) {
        launch {
            dao.insertCustomerVoice(data)

        }
    }

    fun insertCustomerSignature(data: List<CustomerSignature>) {
        launch {
            dao.insertCustomerSignature(data)

        }
    }

    fun insertKyc(data: List<Kyc>) {
        launch {
            dao.insertKyc(data)

        }
    }

    fun deleteBillingTypeMaster() {
        launch {
            dao.deleteBillingTypeMaster()
        }
    }

    /**
     * The token goes as the second Api argument here, but the order is not the same in every
     * wrapper, so check the Api signature when adding one.
     */
    suspend fun getRateList(token: String, request: RateListRequest): Response<ResponseBody> =
        api.getRateListMaster(request, token)

    suspend fun getPriceList(token: String, request: PriceListRequest): Response<ResponseBody> =
        api.getPriceListItemsMaster(request, token)

    /**
     * Unlike most neighbouring wrappers, this Api method takes the token before the request;
     * getInventoryMaster does the same.
     */
    suspend fun getRevisitMaster(
        token: String,
        request: RevisitMasterRequest
    ): Response<ResponseBody> =
        api.getRevisitReasonMaster(token, request)

    /**
     * Overloaded on the request type: a SimpleMasterRequest calls getComplaintCodeMaster, while
     * the PPlMasterRequest overload further down calls a different endpoint.
     */
    suspend fun getComplaintCodeMaster(token: String, request: SimpleMasterRequest): Response<ResponseBody> =
        api.getComplaintCodeMaster(request, token)

    suspend fun getRoadTypeMaster(token: String, request: SimpleMasterRequest): Response<ResponseBody> =
        api.getRoadTypeMaster(request, token)

    suspend fun getInsuranceMaster(token: String, request: SimpleMasterRequest): Response<ResponseBody> =
        api.getInsuranceCompanyMaster(request, token)

    suspend fun getServiceTypeMaster(token: String, request: SimpleMasterRequest): Response<ResponseBody> =
        api.getServiceTypeMaster(request, token)

    suspend fun getVendorTypeMaster(token: String, request: SimpleMasterRequest): Response<ResponseBody> =
        api.getVendorTypeMaster(request, token)

    suspend fun getRepeatComplaintReasonMaster(
        token: String,
        request: SimpleMasterRequest
    ): Response<ResponseBody> =
        api.getRepeatComplaintReasonMaster(request, token)

    suspend fun getSrOperationTypeMaster(token: String, request: SimpleMasterRequest): Response<ResponseBody> =
        api.getSrOperationTypeMaster(request, token)

    suspend fun getBillingTypeMaster(
        token: String,
        request: BillingMasterRequest2
    ): Response<ResponseBody> =
        api.getBillingTypeMaster(request, token)

    suspend fun getJobCodeMaster(token: String, request: SimpleMasterRequest): Response<ResponseBody> =
        api.getJobCodeMaster(request, token)

    /**
     * The argument order is token first, then request, matching getRevisitMaster rather than the
     * other wrappers.
     */
    suspend fun getInventoryMaster(token: String, request: InventoryMasterRequest): Response<ResponseBody> =
        api.getInventoryMaster(token, request)

    /**
     * Shares its name with the SimpleMasterRequest overload but calls
     * api.getComplaintJobCodeMaster, so the request's static type decides which endpoint is hit.
     */
    suspend fun getComplaintCodeMaster(token: String, request: PPlMasterRequest): Response<ResponseBody> =
        api.getComplaintJobCodeMaster(request, token)

    suspend fun getLopsPpl(token: String, request: PPlRequest): Response<ResponseBody> =
        api.getLopsPpl(request, token)

    suspend fun getDiscountMatrix(token: String, request: DiscountMatrixRequest): Response<ResponseBody> =
        api.getDiscountMatrix(request, token)

    suspend fun getServicePostFeedBack(token: String, request: PostServiceRequest): Response<ResponseBody> =
        api.getServicePostFeedBack(request, token)

    suspend fun getPartsList(token: String, request: PartsStockRequest): Response<ResponseBody> =
        api.getPartsList(request, token)

    suspend fun getPartCountData(token: String, request: SelectPartsRequest): Response<ResponseBody> =
        api.getPartCountData(request, token)

    suspend fun getPartSendMail(token: String, request: SendMailRequest): Response<ResponseBody> =
        api.getPartSendMail(request, token)

    suspend fun getPplList(token: String, request: PplRequest): Response<ResponseBody> =
        api.getPplList(request, token)

    /**
     * url is passed straight through, so the caller picks the target address; image and request
     * are nullable and forwarded unchanged, leaving any null handling to Api.
     */
    suspend fun uploadMedia(
        url: String,
        token: String,
        image: MultipartBody.Part?,
        request: RequestBody?
    ): Response<ResponseBody> =
        api.uploadMedia(url, token, image, request)

    /**
     * Suspending counterpart of login that returns the Response directly instead of through an
     * Observable.
     */
    suspend fun getLogin(request: User): Response<ResponseBody> =
        api.getLogin(request)

    /**
     * The context is Dispatchers.IO one task at a time, in call order, with no Job, so launched
     * coroutines have no parent to cancel them. Every dataListener and insertListener is invoked
     * on an IO thread, so UI work must switch threads first.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override val coroutineContext: CoroutineContext = Dispatchers.IO.limitedParallelism(1)
    fun deleteDataBase() {
        // All deletes run one after another inside a single coroutine; if one DAO call throws, the
        // deletes after it do not run.
        launch {
            dao.deleteServiceTypeMaster()
            dao.deleteRoadTypeMaster()
            dao.deleteServiceComplaints()
            dao.deleteInsuranceCompanyMaster()
            dao.deleteRevisitReasonMaster()
           dao.deleteBillingTypeMaster()
            dao.deleteRepeatComplaintReasonMaster()
            dao.deleteVendorTypeMaster()
            dao.deleteRateList()
            // deleteComplaintCodeMaster, deleteComplaintJobCodeLink, deletePPl,
            // deleteDiscountMatrix and deleteJobCodeMaster are not called in this method, so those
            // tables keep their rows unless their own methods are used.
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
            // The security, user and token rows in the second database are cleared last, so a
            // failure in any earlier delete leaves the stored user and token in place.
            dao2.deleteSecurityUserData()
            dao2.deleteUserData()
            dao2.deleteUserToken()

        }
    }
}
