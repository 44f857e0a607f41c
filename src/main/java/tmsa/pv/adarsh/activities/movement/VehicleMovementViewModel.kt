/*
 * Turns the repository's token and security flows into LiveData, and wraps the movement request in
 * LiveData that reports loading, then success or error.
 */
package tmsa.pv.adarsh.activities.movement

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody
import retrofit2.Response
import tmsa.pv.adarsh.local.UserSecurityData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.Resource

class VehicleMovementViewModel(private val repository: VehicleMovementRepository) : ViewModel() {

    val token: LiveData<UserToken> = repository.token.asLiveData()
    val securityUserData: LiveData<UserSecurityData> = repository.securityUserData.asLiveData()

    /**
     * Each call builds a new LiveData that runs the request when it is observed. A non-2xx HTTP
     * status still arrives as success, because Retrofit returns it as a Response and does not
     * throw.
     */
    fun vehicleMovement(token: UserToken, jsonBody: Any): LiveData<Resource<Response<ResponseBody>>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(                    Resource.success(
                    data = repository.vehicleMovement(
                        jsonBody, token.token_type + " " + token.access_token
                    )
                )
                )
            } catch (exception: Exception) {
                // Falls back to a fixed message when the exception carries no message.
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }
}
