/*
 * Lets a user build, check and submit the complaint list of one service request: each complaint is
 * picked from a code list, validated, stored through ServiceRequestViewModel and mirrored in
 * serviceRequestComplaints, the list the RecyclerView adapter shows. onAttach must create the view
 * model before onCreateView runs, because onCreateView reads the navigation arguments in getData,
 * loads stored complaints and wires every button. Once the token LiveData emits, the complaint
 * code list is loaded and the DSC auto-fill complaints are added. Proceed shows a loading dialog,
 * gets a device location or, offline, may skip it, then calls the create or update SR API
 * depending on whether srCCId is already set. Fetched fault codes fill the DTC complaint's
 * customer voice and mark that complaint through DTCAddedFromFleetEdgeButton.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONObject

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicebudy.dialogues.LoadingDialog
import tmsa.pv.adarsh.activities.servicerequest.adapters.CustomerComplaintAdapter
import tmsa.pv.adarsh.activities.servicerequest.srdetails.dialogues.ComplaintListFragment
import tmsa.pv.adarsh.activities.servicerequest.srdetails.dialogues.OnComplaintSelected
import tmsa.pv.adarsh.activities.servicerequest.srdetails.model.ServiceRequestViewModel
import tmsa.pv.adarsh.application.ApplicationSingleTone
import tmsa.pv.adarsh.databinding.FragmentCustomerComplaintBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.ComplaintJobCodeLink
import tmsa.pv.adarsh.local.CustomerVoice
import tmsa.pv.adarsh.local.ServiceComplaint
import tmsa.pv.adarsh.local.ServiceRequest
import tmsa.pv.adarsh.local.ServiceRequestComplaints
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.CreateSrRequest
import tmsa.pv.adarsh.model.DscRequest
import tmsa.pv.adarsh.model.ErrorResponse
import tmsa.pv.adarsh.model.FetchDscResponse
import tmsa.pv.adarsh.model.ListOfTmCustomerComplaint
import tmsa.pv.adarsh.model.ReadingFaultCodeData
import tmsa.pv.adarsh.model.ReadingFaultCodeRequest
import tmsa.pv.adarsh.model.ReadingFaultCodeResponse
import tmsa.pv.adarsh.model.SrDetailsModel
import tmsa.pv.adarsh.model.UpdateSrRequest
import tmsa.pv.adarsh.network.ServerUrl
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.successSnackbar
import tmsa.pv.adarsh.utils.isNetworkAvailable
import tmsa.pv.adarsh.utils.markRequiredInRed
import tmsa.pv.adarsh.utils.setSafeOnClickListener
import tmsa.pv.adarsh.utils.getLocalTimeDatePrevious5Min

/**
 * Implements OnComplaintSelected so that ComplaintListFragment, created with this fragment as its
 * listener, can hand the picked code back through complaintSelected.
 */
class CustomerComplaintFragment : Fragment(), OnComplaintSelected {
    /**
     * Read from the "SrDetails" argument in getData and then changed in place (fault-code flag,
     * srCCId, srNo, workStartDate, faultCodeData), so the object passed to the next screen carries
     * every update made here.
     */
    private lateinit var detailsModel: SrDetailsModel
    /**
     * True only when the "SrPending" argument is set; then getData also reads serviceRequest from
     * "SrPendingData".
     */
    private var isSrPending = false
    /**
     * Filled by loadComplaints only after the token arrives; until then, clicks on the complaint
     * field return early, and fetchDsc matches auto-fill codes against this list.
     */
    private lateinit var complaintJobCodeLinks: ArrayList<ComplaintJobCodeLink>
    /**
     * Non-null only for a pending SR. Its srLat, srLng and srGPSCaptureDateTime decide the offline
     * Proceed path, and location and API results are written back into it in memory.
     */
    private var serviceRequest: ServiceRequest? = null
    /**
     * Built in intAdapter over the same serviceRequestComplaints instance, so adding to or
     * removing from that list and then calling notifyDataSetChanged is enough to refresh the
     * screen.
     */
    private lateinit var adapter: CustomerComplaintAdapter
    /**
     * Created in onCreateView; showLoadingDialog, dismissLoadingDialog, openNextScreen and
     * onDetach all act on this one instance.
     */
    private lateinit var loadingDialog: LoadingDialog
    /**
     * In-memory copy of the SR's complaints. It is the source of getComplaintList for the API
     * request and of the "ComplaintCode" bundle entry, and setComplaintsData clears and refills it
     * from storage.
     */
    private val serviceRequestComplaints: ArrayList<ServiceRequestComplaints> = arrayListOf()
    /**
     * Assigned in onAttach through ViewModelFactory, which happens before onCreateView touches it.
     */
    private lateinit var viewModel: ServiceRequestViewModel
    /**
     * Set by the viewModel.token observer in getData; fetchDsc, fetchFaultCode, both SR APIs and
     * the parts-cost link all read it.
     */
    private lateinit var token: UserToken
    /**
     * The complaint code currently chosen, set by complaintSelected or by a successful fault-code
     * fetch and cleared by resetComplaintObjAndFields; the Add button needs it to be non-null.
     */
    private var complaint: ComplaintJobCodeLink? = null
    /**
     * Filled asynchronously by getLabourRateId only when labourRate is non-empty; otherwise the
     * empty string is sent in the create and update requests.
     */
    private var rateId: String = ""
    /**
     * Stays 0.0 until a location result arrives; both coordinates go into the SR requests and into
     * the bundle built by openNextScreen.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Observed from the view model. Because the requests use string templates such as
     * "${userData?.organization_id}", a null value here is sent as the text "null".
     */
    private var userData: UserData? = null
    /**
     * Replaced on each gettingLocation run; the callback unregisters itself after the first
     * location it processes.
     */
    var locationCallback: LocationCallback? = null

    /**
     * Fault code data used for the DSC request
     */
    private var fetchData: ReadingFaultCodeData? = null

    // variable to store Fault Codes Complaint object
    private var ComplaintJobCodeLinkForFC: ComplaintJobCodeLink? = null

    // set when the DTC complaint was filled in from the fetched fault codes
    private var DTCAddedFromFleetEdgeButton: Int = 0


    /**
     * Customer Voice List loaded from the view model
     */
    private val customerVoiceList: ArrayList<CustomerVoice> = arrayListOf()

    /**
     * Set in onCreateView; every view access goes through binding below.
     */
    private var _binding: FragmentCustomerComplaintBinding? = null

    /**
     * Non-null accessor that throws a NullPointerException if used while _binding is still null,
     * for example before onCreateView.
     */
    private val binding get() = _binding!!

    /**
     * Order matters here: the adapter must exist before stored complaints arrive, and getData must
     * fill detailsModel before any lookup below reads VTABSSRNo, plPpl or labourRate.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCustomerComplaintBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        loadingDialog = LoadingDialog(requireContext())
        // Must run before getData and getServiceComplaint, because setComplaintsData calls
        // notifyDataSetChanged on the lateinit adapter.
        intAdapter()
        // Reads the arguments into detailsModel and serviceRequest, sets the fault-fetch button's
        // visibility, shows the SR number and starts observing the token.
        getData()
        // Stored complaints for this VTABSSRNo replace the in-memory list; setComplaintsData posts
        // the adapter refresh to the UI thread.
        viewModel.getServiceComplaint(detailsModel.VTABSSRNo) {
            setComplaintsData(it)
        }

        // Looks up the complaint whose name is "DTC" for this plPpl. fetchFaultCode uses the
        // result to preselect the DTC code; if the lookup has not returned yet, the fetch fills
        // only the customer voice.
        viewModel.getComplaintListByName(
            detailsModel.plPpl,
            "DTC"
        ) { complaintObj ->
            ComplaintJobCodeLinkForFC = complaintObj
        }

        viewModel.userData.observe(viewLifecycleOwner, Observer {
            userData = it
        })

        // Without a labour rate no lookup is made and rateId stays empty.
        if (detailsModel.labourRate.isNotEmpty())
            viewModel.getLabourRateId(detailsModel.labourRate) {
                rateId = it
            }

        viewModel.customerVoiceList.observe(viewLifecycleOwner, Observer {
            customerVoiceList.addAll(it)
        })

        // Marks both inputs as required; the Add handler enforces the same rule.
        binding.textInputCustVoice.markRequiredInRed()
        binding.textInputComplaint.markRequiredInRed()

        binding.editTextComplaint.setOnClickListener {
            // complaintJobCodeLinks is only set after the token and the code list have loaded, so
            // early taps do nothing rather than open an empty picker.
            if (!::complaintJobCodeLinks.isInitialized) return@setOnClickListener
            ComplaintListFragment.newInstance(complaintJobCodeLinks, this)
                .show(requireActivity().supportFragmentManager, "dialog")
        }

        // The fetched flag is set in memory and stored before the request is sent, so later checks
        // in Proceed and Add treat the fault codes as fetched whatever the request returns.
        binding.buttonFetchFault.setOnClickListener {
            binding.progress.visibility = View.VISIBLE
            detailsModel.isFaultCodeFetched = 1
            viewModel.updateFaultCodeFetchedFlag(1, detailsModel.VTABSSRNo)
            fetchFaultCode()
        }

        // Proceed runs two checks in order: at least one complaint must be listed, then fault
        // codes must have been fetched when the vehicle has a div_icc_id.
        binding.buttonProceed.setSafeOnClickListener {
            if (serviceRequestComplaints.size == 0) {
                errorSnackbar(
                    Snackbar.make(
                        binding.root,
                        getString(R.string.pleaseAddComplaint),
                        Snackbar.LENGTH_LONG
                    ),
                    requireActivity()
                ).show()
            } else {
                // div_icc_id being non-empty is the same condition that made the fetch button
                // visible in getData.
                if (detailsModel.isFaultCodeFetched == 0 && detailsModel.div_icc_id.isNotEmpty()) {
                    errorSnackbar(
                        Snackbar.make(
                            binding.root,
                            getString(R.string.fetchFaultCode),
                            Snackbar.LENGTH_LONG
                        ),
                        requireActivity()
                    ).show()
                } else {
                    // Shown before the branch, so every path below has to dismiss it;
                    // gettingLocation and openNextScreen both do.
                    showLoadingDialog()
                    // Offline with a pending SR: if latitude, longitude and capture time are all
                    // stored, for example "12.9", "77.6" and a millisecond value, a new fix is
                    // requested; if any of them is empty or "null", the user goes straight to the
                    // next screen. Online, or with no pending SR, a location is always requested.
                    if (!isNetworkAvailable(requireActivity()) && serviceRequest != null) {
                        if (checkEmptyData(serviceRequest!!.srLat) && checkEmptyData(
                                serviceRequest!!.srLng
                            ) && checkEmptyData(
                                serviceRequest!!.srGPSCaptureDateTime
                            )
                        ) {
                            // return leaves the click handler so openNextScreen is not also called
                            // while the location request is running.
                            gettingLocation()
                            return@setSafeOnClickListener
                        }
                        openNextScreen()
                    } else
                        gettingLocation()
                }
            }
        }

        // Opens the calculator page outside the app through ACTION_VIEW, with the access token,
        // the device's ANDROID_ID and an app name appended as query parameters.
        binding.buttonPartsCost.setOnClickListener {
            val android_id: String = Settings.Secure.getString(
                activity!!.getContentResolver(), Settings.Secure.ANDROID_ID
            )

            // ServerUrl.of resolves the base address from the calculator_link string resource.
            val callDscLink =
                ServerUrl.of(getString(R.string.calculator_link)) + "?token=" + token.access_token + "&device_id=" + android_id + "&app_name=tmlcvworkshopapp"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(callDscLink)))
        }

        // Normalizes the customer voice, validates it against the chosen code, then stores a new
        // complaint both locally and in the view model.
        binding.buttonAddComplaint.setOnClickListener {
            var customerVoice = binding.editTextCustVoice.text.toString().trim()
            var complaintCode = binding.editTextComplaint.text.toString().trim()

            // Normalization runs only when both fields have text and a code is chosen; otherwise
            // the raw voice reaches the checks below unchanged.
            if (customerVoice.length > 0 && complaintCode.length > 0) {
                if (complaint != null) {
                    // For any code other than "DTC" (a case-sensitive match), commas are removed,
                    // for example "noise, vibration" becomes "noise vibration".
                    if (!complaint!!.complaintCode.equals("DTC")) {
                        customerVoice = customerVoice.replace(",", "", true)
                    } else {

                        //check fetch fault code is fetched or not, if not show error and return
                        if (detailsModel.isFaultCodeFetched == 0 && detailsModel.div_icc_id.isNotEmpty()) {
                            // A DTC complaint cannot be added before fault codes are fetched on a
                            // vehicle with a div_icc_id; the selection and both fields are then
                            // cleared.
                            errorSnackbar(
                                Snackbar.make(
                                    binding.root,
                                    getString(R.string.fetchFaultCode),
                                    Snackbar.LENGTH_LONG
                                ),
                                requireActivity()
                            ).show()

                            // The user has to pick the code again after this error.
                            resetComplaintObjAndFields()
                            return@setOnClickListener
                        }

                        //remove spaces from the DTC value and check that every comma separated code is numeric
                        customerVoice = customerVoice.replace(" ", "", true)

                        // Each comma-separated part must be digits only. For example "12, 34,,56"
                        // loses its spaces, splits into "12", "34", "" and "56"; the empty part
                        // passes isNumeric but is dropped, and joinToString gives "12, 34, 56",
                        // which becomes "12,34,56" once spaces are removed again.
                        if (customerVoice.contains(",")) {
                            var value = customerVoice.split(",")

                            var tempList = arrayListOf<String>()

                            for (e in value) {
                                // One non-numeric part rejects the whole input: the voice is
                                // cleared, the DTC help dialog is shown, and the chosen code stays
                                // selected.
                                if (!isNumeric(e)) {
                                    binding.editTextCustVoice.setText("")
                                    showDTCInfoDialog()
                                    return@setOnClickListener
                                }

                                if (e.isNotEmpty())
                                    tempList.add(e)
                            }

                            // joinToString's default ", " separator adds spaces back, which this
                            // replace removes.
                            customerVoice =
                                tempList.joinToString().replace(" ", "", true)

                        } else if (!isNumeric(customerVoice)) {
                            binding.editTextCustVoice.setText("")
                            showDTCInfoDialog()
                            return@setOnClickListener
                        }
                    }
                }
            }

            // Reached with an empty voice either because the field was blank or because DTC input
            // held only commas, for example "," splits into two empty parts and joins to "".
            if (customerVoice.isEmpty()) {
                errorSnackbar(
                    Snackbar.make(
                        binding.root,
                        getString(R.string.pleaseAddAddCustomerVoice),
                        Snackbar.LENGTH_LONG
                    ),
                    requireActivity()
                ).show()

            } else {
                // A voice without a chosen code is rejected with the select-code message.
                if (complaint != null) {
                    // Built from the chosen code, description and id plus the normalized voice;
                    // table_id and isModify are set afterwards.
                    val complaints = ServiceRequestComplaints(
                        0,
                        "",
                        "",
                        complaint!!.complaintCode,
                        customerVoice,
                        complaint!!.complaintDesc,
                        "",
                        complaint!!.complaintId,
                        ""
                    )

                    // Only one complaint per complaint code is allowed in the list; a second entry
                    // with the same code is refused and the fields are cleared.
                    if (!checkRequestData(complaints)) {
                        // A DTC complaint stores DTCAddedFromFleetEdgeButton as its last argument,
                        // which is 1 when the codes came from a fault-code fetch and 0 when typed;
                        // every other code stores 0. The table id is VTABSSRNo, an underscore and
                        // the current milliseconds, for example "A1_1000".
                        val serviceComplaint =
                            if (complaint!!.complaintCode == "DTC") {
                                complaints.isModify = DTCAddedFromFleetEdgeButton
                                ServiceComplaint(
                                    complaint!!.slno,
                                    detailsModel.VTABSSRNo,
                                    complaint!!.complaintCode,
                                    customerVoice,
                                    complaint!!.complaintDesc,
                                    complaint!!.complaintId,
                                    "${detailsModel.VTABSSRNo}_${System.currentTimeMillis()}",
                                    DTCAddedFromFleetEdgeButton
                                )
                            } else {
                                ServiceComplaint(
                                    complaint!!.slno,
                                    detailsModel.VTABSSRNo,
                                    complaint!!.complaintCode,
                                    customerVoice,
                                    complaint!!.complaintDesc,
                                    complaint!!.complaintId,
                                    "${detailsModel.VTABSSRNo}_${System.currentTimeMillis()}",
                                    0
                                )
                            }

                        // table_id is copied from the stored row so that a later delete or update
                        // built from the list item refers to the same row.
                        viewModel.insertServiceComplaint(serviceComplaint)
                        complaints.table_id = serviceComplaint.table_id
                        serviceRequestComplaints.add(complaints)
                        adapter.notifyDataSetChanged()

                        // Called with 0 and 1 after each local insert; the API success paths call
                        // it with 1 and 1.
                        viewModel.updateComplaintFlag(0, 1, detailsModel.VTABSSRNo)

                        // Clearing the selection and fields here stops the same code being
                        // re-added by a second tap.
                        resetComplaintObjAndFields()
                    } else {
                        errorSnackbar(
                            Snackbar.make(
                                binding.root,
                                getString(R.string.complaint_code_validation_msg),
                                Snackbar.LENGTH_LONG
                            ),
                            requireActivity()
                        ).show()

                        resetComplaintObjAndFields()
                    }
                } else {
                    errorSnackbar(
                        Snackbar.make(
                            binding.root,
                            getString(R.string.pleaseSelectComplaintCode),
                            Snackbar.LENGTH_LONG
                        ),
                        requireActivity()
                    ).show()
                }
            }
        }

        return binding.root
    }

    /**
     * Returns true only for a present value: null becomes the text "null" through toString, so
     * null, "" and "null" in any letter case all return false.
     */
    private fun checkEmptyData(data: String?): Boolean {
        return data.toString().isNotEmpty() && !data.toString().equals("null", true)
    }

    /**
     * Obtains one location fix and then picks the next step: create or update the SR online, or
     * open the next screen offline. With no complaints it goes straight to the next screen.
     */
    private fun gettingLocation() {

        // Built once here and captured by the location callback, so the request sends the
        // complaints listed when Proceed was pressed.
        val customerComplaint = getComplaintList()

        if (customerComplaint.isNotEmpty()) {

            // Both fine and coarse permission must be granted; otherwise the permission request
            // below runs and retries this method when both are granted.
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // With location turned off the user only sees a toast and has to press Proceed
                // again.
                if (isLocationEnabled(requireActivity())) {
                    val fusedLocationClient =
                        LocationServices.getFusedLocationProviderClient(requireActivity())

                    // Interval, fastest interval and maximum wait of 1 ms with high accuracy ask
                    // for a fix as soon as possible; the callback removes itself after the first
                    // one, so the short interval does not lead to repeated work.
                    val locationRequest = LocationRequest.create()
                    locationRequest.run {
                        setWaitForAccurateLocation(true)
                        interval = 1
                        fastestInterval = 1
                        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                        maxWaitTime = 1
                        smallestDisplacement = 1F
                    }

                    // Updates are requested only after the settings check succeeds; failure or
                    // cancellation dismisses the dialog and leaves the user on this screen.
                    val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

                    val client: SettingsClient = LocationServices.getSettingsClient(requireActivity())
                    val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

                    locationCallback = object : LocationCallback() {
                        override fun onLocationAvailability(p0: LocationAvailability) {
                            Log.d("location", "location avilablity $p0")
                        }

                        override fun onLocationResult(locResult: LocationResult) {
                            // Processing stops after the first location through break, or through
                            // return on the update path; if a NullPointerException is caught, the
                            // loop moves on to the next location in the batch.
                            for (location in locResult.locations) {
                                try {

                                    latitude = location.latitude
                                    longitude = location.longitude
                                    val currentTime = System.currentTimeMillis().toString()

                                    // Writing the fix into the pending SR in memory lets a later
                                    // offline Proceed see stored coordinates.
                                    serviceRequest?.let {
                                        it.srLat = latitude.toString()
                                        it.srLng = longitude.toString()
                                        it.srGPSCaptureDateTime = currentTime
                                    }

                                    // Unregistered before any API call so that further fixes
                                    // cannot trigger a second create or update.
                                    locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
                                    viewModel.addLatLong(
                                        latitude.toString(),
                                        longitude.toString(),
                                        currentTime,
                                        detailsModel.VTABSSRNo
                                    )

                                    // A non-empty srCCId that is not "null" means the SR already
                                    // exists on the server, so it is updated; otherwise it is
                                    // created. The return ends onLocationResult.
                                    if (requireActivity() != null && isNetworkAvailable(
                                            requireActivity()
                                        )
                                    ) {
                                        // Dismissed here because createSrApi and updateSrApi each
                                        // show the dialog again.
                                        dismissLoadingDialog()
                                        if (detailsModel.srCCId.isNotEmpty() && detailsModel.srCCId != "null") {
                                            updateSrApi(customerComplaint)
                                            return
                                        }

                                        createSrApi(customerComplaint)
                                    } else {
                                        // Offline after a fix: the location is stored locally and
                                        // the user continues without any API call.
                                        dismissLoadingDialog()
                                        openNextScreen()
                                    }
                                    break

                                } catch (e: NullPointerException) {
                                    // The dialog is dismissed, the stack trace is printed, and the
                                    // loop goes on with the next location.
                                    dismissLoadingDialog()
                                    e.printStackTrace()
                                }
                            }
                        }
                    }

                    // Callbacks are delivered on the main looper, so the fragment's fields and
                    // views are changed on the UI thread.
                    task.addOnSuccessListener {
                        fusedLocationClient.requestLocationUpdates(
                            locationRequest,
                            locationCallback!!,
                            Looper.getMainLooper()
                        )
                    }

                    task.addOnFailureListener{
                        dismissLoadingDialog()
                        Log.d("task", "task failure")
                    }

                    task.addOnCanceledListener {
                        dismissLoadingDialog()
                        Log.d("task", "task cancel")
                    }

                } else {
                    dismissLoadingDialog()
                    Toast.makeText(requireContext(), "Please enable Location!", Toast.LENGTH_SHORT)
                        .show()
                }

            } else {
                // The dialog is dismissed before the system prompt; when both permissions are
                // granted, gettingLocation runs again from the start.
                dismissLoadingDialog()
                Dexter.withContext(requireContext())
                    .withPermissions(
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    ).withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {

                            // The !! throws if Dexter passes a null report.
                            if (report?.areAllPermissionsGranted()!!) {
                                gettingLocation()
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    "Please enable Location!",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        // The request goes on at once, without showing any explanation first.
                        override fun onPermissionRationaleShouldBeShown(
                            permissions: MutableList<PermissionRequest>?,
                            token: PermissionToken?
                        ) {
                            token?.continuePermissionRequest()
                        }
                    }).check()
            }
        } else {
            openNextScreen()
        }
    }

    /**
     * On API 28 and above this uses the system-wide location switch; below that only the GPS
     * provider is checked, and any exception counts as disabled.
     */
    private fun isLocationEnabled(mContext: Context): Boolean {
        val lm = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lm.isLocationEnabled
        } else {
            try {
                lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Maps each listed complaint to the id, code and voice the API expects; the string templates
     * turn a null field into the text "null".
     */
    private fun getComplaintList(): ArrayList<ListOfTmCustomerComplaint> {

        return arrayListOf<ListOfTmCustomerComplaint>().apply {
            serviceRequestComplaints.forEach {
                add(
                    ListOfTmCustomerComplaint(
                        "${it.complaintId}",
                        "${it.complaintCode}",
                        "${it.customerVoice}"
                    )
                )
            }
        }
    }

    /**
     * After a successful create or update, every complaint still at isModify 0 is set to 1 and
     * written back with its table_id; entries already at 1 are left alone.
     */
    private fun updateComplaintList() {
        serviceRequestComplaints.forEach {
            if (it.isModify == 0) {
                it.isModify = 1
                val serviceComplaint =
                    ServiceComplaint(
                        it.slno,
                        detailsModel.VTABSSRNo,
                        it.complaintCode,
                        it.customerVoice,
                        it.complaintDesc,
                        it.complaintId,
                        it.table_id,
                        it.isModify
                    )
                viewModel.updateServiceComplaint(serviceComplaint)
            }
        }
    }

    /**
     * Makes sure the loading dialog does not outlive the fragment's attachment to its activity.
     */
    override fun onDetach() {
        super.onDetach()
        loadingDialog.dismiss()
    }

    private fun showLoadingDialog() {
        loadingDialog.show()
    }

    private fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * Sends the create request and handles the reply; the work start date it sends is the current
     * time minus 5 minutes.
     */
    private fun createSrApi(customerComplaint: ArrayList<ListOfTmCustomerComplaint>) {
        showLoadingDialog()

        // Both dates use "MM/dd/yyyy HH:mm:ss" in Locale.ENGLISH; pressing at 10:07:30 gives a
        // start of 10:07:30 and a work start of 10:02:30.
        val tempStartDate = SimpleDateFormat(
            "MM/dd/yyyy HH:mm:ss",
            Locale.ENGLISH
        ).format(System.currentTimeMillis())

        val instance2 = Calendar.getInstance()
        instance2.setTimeInMillis(System.currentTimeMillis())
        instance2.add(Calendar.MINUTE, -5)
        val previous5MinFormat = SimpleDateFormat(
            "MM/dd/yyyy HH:mm:ss",
            Locale.ENGLISH
        ).format(instance2.timeInMillis)

        // Stored on detailsModel so that the next screen receives the same work start date that
        // was sent.
        detailsModel.workStartDate = previous5MinFormat

        Log.d("TMActualWorkStartDate", "createSrApi date ${previous5MinFormat}")

        // gate_in_Time holds epoch milliseconds as text, and toLong throws if it is not numeric. A
        // manual gate-in is moved back 5 minutes here; otherwise the formatted time goes through
        // the getLocalTimeDatePrevious5Min extension with the same input and output pattern.
        var gateInTime = ""
        if (detailsModel.isManualGateIn) {
            val instance = Calendar.getInstance()
            instance.setTimeInMillis(detailsModel.gate_in_Time.toLong())
            instance.add(Calendar.MINUTE, -5)
            gateInTime = SimpleDateFormat(
                "MM/dd/yyyy HH:mm:ss",
                Locale.ENGLISH
            ).format(instance.timeInMillis)
        } else {
            val gateInT = SimpleDateFormat(
                "MM/dd/yyyy HH:mm:ss",
                Locale.ENGLISH
            ).format(Calendar.getInstance().apply {
                timeInMillis = detailsModel.gate_in_Time.toLong()
            }.time)

            gateInTime = gateInT.getLocalTimeDatePrevious5Min(
                "MM/dd/yyyy HH:mm:ss",
                "MM/dd/yyyy HH:mm:ss"
            )
        }

        // Arguments are positional and must follow CreateSrRequest's constructor order; the
        // constant strings are sent unchanged.
        val requestModel = CreateSrRequest(
            detailsModel.VTABSSRNo,
            previous5MinFormat,
            "TMCV",
            "Attended by SA",
            detailsModel.vehicleRegNo,
            "VTABS SR",
            rateId,
            "${userData?.organization_id}",
            "${userData?.organization_name}",
            detailsModel.operation,
            detailsModel.insuranceCo,
            detailsModel.customerSpecialRequest,
            "Medium",
            detailsModel.serviceType,
            "${userData?.user_login_s}",
            "${userData?.division_id}",
            "1-1981FQN",
            detailsModel.currentKms,
            detailsModel.mobileNumber,
            customerComplaint,
            detailsModel.rodeType,
            detailsModel.hours,
            latitude.toString(),
            longitude.toString(),
            tempStartDate,
            gateInTime,
            "${userData?.division_id}",
            "${userData?.division_name}",
            detailsModel.Source.toString(),
            detailsModel.chassisNo.toString(),
            detailsModel.account_Id,
            detailsModel.isManualGateIn,
            "${userData?.dsm_name}",
            detailsModel.gate_integration_id.toString(),
            "${userData?.dealer_code}",
            detailsModel.div_icc_id
        )

        // The returned LiveData is observed with viewLifecycleOwner, so replies stop being
        // delivered once the view is destroyed.
        val response = viewModel.getCreateSrCC(
            token,
            requestModel
        )

        response.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                }

                // An HTTP-success body is read as JSON, and get("message") throws when that key is
                // missing, so the server reply must contain it.
                Status.SUCCESS -> {
                    if (it.data!!.isSuccessful) {
                        val response = it.data.body()?.string()
                        val jsonObject = JSONObject(response!!)
                        var msg = jsonObject.get("message").toString()

                        // A non-empty "id" means the SR was created; "srNo" is then read with get
                        // and must also be present.
                        if (jsonObject.has("id")) {
                            val id = jsonObject.get("id").toString()

                            if (id.isNotEmpty()) {
                                val srNo = jsonObject.get("srNo").toString()

                                if (msg.isEmpty()) msg = getString(R.string.Successful)
                                val snackbar =
                                    successSnackbar(
                                        Snackbar.make(
                                            binding.root,
                                            msg,
                                            Snackbar.LENGTH_LONG
                                        ), requireContext()
                                    )
                                snackbar.show()

                                // The new id is written to storage, the pending SR and
                                // detailsModel, so a later Proceed sees a non-empty srCCId and
                                // takes the update path.
                                viewModel.updateSrCCId(id, detailsModel.VTABSSRNo)
                                serviceRequest?.let {
                                    it.srCCId = id
                                    it.SRNo = srNo
                                }
                                detailsModel.srCCId = id
                                detailsModel.srNo = srNo
                                viewModel.updateComplaintFlag(1, 1, detailsModel.VTABSSRNo, srNo)
                                // Marks the listed complaints as sent before setSRNum switches the
                                // label to CREATED using the new srNo.
                                updateComplaintList()
                                setSRNum()
                                dismissLoadingDialog()
                                openNextScreen()

                            } else {
                                // An empty or missing id still leads to the next screen after the
                                // error snackbar.
                                if (msg.isEmpty()) msg = getString(R.string.error_msg_api)
                                dismissLoadingDialog()
                                val snackbar =
                                    errorSnackbar(
                                        Snackbar.make(
                                            binding.root,
                                            msg,
                                            Snackbar.LENGTH_LONG
                                        ), requireContext()
                                    )
                                snackbar.show()
                                openNextScreen()
                            }
                        } else {
                            if (msg.isEmpty()) msg = getString(R.string.error_msg_api)
                            dismissLoadingDialog()
                            val snackbar =
                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root,
                                        msg,
                                        Snackbar.LENGTH_LONG
                                    ), requireContext()
                                )
                            snackbar.show()
                            openNextScreen()
                        }
                    } else {
                        // An HTTP error body is searched for "msg", then "message", and otherwise
                        // shown whole.
                        val errorBody = "${it.data.errorBody()?.string()}"
                        val jsonObj = JSONObject(errorBody)

                        val msg = when (true) {
                            jsonObj.has("msg") -> {
                                jsonObj.get("msg").toString()
                            }

                            jsonObj.has("message") -> {
                                jsonObj.get("message").toString()
                            }

                            else -> {
                                errorBody
                            }
                        }
                        dismissLoadingDialog()

                        // The dialog cannot be dismissed by tapping outside; Ok goes on to the
                        // next screen, while Cancel leaves the user here to try Proceed again.
                        activity?.let { AlertDialog.Builder(it) }?.apply {
                            setTitle("Error Message: SR Creation")
                            setMessage("Reg Number: ${detailsModel.vehicleRegNo}\nSR Number: ${detailsModel.srNo}\nPPL: ${detailsModel.plPpl}\nError: $msg")
                            setPositiveButton("Ok") { dialog, id ->
                                dialog.dismiss()
                                openNextScreen()
                            }
                            setNegativeButton("Cancel") { dialog, id ->
                                dialog.dismiss()
                            }
                        }?.create()?.apply {
                            setCancelable(false)
                            show()
                        }
                    }
                }

                else -> {
                    dismissLoadingDialog()
                    it.message?.let { msg ->
                        errorSnackbar(
                            Snackbar.make(
                                binding.root,
                                msg,
                                Snackbar.LENGTH_LONG
                            ), requireActivity()
                        ).show()
                    }

                    val navController = findNavController()
                    val bundle = bundleOf(
                        "SrDetails" to detailsModel,
                        "ComplaintCode" to serviceRequestComplaints
                    )

                    navController.navigate(
                        R.id.action_nav_new_sr_customer_complaint_to_fragmentPerformedJob,
                        bundle
                    )
                }
            }
        }
    }

    private fun generateFileBody(path: String): MultipartBody.Part {
        val file: File = File(path)
        val requestBody = file
            .asRequestBody("multipart/form-data".toMediaTypeOrNull())

        return MultipartBody.Part.createFormData("attachment", file.name, requestBody)
    }

    /**
     * Common exit to the performed-job screen; it dismisses the loading dialog if still shown and
     * passes detailsModel, the complaint list and the captured coordinates.
     */
    private fun openNextScreen() {
        if (loadingDialog.isShowing)
            loadingDialog.dismiss()

        val navController = findNavController()
        val bundle = bundleOf(
            "SrDetails" to detailsModel,
            "ComplaintCode" to serviceRequestComplaints,
            "latitude" to latitude,
            "longitude" to longitude
        )

        navController.navigate(
            R.id.action_nav_new_sr_customer_complaint_to_fragmentPerformedJob,
            bundle
        )
    }

    /**
     * Same dates and fields as createSrApi, plus srCCId and srNo identifying the SR to update.
     */
    private fun updateSrApi(customerComplaint: ArrayList<ListOfTmCustomerComplaint>) {
        showLoadingDialog()

        val parmDateFormat1 = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH)

        val instance2 = Calendar.getInstance()
        instance2.setTimeInMillis(System.currentTimeMillis())
        instance2.add(Calendar.MINUTE, -5)

        val previous5MinFormat = parmDateFormat1.format(instance2.timeInMillis)

        Log.d("TMActualWorkStartDate", "createSrApi date ${previous5MinFormat}")

        val tempStartDate = SimpleDateFormat(
            "MM/dd/yyyy HH:mm:ss",
            Locale.ENGLISH
        ).format(System.currentTimeMillis())

        // Gate-in time is derived exactly as in createSrApi: manual gate-in minus 5 minutes,
        // otherwise through getLocalTimeDatePrevious5Min.
        var gateInTime = ""
        if (detailsModel.isManualGateIn) {
            val instance = Calendar.getInstance()
            instance.setTimeInMillis(detailsModel.gate_in_Time.toLong())
            instance.add(Calendar.MINUTE, -5)
            gateInTime = SimpleDateFormat(
                "MM/dd/yyyy HH:mm:ss",
                Locale.ENGLISH
            ).format(instance.timeInMillis)
        } else {
            val gateInT = SimpleDateFormat(
                "MM/dd/yyyy HH:mm:ss",
                Locale.ENGLISH
            ).format(Calendar.getInstance().apply {
                timeInMillis = detailsModel.gate_in_Time.toLong()
            }.time)

            gateInTime = gateInT.getLocalTimeDatePrevious5Min(
                "MM/dd/yyyy HH:mm:ss",
                "MM/dd/yyyy HH:mm:ss"
            )
        }

        Log.d("TMActualWorkStartDate", "updateSrApi date ${previous5MinFormat}")

        val requestModel = UpdateSrRequest(
            detailsModel.srCCId,
            detailsModel.srNo,
            detailsModel.VTABSSRNo,
            previous5MinFormat,
            "TMCV",
            "Attended by SA",
            detailsModel.vehicleRegNo,
            "VTABS SR",
            rateId,
            "${userData?.organization_id}",
            "${userData?.organization_name}",
            detailsModel.operation,
            detailsModel.insuranceCo,
            detailsModel.customerSpecialRequest,
            "Medium",
            detailsModel.serviceType,
            "${userData?.user_login_s}",
            "${userData?.division_id}",
            "1-1981FQN",
            detailsModel.currentKms,
            detailsModel.mobileNumber,
            customerComplaint,
            detailsModel.rodeType,
            detailsModel.hours,
            latitude.toString(),
            longitude.toString(),
            tempStartDate,
            gateInTime,
            "${userData?.division_id}",
            "${userData?.division_name}",
            detailsModel.Source,
            detailsModel.chassisNo.toString(),
            detailsModel.account_Id,
            detailsModel.isManualGateIn,
            "${userData?.dsm_name}",
            detailsModel.gate_integration_id.toString(),
            "${userData?.dealer_code}",
            detailsModel.div_icc_id
        )

        // Runs only while the fragment has a view, since observing with viewLifecycleOwner
        // requires one.
        view?.let {
            val response = viewModel.getUpdateSrCC(
                token,
                requestModel
            )

            response.observe(viewLifecycleOwner) {
                when (it.status) {
                    // Auth and cached states are ignored here.
                    Status.AUTH, Status.CACHED -> {}
                    Status.LOADING -> {
                    }

                    Status.SUCCESS -> {
                        if (it.data!!.isSuccessful) {
                            val response = it.data.body()?.string()
                            val jsonObject = JSONObject(response!!)
                            var msg = jsonObject.get("message").toString()
                            // Unlike create, success is decided by "msgType" matching the SUCCESS
                            // string resource in any letter case, not by the presence of an id.
                            if (jsonObject.get("msgType").toString()
                                    .equals(getString(R.string.SUCCESS), true)
                            ) {
                                if (msg.isEmpty()) msg = getString(R.string.Successful)

                                val snackbar =
                                    successSnackbar(
                                        Snackbar.make(
                                            binding.root,
                                            msg,
                                            Snackbar.LENGTH_LONG
                                        ), requireContext()
                                    )
                                snackbar.show()
                                // The returned id is stored again; srNo is not changed by an
                                // update, so updateComplaintFlag is called here without it.
                                val id = jsonObject.get("id").toString()
                                viewModel.updateSrCCId(id, detailsModel.VTABSSRNo)
                                viewModel.updateComplaintFlag(1, 1, detailsModel.VTABSSRNo)
                                serviceRequest?.let {
                                    it.srCCId = id
                                }
                                detailsModel.srCCId = id
                                updateComplaintList()
                                setSRNum()
                                dismissLoadingDialog()
                                openNextScreen()

                            } else {
                                // A reply not marked as success still shows the message and moves
                                // on to the next screen.
                                if (msg.isEmpty()) msg = getString(R.string.error_msg_api)
                                dismissLoadingDialog()
                                val snackbar =
                                    errorSnackbar(
                                        Snackbar.make(
                                            binding.root,
                                            msg,
                                            Snackbar.LENGTH_LONG
                                        ), requireContext()
                                    )
                                snackbar.show()
                                openNextScreen()
                            }
                        } else {
                            val errorBody = "${it.data.errorBody()?.string()}"
                            val jsonObj = JSONObject(errorBody)

                            val msg = when (true) {
                                jsonObj.has("msg") -> {
                                    jsonObj.get("msg").toString()
                                }

                                jsonObj.has("message") -> {
                                    jsonObj.get("message").toString()
                                }

                                else -> {
                                    errorBody
                                }
                            }
                            dismissLoadingDialog()

                            activity?.let { AlertDialog.Builder(it) }?.apply {
                                setTitle("Error Message: SR Update")
                                setMessage("Reg Number: ${detailsModel.vehicleRegNo}\nSR Number: ${detailsModel.srNo}\nPPL: ${detailsModel.plPpl}\nError: $msg")
                                setPositiveButton("Ok") { dialog, id ->
                                    dialog.dismiss()
                                    openNextScreen()
                                }
                                setNegativeButton("Cancel") { dialog, id ->
                                    dialog.dismiss()
                                }
                            }?.create()?.apply {
                                setCancelable(false)
                                show()
                            }
                        }
                    }

                    // The "msg" field is read from the error body where possible; any parse
                    // failure falls back to the generic API error text, then the user is sent on
                    // without coordinates in the bundle.
                    Status.ERROR -> {

                        var msg = runCatching {
                            JSONObject("${it.data?.errorBody()?.string()}").get("msg").toString()
                        }.getOrDefault("")
                        if (msg.isEmpty()) msg = getString(R.string.error_msg_api)
                        dismissLoadingDialog()
                        val snackbar =
                            errorSnackbar(
                                Snackbar.make(
                                    binding.root,
                                    msg,
                                    Snackbar.LENGTH_LONG
                                ), requireActivity()
                            )
                        snackbar.show()

                        val navController = findNavController()
                        val bundle = bundleOf(
                            "SrDetails" to detailsModel,
                            "ComplaintCode" to serviceRequestComplaints
                        )

                        navController.navigate(
                            R.id.action_nav_new_sr_customer_complaint_to_fragmentPerformedJob,
                            bundle
                        )
                    }
                }
            }
        }

    }

    /**
     * Rebuilds the in-memory list from stored rows, keeping each row's table_id and treating a
     * null isModify as 0, so delete and update calls still match their rows.
     */
    private fun setComplaintsData(list: List<ServiceComplaint>) {
        serviceRequestComplaints.clear()

        list.forEach {
            val complaints = ServiceRequestComplaints(
                0,
                "",
                detailsModel.VTABSSRNo,
                it.complaintCode,
                it.customerVoice,
                it.complaintDesc,
                "",
                it.complaintId,
                ""
            )
            complaints.table_id = it.table_id
            complaints.isModify = it.isModify ?: 0
            serviceRequestComplaints.add(complaints)
        }

        // The view-model callback may arrive off the main thread, so the adapter refresh is posted
        // to the UI thread.
        requireActivity().runOnUiThread {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The adapter's callback receives the tapped position; after confirmation that complaint is
     * deleted from storage and from the list.
     */
    private fun intAdapter() {
        adapter = CustomerComplaintAdapter(
            serviceRequestComplaints
        ) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(getString(R.string.DeleteComplaint))
            builder.setMessage(getString(R.string.deleteMsg))
            builder.setPositiveButton(R.string.actionDelete) { dialog, which ->
                val srServiceRequest = serviceRequestComplaints[it]
                // Built from the list item with its table_id and isModify, so the delete targets
                // the row stored for this entry.
                val serviceComplaint =
                    ServiceComplaint(
                        srServiceRequest.slno,
                        srServiceRequest.vTABSSRNo,
                        srServiceRequest.complaintCode,
                        srServiceRequest.customerVoice,
                        srServiceRequest.complaintDesc,
                        srServiceRequest.repeatFlag,
                        srServiceRequest.table_id,
                        srServiceRequest.isModify
                    )
                viewModel.deleteServiceComplaint(serviceComplaint)
                // Removed only after the delete call, and the index comes from the adapter
                // callback, so the list and the adapter positions must stay aligned.
                serviceRequestComplaints.removeAt(it)
                adapter.notifyDataSetChanged()
                dialog.dismiss()
            }
            builder.setNegativeButton(R.string.actionCancel) { dialog, which ->
                dialog.dismiss()
            }
            builder.show()
        }

        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                binding.recyclerView.context, DividerItemDecoration.VERTICAL
            )
        )
        binding.recyclerView.adapter = adapter
    }

    /**
     * Returns true when any listed complaint already has the same complaint code; return@forEach
     * only ends that one lambda call, so the loop still visits every item but the result stays
     * true.
     */
    private fun checkRequestData(data: ServiceRequestComplaints): Boolean {
        var isDataAdded = false
        serviceRequestComplaints.forEach {
            if (it.complaintCode == data.complaintCode) {
                isDataAdded = true
                return@forEach
            }
        }
        return isDataAdded
    }

    /**
     * Both casts throw if the expected Serializable argument is missing or of another type.
     */
    private fun getData() {
        detailsModel = requireArguments().getSerializable("SrDetails") as SrDetailsModel
        isSrPending = requireArguments().getBoolean("SrPending", false)

        // Taken from the arguments so fetchDsc can send a km reading even before fault codes are
        // fetched here.
        fetchData = detailsModel.faultCodeData

        if (isSrPending) {
            serviceRequest =
                requireArguments().getSerializable("SrPendingData") as ServiceRequest

            // For a pending SR the button follows the stored request's div_icc_id; for a new one
            // it follows detailsModel.
            if (!serviceRequest?.div_icc_id.isNullOrEmpty() && serviceRequest?.div_icc_id!!.isNotEmpty()) {
                binding.buttonFetchFault.visibility = View.VISIBLE
            } else binding.buttonFetchFault.visibility = View.GONE

            // Restores the fetched flag from storage so a pending SR does not ask for fault codes
            // again.
            if (serviceRequest?.faultCodeFetched != null && serviceRequest?.faultCodeFetched!! == 1)
                detailsModel.isFaultCodeFetched = 1

        } else {
            if (detailsModel.div_icc_id.isNotEmpty()) binding.buttonFetchFault.visibility =
                View.VISIBLE
            else binding.buttonFetchFault.visibility = View.GONE
        }

        setSRNum()

        // Each token emission reloads the code list and repeats the DSC auto-fill; duplicates by
        // code are skipped there.
        viewModel.token.observe(viewLifecycleOwner, Observer {
            token = it
            loadComplaints()
        })
    }

    /**
     * Loads the code list for this plPpl, then runs fetchDsc on the UI thread; any exception
     * thrown by fetchDsc is caught and ignored.
     */
    private fun loadComplaints() {
        viewModel.getComplaintList(detailsModel.plPpl) {
            complaintJobCodeLinks = it as ArrayList<ComplaintJobCodeLink>
            if (requireActivity() != null) {
                requireActivity().runOnUiThread {
                    try {
                        fetchDsc()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Sends product line, model and km reading; a pending SR supplies the first two, and km is 0
     * when no fault-code data is known.
     */
    private fun fetchDsc() {
        val request = if (serviceRequest != null) {
            DscRequest(
                serviceRequest!!.parentProductLine ?: "",
                serviceRequest!!.model ?: "",
                fetchData?.odoreading?.kms ?: 0L
            )
        } else {
            DscRequest(
                detailsModel.plPpl ?: "",
                detailsModel.pl ?: "",
                fetchData?.odoreading?.kms ?: 0L
            )
        }

        viewModel.fetchDsc(request, token).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.AUTH, Status.CACHED -> {}
                Status.LOADING -> {

                }

                Status.ERROR -> {
                    it.message?.let { msg ->
                        errorSnackbar(
                            Snackbar.make(
                                binding.root,
                                msg,
                                Snackbar.LENGTH_LONG
                            ),
                            requireActivity()
                        ).show()
                    }
                }

                Status.SUCCESS -> {
                    if (it.data!!.isSuccessful) {
                        val response = ApplicationSingleTone.gson
                            .fromJson(it.data.body()?.string(), FetchDscResponse::class.java)

                        // Only status 200 is handled. Each auto-fill complaint_code is matched
                        // against the loaded code list, and all matches are added unless a
                        // complaint with that code is already listed.
                        if (response.status?.toInt() == 200) {

                            val popOutData = arrayListOf<ComplaintJobCodeLink>()
                            if (response.auto_fill.size != 0)
                                response.auto_fill.forEach { autoFillDataItem ->
                                    complaintJobCodeLinks.filter { it.complaintCode == autoFillDataItem.complaint_code }
                                        .also { filterData ->
                                            if (filterData.isNotEmpty())
                                                popOutData.addAll(filterData)
                                        }
                                }

                            if (popOutData.isNotEmpty()) {

                                //Add Auto fill Complaints in SR Complaints box
                                val srComData = arrayListOf<ServiceRequestComplaints>()
                                // In-memory entries use the voice "NA" with isModify 1, while the
                                // stored rows get the voice "voice", so a later reload through
                                // setComplaintsData shows "voice".
                                popOutData.forEach {
                                    val complaints = ServiceRequestComplaints(
                                        0,
                                        "",
                                        "",
                                        it.complaintCode,
                                        "NA",
                                        it.complaintDesc,
                                        "",
                                        it.complaintId,
                                        ""
                                    )
                                    complaints.isModify = 1
                                    srComData.add(complaints)
                                }

                                if (srComData.isNotEmpty()) {
                                    /** save records to service request and service_complaint*/

                                    srComData.forEach {
                                        // Checked against the live list, so two matches with the
                                        // same code add only the first.
                                        if (!checkRequestData(it)) {

                                            val serviceComplaint =
                                                ServiceComplaint(
                                                    it.slno,
                                                    detailsModel.VTABSSRNo,
                                                    it.complaintCode,
                                                    "voice", //dummy voice
                                                    it.complaintDesc,
                                                    it.complaintId,
                                                    "${detailsModel.VTABSSRNo}_${System.currentTimeMillis()}",
                                                    1
                                                )

                                            viewModel.insertServiceComplaint(serviceComplaint)
                                            it.table_id = serviceComplaint.table_id
                                            serviceRequestComplaints.add(it)
                                            adapter.notifyDataSetChanged()
                                            binding.editTextComplaint.setText("")
                                            binding.editTextCustVoice.setText("")

                                            viewModel.updateComplaintFlag(
                                                0,
                                                1,
                                                detailsModel.VTABSSRNo
                                            )
                                        }
                                    }

                                    // Ends handling once the auto-fill entries are processed.
                                    return@Observer
                                }

                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root,
                                        getString(R.string.complaint_code_validation_msg),
                                        Snackbar.LENGTH_LONG
                                    ),
                                    requireActivity()
                                ).show()
                            }
                            return@Observer
                        }

                    } else {
                        // The error body is parsed with Gson into ErrorResponse and its message is
                        // shown.
                        val error = ApplicationSingleTone.gson
                            .fromJson(it.data.errorBody()?.string(), ErrorResponse::class.java)

                        errorSnackbar(
                            Snackbar.make(
                                binding.root,
                                error.message,
                                Snackbar.LENGTH_LONG
                            ),
                            requireContext()
                        ).show()
                    }
                }
            }
        })
    }

    /**
     * Requests fault-code data for this chassis. On success it fills the customer voice with the
     * codes and, when the DTC link is known, selects DTC as the complaint and locks both fields.
     */
    private fun fetchFaultCode() {
        val requestModel = ReadingFaultCodeRequest(arrayListOf(detailsModel.chassisNo))
        viewModel.fetchOdo(requestModel, token).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.LOADING -> {
                    binding.progress.visibility = View.VISIBLE
                }

                Status.ERROR -> {
                    binding.progress.visibility = View.GONE
                    it.message?.let { msg ->
                        errorSnackbar(
                            Snackbar.make(
                                binding.root,
                                msg,
                                Snackbar.LENGTH_LONG
                            ),
                            requireActivity()
                        ).show()
                    }
                }

                Status.SUCCESS -> {
                    binding.progress.visibility = View.GONE
                    if (it.data!!.isSuccessful) {
                        val response = ApplicationSingleTone.gson
                            .fromJson(it.data.body()?.string(), ReadingFaultCodeResponse::class.java)

                        if (response.success == true) {
                            // fetchData is replaced even when the response carries no data.
                            fetchData = response.data
                            if (response.data != null) {
                                detailsModel.faultCodeData = response.data

                                // faultcodes!! throws if the list is null.
                                if (detailsModel.faultCodeData!!.faultcodes!!.isNotEmpty()) {

                                    //clear any old data or select data or both
                                    resetComplaintObjAndFields()

                                    // joinToString with limit -1 joins every code with ", ", for
                                    // example codes 101 and 202 give "101, 202", and the replace
                                    // below turns that into "101,202", the same form the Add
                                    // handler produces for DTC input.
                                    val fault_codes =
                                        detailsModel?.faultCodeData?.faultcodes?.joinToString(
                                            prefix = "",
                                            postfix = "",
                                            limit = -1,
                                            truncated = "",
                                            transform = {
                                                it.code.toString()
                                            })

                                    val fault_codes_new =
                                        fault_codes!!.replace(" ", "", true)

                                    binding.editTextCustVoice.setText(fault_codes_new)
                                    binding.editTextCustVoice.isEnabled = false

                                    //set dtc code in edit box and complaint
                                    if (ComplaintJobCodeLinkForFC != null) {
                                        val updatedValue =
                                            "${ComplaintJobCodeLinkForFC!!.complaintCode} ${ComplaintJobCodeLinkForFC!!.complaintDesc}"

                                        // Set to 1 so that the DTC complaint added next is stored
                                        // with isModify 1; complaintSelected resets it to 0.
                                        DTCAddedFromFleetEdgeButton = 1
                                        complaint = ComplaintJobCodeLinkForFC
                                        binding.editTextComplaint.setText(updatedValue)
                                        binding.editTextComplaint.isEnabled = false
                                    }

                                } else {
                                    errorSnackbar(
                                        Snackbar.make(
                                            binding.root,
                                            "Fault Code data not found",
                                            Snackbar.LENGTH_LONG
                                        ),
                                        requireActivity()
                                    ).show()
                                }
                            } else {
                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root,
                                        "Fault Code data not found",
                                        Snackbar.LENGTH_LONG
                                    ),
                                    requireActivity()
                                ).show()
                            }
                        } else {
                            errorSnackbar(
                                Snackbar.make(
                                    binding.root,
                                    "Fault Code data not found",
                                    Snackbar.LENGTH_LONG
                                ),
                                requireActivity()
                            ).show()
                        }

                    } else {
                        errorSnackbar(
                            Snackbar.make(
                                binding.root,
                                "Fault Code data not found",
                                Snackbar.LENGTH_LONG
                            ),
                            requireActivity()
                        ).show()
                    }
                }

                else -> {
                    binding.progress.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Shows the server SR number with the CREATED label once one exists, otherwise the VTABS
     * number with TEMP; a pending SR is checked first, with null or "null" counting as no number.
     */
    private fun setSRNum() {
        if (serviceRequest != null) {
            if (serviceRequest!!.SRNo.toString().isNotEmpty() && !serviceRequest!!.SRNo.toString().equals("null", true)) {
                binding.srId.text = serviceRequest!!.SRNo
                binding.textView9.text = getString(R.string.CREATED)
            } else {
                binding.srId.text = serviceRequest!!.vTABSSRNo
                binding.textView9.text = getString(R.string.TEMP)
            }
        } else {
            if (detailsModel.srNo.isNotEmpty()) {
                binding.srId.text = detailsModel.srNo
                binding.textView9.text = getString(R.string.CREATED)
            } else {
                binding.srId.text = detailsModel.VTABSSRNo
                binding.textView9.text = getString(R.string.TEMP)
            }
        }
    }

    /**
     * The view model is created here, before onCreateView, because the view setup uses it straight
     * away.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val factory = ViewModelFactory(context)
        viewModel = ViewModelProvider(this, factory).get(ServiceRequestViewModel::class.java)
    }

    /**
     * Called by the picker. It unlocks both fields, which a fault-code fetch may have locked, and
     * sets DTCAddedFromFleetEdgeButton to 0, so a DTC chosen by hand is stored with 0; picking DTC
     * also shows the help dialog.
     */
    override fun complaintSelected(complaintMaster: ComplaintJobCodeLink) {

        //make complaint obj /edit text null and enable complaint, cust voice edit boxes
        complaint = null
        binding.editTextCustVoice.isEnabled = true
        binding.editTextComplaint.isEnabled = true

        DTCAddedFromFleetEdgeButton = 0
        complaint = complaintMaster
        binding.editTextComplaint.setText("${complaint?.complaintCode} ${complaint?.complaintDesc}")

        if (complaint?.complaintCode.equals("DTC")) {
            showDTCInfoDialog()
        }
    }

    /**
     * Not cancelable, so the close icon is the only way to dismiss it; the window width is set
     * after show.
     */
    private fun showDTCInfoDialog() {

        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_dtc_info)
        dialog.setCancelable(false)

        val closeButton = dialog.findViewById<AppCompatImageView>(R.id.ic_close)

        closeButton!!.setOnClickListener {
            dialog?.dismiss()
        }

        dialog.show()
        val window: Window = dialog.window!!
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Char.isDigit accepts any Unicode digit, not only 0 to 9, and an empty string returns true
     * because all is true on no characters.
     */
    fun isNumeric(toCheck: String): Boolean {
        return toCheck.all { char -> char.isDigit() }
    }

    /**
     * Clears the chosen code and both fields and unlocks them; the Add handler, the DTC checks and
     * the fault-code fetch all rely on this to start a fresh selection.
     */
    fun resetComplaintObjAndFields() {
        complaint = null
        binding.editTextComplaint.setText("")
        binding.editTextCustVoice.setText("")
        binding.editTextCustVoice.isEnabled = true
        binding.editTextComplaint.isEnabled = true
    }
}
