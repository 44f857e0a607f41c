/*
 * Gates entry to the app behind a stored four-digit PIN, and otherwise sends the user back to
 * login. On a rooted device onCreate only shows a blocking dialog. On other devices it decrypts
 * the stored PIN with an IV and salt read from the view model's store, then watches the PIN field
 * and the buttons. A matching PIN opens one of three home screens, chosen by role flags. A wrong
 * four-digit entry, the forgot button, or missing login flags clear preferences and the database
 * and restart at LoginActivity in a cleared task. viewModel, binding and pinData are set only in
 * the non-rooted branch, so the other methods assume that branch ran.
 */
package tmsa.pv.adarsh.activities.auth

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.dashboard.HomeActivity
import tmsa.pv.adarsh.activities.security.HomeSecurityActivity
import tmsa.pv.adarsh.activities.teamleader.HomeTlActivity
import tmsa.pv.adarsh.application.ApplicationSingleTone
import tmsa.pv.adarsh.databinding.ActivityEnterPinBinding
import tmsa.pv.adarsh.datastore.SharedPrefs
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.service.SyncService
import tmsa.pv.adarsh.utils.AppManager
import tmsa.pv.adarsh.utils.RootUtil
import tmsa.pv.adarsh.utils.errorSnackbar

class EnterPinActivity : AppCompatActivity() {
    private lateinit var binding: ActivityEnterPinBinding
    private lateinit var viewModel: AuthViewModel
    /**
     * Holds the decrypted PIN that field text is compared against as a plain string; it stays ""
     * until onCreate decrypts.
     */
    var pinData:String? = ""
    private var encryptor: AppEncrypt? = null
    /**
     * True only when both "loggedIn" and "PRE_PIN_In" equal the yes_login_action string; it
     * decides whether back navigation is allowed.
     */
    private var isLogin: Boolean = false
    private var androidId: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On a rooted device, viewModel and binding are never initialised, so only onDestroy and
        // onBackPressed may run afterwards; isLogin stays false, so back is ignored.
        if(RootUtil.isDeviceRooted(applicationContext)){
            showWarringDialog()
        }else {
            viewModel =
                ViewModelProvider(
                    this,
                    ViewModelFactory(applicationContext)
                ).get(AuthViewModel::class.java)
            binding = ActivityEnterPinBinding.inflate(layoutInflater)
            setContentView(binding.root)
            isLogin =
                viewModel.getDataFromStore("loggedIn") == getString(R.string.yes_login_action)
                        && viewModel.getDataFromStore("PRE_PIN_In") == getString(R.string.yes_login_action)

            androidId = Settings.Secure.getString(
                applicationContext.contentResolver,
                Settings.Secure.ANDROID_ID
            )

            val enPin = viewModel.getDataFromStore("PRE_PIN")
            encryptor = AppEncrypt()

            // When no IV is stored, a zero-filled 16-byte array is used; otherwise the stored text
            // is parsed into 16 bytes.
            if (viewModel.getDataFromStore("IV_FOR_PIN_KEY") == "") {
                encryptor?.setIv(
                    ByteArray(16))
            } else {
                encryptor?.setIv(convertToByteArray(
                    viewModel.getDataFromStore("IV_FOR_PIN_KEY"), 16
                ))
            }

            // The salt follows the same pattern as the IV, but with 128 bytes.
            if (viewModel.getDataFromStore("SALT_FOR_PIN_KEY") == "") {
                encryptor?.setSalt(ByteArray(128))
            } else {
                encryptor?.setSalt(convertToByteArray(
                    viewModel.getDataFromStore("SALT_FOR_PIN_KEY"), 128
                ))
            }

            encryptor?.setKey("ENCRYPTION_KEY_PLACEHOLDER")
            // decryptString runs only after IV, salt and key have all been set on the encryptor.
            pinData = encryptor?.decryptString(enPin)

            binding.apply {

                textInputPinView1.transformationMethod = PasswordTransformationMethod()
                textInputPinView1.addTextChangedListener(object : TextWatcher {

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                        // Runs on every edit, so a correct PIN opens home as soon as it is typed;
                        // with pinData "1234", typing "123" does nothing, and "1235" reaches
                        // length 4 and wipes the session.
                        if (textInputPinView1.text.toString() == pinData) {
                            textInputPinView1.hideKeyboard()
                            openHomeScreen()
                        } else if (textInputPinView1.text.toString().length == 4) {

                            textInputPinView1.hideKeyboard()
                            redirectToLogin()
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })

                buttonProceedLogin.setOnClickListener {
                    // A length other than 4 only shows an error snackbar, so an incomplete entry
                    // never triggers the logout path.
                    if (binding.textInputPinView1.text.toString().length != 4) {
                        val snackBar = Snackbar.make(
                            binding.root,
                            getString(R.string.enter_4_digits_to_set_pin),
                            Snackbar.LENGTH_LONG
                        )
                        snackBar.errorSnackbar(this@EnterPinActivity).show()

                    } else if (textInputPinView1.text.toString() == pinData) {
                        openHomeScreen()
                    } else {
                        redirectToLogin()
                    }
                }

                // Forgot PIN gives the same full reset as a wrong PIN.
                buttonForgot.setOnClickListener {
                    redirectToLogin()
                }
            }


            // Stores the three token fields, stops SyncService if it is running, and opens
            // HomeActivity without finishing this screen.
            viewModel.userResponse.observe(this) {

                viewModel.saveDataInStore("token_type", it.token.token_type)
                viewModel.saveDataInStore("access_token", it.token.access_token)
                viewModel.saveDataInStore("refresh_token", it.token.refresh_token)
                if (isMyServiceRunning(SyncService::class.java)) {
                    val myService = Intent(this, SyncService::class.java)
                    stopService(myService)
                }

                startActivity(Intent(this, HomeActivity::class.java))
            }

            viewModel.errors.observe(this) {
                val snackBar = Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)

                snackBar.errorSnackbar(this)
                snackBar.show()
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so Close, which finishes the activity, is the only way out.
     */
    private fun showWarringDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(getString(R.string.app_name))
        alertDialogBuilder.setMessage("This Device is not supported!!\n or Device is rooted/not secure")
            .setCancelable(false)

            .setNegativeButton("Close") { _, _ ->
                finish()
            }

        val alert: AlertDialog = alertDialogBuilder.create()
        alert.setTitle(getString(R.string.app_name))
        alert.show()
    }

    /**
     * Matches running services by fully qualified class name and returns false if none match.
     */
    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    private fun redirectToLogin() {
        // Order matters: stored data and the database are cleared before LoginActivity starts, and
        // the task-clearing flags stop back navigation from returning to any earlier screen.
        SharedPrefs(this).getAllClear()
        viewModel.deleteDataBase()
        if (isMyServiceRunning(SyncService::class.java)) {
            val myService = Intent(this, SyncService::class.java)
            applicationContext.stopService(myService)
        }
        ApplicationSingleTone.setSplash(true)
        val intent = Intent(this, LoginActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    fun View.hideKeyboard() {
        val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this.windowToken, 0)
    }

    /**
     * Back does nothing unless both login flags were set when the screen was created.
     */
    override fun onBackPressed() {
        if (isLogin) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Resets the shared flag when this screen is destroyed, whichever path closed it.
        AppManager.isShowPin = false
        super.onDestroy()
    }

    private fun openHomeScreen() {
        // Rereads both flags at navigation time instead of using isLogin; the security role is
        // checked before team lead, so if both are true the security home wins.
        if (viewModel.getDataFromStore("loggedIn") == getString(R.string.yes_login_action)
            && viewModel.getDataFromStore("PRE_PIN_In") == getString(R.string.yes_login_action)
        ) {
            if (viewModel.getSecurityLogIn()) {
                startActivity(Intent(this, HomeSecurityActivity::class.java))
                finish()
            } else if (viewModel.getTeamLeadLogIn()) {
                startActivity(Intent(this, HomeTlActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
        } else {
            // Same reset as redirectToLogin, except that SyncService is not stopped here.
            SharedPrefs(this).getAllClear()
            viewModel.deleteDataBase()
            ApplicationSingleTone.setSplash(true)
            val intent = Intent(this, LoginActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
    }

    // Parses a stored "[1, 2, 3]" style string into a byte array of the given size
    private fun convertToByteArray(byteArrayInString: String?, size: Int): ByteArray {
        // Strips the first and last characters, then splits on ", "; for example "[1, 200]"
        // becomes ints 1 and 200, and 200 becomes -56 through toByte. A null input reaches the !!
        // below and throws.
        val temp = byteArrayInString?.drop(1)?.dropLast(1)?.split(", ")
            ?.map { it.toInt() }?.toIntArray()
        val iv =
            ByteArray(size)

        // Positions past the parsed count stay zero, and the input must not hold more than size
        // entries, or the indexed write goes out of bounds.
        for (index in temp!!.indices) {
            println(temp[index])
            iv[index] = temp[index].toByte()
        }
        Log.i("Test", "Covert" + iv.contentToString())
        return iv
    }
}
