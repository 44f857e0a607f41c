/*
 * Lets a user choose a four-digit PIN, entered twice, and stores it encrypted with a random IV and
 * salt before opening a role-specific home screen. onCreate first checks whether the device is
 * rooted. If it is, onCreate only shows a blocking dialog. Otherwise it builds the view model and
 * AppEncrypt, seeds the encryptor, and wires the button. The button's handler validates the input,
 * encrypts it, saves four store entries and routes by the login flags from the view model.
 */
package tmsa.pv.adarsh.activities.auth

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import java.security.SecureRandom
import java.util.Arrays
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.dashboard.HomeActivity
import tmsa.pv.adarsh.activities.security.HomeSecurityActivity
import tmsa.pv.adarsh.activities.teamleader.HomeTlActivity
import tmsa.pv.adarsh.databinding.ActivitySetPinBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.RootUtil

class SetPinActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySetPinBinding
    private lateinit var viewModel: AuthViewModel
    private lateinit var encryptor: AppEncrypt

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a rooted device the layout, view model and encryptor are never set up, so the dialog
        // is the only UI.
        if (RootUtil.isDeviceRooted(applicationContext)) {
            showWarringDialog()
        } else {
            binding = ActivitySetPinBinding.inflate(layoutInflater)
            setContentView(binding.root)
            viewModel = ViewModelProvider(
                this,
                ViewModelFactory(applicationContext)
            )[AuthViewModel::class.java]


            encryptor = AppEncrypt()


            // A new IV and salt are drawn on every onCreate and captured by the click listener, so
            // the values saved below are the ones the encryptor was given.
            val iv = ByteArray(16)    // 128 bit
            SecureRandom().nextBytes(iv)
            encryptor.setIv(iv)

            val salt = ByteArray(128)
            SecureRandom().nextBytes(salt)
            encryptor.setSalt(salt)

            encryptor.setKey("ENCRYPTION_KEY_PLACEHOLDER")


            binding.buttonSetPin.setOnClickListener {
                // Example: "123" fails here and shows the invalid-pins message, "1234" in both
                // fields reaches encryption, and "1234" then "1243" hits the mismatch branch.
                if (binding.textInputPinView1.text.toString().length == 4) {
                    // The first field is already non-blank once its length is 4, so this check
                    // mainly guards the confirmation field; a blank confirmation gets the same
                    // mismatch message.
                    if (!binding.textInputPinView1.text.isNullOrBlank() &&
                        !binding.textInputLayoutPassword.text.isNullOrBlank()
                    ) {
                        if (binding.textInputPinView1.text.toString() == binding.textInputLayoutPassword.text.toString()) {
                            val e = encryptor.encryptString(binding.textInputPinView1.text.toString())
                            viewModel.saveDataInStore("PRE_PIN", e!!)
                            viewModel.saveDataInStore("PRE_PIN_In", getString(R.string.yes_login_action))
                            // Arrays.toString renders the bytes as text like "[12, -3, 7, ...]"
                            // with signed values, so whatever reads these entries back must parse
                            // that form.
                            val ivPi = Arrays.toString(iv)
                            viewModel.saveDataInStore("IV_FOR_PIN_KEY",ivPi)
                            val saltPi = Arrays.toString(salt)
                            viewModel.saveDataInStore("SALT_FOR_PIN_KEY",saltPi)
                            // Security login wins over team-leader login; only when neither flag
                            // is set does the general home screen open, with SyncData set to true.
                            if (viewModel.getSecurityLogIn()){
                                startActivity(Intent(this, HomeSecurityActivity::class.java))
                            }else{
                                if (viewModel.getTeamLeadLogIn()){
                                    startActivity(Intent(this, HomeTlActivity::class.java))
                                }else{
                                    startActivity(Intent(this, HomeActivity::class.java).putExtra("SyncData",true))
                                }
                            }
                            // Finishing removes this screen from the back stack, so Back from the
                            // home screen does not return to PIN entry.
                            finish()
                        } else {
                            val snackbar = Snackbar.make(
                                binding.root,
                                getString(R.string.pin_does_not_match),
                                Snackbar.LENGTH_LONG

                            )
                            snackbar.errorSnackbar(this)
                            snackbar.show()
                        }
                    } else {
                        val snackbar =
                            Snackbar.make(
                                binding.root,
                                getString(R.string.pin_does_not_match),
                                Snackbar.LENGTH_LONG

                            )
                        snackbar.errorSnackbar(this)
                        snackbar.show()
                    }
                } else {
                    val snackbar =
                        Snackbar.make(binding.root, "Please enter valid pins...", Snackbar.LENGTH_LONG)
                    snackbar.errorSnackbar(this)
                    snackbar.show()
                }


            }


            viewModel.userResponse.observe(this) {

            }
            // Errors published by the view model get the same error styling as the validation
            // messages.
            viewModel.errors.observe(this) {
                val snackbar = Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                snackbar.errorSnackbar(this)
                snackbar.show()

            }


        }


    }


    /**
     * The dialog cannot be cancelled, so its Close button, which finishes the activity, is the
     * only way out.
     */
    private fun showWarringDialog() {

        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.app_name))
        builder.setMessage("This Device is not supported!!\n or Device is rooted/not secure")
        builder.setCancelable(false)
        builder.setNegativeButton("Close") { _, _ ->
            finish()
        }
        val alertDialog = builder.create()
        alertDialog.setTitle(getString(R.string.app_name))
        alertDialog.show()
    }


}
