/*
 * Lets a user edit a vehicle owner's KYC record, attach camera shots of two documents and a drawn
 * signature, submit the change, then mail a PDF that is fetched for the request. The activity is
 * filled from a KycData extra. On submit it runs a fixed chain: the RC upload, the insurance
 * upload and the signature upload, each only when its file exists, then the update request, then
 * the PDF download and upload, and finally the mail chooser. Each upload stores its returned URL
 * in a field that updateData later reads, and all steps share one integration id built when the
 * click listeners are set. Token and user data come from view-model LiveData and must arrive
 * before submit, and on success the updated KycData goes back as the activity result.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.home.kyc

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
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
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.dashboard.ui.jobcard.ImageShowActivity
import tmsa.pv.adarsh.activities.servicebudy.dialogues.LoadingDialog
import tmsa.pv.adarsh.activities.servicerequest.srdetails.dialogues.SignatureDialog
import tmsa.pv.adarsh.databinding.ActivityEditOwnerInfoBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.Kyc
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ErrorResponse
import tmsa.pv.adarsh.model.KycData
import tmsa.pv.adarsh.model.KycEditRequest
import tmsa.pv.adarsh.model.KycEditResponse
import tmsa.pv.adarsh.model.MediaResponse
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.ImageCompression
import tmsa.pv.adarsh.utils.PdfDownload
import tmsa.pv.adarsh.utils.RootUtil
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.getRefreshToken3
import tmsa.pv.adarsh.utils.isoDateConvertToDisplayFormat
import tmsa.pv.adarsh.utils.patternMobNumber
import tmsa.pv.adarsh.utils.patternVehicleNum
import tmsa.pv.adarsh.utils.showPinScreen

/**
 * Holds the form state between the camera, signature and upload callbacks; every network result is
 * handled in a LiveData observer bound to this activity, so it runs on the main thread.
 */
class EditOwnerInfoActivity : AppCompatActivity() {
    /**
     * Built in onCreate through ViewModelFactory; never set on the rooted-device path, so no
     * method that reads it may run there.
     */
    internal lateinit var viewModel: KycViewModel
    lateinit var binding: ActivityEditOwnerInfoBinding
    private val gson = Gson()
    /**
     * Registered in setActivityResultLauncher during onCreate, because the Activity Result API
     * requires registration before the activity is started; the ?. calls at launch do nothing
     * while it is still null.
     */
    var scanRcImageActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    var scanInsuranceImageActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Read from the KycData intent extra; its values fill the form and supply the before-edit
     * fields of the update, and after a successful update it is overwritten with the new values
     * and returned as the activity result.
     */
    private var kycData: KycData? = null
    /**
     * Absolute path of the latest RC capture, where an empty string means none. After a cancelled
     * capture the file is deleted but the path is kept, which is why submit also checks that the
     * file exists.
     */
    var imageScanRcFilePath: String = ""
    /**
     * Same rules as the RC path, for the insurance capture.
     */
    var imageScanInsuranceFilePath: String = ""
    /**
     * Shown when submit passes validation and dismissed by whichever step ends the chain, whether
     * that is an error branch or sendMail.
     */
    lateinit var loadingDialog: LoadingDialog
    /**
     * Set by the view-model observers and read by updateData, the uploads and sendMail, so both
     * LiveData values must have emitted before submit is pressed.
     */
    private lateinit var userData: UserData
    private lateinit var token: UserToken
    /**
     * ISO-8601 timestamp sent as the new birth date. The text field only shows dd-MM-yyyy, so
     * updateData sends this field and not the text.
     */
    private var birthDate: String = ""
    /**
     * Path of the saved signature PNG, or empty when none has been drawn or saving failed.
     */
    private var signatureImagePath: String = ""

    /**
     * Document types from the view model, scanned by each upload to pick its reference code; each
     * emission is appended and nothing is removed.
     */
    private var kycList = arrayListOf<Kyc>()
    /**
     * Passed back into SignatureDialog when it is reopened; it is set to the same value as
     * signatureImagePath.
     */
    var signatureImage = ""

    /**
     * URLs returned by the media uploads, empty until the matching upload succeeds. updateData
     * sends them, and the sanitizer turns any still-empty one into null.
     */
    private var urlRc: String = ""
    private var urlInsurance: String = ""
    private var urlSignature: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the root check is true, only the blocking dialog is shown. The layout, view model
        // and loader are never created, so nothing else in the activity may run.
        if (RootUtil.isDeviceRooted(applicationContext)) {
            showWarringDialog()
        } else {
            binding = ActivityEditOwnerInfoBinding.inflate(layoutInflater)
            viewModel =
                ViewModelProvider(this, ViewModelFactory(this)).get(KycViewModel::class.java)
            setContentView(binding.root)
            loadingDialog = LoadingDialog(this)
            // initView reads the binding and the view model, so it must follow their creation.
            initView()
        }
    }

    /**
     * Non-cancelable, so the only way out is Close, which finishes the activity.
     */
    private fun showWarringDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.app_name)
        builder.setMessage("This Device is not supported!!\n or Device is rooted/not secure")
            .setCancelable(false)
            .setNegativeButton("Close") { _, _ ->
                finish()
            }
        val alert = builder.create()
        alert.setTitle(R.string.app_name)
        alert.show()
    }

    private fun initView() {
        // A missing extra leaves kycData null, and every field below is then given null text.
        kycData = intent.getSerializableExtra("KycData") as KycData?
        viewModel.token.observe(this) {
            token = it
        }
        viewModel.userData.observe(this) {
            userData = it
        }
        viewModel.kycList.observe(this) {
            if (!it.isNullOrEmpty()) {
                // Appends on every non-empty emission, so repeated emissions add the same entries
                // again. The last-match lookup in the uploads gives the same code either way.
                kycList.addAll(it)
            }
        }
        // Registers the camera launchers here, still inside onCreate, before the click handlers
        // that launch them are set.
        setActivityResultLauncher()
        // Starts in the no-signature state; showSignature swaps these two buttons once a signature
        // is saved.
        binding.btnSignatureView.visibility = View.GONE
        binding.btnSignature.visibility = View.VISIBLE
        binding.textInputVehicleRegNumber.editText?.setText(kycData?.registrationNumber)
        binding.textInputChassisNum.editText?.setText(kycData?.chassisNumber)
        binding.textInputPpl.editText?.setText(kycData?.ppl)
        binding.textInputProductLine.editText?.setText(kycData?.pl)
        binding.textInputPrefix.editText?.setText(kycData?.prefix)
        binding.textInputFirstName.editText?.setText(kycData?.firstname)
        binding.textInputMiddleName.editText?.setText(kycData?.middlename)
        binding.textInputLastName.editText?.setText(kycData?.lastname)
        binding.textInputMobileNum.editText?.setText(kycData?.phoneNumberRes)
        binding.textInputAltMobileNum.editText?.setText(kycData?.phoneNumberCell)
        binding.textInputOfficeNum.editText?.setText(kycData?.asphoneNumberOff)
        binding.textInputHomeNum.editText?.setText(kycData?.phoneNumberHome)
        binding.textInputEmail.editText?.setText(kycData?.emailid)
        binding.textInputAddressLine1.editText?.setText(kycData?.addressLine1)
        binding.textInputAddressLine2.editText?.setText(kycData?.addressLine2)
        binding.textInputDistrict.editText?.setText(kycData?.district)
        binding.textInputTaluka.editText?.setText(kycData?.taluka)
        binding.textInputState.editText?.setText(kycData?.state)
        binding.textInputCity.editText?.setText(kycData?.city)
        binding.textInputPincode.editText?.setText(kycData?.pincode)
        binding.textInputDateOfBirth.editText?.setText(isoDateConvertToDisplayFormat(kycData?.ownerDOB.toString()))
        // The picker writes a display date into the field but an ISO value into birthDate, so
        // birthDate starts from the stored ISO value rather than from the converted text.
        birthDate = kycData?.ownerDOB ?: ""
        binding.textInputDriverFirstName.editText?.setText(kycData?.driverFirstName)
        binding.textInputDriverLastName.editText?.setText(kycData?.driverLastName)
        binding.textInputDriverMobileNum.editText?.setText(kycData?.driverMobileNumber)
        binding.textInputDriverAltMobileNum.editText?.setText(kycData?.driverMobileNumberAlt)
        intClickListener()
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, setting that field's
     * error, so at most one new error appears per press. Registration, chassis, PPL and product
     * line are required, and the registration number must also match patternVehicleNum. The three
     * mobile fields are optional and are checked against patternMobNumber only when filled; for
     * example, a blank alternate number passes, but a filled one must match.
     */
    private fun checkAllFields(): Boolean {
        if (binding.textInputVehicleRegNumber.editText?.text.toString().isEmpty()) {
            binding.textInputVehicleRegNumber.error = getString(R.string.this_field_is_required)
            return false
        }
        if (!patternVehicleNum.matches(binding.textInputVehicleRegNumber.editText?.text.toString())) {
            binding.textInputVehicleRegNumber.error =
                getString(R.string.Enter_Vehicle_Registration_Number)
            return false
        }
        if (binding.textInputChassisNum.editText?.text.toString().isEmpty()) {
            binding.textInputChassisNum.error = getString(R.string.this_field_is_required)
            return false
        }
        if (binding.textInputPpl.editText?.text.toString().isEmpty()) {
            binding.textInputPpl.error = getString(R.string.this_field_is_required)
            return false
        }
        if (binding.textInputProductLine.editText?.text.toString().isEmpty()) {
            binding.textInputProductLine.error = getString(R.string.this_field_is_required)
            return false
        }

        if (binding.textInputMobileNum.editText?.text.toString().isNotEmpty()) {
            if (!patternMobNumber.matches(binding.textInputMobileNum.editText?.text.toString())) {
                binding.textInputMobileNum.error = getString(R.string.EnterValidMobileNumber)
                return false
            }
        }

        if (binding.textInputAltMobileNum.editText?.text.toString().isNotEmpty()) {
            if (!patternMobNumber.matches(binding.textInputAltMobileNum.editText?.text.toString())) {
                binding.textInputAltMobileNum.error = getString(R.string.EnterValidMobileNumber)
                return false
            }
        }

        if (binding.textInputDriverMobileNum.editText?.text.toString().isNotEmpty()) {
            if (!patternMobNumber.matches(binding.textInputDriverMobileNum.editText?.text.toString())) {
                binding.textInputDriverMobileNum.error =
                    getString(R.string.EnterValidMobileNumber)
                return false
            }
        }
        return true
    }

    private fun intClickListener() {
        // Computed once when the listeners are set, so every upload, the update and the PDF
        // request share this id, and repeated submits from the same screen reuse it.
        val integrationId = generateSrNumber(kycData?.registrationNumber.toString())
        binding.btnSubmitUpdateInfo.setOnClickListener {
            if (checkAllFields()) {
                // The loader stays up across the whole chain. Each branch below starts at the
                // first document whose file exists, and the later steps call the rest.
                showLoader()
                // A path alone is not enough, because a cancelled capture keeps the path but
                // deletes the file. For example, with only a signature saved, the first two
                // branches fail and the chain starts at the signature upload.
                if (imageScanRcFilePath != "" && File(imageScanRcFilePath).exists()) {
                    uploadRcMedia(integrationId = integrationId)
                } else if (imageScanInsuranceFilePath != "" && File(imageScanInsuranceFilePath).exists()) {
                    uploadInsuranceMedia(integrationId = integrationId)
                } else if (signatureImagePath != "" && File(signatureImagePath).exists()) {
                    uploadSignatureMedia(integrationId = integrationId)
                } else {
                    updateData(integrationId = integrationId)
                }
            }
        }
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.btnScanRc.setOnClickListener {
            // Asks for the camera permission through Dexter; when it is denied, nothing happens
            // and no file or path is created.
            Dexter.withContext(this)
                .withPermissions(Manifest.permission.CAMERA)
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        if (report?.areAllPermissionsGranted() == true) {
                            // Captures go under the app's private files directory. FileProvider
                            // needs a provider with this authority configured for that directory,
                            // or getUriForFile throws.
                            val dir = File(filesDir.absolutePath + File.separator + "Kyc" + File.separator + "Rc")
                            if (!dir.exists()) {
                                dir.mkdirs()
                            }
                            val imageFile = File(dir, "rc_" + System.currentTimeMillis() + ".jpg")
                            // The path is stored before the camera starts, because the result
                            // callback receives only a result code and must find the file through
                            // this field.
                            imageScanRcFilePath = imageFile.absolutePath
                            val uri = FileProvider.getUriForFile(
                                this@EditOwnerInfoActivity,
                                packageName + ".provider",
                                imageFile
                            )
                            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                            // The write grant lets the camera app write the full-size image into
                            // the app-owned file behind that URI.
                            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            scanRcImageActivityResultLauncher?.launch(cameraIntent)
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>?,
                        permissionToken: PermissionToken?
                    ) {
                        // Continues straight to the system prompt without showing any rationale.
                        permissionToken?.continuePermissionRequest()
                    }
                })
                .check()
        }
        binding.btnScanInsurance.setOnClickListener {
            Dexter.withContext(this)
                .withPermissions(Manifest.permission.CAMERA)
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        if (report?.areAllPermissionsGranted() == true) {
                            // Same flow as the RC capture, using a separate Insurance directory,
                            // the insurance launcher and the insurance path.
                            val dir = File(filesDir.absolutePath + File.separator + "Kyc" + File.separator + "Insurance")
                            if (!dir.exists()) {
                                dir.mkdirs()
                            }
                            val imageFile = File(dir, "insurance_" + System.currentTimeMillis() + ".jpg")
                            imageScanInsuranceFilePath = imageFile.absolutePath
                            val uri = FileProvider.getUriForFile(
                                this@EditOwnerInfoActivity,
                                packageName + ".provider",
                                imageFile
                            )
                            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            scanInsuranceImageActivityResultLauncher?.launch(cameraIntent)
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>?,
                        permissionToken: PermissionToken?
                    ) {
                        permissionToken?.continuePermissionRequest()
                    }
                })
                .check()
        }
        // Both signature buttons open the same dialog; which one is visible depends on whether a
        // signature has been saved.
        binding.btnSignature.setOnClickListener {
            showSignature()
        }
        binding.btnSignatureView.setOnClickListener {
            showSignature()
        }

        binding.ivScanRcShow.setOnClickListener {
            viewImage(imageFilePath = imageScanRcFilePath)
        }

        binding.ivScanInsuranceShow.setOnClickListener {
            viewImage(imageFilePath = imageScanInsuranceFilePath)
        }

        // Deletion is confirmed first. On confirm, the file is removed if present and its path
        // rescanned, then the path is cleared and the capture button shown again, so submit skips
        // the RC upload.
        binding.ivScanRcDelete.setOnClickListener {
            val builder = android.app.AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.DeleteImage))
            builder.setMessage(getString(R.string.deleteMsg))
            builder.setPositiveButton(R.string.actionDelete) { dialog, _ ->
                dialog.dismiss()
                val file = File(imageScanRcFilePath)
                if (file.exists()) {
                    file.delete()
                    scanFile(imageScanRcFilePath)
                }
                imageScanRcFilePath = ""
                showImageScanRc()
            }
            builder.setNegativeButton(R.string.actionCancel) { dialog, _ ->
                dialog.dismiss()
            }
            builder.show()
        }

        // Same confirm-and-clear flow for the insurance image.
        binding.ivScanInsuranceDelete.setOnClickListener {
            val builder = android.app.AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.DeleteImage))
            builder.setMessage(getString(R.string.deleteMsg))
            builder.setPositiveButton(R.string.actionDelete) { dialog, _ ->
                dialog.dismiss()
                val file = File(imageScanInsuranceFilePath)
                if (file.exists()) {
                    file.delete()
                    scanFile(imageScanInsuranceFilePath)
                }
                imageScanInsuranceFilePath = ""
                showImageScanInsurance()
            }
            builder.setNegativeButton(R.string.actionCancel) { dialog, _ ->
                dialog.dismiss()
            }
            builder.show()
        }
        // The dialog opens at today's date, and maxDate set to now keeps future birth dates out.
        binding.textInputDateOfBirth.editText?.setOnClickListener {
            val c: Calendar = Calendar.getInstance()
            val mYear = c.get(Calendar.YEAR)
            val mMonth = c.get(Calendar.MONTH)
            val mDay = c.get(Calendar.DATE)
            val datePickerDialog = DatePickerDialog(
                this,
                { _, year, month, dayOfMonth ->
                    if (dayOfMonth != 0 && month + 1 != 0 && year != 0) {
                        val dateTime = Calendar.getInstance()
                        // Calendar.set(year, month, day) keeps the current time of day and zone,
                        // so the ISO value carries that time.
                        dateTime[year, month] = dayOfMonth
                        // For 5 March 1990 picked at 14:22:10.123 in a +05:30 zone, birthDate
                        // becomes 1990-03-05T14:22:10.123+05:30, while the field shows 05-03-1990.
                        val isoDate =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ENGLISH).format(
                                dateTime.time
                            )
                        birthDate = isoDate
                        binding.textInputDateOfBirth.editText?.setText(
                            SimpleDateFormat(
                                "dd-MM-yyyy",
                                Locale.ENGLISH
                            ).format(dateTime.time)
                        )
                    }
                },
                mYear,
                mMonth,
                mDay
            )
            val c1 = Calendar.getInstance()
            datePickerDialog.datePicker.maxDate = c1.timeInMillis
            datePickerDialog.show()
        }
    }

    private fun viewImage(imageFilePath: String) {
        // ImageShowActivity receives the path under the imagePath extra, whether or not the file
        // still exists.
        val intent = Intent(this, ImageShowActivity::class.java)
        intent.putExtra("imagePath", imageFilePath)
        startActivity(intent)
    }

    /**
     * Both launchers behave alike. On RESULT_OK the captured file is rescanned and compressed, and
     * the field is replaced by the path compressImage returns. On any other result the placeholder
     * file is deleted and rescanned, and the path is left as it was.
     */
    private fun setActivityResultLauncher() {
        scanRcImageActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                scanFile(imageScanRcFilePath)
                // do compress of bitmap
                imageScanRcFilePath =
                    ImageCompression.compressImage(imageScanRcFilePath, this)
                // Later uploads send the file at the path returned by compression; this swaps the
                // capture button for the show-files group now that a path is set.
                showImageScanRc()
                showPinScreen()
            } else {
                val file = File(imageScanRcFilePath)
                if (file.exists()) {
                    file.delete()
                    scanFile(imageScanRcFilePath)
                    showPinScreen()
                }
            }
        }

        scanInsuranceImageActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                scanFile(imageScanInsuranceFilePath)
                // do compress of bitmap
                imageScanInsuranceFilePath =
                    ImageCompression.compressImage(imageScanInsuranceFilePath, this)
                showImageScanInsurance()
                showPinScreen()
            } else {
                val file = File(imageScanInsuranceFilePath)
                if (file.exists()) {
                    file.delete()
                    scanFile(imageScanInsuranceFilePath)
                    showPinScreen()
                }
            }
        }
    }

    /**
     * Asks the media scanner to index the path with no MIME hint and an empty completion callback,
     * so the call returns at once and nothing waits on the scan.
     */
    private fun scanFile(filePath: String) {
        MediaScannerConnection.scanFile(
            this,
            arrayOf(filePath),
            null
        ) { _, _ -> }
    }

    private fun showImageScanRc() {
        // Visibility follows only whether the path is empty, not whether the file exists.
        if (imageScanRcFilePath != "") {
            binding.btnScanRc.visibility = View.GONE
            binding.btnScanRcShowFiles.visibility = View.VISIBLE
        } else {
            binding.btnScanRc.visibility = View.VISIBLE
            binding.btnScanRcShowFiles.visibility = View.GONE
        }
    }

    private fun showImageScanInsurance() {
        if (imageScanInsuranceFilePath != "") {
            binding.btnScanInsurance.visibility = View.GONE
            binding.btnScanInsuranceShowFiles.visibility = View.VISIBLE
        } else {
            binding.btnScanInsurance.visibility = View.VISIBLE
            binding.btnScanInsuranceShowFiles.visibility = View.GONE
        }
    }

    private fun showLoader() {
        loadingDialog.show()
    }

    internal fun dismissLoader() {
        loadingDialog.dismiss()
    }

    private fun showSignature() {
        // The dialog gets the previous signature path, and its callback gets a Bitmap that is
        // written to disk; both signature fields then point at the new file.
        val signatureDialog = SignatureDialog(signatureImage) {
            signatureImagePath = save(it)
            signatureImage = signatureImagePath
            scanFile(signatureImagePath)
            binding.btnSignature.visibility = View.GONE
            binding.btnSignatureView.visibility = View.VISIBLE
        }
        signatureDialog.show(supportFragmentManager, signatureDialog.tag)
    }

    /**
     * Writes the bitmap as a PNG named with the current time under filesDir/Kyc/Signature and
     * returns its absolute path. PNG is lossless, so the quality value 50 does not change the
     * output. Any exception returns an empty string, which makes submit skip the signature upload.
     */
    private fun save(mBitmap: Bitmap): String {
        try {
            val file = filesDir.absolutePath
            val dir = File(file + File.separator + "Kyc" + File.separator + "Signature" + File.separator)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val outFile = File(dir, "signature_" + System.currentTimeMillis() + ".png")
            val out = FileOutputStream(outFile)
            mBitmap.compress(Bitmap.CompressFormat.PNG, 50, out)
            out.flush()
            out.close()
            return outFile.absolutePath
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * Builds one request holding the record before the edit (bf fields, from kycData) and after it
     * (af fields, from the form), plus dealer and user details and the three document URLs. It
     * then sanitizes the request and sends it. On success kycData is overwritten with the sent
     * values and the PDF step starts. An auth error reruns this method through getRefreshToken3,
     * and any other failure ends the chain with a message.
     */
    internal fun updateData(integrationId: String) {
        val kycEdit = KycEditRequest().apply {
            bfprefix = kycData?.prefix.toString()
            bffirstname = kycData?.firstname.toString()
            bfmiddlename = kycData?.middlename.toString()
            bflastname = kycData?.lastname.toString()
            bfmobileno = kycData?.phoneNumberRes.toString()
            bfalternatemobileno = kycData?.phoneNumberCell.toString()
            bfofficephone = kycData?.asphoneNumberOff.toString()
            bfhomephone = kycData?.phoneNumberHome.toString()
            bfemailid = kycData?.emailid.toString()
            bfaddress1 = kycData?.addressLine1.toString()
            bfaddress2 = kycData?.addressLine2.toString()
            bfdistrict = kycData?.district.toString()
            bftaluka = kycData?.taluka.toString()
            bfstate = kycData?.state.toString()
            bfcity = kycData?.city.toString()
            // An empty or missing stored pincode is sent as 0; otherwise the stored text is parsed
            // as an Int.
            if (kycData?.pincode.isNullOrEmpty()) {
                bfpin = 0
            } else {
                bfpin = kycData?.pincode.toString().toInt()
            }
            bf_date_of_birth = kycData?.ownerDOB.toString()
            bf_driver_firstname = kycData?.driverFirstName.toString()
            bf_driver_lastname = kycData?.driverLastName.toString()
            bf_driver_mobile = kycData?.driverMobileNumber.toString()
            bf_driver_alternate_no = kycData?.driverMobileNumberAlt.toString()

            vehicleno = binding.textInputVehicleRegNumber.editText?.text.toString()
            chassisno = binding.textInputChassisNum.editText?.text.toString()
            ppl = binding.textInputPpl.editText?.text.toString()
            pl = binding.textInputProductLine.editText?.text.toString()
            afprefix = binding.textInputPrefix.editText?.text.toString()
            affirstname = binding.textInputFirstName.editText?.text.toString()
            afmiddlename = binding.textInputMiddleName.editText?.text.toString()
            aflastname = binding.textInputLastName.editText?.text.toString()
            afmobileno = binding.textInputMobileNum.editText?.text.toString()
            afalternatemobileno = binding.textInputAltMobileNum.editText?.text.toString()
            afofficephone = binding.textInputOfficeNum.editText?.text.toString()
            afhomephone = binding.textInputHomeNum.editText?.text.toString()
            afemailid = binding.textInputEmail.editText?.text.toString()
            afaddress1 = binding.textInputAddressLine1.editText?.text.toString()
            afaddress2 = binding.textInputAddressLine2.editText?.text.toString()
            afdistrict = binding.textInputDistrict.editText?.text.toString()
            aftaluka = binding.textInputTaluka.editText?.text.toString()
            afstate = binding.textInputState.editText?.text.toString()
            afcity = binding.textInputCity.editText?.text.toString()
            // afpin is only assigned when the field has text, so a blank pincode leaves whatever
            // default KycEditRequest gives it.
            if (binding.textInputPincode.editText?.text.toString().isNotEmpty()) {
                afpin = binding.textInputPincode.editText?.text.toString().toInt()
            }
            // Sends the ISO value kept by the picker, or the stored one if the picker was not
            // used, rather than the dd-MM-yyyy text.
            af_date_of_birth = birthDate
            af_driver_firstname = binding.textInputDriverFirstName.editText?.text.toString()
            af_driver_lastname = binding.textInputDriverLastName.editText?.text.toString()
            af_driver_mobile = binding.textInputDriverMobileNum.editText?.text.toString()
            af_driver_alternate_no = binding.textInputDriverAltMobileNum.editText?.text.toString()

            // The request date is now, in the same ISO pattern as the birth date.
            doi = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                Locale.ENGLISH
            ).format(System.currentTimeMillis())
            // userData must already be set by its observer here; these fields identify the dealer
            // and the user sending the request.
            dealercode = userData.dealer_code
            bu = "TMCV"
            status = "Open"
            username = userData.user_login_s
            dealerlocation = userData.user_state
            this.integrationid = integrationId
            updaterequesttype = "Update Owner"
            dealername = userData.organization_name
            // Each URL is empty unless its upload ran and succeeded earlier in this chain.
            rc_book = urlRc
            insurance_copy = urlInsurance
            customer_signature = urlSignature
        }
        val kycEditSanitized = setRequestData(kycEdit)
        // The sanitizer turned an empty pdf_link into null; this puts it back to an empty string,
        // so pdf_link is never null when sent.
        if (kycEditSanitized.pdf_link.isNullOrEmpty()) {
            kycEditSanitized.pdf_link = ""
        }
        // The observer is bound to this activity's lifecycle, so a result that arrives after the
        // activity is destroyed is not delivered.
        viewModel.getKycUpdate(token,kycEditSanitized).observe(this) {
            when (it.status) {
                // Nothing to do here, because the loader has been showing since submit.
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    if (it.data?.isSuccessful!!) {
                        val response =
                            gson.fromJson(it.data.body()?.string(), KycEditResponse::class.java)

                        // Copies the sent after-edit values into kycData so that sendMail can
                        // return the updated record; null af strings become empty strings.
                        kycData?.registrationNumber = kycEdit.vehicleno.toString()
                        kycData?.chassisNumber = kycEdit.chassisno.toString()
                        kycData?.pl = kycEdit.pl.toString()
                        kycData?.ppl = kycEdit.ppl.toString()
                        kycData?.emailid = kycEdit.afemailid ?: ""
                        kycData?.addressLine1 = kycEdit.afaddress1 ?: ""
                        kycData?.addressLine2 = kycEdit.afaddress2 ?: ""
                        kycData?.prefix = kycEdit.afprefix ?: ""
                        kycData?.firstname = kycEdit.affirstname ?: ""
                        kycData?.middlename = kycEdit.afmiddlename ?: ""
                        kycData?.lastname = kycEdit.aflastname ?: ""
                        kycData?.city = kycEdit.afcity ?: ""
                        kycData?.district = kycEdit.afdistrict ?: ""
                        kycData?.taluka = kycEdit.aftaluka ?: ""
                        kycData?.state = kycEdit.afstate ?: ""
                        kycData?.pincode = kycEdit.afpin.toString()
                        kycData?.phoneNumberRes = kycEdit.afmobileno ?: ""
                        kycData?.phoneNumberCell = kycEdit.afalternatemobileno ?: ""
                        kycData?.asphoneNumberOff = kycEdit.afofficephone ?: ""
                        kycData?.phoneNumberHome = kycEdit.afhomephone ?: ""
                        kycData?.ownerDOB = kycEdit.af_date_of_birth ?: ""
                        kycData?.driverFirstName = kycEdit.af_driver_firstname ?: ""
                        kycData?.driverLastName = kycEdit.af_driver_lastname ?: ""
                        kycData?.driverMobileNumber = kycEdit.af_driver_mobile ?: ""
                        kycData?.driverMobileNumberAlt = kycEdit.af_driver_alternate_no ?: ""

                        // The PDF step gets the server message, or the error text when the message
                        // is null or empty.
                        val message = response.message
                        if (!message.isNullOrEmpty()) {
                            callPdfApi(message = message, integrationId = kycEditSanitized.integrationid)
                        } else {
                            callPdfApi(message = response.error, integrationId = kycEditSanitized.integrationid)
                        }
                    } else {
                        // Failure bodies are handled the same way in every step. An empty detail
                        // with a non-empty auth_msg goes to getRefreshToken3 with a lambda that
                        // reruns this call and two that dismiss the loader. An empty detail
                        // otherwise shows the generic API error, and a non-empty detail is shown
                        // as is.
                        val error =
                            gson.fromJson(it.data.errorBody()?.string(), ErrorResponse::class.java)
                        if (error.detail.isEmpty()) {
                            if (error.auth_msg.isNotEmpty()) {
                                getRefreshToken3(
                                    this,
                                    token,
                                    viewModel,
                                    this,
                                    gson,
                                    { updateData(integrationId) },
                                    { dismissLoader() },
                                    { dismissLoader() })
                            } else {
                                dismissLoader()
                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root,
                                        R.string.error_msg_api,
                                        Snackbar.LENGTH_LONG
                                    ), this
                                ).show()
                            }
                        } else {
                            dismissLoader()
                            Snackbar.make(binding.root, error.detail, Snackbar.LENGTH_LONG).show()
                        }
                    }
                }
                // Both the ERROR status and any other status close the loader and show the status
                // message as a toast, which ends the chain.
                Status.ERROR -> {
                    loadingDialog.dismiss()
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
                else -> {
                    loadingDialog.dismiss()
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Sends the RC image as the files part with a JSON metadata part and stores the returned URL
     * in urlRc. It then moves on to the insurance upload, the signature upload or updateData,
     * whichever comes first with an existing file.
     */
    internal fun uploadRcMedia(integrationId: String) {
        val imageFileBody = generateFileBody(imagePath = imageScanRcFilePath)
        val file = File(imageScanRcFilePath)
        val mediaReq = JSONObject().apply {
            put("integrationId", integrationId)
            // regNo and chassisNo come from the record as it was opened, not from the edited form.
            put("regNo", kycData?.registrationNumber)
            put("chassisNo", kycData?.chassisNumber)
            // Default reference code from resources. Any kycList entry whose name or code equals
            // the rc string, ignoring case, replaces it, and the last match wins.
            var code = getString(R.string.rc_book)
            if (!kycList.isNullOrEmpty()) {
                kycList.forEach {
                    if (it?.name.contentEquals(
                            getString(R.string.rc),
                            true
                        ) || it?.code.contentEquals(getString(R.string.rc), true)
                    ) {
                        code = it?.code.toString()
                    }
                }
            }
            val items = JSONObject().apply {
                // The current time in milliseconds serves as the item serial number.
                put("slno", "${System.currentTimeMillis()} ")
                put("format", "Image")
                put("filename", file.name)
                put("type", "KYC")
                put("reference", code)
                put("field", "")
                put("field_value", "")
            }
            put("item", items)
        }
        // The metadata is sent as a text/plain part holding the JSON string.
        val mediaRequest = mediaReq.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        viewModel.uploadMedia(
            "https://api.example/api/tmsa-cv/sa/media-upload/",
            token,
            imageFileBody,
            mediaRequest
        ).observe(this) {
            when (it.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    if (it.data?.isSuccessful!!) {
                        val mediaResponse =
                            gson.fromJson(it.data.body()?.string(), MediaResponse::class.java)
                        // urlRc is set before the next step so updateData can include it,
                        // whichever path the chain takes.
                        urlRc = mediaResponse.s3_url

                        // Same order as on submit, minus the RC step that has just finished.
                        if (imageScanInsuranceFilePath != "" && File(imageScanInsuranceFilePath).exists()) {
                            uploadInsuranceMedia(integrationId = integrationId)
                        } else if (signatureImagePath != "" && File(signatureImagePath).exists()) {
                            uploadSignatureMedia(integrationId = integrationId)
                        } else {
                            updateData(integrationId = integrationId)
                        }
                    } else {
                        val error =
                            gson.fromJson(it.data.errorBody()?.string(), ErrorResponse::class.java)
                        if (error.detail.isEmpty()) {
                            if (error.auth_msg.isNotEmpty()) {
                                getRefreshToken3(
                                    this,
                                    token,
                                    viewModel,
                                    this,
                                    gson,
                                    { uploadRcMedia(integrationId) },
                                    { dismissLoader() },
                                    { dismissLoader() })
                            } else {
                                dismissLoader()
                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root,
                                        R.string.error_msg_api,
                                        Snackbar.LENGTH_LONG
                                    ), this
                                ).show()
                            }
                        } else {
                            dismissLoader()
                            Snackbar.make(binding.root, error.detail, Snackbar.LENGTH_LONG).show()
                        }
                    }
                }

                Status.ERROR -> {
                    loadingDialog.dismiss()
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
                else -> {
                    loadingDialog.dismiss()
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Downloads the generated KYC PDF for this integrationId, then uploads it. An empty path from
     * the download does not start an upload and dismisses the loader.
     */
    private fun callPdfApi(message: String, integrationId: String?) {
        val pdfUrl = "https://kyc.example/api/pdf?integraitonid=$integrationId"
        // Used as the download's file name; the millisecond time keeps each name distinct, for
        // example Pdf_1700000000000.pdf.
        val destinationDirectory = "Pdf_${System.currentTimeMillis()}.pdf"
        val pdfDownload = PdfDownload(
            this,
            pdfUrl,
            destinationDirectory,
            getString(R.string.circular_download_info)
        ) { path: String ->
            runOnUiThread {
                if (path.isNotEmpty()) {
                    uploadPdf(pdfFile = path, message = message, integrationId = integrationId)
                } else {
                    dismissLoader()
                }
            }
        }
        pdfDownload.downloadFile()
    }

    /**
     * Uploads the downloaded PDF with the same metadata layout as the image uploads, using the pdf
     * reference code and the format pdf. Success sends the mail. Unlike the image uploads, a
     * failure with a detail, or without an auth_msg, still sends the mail; only an auth error goes
     * through a token refresh and a retry.
     */
    internal fun uploadPdf(pdfFile: String, message: String, integrationId: String?) {
        val imageFileBody = generateFileBody(imagePath = pdfFile)
        val file = File(pdfFile)
        val mediaReq = JSONObject().apply {
            put("integrationId", integrationId)
            put("regNo", kycData?.registrationNumber)
            put("chassisNo", kycData?.chassisNumber)
            var code = getString(R.string.kyc_pdf)
            if (!kycList.isNullOrEmpty()) {
                kycList.forEach {
                    if (it?.name.contentEquals(
                            getString(R.string.pdf),
                            true
                        ) || it?.code.contentEquals(getString(R.string.pdf), true)
                    ) {
                        code = it?.code.toString()
                    }
                }
            }
            val items = JSONObject().apply {
                put("slno", "${System.currentTimeMillis()} ")
                put("format", "pdf")
                put("filename", file.name)
                put("type", "KYC")
                put("reference", code)
                put("field", "")
                put("field_value", "")
            }
            put("item", items)
        }
        val mediaRequest = mediaReq.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        viewModel.uploadMedia(
            "https://api.example/api/tmsa-cv/sa/media-upload/",
            token,
            imageFileBody,
            mediaRequest
        ).observe(this) {
            when (it.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    if (it.data?.isSuccessful!!) {
                        // No URL is kept from this response; the local file is what gets attached
                        // to the mail.
                        sendMail(pdfFile)
                    } else {
                        val error =
                            gson.fromJson(it.data.errorBody()?.string(), ErrorResponse::class.java)
                        if (error.detail.isEmpty()) {
                            if (error.auth_msg.isNotEmpty()) {
                                getRefreshToken3(
                                    this,
                                    token,
                                    viewModel,
                                    this,
                                    gson,
                                    { uploadPdf(pdfFile, message, integrationId) },
                                    { dismissLoader() },
                                    { dismissLoader() })
                            } else {
                                // The mail still goes out with the local PDF even though this
                                // upload returned an error.
                                dismissLoader()
                                sendMail(pdfFile)
                            }
                        } else {
                            dismissLoader()
                            sendMail(pdfFile)
                        }
                    }
                }
                Status.ERROR -> {
                    loadingDialog.dismiss()
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
                else -> {
                    loadingDialog.dismiss()
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Builds an ACTION_SEND to the address in mail_id, with the PDF attached through FileProvider.
     * The body is mail_body followed by a signature block from userData. The area is added only
     * when it is not empty: area X and state Y give the line "X, Y", while an empty area leaves
     * just the state.
     */
    private fun sendMail(pdfFile: String) {
        val email = getString(R.string.mail_id)
        val fileShare = File(pdfFile)
        val uri =
            FileProvider.getUriForFile(this, this.packageName + ".provider", fileShare)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        val subject = getString(R.string.mail_subject)
        var body = getString(R.string.mail_body)
        body += "\n\n\n\n"
        body += "${userData.dsm_name}\n"
        body += "${userData.postn_type_cd}\n"
        body += "${userData.organization_name}\n"
        if (userData.area.isNotEmpty()) {
            body += userData.area + ", "
        }
        body += "${userData.user_state}\n"
        body += userData.postn_pr_emp_cell_ph_num_s
        // The loader closes before the chooser opens, as this is the last step of the chain.
        dismissLoader()
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        intent.putExtra(Intent.EXTRA_TEXT, body)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The read grant lets the chosen mail app open the attachment URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(
            Intent.createChooser(
                intent,
                getString(R.string.selectEmailApp)
            )
        )
        // finish runs right after the chooser starts, so the edit screen does not come back after
        // the mail is sent.
        // The details screen shows the record as updated.
        setResult(RESULT_OK, Intent().putExtra("KycData", kycData))
        finish()
    }

    /**
     * Insurance counterpart of uploadRcMedia. The reference code comes from the insurance strings
     * and the URL lands in urlInsurance. The chain then continues with the signature upload when
     * its file exists, otherwise with updateData.
     */
    internal fun uploadInsuranceMedia(integrationId: String) {
        val imageFileBody = generateFileBody(imagePath = imageScanInsuranceFilePath)
        val file = File(imageScanInsuranceFilePath)
        val mediaReq = JSONObject().apply {
            put("integrationId", integrationId)
            put("regNo", kycData?.registrationNumber)
            put("chassisNo", kycData?.chassisNumber)
            // Default code, replaced by the last kycList entry whose name or code matches the
            // insurance string, ignoring case.
            var code = getString(R.string.insurance_copy)
            if (!kycList.isNullOrEmpty()) {
                kycList.forEach {
                    if (it?.name.contentEquals(
                            getString(R.string.insurance),
                            true
                        ) || it?.code.contentEquals(getString(R.string.insurance), true)
                    ) {
                        code = it?.code.toString()
                    }
                }
            }
            val items = JSONObject().apply {
                put("slno", "${System.currentTimeMillis()} ")
                put("format", "Image")
                put("filename", file.name)
                put("type", "KYC")
                put("reference", code)
                put("field", "")
                put("field_value", "")
            }
            put("item", items)
        }
        val mediaRequest = mediaReq.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        viewModel.uploadMedia(
            "https://api.example/api/tmsa-cv/sa/media-upload/",
            token,
            imageFileBody,
            mediaRequest
        ).observe(this) {
            when (it.status) {
                Status.LOADING -> {}
                Status.SUCCESS -> {
                    if (it.data?.isSuccessful!!) {
                        val mediaResponse =
                            gson.fromJson(it.data.body()?.string(), MediaResponse::class.java)
                        // Stored before moving on so updateData sends it as insurance_copy.
                        urlInsurance = mediaResponse.s3_url

                        if (signatureImagePath != "" && File(signatureImagePath).exists()) {
                            uploadSignatureMedia(integrationId = integrationId)
                        } else {
                            updateData(integrationId = integrationId)
                        }
                    } else {
                        val error =
                            gson.fromJson(it.data.errorBody()?.string(), ErrorResponse::class.java)
                        if (error.detail.isEmpty()) {
                            if (error.auth_msg.isNotEmpty()) {
                                getRefreshToken3(
                                    this,
                                    token,
                                    viewModel,
                                    this,
                                    gson,
                                    { uploadInsuranceMedia(integrationId) },
                                    { dismissLoader() },
                                    { dismissLoader() })
                            } else {
                                dismissLoader()
                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root,
                                        R.string.error_msg_api,
                                        Snackbar.LENGTH_LONG
                                    ), this
                                ).show()
                            }
                        } else {
                            dismissLoader()
                            Snackbar.make(binding.root, error.detail, Snackbar.LENGTH_LONG).show()
                        }
                    }
                }

                Status.ERROR -> {
                    loadingDialog.dismiss()
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
                else -> {
                    loadingDialog.dismiss()
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Last upload in the chain. It sends the signature PNG with the format Image and the Signature
     * reference code, stores urlSignature, and on success always continues with updateData.
     */
    internal fun uploadSignatureMedia(integrationId: String) {
        val imageFileBody = generateFileBody(imagePath = signatureImagePath)
        val file = File(signatureImagePath)
        val mediaReq = JSONObject().apply {
            put("integrationId", integrationId)
            put("regNo", kycData?.registrationNumber)
            put("chassisNo", kycData?.chassisNumber)
            var code = getString(R.string.customer_signature)
            if (!kycList.isNullOrEmpty()) {
                kycList.forEach {
                    if (it?.name.contentEquals(
                            getString(R.string.Signature),
                            true
                        ) || it?.code.contentEquals(getString(R.string.Signature), true)
                    ) {
                        code = it?.code.toString()
                    }
                }
            }
            val items = JSONObject().apply {
                put("slno", "${System.currentTimeMillis()} ")
                put("format", "Image")
                put("filename", file.name)
                put("type", "KYC")
                put("reference", code)
                put("field", "")
                put("field_value", "")
            }
            put("item", items)
        }
        val mediaRequest = mediaReq.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        viewModel.uploadMedia(
            "https://api.example/api/tmsa-cv/sa/media-upload/",
            token,
            imageFileBody,
            mediaRequest
        ).observe(this) {
            when (it.status) {
                Status.LOADING -> {}
                Status.SUCCESS -> {
                    if (it.data?.isSuccessful!!) {
                        val mediaResponse =
                            gson.fromJson(it.data.body()?.string(), MediaResponse::class.java)
                        // Kept for updateData, which sends it as customer_signature.
                        urlSignature = mediaResponse.s3_url
                        updateData(integrationId = integrationId)
                    } else {
                        val error =
                            gson.fromJson(it.data.errorBody()?.string(), ErrorResponse::class.java)
                        if (error.detail.isEmpty()) {
                            if (error.auth_msg.isNotEmpty()) {
                                getRefreshToken3(
                                    this,
                                    token,
                                    viewModel,
                                    this,
                                    gson,
                                    { uploadSignatureMedia(integrationId) },
                                    { dismissLoader() },
                                    { dismissLoader() })
                            } else {
                                dismissLoader()
                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root,
                                        R.string.error_msg_api,
                                        Snackbar.LENGTH_LONG
                                    ), this
                                ).show()
                            }
                        } else {
                            dismissLoader()
                            Snackbar.make(binding.root, error.detail, Snackbar.LENGTH_LONG).show()
                        }
                    }
                }

                Status.ERROR -> {
                    loadingDialog.dismiss()
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
                else -> {
                    loadingDialog.dismiss()
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    // 15-character id: start of the registration number followed by the current time
    private fun generateSrNumber(rNum: String): String {
        // With a 13-digit millisecond value, reqLength is 2. So registration MH12AB1234 at
        // 1700000000000 gives MH1700000000000.
        val currentTime = System.currentTimeMillis().toString()
        val reqLength = 15 - currentTime.length
        val num =
            if ((reqLength < rNum.length)) rNum.substring(0, reqLength) else rNum
        return "$num$currentTime".substring(0, 15)
    }

    /**
     * Wraps the file as a multipart part named files, carrying its own file name; a null path
     * becomes an empty path.
     */
    private fun generateFileBody(imagePath: String?): MultipartBody.Part {
        val file = File(imagePath ?: "")
        val fileReqBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("files", file.name, fileReqBody)
    }

    /**
     * Replaces every empty string field with null through setEmptyOrNot and returns the same
     * object it was given, changed in place.
     */
    private fun setRequestData(kycEdit: KycEditRequest): KycEditRequest {
        kycEdit.dealercode = setEmptyOrNot(kycEdit.dealercode)
        kycEdit.dealername = setEmptyOrNot(kycEdit.dealername)
        kycEdit.dealerlocation = setEmptyOrNot(kycEdit.dealerlocation)
        kycEdit.username = setEmptyOrNot(kycEdit.username)
        kycEdit.usercontactno = setEmptyOrNot(kycEdit.usercontactno)
        kycEdit.usergmailid = setEmptyOrNot(kycEdit.usergmailid)
        kycEdit.vehicleno = setEmptyOrNot(kycEdit.vehicleno)
        kycEdit.chassisno = setEmptyOrNot(kycEdit.chassisno)
        kycEdit.updaterequesttype = setEmptyOrNot(kycEdit.updaterequesttype)
        kycEdit.bffirstname = setEmptyOrNot(kycEdit.bffirstname)
        kycEdit.bfmiddlename = setEmptyOrNot(kycEdit.bfmiddlename)
        kycEdit.bflastname = setEmptyOrNot(kycEdit.bflastname)
        kycEdit.bfmobileno = setEmptyOrNot(kycEdit.bfmobileno)
        kycEdit.bfalternatemobileno = setEmptyOrNot(kycEdit.bfalternatemobileno)
        kycEdit.bfofficephone = setEmptyOrNot(kycEdit.bfofficephone)
        kycEdit.bfhomephone = setEmptyOrNot(kycEdit.bfhomephone)
        kycEdit.bfemailid = setEmptyOrNot(kycEdit.bfemailid)
        kycEdit.bfaddress1 = setEmptyOrNot(kycEdit.bfaddress1)
        kycEdit.bfaddress2 = setEmptyOrNot(kycEdit.bfaddress2)
        kycEdit.bfdistrict = setEmptyOrNot(kycEdit.bfdistrict)
        kycEdit.bftaluka = setEmptyOrNot(kycEdit.bftaluka)
        kycEdit.bfcity = setEmptyOrNot(kycEdit.bfcity)
        kycEdit.bfstate = setEmptyOrNot(kycEdit.bfstate)
        // The pins are numbers, so they are passed through unchanged.
        kycEdit.bfpin = kycEdit.bfpin
        kycEdit.bfprefix = setEmptyOrNot(kycEdit.bfprefix)
        kycEdit.affirstname = setEmptyOrNot(kycEdit.affirstname)
        kycEdit.afmiddlename = setEmptyOrNot(kycEdit.afmiddlename)
        kycEdit.aflastname = setEmptyOrNot(kycEdit.aflastname)
        kycEdit.afmobileno = setEmptyOrNot(kycEdit.afmobileno)
        kycEdit.afalternatemobileno = setEmptyOrNot(kycEdit.afalternatemobileno)
        kycEdit.afofficephone = setEmptyOrNot(kycEdit.afofficephone)
        kycEdit.afhomephone = setEmptyOrNot(kycEdit.afhomephone)
        kycEdit.afemailid = setEmptyOrNot(kycEdit.afemailid)
        kycEdit.ppl = setEmptyOrNot(kycEdit.ppl)
        kycEdit.pl = setEmptyOrNot(kycEdit.pl)
        kycEdit.afaddress1 = setEmptyOrNot(kycEdit.afaddress1)
        kycEdit.afaddress2 = setEmptyOrNot(kycEdit.afaddress2)
        kycEdit.afdistrict = setEmptyOrNot(kycEdit.afdistrict)
        kycEdit.aftaluka = setEmptyOrNot(kycEdit.aftaluka)
        kycEdit.afcity = setEmptyOrNot(kycEdit.afcity)
        kycEdit.afstate = setEmptyOrNot(kycEdit.afstate)
        kycEdit.afpin = kycEdit.afpin
        kycEdit.afprefix = setEmptyOrNot(kycEdit.afprefix)
        kycEdit.bf_date_of_birth = setEmptyOrNot(kycEdit.bf_date_of_birth)
        kycEdit.bf_driver_firstname = setEmptyOrNot(kycEdit.bf_driver_firstname)
        kycEdit.bf_driver_lastname = setEmptyOrNot(kycEdit.bf_driver_lastname)
        kycEdit.bf_driver_mobile = setEmptyOrNot(kycEdit.bf_driver_mobile)
        kycEdit.bf_driver_alternate_no = setEmptyOrNot(kycEdit.bf_driver_alternate_no)
        kycEdit.af_date_of_birth = setEmptyOrNot(kycEdit.af_date_of_birth)
        kycEdit.af_driver_firstname = setEmptyOrNot(kycEdit.af_driver_firstname)
        kycEdit.af_driver_lastname = setEmptyOrNot(kycEdit.af_driver_lastname)
        kycEdit.af_driver_mobile = setEmptyOrNot(kycEdit.af_driver_mobile)
        kycEdit.af_driver_alternate_no = setEmptyOrNot(kycEdit.af_driver_alternate_no)
        kycEdit.doi = setEmptyOrNot(kycEdit.doi)
        kycEdit.remarks = setEmptyOrNot(kycEdit.remarks)
        kycEdit.status = setEmptyOrNot(kycEdit.status)
        kycEdit.bu = setEmptyOrNot(kycEdit.bu)
        // An empty pdf_link becomes null here; updateData sets it back to an empty string right
        // after this call.
        kycEdit.pdf_link = setEmptyOrNot(kycEdit.pdf_link)
        kycEdit.rc_book = setEmptyOrNot(kycEdit.rc_book)
        kycEdit.insurance_copy = setEmptyOrNot(kycEdit.insurance_copy)
        kycEdit.customer_signature = setEmptyOrNot(kycEdit.customer_signature)
        kycEdit.integrationid = setEmptyOrNot(kycEdit.integrationid)
        return kycEdit
    }

    /**
     * Null and empty both give null; any other text, including whitespace, is returned as is.
     */
    private fun setEmptyOrNot(str: String?): String? {
        if (str.isNullOrEmpty()) {
            return null
        }
        return str
    }
}
