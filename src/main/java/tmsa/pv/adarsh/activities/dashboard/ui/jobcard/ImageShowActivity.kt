/*
 * Shows one image full screen, loaded with Glide from the path in the "imagePath" extra, with a
 * close icon that goes back. On a device that RootUtil reports as rooted, no layout is inflated.
 * Instead a warning dialog appears that can't be dismissed by tapping outside, and its Close
 * button finishes the activity.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.jobcard

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.BaseActivity
import tmsa.pv.adarsh.databinding.ActivityImageShowBinding
import tmsa.pv.adarsh.utils.RootUtil

class ImageShowActivity : BaseActivity() {
    lateinit var binding: ActivityImageShowBinding
    var imagePath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applicationContext.let {
            // binding is set only in the else branch, so on a rooted device initView never runs
            // and binding stays uninitialized.
            if (RootUtil.isDeviceRooted(applicationContext)) {
                showWarringDialog()
            } else {
                binding = ActivityImageShowBinding.inflate(layoutInflater)
                setContentView(binding.root)
                initView()
            }
        }
    }

    private fun showWarringDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.app_name))
        builder.setMessage("This Device is not supported!!\n or Device is rooted/not secure")
            .setCancelable(false)
            .setNegativeButton("Close") { dialog: DialogInterface, id: Int -> finish() }
        val alert: AlertDialog = builder.create()
        alert.setTitle(getString(R.string.app_name))
        alert.show()
    }

    private fun initView() {
        // The !! throws if the starting intent has no "imagePath" extra.
        imagePath = intent.getStringExtra("imagePath")!!
        Glide.with(applicationContext).load(imagePath).into(binding.ivImage)
        binding.icClose.setOnClickListener {
            onBackPressed()
        }
    }
}
