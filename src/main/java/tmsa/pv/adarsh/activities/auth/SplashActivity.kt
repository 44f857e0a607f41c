package tmsa.pv.adarsh.activities.auth

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.datastore.SharedPrefs
import tmsa.pv.adarsh.utils.preLogInKey
import tmsa.pv.adarsh.utils.prePinInKey

/**
 * The launcher: a stored session with a PIN goes to Enter PIN, anything else to Login. Both
 * screens run their own root check.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = SharedPrefs(applicationContext)
        val yes = getString(R.string.yes_login_action)
        val next = if (prefs.getString(preLogInKey, "") == yes && prefs.getString(prePinInKey, "") == yes) {
            EnterPinActivity::class.java
        } else {
            LoginActivity::class.java
        }
        startActivity(Intent(this, next))
        finish()
    }
}
