/*
 * Shows the checklist update layout only on devices that RootUtil does not report as rooted. On a
 * rooted device it shows just a dialog that cannot be cancelled, whose Close button finishes the
 * activity.
 */
package tmsa.pv.adarsh.activities.teamleader

import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.ActivityCheckListUpdateBinding
import tmsa.pv.adarsh.utils.RootUtil

class CheckListUpdateActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCheckListUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //root checking from Root util method call
        if (RootUtil.isDeviceRooted(applicationContext)) {
            // On this path the layout is never inflated and binding stays uninitialized, so any
            // code that reads binding here would throw.
            showWarringDialog()
        } else {
            binding = ActivityCheckListUpdateBinding.inflate(layoutInflater)
            setContentView(binding.root)
        }
    }

    /**
     * Shows warring dialog when this is Rooted device
     *
     */
    private fun showWarringDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.app_name))
        builder.setMessage(
            """This Device is not supported!!
 or Device is rooted/not secure"""
        )
            .setCancelable(false)
            .setNegativeButton("Close") { _, _ ->
                finish()
            }
        val logoutAlert = builder.create()
        logoutAlert.setTitle(getString(R.string.app_name))
        logoutAlert.show()
    }
}
