/*
 * Camera screen that checks the device's root state before doing anything else. On a rooted device
 * it shows only a warning whose Close button finishes the activity. Otherwise it inflates the
 * camera layout and attaches a camera listener.
 */
package tmsa.pv.adarsh.fragments.security

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.otaliastudios.cameraview.CameraListener
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.ActivityCameraBinding
import tmsa.pv.adarsh.utils.RootUtil

class CameraActivity : AppCompatActivity() {
    lateinit var binding: ActivityCameraBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is initialized only in the else branch, so code that reads it on the rooted path
        // would throw UninitializedPropertyAccessException.
        if (RootUtil.isDeviceRooted(applicationContext)) {
            showWarringDialog()
        } else {
            binding = ActivityCameraBinding.inflate(layoutInflater)
            setContentView(binding.root)
            initView()
        }
    }

    private fun showWarringDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.app_name))
        builder.setMessage("This Device is not supported!!\n or Device is rooted/not secure")
            .setCancelable(false).setNegativeButton("Close") { _, _ ->
                finish()
            }
        val alertDialog = builder.create()
        alertDialog.setTitle(getString(R.string.app_name))
        alertDialog.show()
    }

    private fun initView() {
        binding.camera.addCameraListener(object : CameraListener() {

        })
    }
}
