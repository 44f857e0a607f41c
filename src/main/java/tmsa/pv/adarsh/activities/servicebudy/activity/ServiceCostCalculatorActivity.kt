/*
 * Opens the service cost calculator screen unless RootUtil reports the device as rooted, in which
 * case it shows a dialog that cannot be cancelled and whose Close button finishes the activity. On
 * a device that is not rooted it inflates the view binding, sets it as content and attaches the
 * back and Calculate handlers. Calculate opens CalculatedEstimatedActivity, which runs the same
 * root check again.
 */
package tmsa.pv.adarsh.activities.servicebudy.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.BaseActivity
import tmsa.pv.adarsh.databinding.ActivityServiceCostCalculatorBinding
import tmsa.pv.adarsh.utils.RootUtil

class ServiceCostCalculatorActivity:BaseActivity() {
    /**
     * Assigned only in the non-rooted branch of onCreate, so on a rooted device it stays
     * uninitialised and must not be read.
     */
    lateinit var binding:ActivityServiceCostCalculatorBinding;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (RootUtil.isDeviceRooted(applicationContext)){
            showWarringDialog()
        }else
        {
            // The binding must exist before initView, because the click listeners are attached to
            // its views.
            binding = ActivityServiceCostCalculatorBinding.inflate(layoutInflater)
            setContentView(binding.root)
//        init
            initView()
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

    private fun initView() {
        setClickListener()
    }

    private fun setClickListener() {
     binding.ivBack.setOnClickListener {
         onBackPressed()
     }
        binding.buttonCalculate.setOnClickListener {
            startActivity(Intent(this@ServiceCostCalculatorActivity,CalculatedEstimatedActivity::class.java))
        }
    }
}
