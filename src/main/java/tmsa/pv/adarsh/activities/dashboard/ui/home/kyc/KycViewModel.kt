/*
 * Exposes the repository's stored user, token, KYC and list data to the UI as LiveData, and wraps
 * its network calls. Most calls return a fresh LiveData that runs on the IO dispatcher. Each of
 * these emits a loading state first, then one success holding the raw Retrofit response or one
 * error carrying the exception message. The login method instead subscribes to an RxJava
 * Observable and reports through callbacks. Its subscription is tracked so that onCleared can
 * dispose of it. Authorized calls build their header from the token's type and access token.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.home.kyc

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.Dispatchers

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

import tmsa.pv.adarsh.activities.dashboard.HomeActivityRepository
import tmsa.pv.adarsh.local.Kyc
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.Errors
import tmsa.pv.adarsh.model.KycEditRequest
import tmsa.pv.adarsh.model.RefreshTokenRequest
import tmsa.pv.adarsh.model.Resource
import tmsa.pv.adarsh.model.User
import tmsa.pv.adarsh.model.UserResponse
import tmsa.pv.adarsh.network.ServerUrl

class KycViewModel (val repository: HomeActivityRepository) : ViewModel() {

    /**
     * Only login adds subscriptions here, so onCleared has just those to dispose.
     */
    private val disposables = CompositeDisposable()

    /**
     * asLiveData collects the repository flow only while the LiveData has active observers.
     */
    val token: LiveData<UserToken> = repository.token.asLiveData()
    val userData: LiveData<UserData> = repository.userData.asLiveData()
    val ppl: LiveData<List<String>> = repository.ppl.asLiveData()
    val kycList: LiveData<List<Kyc>> = repository.kycList.asLiveData()

    fun saveDataInStore(key: String, data: String) {
        repository.saveDataInStore(key, data)
    }

    fun getDataFromStore(key: String): String {
        return repository.getDataFromStore(key)
    }

    /**
     * The block starts when the returned LiveData is first observed, so every call gives a
     * separate request. A null exception message falls back to "Error Occurred!".
     */
    fun getRefreshToken(request: RefreshTokenRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(repository.getRefreshToken(request)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The JSON body is parsed with Gson and stored before the caller hears of it. A non-2xx
     * response has its error body parsed into Errors and passed to onFail.
     */
    fun login(user: User, onSuccess: (UserResponse) -> Unit, onFail: (Errors) -> Unit) {
        val responseLiveData: Observable<Response<ResponseBody>> = repository.login(user)
        disposables.add(responseLiveData.subscribe(
            {
                // isSuccessful is true for HTTP codes 200 to 299.
                if (it.isSuccessful) {
                    val gson = Gson()
                    val userResponse: UserResponse =
                        gson.fromJson(it.body()?.string(), UserResponse::class.java)
                    // onSuccess runs from the insert callback, so the user row and token are saved
                    // before the caller reacts.
                    repository.insertUserData(userResponse.data[0], userResponse.token) {
                        onSuccess(userResponse)
                    }
                } else {
                    val gson = Gson()
                    val errors: Errors =
                        gson.fromJson(it.errorBody()?.string(), Errors::class.java)
                    onFail(errors)
                }
            },
            {}
        ))
    }


    /*KYC Edit*/
    fun getKycUpdate(token: UserToken, request: KycEditRequest): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // The header joins type and token with one space: a token_type of "Bearer" and an
            // access_token of "abc" give "Bearer abc".
            emit(
                Resource.success(
                    repository.getKycUpdate(
                        token.token_type + " " + token.access_token,
                        request
                    )
                )
            )
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun uploadMedia(
        url: String,
        token: UserToken,
        image: MultipartBody.Part,
        request: RequestBody
    ): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // The url goes through ServerUrl.of before the multipart upload, and the same header
            // format as the KYC edit is used.
            emit(
                Resource.success(
                    repository.uploadMedia(
                        ServerUrl.of(url),
                        token.token_type + " " + token.access_token,
                        image,
                        request
                    )
                )
            )
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }


    /**
     * This returns the raw response and stores nothing, unlike login, which parses the response
     * and saves the user.
     */
    fun loginAPi(request: User): LiveData<Resource<Response<ResponseBody>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(
                Resource.success(
                    repository.getLogin(request)
                )
            )
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Unlike the call inside login, no completion callback is passed here.
     */
    fun insertUserData(userData: UserData, token: UserToken) {
        repository.insertUserData(userData, token)
    }

    override fun onCleared() {
        // clear disposes of every tracked subscription, so login callbacks stop once the ViewModel
        // is cleared.
        disposables.clear()
        super.onCleared()
    }

}
