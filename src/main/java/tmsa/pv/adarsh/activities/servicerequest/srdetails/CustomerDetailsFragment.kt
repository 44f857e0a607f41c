/*
 * Collects the customer's names and phone numbers, the gate-in time and the current kilometres for
 * one service request, and keeps them in the SrDetailsModel passed in the arguments, editing that
 * same object. The ViewModel supplies the user token, fetches an odometer reading on request and
 * stores the step in the local record. proceed checks the fields, saves them, and passes on a new
 * bundle with the model, the pending flag and, when pending, the pending ServiceRequest. The
 * gate-in time is kept as epoch milliseconds in a string and is only formatted for display.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicerequest.srdetails.model.ServiceRequestViewModel
import tmsa.pv.adarsh.application.ApplicationSingleTone
import tmsa.pv.adarsh.databinding.FragmentCustomerDetailsBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.ServiceRequest
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ReadingFaultCodeRequest
import tmsa.pv.adarsh.model.ReadingFaultCodeResponse
import tmsa.pv.adarsh.model.SrDetailsModel
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.getLocalTimeDate
import tmsa.pv.adarsh.utils.isNetworkAvailable

/**
 * Second step: the customer, the gate-in time and the kilometres. A KM correction sends the
 * wizard through KMCorrectionsFragment before the more-info step.
 */
class CustomerDetailsFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold on to its
     * view tree; reading binding outside that window throws.
     */
    private var _binding: FragmentCustomerDetailsBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment through ViewModelProvider(this), so each step has its own instance
     * and data moves between steps only through the bundle.
     */
    private lateinit var viewModel: ServiceRequestViewModel
    /**
     * One model travels through the whole wizard: each step reads it from its arguments, edits its
     * fields and hands it to the next step.
     */
    private lateinit var detailsModel: SrDetailsModel
    /**
     * When true, serviceRequest is read from the arguments and passed on unchanged.
     */
    private var isSrPending = false
    private var serviceRequest: ServiceRequest? = null
    /**
     * Set when the token LiveData emits and null until then; fetchOdo treats a null token like
     * having no network.
     */
    private var token: UserToken? = null
    /**
     * Uses a 12-hour clock with AM/PM in the default time zone, so 14:05 shows as 02:05 PM.
     */
    private val displayFormat = SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created in onAttach so it exists before onCreateView starts observing it.
        viewModel = ViewModelProvider(this, ViewModelFactory(context))[ServiceRequestViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCustomerDetailsBinding.inflate(inflater, container, false)
        // Throws if the SrDetails entry is missing; NewSrVehDetailsFragment.proceed and the KM
        // step both put it there.
        detailsModel = requireArguments().getSerializable("SrDetails") as SrDetailsModel
        isSrPending = requireArguments().getBoolean("SrPending", false)
        if (isSrPending) serviceRequest = requireArguments().getSerializable("SrPendingData") as ServiceRequest
        setSRNum()
        binding.editTextFirstName.setText(detailsModel.firstName)
        binding.editTextLastName.setText(detailsModel.lastName)
        binding.editTextMobileNum.setText(detailsModel.mobileNumber)
        binding.editTextVehContactNumber.setText(detailsModel.vehicleContactNumber)
        binding.textInputCurrentKms.editText?.setText(detailsModel.currentKms)
        // The model stores the flag as an int, and only 1 ticks the box.
        binding.cbKmCorrections.isChecked = detailsModel.isKMsCorrectionsRequired == 1
        showGateInTime()
        // Only a manual gate-in may be moved; a gate record's time stands.
        binding.textInputGateInTime.editText?.isEnabled = detailsModel.isManualGateIn
        binding.textInputGateInTime.editText?.setOnClickListener { pickGateInTime() }
        // The reading comes from the vehicle's telematics unit, which only connected vehicles have.
        binding.loutFetchODO.visibility = if (detailsModel.div_icc_id.isNotEmpty()) View.VISIBLE else View.GONE
        binding.fetchKm.setOnClickListener { fetchOdo() }
        viewModel.token.observe(viewLifecycleOwner) { token = it }
        binding.buttonProceedCust.setOnClickListener { proceed() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setSRNum() {
        // A server SR number is shown as created. An empty value or the text "null", in any case,
        // falls back to the local VTABS number, which is labelled temporary.
        if (detailsModel.srNo.isNotEmpty() && !detailsModel.srNo.equals("null", true)) {
            binding.srId.text = detailsModel.srNo
            binding.textView9.text = getString(R.string.CREATED)
        } else {
            binding.srId.text = detailsModel.VTABSSRNo
            binding.textView9.text = getString(R.string.TEMP)
        }
    }

    private fun showGateInTime() {
        // A blank or non-numeric value returns early and leaves the field's text as it is.
        val millis = detailsModel.gate_in_Time.toLongOrNull() ?: return
        binding.textInputGateInTime.editText?.setText(displayFormat.format(millis))
    }

    /**
     * A manual gate-in is today, at a time not later than now.
     */
    private fun pickGateInTime() {
        // The dialog opens at the current hour and minute in 12-hour mode, set by the false
        // argument.
        val calendar = Calendar.getInstance()
        TimePickerDialog(requireActivity(), { _, hour, minute ->
            val picked = Calendar.getInstance()
            picked.set(Calendar.HOUR_OF_DAY, hour)
            picked.set(Calendar.MINUTE, minute)
            picked.set(Calendar.SECOND, 0)
            // For example, at 10:30, picking 10:15 is stored and shown, while picking 11:00 shows
            // a message and keeps the earlier time.
            if (picked.timeInMillis <= System.currentTimeMillis()) {
                detailsModel.gate_in_Time = picked.timeInMillis.toString()
                showGateInTime()
            } else {
                message(getString(R.string.gate_in_time_future))
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show()
    }

    private fun fetchOdo() {
        // Both a network and a token are needed, and a token that has not arrived yet gives the
        // same no-internet message.
        if (!isNetworkAvailable(requireActivity()) || token == null) {
            message(getString(R.string.no_internet_msg))
            return
        }
        binding.progressLay.visibility = View.VISIBLE
        // The request carries only this vehicle's chassis number, and observing with
        // viewLifecycleOwner drops results that arrive after the view is gone.
        viewModel.fetchOdo(ReadingFaultCodeRequest(arrayListOf(detailsModel.chassisNo)), token!!).observe(viewLifecycleOwner) {
            // Intermediate LOADING emissions are skipped, and the spinner is hidden on any final
            // state.
            if (it.status == Status.LOADING) return@observe
            binding.progressLay.visibility = View.GONE
            // The body is parsed with the shared Gson. An error status, an unsuccessful HTTP code
            // or an empty body all leave response as null.
            val response = if (it.status == Status.SUCCESS && it.data!!.isSuccessful)
                ApplicationSingleTone.gson.fromJson(it.data.body()?.string(), ReadingFaultCodeResponse::class.java) else null
            val kms = response?.data?.odoreading?.kms
            // The success flag must be exactly true and the kms value present; otherwise only the
            // message appears and the field is left unchanged.
            if (response?.success != true || kms == null) {
                message(getString(R.string.odo_not_found))
                return@observe
            }
            // The complaints step reads the fault codes fetched with the reading.
            detailsModel.faultCodeData = response.data
            binding.textInputCurrentKms.editText?.setText(kms.toString())
            // The time shown is the first fault code's reported_time; with no fault codes,
            // getLocalTimeDate receives null.
            binding.updatedTime.text = response.data?.faultcodes?.firstOrNull()?.reported_time.getLocalTimeDate()
            binding.loutKmsdataandlimit.visibility = View.VISIBLE
            binding.upperLimitKM.visibility = View.GONE
        }
    }

    private fun proceed() {
        // Checked in list order, and the method stops at the first empty field, so fields after it
        // keep whatever error they showed before.
        val required = listOf(
            binding.textInputFirstName, binding.textInputMobileNum, binding.textInputGateInTime, binding.textInputCurrentKms
        )
        for (layout in required) {
            layout.error = null
            if (layout.editText?.text.toString().trim().isEmpty()) {
                layout.error = getString(R.string.this_field_is_required)
                return
            }
        }
        // The length is counted after trimming, so it must be exactly 10 characters.
        if (binding.editTextMobileNum.text.toString().trim().length != 10) {
            binding.textInputMobileNum.error = getString(R.string.EnterValidMobileNumber)
            return
        }
        // Values are trimmed once here, so the local save and the later steps see the same text.
        detailsModel.firstName = binding.editTextFirstName.text.toString().trim()
        detailsModel.lastName = binding.editTextLastName.text.toString().trim()
        detailsModel.mobileNumber = binding.editTextMobileNum.text.toString().trim()
        detailsModel.vehicleContactNumber = binding.editTextVehContactNumber.text.toString().trim()
        detailsModel.currentKms = binding.textInputCurrentKms.editText?.text.toString().trim()
        detailsModel.isKMsCorrectionsRequired = if (binding.cbKmCorrections.isChecked) 1 else 0
        // Saves the step to the local record, keyed by the VTABS number, before navigating away.
        viewModel.updateNewSrCustomerDetails(
            detailsModel.firstName, detailsModel.lastName, detailsModel.mobileNumber, detailsModel.VTABSSRNo,
            detailsModel.vehicleContactNumber, detailsModel.gate_in_Time, detailsModel.currentKms,
            detailsModel.isKMsCorrectionsRequired
        )
        val bundle = Bundle()
        bundle.putSerializable("SrDetails", detailsModel)
        bundle.putBoolean("SrPending", isSrPending)
        if (isSrPending) bundle.putSerializable("SrPendingData", serviceRequest)
        // A ticked box sends the wizard through the KM correction step; otherwise it goes straight
        // to more info.
        if (binding.cbKmCorrections.isChecked) {
            findNavController().navigate(R.id.nav_new_sr_km_corrections, bundle)
        } else {
            findNavController().navigate(R.id.action_cust_more_info, bundle)
        }
    }

    private fun message(text: String) {
        errorSnackbar(Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG), requireActivity()).show()
    }
}
