/*
 * Shows one KYC record's vehicle, owner, contact, address and driver fields, and opens screens to
 * edit the contact or owner details. setData stores the record in kycData and fills each text
 * view. The two update buttons send that stored record to an edit activity under the "KycData"
 * extra. When an edit activity returns RESULT_OK with a KycData extra, the launcher callback calls
 * setData again, so the screen and the stored copy both show the edited record. setData writes to
 * binding, so it must run after onCreateView.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.home.kyc

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import kotlin.jvm.JvmStatic
import tmsa.pv.adarsh.databinding.FragmentVehicleDetailsBinding
import tmsa.pv.adarsh.model.KycData
import tmsa.pv.adarsh.utils.isoDateConvertToDisplayFormat

class VehicleDetailsFragment : Fragment() {
    lateinit var binding: FragmentVehicleDetailsBinding
    private var editActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * This is the last record given to setData, and it stays null until then; in that case the
     * buttons send a null extra.
     */
    private var kycData: KycData?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVehicleDetailsBinding.inflate(layoutInflater, container, false)
        initView()
        return binding.root
    }
    private fun initView() {
        // The launcher is registered whenever the view is created, and both buttons launch through
        // it.
        setActivityResultLauncher()
        binding.btnUpdateContact.setOnClickListener {
            // The edit screen gets the record currently on display, so it starts from the shown
            // values.
            editActivityResultLauncher?.launch(Intent(requireActivity(), EditContactActivity::class.java).putExtra("KycData", kycData))
        }
        binding.btnUpdateOwner.setOnClickListener {
            editActivityResultLauncher?.launch(Intent(requireActivity(), EditOwnerInfoActivity::class.java).putExtra("KycData", kycData))
        }

    }

    private fun setActivityResultLauncher() {
        editActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
            if (result.resultCode == RESULT_OK) {
                if(result.data!=null){
                    // The nullable cast gives null when the extra is absent, but an extra of
                    // another serializable type would throw ClassCastException.
                    val kycData = result.data?.getSerializableExtra("KycData") as KycData?
                    if (kycData != null) {
                        setData(kycData)
                    }
                }
            }
        }
    }

    fun setData(kycData: KycData?){
        this.kycData = kycData
        // Calling toString on a null value gives "null", which isCheckNullOrNot turns into blank
        // text. For example, a null registrationNumber becomes "null" and then "". If kycData
        // itself is null, every field shows blank.
        binding.txtRnNum.text = isCheckNullOrNot(kycData?.registrationNumber.toString())
        binding.txtChassisNum.text = isCheckNullOrNot(kycData?.chassisNumber.toString())
        binding.txtPl.text = isCheckNullOrNot(kycData?.pl.toString())
        binding.txtPpl.text = isCheckNullOrNot(kycData?.ppl.toString())
        binding.txtPrefix.text = isCheckNullOrNot(kycData?.prefix.toString())
        binding.txtFName.text = isCheckNullOrNot(kycData?.firstname.toString())
        binding.txtMiddleName.text = isCheckNullOrNot(kycData?.middlename.toString())
        binding.txtMobileNum.text = isCheckNullOrNot(kycData?.phoneNumberRes.toString())
        binding.txtAltMobileNum.text = isCheckNullOrNot(kycData?.phoneNumberCell.toString())
        binding.txtOfficeNum.text = isCheckNullOrNot(kycData?.asphoneNumberOff.toString())
        binding.txtHomeNum.text = isCheckNullOrNot(kycData?.phoneNumberHome.toString())
        binding.txtEmail.text = isCheckNullOrNot(kycData?.emailid.toString())
        binding.txtAddressLine1.text = isCheckNullOrNot(kycData?.addressLine1.toString())
        binding.txtAddressLine2.text = isCheckNullOrNot(kycData?.addressLine2.toString())
        binding.txtDistrict.text = isCheckNullOrNot(kycData?.district.toString())
        binding.txtTaluka.text = isCheckNullOrNot(kycData?.taluka.toString())
        binding.txtState.text = isCheckNullOrNot(kycData?.state.toString())
        binding.txtCity.text = isCheckNullOrNot(kycData?.city.toString())
        binding.txtPincode.text = isCheckNullOrNot(kycData?.pincode.toString())
        // The date is reformatted first, and the blanking check applies to what the converter
        // returns.
        binding.txtDateOfBirth.text = isCheckNullOrNot(kycData?.ownerDOB.toString().isoDateConvertToDisplayFormat())
        binding.txtDriverFirstName.text = isCheckNullOrNot(kycData?.driverFirstName.toString())
        binding.txtDriverLastName.text = isCheckNullOrNot(kycData?.driverLastName.toString())
        binding.txtDriverMobileNum.text = isCheckNullOrNot(kycData?.driverMobileNumber.toString())
        binding.txtDriverAltMobileNum.text = isCheckNullOrNot(kycData?.driverMobileNumberAlt.toString())
    }
    // Shows missing values (which toString() turns into "null") as empty text
    private fun isCheckNullOrNot(string: String): String {
        var stringValue:String = string
        if(stringValue.isEmpty() ||stringValue == "null"){
            stringValue = ""
        }
        return stringValue
    }

    companion object {
        /**
         * This lets Java callers use VehicleDetailsFragment.newInstance(). It takes no arguments,
         * so the record arrives only through setData.
         */
        @JvmStatic
        fun newInstance() = VehicleDetailsFragment()
    }
}
