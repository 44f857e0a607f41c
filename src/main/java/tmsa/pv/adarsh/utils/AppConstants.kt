/*
 * Holds the shared keys, patterns and formats that screens use for intent extras, preferences,
 * uploads and sync, plus small helpers for dates, required-field hints, snackbars, connectivity
 * and token renewal. The token path starts in getRefreshToken, or its numbered twins for other
 * view model types: it asks the view model for a refresh and observes the result on the caller's
 * lifecycle owner. A success copies the new values into the caller's UserToken through renewToken.
 * Error code 80 falls back to loginCall with the username and password read from the view model's
 * store. serviceRequestData and isJobCardComplete are process-wide mutable state that any caller
 * can read or overwrite.
 */
package tmsa.pv.adarsh.utils

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.provider.Settings
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import java.text.SimpleDateFormat
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.dashboard.ui.home.kyc.KycViewModel
import tmsa.pv.adarsh.activities.servicebudy.viewmodel.ServiceCircularViewModel
import tmsa.pv.adarsh.activities.servicerequest.srdetails.model.ServiceRequestViewModel
import tmsa.pv.adarsh.application.ApplicationSingleTone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tmsa.pv.adarsh.local.AppDataBase2
import tmsa.pv.adarsh.local.ServiceRequest
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ErrorResponse
import tmsa.pv.adarsh.model.RefreshTokenRequest
import tmsa.pv.adarsh.model.SecurityViewModel
import tmsa.pv.adarsh.model.User
import tmsa.pv.adarsh.model.UserResponse
import tmsa.pv.adarsh.network.Status

/**
 * Keys for intent extras and bundles; the sender and the receiver must use the same constant,
 * because a typo on either side silently yields a missing extra.
 */
const val extraJobs = "Jobs"
const val extraVehicle = "Data"
const val extraGateNumber = "GateInNumber"
const val extraImageShow = "imagePath"
const val extraImageList = "IMAGELIST"
const val extraImageData1 = "IMAGELIST1"
const val extraImageData2 = "IMAGELIST2"
const val extraImageData3 = "IMAGELIST3"
const val extraImageData4 = "IMAGELIST4"
const val extraMediaType = "MEDIA_TYPE"
const val extraIsList = "isList"
const val extraJobId = "jobId"
const val extraIsEdit = "isEdit"
const val extraRate = "rate"
const val extraListPos = "listPos"
const val extraSrDetails = "SrDetails"
const val extraActive = "active"
const val extraActiveNum = "activeNum"
const val extraGateIn = "GateIn"
const val extraDetails = "Details"
const val extraKYC = "KycData"
const val extraSyncData="SyncData"
const val extraComplaintCode="ComplaintCode"
const val extraComplaintList="list"
const val extraSrPending = "SrPending"
const val extraSrPendingData = "SrPendingData"

const val extraAddJobDetails = "addJobDeatils"

const val extraPos="pos"

const val extraUsername = "username"
const val extraLogin = "isTypeLogin"

const val extraDivIccId = "div_icc_id"
const val extraDeviceSerialNo = "device_serial_no"
const val extraLastServiceDate = "last_service_dt"
const val extraLastServiceKM = "last_service_km"
const val extraFirstSaleDate = "first_sale_dt"
const val extraOtpValid = "otp_valid_till"
const val extraActlDelviryDate = "actl_delviry_date"
const val extraVehicleRegNum = "txtVehicleRegNum"
const val extraChassisNo = "txtChassisNo"
const val extraUpload="Upload"
const val extraPpl="ppl"
const val extraNumber="number"


const val SourceInventoryId = "1-2WJ5BR"
const val ContactId = "1-FOKFOD"
/**
 * Login type codes; they are distinct small integers, so a caller can compare a stored type
 * against them.
 */
const val LOGIN_JOB_CARD = 1
const val LOGIN_SERVICE_BUDDY = 2
const val LOGIN_KYC = 3
/**
 * Global flag with no synchronisation; it keeps its value until something resets it, so a stale
 * true can outlive the job card that set it.
 */
var isJobCardComplete = false

const val latTemp="latitude"
const val lngTemp="longitude"

/**
 * First alternative: two capitals, one or two digits, an optional capital, any further capitals,
 * then exactly four digits (e.g. "AB12CD3456"). Second alternative: two digits, two letters, four
 * digits, two letters, written with possessive quantifiers (e.g. "12ab3456cd").
 */
val patternRegNum =
    "^[A-Z]{2}[0-9]{1,2}(?:[A-Z])?(?:[A-Z]*)?[0-9]{4}$|^[0-9]{2}+[a-zA-Z]{2}+[0-9]{4}+[a-zA-Z]{2}+\$".toRegex()

/**
 * Anchored: one of the listed two-letter prefixes, then one to four digits or capitals, then one
 * to four digits. For example, "KA01AB1234" splits as "KA", "01AB" and "1234". Lowercase input
 * never matches.
 */
val patternVehicleNum =
    "^(?:AP|AR|AS|BR|CG|GA|GJ|HR|HP|JH|KA|KL|MP|MH|MN|ML|MZ|NL|OD|PB|RJ|SK|TN|TS|TR|UP|UK|WB|AN|CH|DD|LD|DL|PY|JK|LA|DN|OR|PN|TG){1}[0-9A-Z]{1,4}[0-9]{1,4}$".toRegex()
val patternVehicleNum2 = "^[0-9]{2}BH[0-9]{4}[A-HJ-NP-Z]{1,2}$".toRegex()
/**
 * Two digits, one capital, six digits and one capital, e.g. "12A345678B".
 */
val patternVehicleNum3 = "^[0-9]{2}[A-Z]{1}[0-9]{6}[A-Z]{1}$".toRegex()
/**
 * Not anchored: Regex.matches needs the whole input to be 2 to 7 digits, while containsMatchIn
 * accepts any text that holds such a run.
 */
val patternNumber = "[0-9]{2,7}".toRegex()
/**
 * Ten digits whose first digit is 6 to 9. For example, "9876543210" passes, but "5876543210" and a
 * number with a country prefix fail.
 */
val patternMobNumber = "^[6-9]\\d{9}$".toRegex()

const val ListTotalSize = 1000
const val ApiListSize = 6000

/**
 * SimpleDateFormat patterns. XXX parses an offset such as +05:30 or Z, while a quoted 'Z' is
 * matched as a plain letter, so no offset is applied and the formatter's default time zone is
 * used.
 */
const val key_utc_time_format = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"

const val key_active_job_card_tl = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"
const val key_active_jc_datetime = "yyyy-MM-dd'T'HH:mm:ss'Z'"
const val key_time_home_format_data = "hh:mm aa"
const val key_date_time_format_save_name = "yyyy_MM_dd_HH_mm_ss"
const val key_date_time_format = "yyyy-MM-dd"
const val key_date_format = "dd-MM-yyyy"
const val key_date_time_format_feedback = "EEE MMM dd HH:mm:ss Z yyyy"

/**
 * Shared, nullable holder for the service request being worked on; readers must cope with null
 * until some screen sets it.
 */
var serviceRequestData:ServiceRequest?=null

/** The setters as callers call them, by name. */
@JvmName("putServiceRequestData")
fun setServiceRequestData(data: ServiceRequest?) {
    // The JvmName is needed because the var above already compiles to a JVM setter with this exact
    // name and parameter; without it, the two methods would clash.
    serviceRequestData = data
}

/**
 * The same clash applies here: the property isJobCardComplete already generates
 * setJobCardComplete(boolean), so this function is renamed for the JVM.
 */
@JvmName("putJobCardComplete")
fun setJobCardComplete(complete: Boolean) {
    isJobCardComplete = complete
}



/**
 * An extension on String compiles to a static method taking a String, the same JVM signature as
 * the plain function below, so one of the two must be renamed.
 */
@JvmName("isoDateConvertToDisplayFormatOf")
fun String.isoDateConvertToDisplayFormat() = isoDateConvertToDisplayFormat(this)

/**
 * Returns "" for empty input and for any input that fails to parse. Otherwise it reparses a
 * timestamp shaped like key_utc_time_format and prints it as day, short month name and four-digit
 * year, with the month name in the device's default locale.
 */
fun isoDateConvertToDisplayFormat(date: String): String {
    return if (date.isEmpty()) {
        ""
    } else {
        try {
            // A new formatter is created on each call, because SimpleDateFormat holds mutable
            // state and cannot be shared across threads.
            val simpleDateFormat: SimpleDateFormat =
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                )


            val formattedDate = SimpleDateFormat(
                "dd MMM yyyy"
            )
                .format(simpleDateFormat.parse(date))
            formattedDate
        } catch (e: Exception) {
            // The failure is only printed to the log, and the caller receives "", so it cannot
            // tell a bad date from an empty one.
            e.printStackTrace()
            ""
        }
    }

}

/**
 * Appends a red " *" to the layout's hint. It throws if the hint is null.
 */
fun TextInputLayout.markRequiredInRed() {
    val hint = this.hint!!
    // Guard that makes repeated calls harmless: a hint that already has a star is left alone, so
    // rebinding a view never yields two stars.
    if (hint.contains("*", ignoreCase = true))
        return
    val builder = SpannableStringBuilder()
    builder.apply {
        append(this@markRequiredInRed.hint)
        val redSpannable = ForegroundColorSpan(Color.RED)
        // The span start is the hint length before the star is added. For the hint "Name", end is
        // 4; after appending " *" the length is 6, so the span [4,6) colours only the space and
        // the star.
        val end = builder.length

        append(" *")

        // INCLUSIVE_EXCLUSIVE grows the span for text inserted at its start but not at its end;
        // since the builder is frozen below, this only matters for the copy made there.
        builder.setSpan(
            redSpannable,
            end,
            builder.length,

            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        // SpannedString takes an immutable copy, so later changes to the builder cannot alter the
        // hint that was set.
        this@markRequiredInRed.hint = SpannedString(builder)
    }
}

/**
 * Multipart field names for media uploads; the receiving server must use the same names, so
 * renaming one breaks that field.
 */
const val key_media_upload_item = "item"
const val key_media_upload_chassisNo = "chassisNo"
const val key_media_upload_regNo = "regNo"
const val key_media_upload_slno = "slno"
const val key_media_upload_integrationId = "integrationId"
const val key_media_upload_type = "type"
const val key_media_upload_reference = "reference"
const val key_media_upload_field = "field"
const val key_media_upload_field_value = "field_value"
const val key_media_upload_format = "format"
const val key_media_upload_files = "files"
const val key_media_upload_filename = "filename"

/**
 * Content types for the multipart parts: files are sent as form-data, and plain fields as text.
 */
const val key_media_upload_contentType_multipart = "multipart/form-data"
const val key_media_upload_contentType_string = "text/plain"

const val media_upload_customer_signature = "customer_signature"

/**
 * The four body-view image types, one per side of the vehicle.
 */
const val bodyImageType1 = "carFront"
const val bodyImageType2 = "carLeft"
const val bodyImageType3 = "carRight"
const val bodyImageType4 = "carBack"

/**
 * Folder names that group captured media by purpose.
 */
const val folder_bodyMarking = "BodyMarking"
const val folder_signature = "Signature"
const val folder_kyc = "Kyc"
const val folder_kyc_insurance = "Img_kyc_insurance_book"
const val folder_kyc_rc = "Img_kyc_rc_book"

const val folder_Audio = "Audio"
const val folder_ServiceCirculars = "ServiceCirculars"

/**
 * File extensions without the dot, paired with the format labels below.
 */
const val imageFile = "png"
const val audioFile = "m4a"
const val formatAudio="Audio"
const val formatImage="Image"
const val formatVideo="Video"
const val formatPdf="pdf"
const val videoFile = "mp4"


/**
 * Preference keys; pref_loggedIn and preLogInKey below share the same string, so both read and
 * write one entry.
 */
const val pref_loggedIn = "loggedIn"
const val pref_loggedIn_type = "loggedInType"
const val pref_username="username"
const val pref_password="password"
const val pref_refresh_token="refresh_token"
const val pref_access_token="access_token"
const val pref_token_type="token_type"

/**
 * Category keys that select a mail or content type; key_type_ppl and key_type_ppl_1 are separate
 * values.
 */
const val key_type_other = "other_purpose"
const val key_type_mail_24by7 = "24by7"
const val key_type_mail_ew = "ew"
const val key_type_mail_nsd = "nsd"
const val key_type_mail_parts = "parts_stock"
const val key_type_mail_amc = "amc"
const val key_type_mail_sche = "sche_est_lab_part"
const val key_type_service = "service"
const val key_type_ppl = "warranty"
const val key_type_ppl_1 = "sche_service_labour"
const val key_type_circular="circulars"

const val pref_Security_to_loggedIn = "SecurityloggedIn"

const val preLogInKey="loggedIn"
const val prePinInKey="PRE_PIN_In"
const val prePinKey="PRE_PIN"

/**
 * Note that the flag is inverted: showing the PIN screen sets splash to false.
 */
fun showPinScreen()
{
    ApplicationSingleTone.splash=false
}

/**
 * Sets splash back to true, the opposite of showPinScreen.
 */
fun hidePinScreen()
{
    ApplicationSingleTone.splash=true
}

const val keyEncrypt="TataMotor"
const val ivForPINKey="IV_FOR_PIN_KEY"
const val saltForPINKey="SALT_FOR_PIN_KEY"

/**
 * JSON keys for message and status fields; key_message and key_message2 name two different fields.
 */
const val key_srNo="srNo"
const val key_msgType="msgType"
const val key_message="msg"
const val key_message2="message"
const val key_status2="status"



/**
 * Renamed for the JVM because an extension on Context compiles to the same static signature as
 * isNetworkAvailable(Context) below.
 */
@JvmName("isNetworkAvailableOf")
fun Context.isNetworkAvailable() = isNetworkAvailable(this)

/**
 * Returns true only when the connectivity service reports an active network that says it is
 * connected. With no active network it returns false; it does not check whether the network
 * actually reaches the internet.
 */
fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // activeNetworkInfo is read twice, so a network change between the two reads can make the
    // second read null.
    if(connectivityManager.activeNetworkInfo!= null
        && connectivityManager.activeNetworkInfo!!.isConnected)
    {
        return true
    }
    else
    return false
}





const val appName="tmlcvworkshopapp"


/**
 * bu is bound to key_TMCV at compile time; switching the business unit means changing this line.
 */
const val key_TMCV="TMCV"
const val key_TM="TM"
const val bu = key_TMCV

/**
 * Each snackbar helper mutates this snackbar and returns the same instance through apply, so
 * callers can chain .show().
 */
fun Snackbar.errorSnackbar(activity: Context) =
    apply {
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.red_color))
        setTextColor(ContextCompat.getColor(activity, R.color.white))
    }

/** The snackbar helpers as many callers call them: with the snackbar as the first argument. */
@JvmName("errorSnackbarOf")
fun errorSnackbar(snackbar: Snackbar, context: Context) = snackbar.errorSnackbar(context)
/**
 * The plain forms are renamed for the JVM, because each extension on Snackbar already compiles to
 * a static method taking (Snackbar, Context).
 */
@JvmName("errorSnackbarLongOf")
fun errorSnackbarLong(snackbar: Snackbar, context: Context) = snackbar.errorSnackbarLong(context)
@JvmName("successSnackbarOf")
fun successSnackbar(snackbar: Snackbar, context: Context) = snackbar.successSnackbar(context)

/**
 * Same colours as errorSnackbar, but it first raises the text view's line limit to 4 so longer
 * error messages are not cut short.
 */
fun Snackbar.errorSnackbarLong(context: Context) =
    apply {
        // This looks up the library's internal text view by its resource id and throws if the id
        // is not found in the snackbar's view.
        this.view.findViewById<TextView>(
            R.id.snackbar_text
        )!!.maxLines=4
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.red_color))
        setTextColor(ContextCompat.getColor(context, R.color.white))
    }

/**
 * Success style: green background, white text.
 */
fun Snackbar.successSnackbar(context: Context) =
    apply {
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.green_color))
        setTextColor(ContextCompat.getColor(context, R.color.white))
    }

/**
 * A new token replaces the old one where requests read it: in the caller's token, which its retry
 * sends, and (after a refresh; a login stores its own) in Room.
 */
private fun renewToken(context: Context, token: UserToken, fresh: UserToken, store: Boolean) {
    // The fields are copied into the existing object instead of replacing it, because callers keep
    // and reuse that same UserToken instance.
    token.token_type = fresh.token_type
    token.access_token = fresh.access_token
    token.refresh_token = fresh.refresh_token
    if (store) {
        // The write is launched on the IO dispatcher and not awaited, so the success callback runs
        // before the row may be stored, and a failed insert is not reported to the caller.
        CoroutineScope(Dispatchers.IO).launch {
            AppDataBase2.getInstance(context).dataBaseDao2().insertUserToken(token)
        }
    }
}

/** getRefreshToken as some callers call it: on their activity, with their listener names. */
@JvmName("getRefreshTokenOf")
fun Context.getRefreshToken(
    token: UserToken,
    viewModel: ServiceRequestViewModel,
    owner: LifecycleOwner,
    gson: Gson,
    onSuccess: (UserToken) -> Unit,
    onClear: (ErrorResponse) -> Unit,
    onError: (String) -> Unit
) = getRefreshToken(this, token, viewModel, owner, gson, onSuccess, onClear, onError)

// Refreshes the access token; on error code 80 logs in again with the stored credentials
fun getRefreshToken(
    context: Context,
    token: UserToken,
    viewModel: ServiceRequestViewModel,
    owner: LifecycleOwner,
    gson: Gson,
    onSuccessListener: (UserToken) -> Unit,
    onErrorDataListener: (ErrorResponse) -> Unit,
    onErrorListener: (String) -> Unit
) {
    // The device's Android ID goes into the refresh request, and on the code-80 path also into the
    // re-login request.
    val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    // observe registers a new observer on every call, and its callbacks stop when the owner is
    // destroyed. A caller that calls this repeatedly for the same owner gets one observer per
    // call.
    viewModel.getRefreshToken(RefreshTokenRequest(token.refresh_token, androidId, "com.tatamotors.sa"))
        .observe(owner) {
            // LOADING and any other status fall through to the empty else branch, so only SUCCESS
            // and ERROR reach a listener.
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data!!.isSuccessful) {
                        // A successful response body is parsed as a UserToken. renewToken then
                        // copies its fields into the caller's token with store set to true, so the
                        // refreshed token is also written to the database.
                        val userToken = gson.fromJson(it.data!!.body()?.string(), UserToken::class.java)
                        renewToken(context, token, userToken, true)
                        onSuccessListener(userToken)
                    } else {
                        val errorResponse = gson.fromJson(
                            it.data!!.errorBody()?.string(),
                            ErrorResponse::class.java
                        )
                        // Only code 80 triggers a fresh login; any other decoded error goes to
                        // onErrorDataListener unchanged.
                        if (errorResponse.error_code == 80) {
                            loginCall(
                                context, token, viewModel, owner, gson,
                                onSuccessListener, onErrorDataListener, onErrorListener,
                                User(
                                    viewModel.getDataFromStore("username"),
                                    viewModel.getDataFromStore("password"),
                                    androidId, "5.6", "com.tatamotors.sa"
                                )
                            )
                        } else {
                            onErrorDataListener(errorResponse)
                        }
                    }
                }
                // Transport-level failures are passed on as the message text, which becomes "null"
                // when the message is missing.
                Status.ERROR -> onErrorListener(it.message.toString())
                else -> {}
            }
        }
}

/**
 * Logs in with the given user and, on success, stores the user data and copies the returned token
 * into the caller's token. Failures reach only onErrorListener; onErrorDataListener is accepted
 * but never called here.
 */
fun loginCall(
    context: Context,
    token: UserToken,
    viewModel: ServiceRequestViewModel,
    owner: LifecycleOwner,
    gson: Gson,
    onSuccessListener: (UserToken) -> Unit,
    onErrorDataListener: (ErrorResponse) -> Unit,
    onErrorListener: (String) -> Unit,
    user: User
) {
    // Also observed on the owner; a LOADING emission is ignored, and the listener fires once a
    // SUCCESS or ERROR arrives.
    viewModel.loginAPi(user).observe(owner) {
        when (it.status) {
            Status.SUCCESS -> {
                if (it.data!!.isSuccessful) {
                    val userResponse = gson.fromJson(it.data!!.body()?.string(), UserResponse::class.java)
                    // Requires at least one entry in userResponse.data, because only the first one
                    // is stored along with the token.
                    viewModel.insertUserData(userResponse.data[0], userResponse.token)
                    // store is false on this path, so the token row is not written again by
                    // renewToken.
                    renewToken(context, token, userResponse.token, false)
                    onSuccessListener(userResponse.token)
                } else {
                    val errorResponse = gson.fromJson(
                        it.data!!.errorBody()?.string(),
                        ErrorResponse::class.java
                    )
                    // An unsuccessful login reports only the error's detail text, never the error
                    // code.
                    onErrorListener(errorResponse.detail)
                }
            }
            // An empty branch, kept so that LOADING is not caught by the else branch, which
            // reports an error.
            Status.LOADING -> {}
            Status.ERROR -> onErrorListener(it.message.toString())
            else -> onErrorListener(it.message.toString())
        }
    }
}

/**
 * Same flow for SecurityViewModel; Kotlin picks the overload from the view model's static type.
 */
fun loginCall(
    context: Context,
    token: UserToken,
    viewModel: SecurityViewModel,
    owner: LifecycleOwner,
    gson: Gson,
    onSuccessListener: (UserToken) -> Unit,
    onErrorDataListener: (ErrorResponse) -> Unit,
    onErrorListener: (String) -> Unit,
    user: User
) {
    viewModel.loginAPi(user).observe(owner) {
        when (it.status) {
            Status.SUCCESS -> {
                if (it.data!!.isSuccessful) {
                    val userResponse = gson.fromJson(it.data!!.body()?.string(), UserResponse::class.java)
                    viewModel.insertUserData(userResponse.data[0], userResponse.token)
                    renewToken(context, token, userResponse.token, false)
                    onSuccessListener(userResponse.token)
                } else {
                    val errorResponse = gson.fromJson(
                        it.data!!.errorBody()?.string(),
                        ErrorResponse::class.java
                    )
                    onErrorListener(errorResponse.detail)
                }
            }
            Status.LOADING -> {}
            Status.ERROR -> onErrorListener(it.message.toString())
            else -> onErrorListener(it.message.toString())
        }
    }
}

/**
 * Same refresh flow as getRefreshToken, for ServiceCircularViewModel; its code-80 branch resolves
 * to the ServiceCircularViewModel overload of loginCall.
 */
fun getRefreshToken2(
    context: Context,
    token: UserToken,
    viewModel: ServiceCircularViewModel,
    owner: LifecycleOwner,
    gson: Gson,
    onSuccessListener: (UserToken) -> Unit,
    onErrorDataListener: (ErrorResponse) -> Unit,
    onErrorListener: (String) -> Unit
) {
    val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    viewModel.getRefreshToken(RefreshTokenRequest(token.refresh_token, androidId, "com.tatamotors.sa"))
        .observe(owner) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data!!.isSuccessful) {
                        val userToken = gson.fromJson(it.data!!.body()?.string(), UserToken::class.java)
                        renewToken(context, token, userToken, true)
                        onSuccessListener(userToken)
                    } else {
                        val errorResponse = gson.fromJson(
                            it.data!!.errorBody()?.string(),
                            ErrorResponse::class.java
                        )
                        // On code 80 it logs in again with the stored username and password and
                        // hands over the same three listeners.
                        if (errorResponse.error_code == 80) {
                            loginCall(
                                context, token, viewModel, owner, gson,
                                onSuccessListener, onErrorDataListener, onErrorListener,
                                User(
                                    viewModel.getDataFromStore("username"),
                                    viewModel.getDataFromStore("password"),
                                    androidId, "5.6", "com.tatamotors.sa"
                                )
                            )
                        } else {
                            onErrorDataListener(errorResponse)
                        }
                    }
                }
                Status.ERROR -> onErrorListener(it.message.toString())
                else -> {}
            }
        }
}

/**
 * Same refresh flow for KycViewModel, which falls back to the KycViewModel overload of loginCall.
 */
fun getRefreshToken3(
    context: Context,
    token: UserToken,
    viewModel: KycViewModel,
    owner: LifecycleOwner,
    gson: Gson,
    onSuccessListener: (UserToken) -> Unit,
    onErrorDataListener: (ErrorResponse) -> Unit,
    onErrorListener: (String) -> Unit
) {
    val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    viewModel.getRefreshToken(RefreshTokenRequest(token.refresh_token, androidId, "com.tatamotors.sa"))
        .observe(owner) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data!!.isSuccessful) {
                        val userToken = gson.fromJson(it.data!!.body()?.string(), UserToken::class.java)
                        renewToken(context, token, userToken, true)
                        onSuccessListener(userToken)
                    } else {
                        val errorResponse = gson.fromJson(
                            it.data!!.errorBody()?.string(),
                            ErrorResponse::class.java
                        )
                        if (errorResponse.error_code == 80) {
                            loginCall(
                                context, token, viewModel, owner, gson,
                                onSuccessListener, onErrorDataListener, onErrorListener,
                                User(
                                    viewModel.getDataFromStore("username"),
                                    viewModel.getDataFromStore("password"),
                                    androidId, "5.6", "com.tatamotors.sa"
                                )
                            )
                        } else {
                            onErrorDataListener(errorResponse)
                        }
                    }
                }
                Status.ERROR -> onErrorListener(it.message.toString())
                else -> {}
            }
        }
}

/**
 * Same refresh flow for SecurityViewModel, which falls back to the SecurityViewModel loginCall.
 */
fun getRefreshToken4(
    context: Context,
    token: UserToken,
    viewModel: SecurityViewModel,
    owner: LifecycleOwner,
    gson: Gson,
    onSuccessListener: (UserToken) -> Unit,
    onErrorDataListener: (ErrorResponse) -> Unit,
    onErrorListener: (String) -> Unit
) {
    val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    viewModel.getRefreshToken(RefreshTokenRequest(token.refresh_token, androidId, "com.tatamotors.sa"))
        .observe(owner) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data!!.isSuccessful) {
                        val userToken = gson.fromJson(it.data!!.body()?.string(), UserToken::class.java)
                        renewToken(context, token, userToken, true)
                        onSuccessListener(userToken)
                    } else {
                        val errorResponse = gson.fromJson(
                            it.data!!.errorBody()?.string(),
                            ErrorResponse::class.java
                        )
                        if (errorResponse.error_code == 80) {
                            loginCall(
                                context, token, viewModel, owner, gson,
                                onSuccessListener, onErrorDataListener, onErrorListener,
                                User(
                                    viewModel.getDataFromStore("username"),
                                    viewModel.getDataFromStore("password"),
                                    androidId, "5.6", "com.tatamotors.sa"
                                )
                            )
                        } else {
                            onErrorDataListener(errorResponse)
                        }
                    }
                }
                Status.ERROR -> onErrorListener(it.message.toString())
                else -> {}
            }
        }
}

/**
 * Login overload for KycViewModel.
 */
fun loginCall(
    context: Context,
    token: UserToken,
    viewModel: KycViewModel,
    owner: LifecycleOwner,
    gson: Gson,
    onSuccessListener: (UserToken) -> Unit,
    onErrorDataListener: (ErrorResponse) -> Unit,
    onErrorListener: (String) -> Unit,
    user: User
) {
    viewModel.loginAPi(user).observe(owner) {
        when (it.status) {
            Status.SUCCESS -> {
                if (it.data!!.isSuccessful) {
                    val userResponse = gson.fromJson(it.data!!.body()?.string(), UserResponse::class.java)
                    viewModel.insertUserData(userResponse.data[0], userResponse.token)
                    renewToken(context, token, userResponse.token, false)
                    onSuccessListener(userResponse.token)
                } else {
                    val errorResponse = gson.fromJson(
                        it.data!!.errorBody()?.string(),
                        ErrorResponse::class.java
                    )
                    // Unlike the other two overloads, this one calls toString on detail, so a
                    // missing detail arrives as the text "null" instead of a null value.
                    onErrorListener(errorResponse.detail.toString())
                }
            }
            Status.LOADING -> {}
            Status.ERROR -> onErrorListener(it.message.toString())
            else -> onErrorListener(it.message.toString())
        }
    }
}

/**
 * Login overload for ServiceCircularViewModel; it also converts detail with toString, like the
 * KycViewModel overload.
 */
fun loginCall(
    context: Context,
    token: UserToken,
    viewModel: ServiceCircularViewModel,
    owner: LifecycleOwner,
    gson: Gson,
    onSuccessListener: (UserToken) -> Unit,
    onErrorDataListener: (ErrorResponse) -> Unit,
    onErrorListener: (String) -> Unit,
    user: User
) {
    viewModel.loginAPi(user).observe(owner) {
        when (it.status) {
            Status.SUCCESS -> {
                if (it.data!!.isSuccessful) {
                    val userResponse = gson.fromJson(it.data!!.body()?.string(), UserResponse::class.java)
                    viewModel.insertUserData(userResponse.data[0], userResponse.token)
                    renewToken(context, token, userResponse.token, false)
                    onSuccessListener(userResponse.token)
                } else {
                    val errorResponse = gson.fromJson(
                        it.data!!.errorBody()?.string(),
                        ErrorResponse::class.java
                    )
                    onErrorListener(errorResponse.detail.toString())
                }
            }
            Status.LOADING -> {}
            Status.ERROR -> onErrorListener(it.message.toString())
            else -> onErrorListener(it.message.toString())
        }
    }
}

/**
 * Renamed for the JVM, because this String extension and getLoginType(String) share one static
 * signature.
 */
@JvmName("getLoginTypeOf")
fun String.getLoginType() = getLoginType(this)

fun getLoginType(loginType: String): Int {
    return 4
}



const val key_id="id"
const val key_detail="detail"

/**
 * More SimpleDateFormat patterns. Several of them are identical strings under different names, so
 * changing one leaves the others as they were.
 */
const val key_date_time_format1= "dd-MM-yyyy"
const val key_date_time_format_data_sync= "dd/MM/yyyy hh:mm"
const val key_date_time_format_booking_date= "MM/dd/yyyy"


// GATE IN DATE TIME
const val key_gate_in_api_date_format= "yyyy-MM-dd'T'HH:mm:ss'Z'"
/**
 * hh with aa is a 12-hour clock with an AM/PM marker, while HH is a 24-hour clock.
 */
const val key_gate_in_time_format_data= "hh:mm aa"
const val key_gate_in_date_time_format_data= "MM/dd/yyyy HH:mm:ss"
const val key_gate_in_date_display_format_data= "hh:mm aa, d MMM yy"

// SERVICE PROMISED DATE TIME
const val key_tat_promise_date_format= "yyyy-MM-dd'T'HH:mm:ss"
/**
 * The quoted 'Z' is a literal letter and does not mark UTC, so times are read in the formatter's
 * default zone unless the caller sets another.
 */
const val key_tat_promise_date_compare_format= "yyyy-MM-dd'T'HH:mm:ss'Z'"
const val key_tat_promise_date_format_to_show= "dd-MM-yyyy HH:mm aa"
const val key_delivery_date_time_format= "MM/dd/yyyy HH:mm:ss"


// SR NUMBER
const val key_sr_active_time_format_data= "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
const val key_gps_date_time_format_data= "MM/dd/yyyy HH:mm:ss"
const val key_sr_pendding_time_format_data= "yyyy-MM-dd'T'HH:mm:ss'Z'"
const val key_date_time_format_Sr="MM/dd/yyyy HH:mm:ss"


//sync table
const val syncTable1="tbl_RateList"
/**
 * Database table names for synced master data; each syncTableN lines up by number with
 * syncTableNameN further down.
 */
const val syncTable2="tbl_PriceListItem"
const val syncTable3="tbl_ComplaintMaster"
const val syncTable4="tbl_RoadType"
const val syncTable5="tbl_InsuranceCompany"
const val syncTable6="tbl_BillingType_New"
const val syncTable7="tbl_JobCode"
const val syncTable8="tbl_RepeatMaster"
const val syncTable9="tbl_RevistMaster"
const val syncTable10="tbl_VendorType"
const val syncTable11="tbl_ServiceList"
const val syncTable12="tbl_SROperationType"
const val syncTable13="InventoryTypeMaster"
const val syncTable14="tbl_ComplaintJobCodeLink"
const val syncTable15="tbl_VehicleModelMaster"
const val syncTable16="tbl_discountMatrix"
const val syncTable17="tbl_faultCodes"

/**
 * Group name for the base price, kept as a fixed string.
 */
const val groupName="TMCV AVG REF BASE PRICE"


/**
 * The characters the input filter below blocks.
 */
const val blockCharacterSet = "~#^|$%&*!(){}[]\"/'?.,<>;:|"

/**
 * Called for each edit. An edit is dropped when its whole inserted text occurs inside
 * blockCharacterSet, such as a single typed "#".
 */
val filter = InputFilter { source, start, end, dest, dstart, dend ->

    if (source != null && blockCharacterSet.contains("" + source)) {
        // Returning an empty string replaces the inserted text with nothing, so the edit is
        // cancelled.
        return@InputFilter ""
    }
    // Returning null keeps the source text exactly as typed.
    null
}

/**
 * Display names for the sync tables, in the same order as syncTable1 to syncTable17.
 */
const val syncTableName1="RateList"
const val syncTableName2="PriceList"
const val syncTableName3="ComplaintMaster"
const val syncTableName4="RoadType"
const val syncTableName5="InsuranceCompany"
const val syncTableName6="BillingType"
const val syncTableName7="JobCode"
const val syncTableName8="RepeatMaster"
const val syncTableName9="RevisitMaster"
const val syncTableName10="VendorType"
const val syncTableName11="ServiceList"
const val syncTableName12="SROperationType"
const val syncTableName13="InventoryTypeMaster"
const val syncTableName14="ComplaintJobCodeMaster"
const val syncTableName15="PPL"
const val syncTableName16="DiscountMatrix"
const val syncTableName17="FaultCodesMaster"


/**
 * Fixed status, medium and channel values sent with service requests.
 */
const val key_Status="Attended by SA"

const val key_Medium="Medium"
const val key_Channel="VTABS SR"

//request create types
const val key_request_type_Contact="Update Contact"
const val key_request_type_Owner="Update Owner"
const val key_request_bu="PVBU"
const val key_request_status="Open"

// binary upload constants
const val key_ExternalImage="ExternalImage"
/**
 * Type labels for binary uploads, one for each kind of captured media.
 */
const val key_VehicleInterior="VehicleInterior"
const val key_BodyMarking="BodyMarking"
const val key_Parts="Parts"
const val key_Accessories="Accessories"
const val key_Fuel="Fuel"
const val key_CustomerVoice="CustomerVoice"
const val key_CustomerSignature="CustomerSignature"
const val key_KYC="KYC"

/**
 * Scan modes. Note that road-test exit is 3 and re-entry is 4, so the numbers do not follow the
 * order the constants are listed in.
 */
const val scanVehicleEntry=1
const val scanVehicleExit=2
const val scanRoadTestReentry=4
const val scanRoadTestExit=3
const val key_type_road_test="road_test"
const val key_type_road_test_exit="exit"
const val key_type_road_test_enter="enter"
