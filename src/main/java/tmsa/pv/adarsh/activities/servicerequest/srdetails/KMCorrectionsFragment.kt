/*
 * Records a KM correction for a service request: the current odometer reading, the last-service
 * KMs the record should show, and a camera photo of the odometer saved in app-private storage. The
 * camera result writes the photo path into the shared SrDetailsModel. proceed checks the fields,
 * saves the step locally through ServiceRequestViewModel, then, if no ticket has been raised yet
 * and both a network and a token are present, uploads a multipart ticket through
 * PerformJobViewModel before moving to the more-info step. In every other case it moves on
 * straight away.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicerequest.srdetails.model.ServiceRequestViewModel
import tmsa.pv.adarsh.databinding.FragmentKMCorrectionsBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.ServiceRequest
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.SrDetailsModel
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.isNetworkAvailable

/**
 * The KM correction step: the odometer as read now, the last service KMs the record should have,
 * and a photo of the odometer. Online, a KM correction ticket goes to the server with the photo.
 */
class KMCorrectionsFragment : Fragment() {
    private var _binding: FragmentKMCorrectionsBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel: ServiceRequestViewModel
    /**
     * Handles the ticket upload and the local ticket flag, and, like viewModel, is scoped to this
     * fragment.
     */
    private lateinit var performJobViewModel: PerformJobViewModel
    private lateinit var detailsModel: SrDetailsModel
    private var isSrPending = false
    private var serviceRequest: ServiceRequest? = null
    private var token: UserToken? = null
    private var userData: UserData? = null
    /**
     * The file handed to the camera; it is saved in onSaveInstanceState so the result callback can
     * still find it after the fragment is recreated.
     */
    private var photoFile: File? = null

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        val file = photoFile
        // Only a reported success with a non-empty file is accepted; a cancelled shot leaves any
        // earlier photo and path in place.
        if (taken && file != null && file.length() > 0) {
            // Marks the odometer as scanned; the flag is saved with the step in proceed.
            detailsModel.isODOScanForKMsCorrections = 1
            detailsModel.odometerImagePathIs = file.absolutePath
            showPhoto()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this, ViewModelFactory(context))[ServiceRequestViewModel::class.java]
        performJobViewModel = ViewModelProvider(this, ViewModelFactory(context))[PerformJobViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentKMCorrectionsBinding.inflate(inflater, container, false)
        // Restores the camera target before the launcher can deliver a pending result.
        savedInstanceState?.getString("photoFile")?.let { photoFile = File(it) }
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
        binding.editTextVehicleRegNo.setText(detailsModel.vehicleRegNo)
        binding.editTextLastServiceKMs.setText(detailsModel.last_service_km)
        // Prefers a reading entered on an earlier visit to this step, and falls back to the KMs
        // entered on the customer step.
        binding.editTextCurrentOdometerReading.setText(detailsModel.currentOdometerReading.ifEmpty { detailsModel.currentKms })
        binding.editTextReqLastServiceKM.setText(detailsModel.requiredLastServiceKMs)
        // Shows a photo kept in the model from an earlier visit.
        showPhoto()
        viewModel.token.observe(viewLifecycleOwner) { token = it }
        viewModel.userData.observe(viewLifecycleOwner) { userData = it }
        binding.btnScanOdo.setOnClickListener { scanOdometer() }
        binding.buttonProceedKM.setOnClickListener { proceed() }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        photoFile?.let { outState.putString("photoFile", it.absolutePath) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun scanOdometer() {
        // There is one folder per VTABS number under the app's files dir, for example
        // filesDir/VTABSSRNo/Odometer/odometer_millis.jpg; mkdirs does nothing if the folder
        // already exists.
        val dir = File(requireActivity().filesDir, detailsModel.VTABSSRNo + "/Odometer")
        dir.mkdirs()
        val file = File(dir, "odometer_" + System.currentTimeMillis() + ".jpg")
        photoFile = file
        // The camera app writes through a content URI, and getUriForFile throws unless a
        // FileProvider with this authority, the package name plus ".provider", is declared.
        val uri: Uri = FileProvider.getUriForFile(requireActivity(), requireActivity().packageName + ".provider", file)
        takePicture.launch(uri)
    }

    private fun showPhoto() {
        val path = detailsModel.odometerImagePathIs
        if (path.isEmpty()) return
        // Any non-empty path hides the placeholder icon; the bitmap is decoded from the file at
        // full size.
        binding.acivVehicleImage.setImageBitmap(BitmapFactory.decodeFile(path))
        binding.acivVehicleImageIcon.visibility = View.GONE
    }

    private fun proceed() {
        // Only the current reading and the required last-service KMs are mandatory here.
        val required = listOf(binding.textInputCurrentOdometerReading, binding.textInputReqLastServiceKM)
        for (layout in required) {
            layout.error = null
            if (layout.editText?.text.toString().trim().isEmpty()) {
                layout.error = getString(R.string.this_field_is_required)
                return
            }
        }
        // The path is set only by the camera callback or carried over in the model, so a photo
        // must have been taken at some point.
        if (detailsModel.odometerImagePathIs.isEmpty()) {
            message(getString(R.string.odometer_photo_required))
            return
        }
        detailsModel.currentOdometerReading = binding.editTextCurrentOdometerReading.text.toString().trim()
        detailsModel.requiredLastServiceKMs = binding.editTextReqLastServiceKM.text.toString().trim()
        // Saved locally before the upload, so the entered values are kept even if the ticket call
        // fails.
        viewModel.updateNewSrKMsCorrectionsDetails(
            detailsModel.isODOScanForKMsCorrections, detailsModel.currentOdometerReading,
            detailsModel.requiredLastServiceKMs, detailsModel.odometerImagePathIs, detailsModel.VTABSSRNo
        )
        // After a successful upload the flag is 1 and later passes skip the upload. Offline or
        // without a token, the step goes on with the flag still 0, so a later online pass tries
        // again.
        if (detailsModel.isKMCorrectionTicketRaised == 0 && isNetworkAvailable(requireActivity()) && token != null) {
            raiseTicket()
        } else {
            showNextScreen()
        }
    }

    private fun raiseTicket() {
        binding.progressLay.visibility = View.VISIBLE
        // The photo is read from the stored path and sent as the "attachment" part.
        val file = File(detailsModel.odometerImagePathIs)
        val attachment = MultipartBody.Part.createFormData(
            "attachment", file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
        // The ticket names the server SR number when there is one, otherwise the temporary VTABS
        // number.
        val srNumber = if (detailsModel.srNo.isNotEmpty() && !detailsModel.srNo.equals("null", true)) detailsModel.srNo
                       else detailsModel.VTABSSRNo
        // Every other field is a plain-text part, passed in the order of
        // createKMCorrectionTicket's parameters. The last-service KMs come from the screen field,
        // and the current and required readings come from the model.
        performJobViewModel.createKMCorrectionTicket(
            token!!, attachment, part("tmlcvworkshopapp"), part("Android"), part("5.6"), part("48"),
            part("${userData?.email_id}"), part(binding.editTextLastServiceKMs.text.toString().trim()),
            part(detailsModel.currentOdometerReading), part(detailsModel.requiredLastServiceKMs), part(srNumber),
            part(detailsModel.vehicleRegNo)
        ).observe(viewLifecycleOwner) {
            if (it.status == Status.LOADING) return@observe
            binding.progressLay.visibility = View.GONE
            val response = it.data
            // On success both the local row and the in-memory model get flag 1, so going back and
            // forward again does not raise a second ticket.
            if (it.status == Status.SUCCESS && response != null && response.isSuccessful) {
                performJobViewModel.updateKMCorrectionTicketFlag(1, detailsModel.VTABSSRNo)
                detailsModel.isKMCorrectionTicketRaised = 1
                showNextScreen()
            } else {
                // The message is the server's JSON "message" when the error body parses and has
                // that key. It is the generic API error when parsing fails or the key is missing,
                // and the status message, or else the generic error, when there is no error body.
                // The user stays on this step.
                val error = response?.errorBody()?.string()
                message(if (error.isNullOrEmpty()) it.message ?: getString(R.string.error_msg_api)
                        else runCatching { JSONObject(error).optString("message", getString(R.string.error_msg_api)) }
                            .getOrDefault(getString(R.string.error_msg_api)))
            }
        }
    }

    /**
     * Wraps a value as a text/plain request part for the multipart call.
     */
    private fun part(value: String): RequestBody = value.toRequestBody("text/plain".toMediaTypeOrNull())

    private fun showNextScreen() {
        val bundle = Bundle()
        bundle.putSerializable("SrDetails", detailsModel)
        bundle.putBoolean("SrPending", isSrPending)
        if (isSrPending) bundle.putSerializable("SrPendingData", serviceRequest)
        findNavController().navigate(R.id.action_km_corrections_to_more_info, bundle)
    }

    private fun message(text: String) {
        errorSnackbar(Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG), requireActivity()).show()
    }
}
