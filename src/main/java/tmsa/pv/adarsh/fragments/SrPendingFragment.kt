/*
 * Lists service requests stored on the device and syncs a chosen one to the server as a job card.
 * The ViewModel's LiveData fills servicePendingList, and setAdapter wraps that list with row
 * callbacks. A sync tap records the row in selectedOPos, gets one location fix, then runs one of
 * two chains. Either syncAddJob, TAT data and addJobCardData, or syncComplaint, getRateId,
 * getJobData, TAT data and srJCall. Each step reads the shared fields selectedOPos, lat, lng,
 * gpsTime, the TAT fields and jobId, which earlier steps write, and handleMsg removes the row once
 * a job-card number comes back.
 */
package tmsa.pv.adarsh.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.icu.text.DecimalFormat
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONObject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicebudy.activity.VehicleHistoryActivity
import tmsa.pv.adarsh.activities.servicebudy.dialogues.DialogIconLegend
import tmsa.pv.adarsh.activities.servicebudy.dialogues.LoadingDialog
import tmsa.pv.adarsh.activities.servicerequest.adapters.SrPendingAdapter
import tmsa.pv.adarsh.activities.servicerequest.srdetails.JobCardDetailsActivity
import tmsa.pv.adarsh.activities.servicerequest.srdetails.model.ServiceRequestViewModel
import tmsa.pv.adarsh.databinding.FragmentSrPendingBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.interfaces.LongClickListener
import tmsa.pv.adarsh.local.ServiceComplaint
import tmsa.pv.adarsh.local.ServiceRequest
import tmsa.pv.adarsh.local.ServiceRequestJobCardDetails
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.AddJobCardRequest
import tmsa.pv.adarsh.model.ErrorResponse
import tmsa.pv.adarsh.model.JobCardResponse
import tmsa.pv.adarsh.model.KycJcRequest
import tmsa.pv.adarsh.model.KycJcResponse
import tmsa.pv.adarsh.model.KycJcUpdateRequest
import tmsa.pv.adarsh.model.ListOfCode
import tmsa.pv.adarsh.model.ListOfTmAction
import tmsa.pv.adarsh.model.ListOfTmCustomerComplaint
import tmsa.pv.adarsh.model.OfTmAction
import tmsa.pv.adarsh.model.SrJcCreationRequest
import tmsa.pv.adarsh.model.SrJcResponse
import tmsa.pv.adarsh.model.TATDataRequest
import tmsa.pv.adarsh.model.TATDataResponse
import tmsa.pv.adarsh.network.ResponseCode
import tmsa.pv.adarsh.network.ServerUrl
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.rx.CloseEvent
import tmsa.pv.adarsh.rx.RxBus
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.errorSnackbarLong
import tmsa.pv.adarsh.utils.isNetworkAvailable
import tmsa.pv.adarsh.utils.setServiceRequestData
import tmsa.pv.adarsh.utils.successSnackbar

/**
 * Screen that lists pending service requests, runs selection mode for deleting them, and drives
 * the sync chains that turn a stored request into a server job card.
 */
class SrPendingFragment : Fragment() {
    /**
     * Filled in onCreateView; reading the binding getter while this is null throws, so every
     * snackbar that uses binding.root needs the view to exist.
     */
    private var _binding: FragmentSrPendingBinding? = null
    private lateinit var token: UserToken
    /**
     * Latitude, longitude and capture time of the fix taken for the current sync. The sync
     * callback resets all three to zero, and the location callback fills them before any request
     * is built.
     */
    private var lat = 0.0
    private var lng = 0.0
    private var gpsTime = 0L
    /**
     * Formats tax-inclusive labour values with at most two decimals, for example 118.0 becomes
     * "118" and 117.999 rounds to "118".
     */
    private val df = DecimalFormat("#.##")
    /**
     * Job-card number returned by the server. An empty value tells handleMsg and the KYC handlers
     * to show an error and keep the row; a non-empty value makes them remove it.
     */
    private var jobId = ""
    private lateinit var userData: UserData
    /**
     * The same list instance is handed to the adapter, so the observer in initView clears and
     * refills it in place. Every sync step indexes it with selectedOPos.
     */
    private var servicePendingList = ArrayList<ServiceRequest>()
    /**
     * Index into servicePendingList, not into the adapter's filtered list, of the request being
     * synced; every step of both chains reads this row.
     */
    private var selectedOPos = 0
    private val gson = Gson()
    private lateinit var loadingDialog: LoadingDialog
    /**
     * TAT promise date as returned by the server, parsed in checkAllFields with the pattern
     * yyyy-MM-dd'T'HH:mm:ss.
     */
    private var TATPromiseDate = ""
    /**
     * "Y", "N" or anything else from the TAT response; checkAllFields branches on this value and
     * it is forwarded in both job-card requests.
     */
    private var disturbedAreaFlag = ""
    private var tathours = ""
    /**
     * Count of selected rows, recomputed by setSelected and passed to the LongClickListener.
     */
    private var selectedItem = 0
    /**
     * While true, the serviceRequestPending observer leaves the list untouched instead of
     * replacing it.
     */
    private var deleteCall = false
    private var longListener: LongClickListener? = null
    private lateinit var adapter: SrPendingAdapter
    /**
     * Full TAT response kept so srJCall can forward it whole in request.tat_data.
     */
    private var tat_data: TATDataResponse? = null
    /**
     * Both flags come from the TAT response; when either is true and the area flag is "N",
     * checkAllFields demands a valid promise date.
     */
    private var iszippy: Boolean = false
    private var iskavach: Boolean = false

    private val binding get() = _binding!!
    private lateinit var viewModel: ServiceRequestViewModel


    /**
     * The ViewModel is created here so it exists before onCreate and initView read from it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(context)
        )[ServiceRequestViewModel::class.java]
    }

    /**
     * Subscribes to close events once per fragment instance; onDestroy removes the subscription
     * with the same owner key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeEvent()
    }

    fun setLongClickListener(longListener: LongClickListener) {
        this.longListener = longListener
    }

    companion object {
        /**
         * Returns a fragment with an empty arguments bundle; nothing is read back from it.
         */
        fun newInstance(): SrPendingFragment {
            val args = Bundle()
            val fragment = SrPendingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Inflates the binding, then wires the observer and loading dialog in initView before
     * returning the root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSrPendingBinding.inflate(layoutInflater, container, false)
        initView()
        return binding.root
    }

    /**
     * Removes a pending location callback, so a fix that arrives after the view is gone cannot
     * start sync steps that read binding.
     */
    override fun onDestroyView() {
        locationCallback?.let { LocationServices.getFusedLocationProviderClient(requireActivity()).removeLocationUpdates(it) }
        locationCallback = null
        // A sync still running stops with the view, so its loading dialog goes too.
        dismissLoadingDialog()
        super.onDestroyView()
    }

    /**
     * Drops every RxBus subscription registered under this fragment.
     */
    override fun onDestroy() {
        RxBus.getInstance().unSubscribe(this)
        super.onDestroy()
    }


    /**
     * Loads token and user data synchronously; both are lateinit and must be set before any sync
     * step or request builder reads them.
     */
    private fun getToken() {
        token = viewModel.getToken_2()
        userData = viewModel.getUserData_2()
    }

    /**
     * The loading dialog and token are set up before the observer, since the observer's first
     * emission builds the adapter right away.
     */
    private fun initView() {
        loadingDialog = LoadingDialog(requireContext())
        getToken()
        // Observed with viewLifecycleOwner, so emissions stop when the view is destroyed. Each
        // emission rebuilds the adapter from the refreshed list.
        viewModel.serviceRequestPending.observe(viewLifecycleOwner) {
            if (deleteCall.not()) {
                servicePendingList.clear()
                servicePendingList.addAll(it)
                // Shows the list when there is at least one request and the no-data layout when
                // there are none.
                if (servicePendingList.size != 0) {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.loutNoData.visibility = View.GONE
                } else {
                    binding.recyclerView.visibility = View.GONE
                    binding.loutNoData.visibility = View.VISIBLE
                }
                setAdapter()
            }
        }
    }

    /**
     * Shown when a sync starts; every success and failure path of the chains must dismiss it.
     */
    private fun showLoadingDialog() {
        loadingDialog.show()
    }

    private fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * Offline edit path: asks the user before opening the edit screen without a network, with the
     * same arguments as the online path in setAdapter.
     */
    fun showNetworkAlertDialog(model: ServiceRequest) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage("Network not available, So you are continue without network.")
        builder.setPositiveButton("Continue") { dialog, _ ->
            setServiceRequestData(null)
            setServiceRequestData(model)

            val bundle = Bundle()
            // The edit screen receives the flags SrPending true and active false, plus the model
            // under SrPendingData.
            bundle.putBoolean("SrPending", true)
            bundle.putBoolean("active", false)
            bundle.putSerializable("SrPendingData", model)
            NavHostFragment.findNavController(this).navigate(R.id.action_job_card_to_new_sr, bundle)
            dialog.cancel()
        }
        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.cancel()
        }
        builder.show()
    }


    /**
     * Returns false when there is no active network, and otherwise reports whether that network is
     * connected.
     */
    fun isNetworkConnected(): Boolean {
        val connectivityManager = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }


    /**
     * Builds a fresh adapter on each list refresh. Every callback gets a position in
     * adapter.filterDataList, which the search filter may narrow, so rows are looked up there
     * rather than in servicePendingList.
     */
    private fun setAdapter() {
        adapter = SrPendingAdapter(
            requireActivity(), servicePendingList,
            onImageListener = {
                val model = adapter.filterDataList[it]
                if (model.isCheckBox) {
                    // In selection mode (checkbox shown) a tap flips the row's selection and
                    // recounts; outside it the tap opens the details screen.
                    model.isSelected = !model.isSelected
                    adapter.notifyItemChanged(it)
                    setSelected()
                } else {
                    // The request model goes to the details screen as the "Data" extra.
                    startActivity(Intent(requireActivity(), JobCardDetailsActivity::class.java).putExtra("Data", model))
                }
            }, onLongListener = { i ->
                adapter.filterDataList[i].isSelected = true
                servicePendingList.forEach { dummy ->
                    dummy.isCheckBox = true
                }
                adapter.notifyDataSetChanged()
                setSelected()
            }, onSyncListener = {
                selectedOPos = servicePendingList.indexOf(adapter.filterDataList[it])
                jobId = ""
                lat = 0.0
                lng = 0.0
                gpsTime = 0L

                if (requireActivity().isNetworkAvailable()) {
                    // selectedOPos comes from indexOf on the full list. For example, if the filter
                    // shows full-list rows 3 and 7, tapping filtered position 1 sets selectedOPos
                    // to 7. Location state is zeroed first so an earlier fix is never sent.
                    callSync()
                } else {
                    // Without a network no location or server step is started.
                    Toast.makeText(requireContext(), R.string.no_internet_msg, Toast.LENGTH_SHORT).show()
                }
            }, onEditListener = {
                val model = adapter.filterDataList[it]
                if(isNetworkConnected()){
                    // Online edit: the shared request data is replaced and the edit screen opens
                    // with the same bundle the offline dialog builds.
                    setServiceRequestData(null)
                    setServiceRequestData(model)
                    val bundle = Bundle()
                    bundle.putBoolean("active", false)
                    bundle.putBoolean("SrPending", true)
                    bundle.putSerializable("SrPendingData", model)
                    NavHostFragment.findNavController(this).navigate(R.id.action_job_card_to_new_sr, bundle)
                }else{
                    // With no connection the user must confirm before editing offline.
                    showNetworkAlertDialog(model)
                }

            }, onHistoryListener = { i ->
                Intent(requireContext(), VehicleHistoryActivity::class.java).also {
                    // Vehicle history is looked up by registration number, passed as the "Data"
                    // extra.
                    it.putExtra("Data", adapter.filterDataList[i].regNo)
                    startActivity(it)
                }
            }, iconClick = {
                val model = servicePendingList[it]
                val iconLegendDialog = DialogIconLegend(requireActivity()) { _: Int -> }
                iconLegendDialog.show(requireActivity().supportFragmentManager, "DialogIconLegend")
            })
        // The layout manager is set again on each rebuild along with the new adapter.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter
    }

    /**
     * Gets one location fix and then starts the sync chain. When permission is missing, Dexter
     * requests it and a full grant calls this method again. A denial or disabled location only
     * shows a toast, and no loading dialog is shown in that case.
     */
    private fun callSync() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            // Location services must be on before any request is made; otherwise only a toast is
            // shown.
            if (isLocationEnabled(requireActivity())) {
                val fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

                // One-millisecond intervals with high accuracy and waiting for an accurate fix ask
                // for a single precise fix as fast as possible; the callback removes itself after
                // the first one.
                val mLocationRequest = LocationRequest.create()
                mLocationRequest.isWaitForAccurateLocation = true
                mLocationRequest.interval = 1
                mLocationRequest.fastestInterval = 1
                mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                mLocationRequest.maxWaitTime = 1
                mLocationRequest.smallestDisplacement = 1f

                // Checks that the device's location settings can satisfy this request; only on
                // success are updates requested.
                val builder = LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest)
                val client: SettingsClient = LocationServices.getSettingsClient(requireActivity())
                val task = client.checkLocationSettings(builder.build())
                // Uses the first location in the batch, stores it, removes the callback so one tap
                // runs one sync, and then picks the chain.
                locationCallback = object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        for (location in locationResult.locations) {
                            try {
                                lat = location.latitude
                                lng = location.longitude
                                gpsTime = System.currentTimeMillis()
                                if (locationCallback != null) {
                                    fusedLocationClient.removeLocationUpdates(locationCallback!!)
                                }
                                // complaintFlag 1 sends only a job card for this request; any
                                // other value goes through the complaint, rate and job lookups,
                                // which may create the service request and job card together.
                                if(servicePendingList[selectedOPos].complaintFlag == 1){
                                    syncAddJob()
                                }else{
                                    syncComplaint()
                                }
                                // Stops after the first location so later points in the same batch
                                // cannot start a second sync.
                                break
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                                dismissLoadingDialog()
                            }
                        }
                    }
                }
                // The dialog is shown before the settings result is known, so the failure listener
                // and both catch blocks below dismiss it.
                showLoadingDialog()


                // Updates start only after the settings check passes; the null looper argument
                // makes the client deliver callbacks on the calling thread's looper.
                task.addOnSuccessListener {
                    try {

                        fusedLocationClient.requestLocationUpdates(
                            mLocationRequest, locationCallback!!, null
                        )
                    } catch (ex: java.lang.NullPointerException) {
                        ex.printStackTrace()
                        dismissLoadingDialog()
                    } catch (ex: java.lang.Exception) {
                        // other failures to request updates end the sync
                        dismissLoadingDialog()
                        context?.let { c -> Toast.makeText(c, R.string.error_msg_api, Toast.LENGTH_SHORT).show() }
                    }
                }
                // A failed settings check ends the sync with a toast; context may be null here if
                // the fragment has detached.
                task.addOnFailureListener {
                    dismissLoadingDialog()
                    context?.let { c -> Toast.makeText(c, "Please enable Location!", Toast.LENGTH_SHORT).show() }
                }

            } else {
                //Location not enabled
                Toast.makeText(requireContext(), "Please enable Location!", Toast.LENGTH_SHORT).show()
            }
        } else {
            // Requests both location permissions together; callSync runs again only when every one
            // is granted.
            Dexter.withContext(requireContext()).withPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport?) {
                    // A null report would throw here through the not-null assertion.
                    if (multiplePermissionsReport?.areAllPermissionsGranted()!!) {
                        // Permissions are now granted, so the re-entry takes the location branch.
                        callSync()
                    } else {
                        Toast.makeText(requireContext(), "Please enable Location!", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: MutableList<PermissionRequest>?, permissionToken: PermissionToken?
                ) {
                    // No rationale is shown; the request goes straight on to the system prompt.
                    permissionToken?.continuePermissionRequest()
                }
            }).check()
        }
    }


    /**
     * Before Android P the secure LOCATION_MODE setting is read, with OFF as the default when it
     * is missing; from P on LocationManager reports it directly.
     */
    private fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // This is legacy way of checking if location is enabled before SDK 28
            Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF) != Settings.Secure.LOCATION_MODE_OFF
        } else { //post SDK28
            locationManager.isLocationEnabled
        }
    }


    /**
     * Held as a field so both the callback itself and onDestroyView can remove it; each sync
     * replaces it with a new callback.
     */
    internal var locationCallback: LocationCallback? = null

    /**
     * Loads the request's complaints by vTABSSRNo; the result arrives off the UI thread, so the
     * next step is posted to the UI thread.
     */
    private fun syncComplaint() {
        viewModel.getServiceComplaint(servicePendingList[selectedOPos].vTABSSRNo) {
            requireActivity().runOnUiThread{ getRateId(it) }
        }
    }

    /**
     * Fetches a labour rate only when at least one complaint has not yet been sent (isModify 0);
     * otherwise sends just a job card.
     */
    private fun apiCallComplaintsData(complaintList: List<ServiceComplaint>) {
        if (getComplaintList(complaintList).isNotEmpty()) {
            getRateId(complaintList)
        } else {
            syncAddJob()
        }
    }

    /**
     * Resolves the labour rate id from the request's labourRateList text, then loads the job list
     * with the complaints carried along.
     */
    private fun getRateId(complaintList: List<ServiceComplaint>) {
        viewModel.getLabourRateId(servicePendingList[selectedOPos].labourRateList.toString()) {
            requireActivity().runOnUiThread{ getJobData(complaintList, it) }
        }
    }

    /**
     * Loads the job list for the request, then picks the chain's last leg on the UI thread.
     */
    private fun getJobData(complaintList: List<ServiceComplaint>, rateId: String)  {
        viewModel.getJobList(servicePendingList[selectedOPos].vTABSSRNo) {
            requireActivity().runOnUiThread{
                // A srCCId whose text is non-blank and not "null" means the server already has
                // this request, so only a job card is added. A null srCCId turns into the text
                // "null" and takes the creation path.
                if (servicePendingList[selectedOPos].srCCId.toString().isNotEmpty() && servicePendingList[selectedOPos].srCCId.toString()
                        .isNotBlank() && servicePendingList[selectedOPos].srCCId.toString() != "null"
                ) {
                    syncAddJob()
                } else {
                    getTATDataAndSrJCall(complaintList, rateId, it)
                }
            }
        }
    }

    /**
     * Keeps only complaints with isModify 0, the ones not yet sent; updateComplaintList sets the
     * flag to 1 after the server takes them. An empty input gives an empty list.
     */
    private fun getComplaintList(cm: List<ServiceComplaint>): ArrayList<ListOfTmCustomerComplaint> {
        val complaintList = ArrayList<ListOfTmCustomerComplaint>()
        if (cm.isNotEmpty()) {
            cm.forEach {
                if (it.isModify == 0) {
                    complaintList.add(
                        ListOfTmCustomerComplaint(
                            it.complaintId.toString(), it.complaintCode.toString(), it.customerVoice.toString()
                        )
                    )
                }
            }
        }
        return complaintList
    }

    /**
     * Loads the request's job list, then fetches TAT data and sends a job card for the existing
     * request.
     */
    private fun syncAddJob() {
        viewModel.getJobList(servicePendingList[selectedOPos].vTABSSRNo) {
            requireActivity().runOnUiThread { getTATDataAndAddJobCall(it) }
        }
    }


    /**
     * Counts selected rows across the whole list, not only filtered ones. Zero leaves selection
     * mode; otherwise the listener gets longClick(false, true, count).
     */
    private fun setSelected() {
        selectedItem = 0
        servicePendingList.forEach { if (it.isSelected) selectedItem++ }
        if (selectedItem == 0) {
            closeSelection()
        } else {
            longListener?.longClick(false, true, selectedItem)
        }
    }

    /**
     * Deletes each selected request through the ViewModel; unselected rows just lose their
     * checkbox. The host is then told selection has ended with a count of zero.
     */
    fun deleteSelectedItem() {
        deleteCall = true
        servicePendingList.forEach { model ->
            if (model.isSelected) {
                // The observer in initView skips list replacement while deleteCall is true.
                viewModel.deleteSrPending(model) {
                    // the count comes back on a database thread; the list is redrawn on the UI thread
                    if (it >= 0)
                        requireActivity().runOnUiThread { adapter.notifyDataSetChanged() }
                }
            } else {
                model.isCheckBox = false
            }
        }
        deleteCall = false
        selectedItem = 0
        longListener?.longClick(true, false, selectedItem)
    }

    /**
     * Tells the listener that selection ended and clears the selection and checkbox flags on every
     * row, including rows the filter hides.
     */
    private fun closeSelection() {
        longListener?.longClick(true, false, selectedItem)
        servicePendingList.forEach { model ->
            model.isSelected = false
            model.isCheckBox = false
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Each CloseEvent from the bus ends selection mode on the main thread. distinctUntilChanged
     * passes two equal events in a row only once. Stream errors are swallowed, so the subscription
     * does not crash the fragment.
     */
    private fun closeEvent() {
        val subscription = RxBus.getInstance().toObservable(CloseEvent::class.java).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).distinctUntilChanged().subscribe({
            closeSelection()
        }) {
            // errors on the close event stream are ignored
        }
        // Registered with this fragment as owner so onDestroy can drop it.
        RxBus.getInstance().addSubscription(this, subscription)
    }

    /**
     * Search text typed before the first list emission builds the adapter is dropped.
     */
    fun searchText(newText: String) {
        if (::adapter.isInitialized) {
            adapter.filter.filter(newText)
        }
    }

    /**
     * Sends a job card for an existing service request. Parts amounts add up in partAmt, and each
     * job's labour value gains 18% tax unless it is zero. totalEstimate adds price plus 18% of
     * price minus the running parts sum. For example, jobs (price 1000, parts 200) then (500, 100)
     * give 1000+144 and then 500+36, so 1680. Each price must be numeric text, or toFloat throws.
     */
    private fun addJobCardData(performList: List<ServiceRequestJobCardDetails>) {
        var jobsValue = 0.0
        var partAmt = 0.0
        var totalEstimate = 0.0
        for (it in performList) {
            val price = it.price.toString().toFloat()
            partAmt += it.partsAmount!!
            jobsValue += if (it.jobsValue == 0.0) {
                it.jobsValue!!
            } else {
                val tax = 18f
                it.jobsValue!! + (it.jobsValue!! * tax / 100)
            }
            val tax = 18f
            totalEstimate += price + (price - partAmt) * tax / 100
        }
        val request = AddJobCardRequest()
        // Delivery date and time are joined with a space into the initial delivery estimate.
        val deliveryDate = servicePendingList[selectedOPos].deliveryDate + " " + servicePendingList[selectedOPos].deliveryTime
        val model = servicePendingList[selectedOPos]
        val sdff = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH)
        val calndr = Calendar.getInstance()
        // gateInTime is stored as epoch milliseconds in text form; it is moved back five minutes
        // before formatting, so a gate-in at 10:05:00 is sent as 10:00:00.
        calndr.timeInMillis = model.gateInTime.toString().toLong()
        calndr.add(Calendar.MINUTE, -5)
        val gateInTime = sdff.format(calndr.timeInMillis)

        // Only jobs not yet sent (isModify 0) go into this request.
        request.listOfTmAction = addJobList(performList)
        request.orderTypeCode = "Service"
        request.TMInitialDeliveryEstimate = deliveryDate
        request.TMLabourTotalEstimate = jobsValue
        request.JStatus = "Open"
        request.divid = userData.division_id
        request.orderType = "Service Order"
        request.TMTotalPartsEstimate = partAmt.toInt()
        request.TMTotalEstimate = totalEstimate
        request.serviceRequestId = model.srCCId.toString()
        request.TMChannel = "VTABS JC"
        request.TMFreezeFirstEstimateFlag = "Y"
        request.integrationId = model.srCCId.toString()
        request.primaryPositionId = userData.primary_postnid
        request.dealerCode = userData.dealer_code
        request.primaryOrganizationId = userData.organization_id
        // customerWaiting 1 becomes "Y" and any other value "N"; a null value throws at the
        // not-null assertion.
        request.customerWaiting = model.customerWaiting!!.getBooleanString()
        request.customerSpecialRequest = model.customerSpecialReq.toString()
        request.contactId2 = model.contactId.toString()
        request.sourceInventoryId = userData.source_inventory_id.toString()
        request.returnToAccountId = userData.division_id
        request.TMCustomerWaiting = model.customerWaiting!!.getBooleanString()
        request.TMOrganizationFlag = "Y"
        request.account_Id = model.account_Id.toString()
        // The coordinates and capture time of the fix taken in callSync are sent as the job card's
        // location.
        request.jcLat = lat.toString()
        request.jcLng = lng.toString()
        val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH)
        val jcGPSTime = sdf.format(gpsTime)
        request.jcGPSCaptureDateTime = jcGPSTime
        request.jcgateInTime = gateInTime
        // Fixed fallback ids are used when user data or the request gives empty text.
        if (request.sourceInventoryId.isEmpty()) request.sourceInventoryId = "1-2WJ5BR"
        if (request.contactId2.isEmpty()) request.contactId2 = "1-FOKFOD"
        request.tathours = tathours
        request.disturbedAreaFlag = disturbedAreaFlag
        // On an HTTP success the body is read as a JobCardResponse. jcNo is stored before
        // handleMsg, which decides success by jobId alone.
        viewModel.addJobCard(request, token).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data!!.isSuccessful) {
                        val response = gson.fromJson(it.data.body()?.string(), JobCardResponse::class.java)
                        jobId = response.jcNo
                        if (response.msgType.equals("SUCCESS", true)) {
                            // Only on msgType SUCCESS is the request's stored flag set to 3 and
                            // its jobs marked as sent, so they are not included again.
                            viewModel.updateFlag(3, request.integrationId)
                            updateJobDataFlag(performList)
                            handleMsg(response.msg)
                        } else {
                            handleMsg(response.msg)
                        }
                    } else {
                        when {
                            (it.data.code() == ResponseCode.InternalServerError.code) or (it.data.code() == ResponseCode.TimeOut.code) -> {
                                dismissLoadingDialog()
                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root,
                                        getString(R.string.error_msg_api),
                                        Snackbar.LENGTH_LONG
                                    ), requireContext()
                                ).show()
                            }
                            // A precondition failure shows the server's msg when there is one;
                            // otherwise it shows the generic error.
                            it.data.code() == ResponseCode.PreconditionFailed.code -> {
                                val response =
                                    gson.fromJson(it.data.errorBody()?.string(), JobCardResponse::class.java)
                                if (response.msg.isNotEmpty()) {
                                    handleMsg(response.msg)
                                } else {
                                    dismissLoadingDialog()
                                    errorSnackbar(
                                        Snackbar.make(
                                            binding.root,
                                            getString(R.string.error_msg_api),
                                            Snackbar.LENGTH_LONG
                                        ), requireContext()
                                    ).show()
                                }
                            }
                            else -> {
                                // Any other HTTP failure reads the error body as a JobCardResponse
                                // and shows its message.
                                val response =
                                    gson.fromJson(it.data.errorBody()?.string(), JobCardResponse::class.java)
                                handleMsg(response.msg)
                            }
                        }
                    }
                }
                // A transport error shows the resource's message when there is one; the dialog is
                // always dismissed.
                Status.ERROR -> {
                    dismissLoadingDialog()
                    it.message?.let { it1 -> errorSnackbar(Snackbar.make(binding.root, it1, Snackbar.LENGTH_LONG), requireActivity()).show() }
                }
                else -> {}
            }
        }
    }


    /**
     * Ends a sync. With no jobId the message is shown as an error and the row stays. With one, the
     * row at selectedOPos is removed from the list and from local storage, so the list must not
     * shift between the sync tap and this call.
     */
    private fun handleMsg(msg: String) {
        val model = servicePendingList[selectedOPos]
        dismissLoadingDialog()
        if (jobId.isEmpty()) {
            errorSnackbar(Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG), requireActivity()).show()
        } else {
            successSnackbar(Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG), requireActivity()).show()
            servicePendingList.removeAt(selectedOPos)
            adapter.notifyDataSetChanged()
            viewModel.deleteServiceRequest(model)
        }
    }

    /**
     * Posts a KYC record built from the synced request and the new jobId. A "success" reply sets
     * the request's KYC flag to 1, and the same jobId-based success or error display as handleMsg
     * follows. pdt uses a 12-hour hour with no AM/PM marker, so 14:30 is sent as "02:30".
     */
    private fun callToKycJCaApi(msg: String) {
        val kycJcRequest = KycJcRequest()
        val kycTimeStamp = SimpleDateFormat("MM/dd/yyyy").format(System.currentTimeMillis())
        val kycPdt = SimpleDateFormat("yyyy-MM-dd hh:mm").format(System.currentTimeMillis())

        val ppl = servicePendingList[selectedOPos]

        kycJcRequest.vrn = ppl.regNo.toString()
        kycJcRequest.vin = ppl.chassisNo.toString()
        kycJcRequest.jc_no = jobId
        kycJcRequest.date = kycTimeStamp
        kycJcRequest.model = ppl.parentProductLine.toString()
        kycJcRequest.service_type = ppl.serviceType.toString()
        kycJcRequest.vtab_no = ppl.vTABSSRNo
        kycJcRequest.sr_no = ppl.SRNo.toString()
        kycJcRequest.dealer_code = userData.dealer_code
        kycJcRequest.first_name = ppl.firstName.toString()
        kycJcRequest.last_name = ppl.lastName.toString()
        kycJcRequest.phone = ppl.contactPhone.toString()
        kycJcRequest.driver_name = ppl.driver_name.toString()
        kycJcRequest.driver_contact = ppl.driver_number.toString()
        kycJcRequest.email = ppl.emailId.toString()
        kycJcRequest.kms = ppl.kMS.toString()
        kycJcRequest.pdt = kycPdt
        kycJcRequest.pdf_link = ""
        kycJcRequest.pdf_link_w = ""
        kycJcRequest.let {
            // Observed with viewLifecycleOwner, so a reply that arrives after the view is
            // destroyed is not delivered.
            viewModel.kycJc(ServerUrl.of("https://kyc.example/api/jc"), it, token).observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data!!.isSuccessful) {
                            val response = gson.fromJson(it.data.body()?.string(), KycJcResponse::class.java)
                            if (response.message.equals("success", true)) {
                                viewModel.updateKycJCFlag(1, ppl.vTABSSRNo)
                            }
                            dismissLoadingDialog()
                            if (jobId.isEmpty()) {
                                errorSnackbar(Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG), requireActivity()).show()
                            } else {
                                successSnackbar(Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG), requireActivity()).show()
                                servicePendingList.removeAt(selectedOPos)
                                adapter.notifyDataSetChanged()
                                viewModel.deleteServiceRequest(ppl)
                            }
                        } else {
                            // A non-success HTTP reply shows the detail field of the ErrorResponse
                            // parsed from the error body.
                            requireActivity().runOnUiThread {
                                dismissLoadingDialog()
                                val response = gson.fromJson(it.data.errorBody()?.string(), ErrorResponse::class.java)
                                errorSnackbar(Snackbar.make(binding.root, response.detail, Snackbar.LENGTH_LONG), requireActivity()).show()
                            }
                        }
                    }
                    Status.ERROR -> {
                        dismissLoadingDialog()
                        it.message?.let { it1 -> errorSnackbar(Snackbar.make(binding.root, it1, Snackbar.LENGTH_LONG), requireActivity()).show() }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Sends a KYC update with the jobId and the request's service type and vTABSSRNo. Any HTTP
     * success sets the KYC flag to 2 and then uses the same jobId-based result display.
     */
    private fun callToUpdateJCApi(msg: String) {
        val kycJcRequest = KycJcUpdateRequest()

        val ppl = servicePendingList[selectedOPos]

        kycJcRequest.jc_no = jobId
        kycJcRequest.service_type = ppl.serviceType.toString()
        kycJcRequest.integrationid = ppl.vTABSSRNo.toString()
        kycJcRequest.pdf_link = ""
        kycJcRequest.pdf_link_w = ""
        kycJcRequest.let {
            viewModel.kycJcUpdate(
                ServerUrl.of("https://kyc.example/api/jcupdate"), it, token
            ).observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data!!.isSuccessful) {
                            viewModel.updateKycJCFlag(2, ppl.vTABSSRNo.toString())
                            dismissLoadingDialog()
                            if (jobId.isEmpty()) {
                                errorSnackbar(Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG), requireActivity()).show()
                            } else {
                                successSnackbar(Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG), requireActivity()).show()
                                servicePendingList.removeAt(selectedOPos)
                                adapter.notifyDataSetChanged()
                                viewModel.deleteServiceRequest(ppl)
                            }
                        } else {
                            requireActivity().runOnUiThread {
                                dismissLoadingDialog()
                                val response = gson.fromJson(it.data.errorBody()?.string(), ErrorResponse::class.java)
                                errorSnackbar(Snackbar.make(binding.root, response.detail, Snackbar.LENGTH_LONG), requireActivity()).show()
                            }
                        }
                    }
                    // Loading states are ignored; the dialog is already showing.
                    Status.LOADING -> {
                    }
                    Status.ERROR -> {
                        dismissLoadingDialog()
                        it.message?.let { it1 -> errorSnackbar(Snackbar.make(binding.root, it1, Snackbar.LENGTH_LONG), requireActivity()).show() }
                    }
                    else -> {
                        dismissLoadingDialog()
                        it.message?.let { it1 -> errorSnackbar(Snackbar.make(binding.root, it1, Snackbar.LENGTH_LONG), requireActivity()).show() }
                    }
                }
            }
        }
    }


    /**
     * Marks each unsent job as sent, both on the object and through the ViewModel, so the next
     * addJobList skips it.
     */
    private fun updateJobDataFlag(performList: List<ServiceRequestJobCardDetails>) {
        performList.forEach {
            if (it.isModify == 0) {
                it.isModify = 1
                viewModel.updateModifyJobCard(it)
            }
        }
    }

    /**
     * Builds the action list for srJCall from every job, sent or not. Each action id is the
     * request number (a 15-character one cut to 14), then the current minute and second, then "0".
     * For example, "123456789012345" at mm:ss 07:09 gives "1234567890123407090". All actions built
     * in one call share that id.
     */
    private fun getAddJobList(performList: List<ServiceRequestJobCardDetails>): List<ListOfTmAction> {
        val performList1 = ArrayList<ListOfTmAction>()
        val minutes = SimpleDateFormat("mmss").format(Date())
        var vtabssrno = servicePendingList[selectedOPos].vTABSSRNo


        // Only a length of exactly 15 is cut; numbers of any other length are used whole.
        if (vtabssrno.length == 15) {
            vtabssrno = vtabssrno.substring(0, 14)
        }

        performList.forEach {
            var extraCharge = it.extraCharge.toString()
            if (extraCharge.isEmpty()) extraCharge = "0"
            val jobId = vtabssrno + "0"
            val tax = 18f
            // Labour with 18% tax, for example 100.0 becomes 118.0 and is formatted through df as
            // "118".
            val jobsValue = it.jobsValue!! + (it.jobsValue!! * tax / 100)
            val action = ListOfTmAction()
            action.activityUID = vtabssrno + minutes + "0"
            action.defectNum = it.complaintCode.toString()
            action.id = vtabssrno + minutes + "0"
            action.integrationId = vtabssrno + minutes + "0"
            action.positionId = userData.position_id
            action.rateListId = it.rateId.toString()
            action.status = "New"
            action.TMAggregateName = it.aggregate.toString()
            action.TMBillingRateType = it.rateType.toString()
            action.TMBillingType = it.billingType.toString()
            action.TMJobCodePickedPCBU = it.jobCode.toString()
            action.TMLineItemExtraCharge = extraCharge
            action.TMNoofjobs = it.noOfJobs.toString()
            action.TMPartsEstimate = it.partsAmount.toString()
            action.TMRemarks = it.remarks.toString()
            action.TMSubContractorFlag = getTMSubContractorFlag(it.subContractFlag)
            action.TMVendor = it.vendor.toString()
            action.TMSubContractor = it.subContractor.toString()
            action.TMLabourEstimate = it.jobsValue.toString()
            action.billinghours = it.billHrs.toString()
            action.TMLabourTaxEstimate = df.format(jobsValue)
            action.TMFaultCode = it.TMFaultCode.toString()
            performList1.add(action)
        }
        return performList1
    }


    /**
     * Builds actions for unsent jobs only. Each action id joins srCCId with a counter that starts
     * at 0 and rises only for included jobs, and the id fills three of the action's fields.
     */
    private fun addJobList(performList: List<ServiceRequestJobCardDetails>): ArrayList<OfTmAction> {
        val performList1 = ArrayList<OfTmAction>()
        var incr = 0
        performList.forEach {
            if (it.isModify == 0) {
                var extraCharge = it.extraCharge.toString()
                if (extraCharge.isEmpty()) extraCharge = "0"
                val tax = 18f
                val jobsValue = it.jobsValue!! + (it.jobsValue!! * tax / 100)
                val actionId = servicePendingList[selectedOPos].srCCId + incr
                incr++
                performList1.add(
                    OfTmAction(
                        actionId,
                        actionId,
                        it.complaintCode.toString(),
                        actionId,
                        it.aggregate.toString(),
                        it.billingType.toString(),
                        it.jobCode.toString(),
                        it.noOfJobs.toString(),
                        getTMSubContractorFlag(it.subContractFlag),
                        it.vendor.toString(),
                        it.rateType.toString(),
                        it.partsAmount.toString(),
                        it.remarks.toString(),
                        extraCharge,
                        it.rateId.toString(),
                        "New",
                        userData.position_id,
                        it.jobsValue.toString(),
                        it.subContractor.toString(),
                        it.billHrs.toString(),
                        df.format(jobsValue),
                        it.TMFaultCode.toString()
                    )
                )
            }

        }
        return performList1
    }

    /**
     * Null and any value other than 1 give "N".
     */
    private fun getTMSubContractorFlag(subContractFlag: Int?): String {
        return if (subContractFlag != null && subContractFlag == 1) {
            "Y"
        } else {
            "N"
        }
    }

    /**
     * 1 gives "Y"; 0, 2 or any other value gives "N".
     */
    private fun Int.getBooleanString(): String {
        return if (this == 1) {
            "Y"
        } else "N"
    }


    /**
     * Requests TAT data before creating the request and job card. Only jobs with both a non-empty
     * jobCode and complaintCode become code pairs, and the list is left unset when there are none.
     * The estimate here uses labour without tax, unlike srJCall.
     */
    private fun getTATDataAndSrJCall(
        complaintList: List<ServiceComplaint>, rateId: String, performList: List<ServiceRequestJobCardDetails>
    ) {
        val listtCode = ArrayList<ListOfCode>()
        for (i in 0 until performList.size) {
            if (performList[i].jobCode != null && performList[i].jobCode!!.isNotEmpty() && performList[i].complaintCode != null && performList[i].complaintCode!!.isNotEmpty()) {
                listtCode.add(ListOfCode(performList[i].jobCode, performList[i].complaintCode))
            }
        }
        var jobsValue = 0.0
        var partAmt = 0.0
        var totalEstimate = 0.0
        for (it in performList) {
            val price = it.price.toString().toFloat()
            partAmt += it.partsAmount!!
            jobsValue += it.jobsValue!!
            // Same running-parts formula as addJobCardData, written as a reassignment.
            totalEstimate = totalEstimate + price + (price - partAmt) * 18 / 100
        }
        val model = servicePendingList[selectedOPos]
        val request = TATDataRequest()
        request.serviceType = model.serviceType.toString()
        // Current time in the default locale, as day/month/year with a 24-hour clock.
        val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
        val currentDateAndTime = sdf.format(Date())
        request.currentDatetime = currentDateAndTime

        request.vehicleRegNo = model.regNo.toString()
        request.chassisNo = model.chassisNo.toString()
        request.divId = userData.division_id
        request.TMTotalEstimate = totalEstimate.toString()
        if (listtCode.isNotEmpty()) {
            request.list_of_code = listtCode
        }

        // The dialog is dismissed as soon as TAT data arrives, so srJCall then runs without it
        // showing.
        viewModel.getTATData(request, token).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    dismissLoadingDialog()
                    if (it.data!!.isSuccessful) {
                        // The whole response is kept for srJCall, and its fields feed
                        // checkAllFields.
                        tat_data =
                            gson.fromJson(it.data.body()?.string(), TATDataResponse::class.java)
                        TATPromiseDate = tat_data!!.tatpromiseddate
                        disturbedAreaFlag = tat_data!!.disturbedAreaFlag
                        tathours = tat_data!!.tathours
                        iszippy = tat_data!!.iszippy
                        iskavach = tat_data!!.iskavach
                        // srJCall runs only when checkAllFields passes; a failure has already
                        // shown its own snackbar.
                        if (checkAllFields()) {
                            srJCall(
                                complaintList,
                                rateId,
                                performList
                            )
                        }
                    } else {
                        // A non-success HTTP reply shows only the generic error; no request is
                        // sent.
                        errorSnackbar(Snackbar.make(binding.root, getString(R.string.error_msg_api), Snackbar.LENGTH_LONG), requireActivity()).show()
                    }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    dismissLoadingDialog()
                    it.message?.let { it1 ->
                        errorSnackbar(
                            Snackbar.make(
                                binding.root,
                                it1,
                                Snackbar.LENGTH_LONG
                            ), requireActivity()
                        ).show()
                    }
                }
                else -> {
                    dismissLoadingDialog()
                    it.message?.let { it1 ->
                        errorSnackbar(
                            Snackbar.make(
                                binding.root,
                                it1,
                                Snackbar.LENGTH_LONG
                            ), requireActivity()
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * TAT lookup for the add-job chain. It builds the same code pairs and untaxed estimate as
     * getTATDataAndSrJCall, but keeps only the extracted fields and sends a job card for the
     * existing request.
     */
    private fun getTATDataAndAddJobCall(performList: List<ServiceRequestJobCardDetails>) {
        val listtCode = ArrayList<ListOfCode>()
        for (i in 0 until performList.size) {
            if (performList[i].jobCode != null && performList[i].jobCode!!.isNotEmpty() && performList[i].complaintCode != null && performList[i].complaintCode!!.isNotEmpty()) {
                listtCode.add(ListOfCode(performList[i].jobCode, performList[i].complaintCode))
            }
        }
        var jobsValue = 0.0
        var partAmt = 0.0
        var totalEstimate = 0.0
        for (it in performList) {
            val price = it.price.toString().toFloat()
            partAmt += it.partsAmount!!
            jobsValue += it.jobsValue!!
            totalEstimate = totalEstimate + price + (price - partAmt) * 18 / 100
        }
        val model = servicePendingList[selectedOPos]
        val request = TATDataRequest()
        request.serviceType = model.serviceType.toString()
        val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
        val currentDateAndTime = sdf.format(Date())
        request.currentDatetime = currentDateAndTime

        request.vehicleRegNo = model.regNo.toString()
        request.chassisNo = model.chassisNo.toString()
        request.divId = userData.division_id
        request.TMTotalEstimate = totalEstimate.toString()
        if (listtCode.isNotEmpty()) {
            request.list_of_code = listtCode
        }

        // The dialog is dismissed on TAT success, before addJobCardData sends its request.
        viewModel.getTATData(request, token).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    dismissLoadingDialog()
                    if (it.data!!.isSuccessful) {
                        val response = gson.fromJson(
                            it.data.body()?.string(), TATDataResponse::class.java
                        )
                        TATPromiseDate = response.tatpromiseddate
                        disturbedAreaFlag = response.disturbedAreaFlag
                        tathours = response.tathours
                        iszippy = response.iszippy
                        iskavach = response.iskavach
                        // addJobCardData runs only when the TAT rules pass.
                        if (checkAllFields()) {
                            addJobCardData(performList)
                        }
                    } else {
                        errorSnackbar(Snackbar.make(binding.root, getString(R.string.error_msg_api), Snackbar.LENGTH_LONG), requireActivity()).show()
                    }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    dismissLoadingDialog()
                    it.message?.let { it1 ->
                        errorSnackbar(
                            Snackbar.make(
                                binding.root,
                                it1,
                                Snackbar.LENGTH_LONG
                            ), requireActivity()
                        ).show()
                    }
                }
                else -> {
                    dismissLoadingDialog()
                    it.message?.let { it1 ->
                        errorSnackbar(
                            Snackbar.make(
                                binding.root,
                                it1,
                                Snackbar.LENGTH_LONG
                            ), requireActivity()
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Decides from the TAT fields whether sending may go on. With flag "N" and zippy or kavach
     * set, the promise date is required and delivery must come strictly before it. With "N" and
     * neither set, or with "Y", the answer is true. Any other flag shows an error and returns
     * false, and so does any parse exception.
     */
    private fun checkAllFields(): Boolean {
        try {
            if (disturbedAreaFlag == "N") {
                if (iszippy || iskavach) {
                    if (TATPromiseDate != "") {
                        val simplFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                        val simplFormatter2 = SimpleDateFormat("dd-MM-yyyy HH:mm aa")
                        val dateFormatterDot = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
                        val format_date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                        // The promise date must match yyyy-MM-dd'T'HH:mm:ss; text that does not
                        // parse throws, and the catch returns false.
                        val parsedDate = simplFormatter.parse(TATPromiseDate)
                        val formattedTATPromiseDate = format_date.format(parsedDate)
                        val showDate = simplFormatter2.format(parsedDate)

                        //get delivery date and time from service request
                        val deliveryDateLocal = dateFormatterDot.parse(servicePendingList[selectedOPos].deliveryDate.toString() + " " + servicePendingList[selectedOPos].deliveryTime)
                        // Both dates go through the same default-zone pattern and back, so the
                        // comparison is of two instants truncated to whole seconds.
                        val formattedDeliveryDateLocal = format_date.format(deliveryDateLocal)
                        val date_stamp = format_date.parse(formattedTATPromiseDate)
                        val date_format = format_date.parse(formattedDeliveryDateLocal)
                        // Delivery equal to or after the promise fails; for example, delivery one
                        // hour after the promise shows the promise date in dd-MM-yyyy form and
                        // returns false.
                        return if (date_format >= date_stamp) {
                            val error_msg = "${getString(R.string.TAT_promise_date_compare)} date $showDate"
                            errorSnackbarLong(Snackbar.make(binding.root, error_msg, Snackbar.LENGTH_LONG), requireActivity()).show()
                            false
                        } else {
                            true
                        }
                    } else {
                        // zippy or kavach with an empty promise date always blocks sending.
                        errorSnackbar(Snackbar.make(binding.root, R.string.TAT_promise_date_empty, Snackbar.LENGTH_LONG), requireActivity()).show()
                        return false
                    }
                } else {
                    return true
                }
            } else if (disturbedAreaFlag == "Y") {
                return true
            } else {
                // An empty flag together with an empty SR number gets its own message; every other
                // unknown flag gets the unable-to-compare message.
                if (disturbedAreaFlag == "" && servicePendingList[selectedOPos].SRNo == "") {
                    errorSnackbar(
                        Snackbar.make(
                            binding.root,
                            R.string.TAT_promise_date_sr_blank,
                            Snackbar.LENGTH_LONG
                        ), requireActivity()
                    ).show()
                    return false
                } else {
                    errorSnackbar(
                        Snackbar.make(
                            binding.root,
                            R.string.TAT_promise_date_unable_to_compare,
                            Snackbar.LENGTH_LONG
                        ), requireActivity()
                    ).show()
                    return false
                }
            }
        } catch (excp: java.lang.Exception) {
            // A parse or lookup failure anywhere above ends here with false.
            errorSnackbar(
                Snackbar.make(
                    binding.root,
                    R.string.TAT_promise_date_something_went_wrong,
                    Snackbar.LENGTH_LONG
                ), requireActivity()
            ).show()
            return false
        }
    }

    /**
     * Creates the service request and its job card in one call. It sends only unsent complaints,
     * every job as actions, a labour total with 18% tax, and the GPS and gate-in times. A reply
     * then records the server SR number locally, marks jobs and complaints as sent, and ends
     * through handleMsg.
     */
    private fun srJCall(
        cmList: List<ServiceComplaint>,
        rateId: String,
        performList: List<ServiceRequestJobCardDetails>
    ) {
        val complaintList = getComplaintList(cmList)
        var jobsValue = 0.0
        var partAmt = 0.0
        var totalEstimate = 0.0
        performList.forEach {
            val price = it.price.toString().toFloat()
            partAmt += it.partsAmount!!
            jobsValue += if (it.jobsValue == 0.0) {
                it.jobsValue!!
            } else {
                val tax = 18f
                it.jobsValue!! + (it.jobsValue!! * tax / 100)
            }
            val tax = 18f
            totalEstimate += price + (price - partAmt) * tax / 100
        }
        val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        val current = sdf.format(Date())
        // Minute and second of now; the job integration id is the registration number with these
        // four digits added.
        val mmss = SimpleDateFormat("mmss").format(Date())
        val model = servicePendingList[selectedOPos]
        val deliveryDate = model.deliveryDate + " " + model.deliveryTime

        val request = SrJcCreationRequest()
        request.SRNO = model.vTABSSRNo
        request.integrationId = model.vTABSSRNo
        request.SRType = model.serviceType.toString()
        // customerWaiting is read through its text form, so a null value throws at toInt.
        request.TMCustomerWaiting = model.customerWaiting.toString().toInt().getBooleanString()
        request.owner = userData.user_login_s
        request.JStatus = "Open"
        request.priority = "Medium"
        request.JTMTotalPartsEstimate = partAmt.toString()
        request.TMOperation = model.operation.toString()
        request.JIntegrationId = model.regNo + mmss
        request.organization = userData.organization_name
        request.organizationId = userData.organization_id
        request.contactId2 = model.contactId.toString()
        request.sourceInventoryId = userData.source_inventory_id.toString()
        request.TMOrganizationFlag = "Y"
        request.JTMFreezeFirstEstimateFlag = "Y"
        request.JTMLabourTotalEstimate = jobsValue.toString()
        request.rateListId = rateId
        request.TMContactCellPhone = model.contactPhone.toString()
        request.status = "Attended by SA"
        request.TMActualWorkStartDate = current
        request.JOrderType = "Service Order"
        request.vehicleLicenseNumber = model.regNo.toString()
        request.channel = "VTABS SR"
        request.JTMChannel = "VTABS JC"
        request.JTMInitialDeliveryEstimate = deliveryDate
        request.currentMileage = model.kMS.toString()
        request.custContact = model.vehicleContactPhone.toString()
        request.TMBusinessUnit = "TMCV"
        request.TMInsuranceCo = model.insuranceCo.toString()
        request.customerSpecialRequest = model.customerSpecialReq.toString()
        request.TMHours = model.hours.toString()
        request.TMRoadType = model.roadType.toString()
        request.priceListId = "1-1981FQN"
        request.JTMTotalEstimate = totalEstimate.toString()
        request.JPrimaryPositionId = userData.primary_postnid
        request.primaryOrganizationId = userData.organization_id
        request.dealerCode = userData.dealer_code
        request.description = model.customerSpecialReq.toString()
        request.ownedByGroupId = userData.division_id
        request.customerWaiting = model.customerWaiting.toString().toInt().getBooleanString()
        request.returnToAccountId = userData.division_id
        request.JOrderTypeCode = "Service"
        request.listOfTmCustomerComplaint = complaintList
        request.account_Id = model.account_Id.toString()
        request.listOfTmAction = getAddJobList(performList)
        request.srLat = model.srLat.toString()
        request.srLng = model.srLng.toString()

        // The request's own GPS time is epoch milliseconds in text form; it is formatted only when
        // present, and otherwise the field keeps its default.
        if (model.srGPSCaptureDateTime != null && model.srGPSCaptureDateTime?.isNotEmpty()!!) {
            val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH)
            val gpsTime = sdf.format(model.srGPSCaptureDateTime.toString().toLong())
            request.srGPSCaptureDateTime = gpsTime
        }

        val sdff = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH)
        val calndr = Calendar.getInstance()
        // Gate-in time moved back five minutes, sent as both the SR and JC gate-in time.
        calndr.timeInMillis = model.gateInTime.toString().toLong()
        calndr.add(Calendar.MINUTE, -5)
        val gateInTime = sdff.format(calndr.timeInMillis)
        request.srgateInTime = gateInTime
        request.jcLat = lat.toString()
        request.jcLng = lng.toString()
        // This sdf is the one declared near the top of the method; the inner one is scoped to the
        // if block above.
        val jcGPSTime = sdf.format(gpsTime)
        request.jcGPSCaptureDateTime = jcGPSTime
        request.jcgateInTime = gateInTime
        // Same fixed fallback ids as in addJobCardData when the text is empty.
        if (request.sourceInventoryId.isEmpty()) request.sourceInventoryId = "1-2WJ5BR"
        if (request.contactId2.isEmpty()) request.contactId2 = "1-FOKFOD"
        request.divid = userData.division_id
        request.tathours = tathours
        request.disturbedAreaFlag = disturbedAreaFlag
        request.tat_data = tat_data
        request.sa_fullname = userData.dsm_name.toString()

        request.gate_integration_id = model.gate_integration_id.toString()


        // An empty gate integration id marks the gate-in as manual. A null id becomes the text
        // "null", which is not empty, so it counts as not manual.
        if (request.gate_integration_id.isEmpty()) {
            request.manual_gatein = true
        } else {
            request.manual_gatein = false
        }
        request.source = servicePendingList[selectedOPos].source.toString()
        request.div_icc_id = model.div_icc_id.toString()
        // message[0] carries the service request result and, when there are two entries,
        // message[1] carries the job card result. jobId is set only from message[1], so a
        // one-entry reply always ends as an error in handleMsg.
        viewModel.srJcCreation(request, token).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data!!.isSuccessful) {
                        val response = gson.fromJson(it.data.body()?.string(), SrJcResponse::class.java)

                        if (response.message.size != 0) {
                            if (response.message[0].msgType.equals(
                                    "SUCCESS", true
                                )
                            ) {
                                // On success the request is flagged 3 and its jobs marked as sent
                                // before the SR number is stored.
                                viewModel.updateFlag(3, model.vTABSSRNo)
                                updateJobDataFlag(performList)
                                if (response.message[0].srNo.isNotEmpty()) {
                                    // The server SR number and id are stored locally and on the
                                    // model, and the complaints sent with it are marked as sent.
                                    viewModel.updateSrNo(
                                        model.vTABSSRNo, response.message[0].id, response.message[0].srNo
                                    )
                                    model.SRNo = response.message[0].srNo
                                    updateComplaintList(cmList)
                                }
                                if (response.message.size == 2)
                                    jobId = response.message[1].jcNo
                                handleMsg(if (response.message.size == 2) response.message[1].msg else response.message[0].msg)
                            } else {
                                // Even when message[0] is not SUCCESS, a returned SR number is
                                // still saved and its complaints marked as sent.
                                if (response.message[0].srNo.isNotEmpty()) {
                                    viewModel.updateSrNo(
                                        model.vTABSSRNo, response.message[0].id, response.message[0].srNo
                                    )
                                    model.SRNo = response.message[0].srNo
                                    updateComplaintList(cmList)
                                }
                                handleMsg(if (response.message.size == 2) response.message[1].msg else response.message[0].msg)
                            }
                        } else {
                            // An empty message list shows a generic error and the row stays.
                            dismissLoadingDialog()
                            errorSnackbar(Snackbar.make(binding.root, "Something went wrong!!", Snackbar.LENGTH_LONG), requireActivity()).show()
                        }
                    } else {
                        // The error body is parsed as JSON; its "msg" field wins, then "message",
                        // and otherwise the raw text is shown. A null body becomes the text
                        // "null".
                        val errorText = it.data.errorBody()?.string().toString()
                        val jObjError = try { JSONObject(errorText) } catch (e: org.json.JSONException) { null }
                        val msg = if (jObjError != null && jObjError.has("msg")) jObjError.get("msg")
                            .toString() else if (jObjError != null && jObjError.has("message")) jObjError.get("message")
                            .toString() else errorText

                        dismissLoadingDialog()
                        // The error goes in a dialog the user must press Ok to close, showing the
                        // registration, SR number and product line; no dialog appears if the
                        // fragment has no activity.
                        val builder = activity?.let { nonNullActivity ->
                            android.app.AlertDialog.Builder(nonNullActivity).apply {
                                setTitle("Error Message: SR Update")
                                setMessage("Reg Number: ${model.regNo}\nSR Number: ${model.SRNo}\nPPL: ${model.parentProductLine}\nError: $msg")
                                setPositiveButton("Ok") { dialog, _ ->
                                    dialog.dismiss()
                                }
                            }
                        }
                        val dialog = builder?.create()
                        dialog?.setCancelable(false)
                        dialog?.show()
                    }
                }
                Status.ERROR -> {
                    dismissLoadingDialog()
                    it.message?.let { it1 -> errorSnackbar(Snackbar.make(binding.root, it1, Snackbar.LENGTH_LONG), requireActivity()).show() }
                }
                else -> {}
            }
        }

    }

    /**
     * Wraps the file at the path as a multipart part named "attachment", typed multipart/form-data
     * and named after the file.
     */
    private fun generateFileBody(imagePath: String): MultipartBody.Part {
        val file = File(imagePath)
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        return file.name.let { MultipartBody.Part.createFormData("attachment", it, requestBody) }
    }

    /**
     * Marks each unsent complaint as sent on the object and through the ViewModel, so
     * getComplaintList leaves it out next time.
     */
    private fun updateComplaintList(cmList: List<ServiceComplaint>) {
        cmList.forEach {
            if (it.isModify == 0) {
                it.isModify = 1
                viewModel.updateServiceComplaint(it)
            }
        }
    }

}
