/*
 * Runs the login, security-login, OTP resend and OTP verification calls for the auth screens and
 * exposes their results as LiveData. Each call subscribes to a repository stream and parses the
 * raw response body with Gson. Successes go to a per-call LiveData, and failures go to one shared
 * error stream. Login and OTP verification first store the user data and token through the
 * repository, then publish. Every subscription is recorded so that onCleared can dispose of it.
 */
package tmsa.pv.adarsh.activities.auth

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Response
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.Errors
import tmsa.pv.adarsh.model.OtpVerifyRequest
import tmsa.pv.adarsh.model.ResendOtpRequest
import tmsa.pv.adarsh.model.User
import tmsa.pv.adarsh.model.UserResponse
import tmsa.pv.adarsh.model.UserSecurityLogin
import tmsa.pv.adarsh.model.UserSecurityLoginError
import tmsa.pv.adarsh.model.UserSecurityResponse
import tmsa.pv.adarsh.model.VerifyOtpError
import tmsa.pv.adarsh.model.VerifyOtpResponse

class AuthViewModel(private val repository: AuthRepository) : ViewModel() {

    private val gson: Gson = Gson()
    /**
     * Holds one dispose lambda per request started, and each call adds one. The list only empties
     * in onCleared, which runs and then drops them all.
     */
    private val cancels = mutableListOf<() -> Unit>()
    /**
     * All four network calls share this stream, so an observer cannot tell which request failed.
     * It carries the server's message, the fixed fallback text or the throwable's message.
     */
    private val _errors = MutableLiveData<String>()
    val errors: LiveData<String> get() = _errors

    private val _userResponse = MutableLiveData<UserResponse>()
    val userResponse: LiveData<UserResponse> get() = _userResponse

    private val _userSecurityResponse = MutableLiveData<UserSecurityResponse>()
    val userSecurityResponse: LiveData<UserSecurityResponse> get() = _userSecurityResponse

    private val _resendOtpResponse = MutableLiveData<UserSecurityResponse>()
    val resendOtpResponse: LiveData<UserSecurityResponse> get() = _resendOtpResponse

    private val _verifyOtpResponse = MutableLiveData<VerifyOtpResponse>()
    val verifyOtpResponse: LiveData<VerifyOtpResponse> get() = _verifyOtpResponse

    /**
     * Both are built from repository streams with asLiveData, so values saved by insertUserData
     * reach observers of these fields.
     */
    val userData: LiveData<UserData?> = repository.userData.asLiveData()
    val userToken: LiveData<UserToken?> = repository.userToken.asLiveData()

    @SuppressLint("CheckResult")
    fun login(user: User) {
        // The Disposable from subscribe is kept, so clearing this ViewModel cancels the
        // request and disposes its callbacks.
        val disposable = repository.login(user).subscribe({ response ->
            if (response.isSuccessful) {
                // The body is read as a string and parsed here by Gson rather than by a Retrofit
                // converter. Only the first entry of data, together with the token, is handed to
                // storage.
                val userResponse = gson.fromJson(response.body()?.string(), UserResponse::class.java)
                // Publish the response only after the user data has been stored
                repository.insertUserData(userResponse.data[0], userResponse.token) {
                    _userResponse.postValue(userResponse)
                }
            } else {
                // The catch covers error JSON that does not match Errors and a null parse result,
                // because reading msg on null throws. Both cases fall back to the fixed message
                // below.
                try {
                    val err = gson.fromJson(response.errorBody()?.string(), Errors::class.java)
                    _errors.postValue(err.msg)
                } catch (ex: Exception) {
                    _errors.postValue("Oops, Something went wrong....!. Please try after sometime.")
                }
            }

        }, { throwable ->
            _errors.postValue(throwable.message)
        })
        cancels.add { disposable.dispose() }
    }

    @SuppressLint("CheckResult")
    fun securityLogin(user: UserSecurityLogin) {
        // Unlike login, this stores nothing and posts the parsed response directly.
        val disposable = repository.securityLogin(user).subscribe({ response ->
            if (response.isSuccessful) {
                val response =
                    gson.fromJson(response.body()?.string(), UserSecurityResponse::class.java)
                _userSecurityResponse.postValue(response)

            } else {
                try {
                    // Security-login errors use a separate model whose text field is message
                    // rather than msg.
                    val e = gson.fromJson(
                        response.errorBody()?.string(),
                        UserSecurityLoginError::class.java
                    )
                    _errors.postValue(e.message)
                } catch (ex: Exception) {
                    _errors.postValue("Oops, Something went wrong....!. Please try after sometime.")
                }
            }

        }, { throwable ->
            _errors.postValue(throwable.message)
        })
        cancels.add { disposable.dispose() }
    }

    @SuppressLint("CheckResult")
    fun resendOtp(user: ResendOtpRequest) {
        // This goes to its own LiveData, separate from securityLogin, so a screen can tell a
        // resend result apart from the first login.
        val disposable = repository.resendOtp(user).subscribe({ response ->
            if (response.isSuccessful) {
                val response =
                    gson.fromJson(response.body()?.string(), UserSecurityResponse::class.java)
                _resendOtpResponse.postValue(response)

            } else {
                // Unlike the two calls above, this error parse has no try/catch fallback around
                // it.
                val e =
                    gson.fromJson(response.errorBody()?.string(), UserSecurityLoginError::class.java)
                _errors.postValue(e.message)
            }

        }, { throwable ->
            _errors.postValue(throwable.message)
        })
        cancels.add { disposable.dispose() }
    }

    @SuppressLint("CheckResult")
    fun verifyOTP(user: OtpVerifyRequest) {
        val disposable = repository.verifyOTP(user).subscribe({ response ->
            if (response.isSuccessful) {
                val response =
                    gson.fromJson(response.body()?.string(), VerifyOtpResponse::class.java)

                // The whole data value is stored here, not an indexed entry as in login. The
                // result is posted only after storage completes.
                repository.insertUserData(response.data, response.token) {
                    _verifyOtpResponse.postValue(response)
                }
            } else {
                val e = gson.fromJson(response.errorBody()?.string(), VerifyOtpError::class.java)
                Log.d("", "errorResponse===>> ${e.message}")
                _errors.postValue(e.message)
            }
        }, { throwable ->
            _errors.postValue(throwable.message)
        })
        cancels.add { disposable.dispose() }
    }

    /**
     * These four methods are pass-throughs to the repository's key/value store, keyed by plain
     * strings.
     */
    fun saveDataInStore(key: String, data: String) {
        repository.saveDataInStore(key, data)
    }

    fun getDataFromStore(key: String) = repository.getDataFromStore(key)

    fun saveDataInStoreBoolean(key: String, data: Boolean) {
        repository.saveDataInStoreBoolean(key, data)
    }

    fun getDataFromStoreBoolean(key: String) = repository.getDataFromStoreBoolean(key)

    /**
     * The key must match exactly the string used when the flag was saved through
     * saveDataInStoreBoolean.
     */
    fun getSecurityLogIn(): Boolean {
        return repository.getDataFromStoreBoolean("SecurityloggedIn")
    }

    /**
     * The flag is read as a boolean under the key loggedInType.
     */
    fun getTeamLeadLogIn(): Boolean {
        return repository.getDataFromStoreBoolean("loggedInType")
    }
    fun isLogin(): Boolean {
        return repository.getDataFromStoreBoolean("loggedIn")
    }

    fun deleteDataBase() = repository.deleteDataBase()

    /**
     * Every pending request is disposed before the ViewModel is torn down, so no callback posts to
     * LiveData afterwards.
     */
    override fun onCleared() {
        cancels.forEach { it() }
        cancels.clear()
        super.onCleared()
    }
}
