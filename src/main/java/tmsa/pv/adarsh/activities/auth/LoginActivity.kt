/*
 * Runs the sign-in screen. On a rooted device it only shows a blocking dialog. Otherwise it
 * accepts either an all-digit mobile number, which leads to an OTP request, or a username and
 * password for a direct login. Text watchers copy each field into a state flow and switch the
 * password field on or off. The button checks the fields and then calls the view model. Observers
 * on the view model's results show a snackbar, close the shared loading dialog and move to the
 * next screen. A direct login also stores the credentials and tokens, schedules a midnight sync
 * alarm and may start the sync service.
 */
package tmsa.pv.adarsh.activities.auth

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.auth.security.OtpVerifyActivity
import tmsa.pv.adarsh.activities.servicebudy.dialogues.LoadingNewDialog
import tmsa.pv.adarsh.databinding.ActivityMainBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.model.User
import tmsa.pv.adarsh.model.UserResponse
import tmsa.pv.adarsh.model.UserSecurityLogin
import tmsa.pv.adarsh.model.UserSecurityResponse
import tmsa.pv.adarsh.service.SyncReceiver
import tmsa.pv.adarsh.service.SyncService
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.patternMobNumber
import tmsa.pv.adarsh.utils.successSnackbar
import tmsa.pv.adarsh.utils.RootUtil

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var viewModel: AuthViewModel
    private lateinit var androidId: String
    /**
     * Holds the latest username text from the watcher. The login methods read it, and so does the
     * OTP intent, where it goes in as "number".
     */
    private val username = MutableStateFlow("")
    private val password = MutableStateFlow("")
    /**
     * One dialog instance is shared by both login paths, and every observer dismisses it. The
     * isAdded checks below keep repeated taps from showing it twice.
     */
    var loadingDialog = LoadingNewDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On this path no content view is set, and binding, viewModel and androidId stay
        // uninitialised. Nothing may touch them before finish().
        if (RootUtil.isDeviceRooted(applicationContext)) {
            showWarringDialog()
        } else {
            installSplashScreen()
            viewModel = ViewModelProvider(this, ViewModelFactory(applicationContext))[AuthViewModel::class.java]
            binding = ActivityMainBinding.inflate(layoutInflater)
            setContentView(binding.root)
            // The Android ID is sent only with the password login.
            androidId = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
            binding.editTextUserName.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    username.value = s.toString()
                    binding.textInputLayoutUserName.error = ""
                    // isDigitsOnly returns true for an empty string, so the isNotEmpty check is
                    // needed. For example, "9876543210" hides the password field and the button
                    // reads "get OTP", while "98765" or "user1" keep the password field visible.
                    if (s!!.isNotEmpty() && TextUtils.isDigitsOnly(s.toString()) && s.length == 10) {
                        binding.textInputLayoutPassword.visibility = View.GONE
                        binding.buttonLogin.text = getString(R.string.get_otp)
                    } else {
                        binding.textInputLayoutPassword.visibility = View.VISIBLE
                        binding.buttonLogin.text = getString(R.string.login)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(s: Editable?) {}

            })
            binding.editTextPassword.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    password.value = s.toString()
                    binding.textInputLayoutPassword.error = ""
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(s: Editable?) {}

            })
            binding.buttonLogin.setOnClickListener {
                if (checkAllFields()) {
                    // The route depends only on whether the text is all digits, not on its length.
                    // checkAllFields has already rejected any digit string that does not match
                    // patternMobNumber.
                    if (TextUtils.isDigitsOnly(binding.editTextUserName.text)) {
                        loginSecurityGuard()
                    } else {
                        login()
                    }
                }
            }
            binding.icHelp.setOnClickListener {
                val i = Intent(this@LoginActivity, HelpActivity::class.java)
                startActivity(i)
            }
            // On a successful OTP request, this passes the server's username, the typed number and
            // the OTP expiry to OtpVerifyActivity. It then finishes, so Back does not return to
            // this screen.
            viewModel.userSecurityResponse.observe(this@LoginActivity) {

                Snackbar.make(binding.root, it.message, Snackbar.LENGTH_LONG).apply {
                    successSnackbar(this, this@LoginActivity)

                }.show()
                loadingDialog.dismiss()
                val otpInt = Intent(this@LoginActivity, OtpVerifyActivity::class.java)
                otpInt.putExtra("username", it.username)
                otpInt.putExtra("number", username.value)
                otpInt.putExtra("otp_valid_till", it.otpValid)
                startActivity(otpInt)
                finish()
            }
            viewModel.userResponse.observe(this@LoginActivity) {

                Snackbar.make(binding.root, getString(R.string.LoginSuccessfully), Snackbar.LENGTH_LONG)
                    .apply {
                        successSnackbar(this, this@LoginActivity)

                    }.show()
                // Reads only the first entry of data. The stored password is the typed value, not
                // anything returned by the server.
                viewModel.saveDataInStore("username", it.data[0].user_login_s)
                viewModel.saveDataInStore("password", password.value)
                viewModel.saveDataInStoreBoolean("SecurityloggedIn", false)
                // loggedInType is true only when the position type code is exactly "DSvTL". The
                // same code decides below whether the sync service is started.
                if (it.data[0].postn_type_cd == "DSvTL") {
                    viewModel.saveDataInStoreBoolean("loggedInType", true)
                } else {
                    viewModel.saveDataInStoreBoolean("loggedInType", false)
                }
                viewModel.saveDataInStore("loggedIn", getString(R.string.yes_login_action))
                viewModel.saveDataInStore("token_type", it.token.token_type)
                viewModel.saveDataInStore("access_token", it.token.access_token)
                viewModel.saveDataInStore("refresh_token", it.token.refresh_token)
                loadingDialog.dismiss()
                val intentReceivertoSet = Intent(this@LoginActivity, SyncReceiver::class.java)

                val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager

                // The request code is fixed at 0 and the intent is the same each time. A later
                // login therefore produces a matching PendingIntent, and set() replaces the
                // earlier alarm instead of adding another.
                val pendingIntent = PendingIntent.getBroadcast(this@LoginActivity, 0, intentReceivertoSet, PendingIntent.FLAG_IMMUTABLE)

                // schedule the sync for the coming midnight
                val calendar: Calendar = Calendar.getInstance()
                // HOUR is the 12-hour field, so together with AM_PM=AM it moves the time to 00:00
                // of the current day. The add then moves it forward one day. For example, a login
                // at 15:30 gives 00:00:00 of the next day.
                calendar.set(Calendar.HOUR, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.AM_PM, Calendar.AM)
                calendar.add(Calendar.DATE, 1)
                // RTC_WAKEUP fires on wall-clock time and wakes the device if it is asleep.
                alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                  calendar.timeInMillis,
                    pendingIntent
                )
                val intent = Intent(this@LoginActivity, SetPinActivity::class.java)
                startActivity(intent)
                if (it.data[0].postn_type_cd != "DSvTL") {

                    // From Android O onward, a service started from here must be a foreground
                    // service, so the start call depends on the API level.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(Intent(applicationContext, SyncService::class.java))
                    } else {
                        startService(Intent(applicationContext, SyncService::class.java))
                    }
                }
                // Finishing after starting SetPinActivity removes the login screen from the back
                // stack.
                finish()
            }
            // Any failure from either login path closes the loading dialog, so the user can try
            // again.
            viewModel.errors.observe(this@LoginActivity) {
                loadingDialog.dismiss()
                Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).apply {

                    errorSnackbar(this, this@LoginActivity)
                }.show()
            }
        }
    }


    /**
     * The dialog cannot be cancelled, so the Close button, which finishes the activity, is the
     * only way out.
     */
    private fun showWarringDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(getString(R.string.app_name))
        alertDialogBuilder
            .setMessage("This Device is not supported!!\n or Device is rooted/not secure")
            .setCancelable(false)
            .setNegativeButton("Close") { _, _ ->
                finish()
            }
        val dialog = alertDialogBuilder.create()
        dialog.setTitle(getString(R.string.app_name))
        dialog.show()
    }
    private fun loginSecurityGuard() {
        if (!loadingDialog.isAdded){
            loadingDialog.show(supportFragmentManager, loadingDialog.tag)
        }
        // Sends only the typed number and a fixed app string; no password is checked on this path.
        val user = UserSecurityLogin(username.value, "tmlcvworkshopapp")
        viewModel.securityLogin(user)
    }

    private fun login() {
        if (!loadingDialog.isAdded){
            loadingDialog.show(supportFragmentManager, loadingDialog.tag)
        }
        // Bundles the typed credentials with the device's Android ID and fixed version and app
        // strings.
        val user = User(username.value, password.value, androidId, "5.6", "tmlcvworkshopapp")
        viewModel.login(user)
    }


    /**
     * An empty username fails first. An all-digit username must match patternMobNumber and skips
     * the password check. Any other username needs a non-empty password. For example, "abc" with
     * an empty password sets the password error and returns false.
     */
    private fun checkAllFields(): Boolean {
        if (binding.editTextUserName.length() == 0) {
            binding.textInputLayoutUserName.error = getString(R.string.this_field_is_required)
            return false
        }
        if (TextUtils.isDigitsOnly(binding.editTextUserName.text)) {
            if (!patternMobNumber.matches(binding.editTextUserName.text!!)) {
                binding.textInputLayoutUserName.error = "Enter Valid Mobile Number"
                return false
            }

        } else if (binding.editTextPassword.length() == 0) {
            binding.textInputLayoutPassword.error = getString(R.string.this_field_is_required)
            return false
        } else {
            // after all validation return true.
            return true
        }


        // after all validation return true.
        return true
    }
}
