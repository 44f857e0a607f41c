/*
 * Collects the third step's details. Operation and labour rate are required and picked from lists;
 * insurance company and road type are optional list picks; hours and special request are free
 * text; and a switch records whether the customer waits. Each list field is backed by a local
 * ArrayList filled by a LiveData from ServiceRequestViewModel, and tapping the field opens
 * OptionDialog over a copy of that list. proceed copies the fields into the shared SrDetailsModel,
 * saves them to the local record by VTABS number, and passes the model on to the inventory step.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicerequest.srdetails.dialogues.OptionDialog
import tmsa.pv.adarsh.activities.servicerequest.srdetails.model.ServiceRequestViewModel
import tmsa.pv.adarsh.databinding.FragmentMorevehInfoBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.ServiceRequest
import tmsa.pv.adarsh.model.SrDetailsModel
import tmsa.pv.adarsh.utils.markRequiredInRed

/**
 * Third step: operation, labour rate (which prices the jobs later), insurance company, road type,
 * delivery hours, special request and whether the customer waits.
 */
class MoreVehInfoFragment : Fragment() {
    private var _binding: FragmentMorevehInfoBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel: ServiceRequestViewModel
    private lateinit var detailsModel: SrDetailsModel
    private var isSrPending = false
    private var serviceRequest: ServiceRequest? = null
    /**
     * These lists start empty and are filled when their LiveData emits; a dialog opened before
     * then shows no options.
     */
    private val operations = ArrayList<String>()
    private val labourRates = ArrayList<String>()
    private val insuranceCompanies = ArrayList<String>()
    private val roadTypes = ArrayList<String>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this, ViewModelFactory(context))[ServiceRequestViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMorevehInfoBinding.inflate(inflater, container, false)
        detailsModel = requireArguments().getSerializable("SrDetails") as SrDetailsModel
        isSrPending = requireArguments().getBoolean("SrPending", false)
        if (isSrPending) serviceRequest = requireArguments().getSerializable("SrPendingData") as ServiceRequest
        if (detailsModel.srNo.isNotEmpty() && !detailsModel.srNo.equals("null", true)) {
            binding.srId.text = detailsModel.srNo
            binding.textView9.text = getString(R.string.CREATED)
        } else {
            binding.srId.text = detailsModel.VTABSSRNo
            binding.textView9.text = getString(R.string.TEMP)
        }
        binding.textInputOperation.markRequiredInRed()
        binding.textInputLabourRate.markRequiredInRed()
        // Fields are filled from the model, so coming back to this step shows the earlier choices.
        binding.editTextOperation.setText(detailsModel.operation)
        binding.editTextLabourRate.setText(detailsModel.labourRate)
        binding.editTextInsuranceCo.setText(detailsModel.insuranceCo)
        binding.editTextRoadType.setText(detailsModel.rodeType)
        binding.textInputHours.editText?.setText(detailsModel.hours)
        binding.editTextCustSpclReq.setText(detailsModel.customerSpecialRequest)
        // The model keeps customer waiting as a Boolean; proceed saves it locally as 1 or 0.
        binding.switch1.isOn = detailsModel.isCustomerWaiting
        fill(viewModel.operationType, operations, binding.editTextOperation, R.string.operation)
        fill(viewModel.labourRate, labourRates, binding.editTextLabourRate, R.string.labour_rate)
        fill(viewModel.insuranceCo, insuranceCompanies, binding.editTextInsuranceCo, R.string.insurance_co)
        fill(viewModel.roadType, roadTypes, binding.editTextRoadType, R.string.road_type)
        binding.buttonProceed.setOnClickListener { proceed() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Each emission replaces the whole list. The dialog gets a copy made at tap time, so a later
     * emission does not change a dialog that is already open. The chosen value is written as its
     * toString, and the dialog's first callback argument is ignored.
     */
    private fun fill(master: androidx.lifecycle.LiveData<List<String>>, list: ArrayList<String>, editText: EditText, title: Int) {
        master.observe(viewLifecycleOwner) { list.clear(); list.addAll(it) }
        editText.setOnClickListener {
            OptionDialog(ArrayList<Any>(list), getString(R.string.Select) + " " + getString(title)) { _, value ->
                editText.setText(value.toString())
            }.show(requireActivity().supportFragmentManager, "option")
        }
    }

    private fun proceed() {
        binding.textInputOperation.error = null
        binding.textInputLabourRate.error = null
        // Operation is checked before labour rate, and only the first missing one is marked.
        if (binding.editTextOperation.text.toString().isEmpty()) {
            binding.textInputOperation.error = getString(R.string.this_field_is_required)
            return
        }
        if (binding.editTextLabourRate.text.toString().isEmpty()) {
            binding.textInputLabourRate.error = getString(R.string.this_field_is_required)
            return
        }
        detailsModel.operation = binding.editTextOperation.text.toString()
        detailsModel.labourRate = binding.editTextLabourRate.text.toString()
        detailsModel.insuranceCo = binding.editTextInsuranceCo.text.toString()
        detailsModel.rodeType = binding.editTextRoadType.text.toString()
        // Hours and special request are trimmed; list values are stored exactly as picked.
        detailsModel.hours = binding.textInputHours.editText?.text.toString().trim()
        detailsModel.customerSpecialRequest = binding.editTextCustSpclReq.text.toString().trim()
        detailsModel.isCustomerWaiting = binding.switch1.isOn
        // Saved to the local record by VTABS number before moving on, with customer waiting passed
        // as 1 or 0.
        viewModel.updateNewSrMoreInfo(
            detailsModel.operation, detailsModel.labourRate, detailsModel.insuranceCo, detailsModel.VTABSSRNo,
            detailsModel.customerSpecialRequest, if (detailsModel.isCustomerWaiting) 1 else 0, detailsModel.hours,
            detailsModel.rodeType
        )
        val bundle = Bundle()
        bundle.putSerializable("SrDetails", detailsModel)
        bundle.putBoolean("SrPending", isSrPending)
        if (isSrPending) bundle.putSerializable("SrPendingData", serviceRequest)
        // The next screen gets the same model, pending flag and pending row.
        findNavController().navigate(R.id.action_nav_new_sr_more_info_fragment_to_nav_new_sr_inventory_main, bundle)
    }
}
