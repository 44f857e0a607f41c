/*
 * Shows a screen where the user types a six-digit OTP sent to a masked phone number, and on
 * success moves to SetPinActivity. On a rooted device, onCreate builds no UI and shows only a
 * blocking dialog. Otherwise it wires the verify and resend buttons to AuthViewModel and observes
 * its LiveData for errors and responses. A CountDownTimer, started from the otp_valid_till extra
 * and restarted after each resend response, sets isExpired when it finishes, and only then does
 * the resend button send anything. The shared loadingDialog is shown before each request and
 * dismissed by whichever observer fires.
 */
package tmsa.pv.adarsh.activities.auth.security

import android.app.ActivityManager
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.auth.AuthViewModel
import tmsa.pv.adarsh.activities.auth.SetPinActivity
import tmsa.pv.adarsh.activities.servicebudy.dialogues.LoadingNewDialog
import tmsa.pv.adarsh.databinding.ActivityOtpVerifyBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.model.OtpVerifyRequest
import tmsa.pv.adarsh.model.ResendOtpRequest
import tmsa.pv.adarsh.utils.RootUtil
import tmsa.pv.adarsh.utils.errorSnackbarLong
import tmsa.pv.adarsh.utils.successSnackbar

class OtpVerifyActivity : AppCompatActivity() {
    lateinit var binding: ActivityOtpVerifyBinding
    private lateinit var viewModel: AuthViewModel
    /**
     * Set only by otpResendTimeStart, so it stays uninitialized on rooted devices; onDestroy
     * checks this before cancelling.
     */
    lateinit var countDownTimer: CountDownTimer
    /**
     * Starts false and becomes true only in the timer's onFinish, then goes back to false when a
     * resend response arrives.
     */
    var isExpired = false
    var username = ""
    var phoneNumber = ""
    /**
     * One instance is reused for both requests; the isAdded checks keep a second tap from showing
     * it twice.
     */
    var loadingDialog = LoadingNewDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /** checking Device rooted **/
        if (RootUtil.isDeviceRooted(applicationContext)) {
            // In this branch binding and viewModel are never assigned, so nothing else that
            // touches them may run.
            showWarringDialog()
        } else {
            val factory = ViewModelFactory(applicationContext)
            viewModel = ViewModelProvider(this, factory)[AuthViewModel::class.java]
            binding = ActivityOtpVerifyBinding.inflate(layoutInflater)
            setContentView(binding.root)
            // A missing extra becomes the text "null" here, not a null value, so stringToDate's
            // null branch is not reached from this call.
            username = intent.getStringExtra("username").toString()
            phoneNumber = intent.getStringExtra("number").toString()
            otpResendTimeStart(intent.getStringExtra("otp_valid_till").toString())
            binding.buttonProceedLogin.setOnClickListener {
                // Only the length is checked; the error set here stays until the text watcher
                // below clears it on the next edit.
                if (binding.editTextOtp.text.toString().length != 6) {
                    binding.textInputLayoutOtp.error = getString(R.string.enter_6_digits_to_otp)
                } else {
                    /** showing loading dialog when click**/
                    if (!loadingDialog.isAdded) {
                        loadingDialog.show(supportFragmentManager, loadingDialog.tag)
                    }
                    // Arguments go in the order phone number, app id, username, OTP.
                    val verifyOtpRequest = OtpVerifyRequest(
                        phoneNumber,
                        "APP_ID_PLACEHOLDER",
                        username,
                        binding.editTextOtp.text.toString()
                    )
                    viewModel.verifyOTP(verifyOtpRequest)
                }
            }
            binding.buttonResend.setOnClickListener {
                // Taps while the countdown is still running do nothing.
                if (isExpired) {
                    /** showing loading dialog when click**/
                    if (!loadingDialog.isAdded) {
                        loadingDialog.show(supportFragmentManager, loadingDialog.tag)
                    }
                    val resendOtpRequest =
                        ResendOtpRequest(phoneNumber, "APP_ID_PLACEHOLDER", username)
                    viewModel.resendOtp(resendOtpRequest)
                }
            }
            // Keeps the first character and the last two, so "9876543210" becomes "9XXXX XXX10". A
            // number shorter than three characters gives an invalid range, and the call throws.
            val sEncodedPhone = phoneNumber.replaceRange(1, phoneNumber.length - 2, "XXXX XXX")
            binding.textView2.text = getString(R.string.OTP_has_been_sent) + " " + sEncodedPhone
            binding.editTextUserName.setText(sEncodedPhone)

            /** observing error data **/
            viewModel.errors.observe(this) {
                // Dismissed before the snackbar, so the error is not left behind an open dialog.
                loadingDialog.dismiss()
                val snackbar = Snackbar.make(
                    binding.root,
                    it,
                    Snackbar.LENGTH_LONG
                )
                errorSnackbarLong(snackbar, this)
                snackbar.show()
            }
            /** error handled end here**/
            viewModel.verifyOtpResponse.observe(this) {
                val snackbar = Snackbar.make(
                    binding.root,
                    it.message,
                    Snackbar.LENGTH_LONG
                )
                successSnackbar(snackbar, this)
                snackbar.show()
                // The phone number is stored as the username and the password as empty, along with
                // the login flags and the three token fields from the response.
                viewModel.saveDataInStore("username", phoneNumber)
                viewModel.saveDataInStore("password", "")
                viewModel.saveDataInStore("loggedIn", getString(R.string.yes_login_action))
                viewModel.saveDataInStoreBoolean("SecurityloggedIn", true)
                viewModel.saveDataInStore("token_type", it.token.token_type)
                viewModel.saveDataInStore("access_token", it.token.access_token)
                viewModel.saveDataInStore("refresh_token", it.token.refresh_token)
                loadingDialog.dismiss()
                startActivity(Intent(this@OtpVerifyActivity, SetPinActivity::class.java))
                // Finishing keeps Back from returning to a screen whose OTP was already used.
                finish()
            }
            viewModel.resendOtpResponse.observe(this) {
                val snackbar = Snackbar.make(
                    binding.root,
                    it.message,
                    Snackbar.LENGTH_LONG
                )
                successSnackbar(snackbar, this)
                snackbar.show()
                loadingDialog.dismiss()
                // The previous timer has already finished, because a resend is sent only after
                // expiry, so restarting here never leaves two timers running.
                isExpired = false
                otpResendTimeStart(it.otpValid)
            }
            binding.editTextOtp.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Any change to the input clears the length error set by the proceed button.
                    binding.textInputLayoutOtp.error = ""
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
        }
    }

    private fun showWarringDialog() {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.app_name))
        // Not cancelable, so Close, which finishes the activity, is the only way out.
        builder.setMessage("This Device is not supported!!\n or Device is rooted/not secure")
            .setCancelable(false)
            .setNegativeButton("Close") { _, _ ->
                finish()
            }
        val alert: AlertDialog = builder.create()
        alert.setTitle(getString(R.string.app_name))
        alert.show()
    }

    private fun otpResendTimeStart(otpValidTime: String?) {
        binding.txtTime.visibility = View.VISIBLE
        binding.loutOtpShared.visibility = View.GONE
        binding.txtMsg.text = getString(R.string.expireMsg)
        binding.buttonResend.setTextColor(ContextCompat.getColor(this, R.color.gray_txt_dark))
        // The text is parsed in the device's default time zone, and the remaining time is that
        // instant minus now, in milliseconds.
        val timeSpot = stringToDate(otpValidTime, "yyyy-MM-dd HH:mm:ss")
        val cal = Calendar.getInstance()
        val timeInMillis1 = cal.timeInMillis
        cal.time = timeSpot
        val timeInMillis2 = cal.timeInMillis
        // If the validity time is two minutes ahead this is 120000, and the timer ticks once a
        // second. A past time gives zero or less, and CountDownTimer then calls onFinish right
        // after start.
        val hrsTaken = timeInMillis2 - timeInMillis1
        Log.d("OTP", "hrsTaken==>> $hrsTaken time===>> ${getTime(hrsTaken)}")
        countDownTimer = object : CountDownTimer(hrsTaken, 1000) {
            override fun onTick(millisecondsUntilDone: Long) {
                Log.d("OTP", "onTick time===>> ${getTime(millisecondsUntilDone)}")
                binding.txtTime.text = getTime(millisecondsUntilDone)
            }

            override fun onFinish() {
                isExpired = true
                binding.txtTime.visibility = View.GONE
                binding.txtMsg.visibility = View.VISIBLE
                binding.loutOtpShared.visibility = View.VISIBLE
                binding.txtMsg.text = getString(R.string.OTP_expire)
                binding.buttonResend.setTextColor(
                    ContextCompat.getColor(
                        this@OtpVerifyActivity,
                        R.color.theme_color
                    )
                )
            }
        }
        countDownTimer.start()
    }

    /**
     * Formats milliseconds as minutes and seconds and drops whole hours. For example, 125000 gives
     * 125000 % 3600000 / 60000 = 2 minutes and 125000 % 60000 / 1000 = 5 seconds, so "02:05".
     */
    fun getTime(t: Long): String {
        return String.format(
            "%02d:%02d",
            t % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) / (60 * 1000),
            t % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) % (60 * 1000) / 1000
        )
    }

    /**
     * Converts milliseconds to whole minutes and truncates, so 90000 gives 1. Any exception
     * returns 0.
     */
    fun getHourDiff(diff: Long): Long {
        return try {
            TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    private fun stringToDate(aDate: String?, aFormat: String?): Date? {
        // Uses the default locale, and parse throws ParseException when the text does not match
        // the pattern. Nothing here catches it.
        return if (aDate == null) null else SimpleDateFormat(aFormat).parse(aDate)
    }

    private fun openHomeScreen() {
    }


    /**
     * Asks ActivityManager for up to Int.MAX_VALUE running services and matches on the fully
     * qualified class name.
     */
    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Declared inside the activity, so it can be called only from here; it hides the soft keyboard
     * for this view's window.
     */
    fun View.hideKeyboard() {
        val inputMethodManager =
            context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Not at onStop: the countdown runs on while the user reads the OTP elsewhere. The timer
        // is never started on rooted devices.
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
    }
}
