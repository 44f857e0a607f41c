/*
 * Wraps the sign-in network calls and the local storage of sign-in data. Each of the four request
 * methods relays one Api response through an Observable that subscribes on the IO scheduler and
 * delivers on the Android main thread. Simple flags and strings go to SharedPrefs. The signed-in
 * user records live in the AppDataBase2 DAO, and working records live in the AppDatabase DAO.
 * Database writes are launched as coroutines on Dispatchers.IO, so a caller learns that an insert
 * has finished only through the listener passed to insertUserData.
 */
package tmsa.pv.adarsh.activities.auth

import android.content.Context

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

import retrofit2.Response

import tmsa.pv.adarsh.datastore.SharedPrefs
import tmsa.pv.adarsh.local.AppDataBase2
import tmsa.pv.adarsh.local.AppDatabase
import tmsa.pv.adarsh.local.DataBaseDao
import tmsa.pv.adarsh.local.DataBaseDao2
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserSecurityData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.OtpVerifyRequest
import tmsa.pv.adarsh.model.ResendOtpRequest
import tmsa.pv.adarsh.model.User
import tmsa.pv.adarsh.model.UserSecurityLogin
import tmsa.pv.adarsh.network.Api

class AuthRepository (private val api: Api, context: Context):CoroutineScope{
    private val sharedPrefs: SharedPrefs = SharedPrefs(context)
    private var appDataBase2: AppDataBase2 = AppDataBase2.getInstance(context)
    private var dao2: DataBaseDao2 = appDataBase2.dataBaseDao2()
    private val appDatabase: AppDatabase = AppDatabase.getInstance(context);
    private val dao: DataBaseDao = appDatabase.dataBaseDao();
    fun login(user:User):Observable<Response<ResponseBody>>{
        // setDisposable ties the inner Api subscription to the emitter, so disposing the returned
        // Observable also cancels the request. Because onComplete follows the first onNext, any
        // further items from the Api are dropped. The other three request methods share this
        // pattern.
        return Observable.create { emitter ->
            emitter.setDisposable(api.login(user).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        emitter.onNext(it)
                        emitter.onComplete()
                    },
                    {
                        emitter.onError(it)
                    }
                ))
        }
    }
    fun securityLogin(user:UserSecurityLogin):Observable<Response<ResponseBody>>{
        return Observable.create { emitter ->
            emitter.setDisposable(api.securityLogin(user).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        emitter.onNext(it)
                        emitter.onComplete()
                    },
                    {
                        emitter.onError(it)
                    }
                ))
        }
    }
    fun resendOtp(user: ResendOtpRequest):Observable<Response<ResponseBody>>{
        return Observable.create { emitter ->
            emitter.setDisposable(api.resendOtp(user).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        emitter.onNext(it)
                        emitter.onComplete()
                    },
                    {
                        emitter.onError(it)
                    }
                ))
        }
    }
    fun verifyOTP(user:OtpVerifyRequest):Observable<Response<ResponseBody>>{
        return Observable.create { emitter ->
            emitter.setDisposable(api.verifyOTP(user).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        emitter.onNext(it)
                        emitter.onComplete()
                    },
                    {
                        emitter.onError(it)
                    }
                ))
        }
    }

    fun saveDataInStore(key:String,data:String){
        sharedPrefs.setString(key, data)
    }

    fun getDataFromStore(key: String):String{
       // A missing key yields the empty default passed here, so callers cannot tell an absent key
       // from a stored empty string.
       return sharedPrefs.getString(key,"")!!
    }
    fun saveDataInStoreBoolean(key:String,data:Boolean){
        sharedPrefs.setBoolean(key, data)
    }

    fun getDataFromStoreBoolean(key: String):Boolean{
        // A missing key reads as false.
        return sharedPrefs.getBoolean(key,false)
    }

    /**
     * Both flows are taken from the DAO once, at construction, and every collector of this
     * repository shares them.
     */
    val userData : Flow<UserData> = dao2.getUserData()
    val userToken : Flow<UserToken> = dao2.getUserToken()
    fun insertUserData(userData: UserData, userToken: UserToken,insertListener:() -> Unit){
        // Each call builds a fresh scope on Dispatchers.IO with its own Job, so the work is not
        // cancelled along with any caller's lifecycle. insertListener therefore runs on an IO
        // thread, not the main thread.
        CoroutineScope(coroutineContext).launch {
            // The deletes run before the inserts, so the tables hold only the newest user row and
            // token. If any step throws, the listener is never called.
            dao2.deleteUserData()
            dao2.deleteUserToken()
            dao2.insertUserData(userData)
            dao2.insertUserToken(userToken)
            insertListener()
        }
    }
    /**
     * This overload also clears the ordinary user data. As a result, only the security record and
     * its token remain after a security sign-in.
     */
    fun insertUserData(userData: UserSecurityData, userToken: UserToken,insertListener:() -> Unit){
        CoroutineScope(coroutineContext).launch {
            dao2.deleteSecurityUserData()
            dao2.deleteUserData()
            dao2.deleteUserToken()
            dao2.insertUserSecurityData(userData)
            dao2.insertUserToken(userToken)
            insertListener()
        }
    }

    fun deleteDataBase(){
        // This is fire-and-forget with no callback, so a read issued right after calling it may
        // still see old rows. The deletes run in sequence, and one that throws skips all later
        // ones.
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
            dao2.deleteSecurityUserData()
            dao2.deleteUserData()
            dao2.deleteUserToken()
        }
    }
    /**
     * The getter returns only the dispatcher, with no Job. Every launch therefore depends on the
     * per-call scopes built above rather than on a shared scope that could be cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO


}
