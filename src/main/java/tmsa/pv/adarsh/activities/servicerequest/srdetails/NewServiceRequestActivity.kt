/*
 * Shows a service-request screen for one vehicle, unless RootUtil reports the device as rooted, in
 * which case only a blocking dialog appears and it closes the activity. On the normal path,
 * onCreate inflates the view binding and then calls initView. initView reads the intent extras,
 * sets the SR number and its status label, copies the vehicle details into the fields and wires
 * the buttons. The binding must be inflated before any of these steps touch it.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicebudy.model.VehicleInfoResponse
import tmsa.pv.adarsh.activities.servicerequest.srdetails.serviceHistory.ServiceHistoryActivity
import tmsa.pv.adarsh.databinding.ActivityNewServiceRequestBinding
import tmsa.pv.adarsh.utils.RootUtil

class NewServiceRequestActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNewServiceRequestBinding
    private var vehicleInfo: VehicleInfoResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On a rooted device the binding is never inflated and no listeners are set, so the dialog
        // is the only UI.
        if (RootUtil.isDeviceRooted(applicationContext)) {
            showWarringDialog()
        } else {
            binding = ActivityNewServiceRequestBinding.inflate(layoutInflater)
            setContentView(binding.root)
            initView()
        }
    }

    private fun showWarringDialog() {
        val builder = AlertDialog.Builder(this)
        // Set the alert dialog title
        builder.setTitle(getString(R.string.app_name))
        builder.setMessage("This Device is not supported!!\n or Device is rooted/not secure")
            .setCancelable(false)
            .setNegativeButton("Close") { dialog, id ->
                finish()
            }
        // Create the alert dialog
        val dialog = builder.create()
        dialog.setTitle(getString(R.string.app_name))
        dialog.show()
    }

    private fun initView() {
        vehicleInfo = intent.getSerializableExtra("VehicleInfo") as VehicleInfoResponse
        val srno = intent.getStringExtra("srNo")
        val sr_cc_id = intent.getStringExtra("srCCId")
        val sr_no = intent.getStringExtra("SRNo")
        // A missing "SRNo" extra becomes the text "null" through toString(), so that text counts
        // as absent too; an existing number switches the screen to the created or edit state.
        if (sr_no.toString().length > 0 && !sr_no.toString().equals("null", ignoreCase = true)) {
            binding.edsrn.setText(sr_no.toString())
            binding.textView9.setText(getString(R.string.CREATED))
            binding.btnCreateNewSR.text = "Edit Service Request"

        } else {
            binding.edsrn.setText(srno)
            binding.textView9.setText(getString(R.string.TEMP))
        }

        setData()
        intiListener()
    }

    private fun setData() {
        // Only the first vehicle_details entry is shown, and nothing is set when the response or
        // its list is null.
        vehicleInfo?.vehicle_details?.let { vd ->
            val vehicleDetails = vd[0]
            binding.txtFName.setText(vehicleDetails.con_fstname)
            binding.txtLName.setText(vehicleDetails.con_lstname)
            binding.txtMobileNum.setText(vehicleDetails.con_cell_ph_num)
            binding.txtVehicleRegNum.setText(vehicleDetails.registration_num)
            binding.txtChassisNo.setText(vehicleDetails.chassis_num)
            binding.txtPlPpl.setText(vehicleDetails.pl + " / " + vehicleDetails.ppl)
        }
    }

    private fun intiListener() {
        binding.icBack.setOnClickListener {
            onBackPressed()
        }
        binding.buttonCreate.setOnClickListener {

            // The result is set before onBackPressed finishes the activity, so the caller receives
            // RESULT_OK.
            setResult(Activity.RESULT_OK)
            onBackPressed()
        }
        binding.buttonHistory.setOnClickListener {
            // Passes the displayed registration and chassis numbers that setData filled in.
            val intent = Intent(this, ServiceHistoryActivity::class.java)
            intent.putExtra(
                "txtVehicleRegNum",
                binding.txtVehicleRegNum.text.toString()
            )
            intent.putExtra("txtChassisNo", binding.txtChassisNo.text.toString())
            startActivity(intent)
        }
    }
}
