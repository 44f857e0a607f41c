/*
 * Wraps checklist repository calls so a screen can observe each request's progress as LiveData.
 * Each request method returns a fresh LiveData whose block runs on the IO dispatcher once
 * observed. It emits a loading state, then a success state holding the repository result or an
 * error state holding the exception message. Before each call, the method joins the given token's
 * type and value into one authorization string. The stored token and user data flows are exposed
 * as LiveData for the screen to read.
 */
package tmsa.pv.adarsh.activities.teamleader.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import tmsa.pv.adarsh.activities.teamleader.CheckListRequestRepository
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.InitialCheckListRequest
import tmsa.pv.adarsh.model.Resource
import tmsa.pv.adarsh.model.SubmitTlChecklistRequest

/**
 * Keeps no request state of its own, so every call depends only on its arguments and the
 * repository.
 */
class ChecklistViewModel(private val repository: CheckListRequestRepository) : ViewModel() {
    /**
     * Read from the repository's store on every access rather than cached, so it reflects the
     * current value of the "loggedInType" key.
     */
    val teamLeadLogIn: Boolean get() {
        return repository.getDataFromStoreBoolean("loggedInType")
    }

    /**
     * asLiveData collects the repository flow only while this LiveData has active observers.
     */
    val token = repository.token.asLiveData()
    val userData = repository.userData.asLiveData()

    /**
     * Calling this twice builds two independent LiveData objects and sends two requests.
     */
    fun initialCheckList(request: InitialCheckListRequest,token:UserToken)
    = liveData (Dispatchers.IO){
        emit(Resource.loading(data = null))
        try {
            // Joins type and value with one space; for example, type "Bearer" and value "abc" give
            // "Bearer abc".
            var authTokenString = token.token_type +" "+token.access_token
            val resource = repository.initialCheckList(request,authTokenString)
            emit(Resource.success(data = resource))
        } catch (exception: Exception) {
            // Any exception becomes an error state instead of escaping the coroutine. A null
            // message falls back to "Error Occurred!".
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
    /**
     * Sends the request to the repository's TL submit call, with the same loading, success and
     * error sequence as initialCheckList.
     */
    fun submitTlCheckList(request: SubmitTlChecklistRequest,token:UserToken)
    = liveData (Dispatchers.IO){
        emit(Resource.loading(data = null))
        try {
            var token1 = token.token_type +" "+token.access_token
            val resource = repository.submitTlCheckList(request,token1)
            emit(Resource.success(data = resource))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
    /**
     * Shares SubmitTlChecklistRequest with the TL submit call but routes it to the repository's
     * advisor submit method.
     */
    fun submitAdvisorCheckList(request: SubmitTlChecklistRequest,token:UserToken)
    = liveData (Dispatchers.IO){
        emit(Resource.loading(data = null))
        try {
            var token1 = token.token_type +" "+token.access_token
            val resource = repository.submitAdvisorCheckList(request,token1)
            emit(Resource.success(data = resource))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
    /**
     * Sends to the repository's update method, emitting the same three states.
     */
    fun submitTlUpdateCheckList(request: SubmitTlChecklistRequest,token:UserToken)
    = liveData (Dispatchers.IO){
        emit(Resource.loading(data = null))
        try {
            var token1 = token.token_type +" "+token.access_token
            val resource = repository.submitTlUpdateCheckList(request,token1)
            emit(Resource.success(data = resource))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
    /**
     * Fetch counterpart that reuses InitialCheckListRequest as its request body.
     */
    fun getActionChecklist(request: InitialCheckListRequest,token: UserToken)
            = liveData (Dispatchers.IO){
        emit(Resource.loading(data = null))
        try {
            var token1 = token.token_type +" "+token.access_token
            val resource = repository.getActionChecklist(request, token1)
            emit(Resource.success(data = resource))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
    /**
     * Same as getActionChecklist except for the repository method it calls.
     */
    fun getAdvisorActionChecklist(request: InitialCheckListRequest,token: UserToken)
            = liveData (Dispatchers.IO){
        emit(Resource.loading(data = null))
        try {
            var token1 = token.token_type +" "+token.access_token
            val resource = repository.getAdvisorActionChecklist(request, token1)
            emit(Resource.success(data = resource))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }


    /**
     * Last of the fetch calls. Its success state carries whatever getFinalChecklist returns,
     * unchanged.
     */
    fun getFinalChecklist(request: InitialCheckListRequest,token: UserToken)
            = liveData (Dispatchers.IO){
        emit(Resource.loading(data = null))
        try {
            var token1 = token.token_type +" "+token.access_token
            val resource = repository.getFinalChecklist(request, token1)
            emit(Resource.success(data = resource))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
