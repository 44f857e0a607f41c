/*
 * Supplies the movement screen's data: the stored user token and security data as flows from the
 * second local database, and the vehicle movement request through Api. The scope's context is
 * Dispatchers.IO.
 */
package tmsa.pv.adarsh.activities.movement

import android.content.Context
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import retrofit2.Response
import tmsa.pv.adarsh.local.AppDataBase2
import tmsa.pv.adarsh.local.UserSecurityData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.network.Api

class VehicleMovementRepository(private val api: Api,val context: Context): CoroutineScope{

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    private val appDatabase2 = AppDataBase2.getInstance(context)
    private val dao2 = appDatabase2.dataBaseDao2()

    val token: Flow<UserToken> = dao2.getUserToken()
    val securityUserData: Flow<UserSecurityData> = dao2.getUserSecurityData()

    /**
     * The token string is passed to Api exactly as given; the caller builds the full header value.
     */
    suspend fun vehicleMovement(
        jsonBody: Any, token: String
    ): Response<ResponseBody> = api.vehicleMovement(jsonBody, token)
}
