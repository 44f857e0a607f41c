/*
 * Connects the service screens to HomeActivityRepository and exposes its token, user data and ppl
 * flows as LiveData. Store and user-data methods call the repository directly on the caller's
 * thread. Each network method returns a new LiveData whose block runs on Dispatchers.IO, first
 * emitting a loading Resource, then either a success carrying the raw Retrofit Response or an
 * error carrying the exception message. Every network call that takes a UserToken hands the
 * repository the text token_type, a space and access_token in place of the token object.
 */
package tmsa.pv.adarsh.activities.servicebudy.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData

import kotlinx.coroutines.Dispatchers

import okhttp3.ResponseBody

import retrofit2.Response

import tmsa.pv.adarsh.activities.dashboard.HomeActivityRepository
import tmsa.pv.adarsh.activities.servicebudy.model.ComplaintJcDescRequest
import tmsa.pv.adarsh.activities.servicebudy.model.FeedbackAddRequest
import tmsa.pv.adarsh.activities.servicebudy.model.PartsStockRequest
import tmsa.pv.adarsh.activities.servicebudy.model.PostServiceRequest
import tmsa.pv.adarsh.activities.servicebudy.model.SelectPartsRequest
import tmsa.pv.adarsh.activities.servicebudy.model.SendMailRequest
import tmsa.pv.adarsh.activities.servicebudy.model.ServiceHistoryRequest
import tmsa.pv.adarsh.activities.servicebudy.model.ServiceHistoryRequestId
import tmsa.pv.adarsh.activities.servicebudy.model.ServiceHistoryRequestNew
import tmsa.pv.adarsh.activities.servicebudy.model.UpdateJobCardDetailsRequest
import tmsa.pv.adarsh.activities.servicebudy.model.UpdateJobCardRequest
import tmsa.pv.adarsh.activities.servicebudy.model.VehicleInfoRequest
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.KycRequest
import tmsa.pv.adarsh.model.RefreshTokenRequest
import tmsa.pv.adarsh.model.Resource
import tmsa.pv.adarsh.model.User

/**
 * Takes the repository in its constructor, so it has to be created through a ViewModelProvider
 * factory that supplies one.
 */
class ServiceCircularViewModel(private val repository: HomeActivityRepository) : ViewModel() {

    /**
     * These follow the repository's flows only while observed.
     */
    @get:JvmName("tokenLiveData")
    val token: LiveData<UserToken> = repository.token.asLiveData()
    /**
     * Renamed on the JVM because the default getter of userData would be getUserData, the same
     * signature as the function below; token is renamed for the same reason.
     */
    @get:JvmName("userDataLiveData")
    val userData: LiveData<UserData> = repository.userData.asLiveData()
    /**
     * ppl has no function of the same name, so its getter keeps the default name getPpl.
     */
    val ppl: LiveData<List<String>> = repository.ppl.asLiveData()

    /**
     * These return the same LiveData as the properties, under the names the property getters would
     * otherwise have had.
     */
    fun getToken(): LiveData<UserToken> = token
    fun getUserData(): LiveData<UserData> = userData

    /**
     * Pass-through to the repository on the caller's thread with no LiveData wrapping;
     * getDataFromStore returns the repository's result directly.
     */
    fun saveDataInStore(key: String, data: String) {
        repository.saveDataInStore(key, data)
    }

    fun getDataFromStore(key: String): String {
        return repository.getDataFromStore(key)
    }

    /**
     * Stores the user and the token together in one repository call.
     */
    fun insertUserData(userData: UserData, token: UserToken) {
        repository.insertUserData(userData, token)
    }

    /**
     * Emits loading, then one success or error. A non-2xx reply still arrives as success inside
     * the Response, so callers must check isSuccessful. Error only covers thrown exceptions.
     */
    fun getRefreshToken(request: RefreshTokenRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        // The block starts when the LiveData first gets an active observer; each call builds a new
        // LiveData, so calling again sends a new request.
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.getRefreshToken(request)))
        } catch (exception: Exception) {
            // An exception with no message is reported as Error Occurred!.
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Takes no token, unlike the calls below.
     */
    fun loginAPi(request: User): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.getLogin(request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getKyc(token: UserToken, request: KycRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // For example, a token_type of Bearer and an access_token of abc give Bearer abc.
            emit(Resource.success(repository.getKyc(token.token_type + " " + token.access_token, request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Two overloads share this name; Kotlin picks one by the declared type of the request, and
     * each calls the repository overload for that type.
     */
    fun getServiceHistory(token: UserToken, request: ServiceHistoryRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.getServiceHistory(token.token_type + " " + token.access_token, request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getServiceHistory(token: UserToken, request: ServiceHistoryRequestNew): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.getServiceHistory(token.token_type + " " + token.access_token, request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Same pattern, through the repository's own getServiceHistoryId.
     */
    fun getServiceHistoryId(token: UserToken, request: ServiceHistoryRequestId): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.getServiceHistoryId(token.token_type + " " + token.access_token, request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getComplaintJcDesc(token: UserToken, request: ComplaintJcDescRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.getComplaintJcDesc(token.token_type + " " + token.access_token, request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Sends a PostServiceRequest through getServicePostFeedBack, separate from getAddFeedback
     * below, which takes a FeedbackAddRequest.
     */
    fun getServicePostFeedBack(token: UserToken, request: PostServiceRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.getServicePostFeedBack(token.token_type + " " + token.access_token, request)))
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
     * getUpdateJobCard and getUpdateJobCardDetails are separate calls with separate requests;
     * neither one triggers the other.
     */
    fun getUpdateJobCard(token: UserToken, request: UpdateJobCardRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.getUpdateJobCard(token.token_type + " " + token.access_token, request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getUpdateJobCardDetails(token: UserToken, request: UpdateJobCardDetailsRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.getUpdateJobCardDetails(token.token_type + " " + token.access_token, request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Parts stock goes through getPartsList and selected parts through getPartCountData, each with
     * its own request type.
     */
    fun getPartsList(token: UserToken, request: PartsStockRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.getPartsList(token.token_type + " " + token.access_token, request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getPartCountData(token: UserToken, request: SelectPartsRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.getPartCountData(token.token_type + " " + token.access_token, request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Builds the same token text as the other calls, so changing its format means changing every
     * method here.
     */
    fun getPartSendMail(token: UserToken, request: SendMailRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.getPartSendMail(token.token_type + " " + token.access_token, request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun getFeedback(token: UserToken): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // The only network call here without a request; the token text is its one argument.
            emit(Resource.success(repository.getFeedback(token.token_type + " " + token.access_token)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The request comes first here, as in the repository.
     */
    fun getAddFeedback(request: FeedbackAddRequest, token: UserToken): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.getAddFeedback(request, token.token_type + " " + token.access_token)))
        } catch (exception: Exception) {
            // Errors here are reported exactly as in the other calls, through Resource.error with
            // null data.
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
