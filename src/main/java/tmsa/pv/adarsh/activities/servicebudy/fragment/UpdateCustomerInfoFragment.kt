/*
 * Shows customer details for a job card by inflating its layout and filling three text views from
 * the first customer entry of an UpdateJobCardDetails.
 */
package tmsa.pv.adarsh.activities.servicebudy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import kotlin.jvm.JvmStatic

import tmsa.pv.adarsh.databinding.FragmentUpdateCustomerInfoBinding
import tmsa.pv.adarsh.model.UpdateJobCardDetails

class UpdateCustomerInfoFragment : Fragment() {

    lateinit var binding: FragmentUpdateCustomerInfoBinding

    companion object {
        @JvmStatic
        fun newInstance(): UpdateCustomerInfoFragment {
            return UpdateCustomerInfoFragment()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentUpdateCustomerInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * onCreateView must have run first, since binding is only set there. Only cust_details[0] is
     * read, and an empty list leaves the views unchanged.
     */
    fun setDetailsData(response: UpdateJobCardDetails) {
        if (response.cust_details.isNotEmpty()) {
            binding.txtOperation.text = response.cust_details[0].cust_name
            binding.txtLabourRate.text = response.cust_details[0].sa_mobile_number
            binding.txtInsurance.text = response.cust_details[0].survey_cust_flg
        }
    }
}
