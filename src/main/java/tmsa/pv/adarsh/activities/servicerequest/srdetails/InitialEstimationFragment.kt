/*
 * Shows a cost estimate for the job lines passed in the fragment arguments, collects a delivery
 * date, a delivery time and a customer signature, then sends a job card request to the server.
 * onAttach creates the view model and onCreateView calls initView. initView reads the arguments,
 * computes the totals, observes the token and user data, and loads the stored signature, labour
 * rate id, service request and fuel inventory. The proceed button first validates the fields
 * against the TAT data. It then records the estimate and queues media for upload, and when online
 * takes one GPS fix before building either a job-card-only request or a combined SR and job card
 * request. Fields such as lat, lng, gpsTime, saleDate, saleTime, hour, minute and the TAT values
 * are shared state: they must be set before the request builders read them.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.Manifest
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.icu.text.DecimalFormat
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONObject

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.dashboard.HomeActivity
import tmsa.pv.adarsh.activities.servicebudy.dialogues.LoadingDialog
import tmsa.pv.adarsh.activities.servicerequest.srdetails.dialogues.SignatureDialog
import tmsa.pv.adarsh.databinding.FragmentInitialEstimationBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.CustomerSignature
import tmsa.pv.adarsh.local.FuelInventory
import tmsa.pv.adarsh.local.ServiceComplaint
import tmsa.pv.adarsh.local.ServiceRequest
import tmsa.pv.adarsh.local.ServiceRequestJobCardDetails
import tmsa.pv.adarsh.local.Signature
import tmsa.pv.adarsh.local.UploadMedia
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.AddJobCardRequest
import tmsa.pv.adarsh.model.JobCardResponse
import tmsa.pv.adarsh.model.ListOfCode
import tmsa.pv.adarsh.model.ListOfTmAction
import tmsa.pv.adarsh.model.ListOfTmCustomerComplaint
import tmsa.pv.adarsh.model.OfTmAction
import tmsa.pv.adarsh.model.SrDetailsModel
import tmsa.pv.adarsh.model.SrJcCreationRequest
import tmsa.pv.adarsh.model.SrJcResponse
import tmsa.pv.adarsh.model.TATDataRequest
import tmsa.pv.adarsh.model.TATDataResponse
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.rx.RxBus
import tmsa.pv.adarsh.rx.UploadAddData
import tmsa.pv.adarsh.service.UploadService
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.errorSnackbarLong
import tmsa.pv.adarsh.utils.isNetworkAvailable
import tmsa.pv.adarsh.utils.markRequiredInRed
import tmsa.pv.adarsh.utils.setSafeOnClickListener

/**
 * Expects the arguments "SrDetails", "Jobs", "latitude" and "longitude", and a HostActivity of
 * type HomeActivity, because several paths cast requireActivity() to HomeActivity to call
 * backPressed.
 */
class InitialEstimationFragment : Fragment() {
    companion object {
        /**
         * Returns an instance with no arguments. initView calls requireArguments, so the caller
         * must attach a Bundle before the view is created, otherwise it throws
         * IllegalStateException.
         */
        fun newInstance() = InitialEstimationFragment()
    }

    /**
     * No line in this class assigns userData. getTATDataCall, addJobCardData, srJCall and
     * getAddJobList all read it, so it must be set before any of them runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userData: UserData
    /**
     * Assigned from the token LiveData in initView and passed to every network call (addJobCard,
     * getTATData, srJcCreation), so those calls need at least one token emission first.
     */
    private lateinit var token: UserToken
    /**
     * Kept as a field so the callback can remove itself from the fused location client after its
     * first fix. callingJobCard and callSrJc each replace it with a new callback.
     */
    var locationCallback: LocationCallback? = null


    private lateinit var loadingDialog: LoadingDialog
    private lateinit var detailsModel: SrDetailsModel
    private lateinit var viewModel: PerformJobViewModel
    private lateinit var binding: FragmentInitialEstimationBinding
    /**
     * Formats money with at most two fraction digits and drops trailing zeros, so 1180.0 prints as
     * "1180" and 100.456 prints as "100.46".
     */
    private val df = DecimalFormat("#.##")

    /**
     * Filled only by getTATDataCall. While it is still empty, checkAllFields blocks the proceed
     * action with the blank-flag message.
     */
    private var disturbedAreaFlag = ""
    private var tathours = ""
    private var iszippy = false
    private var iskavach = false
    /**
     * True when a signature path exists that is not yet uploaded. checkDataISUpload reads it to
     * decide whether UploadService has to run.
     */
    private var isChangeSign = false
    /**
     * Null until getTATDataCall succeeds. callingJobCard checks it to decide whether to fetch TAT
     * data before adding the job card.
     */
    private var tat_data: TATDataResponse? = null
    /**
     * Appended by the LiveData observer in initView. showSignature reads only index 0 for the sold
     * id and name.
     */
    private var customerSignatureList: ArrayList<CustomerSignature> = ArrayList()
    /**
     * Seeded from the "latitude" and "longitude" arguments, where getDouble yields 0.0 if a key is
     * absent, and then overwritten by the first GPS fix in callingJobCard or callSrJc.
     */
    private var lat = 0.0
    private var lng = 0.0
    private val gson = Gson()

    /**
     * Epoch milliseconds of the last GPS fix. It stays 0 until a fix arrives, and the request
     * builders format it as the job card GPS capture time.
     */
    private var gpsTime = 0F.toLong()
    /**
     * partsAmount, labourValue and netTotal are reset and recomputed by setData from performList,
     * and later copied into both request types.
     */
    private var partsAmount = 0.0
    private var labourValue = 0.0
    private var netTotal = 0.0
    /**
     * hour and minute hold the picked time in 24-hour form. Together they equal 0 and 0 when no
     * time has been picked, and every builder then falls back to saleTime.
     */
    private var hour = 0
    private var minute = 0
    /**
     * saleDate is kept in MM/dd/yyyy form, whether it comes from the service request or from the
     * date picker. saleTime holds the raw deliveryTime text of the service request.
     */
    private var saleDate = ""
    private var saleTime = ""
    /**
     * Loaded through getLabourRateId in initView and sent as rateListId only by srJCall.
     */
    private var rateId = ""
    /**
     * Expected in yyyy-MM-dd'T'HH:mm:ss form, because checkAllFields parses it with that pattern.
     */
    private var TATPromiseDate = ""
    /**
     * Reset by addJobCardData and set from the server response. handleMsg treats an empty value as
     * a failed creation.
     */
    private var jobId = ""
    /**
     * Absolute path of the saved signature PNG. An empty value means no signature yet.
     */
    private var signatureImage = ""
    private var serviceRequest: ServiceRequest? = null
    private var performList: ArrayList<ServiceRequestJobCardDetails> = ArrayList()
    /**
     * Pairs of job code and complaint code built in getData. getTATDataCall sends them only when
     * the list is non-empty.
     */
    private var listOfCode: ArrayList<ListOfCode> = ArrayList()

    /**
     * Set asynchronously in initView. checkDataISUpload reads its isImageUpload and fuelImage to
     * see whether a fuel image still awaits upload.
     */
    private var fuelData: FuelInventory? = null


    /**
     * The binding and loadingDialog are created before initView, because initView checks
     * loadingDialog.isShowing and writes to binding views.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInitialEstimationBinding.inflate(layoutInflater, container, false)
        loadingDialog = LoadingDialog(requireContext())
        initView()
        return binding.root
    }

    /**
     * Creating the view model in onAttach makes it available before onCreateView, where initView
     * starts observing it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(context)
        ).get(PerformJobViewModel::class.java)
    }

    /**
     * Dismisses any loading dialog still showing, so that it does not outlive the fragment's
     * activity window.
     */
    override fun onDetach() {
        super.onDetach()
        dismissLoadingDialog()
    }


    /**
     * getData must run first because every later call here reads detailsModel. The signature and
     * service request callbacks post their UI work through runOnUiThread, so they may be delivered
     * on a background thread.
     */
    private fun initView() {
        if (loadingDialog.isShowing) loadingDialog.dismiss()
        // getDouble returns 0.0 when a key is missing, so an absent location argument starts as
        // coordinates 0,0 until a GPS fix replaces it.
        lat = requireArguments().getDouble("latitude")
        lng = requireArguments().getDouble("longitude")
        getData()
        // The user data observer is registered only inside the token observer, so user data is
        // handled only after a token has arrived.
        viewModel.token.observe(viewLifecycleOwner) {
            token = it
            viewModel.userData.observe(viewLifecycleOwner, UserDataHandler(this))
        }
        binding.textInputLayout.markRequiredInRed()
        binding.textInputLayout2.markRequiredInRed()
        // A stored signature with isImageUpload equal to 0 and a non-empty path counts as pending
        // upload. The view then switches to the view-signature button.
        viewModel.getSignature(detailsModel.VTABSSRNo) { getData ->
            signatureImage = "${getData.signatureImage}"
            if (getData.isImageUpload == 0 && signatureImage.isNotEmpty())
                isChangeSign = true
            requireActivity().runOnUiThread {
                if (signatureImage.isNotEmpty()) {
                    binding.btnSignature.visibility = View.GONE
                    binding.btnSignatureView.visibility = View.VISIBLE

                }
            }
        }

        viewModel.customerSignatureList.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) customerSignatureList.addAll(it)
        }
        viewModel.getLabourRateId(
            detailsModel.labourRate,
        ) { getValue ->

            rateId = getValue
        }

        // setDateTime needs serviceRequest and touches views, so it runs on the UI thread once the
        // lookup callback delivers the row.
        viewModel.getServiceRequest(detailsModel.VTABSSRNo) {
            serviceRequest = it


            requireActivity().runOnUiThread {

                setDateTime()
            }
        }
        setListener()

        viewModel.getFuelInventory(
            detailsModel.VTABSSRNo,
        ) { fuelInventory ->
            fuelData = fuelInventory
        }

    }

    /**
     * Copies the stored delivery date and time into saleDate and saleTime and shows them. The date
     * is reformatted from MM/dd/yyyy to dd-MM-yyyy, which swaps the day and month positions. If
     * parsing fails, the raw stored text is shown instead.
     */
    private fun setDateTime() {
        if (serviceRequest != null && (serviceRequest!!.deliveryDate != null && serviceRequest!!.deliveryDate!!.isNotEmpty())) {
            saleDate = "${serviceRequest!!.deliveryDate}"

            try {
                // A ParseException from this pattern is caught below, and the field then shows the
                // unformatted deliveryDate.
                val sdf = SimpleDateFormat("MM/dd/yyyy")
                val date: Date? =
                    if (serviceRequest!!.deliveryDate != null)
                        sdf.parse(serviceRequest!!.deliveryDate!!)
                    else null

                val sdf2 = SimpleDateFormat("dd-MM-yyyy")
                val strDateToShow = if (date != null) sdf2.format(date).toString() else null
                binding.textInputLayout.editText?.setText(strDateToShow)
            } catch (e: Exception) {
                e.printStackTrace()
                binding.textInputLayout.editText?.setText(serviceRequest!!.deliveryDate)
            }

        }
        if (serviceRequest != null && (serviceRequest!!.deliveryTime != null && serviceRequest!!.deliveryTime!!.isNotEmpty())) {
            saleTime = "${serviceRequest!!.deliveryTime}"
            try {
                // drop the trailing seconds part
                val sb = "${serviceRequest!!.deliveryTime}"
                // For "14:30:00" (length 8) this keeps the first five characters, "14:30". A
                // string shorter than three characters throws StringIndexOutOfBoundsException, and
                // the catch shows the raw value.
                val srDeliveryTime = sb.substring(0, sb.length - 3)
                binding.textInputLayout2.editText?.setText(srDeliveryTime)
            } catch (e: Exception) {
                e.printStackTrace()
                binding.textInputLayout2.editText?.setText(
                    serviceRequest!!.deliveryTime
                )

            }
        }
    }

    /**
     * Scans the running services and compares each component's class name with the given class.
     * setListener uses it to choose between starting UploadService and posting the media to the
     * RxBus.
     */
    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager =
            requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Sums the job lines into hours, labour with 18% tax, parts amount and netTotal. For one row
     * with billHrs 2, jobsValue 1000, partsAmount 500 and price 590: labour is 1000 + 180 = 1180,
     * the taxed part difference is (590 − 500) × 0.18 = 16.2, and netTotal is 590 + 16.2 = 606.2.
     */
    private fun setData() {
        partsAmount = 0.0
        labourValue = 0.0
        netTotal = 0.0
        var totalBillHours = 0.0
        performList.map {
            // billHrs and price are read through their string form and must parse as numbers,
            // otherwise NumberFormatException propagates out of getData during view creation.
            val labourAmount: Double = ("${it.billHrs}").toDouble()
            val totalPartsValue = ("${it.price}").toFloat()
            totalBillHours += labourAmount
            // partsAmount and jobsValue are asserted non-null, so a row missing either throws
            // NullPointerException here.
            partsAmount += it.partsAmount!!
            // labour value including 18% tax
            val labourGst = if (it.jobsValue!! == 0.0) {
                it.jobsValue!!
            } else {
                (it.jobsValue!!.times(18.0) / 100) + it.jobsValue!!
            }
            labourValue += labourGst
            // Computes the tax on the difference between price and partsAmount only. That
            // difference times 18/100 is then added on top of the full price.
            val partsGst = ("${it.price}").toFloat() - it.partsAmount!!
            val partsTaxFinal = partsGst.times(18.0F) / 100
            val totalTaxableAmount = totalPartsValue.toDouble() + partsTaxFinal
            netTotal += totalTaxableAmount
        }
        // The view names do not describe what they show: txtRgNo gets total bill hours, txtPpPpl
        // gets taxed labour, txtChassisNo gets parts amount, and txtServiceType gets netTotal.
        binding.txtRgNo.text = "$totalBillHours"
        binding.txtPpPpl.text = "₹ ${df.format(labourValue)}"
        binding.txtChassisNo.text = "₹ ${df.format(partsAmount)}"
        binding.txtServiceType.text = "₹ ${df.format(netTotal)}"

        // Both the total cost view and the GST amount view receive the same netTotal value.
        binding.txtTotalCost.text = "₹ ${df.format(netTotal)}"
        binding.txtGstAmount.text = "₹ ${df.format(netTotal)}"
    }


    private fun setListener() {

        // Order on proceed: validate, record the estimate, queue the upload media row, and only
        // then branch on network availability.
        binding.buttonProceed.setSafeOnClickListener {
            if (checkAllFields()) {
                // An unpicked time (0 and 0) falls back to saleTime. Otherwise the time is built
                // without zero padding, so 9:05 becomes "9:5:00".
                val custDeliveryTime = if (hour == 0 && minute == 0) saleTime else "$hour:$minute:00"
                // Runs before the network check, so both the online path and the offline path pass
                // the chosen date and time to the view model.
                viewModel.updateEstimationData(
                    2,
                    detailsModel.VTABSSRNo,
                    saleDate,
                    custDeliveryTime
                )
                val uploadMedia = UploadMedia(
                    detailsModel.srCCId,
                    detailsModel.vehicleRegNo,
                    detailsModel.VTABSSRNo,
                    detailsModel.chassisNo,
                    0
                )
                viewModel.insertUploadMedia(uploadMedia)
                // Online, the job card request starts. Offline, the fragment only returns through
                // HomeActivity.backPressed.
                if (isNetworkAvailable(requireActivity())) {
                    callApisJobCard()
                    // The upload service is needed only when a signature or a fuel image is still
                    // pending upload.
                    if (checkDataISUpload()) {
                        // When UploadService is already running, the new media row is posted on
                        // the RxBus instead of starting a second service instance.
                        if (isMyServiceRunning(UploadService::class.java).not()) {
                            val intent =
                                Intent(requireActivity(), UploadService::class.java)
                            intent.putExtra("Details", uploadMedia)
                            intent.putExtra("isList", false)
                            // From Android O on, a service started from the background must use
                            // startForegroundService and then call startForeground itself within
                            // the platform's time limit.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                requireActivity().startForegroundService(intent)
                            } else {
                                requireActivity().startService(intent)
                            }
                        } else RxBus.getInstance().post(UploadAddData(uploadMedia))
                    }

                } else (requireActivity() as HomeActivity).backPressed()
            }
        }


        // Both the add button and the view button open the same signature dialog. Which one is
        // visible depends on whether signatureImage is set.
        binding.btnSignature.setOnClickListener {
            showSignature()
        }

        binding.btnSignatureView.setOnClickListener {
            showSignature()
        }


        // Picking a date stores it in saleDate as MM/dd/yyyy, shows it as dd-MM-yyyy, then clears
        // the picked hour and minute and empties the time field, so a time must be chosen again.
        binding.textInputLayout.editText?.setOnClickListener {
            val c = Calendar.getInstance()
            val datePickerDialog = DatePickerDialog(
                requireActivity(),
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    if (dayOfMonth != 0 && monthOfYear + 1 != 0 && year != 0) {
                        val calendar = Calendar.getInstance()
                        calendar.set(Calendar.YEAR, year)
                        calendar.set(Calendar.MONTH, monthOfYear)
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        val myFormat = "MM/dd/yyyy"
                        val sdf = SimpleDateFormat(myFormat)
                        val selected = sdf.format(calendar.time)
                        saleDate = selected
                        val sdf2 = SimpleDateFormat("dd-MM-yyyy")
                        binding.textInputLayout.editText?.setText(sdf2.format(calendar.time))

                        // a new date invalidates the previously picked time
                        hour = 0
                        minute = 0
                        binding.textInputLayout2.editText?.setText("")
                    }
                }
                ,
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                (c.get(Calendar.DAY_OF_MONTH))
            )
            // minDate is set to the current moment, so past days cannot be selected, while today
            // remains selectable.
            datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
            datePickerDialog.show()
        }
        // The time picker starts at the current time captured on click. Its hour and minute are
        // returned in 24-hour form even though the clock is shown in 12-hour format.
        binding.textInputLayout2.editText?.setOnClickListener {

            val c = Calendar.getInstance()
            val calendarHour = c.get(Calendar.HOUR_OF_DAY)
            val calendarMinute = c.get(Calendar.MINUTE)
            val picker = MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .setHour(calendarHour)
                .setMinute(calendarMinute)
                .build()
            picker.show(requireActivity().supportFragmentManager, "tag")
            picker.addOnPositiveButtonClickListener {
                val selectedHour = picker.hour
                val selectedMinute = picker.minute
                val myFormat = "MM/dd/yyyy"
                val sdf = SimpleDateFormat(myFormat)
                // The earlier-time check applies only when saleDate, in the same MM/dd/yyyy
                // pattern, equals today's date string.
                val current = sdf.format(Calendar.getInstance().time)
                val selectedTime = saleDate
                if (selectedTime == current) {
                    // The check compares against the time when the picker was opened. If it opened
                    // at 14:30 for today's date, picking 14:20 is rejected, while 14:30 or later
                    // is accepted.
                    if ((selectedHour < calendarHour) || ((selectedHour == calendarHour) && (selectedMinute < calendarMinute))) {
                        val snackbar = Snackbar.make(
                            binding.root,
                            "Estimated delivery time should be greater than current date and time",
                            Snackbar.LENGTH_LONG
                        )
                        snackbar.errorSnackbarLong(it.context)
                        snackbar.show()
                        // Returning here leaves hour, minute and the shown text unchanged from
                        // their previous values.
                        return@addOnPositiveButtonClickListener
                    }
                }
                hour = selectedHour
                minute = selectedMinute

                // Builds the 12-hour display text. 13:05 shows "1:05 PM", 12:30 shows "12:30 PM",
                // 9:45 shows "9:45 AM", and 0:07 shows "00:07 AM".
                var hd = ""
                var ap: String
                var displayHour = selectedHour
                selectedMinute.let { minute ->
                    hd = if (minute < 10) {
                        "0$minute"
                    } else {
                        "$minute"
                    }
                }
                if (selectedHour < 12) {
                    ap = "AM"
                } else {
                    ap = "PM"
                    if (selectedHour > 12) {

                        displayHour = selectedHour - 12
                    }
                }

                if (displayHour == 0) {

                    binding.textInputLayout2.editText?.setText("00:$hd $ap")
                } else {
                    binding.textInputLayout2.editText?.setText("$displayHour:$hd $ap")
                }
            }
        }
    }

    /**
     * Returns true when either a changed signature or a fuel image still has isImageUpload equal
     * to 0. Otherwise no upload service is needed.
     */
    private fun checkDataISUpload(): Boolean {
        if (signatureImage.isNotEmpty() && isChangeSign) return true
        if (fuelData?.isImageUpload == 0 && "${fuelData?.fuelImage}".isNotEmpty()) return true
        return false
    }

    /**
     * A srCCId that is non-empty, non-blank and not the text "null" selects the job-card-only
     * request. Any other value selects the combined SR and job card request.
     */
    private fun callApisJobCard() {
        if (detailsModel.srCCId.isNotEmpty() && detailsModel.srCCId.isNotBlank() && detailsModel.srCCId != "null")
            callingJobCard() else callSrJc()
    }

    /**
     * Wraps the file at the given path as a multipart part named "attachment", using the file's
     * own name and a multipart/form-data media type.
     */
    private fun generateFileBody(imagePath: String): MultipartBody.Part {
        val file = File(imagePath)
        val requestFile =
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("attachment", file.name, requestFile)

    }

    /**
     * Needs both location permissions and enabled location. It requests high-accuracy updates once
     * the settings check succeeds, then takes the first fix and either fetches TAT data or adds
     * the job card directly. When a permission is missing, it asks through Dexter and calls itself
     * again if both are granted.
     */
    private fun callingJobCard() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            if (isLocationEnabled(requireActivity())) {
                val fusedLocationClient =
                    LocationServices.getFusedLocationProviderClient(
                        requireActivity()
                    )

                // The 1 ms intervals and the 1 m displacement ask for a fix as soon as possible.
                // Continuous tracking is not needed, because the callback removes itself after the
                // first fix.
                val mLocationRequest: LocationRequest =
                    LocationRequest.create().apply {
                        isWaitForAccurateLocation = true
                        interval = 1
                        fastestInterval = 1
                        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                        maxWaitTime = 1
                        smallestDisplacement = 1F
                    }
                val builder = LocationSettingsRequest.Builder()
                    .addLocationRequest(mLocationRequest)

                val client = LocationServices.getSettingsClient(requireActivity())
                val task = client.checkLocationSettings(builder.build())
                locationCallback = object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        for (location in locationResult.locations) {
                            try {
                                lat = location.latitude
                                lng = location.longitude
                                gpsTime = System.currentTimeMillis()

                                // a single fix is enough
                                locationCallback?.let { locCallback ->
                                    fusedLocationClient.removeLocationUpdates(
                                        locCallback
                                    )
                                }
                                // Without TAT data, getTATDataCall(isAddJob = true) is called, and
                                // it runs addJobCardData after a successful response. Otherwise
                                // the cached TAT values are reused.
                                if (tat_data == null) {
                                    getTATDataCall(isAddJob = true)
                                } else {
                                    addJobCardData()
                                }
                                // Only the first location in a delivered batch is used.
                                break
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                                dismissLoadingDialog()
                            }
                        }
                    }
                }
                // The loading dialog appears before the settings check. addJobCardData or
                // getTATDataCall dismisses it once their response arrives.
                showLoadingDialog()
                // Location updates are requested only when the settings check succeeds.
                task.addOnSuccessListener {
                    requireActivity().runOnUiThread {
                        fusedLocationClient.requestLocationUpdates(
                            mLocationRequest,
                            locationCallback!!,
                            Looper.getMainLooper()
                        )
                    }
                }
            } else Toast.makeText(
                requireContext(),
                "Please enable Location!",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Dexter.withContext(requireContext())
                .withPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        // After a grant, the whole method runs again, so the permission and
                        // location-enabled checks are repeated before any location is requested.
                        if (report!!.areAllPermissionsGranted()) callingJobCard()
                        else Toast.makeText(
                            requireContext(),
                            "Please enable Location!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>?,
                        token: PermissionToken?
                    ) {
                        // Continues to the system permission dialog without showing any custom
                        // rationale.
                        token?.continuePermissionRequest()
                    }
                }).check()
        }
    }

    /**
     * Opens SignatureDialog with the current path. The callback saves the drawn bitmap, stores a
     * Signature row that is marked as not uploaded, sets isChangeSign, and switches the view to
     * the view-signature button.
     */
    private fun showSignature() {
        val dialog = SignatureDialog(signatureImage) { bitmap ->
            signatureImage = save(bitmap)
            var soldId = ""
            var soldName = ""
            // Only the first customer signature entry supplies soldId and soldName. An empty list
            // leaves both as empty strings.
            if (customerSignatureList.isNotEmpty()) if (customerSignatureList.size != 0) {
                soldId = "${customerSignatureList[0].code}"
                soldName = "${customerSignatureList[0].name}"
            }

            // save returns an empty string on failure. In that case no Signature row is stored,
            // but the buttons still switch.
            if (signatureImage.isNotEmpty()) {
                viewModel.insertSignature(
                    Signature(
                        detailsModel.VTABSSRNo,
                        signatureImage,
                        soldId,
                        soldName,
                        0
                    )
                )
                isChangeSign = true
            }

            binding.btnSignature.visibility = View.GONE
            binding.btnSignatureView.visibility = View.VISIBLE
        }
        dialog.show(requireActivity().supportFragmentManager, dialog.tag)
    }

    /**
     * Writes the bitmap to filesDir/<VTABSSRNo>/Signature/signature_<millis>.png and returns its
     * absolute path. The millisecond timestamp gives each save a new file name.
     */
    private fun save(it: Bitmap): String {
        return try {
            val dirPath = requireActivity().filesDir.absolutePath + "/" +
                    detailsModel.VTABSSRNo + "/Signature/"
            val tempDirectory = File(dirPath)
            // File.delete removes a directory only when it is empty, and mkdirs recreates the
            // folder when it is missing.
            tempDirectory.delete()
            val directory = File(dirPath)
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val myPath = File(directory, "signature_" + System.currentTimeMillis() + ".png")
            var fos: FileOutputStream? = null
            fos = FileOutputStream(myPath)
            // PNG is lossless, so Bitmap.compress ignores the quality argument of 50 for this
            // format.
            it.compress(Bitmap.CompressFormat.PNG, 50, fos)
            fos.flush()
            fos.close()
            myPath.absolutePath
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Checks in this order: the date field is filled, the time field is filled, and then the TAT
     * rules for disturbedAreaFlag. "N" with iszippy or iskavach needs a promise date and a
     * delivery strictly before it. "Y" passes. An empty flag means no TAT data yet. Any other flag
     * cannot be compared. Any exception, such as a parse failure, shows a generic error and
     * returns false.
     */
    private fun checkAllFields(): Boolean {
        if ("${binding.textInputLayout.editText?.text}".isEmpty()) {
            binding.textInputLayout.error = "This field is required"
            return false
        }
        if ("${binding.textInputLayout2.editText?.text}".isEmpty()) {
            binding.textInputLayout2.error = "This field is required"
            return false
        }

        return try {
            if (disturbedAreaFlag == "N") {
                if (iszippy || iskavach) {
                    if (TATPromiseDate == "") {
                        val snackbar = Snackbar.make(
                            binding.root,
                            R.string.TAT_promise_date_empty,
                            Snackbar.LENGTH_LONG
                        )
                        snackbar.errorSnackbar(requireActivity()).show()
                        return false
                    }
                    // The promise date is parsed with the first pattern. Both it and the selected
                    // delivery are formatted with the 'Z' literal pattern and parsed back, so the
                    // two Dates are compared in the device time zone with seconds precision.
                    val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    val outputDateFormat = SimpleDateFormat("dd-MM-yyyy hh:mm aa")
                    val inputDateFormat2 = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
                    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    val date1 = inputDateFormat.parse(TATPromiseDate)
                    val strTATPromisedDate = formatter.format(date1)
                    val strTATPromisedDate2 = outputDateFormat.format(date1)
                    // saleDate plus the picked hour and minute, e.g. "MM/dd/yyyy 9:5:00", or plus
                    // saleTime when none is picked. The HH and mm fields also parse single digits.
                    val selectedTime = "$saleDate " + if (hour == 0 && minute == 0) saleTime else "$hour:$minute:00"
                    // If saleTime is empty and no time was picked, this parse throws, and the
                    // outer catch shows the something-went-wrong message.
                    val strSelectedTime = formatter.format(inputDateFormat2.parse(selectedTime))
                    // If the promise is 18:00 on the selected day, a delivery of 17:59 passes,
                    // while a delivery of 18:00 or later is rejected with the formatted promise
                    // date in the message.
                    val TATPromiseDateCompare = formatter.parse(strTATPromisedDate)
                    val selectedTimeCompare = formatter.parse(strSelectedTime)
                    // delivery must be promised before the TAT promise date
                    if (selectedTimeCompare >= TATPromiseDateCompare) {
                        val snackbar =
                            Snackbar.make(
                                binding.root,
                                getString(R.string.TAT_promise_date_compare) + " date " + strTATPromisedDate2,
                                Snackbar.LENGTH_LONG
                            )
                        snackbar.errorSnackbarLong(requireActivity()).show()
                        return false
                    }
                }
                true
            } else if (disturbedAreaFlag == "Y") {
                true
            } else if (disturbedAreaFlag == "") {
                val snackbar = Snackbar.make(
                    binding.root,
                    R.string.TAT_promise_date_disturbed_area_flag_blank,
                    Snackbar.LENGTH_LONG
                )
                snackbar.errorSnackbar(requireActivity()).show()
                return false
            } else {
                val snackbar = Snackbar.make(
                    binding.root,
                    R.string.TAT_promise_date_unable_to_compare,
                    Snackbar.LENGTH_LONG
                )
                snackbar.errorSnackbar(requireActivity()).show()
                return false
            }
        } catch (e: Exception) {
            val snackbar = Snackbar.make(
                binding.root,
                R.string.TAT_promise_date_something_went_wrong,
                Snackbar.LENGTH_LONG
            )
            snackbar.errorSnackbar(requireActivity()).show()
            return false
        }
    }

    /**
     * Builds an AddJobCardRequest from the totals, the unsent job lines, user data, GPS values and
     * TAT fields, and observes the response. On a SUCCESS msgType, it marks the local status as 3
     * and the job rows as modified, then shows the server message. On a non-successful code above
     * 300, it shows an error dialog instead.
     */
    private fun addJobCardData() {
        jobId = ""
        showLoadingDialog()
        val request = AddJobCardRequest()
        var newSaleDate = saleDate
        newSaleDate += " "
        val strCustomerDeliveryTime: String
        strCustomerDeliveryTime =
            if (hour == 0 && minute == 0) {
                saleTime
            } else "$hour:$minute:00"
        // Joins saleDate, a space and the time, for example "MM/dd/yyyy" followed by " 9:5:00".
        newSaleDate += strCustomerDeliveryTime
        val inputDateFormat =
            SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH)
        val calendarTime = Calendar.getInstance()

        // gate_in_Time must be an epoch-millisecond number in string form. Any other text makes
        // toLong throw NumberFormatException.
        calendarTime.timeInMillis = detailsModel.gate_in_Time.toLong()

        // gate-in time moved back by five minutes
        calendarTime.add(Calendar.MINUTE, -5)
        // The shifted instant is formatted as MM/dd/yyyy HH:mm:ss, so a gate-in at 10:20:00
        // becomes a time of 10:15:00.
        val jcGateInTime = inputDateFormat.format(calendarTime.timeInMillis)
        // addJobList includes only rows whose isModify is 0, so lines already sent are not
        // repeated.
        request.listOfTmAction = addJobList()
        request.orderTypeCode = "Service"
        request.TMInitialDeliveryEstimate = newSaleDate
        request.TMLabourTotalEstimate = labourValue
        request.JStatus = "Open"
        request.divid = userData.division_id
        request.orderType = "Service Order"
        // toInt truncates the fraction, so a parts amount of 500.75 is sent as 500.
        request.TMTotalPartsEstimate = partsAmount.toInt()
        request.TMTotalEstimate = netTotal
        request.serviceRequestId = detailsModel.srCCId
        request.TMChannel = "VTABS JC"
        request.TMFreezeFirstEstimateFlag = "Y"
        request.integrationId = detailsModel.srCCId
        request.primaryPositionId = userData.primary_postnid
        request.dealerCode = userData.dealer_code
        request.primaryOrganizationId = userData.organization_id
        request.customerWaiting = getBooleanString(detailsModel.isCustomerWaiting)
        request.customerSpecialRequest = detailsModel.customerSpecialRequest
        request.contactId2 = "${serviceRequest?.contactId}"
        request.sourceInventoryId = "${userData.source_inventory_id}"
        request.account_Id = detailsModel.account_Id
        request.jcLat = "$lat"
        request.jcLng = "$lng"
        val jcTime = SimpleDateFormat(
            "MM/dd/yyyy HH:mm:ss",
            Locale.ENGLISH
        ).format(gpsTime)
        request.jcGPSCaptureDateTime = jcTime
        request.jcgateInTime = jcGateInTime
        request.returnToAccountId = userData.division_id
        request.TMCustomerWaiting = getBooleanString(detailsModel.isCustomerWaiting)
        request.TMOrganizationFlag = "Y"

        // The fixed fallback contact id replaces the value only when it is an empty string.
        if (request.contactId2.isEmpty()) request.contactId2 = "1-FOKFOD"

        // The fixed fallback inventory id also replaces the literal text "null", compared ignoring
        // case.
        if (request.sourceInventoryId.isEmpty()
            || request.sourceInventoryId.equals("null", ignoreCase = true)
        ) request.sourceInventoryId = "1-2WJ5BR"
        request.tathours = tathours
        request.disturbedAreaFlag = disturbedAreaFlag
        request.tat_data = tat_data
        viewModel.addJobCard(
            request,
            token
        ).observe(viewLifecycleOwner) { it ->
            when (it.status) {
                // AUTH and CACHED results, like LOADING, are ignored, and the loading dialog stays
                // visible.
                Status.AUTH, Status.CACHED -> {}
                Status.SUCCESS -> {
                    dismissLoadingDialog()
                    // body().string() consumes the response stream, so the body can be read only
                    // once.
                    if (it.data!!.isSuccessful) {
                        val response: JobCardResponse =
                            gson.fromJson(
                                it.data.body()?.string(),
                                JobCardResponse::class.java
                            )
                        jobId = response.jcNo
                        // msgType is compared with "SUCCESS" ignoring case. handleMsg runs
                        // whatever the type, and it decides by jobId whether to navigate.
                        if (response.msgType.equals("SUCCESS", true)) {
                            viewModel.updateFlag(3, detailsModel.VTABSSRNo)
                            updateJobDataFlag()

                        }
                        handleMsg(response.msg)

                    } else if (it.data.code() > 300) {
                        var message = ""
                        message =
                            if (it.data.code() >= 500) "${it.data.message()}"
                            else {
                                val errorObj =
                                    JSONObject("${it.data.errorBody()?.string()}")
                                if (errorObj.has("msg")) errorObj.get("msg")
                                    .toString() else if (errorObj.has("message")) errorObj.get("message")
                                    .toString() else if (errorObj.has("detail")) errorObj.get("detail")
                                    .toString() else {
                                    "${it.data.errorBody()?.string()}"
                                }
                            }
                        activity?.apply {

                            // The dialog cannot be dismissed by tapping outside. "Go to Home
                            // Screen" leaves through HomeActivity.backPressed, and "Cancel" keeps
                            // the user on this screen.
                            val dialog = activity?.let { it1 ->
                                AlertDialog.Builder(it1)
                                    .apply {
                                        setTitle("Error Message: Job Card Creation")
                                        setMessage("Reg Number: ${detailsModel.vehicleRegNo}\nSR Number: ${detailsModel.srNo}\nPPL: ${detailsModel.plPpl}\nError: $message")
                                        setPositiveButton(
                                            "Go to Home Screen"
                                        ) { dialog, _ ->
                                            dialog.dismiss()
                                            (requireActivity() as HomeActivity).backPressed()
                                        }
                                        setNegativeButton(
                                            "Cancel"
                                        ) { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                    }.create()
                            }
                            dialog?.setCancelable(false)
                            dialog?.show()
                        }
                    }

                }
                Status.LOADING -> {
                }
                // A failed call dismisses the loading dialog and shows the error text only when
                // the result carries a message.
                Status.ERROR -> {
                    dismissLoadingDialog()
                    it.message?.let {
                        val snackbar =
                            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                        snackbar.errorSnackbar(requireActivity()).show()
                    }

                }
            }
        }
    }

    /**
     * An empty jobId means no job card number came back, so the server message is shown as an
     * error. Otherwise a confirmation dialog leads to the next screen.
     */
    private fun handleMsg(msg: String) {
        dismissLoadingDialog()
        if (jobId.isEmpty()) {
            val snackbar =
                Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG)
            snackbar.errorSnackbar(requireActivity()).show()
        } else {

            requireActivity().runOnUiThread {
                showNextScreen(msg)
            }

        }
    }

    /**
     * The dialog cannot be cancelled. Pressing OK navigates to the completion screen with the same
     * SrDetails model and the new JobId.
     */
    private fun showNextScreen(msg: String) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
        builder.setMessage(msg)
            .setCancelable(false)
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
                val navHostFragment =
                    NavHostFragment.findNavController(this)
                val bundle = Bundle().apply {
                    putSerializable("SrDetails", detailsModel)
                    putString("JobId", jobId)
                }

                navHostFragment.navigate(
                    R.id.action_initialEstimationFragment_to_serviceRequestCompleteFragment,
                    bundle
                )
            }
        builder.show()
    }

    /**
     * Marks each job row with isModify equal to 0 as 1 and stores it. A later addJobList therefore
     * sends only rows added after this success.
     */
    private fun updateJobDataFlag() {
        performList.map {
            if (it.isModify == 0) {
                it.isModify = 1
                viewModel.updateModifyJobCard(it)
            }
        }
    }

    /**
     * Uses the same permission, location and single-fix flow as callingJobCard. On the fix, it
     * records the coordinates and an epoch-millisecond timestamp locally and on serviceRequest,
     * loads the complaints, and calls srJCall on the UI thread. It uses whatever TAT values are
     * already held.
     */
    private fun callSrJc() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            if (isLocationEnabled(requireActivity())) {
                val fusedLocationClient =
                    LocationServices.getFusedLocationProviderClient(
                        requireActivity()
                    )

                val mLocationRequest: LocationRequest =
                    LocationRequest.create().apply {
                        isWaitForAccurateLocation = true
                        interval = 1
                        fastestInterval = 1
                        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                        maxWaitTime = 1
                        smallestDisplacement = 1F
                    }
                val builder = LocationSettingsRequest.Builder()
                    .addLocationRequest(mLocationRequest)

                val client = LocationServices.getSettingsClient(requireActivity())
                val task = client.checkLocationSettings(builder.build())

                locationCallback = object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        for (location in locationResult.locations) {
                            try {
                                // The qualified names write the fragment's own fields, which
                                // srJCall later reads as jcLat, jcLng and jcGPSCaptureDateTime.
                                this@InitialEstimationFragment.lat = location.latitude
                                this@InitialEstimationFragment.lng = location.longitude
                                this@InitialEstimationFragment.gpsTime = System.currentTimeMillis()
                                // a single fix is enough
                                locationCallback?.let { locCallback ->
                                    fusedLocationClient.removeLocationUpdates(
                                        locCallback
                                    )
                                }
                                // The timestamp is stored as an epoch-millisecond string. srJCall
                                // converts it back with toLong to format srGPSCaptureDateTime.
                                val currentDateTime = "${System.currentTimeMillis()}"
                                viewModel.addLatLong(
                                    "$lat",
                                    "$lng",
                                    currentDateTime,
                                    detailsModel.VTABSSRNo
                                )

                                serviceRequest?.srLat = "$lat"
                                serviceRequest?.srLng = "$lng"
                                serviceRequest?.srGPSCaptureDateTime = currentDateTime

                                showLoadingDialog()

                                // srJCall receives the complaint list so it can send the unsent
                                // complaints and later mark them as modified.
                                viewModel.getServiceComplaint(
                                    detailsModel.VTABSSRNo
                                ) { complaints ->
                                    requireActivity().runOnUiThread {
                                        srJCall(complaints)
                                    }
                                }
                                break
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                                dismissLoadingDialog()
                            }
                        }
                    }
                }
                showLoadingDialog()
                task.addOnSuccessListener {
                    requireActivity().runOnUiThread {
                        fusedLocationClient.requestLocationUpdates(
                            mLocationRequest,
                            locationCallback!!,
                            Looper.getMainLooper()
                        )
                    }
                }
            } else Toast.makeText(
                requireContext(),
                "Please enable Location!",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Dexter.withContext(requireContext())
                .withPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        if (report!!.areAllPermissionsGranted()) callSrJc()
                        else Toast.makeText(
                            requireContext(),
                            "Please enable Location!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>?,
                        token: PermissionToken?
                    ) {
                        token?.continuePermissionRequest()
                    }
                }).check()
        }
    }

    /**
     * On Android P and later, LocationManager reports the setting directly. Earlier versions read
     * Settings.Secure.LOCATION_MODE, where a missing value defaults to OFF and counts as disabled.
     */
    private fun isLocationEnabled(mContext: Context): Boolean {
        val locationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            val mode: Int = Settings.Secure.getInt(
                mContext.contentResolver, Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF
            )
            (mode != Settings.Secure.LOCATION_MODE_OFF)
        }
    }


    /**
     * Sends the service type, the current time, the vehicle ids, the division, netTotal and any
     * job and complaint code pairs. On success it copies the promise date, the disturbed-area
     * flag, the hours and the zippy and kavach flags into fields for checkAllFields and the
     * request builders. With isAddJob it then continues into addJobCardData.
     */
    internal fun getTATDataCall(isAddJob: Boolean) {
        showLoadingDialog()
        val request = TATDataRequest()
        request.serviceType = detailsModel.serviceType
        // This call uses day-first dd/MM/yyyy HH:mm:ss, unlike the month-first pattern in the job
        // card requests.
        val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
        val currentDate = sdf.format(Date())
        request.currentDatetime = currentDate
        request.vehicleRegNo = detailsModel.vehicleRegNo
        request.chassisNo = detailsModel.chassisNo
        request.divId = userData.division_id
        // netTotal is sent as its Double text, so 606.2 is sent as "606.2".
        request.TMTotalEstimate = "$netTotal"
        if (listOfCode.isNotEmpty()) {
            request.list_of_code = listOfCode
        }

        viewModel.getTATData(
            request, token
        ).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    dismissLoadingDialog()
                    // On a non-successful HTTP response, only the dialog is dismissed, and every
                    // TAT field keeps its previous value.
                    if (it.data!!.isSuccessful) {
                        val response =
                            gson.fromJson(
                                it.data.body()?.string(),
                                TATDataResponse::class.java
                            )

                        tat_data = response
                        TATPromiseDate = response.tatpromiseddate
                        disturbedAreaFlag = response.disturbedAreaFlag
                        tathours = response.tathours
                        iszippy = response.iszippy
                        iskavach = response.iskavach
                        if (isAddJob) addJobCardData()
                    }
                }

                Status.LOADING -> {
                }
                Status.ERROR -> {
                    dismissLoadingDialog()
                    it.message?.let {
                        val snackbar =
                            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                        snackbar.errorSnackbar(requireActivity()).show()
                    }

                }
                else -> {
                    dismissLoadingDialog()
                    it.message?.let {
                        val snackbar =
                            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                        snackbar.errorSnackbar(requireActivity()).show()
                    }

                }
            }
        }
    }


    /**
     * Builds a combined SR and job card request from the unsent complaints, all job rows, the
     * delivery estimate, the gate-in time, and the SR and job card GPS values. On a SUCCESS first
     * message, it stores status 3, marks the job rows, and when an SR number is returned saves it
     * and marks the complaints. A second message supplies the job card number.
     */
    internal fun srJCall(cmList: List<ServiceComplaint>) {
        val list = getComplaintList(cmList)
        val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        val currentDate = sdf.format(Date())
        // The "mmss" pattern keeps only minutes and seconds, so at 14:07:32 reqID is "0732" and
        // JIntegrationId is the registration number followed by "0732".
        val reqID = SimpleDateFormat("mmss").format(Date())
        var custDeliveryTime = saleDate
        custDeliveryTime += " "
        val strCustomerDeliveryTime: String
        // As in addJobCardData, an unpicked time falls back to saleTime.
        strCustomerDeliveryTime = if (hour == 0 && minute == 0) saleTime else "$hour:$minute:00"
        custDeliveryTime += strCustomerDeliveryTime
        val inputDateFormat =
            SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH)
        val calendarTime = Calendar.getInstance()

        calendarTime.timeInMillis = detailsModel.gate_in_Time.toLong()

        // gate-in time moved back by five minutes
        calendarTime.add(Calendar.MINUTE, -5)
        val jcGateInTime = inputDateFormat.format(calendarTime.timeInMillis)

        val request = SrJcCreationRequest()
        request.listOfTmCustomerComplaint = list
        // Unlike addJobList, getAddJobList takes every row in performList, whatever its isModify
        // value.
        request.listOfTmAction = getAddJobList()
        request.SRNO = detailsModel.VTABSSRNo
        request.integrationId = detailsModel.VTABSSRNo

        request.JIntegrationId = detailsModel.vehicleRegNo + reqID

        request.SRType = detailsModel.serviceType
        request.TMCustomerWaiting = getBooleanString(detailsModel.isCustomerWaiting)
        request.owner = userData.user_login_s
        request.JStatus = "Open"
        request.priority = "Medium"
        request.JTMTotalPartsEstimate = "$partsAmount"
        request.TMOperation = detailsModel.operation
        request.organization = userData.organization_name
        request.organizationId = userData.organization_id
        request.contactId2 = "${serviceRequest?.contactId}"

        request.sourceInventoryId = "${userData.source_inventory_id}"
        request.TMOrganizationFlag = "Y"
        request.JTMFreezeFirstEstimateFlag = "Y"
        request.JTMLabourTotalEstimate = "$labourValue"
        request.rateListId = rateId
        request.TMContactCellPhone = detailsModel.mobileNumber
        request.status = "Attended by SA"
        request.TMActualWorkStartDate = "${currentDate}"
        request.JOrderType = "Service Order"
        request.vehicleLicenseNumber = detailsModel.vehicleRegNo
        request.channel = "VTABS SR"
        request.JTMChannel = "VTABS JC"
        request.JTMInitialDeliveryEstimate =
            "$custDeliveryTime"
        request.currentMileage = detailsModel.currentKms
        request.custContact = detailsModel.vehicleContactNumber
        request.TMBusinessUnit = "TMCV"
        request.TMInsuranceCo = detailsModel.insuranceCo
        request.customerSpecialRequest = detailsModel.customerSpecialRequest
        request.TMHours = detailsModel.hours
        request.TMRoadType = detailsModel.rodeType
        request.srLat = "${serviceRequest?.srLat}"
        request.srLng = "${serviceRequest?.srLng}"
        val srCaptureDateTime =
            SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH)
                .format("${serviceRequest?.srGPSCaptureDateTime}".toLong())
        request.srGPSCaptureDateTime = srCaptureDateTime

        request.priceListId = "1-1981FQN"
        request.JTMTotalEstimate = "$netTotal"
        request.JPrimaryPositionId = userData.primary_postnid
        request.primaryOrganizationId = userData.organization_id
        request.dealerCode = userData.dealer_code
        request.description = detailsModel.customerSpecialRequest
        request.ownedByGroupId = userData.division_id
        request.customerWaiting = getBooleanString(detailsModel.isCustomerWaiting)
        request.returnToAccountId = userData.division_id
        request.JOrderTypeCode = "Service"
        request.account_Id = detailsModel.account_Id
        request.srgateInTime = jcGateInTime
        request.jcLat = "$lat"
        request.jcLng = "$lng"
        val jcDate =
            SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(gpsTime)
        request.jcGPSCaptureDateTime = jcDate
        request.jcgateInTime = jcGateInTime


        // Only an empty inventory id is replaced here, and the contact id fallback below also
        // applies only to an empty string.
        if (request.sourceInventoryId.isEmpty())
            request.sourceInventoryId = "1-2WJ5BR"
        if (request.contactId2.isEmpty()) request.contactId2 = "1-FOKFOD"
        request.divid = userData.division_id
        request.tathours = tathours
        request.disturbedAreaFlag = disturbedAreaFlag
        request.manual_gatein = detailsModel.isManualGateIn
        request.tat_data = tat_data
        request.sa_fullname = "${userData.dsm_name}"
        request.gate_integration_id = detailsModel.gate_integration_id
        request.source = detailsModel.Source
        request.div_icc_id = detailsModel.div_icc_id

        viewModel.srJcCreation(
            request, token
        ).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    dismissLoadingDialog()
                    if (it.data!!.isSuccessful) {
                        val response =
                            gson.fromJson(it.data.body()?.string(), SrJcResponse::class.java)
                        // The flags are updated only when the first message's msgType equals
                        // "SUCCESS", ignoring case.
                        if (response.message.size != 0) if ((response.message[0]).msgType.equals(
                                "SUCCESS",
                                true
                            )
                        ) {
                            viewModel.updateFlag(
                                3,
                                detailsModel.VTABSSRNo
                            )
                            updateJobDataFlag()
                            // A returned SR number is saved locally with the returned id, copied
                            // into detailsModel and serviceRequest, and the sent complaints are
                            // marked so they are not sent again.
                            if ((response.message[0]).srNo.isNotEmpty()) {
                                viewModel.updateSrNo(
                                    detailsModel.VTABSSRNo,
                                    (response.message[0]).id, (response.message[0]).srNo
                                )
                                detailsModel.srNo = (response.message[0]).srNo
                                if (serviceRequest != null) serviceRequest?.SRNo =
                                    detailsModel.srNo
                                updateComplaintList(cmList)
                            }

                            // the second message belongs to the created job card
                            if (response.message.size == 2)
                                jobId = (response.message[1]).jcNo

                        }
                        // When two messages come back, the job card message is shown. Otherwise
                        // the first message is shown, and handleMsg again decides by jobId.
                        handleMsg(
                            if (response.message.size == 2)
                                (response.message[1]).msg
                            else
                                (response.message[0]).msg
                        )
                    } else if (it.data.code() > 300) {
                        // The error text is chosen the same way as in addJobCardData: the status
                        // message for 5xx codes, otherwise the msg, message or detail field of the
                        // JSON error body.
                        var message = ""
                        message =
                            if (it.data.code() >= 500) "${it.data.message()}"
                            else {
                                val errorObj =
                                    JSONObject("${it.data.errorBody()?.string()}")
                                if (errorObj.has("msg")) errorObj.get("msg")
                                    .toString() else if (errorObj.has("message")) errorObj.get("message")
                                    .toString() else if (errorObj.has("detail")) errorObj.get("detail")
                                    .toString() else {
                                    "${it.data.errorBody()?.string()}"
                                }
                            }
                        activity?.apply {

                            val dialog = activity?.let { it1 ->
                                AlertDialog.Builder(it1)
                                    .apply {
                                        setTitle("Error Message: Jobcard Creation")
                                        setMessage("Reg Number: ${detailsModel.vehicleRegNo}\nSR Number: ${detailsModel.srNo}\nPPL: ${detailsModel.plPpl}\nError: $message")
                                        setPositiveButton(
                                            "Go to Home Screen"
                                        ) { dialog, _ ->
                                            dialog.dismiss()
                                            (requireActivity() as HomeActivity).backPressed()
                                        }
                                        setNegativeButton(
                                            "Cancel"
                                        ) { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                    }.create()
                            }
                            dialog?.setCancelable(false)
                            dialog?.show()
                        }
                    }

                }

                Status.LOADING -> {
                }
                Status.ERROR -> {
                    dismissLoadingDialog()
                    it.message?.let {
                        val snackbar =
                            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                        snackbar.errorSnackbar(requireActivity()).show()
                    }

                }

                else -> {
                    dismissLoadingDialog()
                    it.message?.let {
                        val snackbar =
                            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                        snackbar.errorSnackbar(requireActivity()).show()
                    }

                }
            }

        }
    }

    /**
     * Sets isModify to 1 on each unsent complaint and stores it, so getComplaintList leaves it out
     * of later requests.
     */
    private fun updateComplaintList(cmList: List<ServiceComplaint>) {
        cmList.map {
            if (it.isModify == 0) {
                it.isModify = 1
                viewModel.updateServiceComplaint(it)
            }
        }
    }

    /**
     * Turns every job row into a ListOfTmAction whose ids are the registration number, the mmss
     * stamp and the row index, so at minute 07 second 32 the first two rows get suffixes "07320"
     * and "07321".
     */
    private fun getAddJobList(): List<ListOfTmAction> {
        val addJobList: ArrayList<ListOfTmAction> = ArrayList()
        var reqId = SimpleDateFormat("mmss").format(Date())
        var soLineNO = 0
        var soArr = detailsModel.VTABSSRNo

        if (soArr.length == 15) soArr = soArr.substring(0, 14)
        performList.map {
            // Empty extra-charge text is sent as "0".
            val extraCharge = "${it.extraCharge}".ifEmpty { "0" }
            // Sends labour with 18% added, so a jobsValue of 1000 becomes 1180 and is formatted by
            // df as "1180".
            val labourGst = (it.jobsValue!!.times(18) / 100) + it.jobsValue!!
            val newSo = soArr + soLineNO
            val action = ListOfTmAction()
            action.activityUID = detailsModel.vehicleRegNo + reqId + soLineNO
            action.defectNum = "${it.complaintCode}"
            action.id = detailsModel.vehicleRegNo + reqId + soLineNO
            action.integrationId = detailsModel.vehicleRegNo + reqId + soLineNO
            action.positionId = userData.position_id
            action.rateListId = "${it.rateId}"
            action.status = "New"
            action.TMAggregateName = "${it.aggregate}"
            action.TMBillingRateType = "${it.rateType}"
            action.TMBillingType = "${it.billingType}"
            action.TMJobCodePickedPCBU = "${it.jobCode}"
            action.TMLineItemExtraCharge = extraCharge
            action.TMNoofjobs = "${it.noOfJobs}"
            action.TMPartsEstimate = "${it.partsAmount}"
            action.TMRemarks = "${it.remarks}"
            action.TMSubContractorFlag = getTMSubContractorFlag(it.subContractFlag)
            action.TMVendor = "${it.vendor}"
            action.TMSubContractor = "${it.subContractor}"
            action.TMLabourEstimate = "${it.jobsValue}"
            action.billinghours = "${it.billHrs}"
            action.TMLabourTaxEstimate = df.format(labourGst)
            action.TMFaultCode = "${it.TMFaultCode}"
            addJobList.add(action)
            ++soLineNO
        }
        return addJobList
    }

    /**
     * Converts only the rows with isModify equal to 0, numbering them from 0 in order. Skipped
     * rows do not use up a number, so the ids are srCCId followed by 0, 1, 2 for the included
     * rows.
     */
    private fun addJobList(): ArrayList<OfTmAction> {
        var soLineNO = 0
        val addJobList: ArrayList<OfTmAction> = ArrayList()
        performList.map {

            // only job cards not yet sent
            if (it.isModify == 0) {
                val extraCharge = "${it.extraCharge}".ifEmpty { "0" }
                val labourGst = (it.jobsValue!!.times(18) / 100) + it.jobsValue!!
                addJobList.add(
                    OfTmAction(
                        "${detailsModel.srCCId + soLineNO}",
                        "${detailsModel.srCCId + soLineNO}",
                        "${it.complaintCode}",
                        "${detailsModel.srCCId + soLineNO}",
                        "${it.aggregate}",
                        "${it.billingType}",
                        "${it.jobCode}",
                        "${it.noOfJobs}",
                        getTMSubContractorFlag(it.subContractFlag),
                        "${it.vendor}",
                        "${it.rateType}",
                        "${it.partsAmount}",
                        "${it.remarks}",
                        extraCharge,
                        "${it.rateId}",
                        "New",
                        userData.position_id,
                        "${it.jobsValue}",
                        "${it.subContractor}",
                        "${it.billHrs}",
                        df.format(labourGst),
                        "${it.TMFaultCode}"
                    )
                )
                ++soLineNO
            }
        }

        return addJobList
    }

    /**
     * Maps 1 to "Y", and null or any other value to "N".
     */
    private fun getTMSubContractorFlag(subContractFlag: Int?): String {
        return if (subContractFlag != null) {
            if (subContractFlag == 1) {
                "Y"
            }else "N"
        }else "N"

    }

    /**
     * Reads the serialized SR details and job rows from the arguments. For each row whose job code
     * and complaint code are both non-empty, it adds a code pair for the TAT request, then calls
     * setData to compute the totals.
     */
    private fun getData() {
        detailsModel =
            requireArguments().getSerializable("SrDetails") as SrDetailsModel
        performList =
            requireArguments().getSerializable("Jobs")
                    as ArrayList<ServiceRequestJobCardDetails>
        for (i in 0 until performList.size) {
            if (performList[i].jobCode != null) if (performList[i].jobCode!!.isNotEmpty()
            ) {
                if (performList[i].complaintCode != null) if (performList[i].complaintCode!!.isNotEmpty()) {
                    listOfCode.add(
                        ListOfCode(
                            "${performList[i].jobCode}", "${performList[i].complaintCode}"
                        )
                    )
                }
            }
        }
        setData()
    }

    private fun showLoadingDialog() {
        loadingDialog.show()
    }

    private fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * Encodes the flag as "Y" or "N", the form every customer-waiting request field uses.
     */
    private fun getBooleanString(customerWaiting: Boolean): String {
        if (customerWaiting) return "Y"
        return "N"
    }

    /**
     * Keeps only complaints with isModify equal to 0 and converts each one's id, code and customer
     * voice to strings. An empty input gives an empty list.
     */
    private fun getComplaintList(list: List<ServiceComplaint>): ArrayList<ListOfTmCustomerComplaint> {
        val custComplaintList: ArrayList<ListOfTmCustomerComplaint> = ArrayList()
        if (list.isNotEmpty()) {
            list.map {
                if (it.isModify == 0) {
                    custComplaintList.add(
                        ListOfTmCustomerComplaint(
                            "${it.complaintId}",
                            "${it.complaintCode}",
                            "${it.customerVoice}"
                        )
                    )
                }
            }
        }
        return custComplaintList
    }
}
