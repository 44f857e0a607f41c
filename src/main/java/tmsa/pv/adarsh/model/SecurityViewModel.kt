/*
 * Connects screens to ServiceRequestRepository for security-gate vehicle operations, login, token
 * refresh and key/value storage. Each network method wraps its call in a liveData builder on
 * Dispatchers.IO. That builder first emits a loading Resource, then either a success holding the
 * Retrofit Response or an error holding the exception message. Authenticated calls take a
 * UserToken and build from it the authorization string the repository receives. Stored security
 * data and token come from repository Flows exposed through asLiveData.
 */
package tmsa.pv.adarsh.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody
import retrofit2.Response
import tmsa.pv.adarsh.activities.servicerequest.srdetails.ServiceRequestRepository
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserSecurityData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.security.RoadTestGateInRequest
import tmsa.pv.adarsh.model.security.VehicleInRequest
import tmsa.pv.adarsh.model.security.VehicleOutRequest

class SecurityViewModel(private val repository: ServiceRequestRepository) : ViewModel() {
    /**
     * The Flow is collected only while this LiveData has active observers, and asLiveData keeps
     * collecting briefly after the last one leaves, so a quick configuration change does not
     * restart it.
     */
    val userSecurityData: LiveData<UserSecurityData> = repository.securityUserData.asLiveData()
    val token: LiveData<UserToken> = repository.token.asLiveData()

    /**
     * Store access is synchronous, and the getter returns the string directly, unlike the
     * LiveData-based network calls below.
     */
    fun saveDataInStore(key: String, data: String) = repository.saveDataInStore(key, data)

    fun getDataFromStore(key: String): String = repository.getDataFromStore(key)

    /**
     * Each call builds a new LiveData whose block runs once it gains an active observer, so the
     * returned value must be observed for the request to be sent.
     */
    fun vehicleMovementSummary(token: UserToken, request: VehicleMovementSummary): LiveData<Resource<Response<ResponseBody>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                // The token type and access token are joined by one space, so type "Bearer" with
                // token "abc" gives "Bearer abc".
                val auth = "${token.token_type} ${token.access_token}"
                val response = repository.vehicleMovementSummary(request, auth)
                // Success only means nothing was thrown, and the Response may still carry a
                // non-2xx code that observers must check.
                emit(Resource.success(data = response))
            } catch (exception: Exception) {
                // Any exception ends in an error Resource with null data, and a null message falls
                // back to the fixed text.
                emit(Resource.error(null, exception.message ?: "Error Occurred!"))
            }
        }

    fun vehicleMovement(token: UserToken, request: VehicleMovement): LiveData<Resource<Response<ResponseBody>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                val auth = "${token.token_type} ${token.access_token}"
                val response = repository.vehicleMovement(request, auth)
                emit(Resource.success(data = response))
            } catch (exception: Exception) {
                emit(Resource.error(null, exception.message ?: "Error Occurred!"))
            }
        }

    /**
     * This method and the two after it take the request before the token, the reverse of the two
     * methods above.
     */
    fun roadTestGateIn(request: RoadTestGateInRequest, token: UserToken): LiveData<Resource<Response<ResponseBody>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                val auth = "${token.token_type} ${token.access_token}"
                val response = repository.roadTestGateIn(request, auth)
                emit(Resource.success(data = response))
            } catch (exception: Exception) {
                emit(Resource.error(null, exception.message ?: "Error Occurred!"))
            }
        }


    fun vehicleEntry(request: VehicleInRequest, token: UserToken): LiveData<Resource<Response<ResponseBody>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                val auth = "${token.token_type} ${token.access_token}"
                val response = repository.vehicleEntry(request, auth)
                emit(Resource.success(data = response))
            } catch (exception: Exception) {
                emit(Resource.error(null, exception.message ?: "Error Occurred!"))
            }
        }

    fun vehicleOut(request: VehicleOutRequest, token: UserToken): LiveData<Resource<Response<ResponseBody>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                val auth = "${token.token_type} ${token.access_token}"
                val response = repository.vehicleOut(request, auth)
                emit(Resource.success(data = response))
            } catch (exception: Exception) {
                emit(Resource.error(null, exception.message ?: "Error Occurred!"))
            }
        }

    /**
     * Refresh and login pass no authorization string but emit the same loading, success or error
     * sequence.
     */
    fun getRefreshToken(request: RefreshTokenRequest): LiveData<Resource<Response<ResponseBody>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                val response = repository.getRefreshToken(request)
                emit(Resource.success(data = response))
            } catch (exception: Exception) {
                emit(Resource.error(null, exception.message ?: "Error Occurred!"))
            }
        }

    fun loginAPi(request: User): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val response = repository.getLogin(request)
            emit(Resource.success(data = response))
        } catch (exception: Exception) {
            emit(Resource.error(null, exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Both calls reach the repository directly on the caller's thread, with no dispatcher switch
     * and no loading or error Resource.
     */
    fun insertUserData(userData: UserData, token: UserToken) =
        repository.insertUserData(userData, token)

    fun deleteDataBase() =
        repository.deleteUserDataBase()
}
