/*
 * Shows the vehicle and customer fields of a service request passed in through the fragment
 * arguments; each text view is filled once when the view is created, and a missing request leaves
 * them blank.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.srCarDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import tmsa.pv.adarsh.databinding.FragmentCustomerInfoBinding
import tmsa.pv.adarsh.local.ServiceRequest

class CustomerInfoFragment : Fragment() {
    lateinit var binding: FragmentCustomerInfoBinding
    private var srHistory: ServiceRequest? = null

    companion object {
        /**
         * Stores the request under key "Data", which initView reads back with the same key.
         */
        fun newInstance(srHistory: ServiceRequest?): CustomerInfoFragment {
            val customerInfoFragment = CustomerInfoFragment()
            val args = Bundle()
            args.putSerializable("Data", srHistory)
            customerInfoFragment.arguments = args
            return customerInfoFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentCustomerInfoBinding.inflate(layoutInflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        // The nullable cast accepts a missing request; each field below then receives null text.
        srHistory = requireArguments().getSerializable("Data") as ServiceRequest?
        binding.apply {
            txtRgNo.text = srHistory?.regNo
            txtChassisNo.text = srHistory?.chassisNo
            txtPpPpl.text = srHistory?.parentProductLine
            txtFName.text = srHistory?.firstName
            txtLastName.text = srHistory?.lastName
            txtServiceType.text = srHistory?.serviceType
            txtMobileNumber.text = srHistory?.contactPhone
            txtVehiclePhoneNumber.text = srHistory?.vehicleContactPhone

        }
    }


}
