/*
 * Sits between the service-request screens and ServiceRequestRepository, and hands almost every
 * call straight to the repository. Stored data reaches callers in three ways: as LiveData
 * converted from repository flows, as blocking reads for code that needs a value at once, and
 * through lambdas wrapped in small adapter classes. Most local writes return nothing to the
 * caller. The two inventory inserts are the only methods that map list items to rows before
 * writing. Each network method returns a fresh LiveData that, once observed, emits loading and
 * then one success or error, and it builds the authorisation text from the UserToken it is given.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import okhttp3.ResponseBody

import retrofit2.Response

import tmsa.pv.adarsh.activities.servicebudy.model.VehicleInfoRequest
import tmsa.pv.adarsh.activities.servicerequest.srdetails.ServiceRequestRepository
import tmsa.pv.adarsh.local.Accessories
import tmsa.pv.adarsh.local.ComplaintJobCodeLink
import tmsa.pv.adarsh.local.CustomerVoice
import tmsa.pv.adarsh.local.FuelInventory
import tmsa.pv.adarsh.local.Inventory
import tmsa.pv.adarsh.local.Parts
import tmsa.pv.adarsh.local.PartsInventory
import tmsa.pv.adarsh.local.ServiceComplaint
import tmsa.pv.adarsh.local.ServiceRequest
import tmsa.pv.adarsh.local.ServiceRequestJobCardDetails
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ActiveJobCardRequest
import tmsa.pv.adarsh.model.AddJobCardRequest
import tmsa.pv.adarsh.model.CreateSrRequest
import tmsa.pv.adarsh.model.DscRequest
import tmsa.pv.adarsh.model.FloorActionRequest
import tmsa.pv.adarsh.model.GateInRequest
import tmsa.pv.adarsh.model.GateTlCountRequest
import tmsa.pv.adarsh.model.InventoryRequest
import tmsa.pv.adarsh.model.KycJcRequest
import tmsa.pv.adarsh.model.KycJcUpdateRequest
import tmsa.pv.adarsh.model.ReadingFaultCodeRequest
import tmsa.pv.adarsh.model.RefreshTokenRequest
import tmsa.pv.adarsh.model.Resource
import tmsa.pv.adarsh.model.SrHistoryRequest
import tmsa.pv.adarsh.model.SrJcCreationRequest
import tmsa.pv.adarsh.model.TATDataRequest
import tmsa.pv.adarsh.model.UpdateSrRequest
import tmsa.pv.adarsh.model.User

/**
 * Holds no state of its own beyond the LiveData fields. Because the property initialisers run at
 * construction, the repository's flow properties are read as soon as the ViewModel is created.
 */
class ServiceRequestViewModel(val repository: ServiceRequestRepository) : ViewModel() {

    /**
     * These follow the repository's flows only while observed.
     */
    @get:JvmName("tokenLiveData")
    val token: LiveData<UserToken> = repository.token.asLiveData()
    /**
     * Without JvmName, this property's getter and the token getter would compile to getUserData()
     * and getToken(). Those have the same JVM signatures as the explicit functions below, which
     * would clash. Renaming the getters lets both forms exist, so Java callers see
     * userDataLiveData() and tokenLiveData().
     */
    @get:JvmName("userDataLiveData")
    val userData: LiveData<UserData> = repository.userData.asLiveData()
    /**
     * Same renaming as above, so that the getServiceRequestPending() function can keep its name.
     */
    @get:JvmName("serviceRequestPendingLiveData")
    val serviceRequestPending: LiveData<List<ServiceRequest>> =
        repository.serviceRequestPending.asLiveData()
    /**
     * Has no matching explicit getter function, so its default getter name causes no clash and
     * needs no JvmName.
     */
    val customerVoiceList: LiveData<List<CustomerVoice>> = repository.customerVoiceList.asLiveData()
    /**
     * The master lists the new-SR steps pick from.
     */
    val ppl: LiveData<List<String>> = repository.ppl.asLiveData()
    val serviceType: LiveData<List<String>> = repository.serviceType.asLiveData()
    val operationType: LiveData<List<String>> = repository.operationType.asLiveData()
    val insuranceCo: LiveData<List<String>> = repository.insuranceCo.asLiveData()
    val labourRate: LiveData<List<String>> = repository.labourRate.asLiveData()
    /**
     * The repository property is called roadTyp; only this field uses a different name from the
     * repository's.
     */
    val roadType: LiveData<List<String>> = repository.roadTyp.asLiveData()

    /**
     * Returns the same LiveData objects held in the properties, so repeated calls share them
     * rather than creating new conversions of the flows.
     */
    fun getToken(): LiveData<UserToken> = token
    fun getUserData(): LiveData<UserData> = userData
    fun getServiceRequestPending(): LiveData<List<ServiceRequest>> = serviceRequestPending

    /**
     * Read from the database on each access; the caller waits for the result.
     */
    @get:JvmName("token2")
    val token_2: UserToken
        get() = runBlocking(Dispatchers.IO) { fetchUserToken() }
    /**
     * runBlocking holds whichever thread reads this until fetchUserData finishes on the IO
     * dispatcher, so two reads in a row perform two lookups.
     */
    @get:JvmName("userData2")
    val userData_2: UserData
        get() = runBlocking(Dispatchers.IO) { fetchUserData() }

    /**
     * Plain function forms of the blocking properties. Like the LiveData getters, they rely on the
     * JvmName renames to avoid a signature clash.
     */
    fun getToken_2(): UserToken = token_2
    fun getUserData_2(): UserData = userData_2

    /**
     * Re-read from the stored "loggedInType" boolean on every access rather than cached, so each
     * read sees the value currently in the store.
     */
    val teamLeadLogIn: Boolean
        get() = repository.getDataFromStoreBoolean("loggedInType")

    /**
     * Stores string values only. Booleans are read back through getDataFromStoreBoolean, as
     * teamLeadLogIn does.
     */
    fun saveDataInStore(key: String, data: String) {
        repository.saveDataInStore(key, data)
    }

    /**
     * Returns whatever the repository gives for the key; this ViewModel adds no default for a
     * missing key.
     */
    fun getDataFromStore(key: String): String {
        return repository.getDataFromStore(key)
    }

    /**
     * Delegates wholly to deleteUserDataBase. Nothing in this class is reset, so the LiveData
     * properties stay in place and follow whatever their flows emit afterwards.
     */
    fun deleteDataBase() {
        repository.deleteUserDataBase()
    }

    /**
     * The lambda is wrapped in an adapter object before it reaches the repository. The result
     * arrives through the lambda, not as a return value, so callers must act on it inside the
     * callback.
     */
    fun getServiceComplaint(vTabsSrNo: String, callback: (List<ServiceComplaint>) -> Unit) {
        repository.getServiceComplaint(vTabsSrNo, ServiceRequestViewModelServiceComplaintCallback(callback))
    }

    /**
     * Same adapter pattern; ppl is passed on unchanged as the lookup value.
     */
    fun getComplaintList(ppl: String, dataListener: (List<ComplaintJobCodeLink>) -> Unit) {
        repository.getComplaintList(ppl, ServiceRequestViewModelComplaintListCallback(dataListener))
    }

    /**
     * Delivers a single ComplaintJobCodeLink rather than a list, looked up by both ppl and
     * complaintCodeName.
     */
    fun getComplaintListByName(
        ppl: String,
        complaintCodeName: String,
        dataListener: (ComplaintJobCodeLink) -> Unit
    ) {
        repository.getComplaintListByName(
            ppl, complaintCodeName, ServiceRequestViewModelComplaintListByNameCallback(dataListener)
        )
    }

    /**
     * Passes the labour-rate text on and receives its id through the callback as a String.
     */
    fun getLabourRateId(labourRate: String, dataListener: (String) -> Unit) {
        repository.getLabourRateId(labourRate, ServiceRequestViewModelLabourRateIdCallback(dataListener))
    }

    /**
     * Job-card rows for one vTabsSrNo come back through the adapter-wrapped callback.
     */
    fun getJobList(vTabsSrNo: String, dataListener: (List<ServiceRequestJobCardDetails>) -> Unit) {
        repository.getJobList(vTabsSrNo, ServiceRequestViewModelJobListCallback(dataListener))
    }

    fun insertServiceComplaint(data: ServiceComplaint) {
        repository.insertServiceComplaint(data)
    }

    fun updateServiceComplaint(data: ServiceComplaint) {
        repository.updateServiceComplaint(data)
    }

    fun deleteServiceComplaint(data: ServiceComplaint) {
        repository.deleteServiceComplaint(data)
    }

    /**
     * Unlike the other lookups, the listener goes to the repository unwrapped and receives an Int
     * result.
     */
    fun deleteSrPending(data: ServiceRequest, dataListener: (Int) -> Unit) {
        repository.deleteServiceRequestPending(data, dataListener)
    }

    /**
     * Has no callback, so callers get no signal from this method when the delete completes.
     */
    fun deleteServiceRequest(data: ServiceRequest) {
        repository.deleteServiceRequest(data)
    }

    fun updateModifyJobCard(model: ServiceRequestJobCardDetails) {
        repository.updateModifyJobCard(model)
    }

    /**
     * These flag setters pass Int values for the row named by vTabsSrNo; the ViewModel does not
     * check their range.
     */
    fun updateFlag(pendingFlag: Int, vTabsSrNo: String) {
        repository.updateFlag(pendingFlag, vTabsSrNo)
    }

    fun updateKycJCFlag(pendingFlag: Int, vTabsSrNo: String) {
        repository.updateKycJCFlag(pendingFlag, vTabsSrNo)
    }

    fun updateFaultCodeFetchedFlag(isFaultCodeFetched: Int, vTabsSrNo: String) {
        repository.updateFaultCodeFetchedFlag(isFaultCodeFetched, vTabsSrNo)
    }

    fun updateInventoryFlag(flag: Int, vTabsSrNo: String) {
        repository.updateInventoryFlag(flag, vTabsSrNo)
    }

    /**
     * Two overloads exist. This one names the row by vTabsSrNo only, while the next also passes
     * srNo; both set flag and vTabFlag in one call.
     */
    fun updateComplaintFlag(flag: Int, vTabFlag: Int, vTabsSrNo: String) {
        repository.updateComplaintFlag(flag, vTabFlag, vTabsSrNo)
    }

    fun updateComplaintFlag(flag: Int, vTabFlag: Int, vTabsSrNo: String, srNo: String) {
        repository.updateComplaintFlag(flag, vTabFlag, vTabsSrNo, srNo)
    }

    fun updateSrCCId(srCCId: String, vTabsSrNo: String) {
        repository.updateSrCCId(srCCId, vTabsSrNo)
    }

    /**
     * Argument order differs from updateSrCCId: vTabsSrNo comes first here, then srCCId.
     */
    fun updateSrNo(vTabsSrNo: String, srCCId: String, srNo: String) {
        repository.updateSrNo(vTabsSrNo, srCCId, srNo)
    }

    /**
     * Coordinates and capture time travel as unparsed strings to the row for vTabsSrNo.
     */
    fun addLatLong(srLat: String, srLng: String, srGPSCaptureDateTime: String, vTabsSrNo: String) {
        repository.addLatLong(srLat, srLng, srGPSCaptureDateTime, vTabsSrNo)
    }

    /**
     * Takes eleven strings and forwards them in the same order. Swapping two arguments at a call
     * site still compiles but stores the values in the wrong fields.
     */
    fun insertNewSrVehDetails(
        vTabsSrNo: String, regNo: String, source: String, chassisNo: String, serviceType: String, ppl: String,
        contactId: String, tmHoursFlg: String, srCCId: String, srNo: String, accountId: String
    ) {
        repository.insertNewSrVehDetails(vTabsSrNo, regNo, source, chassisNo, serviceType, ppl, contactId, tmHoursFlg, srCCId, srNo, accountId)
    }

    /**
     * Compared with the insert, it takes no contactId, srCCId or srNo, so those three are not
     * passed to the repository.
     */
    fun updateNewSrVehDetails(
        vTabsSrNo: String, regNo: String, source: String, chassisNo: String, serviceType: String, ppl: String,
        tmHoursFlg: String, accountId: String
    ) {
        repository.updateNewSrVehDetails(vTabsSrNo, regNo, source, chassisNo, serviceType, ppl, tmHoursFlg, accountId)
    }

    fun updateNewSrCustomerDetails(
        firstName: String, lastName: String, contactPhone: String, vTabsSrNo: String, vehContactNumber: String,
        gateInTime: String, kms: String, isKMsCorrectionsRequired: Int
    ) {
        // Calls the repository's updateNewSrCusTomerDetails, whose name differs in letter case
        // from this method's.
        repository.updateNewSrCusTomerDetails(firstName, lastName, contactPhone, vTabsSrNo, vehContactNumber, gateInTime, kms, isKMsCorrectionsRequired)
    }

    /**
     * isODOScan is an Int rather than a Boolean, and it is passed on as given.
     */
    fun updateNewSrKMsCorrectionsDetails(
        isODOScan: Int, currentOdometerReading: String, requiredLastServiceKMs: String, odometerImagePath: String, vTabsSrNo: String
    ) {
        repository.updateNewSrKMsCorrectionsDetails(isODOScan, currentOdometerReading, requiredLastServiceKMs, odometerImagePath, vTabsSrNo)
    }

    fun updateNewSrMoreInfo(
        operation: String, labourRate: String, insuranceCo: String, vTabsSrNo: String, customerSpecialReq: String,
        customerWaiting: Int, hours: String, roadType: String
    ) {
        repository.updateNewSrMoreInfo(operation, labourRate, insuranceCo, vTabsSrNo, customerSpecialReq, customerWaiting, hours, roadType)
    }

    fun insertFuelInventory(data: FuelInventory) {
        repository.insertFuelInventory(data)
    }

    /**
     * One Inventory row per accessory, keyed by its tempId so a later save replaces it.
     */
    fun insertInventoryList(list: ArrayList<Accessories>, vTabsSrNo: String) {
        // An empty list makes no repository calls; otherwise there is one insert call per
        // accessory. The boolean serviceChecked is stored as 1 or 0, so a checked accessory gives
        // 1.
        list.forEach {
            repository.insertInventory(
                Inventory(
                    vTabsSrNo, it.id, it.name, it.code, it.sub_category,
                    if (it.serviceChecked) 1 else 0, it.imagePath, it.tempId, it.isImageUpload
                )
            )
        }
    }

    /**
     * Category headers in the list are skipped; each part becomes one PartsInventory row.
     */
    fun insertPartsInventoryList(list: ArrayList<Any>, vTabsSrNo: String) {
        // For a list of [header, partA, partB], only partA and partB pass filterIsInstance, which
        // gives two insert calls. A list holding no Parts writes nothing.
        list.filterIsInstance<Parts>().forEach {
            repository.insertPartsInventory(
                PartsInventory(
                    vTabsSrNo, it.id, it.name, it.code, it.sub_category, it.selectedValue, it.tempId
                )
            )
        }
    }

    fun insertUserData(userData: UserData, token: UserToken) {
        repository.insertUserData(userData, token)
    }

    /**
     * Emits loading, then one success or error. A non-2xx reply still arrives as success inside
     * the Response, so callers must check isSuccessful. Error only covers thrown exceptions.
     */
    fun getRefreshToken(request: RefreshTokenRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        // Loading is emitted before the repository call starts, so an observer can show progress
        // while the request runs.
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.getRefreshToken(request)))
        } catch (exception: Exception) {
            // exception.message can be null, so a fixed text is used in that case. Every network
            // method below falls back to the same text.
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Like getRefreshToken, this sends no authorisation value; only the User request is passed.
     */
    fun loginAPi(request: User): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.getLogin(request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The authorisation text is token_type, a space, then access_token. For example, token_type
     * "Bearer" and access_token "abc" give "Bearer abc". In this call and the next three it is the
     * first repository argument; from fetchDsc onward it comes after the request, so check the
     * order when adding a call.
     */
    fun getCreateSrCC(token: UserToken, request: CreateSrRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.getCreateSrCC(token.token_type + " " + token.access_token, request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getUpdateSrCC(token: UserToken, request: UpdateSrRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.getUpdateSrCC(token.token_type + " " + token.access_token, request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The text is built from the token passed in, not from the token LiveData, so the caller
     * decides which token is used.
     */
    fun saveInventory(token: UserToken, request: InventoryRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.saveInventory(token.token_type + " " + token.access_token, request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getVehicleInfo(token: UserToken, request: VehicleInfoRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.getVehicleInfo(token.token_type + " " + token.access_token, request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Parameter order flips here: the request comes before the token, and the repository also
     * receives the request first.
     */
    fun fetchDsc(request: DscRequest, token: UserToken): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.fetchDsc(request, token.token_type + " " + token.access_token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun fetchOdo(request: ReadingFaultCodeRequest, token: UserToken): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.fetchOdo(request, token.token_type + " " + token.access_token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun floorAction(request: FloorActionRequest, token: UserToken): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.floorAction(request, token.token_type + " " + token.access_token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * This method takes the token first, but the repository call gets the request first and the
     * authorisation text second.
     */
    fun getSrhHistory(token: UserToken, request: SrHistoryRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.getSrhHistory(request, token.token_type + " " + token.access_token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getActiveJobCard(token: UserToken, request: ActiveJobCardRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.getActiveJobCard(request, token.token_type + " " + token.access_token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The repository method is named getGateTlCount, although this method is getTlCount.
     */
    fun getTlCount(token: UserToken, request: GateTlCountRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.getGateTlCount(request, token.token_type + " " + token.access_token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getGateInList(token: UserToken, request: GateInRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.getGateInList(request, token.token_type + " " + token.access_token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * A new LiveData is built on each call, so calling addJobCard twice and observing both results
     * sends two requests.
     */
    fun addJobCard(request: AddJobCardRequest, token: UserToken): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.addJobCard(request, token.token_type + " " + token.access_token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getTATData(request: TATDataRequest, token: UserToken): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.getTATData(request, token.token_type + " " + token.access_token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun srJcCreation(request: SrJcCreationRequest, token: UserToken): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.srJcCreation(request, token.token_type + " " + token.access_token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * url is forwarded untouched ahead of the request, so the caller chooses where the repository
     * sends it.
     */
    fun kycJc(url: String, request: KycJcRequest, token: UserToken): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.kycJc(url, request, token.token_type + " " + token.access_token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Same flow as kycJc but with an update request. A thrown exception ends in a single error
     * emission, after which this LiveData emits nothing more.
     */
    fun kycJcUpdate(url: String, request: KycJcUpdateRequest, token: UserToken): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.kycJcUpdate(url, request, token.token_type + " " + token.access_token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
