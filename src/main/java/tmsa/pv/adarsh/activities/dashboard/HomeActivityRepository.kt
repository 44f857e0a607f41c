/*
 * Connects the dashboard screens to three data sources: the network Api, two local databases
 * reached through dao and dao2, and SharedPrefs for key-value strings. Local reads come out two
 * ways: Flow fields taken when the repository is built, and callback methods that pass a query
 * result to a listener. Database writes and deletes are fire-and-forget. Each one launches a
 * coroutine on the single-slot coroutineContext and returns at once, so a caller learns that work
 * has finished only through a listener, where one is taken. Network methods are thin suspend
 * pass-throughs that forward a token and a request to Api in whatever argument order Api expects.
 * dao2 serves user data, the user token, security user data and sync data, and dao serves every
 * other table used here.
 */
package tmsa.pv.adarsh.activities.dashboard

import android.content.Context
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import tmsa.pv.adarsh.activities.servicebudy.model.ComplaintJcDescRequest
import tmsa.pv.adarsh.activities.servicebudy.model.FeedbackAddRequest
import tmsa.pv.adarsh.activities.servicebudy.model.PartsStockRequest
import tmsa.pv.adarsh.activities.servicebudy.model.PlRequest
import tmsa.pv.adarsh.activities.servicebudy.model.PostServiceRequest
import tmsa.pv.adarsh.activities.servicebudy.model.PplRequest
import tmsa.pv.adarsh.activities.servicebudy.model.SelectPartsRequest
import tmsa.pv.adarsh.activities.servicebudy.model.SendMailRequest
import tmsa.pv.adarsh.activities.servicebudy.model.ServiceHistoryRequest
import tmsa.pv.adarsh.activities.servicebudy.model.ServiceHistoryRequestId
import tmsa.pv.adarsh.activities.servicebudy.model.ServiceHistoryRequestNew
import tmsa.pv.adarsh.activities.servicebudy.model.UpdateJobCardDetailsRequest
import tmsa.pv.adarsh.activities.servicebudy.model.UpdateJobCardRequest
import tmsa.pv.adarsh.activities.servicebudy.model.VehicleInfoRequest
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
import tmsa.pv.adarsh.local.DataBaseDao
import tmsa.pv.adarsh.local.DataBaseDao2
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
import tmsa.pv.adarsh.model.FaultCodesRequest
import tmsa.pv.adarsh.model.InventoryMasterRequest
import tmsa.pv.adarsh.model.KycEditRequest
import tmsa.pv.adarsh.model.KycRequest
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
 * Every non-suspend method here starts its own CoroutineScope on Dispatchers.IO with a fresh Job.
 * That work is tied to no lifecycle and nothing here cancels it. The calls run one at a time, in
 * the order they are made.
 */
class HomeActivityRepository(private val api: Api, val context: Context) : CoroutineScope {

    private val appDatabase = AppDatabase.getInstance(context = context)
    private val dao = appDatabase.dataBaseDao()
    /**
     * appDatabase2 is kept as a field because insertUserData calls its runInTransaction. A
     * transaction there covers only dao2 tables and never the dao ones.
     */
    private val appDatabase2 = AppDataBase2.getInstance(context = context)
    private val dao2 = appDatabase2.dataBaseDao2()

    /**
     * Each Flow is taken from its DAO once, at construction, so every collector of this repository
     * shares the same Flow objects.
     */
    val complaintMaster: Flow<List<ComplaintMaster>> = dao.getComplaintMaster()
    val kycList: Flow<List<Kyc>> = dao.getKycList()
    val ppl: Flow<List<String>> = dao.getPPl()
    val serviceType: Flow<List<String>> = dao.getServiceType()
    val insuranceCo: Flow<List<String>> = dao.getInsuranceCo()
    val labourRate: Flow<List<String>> = dao.getLabourRate()
    val labourRateId: Flow<List<String>> = dao.getLabourRateId()
    /**
     * token, userData and securityUserData are typed as single non-null rows, unlike the list
     * Flows. insertUserData and deleteDataBase clear these same dao2 tables.
     */
    val token: Flow<UserToken> = dao2.getUserToken()
    val syncData: Flow<List<SyncData>> = dao2.getSyncData()
    val userData: Flow<UserData> = dao2.getUserData()
    /**
     * count carries strings from getCountCClink, not a number. getComplaintJobCodeLinkId is the
     * method that delivers an Int count.
     */
    val count: Flow<List<String>> = dao.getCountCClink()
    val securityUserData: Flow<UserSecurityData> = dao2.getUserSecurityData()


    /**
     * SharedPrefs is read and written directly on the caller's thread. saveDataInStore and
     * getDataFromStore never go through coroutineContext.
     */
    private val sharedPrefs: SharedPrefs = SharedPrefs(context = context)
    /**
     * Dispatchers.IO one task at a time, with no Job, which is why each launch builds a new scope
     * around it. A table delete made before a fetch so lands before the fetched rows' insert.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override val coroutineContext: CoroutineContext = Dispatchers.IO.limitedParallelism(1)



    /**
     * Unlike the other network methods, this one takes no token. The request alone goes to
     * api.getRefreshToken, on the caller's coroutine.
     */
    suspend fun getRefreshToken(request:RefreshTokenRequest)=api.getRefreshToken(request)
    /**
     * Returns a cold Observable, so api.login is subscribed only when the result is subscribed,
     * and each subscriber triggers its own call. The call runs on the io scheduler and results
     * arrive on the main thread. Only onNext and onError are forwarded to the emitter.
     */
    fun login(user: User): Observable<Response<ResponseBody>> {
        return Observable.create { emitter ->
            val disposable = api.login(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { emitter.onNext(it) },
                    { emitter.onError(it) }
                )
            // Binding the inner disposable to the emitter means that disposing the outer
            // subscription also disposes the inner one. A caller that disposes early therefore
            // receives no login result.
            emitter.setDisposable(disposable)
        }
    }



    /**
     * Replaces the stored user and token in four steps: both tables are cleared, both are
     * refilled, and then insertListener runs. The steps share no transaction, so a collector of
     * token or userData can see the cleared state in between. The listener runs on the
     * coroutineContext thread, not the main thread, and is never called if an earlier step throws.
     */
    fun insertUserData(userData: UserData, userToken: UserToken, insertListener: () -> Unit) {
        CoroutineScope(coroutineContext).launch {
            dao2.deleteUserData()
            dao2.deleteUserToken()
            dao2.insertUserData(userData)
            dao2.insertUserToken(userToken)
            insertListener.invoke()
        }
    }

    /**
     * Does the same replacement as the overload above, but inside appDatabase2.runInTransaction,
     * so the deletes and inserts commit or roll back together. There is no completion callback.
     * Because the body is a plain Runnable, these dao2 calls do not suspend and hold the single
     * slot until they finish.
     */
    fun insertUserData(userData: UserData, userToken: UserToken) {
        CoroutineScope(coroutineContext).launch {
            appDatabase2.runInTransaction {
                dao2.deleteUserData()
                dao2.deleteUserToken()
                dao2.insertUserData(userData)
                dao2.insertUserToken(userToken)
            }
        }
    }

    fun saveDataInStore(key: String, data: String) {
        sharedPrefs.setString(key, data)
    }

    fun getDataFromStore(key: String): String {
        // The !! turns a null returned by SharedPrefs.getString into a NullPointerException, so
        // callers always get a non-null String or an exception.
        return sharedPrefs.getString(key, "")!!
    }


    /**
     * Despite the name this only inserts. A deleteRateList() called before it runs first.
     */
    fun insertDeleteRateList(rateList: ArrayList<RateList>) {
        CoroutineScope(coroutineContext).launch {
            dao.insertRateListMaster(rateList)
        }
    }

    /**
     * deleteDataBase also clears this table, together with its other tables.
     */
    fun deleteRateList() {
        CoroutineScope(coroutineContext).launch {
            dao.deleteRateList()
        }
    }

    /**
     * Only inserts, like insertDeleteRateList.
     */
    fun insertDeletePriceList(rateList: ArrayList<PriceListItem>) {
        CoroutineScope(coroutineContext).launch {
            dao.insertPriceListItemsMaster(rateList)
        }
    }

    /**
     * Stores VehicleModelMaster rows through dao.insertPPl. deletePPl is the matching clear, and
     * deleteDataBase never calls it.
     */
    fun insertPplList(rateList: ArrayList<VehicleModelMaster>) {
        CoroutineScope(coroutineContext).launch {
            dao.insertPPl(rateList)
        }
    }


    /**
     * Writes one discount-matrix entry from six Strings, passed to dao.insertDiscountMatrix in the
     * same order. Because all six share one type, swapping two arguments still compiles but sends
     * values to the wrong parameters. Loading n entries queues n separate coroutines.
     */
    fun insertDiscountMatrix(
        discountMatrix: String,
        cityCategory: String,
        adjustmentAmount: String,
        spareOrderType: String,
        productCategory: String,
        parentProductLine: String
    ) {
        CoroutineScope(coroutineContext).launch {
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

    /**
     * Like insertDiscountMatrix, this takes one code and its description per call, and each call
     * launches its own coroutine.
     */
    fun insertFaultCodes(codes: String, description: String) {
        CoroutineScope(coroutineContext).launch {
            dao.insertFaultCodes(codes, description)
        }
    }

    fun deletePriceList() {
        CoroutineScope(coroutineContext).launch {
            dao.deletePriceList()
        }
    }

    /**
     * Runs the local price-list query on coroutineContext and passes the result to dataListener on
     * that background thread. A caller that updates views must switch to the main thread itself.
     * The suspend getPriceList(token, request) overload further down fetches from the network
     * instead.
     */
    fun getPriceList(dataListener: (priceList: List<String>) -> Unit) {
        CoroutineScope(coroutineContext).launch {
            dataListener.invoke(dao.getPriceList())
        }
    }

    /**
     * Uses the same callback pattern as getPriceList. The list arrives on a background thread, and
     * if the query throws, the listener is never called.
     */
    fun getUploadMedia(dataListener: (List<UploadMedia>) -> Unit) {
        CoroutineScope(coroutineContext).launch {
            dataListener.invoke(dao.getUploadMedia())
        }
    }

    /**
     * Only inserts, like insertDeleteRateList.
     */
    fun insertDeleteRevisitList(list: ArrayList<RevisitMaster>) {
        CoroutineScope(coroutineContext).launch {
            dao.insertRevisitReasonMaster(list)
        }
    }

    /**
     * deleteDataBase also clears this table.
     */
    fun deleteRevisitList() {
        CoroutineScope(coroutineContext).launch {
            dao.deleteRevisitReasonMaster()
        }
    }


    fun insertComplaintCode(list: ArrayList<ComplaintMaster>) {
        CoroutineScope(coroutineContext).launch {
            dao.insertComplaintCodeMaster(list)
        }
    }

    fun deleteComplaintCode() {
        CoroutineScope(coroutineContext).launch {
            dao.deleteComplaintCodeMaster()
        }
    }


    /**
     * Despite the Id in its name, the value passed on is dao.getComplaintJobCodeLinkCount(), a row
     * count. It is delivered on the background thread.
     */
    fun getComplaintJobCodeLinkId(dataListener: (Int) -> Unit) {
        CoroutineScope(coroutineContext).launch {
            dataListener.invoke(dao.getComplaintJobCodeLinkCount())
        }
    }

    /**
     * The list form here and the single-row form below both call dao.insertComplaintJobCodeLink,
     * and the argument type picks the overload. Each call is its own launch.
     */
    fun insertComplaintJobCodeLink(list: ArrayList<ComplaintJobCodeLink>) {
        CoroutineScope(coroutineContext).launch {
            dao.insertComplaintJobCodeLink(list)
        }
    }

    fun insertComplaintJobCodeLink(list: ComplaintJobCodeLink) {
        CoroutineScope(coroutineContext).launch {
            dao.insertComplaintJobCodeLink(list)
        }
    }

    /**
     * Only this method clears the complaint-job-code links, because deleteDataBase leaves them in
     * place.
     */
    fun deleteComplaintJobCodeLink() {
        CoroutineScope(coroutineContext).launch {
            dao.deleteComplaintJobCodeLink()
        }
    }

    fun deletePPl() {
        CoroutineScope(coroutineContext).launch {
            dao.deletePPl()
        }
    }

    fun deleteDiscountMatrix() {
        CoroutineScope(coroutineContext).launch {
            dao.deleteDiscountMatrix()
        }
    }

    fun deleteFaultCodes() {
        CoroutineScope(coroutineContext).launch {
            dao.deleteFaultCodes()
        }
    }

    /**
     * Looks up one link by rowId and hands the DAO result unchanged to dataListener, on the
     * coroutineContext thread.
     */
    fun getDataComplaintJobCodeData(
        rowId: String,
        dataListener: (complaintJobCodeLink: ComplaintJobCodeLink) -> Unit
    ) {
        CoroutineScope(coroutineContext).launch {
            dataListener.invoke(dao.getDataComplaintJobCodeData(rowId))
        }
    }

    /**
     * Each master table from here on has an insert and a delete that launch separately. To replace
     * a table's contents, call its delete before its insert, because both queue on the same
     * context.
     */
    fun insertRoadTypeMaster(list: ArrayList<RoadType>) {
        CoroutineScope(coroutineContext).launch {
            dao.insertRoadTypeMaster(list)
        }
    }

    fun deleteRoadTypeMaster() {
        CoroutineScope(coroutineContext).launch {
            dao.deleteRoadTypeMaster()
        }
    }

    fun insertInsuranceCompanyMaster(list: ArrayList<InsuranceCompany>) {
        CoroutineScope(coroutineContext).launch {
            dao.insertInsuranceCompanyMaster(list)
        }
    }

    fun deleteInsuranceCompanyMaster() {
        CoroutineScope(coroutineContext).launch {
            dao.deleteInsuranceCompanyMaster()
        }
    }

    fun insertServiceTypeMaster(list: ArrayList<ServiceList>) {
        CoroutineScope(coroutineContext).launch {
            dao.insertServiceTypeMaster(list)
        }
    }

    fun deleteServiceTypeMaster() {
        CoroutineScope(coroutineContext).launch {
            dao.deleteServiceTypeMaster()
        }
    }

    fun insertVendorTypeMaster(list: ArrayList<VendorType>) {
        CoroutineScope(coroutineContext).launch {
            dao.insertVendorTypeMaster(list)
        }
    }

    fun deleteVendorTypeMaster() {
        CoroutineScope(coroutineContext).launch {
            dao.deleteVendorTypeMaster()
        }
    }

    fun insertRepeatComplaintReasonMaster(list: ArrayList<RepeatMaster>) {
        CoroutineScope(coroutineContext).launch {
            dao.insertRepeatComplaintReasonMaster(list)
        }
    }

    fun deleteRepeatComplaintReasonMaster() {
        CoroutineScope(coroutineContext).launch {
            dao.deleteRepeatComplaintReasonMaster()
        }
    }

    fun insertSrOperationTypeMaster(list: ArrayList<SROperationType>) {
        CoroutineScope(coroutineContext).launch {
            dao.insertSrOperationTypeMaster(list)
        }
    }

    /**
     * Only this method clears the SR operation type table, because deleteDataBase does not touch
     * it.
     */
    fun deleteSrOperationTypeMaster() {
        CoroutineScope(coroutineContext).launch {
            dao.deleteSrOperationTypeMaster()
        }
    }

    fun insertBillingTypeMaster(list: ArrayList<BillingType>) {
        CoroutineScope(coroutineContext).launch {
            dao.insertBillingTypeMaster(list)
        }
    }

    fun insertJobCodeMaster(list: ArrayList<JobCode>) {
        CoroutineScope(coroutineContext).launch {
            dao.insertJobCodeMaster(list)
        }
    }

    /**
     * deleteDataBase does not clear job codes, so this is the only way to clear them from this
     * class.
     */
    fun deleteJobCodeMaster() {
        CoroutineScope(coroutineContext).launch {
            dao.deleteJobCodeMaster()
        }
    }

    /**
     * The inserts from here to insertKyc take a List rather than an ArrayList. None has a delete
     * method of its own in this class, so the dao deletes inside deleteDataBase are the only
     * clears reached from here.
     */
    fun insertAccessories(data: List<Accessories>) {

        CoroutineScope(coroutineContext).launch {
            dao.insertAccessories(data)
        }
    }

    fun insertParts(data: List<Parts>) {
        CoroutineScope(coroutineContext).launch {
            dao.insertParts(data)
        }
    }

    fun insertFuel(data: List<Fuel>) {
        CoroutineScope(coroutineContext).launch {
            dao.insertFuel(data)
        }
    }

    fun insertBodyMarkingInventory(data: List<CarBodyMarkingInventory>) {
        CoroutineScope(coroutineContext).launch {
            dao.insertBodyMarkingInventory(data)
        }
    }

    fun insertExternalImageInventory(data: List<ExternalImage>) {
        CoroutineScope(coroutineContext).launch {
            dao.insertExternalImageInventory(data)
        }
    }

    fun insertVehicleInterior(data: List<VehicleInterior>) {
        CoroutineScope(coroutineContext).launch {
            dao.insertVehicleInterior(data)
        }
    }

    fun insertCustomerVoice(data: List<CustomerVoice>) {
        CoroutineScope(coroutineContext).launch {
            dao.insertCustomerVoice(data)
        }
    }
    fun insertCustomerSignature(data: List<CustomerSignature>) {
        CoroutineScope(coroutineContext).launch {
            dao.insertCustomerSignature(data)
        }
    }
    fun insertKyc(data: List<Kyc>) {
        CoroutineScope(coroutineContext).launch {
            dao.insertKyc(data)
        }
    }

    /**
     * Pairs with insertBillingTypeMaster, even though it is declared apart from it. Call it first
     * when replacing the billing types.
     */
    fun deleteBillingTypeMaster() {
        CoroutineScope(coroutineContext).launch {
            dao.deleteBillingTypeMaster()
        }
    }

    /**
     * From here on, each suspend method forwards straight to Api and returns its result unchanged.
     * It runs on the caller's coroutine, not on coroutineContext, and catches nothing, so
     * exceptions reach the caller. Parameters here put token first, while Api's own order differs
     * by endpoint.
     */
    suspend fun getRateList(token: String, request: RateListRequest) =
        api.getRateListMaster(request, token)

    suspend fun getPriceList(token: String, request: PriceListRequest) =
        api.getPriceListItemsMaster(request, token)

    /**
     * Api takes token first for this endpoint, whereas getRateList's Api call takes request first.
     * The parameter order here matches Api directly.
     */
    suspend fun getRevisitMaster(token: String, request: RevisitMasterRequest) =
        api.getRevisitReasonMaster(token,request)

    /**
     * Overloaded by request type. A SimpleMasterRequest reaches api.getComplaintCodeMaster, while
     * the PPlMasterRequest overload further down reaches api.getComplaintJobCodeMaster.
     */
    suspend fun getComplaintCodeMaster(token: String, request: SimpleMasterRequest) =
        api.getComplaintCodeMaster(request, token)

    suspend fun getRoadTypeMaster(token: String, request: SimpleMasterRequest) =
        api.getRoadTypeMaster(request, token)

    suspend fun getInsuranceMaster(token: String, request: SimpleMasterRequest) =
        api.getInsuranceCompanyMaster(request, token)

    suspend fun getServiceTypeMaster(token: String, request: SimpleMasterRequest) =
        api.getServiceTypeMaster(request, token)

    suspend fun getVendorTypeMaster(token: String, request: SimpleMasterRequest) =
        api.getVendorTypeMaster(request, token)

    suspend fun getRepeatComplaintReasonMaster(token: String, request: SimpleMasterRequest) =
        api.getRepeatComplaintReasonMaster(request, token)

    suspend fun getSrOperationTypeMaster(token: String, request: SimpleMasterRequest) =
        api.getSrOperationTypeMaster(request, token)

    suspend fun getBillingTypeMaster(token: String, request: BillingMasterRequest2) =
        api.getBillingTypeMaster(request, token)

    suspend fun getJobCodeMaster(token: String, request: SimpleMasterRequest) =
        api.getJobCodeMaster(request, token)

    /**
     * Like getRevisitMaster, this endpoint takes token before request in Api.
     */
    suspend fun getInventoryMaster(token: String, request: InventoryMasterRequest) =
        api.getInventoryMaster(token, request)

    /**
     * Shares its name with the SimpleMasterRequest overload, but it calls a different Api method,
     * getComplaintJobCodeMaster.
     */
    suspend fun getComplaintCodeMaster(token: String, request: PPlMasterRequest) =
        api.getComplaintJobCodeMaster(request, token)

    suspend fun getLopsPpl(token: String, request: PPlRequest) =
        api.getLopsPpl(request, token)

    suspend fun getDiscountMatrix(token: String, request: DiscountMatrixRequest) =
        api.getDiscountMatrix(request, token)

    suspend fun getFaultCodes(token: String, request: FaultCodesRequest) =
        api.getFaultCodes(request, token)

    suspend fun getServicePostFeedBack(token: String, request: PostServiceRequest) =
        api.getServicePostFeedBack(request, token)

    suspend fun getPartsList(token: String, request: PartsStockRequest) =
        api.getPartsList(request, token)

    suspend fun getPartCountData(token: String, request: SelectPartsRequest) =
        api.getPartCountData(request, token)

    suspend fun getPartSendMail(token: String, request: SendMailRequest) =
        api.getPartSendMail(request, token)

    suspend fun getPplList(token: String, request: PplRequest) =
        api.getPplList(request, token)

    suspend fun getPlList(token: String, request: PlRequest) =
        api.getPlList(request, token)

    /**
     * Takes no request body; the token is the only argument passed to Api.
     */
    suspend fun getValidity(token: String) =
        api.getValidity(token)

    suspend fun getVehicleInfo(token: String, request: VehicleInfoRequest) =
        api.getVehicleInfo(request, token)

    suspend fun getUpdateJobCard(token: String, request: UpdateJobCardRequest) =
        api.getUpdateJobCard(request, token)

    suspend fun getUpdateJobCardDetails(token: String, request: UpdateJobCardDetailsRequest) =
        api.getUpdateJobCardDetails(request, token)

    /**
     * The two getServiceHistory overloads differ only in request type, and each reaches the Api
     * overload that accepts that type.
     */
    suspend fun getServiceHistory(token: String, request: ServiceHistoryRequest) =
        api.getServiceHistory(request, token)

    suspend fun getServiceHistory(token: String, request: ServiceHistoryRequestNew) =
        api.getServiceHistory(request, token)

    suspend fun getServiceHistoryId(token: String, request: ServiceHistoryRequestId) =
        api.getServiceHistoryId(request, token)

    suspend fun getComplaintJcDesc(token: String, request: ComplaintJcDescRequest) =
        api.getComplaintJcDesc(request, token)

    suspend fun getFeedback(token: String) =
        api.getFeedback(token)

    /**
     * This is the only network method here whose own parameters put request before token, matching
     * its Api call.
     */
    suspend fun getAddFeedback(request: FeedbackAddRequest, token: String) =
        api.getAddFeedback(request, token)

    suspend fun getKyc(token: String, request: KycRequest) =
        api.getKyc(request, token)

    suspend fun getKycUpdate(token: String, request: KycEditRequest) =
        api.getKycUpdate(request, token)

    /**
     * Passes url, token, the multipart image part and the request body through as given. The parts
     * must already be built by the caller.
     */
    suspend fun uploadMedia(
        url: String,
        token: String,
        image: MultipartBody.Part,
        request: RequestBody
    ) = api.uploadMedia(url, token, image, request)

    /**
     * This is the suspend counterpart of login, with no token and no scheduler setup, so the
     * caller's coroutine decides the thread.
     */
    suspend fun getLogin(
        request: User
    ) = api.getLogin(request)



    /**
     * Clears local data in one queued coroutine, dao tables first and then the dao2 rows. No
     * transaction wraps the steps, so an exception partway through skips every later delete,
     * including the user token. Complaint code, job code, complaint-job-code link, PPl, discount
     * matrix, fault code, SR operation type and sync data are left untouched, and so is
     * SharedPrefs.
     */
    fun deleteDataBase() {
        CoroutineScope(coroutineContext).launch {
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

            // The user rows are cleared last, so token and userData still hold the signed-in
            // values while the dao deletes above run.
            dao2.deleteSecurityUserData()
            dao2.deleteUserData()
            dao2.deleteUserToken()
        }
    }



}
