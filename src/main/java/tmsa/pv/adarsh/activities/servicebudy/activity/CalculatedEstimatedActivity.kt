/*
 * Shows the calculated estimate layout, but only when RootUtil does not report the device as
 * rooted. On a rooted device no layout is set; a dialog that cannot be cancelled appears instead,
 * and its Close button finishes the activity.
 */
package tmsa.pv.adarsh.activities.servicebudy.activity

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.utils.RootUtil

class CalculatedEstimatedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root check runs before any content view is set, so a rooted device never sees the
        // estimate layout.
        if (RootUtil.isDeviceRooted(applicationContext)){
            showWarringDialog()
        }else{
            setContentView(R.layout.activity_calculated_estimated)
        }

    }

    private fun showWarringDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.app_name))
        builder.setMessage("This Device is not supported!!\n or Device is rooted/not secure")
            .setCancelable(false)
            .setNegativeButton("Close") { dialog, id ->
                finish()
            }
        val alert = builder.create()
        //Setting the title manually
        alert.setTitle(getString(R.string.app_name))
        alert.show()
    }
}
