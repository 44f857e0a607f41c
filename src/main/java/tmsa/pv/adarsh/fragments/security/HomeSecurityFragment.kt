/*
 * Records four kinds of vehicle gate movement (entry, exit, road-test exit and road-test re-entry)
 * against a backend through SecurityViewModel, and shows the counts returned by a movement summary
 * call. Each button stores a scan type and opens a VehicleEntryDialog, where the number is typed
 * or captured by camera; the road-test flows then go through odometer and confirmation dialogs
 * before their API call. The camera path runs a permission check, capture to a private file,
 * compression, cropping, on-device text recognition and a confirm dialog, after which the stored
 * scan type picks the same API method the typed path would. User data and token arrive from view
 * model LiveData and must be present before any request is sent, and each approved movement
 * refreshes the counts.
 */
package tmsa.pv.adarsh.fragments.security

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.text.FirebaseVisionCloudTextRecognizerOptions
import com.google.firebase.ml.vision.text.FirebaseVisionText
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.auth.LoginActivity
import tmsa.pv.adarsh.activities.servicebudy.dialogues.LoadingDialog
import tmsa.pv.adarsh.application.ApplicationSingleTone
import tmsa.pv.adarsh.databinding.FragmentHomeSecurityBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserSecurityData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ErrorResponse
import tmsa.pv.adarsh.model.SecurityViewModel
import tmsa.pv.adarsh.model.VehicleMovementSummary
import tmsa.pv.adarsh.model.VehicleMovementSummaryResponse
import tmsa.pv.adarsh.model.security.RoadTestGateInRequest
import tmsa.pv.adarsh.model.security.RoadTestGateInResponse
import tmsa.pv.adarsh.model.security.VehicleInRequest
import tmsa.pv.adarsh.model.security.VehicleOutRequest
import tmsa.pv.adarsh.network.ResponseCode
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.hidePinScreen
import tmsa.pv.adarsh.utils.showPinScreen
import tmsa.pv.adarsh.utils.ImageCompression
import tmsa.pv.adarsh.utils.scanRoadTestExit
import tmsa.pv.adarsh.utils.scanRoadTestReentry
import tmsa.pv.adarsh.utils.scanVehicleEntry
import tmsa.pv.adarsh.utils.scanVehicleExit

/**
 * Hosts the whole gate flow. The ViewModel is obtained in onAttach, which runs before
 * onCreateView, so initView can observe it at once.
 */
class HomeSecurityFragment : Fragment() {
    lateinit var binding: FragmentHomeSecurityBinding
    private lateinit var viewModel: SecurityViewModel
    /**
     * Set only by the token observer in initView. Every request method reads it, so calling one
     * before that observer fires throws, because the property is still uninitialised.
     */
    lateinit var token: UserToken
    /**
     * Filled by the user data observer. It supplies the division and organization ids and the
     * username sent with every request.
     */
    private lateinit var userData: UserSecurityData
    /**
     * Written by the four buttons before their dialog opens and read only by showScanDataDialog. A
     * camera scan is therefore routed to the flow of the button pressed last; at its initial value
     * no route matches, and a confirmed scan sends nothing.
     */
    var scanType = 0//1 for Entry, 2 for exit, 3 for road test exit, 4 for road test entry
    /**
     * Parses the bodies of the four movement calls; the summary call uses the application-wide
     * instance instead.
     */
    private val gson = Gson()
    /**
     * One dialog is reused across all requests. Each request shows it, and the SUCCESS and ERROR
     * branches dismiss it.
     */
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Created in setActivityResultLauncher during onCreateView. openCamera launches through it,
     * and the safe call in openCamera skips the launch while it is null.
     */
    var captureImage1ActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Path of the current capture. openCamera sets it to a new file name, and the result callback
     * either replaces it with the compressed file's path or deletes that file when the capture was
     * cancelled.
     */
    var imageFilePath = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated before initView because every listener set up there touches
        // binding views.
        binding = FragmentHomeSecurityBinding.inflate(layoutInflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        // Registration has to happen before the fragment is started, which holds here because
        // onCreateView runs before onStart.
        setActivityResultLauncher()
        loadingDialog = LoadingDialog(requireContext())
        // Road-test re-entry sends the typed number to the odometer dialog and then to
        // confirmation before roadTestGateInApi; the purpose string from the entry dialog is
        // ignored.
        binding.btnRoadtestReentry.setOnClickListener {
            scanType = scanRoadTestReentry
            val entryDialog = VehicleEntryDialog(scanType, false, { number: String, _: String ->
                showOdometerDialog(number, ::roadTestGateInApi)
            }, { clickCamera() })
            // Dialogs are shown on the activity's fragment manager, not on this fragment's child
            // manager.
            entryDialog.show(requireActivity().supportFragmentManager, entryDialog.tag)
        }
        binding.refreshData.setOnClickListener {
            callVehicleMovementSummary()
        }
        // Road-test exit takes the same odometer and confirmation route but ends in
        // roadTestGateOutApi.
        binding.btnRoadtestExit.setOnClickListener {
            scanType = scanRoadTestExit
            val entryDialog = VehicleEntryDialog(scanType, false, { number: String, _: String ->
                showOdometerDialog(number, ::roadTestGateOutApi)
            }, { clickCamera() })
            entryDialog.show(requireActivity().supportFragmentManager, entryDialog.tag)
        }
        // Vehicle entry is the only flow that forwards the purpose chosen in the entry dialog, and
        // it skips the odometer step.
        binding.btnVehicleEntry.setOnClickListener {
            scanType = scanVehicleEntry
            val entryDialog = VehicleEntryDialog(scanType, false, { number: String, purpose: String ->
                vehicleEntryApi(number, purpose)
            }, { clickCamera() })
            entryDialog.show(requireActivity().supportFragmentManager, entryDialog.tag)
        }
        // Vehicle exit sends only the number, because vehicleOutApi sets the purpose itself.
        binding.btnVehicleExit.setOnClickListener {
            scanType = scanVehicleExit
            val entryDialog = VehicleEntryDialog(scanType, false, { number: String, _: String ->
                vehicleOutApi(number)
            }, { clickCamera() })
            entryDialog.show(requireActivity().supportFragmentManager, entryDialog.tag)
        }
        // The token is observed only after a non-null user data value arrives, so the first
        // summary request always has both userData and token set.
        viewModel.userSecurityData.observe(viewLifecycleOwner) {
            if (it != null) {
                userData = it
                requireActivity().runOnUiThread {
                    binding.welcome.text = getString(R.string.welcome) + " " + userData.first_name + " " + userData.last_name
                }
                // Each non-null token value triggers a new summary request.
                viewModel.token.observe(viewLifecycleOwner) {
                    if (it != null) {
                        token = it
                        callVehicleMovementSummary()
                    }
                }
            }
        }
    }

    internal fun callVehicleMovementSummary() {
        showLoadingDialog()
        // The ids are forced non-null here, so a null division_id or organization_id throws before
        // any request is sent. The observer is tied to the fragment's own lifecycle, and each call
        // creates and observes a new LiveData.
        viewModel.vehicleMovementSummary(token, VehicleMovementSummary(userData.division_id!!, userData.organization_id!!)).observe(this, Observer {
            // The loading dialog is dismissed in every state except LOADING.
            when (it.status) {
                Status.SUCCESS -> {
                    dismissLoadingDialog()
                    // Any exception while reading or parsing the response is caught and dropped.
                    // The previous counts stay on screen, and the dialog has already been
                    // dismissed.
                    try {
                        if (it.data!!.isSuccessful) {
                            val response =
                                ApplicationSingleTone.gson.fromJson(it.data!!.body()?.string(), VehicleMovementSummaryResponse::class.java)
                            binding.tvGateInCount.text = response.gatein_count
                            binding.tvGateOutCount.text = response.gateout_count
                            binding.tvRTExitCount.text = response.roadtestexit_count
                            binding.tvRTReEntryCount.text = response.roadtestentry_count
                        } else {
                            // On an unauthenticated code, the task is cleared and login is
                            // started, and nothing else is shown.
                            if (it.data!!.code() == ResponseCode.Unauthenticated.code) {
                                val intent = Intent(activity, LoginActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                activity?.startActivity(intent)
                                activity?.finishAffinity()
                                return@Observer
                            }
                            // Other failures read the error body as ErrorResponse and show its
                            // detail in an error snackbar; this call has no fallback to the
                            // message field.
                            val errorResponse = ApplicationSingleTone.gson.fromJson(it.data!!.errorBody()?.string(), ErrorResponse::class.java)
                            val msg = errorResponse.detail
                            Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG).errorSnackbar(requireContext()).show()
                        }
                    } catch (ex: Exception) {

                    }
                }
                Status.ERROR -> {
                    dismissLoadingDialog()
                }
                Status.LOADING -> {
                }
                else -> {
                    dismissLoadingDialog()
                }
            }
        })
    }

    /**
     * Road-test chain: odometer entry, then confirmation, then onDoneListener with the confirmed
     * number and reading. The listener is one of the two road-test API methods.
     */
    internal fun showOdometerDialog(rgNumber: String, onDoneListener: (String, String) -> Unit) {
        val odometerDialog = VehicleOdometerDialog { odometerReading: String ->
            showConfirmDialog(rgNumber, odometerReading, onDoneListener)
        }
        odometerDialog.show(requireActivity().supportFragmentManager, odometerDialog.tag)
    }

    /**
     * Each edit opens its own dialog, and that dialog's result reopens this confirm dialog with
     * the changed value, keeping the other value and the same final listener. Edits can therefore
     * repeat any number of times before the final call. For example, editing the number from A to
     * B reopens this dialog with B and the original reading.
     */
    internal fun showConfirmDialog(rgNumber: String, odoMeter: String, onDoneListener: (String, String) -> Unit) {
        val detectDialog = ConfirmNumberOdometerDialog(rgNumber, odoMeter,
            onEditNumberListener = {
                showEditRegNumberDialog(it) { regNumEd: String ->
                    showConfirmDialog(regNumEd, odoMeter, onDoneListener)
                }
            },
            onEditOtoNumberListener = {
                showEditOdometerDialog(it) { odoMeterEd: String ->
                    showConfirmDialog(rgNumber, odoMeterEd, onDoneListener)
                }
            },
            { number: String, odoMeter: String -> onDoneListener(number, odoMeter) }, { clickCamera() }
        )
        detectDialog.show(requireActivity().supportFragmentManager, detectDialog.tag)
    }

    /**
     * Reopens the odometer dialog prefilled with the current reading and passes the new reading
     * back.
     */
    private fun showEditOdometerDialog(odoMeter: String, onDoneListener: (String) -> Unit) {
        val odometerDialog = VehicleOdometerDialog(odoMeter) { onDoneListener(it) }
        odometerDialog.show(requireActivity().supportFragmentManager, odometerDialog.tag)
    }

    /**
     * Reuses the scan confirmation dialog for manual number edits; that dialog also offers a
     * camera retake through clickCamera.
     */
    private fun showEditRegNumberDialog(regNumber: String, onDoneListener: (String) -> Unit) {
        val scanConfirmDialog = ScanConfirmDialog(regNumber, { onDoneListener(it) }, { clickCamera() })
        scanConfirmDialog.show(requireActivity().supportFragmentManager, scanConfirmDialog.tag)
    }

    private fun showLoadingDialog() {
        loadingDialog.show()
    }

    private fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * Asks for camera permission through Dexter. The camera opens only when every requested
     * permission is granted, and a refusal leaves the screen as it is with no message.
     */
    internal fun clickCamera() {
        Dexter.withContext(activity).withPermissions(Manifest.permission.CAMERA).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                if (report!!.areAllPermissionsGranted()) {
                    openCamera()
                }
            }

            // When a rationale is due, the request continues straight away without showing one.
            override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
                token?.continuePermissionRequest()
            }
        }).check()
    }

    private fun openCamera() {
        // Photos go to an Image folder under the app's internal files directory, which is created
        // on first use.
        val directory = File(requireActivity().filesDir.toString() + File.separator + "Image")
        // The timestamp uses local time to the second, so two captures within the same second
        // share one path.
        val timeStamp = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(System.currentTimeMillis())
        // The path is stored before launch because the result callback has no other way to find
        // the file.
        imageFilePath = directory.path + File.separator + "Img_" + timeStamp + ".png"
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val file = File(imageFilePath)
        // FileProvider turns the private file into a content URI the camera app can write to. The
        // authority is the package name plus ".provider", and getUriForFile needs a provider
        // declared with that authority. The URI is null when the fragment has no activity.
        val photoURI = activity?.let {
            FileProvider.getUriForFile(
                it,
                it.packageName + ".provider", file
            )
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
        // The PIN screen is hidden while the external camera is in front, and the result callback
        // shows it again.
        hidePinScreen()
        captureImage1ActivityResultLauncher?.launch(intent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this, ViewModelFactory(context)).get(SecurityViewModel::class.java)
    }

    /**
     * Sends a road_test record with direction "enter", the confirmed number, the odometer reading,
     * a UTC timestamp, and the user's division, organization and username.
     */
    internal fun roadTestGateInApi(number: String, odometerReading: String) {
        showLoadingDialog()
        // The pattern gives UTC time to the second followed by a literal Z, as in
        // yyyy-MM-ddTHH:mm:ssZ. Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val time = dateFormat.format(System.currentTimeMillis())
        // The ids are interpolated into strings, so a null id is sent as the text "null" rather
        // than throwing.
        viewModel.roadTestGateIn(RoadTestGateInRequest(number, odometerReading, "road_test", "enter", time, "${userData.division_id}", "${userData.organization_id}", userData.username.toString()), token).observe(viewLifecycleOwner,
            androidx.lifecycle.Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data!!.isSuccessful) {
                            dismissLoadingDialog()
                            // The body is parsed as RoadTestGateInResponse. Its own status field,
                            // not the HTTP code, decides between the approval and rejection
                            // dialogs.
                            val responseData = gson.fromJson(it.data.body()?.string(), RoadTestGateInResponse::class.java)
                            // Only a body status of 200 shows the approved dialog and refreshes
                            // the counts. Any other status shows the rejected dialog with the
                            // server's message and leaves the counts as they are.
                            if (responseData.status == 200) {
                                val approveDialog = VehicleApproveDialog(number, responseData.message, true, true, false)
                                approveDialog.show(requireActivity().supportFragmentManager, approveDialog.tag)
                                callVehicleMovementSummary()
                            } else {
                                val approveDialog = VehicleApproveDialog(number, responseData.message, false, true)
                                approveDialog.show(requireActivity().supportFragmentManager, approveDialog.tag)
                            }
                        } else {
                            when (it.data.code()) {
                                // These five server and timeout codes get a generic message in a
                                // snackbar instead of a dialog.
                                ResponseCode.InternalServerError.code, ResponseCode.NotFound.code, ResponseCode.RequestTimeOut.code, ResponseCode.TimeOut.code, ResponseCode.ServiceUnavailable.code -> {
                                    dismissLoadingDialog()
                                    Snackbar.make(binding.root, getString(R.string.error_msg_api), Snackbar.LENGTH_LONG).errorSnackbar(requireContext()).show()
                                }
                                else -> {
                                    var msg = ""
                                    // Other error codes show the rejection dialog with detail when
                                    // it is non-empty, else with message. For example, detail ""
                                    // and message "Vehicle not found" shows "Vehicle not found".
                                    val responseError = gson.fromJson(it.data.errorBody()?.string(), ErrorResponse::class.java)
                                    msg = if (responseError.detail.isNotEmpty()) {
                                        responseError.detail
                                    } else {
                                        responseError.message
                                    }
                                    dismissLoadingDialog()
                                    val approveDialog = VehicleApproveDialog(number, msg, false, true)
                                    approveDialog.show(requireActivity().supportFragmentManager, approveDialog.tag)
                                }
                            }
                        }
                    }
                    // Transport failures show the resource's message in a snackbar; when the
                    // message is null, the dialog is dismissed and nothing is shown.
                    Status.ERROR -> {
                        dismissLoadingDialog()
                        it.message?.let { it1 ->
                            Snackbar.make(binding.root, it1, Snackbar.LENGTH_LONG).errorSnackbar(requireActivity()).show()
                        }
                    }
                    else -> {
                    }
                }
            })
    }

    /**
     * The request id is the number followed directly by the current millisecond count, so the same
     * number submitted twice gets distinct ids. The chosen purpose and the UTC time are sent with
     * it.
     */
    internal fun vehicleEntryApi(number: String, purpose: String) {
        showLoadingDialog()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val time = dateFormat.format(System.currentTimeMillis())
        val requestId = number + System.currentTimeMillis()
        viewModel.vehicleEntry(VehicleInRequest(number, purpose, time, requestId, "${userData.division_id}", "${userData.organization_id}", userData.username.toString()), token).observe(viewLifecycleOwner,
            androidx.lifecycle.Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data!!.isSuccessful) {
                            dismissLoadingDialog()
                            val responseData = gson.fromJson(it.data.body()?.string(), RoadTestGateInResponse::class.java)
                            if (responseData.status == 200) {
                                // For an approved entry, the dialog's second and third flags are
                                // both false. The two exit flows pass true as the third flag, and
                                // the two road-test flows pass true as the second.
                                val approveDialog = VehicleApproveDialog(number, responseData.message, true, false, false)
                                approveDialog.show(requireActivity().supportFragmentManager, approveDialog.tag)
                                callVehicleMovementSummary()
                            } else {
                                // Entry rejections pass only two flags, so the third takes the
                                // dialog's default.
                                val approveDialog = VehicleApproveDialog(number, responseData.message, false, false)
                                approveDialog.show(requireActivity().supportFragmentManager, approveDialog.tag)
                            }
                        } else {
                            when (it.data.code()) {
                                ResponseCode.InternalServerError.code, ResponseCode.NotFound.code, ResponseCode.RequestTimeOut.code, ResponseCode.TimeOut.code, ResponseCode.ServiceUnavailable.code -> {
                                    dismissLoadingDialog()
                                    Snackbar.make(binding.root, getString(R.string.error_msg_api), Snackbar.LENGTH_LONG).errorSnackbar(requireContext()).show()
                                }
                                else -> {
                                    var msg = ""
                                    val responseError = gson.fromJson(it.data.errorBody()?.string(), ErrorResponse::class.java)
                                    msg = if (responseError.detail.isNotEmpty()) {
                                        responseError.detail
                                    } else {
                                        responseError.message
                                    }
                                    dismissLoadingDialog()
                                    val approveDialog = VehicleApproveDialog(number, msg, false, false)
                                    approveDialog.show(requireActivity().supportFragmentManager, approveDialog.tag)
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        dismissLoadingDialog()
                        it.message?.let { it1 ->
                            Snackbar.make(binding.root, it1, Snackbar.LENGTH_LONG).errorSnackbar(requireActivity()).show()
                        }
                    }
                    else -> {
                    }
                }
            })
    }

    /**
     * Builds the same request through the same view model method as roadTestGateInApi, differing
     * only in the "exit" direction and the approval dialog flags.
     */
    internal fun roadTestGateOutApi(number: String, odometerReading: String) {
        showLoadingDialog()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val time = dateFormat.format(System.currentTimeMillis())
        viewModel.roadTestGateIn(RoadTestGateInRequest(number, odometerReading, "road_test", "exit", time, "${userData.division_id}", "${userData.organization_id}", userData.username.toString()), token).observe(viewLifecycleOwner,
            androidx.lifecycle.Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data!!.isSuccessful) {
                            dismissLoadingDialog()
                            val responseData = gson.fromJson(it.data.body()?.string(), RoadTestGateInResponse::class.java)
                            if (responseData.status == 200) {
                                val approveDialog = VehicleApproveDialog(number, responseData.message, true, true, true)
                                approveDialog.show(requireActivity().supportFragmentManager, approveDialog.tag)
                                callVehicleMovementSummary()
                            } else {
                                // Unlike the entry flows, rejections here pass the third flag
                                // explicitly as true.
                                val approveDialog = VehicleApproveDialog(number, responseData.message, false, true, true)
                                approveDialog.show(requireActivity().supportFragmentManager, approveDialog.tag)
                            }
                        } else {
                            when (it.data.code()) {
                                ResponseCode.InternalServerError.code, ResponseCode.NotFound.code, ResponseCode.RequestTimeOut.code, ResponseCode.TimeOut.code, ResponseCode.ServiceUnavailable.code -> {
                                    dismissLoadingDialog()
                                    Snackbar.make(binding.root, getString(R.string.error_msg_api), Snackbar.LENGTH_LONG).errorSnackbar(requireContext()).show()
                                }
                                else -> {
                                    var msg = ""
                                    val responseError = gson.fromJson(it.data.errorBody()?.string(), ErrorResponse::class.java)
                                    msg = if (responseError.detail.isNotEmpty()) {
                                        responseError.detail
                                    } else {
                                        responseError.message
                                    }
                                    dismissLoadingDialog()
                                    val approveDialog = VehicleApproveDialog(number, msg, false, true, true)
                                    approveDialog.show(requireActivity().supportFragmentManager, approveDialog.tag)
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        dismissLoadingDialog()
                        it.message?.let { it1 ->
                            Snackbar.make(binding.root, it1, Snackbar.LENGTH_LONG).errorSnackbar(requireActivity()).show()
                        }
                    }
                    else -> {
                    }
                }
            })
    }

    /**
     * Vehicle exit always sends purpose "service" and a request id built the same way as the
     * entry's, from the number and the current millisecond count.
     */
    internal fun vehicleOutApi(number: String) {
        showLoadingDialog()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val time = dateFormat.format(System.currentTimeMillis())
        val requestId = number + System.currentTimeMillis()
        viewModel.vehicleOut(VehicleOutRequest(number, "service", time, requestId, "${userData.division_id}", "${userData.organization_id}", userData.username.toString()), token).observe(viewLifecycleOwner,
            androidx.lifecycle.Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data!!.isSuccessful) {
                            dismissLoadingDialog()
                            val responseData = gson.fromJson(it.data.body()?.string(), RoadTestGateInResponse::class.java)
                            if (responseData.status == 200) {
                                val approveDialog = VehicleApproveDialog(number, responseData.message, true, false, true)
                                approveDialog.show(requireActivity().supportFragmentManager, approveDialog.tag)
                                callVehicleMovementSummary()
                            } else {
                                val approveDialog = VehicleApproveDialog(number, responseData.message, false, false, true)
                                approveDialog.show(requireActivity().supportFragmentManager, approveDialog.tag)
                            }
                        } else {
                            when (it.data.code()) {
                                ResponseCode.InternalServerError.code, ResponseCode.NotFound.code, ResponseCode.RequestTimeOut.code, ResponseCode.TimeOut.code, ResponseCode.ServiceUnavailable.code -> {
                                    dismissLoadingDialog()
                                    Snackbar.make(binding.root, getString(R.string.error_msg_api), Snackbar.LENGTH_LONG).errorSnackbar(requireContext()).show()
                                }
                                else -> {
                                    var msg = ""
                                    val responseError = gson.fromJson(it.data.errorBody()?.string(), ErrorResponse::class.java)
                                    msg = if (responseError.detail.isNotEmpty()) {
                                        responseError.detail
                                    } else {
                                        responseError.message
                                    }
                                    dismissLoadingDialog()
                                    val approveDialog = VehicleApproveDialog(number, msg, false, false, true)
                                    approveDialog.show(requireActivity().supportFragmentManager, approveDialog.tag)
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        dismissLoadingDialog()
                        it.message?.let { it1 ->
                            Snackbar.make(binding.root, it1, Snackbar.LENGTH_LONG).errorSnackbar(requireActivity()).show()
                        }
                    }
                    else -> {
                    }
                }
            })
    }

    /**
     * Handles the camera result. On success the capture is indexed, compressed and sent to
     * cropping; otherwise any file left at the stored path is removed.
     */
    private fun setActivityResultLauncher() {
        captureImage1ActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // scanFile runs on the original path here, before imageFilePath is replaced by the
                // compressed file's path.
                scanFile()
                // compressImage returns the path of the file to use from here on, and the later
                // steps read that path.
                imageFilePath = ImageCompression.compressImage(imageFilePath, requireContext())
                val file = File(imageFilePath)
                val photoURI = activity?.let { activity?.packageName?.let { it1 ->
                    FileProvider.getUriForFile(
                        it,
                        it1.plus(".provider"), file
                    )
                } }
                // The crop activity is started against this fragment, so its result comes back
                // through onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE rather than
                // through the launcher.
                CropImage.activity(photoURI).setGuidelines(CropImageView.Guidelines.ON) // enable image guidelines
                    .start(requireContext(), this)
            } else {
                // A cancelled capture may still have created the file at the stored path, so the
                // file is deleted and the media scanner is told about the change.
                val imageFile = File(imageFilePath)
                if (imageFile.exists()) {
                    imageFile.delete()
                    scanFile()
                }
            }
            // Runs for both outcomes, 200 ms after the callback, and restores the PIN screen
            // hidden in openCamera. myLooper is the main looper here because result callbacks are
            // delivered on the main thread.
            Handler(Looper.myLooper()!!).postDelayed({
                showPinScreen()
            }, 200)
        }
    }

    /**
     * Only crop results are handled. A successful crop passes its URI on to text recognition, and
     * other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri: Uri = result.uri
                Log.d("onActivityResult", "images $resultUri")
                detectTxt(resultUri)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.error
            }
        }
    }

    private fun detectTxt(resultUri: Uri) {
        // The whole cropped bitmap is loaded into memory from the content resolver before
        // recognition.
        val image = FirebaseVisionImage.fromBitmap(MediaStore.Images.Media.getBitmap(requireContext().contentResolver, resultUri))
        val options = FirebaseVisionCloudTextRecognizerOptions.Builder()
            .setLanguageHints(listOf("en", "hi"))
            .build()
        // The on-device recognizer runs asynchronously, and its listeners fire later with either
        // the text or a failure.
        val detector = FirebaseVision.getInstance().onDeviceTextRecognizer
        detector.processImage(image)
            .addOnSuccessListener { firebaseVisionText ->
                if (firebaseVisionText.textBlocks.size == 0) {
                    showScanFailedDialog()
                } else {
                    showScanDataDialog(firebaseVisionText.textBlocks)
                }
            }
            .addOnFailureListener {
                showScanFailedDialog()
            }
    }

    private fun showScanDataDialog(textBlocks: List<FirebaseVisionText.TextBlock>) {
        // Each block's text is appended with a trailing newline, so blocks "AB" and "1234" give
        // "AB\n1234\n" for the user to edit.
        var rgNumTxt = ""
        textBlocks.forEach { item: FirebaseVisionText.TextBlock ->
            rgNumTxt += item.text + "\n"
        }
        val scanConfirmDialog = ScanConfirmDialog(rgNumTxt, { txt: String ->
            when (scanType) {
                scanVehicleEntry -> vehicleEntryApi(txt, "service")
                scanVehicleExit -> vehicleOutApi(txt)
                scanRoadTestExit -> showOdometerDialog(txt) { number: String, odometerReading: String ->
                    roadTestGateOutApi(number, odometerReading)
                }
                scanRoadTestReentry -> showOdometerDialog(txt) { number: String, odometerReading: String ->
                    roadTestGateInApi(number, odometerReading)
                }
            }
        }, { clickCamera() })
        scanConfirmDialog.show(requireActivity().supportFragmentManager, scanConfirmDialog.tag)
    }

    private fun showScanFailedDialog() {
        // Retaking from this dialog restarts the permission check and the capture.
        val scanFailedDialog = ScanFailedDialog { clickCamera() }
        scanFailedDialog.show(requireActivity().supportFragmentManager, scanFailedDialog.tag)
    }

    /**
     * Notifies the media scanner about the current imageFilePath; the completion callback is
     * empty.
     */
    private fun scanFile(){
        MediaScannerConnection.scanFile(activity, arrayOf(imageFilePath), null) { _, _ -> }
    }
}
