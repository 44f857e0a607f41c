/*
 * Lets a technician build the list of jobs done on a service request and pass it to the estimation
 * screen. The user picks a billing type, a complaint code, a fault code for the DTC complaint, a
 * job and a rate type. The form then fills in hours, a quantity and a priced total, and the job is
 * added with a fresh GPS fix. onAttach builds the view model before onCreateView runs initView,
 * which reads the navigation arguments, loads the lookup lists and any stored jobs, and wires the
 * listeners. Every picker goes through showSelectDialog, where a choice clears the fields below it
 * and reloads the lists that depend on it, so the form is filled from top to bottom. Adding a job
 * validates the form, rejects a job already in addList, prices and stores it through the view
 * model, then fetches its stored id; Proceed hands addList to the next screen.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.icu.text.DecimalFormat
import android.icu.text.DecimalFormatSymbols
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import org.json.JSONObject
import java.util.Locale

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicebudy.dialogues.LoadingDialog
import tmsa.pv.adarsh.activities.servicerequest.adapters.AddJobAdapter
import tmsa.pv.adarsh.activities.servicerequest.srdetails.dialogues.OptionDialog
import tmsa.pv.adarsh.databinding.FragmentPerformedJobsBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.AppDatabase
import tmsa.pv.adarsh.local.ComplaintJobCodeLink
import tmsa.pv.adarsh.local.DataBaseDao
import tmsa.pv.adarsh.local.FaultCodes
import tmsa.pv.adarsh.local.JobCode
import tmsa.pv.adarsh.local.PriceListItem
import tmsa.pv.adarsh.local.ServiceComplaint
import tmsa.pv.adarsh.local.ServiceRequestComplaints
import tmsa.pv.adarsh.local.ServiceRequestJobCardDetails
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.SrDetailsModel
import tmsa.pv.adarsh.model.SubContractor
import tmsa.pv.adarsh.model.subContractorRequest
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.markRequiredInRed

/**
 * Lookups return their results through callbacks rather than return values, and these callbacks
 * overwrite the fields below. The code sets jobCode and jobDec to "" before looking them up, so a
 * lookup that has not answered yet leaves an empty value rather than one from the previous job.
 */
class PerformedJobsFragment : Fragment() {
    private var _binding: FragmentPerformedJobsBinding? = null
    /**
     * Non-null view access; it throws if used while _binding is still null, so it is only valid
     * between onCreateView and view teardown.
     */
    private val binding get() = _binding!!
    /**
     * Labour-rate key of the service request. onAttach fills it from the "SrDetails" argument
     * before the view model factory is built, and getData sets it again from detailsModel.
     */
    private var rate = ""
    private var ppl = ""
    /**
     * Billing hours and standard labour hours parsed by setOtherData for the current job; both go
     * back to 0.0 on each new job and when a value fails to parse.
     */
    private var bvar = 0.0
    private var stdvar = 0.0
    /**
     * Start from the navigation arguments, are replaced by the GPS fix taken when a job is added,
     * and are passed on again when the user proceeds.
     */
    private var lat = 0.0
    private var lng = 0.0
    private lateinit var token: UserToken
    private var userData: UserData? = null
    /**
     * Per-hour labour rate set by getRate for the chosen rate type; a lookup that returns an empty
     * string leaves the previous value in place.
     */
    private var rateData = 0.0f
    /**
     * Percentage applied to the labour part of a paid or insurance job; 0 means no adjustment (see
     * getDiscountPercentageValue). getAdjustmentAmountByCityPpl and dataClear reset it to 0.
     */
    private var discountAdjustmentAmount = 0.0f
    private lateinit var detailsModel: SrDetailsModel
    private val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
    /**
     * Picker contents. Each is cleared and refilled inside its lookup callback, so a repeated
     * callback replaces the list instead of appending to it.
     */
    private val billTypeList = ArrayList<String>()
    private val vendorList = ArrayList<String>()
    private val subContractorList = ArrayList<String>()
    private val aggregatorList = ArrayList<String>()
    /**
     * Complaint entries in the form "code - description"; getVoice, the DTC checks and the split
     * on "-" all depend on that format.
     */
    private val complaintCodeList = ArrayList<String>()
    private val faultCodeList = ArrayList<FaultCodes>()
    private val complaintDataList = ArrayList<ServiceComplaint>()
    private var complaintCodeList2 = ArrayList<ServiceRequestComplaints>()
    /**
     * Job search results for the current complaint code; the radio group decides whether the job
     * picker shows the code list or the description list.
     */
    private val jobCodeList = ArrayList<ComplaintJobCodeLink>()
    private val jobDesList = ArrayList<ComplaintJobCodeLink>()
    /**
     * Rate types. setOtherData reads index 0 ("Standard") and index 2 ("Contract"), so the order
     * of the adds in initView matters.
     */
    private val categories = ArrayList<String>()
    private lateinit var viewModel: PerformJobViewModel
    /**
     * Rate id from the labour-rate lookup; it stays "" when labourRate is empty and is stored with
     * every job.
     */
    private var rateId = ""
    private lateinit var loadingDialog: LoadingDialog
    private var adapter: AddJobAdapter? = null
    /**
     * Jobs of this service request, in the order shown. The adapter is built from this list, so it
     * is only mutated in place and never reassigned. Proceed passes it on as "Jobs".
     */
    private var addList = ArrayList<ServiceRequestJobCardDetails>()
    /**
     * Identify the job currently picked. checkJobAdded compares jobId with each stored JobCardNo,
     * and addingJobData copies all three into the new row.
     */
    private var jobId = ""
    private var jobDec = ""
    private var jobCode = ""
    /**
     * slNo of the chosen fault code; stays -1 until a fault code is picked.
     */
    private var selectedCode = -1
    private var priceListItem: PriceListItem? = null
    /**
     * Keys for the adjustment lookup: price list, labour rate, city class of that rate, and the
     * chosen billing type.
     */
    private var discountPpl = ""
    private var discountLabourrate = ""
    private var discountCityClass = ""
    private var discountBilltypes = ""
    private lateinit var dao: DataBaseDao
    private lateinit var appDatabase: AppDatabase
    /**
     * Held in a field so pending updates can be unregistered.
     */
    internal var locationCallback: LocationCallback? = null

    /**
     * Inflation and initView run only while _binding is null, so a repeated onCreateView reuses
     * the existing view and does not register listeners or add categories a second time.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (_binding == null) {
            _binding = FragmentPerformedJobsBinding.inflate(inflater, container, false)
            loadingDialog = LoadingDialog(requireContext())
            initView()
        }
        return binding.root
    }

    private fun initView() {
        // Bundle.getDouble returns 0.0 when the key is absent, so coordinates start at 0.0 when
        // the caller sent none.
        lat = requireArguments().getDouble("latitude")
        lng = requireArguments().getDouble("longitude")
        // Must run first, because it sets the lateinit detailsModel that almost everything below
        // reads.
        getData()
        appDatabase = AppDatabase.getInstance(requireActivity())
        dao = appDatabase.dataBaseDao()
        categories.add("Standard")
        categories.add("Premium")
        categories.add("Contract")

        setListener()
        binding.textInputLayout4.markRequiredInRed()
        binding.textInputLayout13.markRequiredInRed()
        binding.textInputLayout14.markRequiredInRed()
        binding.loutSubContract.visibility = View.GONE
        discountPpl = detailsModel.plPpl
        discountLabourrate = detailsModel.labourRate

        // getSubContractor reads token, so the vendor picker depends on this observer having
        // delivered a value first.
        viewModel.token.observe(viewLifecycleOwner) {
            token = it
        }
        viewModel.userData.observe(viewLifecycleOwner) {
            userData = it
        }
        viewModel.aggregatorList.observe(viewLifecycleOwner) {
            aggregatorList.clear()
            aggregatorList.addAll(it)
        }
        viewModel.vendorList.observe(viewLifecycleOwner) {
            vendorList.clear()
            vendorList.addAll(it)
        }
        // Initial complaint list for the service request; picking a billing type later replaces it
        // with a list filtered by that billing type.
        viewModel.getServiceRequestComplaint(
            detailsModel.VTABSSRNo
        ) {
            complaintCodeList.clear()
            complaintCodeList.addAll(it)
        }
        viewModel.getComplaintCodeList(detailsModel.VTABSSRNo) {
            complaintDataList.clear()
            complaintDataList.addAll(it)
        }
        viewModel.getServiceRequestFaultCodes() {
            faultCodeList.clear()
            faultCodeList.addAll(it)
        }

        // With no labour rate these lookups are skipped, which leaves billTypeList empty, rateId
        // "" and discountCityClass "", and the adjustment lookup never runs.
        if (detailsModel.labourRate.isNotEmpty()) {
            viewModel.getBillType(detailsModel.labourRate) {
                billTypeList.clear()
                billTypeList.addAll(it)
            }
            viewModel.getRateId(detailsModel.labourRate) {
                this@PerformedJobsFragment.rateId = it
            }
            viewModel.getCityByRateList(detailsModel.labourRate) {
                priceListItem = it
                // A null price-list item gives an empty class, and getAdjustmentAmountByCityPpl
                // skips its lookup when the class is blank.
                discountCityClass = if (priceListItem != null) {
                    priceListItem?.cityClassification.toString()
                } else {
                    ""
                }
            }
        }

        // Switching between code search and description search resets the job field and every
        // field derived from it, and hides the sub-contract section. Billing type, complaint and
        // fault code are kept, so the user only has to pick the job again.
        binding.radioGroup.setOnCheckedChangeListener { _, _ ->
            val id = if (binding.radioGroup.checkedRadioButtonId == binding.radioButton.id) {
                R.string.Search_by_job_code
            } else {
                R.string.Search_by_job_desc
            }
            val hint = requireActivity().getString(id)
            binding.textInputLayout3.hint = hint
            binding.textInputLayout3.editText?.setText("")
            binding.textInputRate.editText?.setText("")
            binding.textInputLayout4.editText?.setText("")
            binding.textInputLayout6.editText?.setText("")
            binding.textInputLayout7.editText?.setText("")
            binding.textInputLayout8.editText?.setText("")
            binding.textInputLayout9.editText?.setText("")
            binding.textInputLayout11.editText?.setText("")
            binding.textInputLayout12.editText?.setText("")
            binding.textInputLayout13.editText?.setText("")
            binding.textInputLayout14.editText?.setText("")
            binding.loutSubContract.visibility = View.GONE

        }


        // Loads the jobs already stored for this request. The adapter was created from addList in
        // getData, so a notify is enough to refresh it, and the job section is shown only when
        // there is at least one job.
        try {
            viewModel.getJobList(
                detailsModel.VTABSSRNo
            ) {
                addList.clear()
                addList.addAll(it)
                if (addList.isNotEmpty()) {
                    binding.loutAddJob.visibility = View.VISIBLE
                    adapter?.notifyDataSetChanged()
                } else {
                    binding.loutAddJob.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            Log.e("getjob", "db insert error ${e.localizedMessage}")
        }
    }

    /**
     * These two swap the hint of the extra-charge field between its plain label and the
     * required-field marker.
     */
    private fun setNormalHintExtraChg() {
        binding.textInputLayout8.hint = getString(R.string.exchargeall)
    }

    private fun setRequiredHintExtraChg() {
        binding.textInputLayout8.hint = getString(R.string.hint_markRequired)
    }

    /**
     * Looks up the job's hours and limits by description, fills the form through setOtherData,
     * then fetches the matching job code. It is called with the job code as jobId.
     */
    fun findDataUsingJobDesc(
        jobCodeDesc: String,
        jobId: String,
    ) {
        this.jobId = jobId
        this.jobDec = jobCodeDesc
        // setOtherData touches views, so the callback result is moved to the UI thread first.
        viewModel.findDataUsingJobDesc(
            jobCodeDesc, jobId, detailsModel.plPpl
        ) {
            requireActivity().runOnUiThread {
                setOtherData(it)
            }
        }
        getJobCode()
    }

    /**
     * Clears jobDec before the lookup, so the field is empty rather than stale until the
     * description arrives.
     */
    private fun getJobDec() {
        jobDec = ""
        viewModel.getJobDescription(jobId) {
            this.jobDec = it
        }
    }

    /**
     * Same pattern as getJobDec, filling jobCode from jobId.
     */
    private fun getJobCode() {
        jobCode = ""
        viewModel.getJobCode(jobId) {
            this.jobCode = it
        }
    }

    /**
     * Code-search version of findDataUsingJobDesc; showSelectDialog passes the job code as both
     * jobCode and jobId, and this fetches the description afterwards.
     */
    fun findDataUsingJobCode(
        jobCode: String,
        jobId: String
    ) {
        this.jobId = jobId
        this.jobCode = jobCode
        viewModel.findDataUsingJobCode(
            jobCode, jobId, detailsModel.plPpl
        ) {
            requireActivity().runOnUiThread {
                setOtherData(it)
            }
        }
        getJobDec()
    }

    /**
     * Runs before onCreateView, so the view model exists by the time initView observes it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (arguments?.getSerializable("SrDetails") as? SrDetailsModel)?.let { rate = it.labourRate }
        // The factory gets the labour rate. It is "" when "SrDetails" is missing or is not an
        // SrDetailsModel.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(context, rate.toString())
        )[PerformJobViewModel::class.java]
    }

    /**
     * Selection fields open pickers on click instead of taking typed input. Most pickers refuse to
     * open until the fields above them are filled, which keeps the top-to-bottom order that the
     * clearing logic in showSelectDialog expects.
     */
    private fun setListener() {
        removeErrorEditText()
        binding.textInputLayout.editText?.setOnClickListener {
            openBillType(
                billTypeList, binding.textInputLayout.editText!!, requireActivity().getString(
                    R.string.btype
                )
            )
        }
        binding.buttonCalculator.setOnClickListener {
            startActivity(Intent(requireActivity(), WebViewActivity::class.java))
        }
        // The rate picker needs billing type, complaint and job, because changing the rate
        // reprices with getRate and getAdjustmentAmountByCityPpl for that job.
        binding.textInputRate.editText?.setOnClickListener {
            if (binding.textInputLayout.editText?.text.toString().isEmpty()) {
                Toast.makeText(context, "Please Select Billing Type", Toast.LENGTH_SHORT).show()
            } else if (binding.textInputLayout2.editText?.text.toString().isEmpty()) {
                Toast.makeText(context, "Please Select Complaint Code", Toast.LENGTH_SHORT).show()
            } else if (binding.textInputLayout3.editText?.text.toString().isEmpty()) {
                Toast.makeText(context, "Please Select Job", Toast.LENGTH_SHORT).show()
            } else {
                openBillType(
                    categories,
                    binding.textInputRate.editText!!,
                    requireActivity().getString(R.string.billrate)
                )
            }
        }
        binding.textInputLayout2.editText?.setOnClickListener {
            if (binding.textInputLayout.editText?.text.toString().isNotEmpty()) {
                openBillType(
                    complaintCodeList, binding.textInputLayout2.editText!!, requireActivity().getString(
                        R.string.cc
                    )
                )
            } else {
                Toast.makeText(context, "Please Select Billing Type", Toast.LENGTH_SHORT).show()
            }
        }
        // The fault code picker is only reachable when its field is visible, which happens after
        // the DTC complaint is picked.
        binding.textInputLayoutFaultCode.editText?.setOnClickListener {
            if (binding.textInputLayout.editText?.text.toString().isEmpty()) {
                Toast.makeText(context, "Please Select Billing Type", Toast.LENGTH_SHORT).show()
            } else if (binding.textInputLayout2.editText?.text.toString().isEmpty()) {
                Toast.makeText(context, "Please Select Complaint Code", Toast.LENGTH_SHORT).show()
            } else {
                openBillTypeForFaultCodes(
                    faultCodeList, binding.textInputLayoutFaultCode.editText!!, requireActivity().getString(
                        R.string.fc
                    )
                )
            }
        }
        // Opens the job list that matches the search mode, with a title that names either job code
        // or job description.
        binding.textInputLayout3.editText?.setOnClickListener {
            if (binding.textInputLayout.editText?.text.toString().isEmpty()) {
                Toast.makeText(context, "Please Select Billing Type", Toast.LENGTH_SHORT).show()
            } else if (binding.textInputLayout2.editText?.text.toString().isEmpty()) {
                Toast.makeText(context, "Please Select Complaint Code", Toast.LENGTH_SHORT).show()
            } else {
                val id =
                    if (binding.radioGroup.checkedRadioButtonId == binding.radioButton.id) R.string.job_code else {
                        R.string.JobCodeDescription
                    }
                val hint = requireActivity().getString(id)
                if (binding.radioGroup.checkedRadioButtonId == binding.radioButton.id) {
                    openBillType(binding.textInputLayout3.editText!!, jobCodeList, hint)
                } else {
                    openBillType(binding.textInputLayout3.editText!!, jobDesList, hint)
                }
            }
        }
        binding.textInputLayout11.editText?.setOnClickListener {
            openBillType(
                aggregatorList, binding.textInputLayout11.editText!!, requireActivity().getString(
                    R.string.aggregate
                )
            )
        }
        binding.textInputLayout12.editText?.setOnClickListener {
            openBillType(
                vendorList, binding.textInputLayout12.editText!!, requireActivity().getString(
                    R.string.vendor
                )
            )
        }
        // Sub-contractors are loaded per vendor (see the vendor branch in showSelectDialog), so a
        // vendor must be chosen first.
        binding.textInputLayout13.editText?.setOnClickListener {
            if (binding.textInputLayout12.editText?.text.toString().isEmpty()) {
                Toast.makeText(context, "Please Select Vendor", Toast.LENGTH_SHORT).show()
            } else {
                openBillType(
                    subContractorList,
                    binding.textInputLayout13.editText!!,
                    requireActivity().getString(R.string.sub_contractor)
                )
            }
        }
        // Toggles the sub-contract section. Whether it is shown sets subContractFlag on the added
        // job and decides whether checkAllFields requires aggregate, vendor, sub-contractor and
        // remarks.
        binding.button2.setOnClickListener {
            if (binding.textInputLayout.editText?.text.toString().isEmpty()) {
                Toast.makeText(context, "Please Select Billing Type", Toast.LENGTH_SHORT).show()
            } else if (binding.textInputLayout2.editText?.text.toString().isEmpty()) {
                Toast.makeText(context, "Please Select Complaint Code", Toast.LENGTH_SHORT).show()
            } else if (binding.textInputRate.editText?.text.toString().isEmpty()) {
                Toast.makeText(context, "Please Select Job", Toast.LENGTH_SHORT).show()
            } else {
                if (binding.loutSubContract.visibility == View.VISIBLE) {
                    binding.loutSubContract.visibility = View.GONE
                } else {
                    binding.loutSubContract.visibility = View.VISIBLE
                }
            }
        }
        binding.button4.setOnClickListener {
            dataClear()
        }
        // Validation comes first, then the duplicate check against stored JobCardNo values; only
        // then does the location request start, and the job is added from its callback.
        binding.buttonAdd.setOnClickListener {
            if (!checkAllFields()) {
                return@setOnClickListener
            }
            if (!checkJobAdded()) {
                checkLocationForAddJob()
            } else {
                Toast.makeText(
                    requireActivity(),
                    "This job already added please choose another!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Proceed needs at least one job. If the request has the "DTC - TML DTC" complaint, at
        // least one added job must have the complaint code "DTC", which is the part before the
        // first "-".
        binding.buttonProceed.setOnClickListener {
            if (addList.isEmpty()) {
                Toast.makeText(requireActivity(), "Please add job", Toast.LENGTH_SHORT).show()
            } else {
                if (complaintCodeList.contains("DTC - TML DTC") && !checkIfDTCAdded()) {
                    Toast.makeText(
                        requireActivity(),
                        "Please add at least one DTC Jobcode",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The next screen receives the same SR details, the job list and the
                    // coordinates of the last fix, or the incoming ones if no fix was taken.
                    NavHostFragment.findNavController(this).navigate(
                        R.id.action_fragmentPerformedJob_to_initialEstimationFragment,
                        Bundle().apply {
                            putSerializable("SrDetails", detailsModel)
                            putSerializable("Jobs", addList)
                            putDouble("latitude", lat)
                            putDouble("longitude", lng)
                        })
                }
            }
        }
    }


    /**
     * Requests the current location and adds the job with it.
     *
     * This function checks for location permissions and whether location is enabled,
     * and then requests location updates. When a new location is received, the job
     * is added with its coordinates.
     *
     * If permissions are not granted, the function prompts the user to grant them.
     */
    private fun checkLocationForAddJob() {
        // Both fine and coarse permission must be granted; missing either one triggers the request
        // below.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Dexter.withContext(requireContext())
                .withPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        // When everything is granted the method calls itself again, so this time
                        // the else branch runs and the location is actually requested.
                        if (report!!.areAllPermissionsGranted()) {
                            checkLocationForAddJob()
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "Please enable Location!",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>?,
                        token: PermissionToken?
                    ) {
                        // Lets the system prompt appear again instead of stopping the request.
                        token?.continuePermissionRequest()
                    }
                }).check()
        } else {
            if (isLocationEnabled(requireActivity())) {
                val mFusedLocationClient =
                    LocationServices.getFusedLocationProviderClient(requireActivity())
                // Asks for high-accuracy updates at the shortest interval, waiting for an accurate
                // first fix. Only one fix is used, because the callback removes itself after the
                // first usable location.
                val mLocationRequest = LocationRequest.create().apply {
                    setWaitForAccurateLocation(true)
                    interval = 1
                    fastestInterval = 1
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    maxWaitTime = 1
                    smallestDisplacement = 1f

                }

                val builder = LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest)
                val client = LocationServices.getSettingsClient(requireActivity())
                val task = client.checkLocationSettings(builder.build())
                // Drops the callback of an earlier add that is still waiting, so at most one
                // pending request can add a job.
                locationCallback?.let {
                    mFusedLocationClient.removeLocationUpdates(it)
                }
                locationCallback = object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        binding.progress.visibility = View.GONE
                        // Takes the first location that does not throw; a NullPointerException
                        // skips to the next entry, and break stops after one job is added.
                        for (location in locationResult.locations) {
                            try {
                                lat = location.latitude
                                lng = location.longitude
                                val dateTime = System.currentTimeMillis().toString()
                                // Updates are removed before the job is added, so a later fix
                                // cannot add the same job a second time.
                                mFusedLocationClient.removeLocationUpdates(this)
                                addingJobData(lat, lng, dateTime)
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                                continue
                            }
                            break
                        }
                    }
                }
                binding.progress.visibility = View.VISIBLE
                // Updates are requested only if the device's location settings satisfy the
                // request. They arrive on the main looper, so the callback can update views
                // directly.
                task.addOnSuccessListener {
                    locationCallback?.let {
                        mFusedLocationClient.requestLocationUpdates(
                            mLocationRequest,
                            it,
                            Looper.getMainLooper()
                        )
                    }
                }
                task.addOnFailureListener {
                    binding.progress.visibility = View.GONE
                    Toast.makeText(binding.root.context, "Please enable Location!", Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                Toast.makeText(requireContext(), "Please enable Location!", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun onDestroyView() {
        // Stops any pending location request, so no job is added after the view has gone.
        locationCallback?.let {
            LocationServices.getFusedLocationProviderClient(requireContext()).removeLocationUpdates(it)
        }
        locationCallback = null
        _binding?.progress?.visibility = View.GONE
        super.onDestroyView()
    }

    /**
     * LocationManagerCompat gives the same check on older API levels.
     */
    private fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    private fun showLoadingDialog() {
        loadingDialog.show()
    }

    private fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * Attaches a watcher to every input so that an error set by checkAllFields disappears as soon
     * as that field changes.
     */
    private fun removeErrorEditText() {
        setTextChangedListener(binding.textInputLayout)
        setTextChangedListener(binding.textInputLayout2)
        setTextChangedListener(binding.textInputLayoutFaultCode)
        setTextChangedListener(binding.textInputLayout3)
        setTextChangedListener(binding.textInputRate)
        setTextChangedListener(binding.textInputLayout4)
        setTextChangedListener(binding.textInputLayout6)
        setTextChangedListener(binding.textInputLayout7)
        setTextChangedListener(binding.textInputLayout8)
        setTextChangedListener(binding.textInputLayout9)
        setTextChangedListener(binding.textInputLayout11)
        setTextChangedListener(binding.textInputLayout12)
        setTextChangedListener(binding.textInputLayout13)
        setTextChangedListener(binding.textInputLayout14)
    }

    private fun setTextChangedListener(user: TextInputLayout) {
        user.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clears the "required" error once the user edits the field
                user.error = null
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * True when the selected jobId matches the JobCardNo of any stored job; an empty list gives
     * false.
     */
    private fun checkJobAdded(): Boolean {
        for (i in addList) {
            if (jobId == i.JobCardNo) {
                return true
            }
        }
        return false
    }

    /**
     * Compares the stored complaint code, which addingJobData takes as the text before the first
     * "-", so "DTC - TML DTC" is stored as "DTC".
     */
    private fun checkIfDTCAdded(): Boolean {
        for (i in addList) {
            if (i.complaintCode == "DTC") {
                return true
            }
        }
        return false
    }


    /**
     * Resets the whole form after an add or on the clear button. It also hides the fault code and
     * sub-contract sections and resets the billing-type key and the adjustment percentage, so the
     * next job starts with no adjustment.
     */
    private fun dataClear() {
        binding.textInputLayout.editText?.setText("")
        binding.textInputLayout2.editText?.setText("")
        binding.textInputLayoutFaultCode.editText?.setText("")
        binding.textInputLayout3.editText?.setText("")
        binding.textInputRate.editText?.setText("")
        binding.textInputLayout4.editText?.setText("")
        binding.textInputLayout6.editText?.setText("")
        binding.textInputLayout7.editText?.setText("")
        binding.textInputLayout8.editText?.setText("")
        binding.textInputLayout9.editText?.setText("")
        binding.textInputLayout11.editText?.setText("")
        binding.textInputLayout12.editText?.setText("")
        binding.textInputLayout13.editText?.setText("")
        binding.textInputLayout14.editText?.setText("")
        binding.textInputLayoutFaultCode.visibility = View.GONE
        binding.loutSubContract.visibility = View.GONE
        discountBilltypes = ""
        discountAdjustmentAmount = 0.0f
    }

    /**
     * Fills the form for the selected job. Text values have "null" replaced by defaults and commas
     * removed; the billing hours then choose the rate type, the rate and adjustment are looked up,
     * and the quantity field is enabled only when more than one job is allowed.
     */
    private fun setOtherData(it: JobCode) {
        var b = "0"
        var n = "0"
        var m = "N"
        var t = ""
        stdvar = 0.0
        bvar = 0.0
        n = it.standardLabourHours.toString()
        b = it.billingHours.toString()
        m = it.maxJobAllowed.toString()
        t = it.extraChargeAllowed.toString()
        // A missing value turns into the text "null" through toString, so it is replaced with the
        // default: 0 hours, or "N" for the job limit.
        n = n.replace("null", "0")
        b = b.replace("null", "0")
        m = m.replace("null", "N")
        t = t.replace("null", "")
        try {
            // Removes grouping commas before parsing, for example "1,200" becomes "1200".
            n = n.replace(",", "")
        } catch (_: Exception) {
        }
        try {
            b = b.replace(",", "")
        } catch (_: Exception) {
        }
        try {
            m = m.replace(",", "")
        } catch (_: Exception) {
        }
        if (t.isEmpty()) {
            t = "Inactive"
        }
        // If either hours value fails to parse, both fall back to 0.0.
        try {
            stdvar = n.toDouble()
            bvar = b.toDouble()
        } catch (e: Exception) {
            stdvar = 0.0
            bvar = 0.0
        }
        try {
            // Billing hours of 100 or more choose "Contract", anything lower chooses "Standard";
            // for example 120 gives Contract and 2.5 gives Standard.
            if (bvar >= 100) {
                binding.textInputRate.editText?.setText(categories[2])
            } else {
                binding.textInputRate.editText?.setText(categories[0])
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Both lookups read the rate field, so they must run after it has been set above.
        getRate()
        getAdjustmentAmountByCityPpl()
        // The job limit defaults to 1 when it is 0 or does not parse ("N" does not parse), so a
        // missing limit counts as a single job.
        val maxJobAllowValue: Int = try {
            if (m.toInt() != 0) m.toInt() else 1
        } catch (e: Exception) {
            1
        }
        binding.textInputLayout6.editText?.setText(b)
        binding.textInputLayout4.editText?.setText(n)
        binding.textInputLayout4.editText?.isEnabled = false
        // The quantity always starts at "1"; it is locked when only one job is allowed, otherwise
        // it is editable with the cursor placed after the "1".
        if (maxJobAllowValue <= 1) {
            binding.textInputLayout7.editText?.setText("1")
            binding.textInputLayout7.editText?.isEnabled = false
        } else {
            binding.textInputLayout7.editText?.setText("1")
            binding.textInputLayout7.editText?.isEnabled = true
            binding.textInputLayout7.editText?.setSelection(1)

        }

    }

    //add Job
    private fun addingJobData(lat: Double, lng: Double, dateTime: String) {

        // Splits the complaint text on "-" into code and description, for example "DTC - TML DTC"
        // gives "DTC" and "TML DTC". The result depends on the "code - description" format of the
        // picker entries.
        val edt2 = binding.textInputLayout2.editText?.text.toString().split("-")
        var maxJobAllow = 0
        val code = edt2[0].trim()
        val des = edt2[1].trim()
        // isShown is true only while the section and all its parents are visible.
        val subContractFlag = if (binding.loutSubContract.isShown) 1 else 0

        // An empty quantity field counts as one job; checkAllFields only requires it while the
        // field is enabled.
        maxJobAllow = if (binding.textInputLayout7.editText?.text.toString().isNotEmpty()) {
            binding.textInputLayout7.editText?.text.toString().toInt()
        } else {
            1
        }

        var extraCharge = 0.0

        // Empty extra-charge and parts fields count as 0.0.
        extraCharge = if (binding.textInputLayout8.editText?.text.toString().isNotEmpty()) {
            binding.textInputLayout8.editText?.text.toString().toDouble()
        } else {
            0.0
        }


        var partAmount = 0.0


        var billHours = 0.0
        partAmount = if (binding.textInputLayout9.editText?.text.toString().isNotEmpty()) {
            binding.textInputLayout9.editText?.text.toString().toDouble()
        } else {
            0.0
        }
        var totalAmount = 0.0f
        val billingType = binding.textInputLayout.editText?.text.toString()
        try {
            // Paid jobs are billed on billing hours, all others on standard hours; if the field
            // does not parse, billHours stays 0.0.
            billHours = if (billingType.equals("paid", ignoreCase = true)) {
                binding.textInputLayout6.editText?.text.toString().toDouble()
            } else {
                binding.textInputLayout4.editText?.text.toString().toDouble()
            }

        } catch (_: Exception) {
        }

        // Only paid and insurance jobs get a labour value; for any other billing type jobValue
        // stays 0 and the price equals the parts amount.
        if (billingType.equals("paid", ignoreCase = true) || billingType.equals(
                "INSURANCE",
                ignoreCase = true
            )
        ) {
            // Example: billing hours 2, quantity 3, rate 500, extra charge 100 gives 2 × 3 × 500 +
            // 100 = 3100. With a 10 % adjustment the labour part becomes 3000 × 1.1 = 3300, and
            // 3300 + 100 = 3400.
            val totalRate = billHours * maxJobAllow
            val firstTotalPriceWithoutDiscountApply: Double =
                (totalRate * rateData) + extraCharge

            totalAmount =
                if (getDiscountPercentageValue(firstTotalPriceWithoutDiscountApply) == 0.0) {
                    firstTotalPriceWithoutDiscountApply
                } else {
                    getDiscountPercentageValue(firstTotalPriceWithoutDiscountApply - extraCharge) + extraCharge
                }.toFloat()
        }
        val jobValue = totalAmount.toDouble()
        // price includes parts, while jobsValue and totalJobValue keep the labour-plus-extra value
        // only; in the example, parts of 250 give a price of 3650.
        totalAmount += partAmount.toFloat()
        val addJob = ServiceRequestJobCardDetails(null)
        // -1 marks a row that has not been stored yet; getIDJob later replaces it with the stored
        // id.
        addJob.id = -1
        addJob.SRNO = detailsModel.VTABSSRNo
        addJob.VTABSSRNo = detailsModel.VTABSSRNo
        addJob.JobCardNo = jobId
        addJob.jobCode = jobCode
        addJob.jobDesc = jobDec
        addJob.complaintDesc = des
        addJob.complaintCode = code
        addJob.billingType = billingType
        addJob.noOfJobs = maxJobAllow
        addJob.price = totalAmount.toString()
        addJob.rateType = binding.textInputRate.editText?.text.toString()
        addJob.stdHrs = stdvar.toString()
        addJob.billHrs = binding.textInputLayout6.editText?.text.toString()
        // Rounded to two decimals through df before storing.
        addJob.jobsValue = df.format(jobValue).toDouble()
        addJob.partsAmount = df.format(partAmount).toDouble()
        addJob.aggregate = binding.textInputLayout11.editText?.text.toString()
        addJob.remarks = binding.textInputLayout14.editText?.text.toString()
        addJob.extraCharge = extraCharge
        addJob.subContractFlag = subContractFlag
        addJob.vendor = binding.textInputLayout12.editText?.text.toString()
        addJob.subContractor = binding.textInputLayout13.editText?.text.toString()
        addJob.totalJobValue = df.format(jobValue).toDouble()
        addJob.compvoice = getVoice()
        addJob.rateId = rateId
        addJob.Lat = lat.toString()
        addJob.Lng = lng.toString()
        addJob.GPSCaptureDateTime = dateTime
        addJob.TMFaultCode = binding.textInputLayoutFaultCode.editText?.text.toString()
        // The fault description is taken from the loaded list entry whose code matches the field;
        // with no match TMFaultCodeDesc is left as the constructor set it.
        faultCodeList.find {
            binding.textInputLayoutFaultCode.editText?.text.toString() == it.codes
        }?.let {
            addJob.TMFaultCodeDesc = it.description
        }

        viewModel.insertJobDetails(
            addJob.VTABSSRNo.toString(),
            addJob.JobCardNo.toString(),
            addJob.jobCode.toString(),
            addJob.jobDesc.toString(),
            addJob.complaintDesc.toString(),
            addJob.complaintCode.toString(),
            addJob.billingType.toString(),
            addJob.noOfJobs!!,
            addJob.price.toString(),
            addJob.rateType.toString(),
            addJob.stdHrs.toString(),
            addJob.billHrs.toString(),
            addJob.jobsValue!!,
            addJob.partsAmount!!,
            addJob.aggregate.toString(),
            addJob.remarks.toString(),
            addJob.extraCharge!!,
            addJob.subContractFlag.toString(),
            addJob.vendor.toString(),
            addJob.subContractor.toString(),
            addJob.totalJobValue!!,
            addJob.compvoice.toString(),
            rateId,
            0,
            addJob.Lat.toString(),
            addJob.Lng.toString(),
            addJob.GPSCaptureDateTime.toString(),
            addJob.TMFaultCode.toString(),
            addJob.TMFaultCodeDesc.toString()
        )
        // The local list is updated right away instead of waiting for a reload from storage, then
        // the form is reset for the next job.
        addList.add(addJob)
        adapter?.notifyDataSetChanged()
        setAdapter()
        binding.loutAddJob.visibility = View.VISIBLE
        dataClear()
        // The id lookup runs 200 ms after the insert call; until then the local copy keeps id -1.
        Handler(Looper.myLooper()!!).postDelayed({
            getIDJob(addJob)
        }, 200)
    }

    // getId
    private fun getIDJob(addJob: ServiceRequestJobCardDetails) {
        // Finds the stored row by request number and job card number and copies its id to every
        // matching local entry, so that deleting through the adapter uses the stored id.
        viewModel.getJobCardDetailsType(
            addJob.VTABSSRNo.toString(),
            addJob.JobCardNo.toString()
        ) {
            requireActivity().runOnUiThread {
                for (i in addList) {
                    if (i.VTABSSRNo == addJob.VTABSSRNo && i.JobCardNo == addJob.JobCardNo) {
                        i.id = it.id
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Matches the complaint field against "code - description" built from each complaint record
     * and returns that record's customer voice, or "" when nothing matches.
     */
    private fun getVoice(): String {
        val complaintCode = binding.textInputLayout2.editText?.text.toString()

        return complaintDataList.firstOrNull { value ->
            complaintCode == "${value.complaintCode} - ${value.complaintDesc}"
        }?.let { it.customerVoice.toString() } ?: ""
    }

    /**
     * Picks the rate lookup by rate type, using the labour rate and billing type. Any other text,
     * including an empty field, leaves rateData unchanged.
     */
    private fun getRate() {
        val labourRateType = binding.textInputRate.editText?.text.toString()
        when (labourRateType) {
            "Standard" -> {
                viewModel.getStandardRate(detailsModel.labourRate,binding.textInputLayout.editText?.text.toString()) {
                    if (it.isNotEmpty()) {
                        rateData = it.toFloat()
                    }
                }
            }

            "Premium" -> {
                viewModel.getPremiumRate(detailsModel.labourRate,binding.textInputLayout.editText?.text.toString()) {
                    if (it.isNotEmpty()) {
                        rateData = it.toFloat()
                    }
                }
            }

            "Contract" -> {
                viewModel.getContractRate(detailsModel.labourRate,binding.textInputLayout.editText?.text.toString()) {
                    if (it.isNotEmpty()) {
                        rateData = it.toFloat()
                    }
                }
            }
        }

    }

    /**
     * Builds a new adapter over addList; a row click asks for confirmation before deleting that
     * job both from storage and from the list, and the job section is hidden once the list is
     * empty.
     */
    private fun setAdapter() {
        adapter = AddJobAdapter(addList) { position ->
            val alertDialog =
                AlertDialog.Builder(context)
            alertDialog.setTitle(getString(R.string.DeleteJobs))
            alertDialog.setMessage(getString(R.string.deleteMsg))
            alertDialog.setPositiveButton(
                R.string.actionDelete
            ) { dialog12, _ ->
                val data = addList[position]
                // Deletes using the row as it is now, so its id is only the stored one after
                // getIDJob has run.
                viewModel.deleteAddJobs(data)
                addList.removeAt(position)
                adapter?.notifyDataSetChanged()
                if (addList.isEmpty()) {
                    binding.loutAddJob.visibility = View.GONE
                } else {
                    binding.loutAddJob.visibility = View.VISIBLE
                }
                dialog12.dismiss()
            }
            alertDialog.setNegativeButton(
                R.string.actionCancel
            ) { dialog1, _ -> dialog1.dismiss() }
            alertDialog.show()
        }
        binding.recyclerView.adapter = adapter

    }

    /**
     * Checks the fields in form order and marks only the first empty one; the text watchers clear
     * that mark once the user types.
     */
    private fun checkAllFields(): Boolean {
        if (binding.textInputLayout.editText?.text.toString().trim().isEmpty()) {
            binding.textInputLayout.error = "This field is required"
            return false
        }
        if (binding.textInputLayout2.editText?.text.toString().trim().isEmpty()) {
            binding.textInputLayout2.error = "This field is required"
            return false
        }
        // The fault code is required only for the DTC complaint, the only case where its field is
        // shown.
        if (binding.textInputLayout2.editText?.text.toString().trim()=="DTC - TML DTC") {
            if (binding.textInputLayoutFaultCode.editText?.text.toString().trim().isEmpty()) {
                binding.textInputLayoutFaultCode.error = "This field is required"
                return false
            }
        }
        if (binding.textInputLayout3.editText?.text.toString().trim().isEmpty()) {
            binding.textInputLayout3.error = "This field is required"
            return false
        }
        if (binding.textInputRate.editText?.text.toString().trim().isEmpty()) {
            binding.textInputRate.error = "This field is required"
            return false
        }
        if (binding.textInputLayout4.editText?.text.toString().trim().isEmpty()) {
            binding.textInputLayout4.error = "This field is required"
            return false
        }
        if (binding.textInputLayout6.editText?.text.toString().trim().isEmpty()) {
            binding.textInputLayout6.error = "This field is required"
            return false
        }
        // A locked quantity field is skipped, because setOtherData always puts "1" in it.
        if (binding.textInputLayout7.editText?.isEnabled == true) {
            if (binding.textInputLayout7.editText?.text.toString().trim().isEmpty()) {
                binding.textInputLayout7.error = "This field is required"
                return false
            }
        }
        // The sub-contract fields are required only while that section is shown.
        if (binding.loutSubContract.isShown) {
            if (binding.textInputLayout11.editText?.text.toString().trim().isEmpty()) {
                binding.textInputLayout11.error = "This field is required"
                return false
            } else if (binding.textInputLayout12.editText?.text.toString().trim().isEmpty()) {
                binding.textInputLayout12.error = "This field is required"
                return false
            } else if (binding.textInputLayout13.editText?.text.toString().trim().isEmpty()) {
                binding.textInputLayout13.error = "This field is required"
                return false
            } else if (binding.textInputLayout14.editText?.text.toString().trim().isEmpty()) {
                binding.textInputLayout14.error = "This field is required"
                return false
            }

        }
        return true
    }

    /**
     * These overloads wrap each list type into one ArrayList<Any>, so a single dialog can show
     * strings, fault codes and job links.
     */
    private fun openBillType(list: List<String>, editText: EditText, type: String) {
        val data = ArrayList<Any>()
        data.addAll(list)
        showSelectDialog(data, editText, type)
    }

    private fun openBillTypeForFaultCodes(list: List<FaultCodes>, editText: EditText, type: String) {
        val data = ArrayList<Any>()
        data.addAll(list)
        showSelectDialog(data, editText, type)
    }

    private fun openBillType(editText: EditText, list: List<ComplaintJobCodeLink>, type: String) {
        val data = ArrayList<Any>()
        data.addAll(list)
        showSelectDialog(data, editText, type)
    }

    /**
     * Handles a choice by its type. String choices are then told apart by the dialog title passed
     * in as type, and each branch clears the fields that depend on the changed one. A click on the
     * fault code field lists FaultCodes objects, so those choices go to the FaultCodes branch.
     */
    private fun showSelectDialog(dataList: ArrayList<Any>, editText: EditText, type: String) {
        val optionsDialog =
            OptionDialog(dataList,
                requireActivity().getString(R.string.Select) + " " + type
            ) { position, _ ->
                when (val value = dataList[position]) {
                    // Handle String items
                    is String -> {
                        editText.setText(value)
                        when (type) {
                            requireActivity().getString(R.string.fc) -> {
                                // Takes the slNo of the first loaded fault code whose code equals
                                // the text in the fault code field.
                                selectedCode = faultCodeList.filter { it.codes == binding.textInputLayoutFaultCode.editText?.text.toString() }[0].slNo!!
                            }
                            // A new billing type clears the job, complaint and fault code, and
                            // reloads the complaint list filtered by that billing type.
                            requireActivity().getString(R.string.btype) -> {
                                clearJobData()
                                discountBilltypes = value
                                binding.textInputLayout2.editText?.setText("")
                                binding.textInputLayoutFaultCode.editText?.setText("")
                                binding.textInputLayoutFaultCode.visibility = View.GONE

                                viewModel.getComplaintFaultCode(detailsModel.VTABSSRNo, editText.text.toString()) {
                                    complaintCodeList.clear()
                                    complaintCodeList.addAll(it)
                                }
                            }
                            // A new complaint clears the job data and fault code and reloads the
                            // job search lists for its code.
                            requireActivity().getString(R.string.cc) -> {
                                clearJobData()
                                binding.textInputLayoutFaultCode.editText?.setText("")
                                gettingJobList()
                                // Only the DTC complaint shows the fault code field and reloads
                                // the fault code list.
                                if (value == "DTC - TML DTC") {
                                    binding.textInputLayoutFaultCode.visibility = View.VISIBLE
                                    viewModel.getServiceRequestFaultCodes() {
                                        faultCodeList.clear()
                                        faultCodeList.addAll(it)
                                    }
                                } else {
                                    binding.textInputLayoutFaultCode.visibility = View.GONE
                                }
                            }
                            // Changing the rate type re-reads the rate and the adjustment for the
                            // new type.
                            requireActivity().getString(R.string.billrate) -> {
                                getRate()
                                getAdjustmentAmountByCityPpl()
                            }
                            // A new vendor clears the old sub-contractor and loads that vendor's
                            // sub-contractors.
                            requireActivity().getString(R.string.vendor) -> {
                                binding.textInputLayout13.editText?.setText("")
                                getSubContractor(
                                    subContractorRequest(
                                        vendor_name = value
                                    )
                                )
                            }
                        }
                    }

                    // Handle FaultCodes type
                    is FaultCodes -> {
                        // Picking a fault code clears the job data, but keeps the job field and
                        // the current job variables.
                        clearJobData()
                        binding.textInputLayoutFaultCode.editText?.setText(value.codes)
                        editText.setText(value.codes)
                        selectedCode = value.slNo!!
                    }

                    // Handle ComplaintJobCodeLink type
                    is ComplaintJobCodeLink -> {
                        clearJobData()
                        // The field shows the code or the description depending on the search
                        // mode, but both paths pass jobCode as the job id.
                        val id = if (binding.radioGroup.checkedRadioButtonId == binding.radioButton.id) value.jobCode else value.jobCodeDesc
                        editText.setText(id)
                        if (binding.radioGroup.checkedRadioButtonId == binding.radioButton.id) {
                            findDataUsingJobCode(value.jobCode.toString(), value.jobCode.toString())
                        } else {
                            findDataUsingJobDesc(value.jobCodeDesc.toString(), value.jobCode.toString())
                        }
                    }

                    else -> {
                    }
                }
            }
        // The dialog is shown through the activity's fragment manager.
        optionsDialog.show(
            requireActivity().supportFragmentManager,
            optionsDialog.tag
        )
    }


    /**
     * Clears the fields derived from a job, while keeping billing type, complaint, fault code and
     * the job field itself.
     */
    private fun clearJobData() {
        binding.textInputRate.editText?.setText("")
        binding.textInputLayout4.editText?.setText("")
        binding.textInputLayout6.editText?.setText("")
        binding.textInputLayout7.editText?.setText("")
        binding.textInputLayout8.editText?.setText("")
        binding.textInputLayout9.editText?.setText("")
        binding.textInputLayout11.editText?.setText("")
        binding.textInputLayout12.editText?.setText("")
        binding.textInputLayout13.editText?.setText("")
        binding.textInputLayout14.editText?.setText("")
    }

    /**
     * Searches jobs for the complaint code only, the text before the first "-"; for example "DTC -
     * TML DTC" searches for "DTC". The code list is also cleared at once, so an old list cannot be
     * picked before new results arrive.
     */
    private fun gettingJobList() {
        jobCodeList.clear()
        val complaintCode = binding.textInputLayout2.editText?.text.toString().split("-")
        val code = complaintCode[0].trim()

        viewModel.searchForJobCode(detailsModel.plPpl,code) {
            jobCodeList.clear()
            jobCodeList.addAll(it)
        }
        viewModel.searchForJobDescription(detailsModel.plPpl,code) {
            jobDesList.clear()
            jobDesList.addAll(it)
        }
    }

    /**
     * Reads the required "SrDetails" and "ComplaintCode" arguments; a missing or wrongly typed
     * argument throws. The adapter is created here, before initView loads stored jobs into
     * addList.
     */
    private fun getData() {
        detailsModel = requireArguments().getSerializable("SrDetails") as SrDetailsModel
        complaintCodeList2 = requireArguments().getSerializable("ComplaintCode") as ArrayList<ServiceRequestComplaints>
        rate = detailsModel.labourRate
        ppl = detailsModel.plPpl
        setSRNum()
        setAdapter()
    }

    private fun setSRNum() {
        // A real request number is shown with the "created" label; an empty one or the literal
        // "null" (any case) falls back to the temporary number with the "temp" label.
        if (detailsModel.srNo.isNotEmpty() && !detailsModel.srNo.equals("null", true)) {
            binding.srId.text = detailsModel.srNo
            binding.textView9.text = getString(R.string.CREATED)
        } else {
            binding.srId.text = detailsModel.VTABSSRNo
            binding.textView9.text = getString(R.string.TEMP)
        }
    }

    /**
     * Returns the adjusted amount, or 0.0 when no adjustment is set; callers treat 0.0 as "use the
     * plain total". Example: 3000 with an adjustment of 10 gives 3000 × 1.1 = 3300.
     */
    private fun getDiscountPercentageValue(totallyAmount: Double): Double {
        return if (discountAdjustmentAmount == 0.0f) {
            0.0
        } else {
            totallyAmount * (1 + ((discountAdjustmentAmount) / 100))
        }
    }

     private fun getAdjustmentAmountByCityPpl() {
        // The lookup name is the chosen billing type plus "-PCBU", for example "Paid-PCBU"; the
        // percentage is reset to 0 first, so a skipped or empty lookup means no adjustment.
        val discountName = "$discountBilltypes-PCBU"
        discountAdjustmentAmount = 0.0f
        // The lookup runs only when price list, city class and rate type are all present.
        if (!(discountPpl.isBlank() || discountCityClass.isBlank())) {
            if (binding.textInputRate.editText?.text.toString().isNotBlank()) {
                viewModel.getAdjustmentAmount(discountPpl, discountCityClass, discountName,binding.textInputRate.editText?.text.toString()) {
                    if (it.isNotEmpty()) {
                        discountAdjustmentAmount = it.toFloat()
                    }
                }
            }
        }
    }

    /**
     * Clears the old list and shows the loader, then fills subContractorList from the "data" array
     * of a successful response. An empty array or a failed response shows a message and leaves the
     * list empty.
     */
    fun getSubContractor(request: subContractorRequest) {
        subContractorList.clear()
        showLoadingDialog()
        viewModel.getSubContractor(request, token).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    dismissLoadingDialog()
                    if (it.data!!.isSuccessful) {
                        // Reads the raw body as a JSON object and converts its "data" array into
                        // SubContractor objects with Gson.
                        val jsonObj = JSONObject(it.data.body()!!.string())
                        val stringBuilder = Gson().fromJson<java.util.ArrayList<SubContractor>>(
                            jsonObj.getJSONArray("data").toString(),
                            object : TypeToken<java.util.ArrayList<SubContractor>>() {}.type
                        )
                        if (stringBuilder.isEmpty()) {
                            Toast.makeText(
                                requireContext(),
                                "Sub contractor is not available. Please select another vendor and retry.",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        } else {
                            for (i in stringBuilder) {
                                subContractorList.add(i.subConName)
                            }
                        }
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Unable to load sub contractors. Please retry.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // A loading state shows the dialog again; every other state below dismisses it.
                Status.LOADING -> {
                    showLoadingDialog()
                }

                Status.ERROR -> {
                    dismissLoadingDialog()
                    Toast.makeText(
                        requireContext(),
                        "Unable to load sub contractors. Please retry.",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {
                    dismissLoadingDialog()
                }


            }
        }
    }


}
