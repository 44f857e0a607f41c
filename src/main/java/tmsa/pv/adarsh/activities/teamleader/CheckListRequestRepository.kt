/*
 * Serves the team-leader checklist screens by passing each checklist request and its token
 * straight to the matching Api endpoint. It returns the raw Response<ResponseBody> so the caller
 * can check the status and parse the body. It also exposes the stored user data and token as Flows
 * from the second database, and reads boolean flags from SharedPrefs. As a CoroutineScope it sends
 * any coroutine launched from it to Dispatchers.IO. Both databases are opened through getInstance
 * when the repository is built.
 */
package tmsa.pv.adarsh.activities.teamleader

import android.content.Context

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

import retrofit2.Response

import tmsa.pv.adarsh.datastore.SharedPrefs
import tmsa.pv.adarsh.local.AppDataBase2
import tmsa.pv.adarsh.local.AppDatabase
import tmsa.pv.adarsh.local.DataBaseDao
import tmsa.pv.adarsh.local.DataBaseDao2
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.InitialCheckListRequest
import tmsa.pv.adarsh.model.SubmitTlChecklistRequest
import tmsa.pv.adarsh.network.Api

class CheckListRequestRepository(private val api: Api, val context: Context) : CoroutineScope {
    /**
     * Coroutines launched from this repository as a scope run on IO-dispatcher threads.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    private val appDatabase: AppDatabase = AppDatabase.getInstance(context)
    private val dao: DataBaseDao = appDatabase.dataBaseDao()
    private val sharedPrefs = SharedPrefs(context)
    private val appDatabase2: AppDataBase2 = AppDataBase2.getInstance(context)
    private val dao2: DataBaseDao2 = appDatabase2.dataBaseDao2()
    /**
     * Callers collect these flows to get the current user and token.
     */
    val userData: Flow<UserData?> = dao2.getUserData()
    val token: Flow<UserToken> = dao2.getUserToken()
    /**
     * With Retrofit, a non-2xx reply comes back as a Response with isSuccessful false rather than
     * as an exception. Network failures are thrown from the suspend call instead.
     */
    suspend fun initialCheckList(
        request: InitialCheckListRequest,
        token: String
    ): Response<ResponseBody> {
        // Api call to initialCheckList request
        return api.initialCheckList(request, token)
    }

    /**
     * Takes the same InitialCheckListRequest as initialCheckList; only the endpoint is different.
     */
    suspend fun getActionChecklist(
        request: InitialCheckListRequest,
        token: String
    ): Response<ResponseBody> {
        // Api call to getActionChecklist request
        return api.getActionChecklist(request, token)
    }

    /**
     * Same request type again, sent to the advisor endpoint.
     */
    suspend fun getAdvisorActionChecklist(
        request: InitialCheckListRequest,
        token: String
    ): Response<ResponseBody> {
        // Api call to getAdvisorActionChecklist request
        return api.getAdvisorActionChecklist(request, token)
    }

    /**
     * Same request type again, sent to the final-checklist endpoint.
     */
    suspend fun getFinalChecklist(
        request: InitialCheckListRequest,
        token: String
    ): Response<ResponseBody> {
        // Api call to getFinalChecklist request
        return api.getFinalChecklist(request, token)
    }


    /**
     * The three submit methods share SubmitTlChecklistRequest and differ only in the endpoint they
     * call.
     */
    suspend fun submitTlCheckList(
        request: SubmitTlChecklistRequest,
        token: String
    ): Response<ResponseBody> {
        // Api call to submitTlCheckList request
        return api.submitTlCheckList(request, token)
    }
    suspend fun submitAdvisorCheckList(
        request: SubmitTlChecklistRequest,
        token: String
    ): Response<ResponseBody> {
        // Api call to submitAdvisorCheckList request
        return api.submitAdvisorCheckList(request, token)
    }



    /**
     * Same request and token handling as submitTlCheckList, but sent to the update endpoint.
     */
    suspend fun submitTlUpdateCheckList(
        request: SubmitTlChecklistRequest,
        token: String
    ): Response<ResponseBody> {
        // Api call to submitTlUpdateCheckList request
        return api.submitTlUpdateCheckList(request, token)
    }
    /**
     * Returns false when the key has never been stored.
     */
    fun getDataFromStoreBoolean(key: String): Boolean {
        return sharedPrefs
            .getBoolean(key, false)
    }

}
