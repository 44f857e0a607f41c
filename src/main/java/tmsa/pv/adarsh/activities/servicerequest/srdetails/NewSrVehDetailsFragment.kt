/*
 * Builds or restores the SrDetailsModel that the whole new-request wizard passes along, from one
 * of four argument sources, and lets the user type in or look up the vehicle. A lookup by
 * registration or chassis number calls the vehicle-info service and hands the result to
 * NewServiceRequestActivity for confirmation; on RESULT_OK, setVehicle copies the first vehicle's
 * details into the model. proceed checks the required fields, saves the step to the local table
 * with one of three calls, chosen by whether the request is pending, looked up or from a gate
 * record, and then navigates to the customer step.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicebudy.model.VehicleDetails
import tmsa.pv.adarsh.activities.servicebudy.model.VehicleInfoRequest
import tmsa.pv.adarsh.activities.servicebudy.model.VehicleInfoResponse
import tmsa.pv.adarsh.activities.servicerequest.srdetails.dialogues.OptionDialog
import tmsa.pv.adarsh.activities.servicerequest.srdetails.model.ServiceRequestViewModel
import tmsa.pv.adarsh.databinding.FragmentNewSrVehDetailsBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.ServiceRequest
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.GetInData
import tmsa.pv.adarsh.model.SrDetailsModel
import tmsa.pv.adarsh.model.SrHistory
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.isNetworkAvailable

/**
 * First step of the new service request: the vehicle. It starts from a gate-in, an active SR, a
 * pending SR being edited, or nothing, and keeps the step in the local serviceRequest row under a
 * temporary VTABS SR number until the server gives the real one.
 */
class NewSrVehDetailsFragment : Fragment() {
    private var _binding: FragmentNewSrVehDetailsBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel: ServiceRequestViewModel
    /**
     * Kept on the fragment instance, so returning from a later step reuses it instead of
     * rebuilding it from the arguments.
     */
    private lateinit var detailsModel: SrDetailsModel
    private var isSrPending = false
    private var serviceRequest: ServiceRequest? = null
    private var token: UserToken? = null
    private var userData: UserData? = null
    /**
     * Filled by the ppl and serviceType LiveData and copied into each selection dialog.
     */
    private val pplList = ArrayList<String>()
    private val serviceTypeList = ArrayList<String>()
    /**
     * The last successful lookup; the confirmation callback and saveStep read its first vehicle,
     * and saveStep also reads its campaign and AMC lists.
     */
    private var vehicleInfo: VehicleInfoResponse? = null

    /**
     * NewServiceRequestActivity shows what the lookup found; Create there takes it over.
     */
    private val confirmVehicle =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) vehicleInfo?.vehicle_details?.firstOrNull()?.let { setVehicle(it) }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this, ViewModelFactory(context))[ServiceRequestViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewSrVehDetailsBinding.inflate(inflater, container, false)
        // Kept across back navigation, so what later steps filled in is not lost.
        if (!::detailsModel.isInitialized) getData()
        setFields()
        setSRNum()
        viewModel.token.observe(viewLifecycleOwner) { token = it }
        viewModel.userData.observe(viewLifecycleOwner) { userData = it }
        viewModel.ppl.observe(viewLifecycleOwner) { pplList.clear(); pplList.addAll(it) }
        viewModel.serviceType.observe(viewLifecycleOwner) { serviceTypeList.clear(); serviceTypeList.addAll(it) }
        binding.editTextPlPpl.setOnClickListener { select(pplList, binding.editTextPlPpl, getString(R.string.pl_ppl)) }
        binding.editTextServiceType.setOnClickListener {
            select(serviceTypeList, binding.editTextServiceType, getString(R.string.service_type))
        }
        binding.ivVehicleSearch.setOnClickListener { searchVehicle() }
        binding.buttonProceedVeh.setOnClickListener { proceed() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun getData() {
        val args = requireArguments()
        isSrPending = args.getBoolean("SrPending", false)
        // The temporary SR number is the current local time down to the millisecond, 15 digits in
        // yyMMddHHmmssSSS; a pending request keeps its stored number instead.
        val vTabsSrNo = SimpleDateFormat("yyMMddHHmmssSSS", Locale.ENGLISH).format(Date())
        // The arguments are checked in this order: SrPending, then GateIn, then active, then a
        // blank request.
        if (isSrPending) {
            val sr = args.getSerializable("SrPendingData") as ServiceRequest
            serviceRequest = sr
            // Nullable columns of the stored row become empty strings or 0, so later steps can
            // call isEmpty without null checks; a row with no gate integration id counts as a
            // manual gate-in.
            detailsModel = SrDetailsModel(
                "${sr.regNo ?: ""}", "${sr.chassisNo ?: ""}", "${sr.parentProductLine ?: ""}", "${sr.serviceType ?: ""}",
                VTABSSRNo = sr.vTABSSRNo, currentKms = sr.kMS ?: "", firstName = sr.firstName ?: "",
                lastName = sr.lastName ?: "", mobileNumber = sr.contactPhone ?: "",
                vehicleContactNumber = sr.vehicleContactPhone ?: "", operation = sr.operation ?: "",
                labourRate = sr.labourRateList ?: "", insuranceCo = sr.insuranceCo ?: "",
                customerSpecialRequest = sr.customerSpecialReq ?: "", isCustomerWaiting = sr.customerWaiting == 1,
                srCCId = sr.srCCId ?: "", gate_in_Time = sr.gateInTime ?: "", hours = sr.hours ?: "",
                rodeType = sr.roadType ?: "", srNo = sr.SRNo ?: "", tm_hours_flg = sr.tm_hours_flg ?: "",
                account_Id = sr.account_Id ?: "", isManualGateIn = sr.gate_integration_id.isNullOrEmpty(),
                pl = sr.model ?: "", gate_integration_id = sr.gate_integration_id ?: "",
                last_service_km = sr.last_service_km ?: "", last_service_dt = sr.last_service_dt ?: "",
                div_icc_id = sr.div_icc_id ?: "", device_serial_no = sr.device_serial_no ?: "",
                isKMsCorrectionsRequired = sr.isKMsCorrectionsRequired ?: 0,
                isFaultCodeFetched = sr.faultCodeFetched ?: 0
            )
        } else if (args.getBoolean("GateIn", false)) {
            // GateIn and active both read the activeNum argument, but as different types.
            val gateIn = args.getSerializable("activeNum") as GetInData
            // Only the registration number comes from the gate record; chassis, PPL and service
            // type start empty, to be looked up or typed in. A gate time that fails to parse
            // becomes empty, and the check below then puts in the current time.
            detailsModel = SrDetailsModel(
                gateIn.registration_number ?: "", "", "", "", VTABSSRNo = vTabsSrNo,
                srCCId = gateIn.sr_id ?: "", srNo = gateIn.sr_number ?: "",
                gate_integration_id = gateIn.gate_integration_id ?: "",
                gate_in_Time = utcMillis(gateIn.gate_in_datetime)
            )
        } else if (args.getBoolean("active", false)) {
            // An active SR brings its customer and commercial fields along, but is given a new
            // temporary VTABS number.
            val sr = args.getSerializable("activeNum") as SrHistory
            detailsModel = SrDetailsModel(
                sr.regNum, sr.chassisNum, sr.ppl, sr.srvType, Source = sr.source, VTABSSRNo = vTabsSrNo,
                currentKms = sr.currKms, firstName = sr.firstName, lastName = sr.lastName, mobileNumber = sr.phone,
                operation = sr.oper, labourRate = sr.rate, insuranceCo = sr.ins, srCCId = sr.sr_id,
                srNo = sr.srNumber, pl = sr.model, gate_in_Time = utcMillis(sr.gateInTime)
            )
        } else {
            detailsModel = SrDetailsModel("", "", "", "", VTABSSRNo = vTabsSrNo, isManualGateIn = true)
        }
        // A request with no gate-in record is taken as coming in now; the next step can change it.
        if (detailsModel.gate_in_Time.isEmpty()) {
            detailsModel.isManualGateIn = true
            detailsModel.gate_in_Time = System.currentTimeMillis().toString()
        }
    }

    /**
     * Gate-in times come as UTC "yyyy-MM-dd'T'HH:mm:ss'Z'"; the wizard keeps epoch milliseconds.
     */
    private fun utcMillis(time: String?): String {
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
            format.timeZone = TimeZone.getTimeZone("UTC")
            // Null or malformed input throws and lands in the catch, which returns an empty
            // string; a time one second after the epoch gives "1000".
            format.parse(time!!)!!.time.toString()
        } catch (e: Exception) {
            ""
        }
    }

    private fun setFields() {
        binding.editTextregNum.setText(detailsModel.vehicleRegNo)
        binding.editTextChassisNum.setText(detailsModel.chassisNo)
        binding.editTextPlPpl.setText(detailsModel.plPpl)
        binding.editTextServiceType.setText(detailsModel.serviceType)
        binding.editTextCurrentKms.setText(detailsModel.currentKms)
    }

    private fun setSRNum() {
        if (detailsModel.srNo.isNotEmpty() && !detailsModel.srNo.equals("null", true)) {
            binding.srId.text = detailsModel.srNo
            binding.textView9.text = getString(R.string.CREATED)
        } else {
            binding.srId.text = detailsModel.VTABSSRNo
            binding.textView9.text = getString(R.string.TEMP)
        }
    }

    /**
     * The dialog gets a copy of the list as it is at tap time.
     */
    private fun select(list: ArrayList<String>, editText: EditText, title: String) {
        val data = ArrayList<Any>(list)
        OptionDialog(data, getString(R.string.Select) + " " + title) { _, value ->
            editText.setText(value.toString())
        }.show(requireActivity().supportFragmentManager, "option")
    }

    /**
     * Looks the vehicle up by registration or chassis number and shows it for confirmation.
     */
    private fun searchVehicle() {
        val regNo = binding.editTextregNum.text.toString().trim()
        val chassisNo = binding.editTextChassisNum.text.toString().trim()
        // Either number is enough; when both are empty, only the registration field is marked.
        if (regNo.isEmpty() && chassisNo.isEmpty()) {
            binding.textInputVehicleReg.error = getString(R.string.this_field_is_required)
            return
        }
        // A token that has not arrived yet gives the same no-internet message.
        if (!isNetworkAvailable(requireActivity()) || token == null) {
            message(getString(R.string.no_internet_msg))
            return
        }
        // Whichever number was not entered is sent as an empty string, and the division and
        // organization ids come from the stored user data.
        val request = VehicleInfoRequest(
            app_name = "tmlcvworkshopapp", chassis_num = chassisNo, registration_num = regNo,
            division_id = "${userData?.division_id}", organization_id = "${userData?.organization_id}"
        )
        viewModel.getVehicleInfo(token!!, request).observe(viewLifecycleOwner) {
            // LOADING emissions are skipped without a message; only ERROR shows one.
            if (it.status != Status.SUCCESS) {
                if (it.status == Status.ERROR) message(it.message ?: getString(R.string.error_msg_api))
                return@observe
            }
            val response = it.data!!
            // An unsuccessful HTTP code, an empty body or an empty vehicle list all count as not
            // found.
            val info = if (response.isSuccessful)
                Gson().fromJson(response.body()?.string(), VehicleInfoResponse::class.java) else null
            if (info == null || info.vehicle_details.isEmpty()) {
                message(getString(R.string.vehicle_not_found))
                return@observe
            }
            // Stored before launching, because the result callback uses this copy and not any data
            // returned by the activity.
            vehicleInfo = info
            confirmVehicle.launch(Intent(requireActivity(), NewServiceRequestActivity::class.java).apply {
                putExtra("VehicleInfo", info)
                putExtra("srNo", detailsModel.VTABSSRNo)
                putExtra("srCCId", detailsModel.srCCId)
                putExtra("SRNo", detailsModel.srNo)
            })
        }
    }

    /**
     * Copies contact and history fields from the lookup. Service type and KMs are first read from
     * the screen, so setFields does not wipe what the user typed there. A gate integration id set
     * from a gate record is kept when the lookup has none.
     */
    private fun setVehicle(vehicle: VehicleDetails) {
        detailsModel.vehicleRegNo = vehicle.registration_num
        detailsModel.chassisNo = vehicle.chassis_num
        detailsModel.plPpl = vehicle.ppl
        detailsModel.pl = vehicle.pl
        detailsModel.firstName = vehicle.con_fstname
        detailsModel.lastName = vehicle.con_lstname
        detailsModel.mobileNumber = vehicle.con_cell_ph_num
        detailsModel.tm_hours_flg = vehicle.tm_hours_flg
        detailsModel.account_Id = vehicle.account_id
        detailsModel.last_service_km = vehicle.last_service_km
        detailsModel.last_service_dt = vehicle.last_service_dt
        detailsModel.first_sale_dt = vehicle.first_sale_dt
        detailsModel.actl_delviry_date = vehicle.actl_delviry_date
        detailsModel.div_icc_id = vehicle.div_icc_id
        detailsModel.device_serial_no = vehicle.device_serial_no
        if (vehicle.gate_integration_id.isNotEmpty()) detailsModel.gate_integration_id = vehicle.gate_integration_id
        detailsModel.serviceType = binding.editTextServiceType.text.toString()
        detailsModel.currentKms = binding.editTextCurrentKms.text.toString()
        setFields()
    }

    private fun proceed() {
        val fields = listOf(
            binding.textInputVehicleReg to binding.editTextregNum, binding.textInputPlPpl to binding.editTextPlPpl,
            binding.textInputServiceType to binding.editTextServiceType, binding.textInputCurrentKms to binding.editTextCurrentKms
        )
        for ((layout, editText) in fields) {
            layout.error = null
            if (editText.text.toString().trim().isEmpty()) {
                layout.error = getString(R.string.this_field_is_required)
                return
            }
        }
        // Chassis is not in the required list and may be saved empty.
        detailsModel.vehicleRegNo = binding.editTextregNum.text.toString().trim()
        detailsModel.chassisNo = binding.editTextChassisNum.text.toString().trim()
        detailsModel.plPpl = binding.editTextPlPpl.text.toString()
        detailsModel.serviceType = binding.editTextServiceType.text.toString()
        detailsModel.currentKms = binding.editTextCurrentKms.text.toString().trim()
        // Saved before navigating, so the local row keyed by VTABSSRNo exists when the later
        // steps' update calls run.
        saveStep()
        val bundle = Bundle()
        bundle.putSerializable("SrDetails", detailsModel)
        bundle.putBoolean("SrPending", isSrPending)
        if (isSrPending) bundle.putSerializable("SrPendingData", serviceRequest)
        findNavController().navigate(R.id.action_veh_to_cust, bundle)
    }

    private fun saveStep() {
        val d = detailsModel
        val vehicle = vehicleInfo?.vehicle_details?.firstOrNull()
        // A pending request already has its row, so only the vehicle columns are updated; a new
        // request gets an insert.
        if (isSrPending) {
            viewModel.updateNewSrVehDetails(
                d.VTABSSRNo, d.vehicleRegNo, d.Source, d.chassisNo, d.serviceType, d.plPpl, d.tm_hours_flg, d.account_Id
            )
        } else if (vehicle != null || d.gate_integration_id.isNotEmpty()) {
            // The fuller row keeps what the lookup or the gate gave: contact, flags, gate-in id.
            val v = vehicle ?: VehicleDetails()
            val info = vehicleInfo
            // With only a gate record, an empty VehicleDetails fills the lookup-only columns. The
            // campaign and AMC columns are "Y" only when the lookup returned a non-empty list.
            viewModel.repository.insertNewSrVehDetailsMore(
                d.VTABSSRNo, d.vehicleRegNo, d.Source, d.chassisNo, d.serviceType, d.plPpl, v.contact_id,
                d.firstName, d.lastName, v.con_email, d.customerSpecialRequest, d.mobileNumber,
                d.vehicleContactNumber, v.driver_firstname, v.dri_mobnum, d.pl, v.extnd_wrnty_flg,
                v.jpd_flg, d.tm_hours_flg, d.srCCId, d.srNo, d.account_Id, flag(v.WarrentyFlag),
                flag(v.jobCardOpenFlag), flag(v.extendedWarrentyFlag), flag(v.jdpFlag),
                flag(v.revisitFlag), flag(info?.campaign_details?.isNotEmpty() == true),
                flag(info?.amc_details?.isNotEmpty() == true), d.gate_integration_id, d.last_service_km,
                d.last_service_dt, d.first_sale_dt, d.actl_delviry_date, d.div_icc_id, d.device_serial_no
            )
        } else {
            // The plain insert is used for a request with neither a lookup nor a gate integration
            // id.
            viewModel.insertNewSrVehDetails(
                d.VTABSSRNo, d.vehicleRegNo, d.Source, d.chassisNo, d.serviceType, d.plPpl, "", d.tm_hours_flg,
                d.srCCId, d.srNo, d.account_Id
            )
        }
    }

    /**
     * The flag columns hold "Y" or "N", as the pending list and the details screen read them.
     */
    private fun flag(on: Boolean) = if (on) "Y" else "N"

    private fun message(text: String) {
        errorSnackbar(Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG), requireActivity()).show()
    }
}
