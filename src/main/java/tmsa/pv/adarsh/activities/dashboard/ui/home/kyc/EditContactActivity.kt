/*
 * Lets a user edit the vehicle, contact and driver details of one KYC record passed in the intent,
 * then submits them with an optional drawn signature and ends by emailing a generated PDF.
 * onCreate builds the screen only when RootUtil reports the device as not rooted; otherwise
 * initView fills the form and wires the buttons. Saving runs a fixed chain: validate the fields,
 * upload the signature if one was saved, send an update request that carries both the record's
 * original values and the edited form values, download the PDF for the integration id, upload it,
 * then open an email chooser and finish with the updated record. Each network step observes
 * LiveData from KycViewModel and, on an auth failure, refreshes the token and repeats itself. The
 * token, user data and KYC category list arrive through observers set in initView and must have
 * emitted before the user saves.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.home.kyc

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicebudy.dialogues.LoadingDialog
import tmsa.pv.adarsh.activities.servicerequest.srdetails.dialogues.SignatureDialog
import tmsa.pv.adarsh.databinding.ActivityEditContactBinding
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
import tmsa.pv.adarsh.utils.PdfDownload
import tmsa.pv.adarsh.utils.RootUtil
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.getRefreshToken3
import tmsa.pv.adarsh.utils.isoDateConvertToDisplayFormat
import tmsa.pv.adarsh.utils.patternMobNumber
import tmsa.pv.adarsh.utils.patternVehicleNum

/**
 * Holds the record being edited plus the values produced along the save chain (signature path,
 * uploaded signature URL, chosen birth date), so later steps read what earlier steps stored.
 */
class EditContactActivity : AppCompatActivity() {
    /**
     * Created only in the non-rooted branch of onCreate, as are binding and loadingDialog; on a
     * rooted device none of them is ever initialised.
     */
    internal lateinit var viewModel: KycViewModel
    lateinit var binding: ActivityEditContactBinding
    private val gson = Gson()
    /**
     * Null when the intent has no "KycData" extra or it is of another type; every read uses safe
     * calls, so the form then shows no prefilled values.
     */
    private var kycData: KycData? = null
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Holds the birth date as an ISO-8601 timestamp with offset and is sent as af_date_of_birth;
     * it starts as the record's ownerDOB text and is replaced only when the user picks a date.
     */
    private var birthDate = ""
    /**
     * Absolute path of the last signature PNG saved by save(); empty until a signature is drawn or
     * when writing the file failed, and an empty path makes the save button skip the signature
     * upload.
     */
    private var signatureImagePath = ""
    private lateinit var token: UserToken
    private lateinit var userData: UserData
    /**
     * KYC category entries from the view model, searched by name or code to find the reference
     * value for the signature and PDF uploads.
     */
    private val kycList = ArrayList<Kyc>()
    /**
     * Passed back into SignatureDialog so that reopening it starts from the last saved signature;
     * set to the same path as signatureImagePath.
     */
    var signatureImage = ""
    /**
     * The s3_url returned by the signature upload; stays empty when no signature was uploaded, and
     * setRequestData then turns it into null in the request.
     */
    private var urlSignature = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check runs before any view is inflated, so on a rooted device only the blocking
        // dialog appears and no form, view model or observer exists.
        if (RootUtil.isDeviceRooted(applicationContext)) {
            showWarringDialog()
        } else {
            viewModel = ViewModelProvider(
                this,
                ViewModelFactory(this)
            )[KycViewModel::class.java]
            // View binding is inflated and set before initView, which reads and writes every input
            // through it.
            binding = ActivityEditContactBinding.inflate(layoutInflater)
            setContentView(binding.root)
            // The loader is created here but first shown by updateData; the signature upload that
            // can precede it does not show it.
            loadingDialog = LoadingDialog(this)
            initView()
        }
    }

    /**
     * Non-cancelable dialog whose only button finishes the activity, so a rooted device cannot
     * reach the form.
     */
    private fun showWarringDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.app_name))
        builder.setMessage("This Device is not supported!!\n or Device is rooted/not secure")
            .setCancelable(false)
            .setNegativeButton(
                "Close"
            ) { _, _ ->
                finish()
            }
        val alert = builder.create()
        alert.setTitle(getString(R.string.app_name))
        alert.show()
    }

    private fun initView() {
        // getSerializableExtra with a safe cast yields null for a missing or mismatched extra
        // instead of throwing.
        kycData = intent.getSerializableExtra("KycData") as? KycData?

        binding.ivBack.setOnClickListener {
            // Going back leaves without setting a result, unlike the success path in sendMail.
            onBackPressed()
        }
        // token and userData are lateinit; updateData, both uploads and sendMail read them, so
        // saving before these observers fire would throw.
        viewModel.token.observe(this) {
            token = it
        }
        viewModel.userData.observe(this) {
            userData = it
        }
        // Each non-empty emission is appended rather than replacing the list; repeated entries do
        // not change the lookups, because they keep the last match.
        viewModel.kycList.observe(this) {
            if (it.isNotEmpty()) {
                kycList.addAll(it)
            }
        }
        // The form opens with the draw button visible and the view button hidden; showSignature
        // swaps them once a signature is saved.
        binding.btnSignatureView.visibility = View.GONE
        binding.btnSignature.visibility = View.VISIBLE
        // Every field is prefilled from the incoming record, and these same record values are
        // later sent unchanged as the bf fields of the request, while the edited text goes into
        // the af fields.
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
        // The shown text is converted for display, while birthDate keeps the raw value so an
        // untouched date is resent exactly as received.
        binding.textInputDateOfBirth.editText?.setText(
            isoDateConvertToDisplayFormat(
                kycData?.ownerDOB.toString()
            )
        )
        // If ownerDOB is null, toString produces the text "null", which is what birthDate then
        // holds.
        birthDate = kycData?.ownerDOB.toString()
        binding.textInputDriverFirstName.editText?.setText(kycData?.driverFirstName)
        binding.textInputDriverLastName.editText?.setText(kycData?.driverLastName)
        binding.textInputDriverMobileNum.editText?.setText(kycData?.driverMobileNumber)
        binding.textInputDriverAltMobileNum.editText?.setText(kycData?.driverMobileNumberAlt)
        // Listeners are attached after the fields are filled, so the generated integration id sees
        // the record's registration number.
        intClickListener()
    }


    private fun intClickListener() {
        // The id is generated once per screen, so every save press and every token-refresh retry
        // reuses it, linking the signature upload, the update request and the PDF download to the
        // same value.
        val integrationId = generateSrNumber(kycData?.registrationNumber.toString())
        binding.btnSaveInfo.setOnClickListener {
            if (checkAllFields()) {
                // The signature is uploaded only when a path was saved and the file still exists;
                // otherwise updateData runs directly and urlSignature stays as it was.
                if (!(signatureImagePath == "" || !File(signatureImagePath).exists())) {
                    uploadSignatureMedia(integrationId)
                } else {
                    updateData(integrationId)
                }
            }
        }
        binding.btnSignature.setOnClickListener {
            showSignature()
        }
        binding.btnSignatureView.setOnClickListener {
            showSignature()
        }
        // The picker opens at today's date, and maxDate set to now stops future birth dates from
        // being chosen.
        binding.textInputDateOfBirth.editText?.setOnClickListener {
            val cal = Calendar.getInstance()
            val datePicker = DatePickerDialog(
                this,
                { _, year, month, day ->
                    if (day != 0 && month + 1 != 0 && year != 0) {
                        val selectedCal = Calendar.getInstance()
                        // set(year, month, day) keeps the current time of day from getInstance,
                        // and month is zero-based as DatePicker delivers it. Example: picking 5
                        // March 1990 at 14:22 gives birthDate "1990-03-05T14:22:10.123+05:30" on a
                        // device in that offset, and the field shows "05-03-1990".
                        selectedCal.set(year, month, day)
                        val sdf = java.text.SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                            Locale.ENGLISH
                        )
                        birthDate = sdf.format(selectedCal.time)
                        binding.textInputDateOfBirth.editText?.setText(
                            java.text.SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(
                                selectedCal.time
                            ).toString()
                        )
                    }
                },
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
            // Applied before show() so the calendar already disables later days when it opens.
            datePicker.datePicker.maxDate = Calendar.getInstance().timeInMillis
            datePicker.show()
        }
    }

    /**
     * Checks fields in order and stops at the first failure, putting the message on that field and
     * returning false. Registration number (non-empty and matching patternVehicleNum), chassis
     * number, ppl and product line are required; the three mobile fields are checked against
     * patternMobNumber only when not empty, and all other fields are accepted as typed.
     */
    private fun checkAllFields(): Boolean {
        if (binding.textInputVehicleRegNumber.editText?.text.toString().isEmpty()) {
            binding.textInputVehicleRegNumber.error = getString(R.string.this_field_is_required)
            return false
        }
        if (!patternVehicleNum.matches(binding.textInputVehicleRegNumber.editText?.text.toString())) {
            binding.textInputVehicleRegNumber.error =
                getString(R.string.EnterValidRegistrationNumber)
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
        // An empty optional mobile field passes; a filled one must match the pattern.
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
                binding.textInputDriverMobileNum.error = getString(R.string.EnterValidMobileNumber)
                return false
            }
        }
        return true
    }

    /**
     * The callback stores the new file path in both path fields, asks the media scanner to index
     * it and swaps the buttons. When save() fails the path is empty, yet the view button still
     * appears; the save button then skips the upload.
     */
    private fun showSignature() {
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
     * Writes the bitmap as PNG into filesDir/Kyc/Signature, creating the folders on first use,
     * with a millisecond timestamp in the name so each save makes a new file. PNG is lossless, so
     * the quality argument has no effect. Any exception returns an empty string, which callers
     * treat as "no signature".
     */
    private fun save(mBitmap: Bitmap): String {
        try {
            val myDir = "$filesDir/Kyc/Signature/"
            val myFile = File(myDir)
            if (!myFile.exists()) {
                myFile.mkdirs()
            }
            val file = File(myFile, "signature_" + System.currentTimeMillis() + ".png")
            val stream: OutputStream = FileOutputStream(file)
            mBitmap.compress(Bitmap.CompressFormat.PNG, 50, stream)
            stream.flush()
            stream.close()
            return file.absolutePath
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * The completion callback is empty, so the scan result is ignored and saving does not wait for
     * it.
     */
    private fun scanFile(filePath: String) {
        MediaScannerConnection.scanFile(this, arrayOf(filePath), null) { _, _ -> }
    }

    private fun showLoader() {
        loadingDialog.show()
    }

    internal fun dismissLoader() {
        loadingDialog.dismiss()
    }

    // Builds a 15-character id from the registration number followed by the current time.
    private fun generateSrNumber(rNum: String): String {
        // Keeps only as many leading registration characters as fit beside the millisecond
        // timestamp. Example: with a 13-digit time such as 1700000000000, substringLen is 2, so
        // "AB12CD3456" becomes "AB" and the result is "AB1700000000000".
        var registrationNumber = rNum
        val sr = System.currentTimeMillis().toString()
        var substringLen = 15 - sr.length
        if (substringLen < registrationNumber.length) {
            registrationNumber = registrationNumber.substring(0, substringLen)
        }
        return "$registrationNumber$sr".substring(0, 15)
    }

    /**
     * Sends a multipart request: the PNG as the "files" part and a text/plain JSON part carrying
     * the integration id, registration and chassis numbers and an item describing the file. On a
     * 2xx reply it stores the returned URL and continues to updateData with the same id.
     */
    internal fun uploadSignatureMedia(integrationId: String) {
        val file = File(signatureImagePath)
        val jsonObject = JSONObject()
        jsonObject.put("integrationId", integrationId)
        jsonObject.put("regNo", kycData?.registrationNumber)
        jsonObject.put("chassisNo", kycData?.chassisNumber)
        // The reference defaults to "customer_signature" and is replaced by the code of any
        // kycList entry whose name or code equals the Signature string, ignoring case; with
        // several matches the last one wins.
        var reference = "customer_signature"
        if (kycList.isNotEmpty()) {
            kycList.forEach {
                if (it.name.contentEquals(
                        getString(R.string.Signature),
                        true
                    ) || it.code.contentEquals(
                        getString(R.string.Signature),
                        true
                    )
                ) {
                    reference = it.code.toString()
                }
            }
        }
        val jsonObjItem = JSONObject()
        // slno is the current time in milliseconds as text.
        jsonObjItem.put("slno", "${System.currentTimeMillis()} ")
        jsonObjItem.put("format", "Image")
        jsonObjItem.put("filename", file.name)
        jsonObjItem.put("type", "KYC")
        jsonObjItem.put("reference", reference)
        jsonObjItem.put("field", "")
        jsonObjItem.put("field_value", "")

        jsonObject.put("item", jsonObjItem)
        val data: RequestBody =
            jsonObject.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        viewModel.uploadMedia(
            "https://api.service.example/api/tmsa-cv/sa/media-upload/",
            token,
            generateFileBody(signatureImagePath),
            data
        )
            .observe(this) {
                when (it.status) {
                    Status.LOADING -> {

                    }

                    Status.SUCCESS -> {
                        // A SUCCESS status carries the HTTP response; isSuccessful means a 2xx
                        // code, and only then is the body parsed as MediaResponse.
                        if (it.data!!.isSuccessful) {
                            val responseString = gson.fromJson(
                                it.data.body()?.string(),
                                MediaResponse::class.java
                            )
                            urlSignature = responseString.s3_url
                            updateData(integrationId)
                        } else {
                            loadingDialog.dismiss()
                            val errorResponse = gson.fromJson(
                                it.data.errorBody()?.string(),
                                ErrorResponse::class.java
                            )
                            if (errorResponse.detail.isNotEmpty()) {
                                dismissLoader()
                                val msg = errorResponse.detail
                                Snackbar.make(
                                    binding.root,
                                    msg,
                                    Snackbar.LENGTH_LONG
                                ).show()
                            } else {
                                if (errorResponse.auth_msg.isNotEmpty()) {
                                    // Retries the upload once the token has been refreshed
                                    getRefreshToken3(
                                        this,
                                        token,
                                        viewModel,
                                        this,
                                        gson,
                                        { uploadSignatureMedia(integrationId) },
                                        { dismissLoader() },
                                        { dismissLoader() }
                                    )
                                } else {
                                    dismissLoader()
                                    errorSnackbar(
                                        Snackbar.make(
                                            binding.root,
                                            getString(R.string.error_msg_api),
                                            Snackbar.LENGTH_LONG
                                        ), this
                                    ).show()
                                }
                            }
                        }
                    }
                    // A transport-level error ends the chain here: the loader closes, the message
                    // is toasted and no update request is sent.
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
     * A null path becomes File(""), giving an empty file name in the part. The part name "files"
     * is the form field that both uploads use.
     */
    private fun generateFileBody(imagePath: String?): MultipartBody.Part {
        val docF = File(imagePath ?: "")
        // create RequestBody instance from file
        val fileReqBody: RequestBody = docF.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData("files", docF.name, fileReqBody)
    }

    /**
     * Shows the loader first; on success it stays up through the PDF download and upload until
     * sendMail or an error path dismisses it.
     */
    internal fun updateData(integrationId: String) {
        showLoader()
        val kycEditRequest = KycEditRequest()
        // The bf fields copy the record as it arrived, not the form; a null source value becomes
        // the text "null" through toString.
        kycEditRequest.bfprefix = kycData?.prefix.toString()
        kycEditRequest.bffirstname = kycData?.firstname.toString()
        kycEditRequest.bfmiddlename = kycData?.middlename.toString()
        kycEditRequest.bflastname = kycData?.lastname.toString()
        kycEditRequest.bfmobileno = kycData?.phoneNumberRes.toString()
        kycEditRequest.bfalternatemobileno = kycData?.phoneNumberCell.toString()
        kycEditRequest.bfofficephone = kycData?.asphoneNumberOff.toString()
        kycEditRequest.bfhomephone = kycData?.phoneNumberHome.toString()
        kycEditRequest.bfemailid = kycData?.emailid.toString()
        kycEditRequest.bfaddress1 = kycData?.addressLine1.toString()
        kycEditRequest.bfaddress2 = kycData?.addressLine2.toString()
        kycEditRequest.bfdistrict = kycData?.district.toString()
        kycEditRequest.bftaluka = kycData?.taluka.toString()
        kycEditRequest.bfstate = kycData?.state.toString()
        kycEditRequest.bfcity = kycData?.city.toString()
        // A null or empty record pincode is sent as 0; any other value is parsed, and non-numeric
        // text throws NumberFormatException.
        kycEditRequest.bfpin = if (kycData?.pincode.isNullOrEmpty()) {
            0
        } else {
            kycData?.pincode.toString().toInt()
        }
        kycEditRequest.bf_date_of_birth = kycData?.ownerDOB.toString()
        kycEditRequest.bf_driver_firstname = kycData?.driverFirstName.toString()
        kycEditRequest.bf_driver_lastname = kycData?.driverLastName.toString()
        kycEditRequest.bf_driver_mobile = kycData?.driverMobileNumber.toString()
        kycEditRequest.bf_driver_alternate_no = kycData?.driverMobileNumberAlt.toString()

        // The af fields take the current form text, which is never null here because toString is
        // applied to the editable text.
        kycEditRequest.vehicleno = binding.textInputVehicleRegNumber.editText?.text.toString()
        kycEditRequest.chassisno = binding.textInputChassisNum.editText?.text.toString()
        kycEditRequest.ppl = binding.textInputPpl.editText?.text.toString()
        kycEditRequest.pl = binding.textInputProductLine.editText?.text.toString()
        kycEditRequest.afprefix = binding.textInputPrefix.editText?.text.toString()
        kycEditRequest.affirstname = binding.textInputFirstName.editText?.text.toString()
        kycEditRequest.afmiddlename = binding.textInputMiddleName.editText?.text.toString()
        kycEditRequest.aflastname = binding.textInputLastName.editText?.text.toString()
        kycEditRequest.afmobileno = binding.textInputMobileNum.editText?.text.toString()
        kycEditRequest.afalternatemobileno = binding.textInputAltMobileNum.editText?.text.toString()
        kycEditRequest.afofficephone = binding.textInputOfficeNum.editText?.text.toString()
        kycEditRequest.afhomephone = binding.textInputHomeNum.editText?.text.toString()
        kycEditRequest.afemailid = binding.textInputEmail.editText?.text.toString()
        kycEditRequest.afaddress1 = binding.textInputAddressLine1.editText?.text.toString()
        kycEditRequest.afaddress2 = binding.textInputAddressLine2.editText?.text.toString()
        kycEditRequest.afdistrict = binding.textInputDistrict.editText?.text.toString()
        kycEditRequest.aftaluka = binding.textInputTaluka.editText?.text.toString()
        kycEditRequest.afstate = binding.textInputState.editText?.text.toString()
        kycEditRequest.afcity = binding.textInputCity.editText?.text.toString()
        // When the pincode field is empty, afpin keeps the KycEditRequest default instead of 0.
        if (binding.textInputPincode.editText?.text.toString().isNotEmpty()) {
            kycEditRequest.afpin = binding.textInputPincode.editText?.text.toString().toInt()
        }
        kycEditRequest.af_date_of_birth = birthDate
        kycEditRequest.af_driver_firstname =
            binding.textInputDriverFirstName.editText?.text.toString()
        kycEditRequest.af_driver_lastname =
            binding.textInputDriverLastName.editText?.text.toString()
        kycEditRequest.af_driver_mobile = binding.textInputDriverMobileNum.editText?.text.toString()
        kycEditRequest.af_driver_alternate_no =
            binding.textInputDriverAltMobileNum.editText?.text.toString()

        val sdf = java.text.SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            Locale.ENGLISH
        )
        // The submission time uses the same ISO pattern as birthDate, with the device's offset.
        kycEditRequest.doi = sdf.format(System.currentTimeMillis())
        // Dealer and user fields come from the observed userData, which must be set by now.
        kycEditRequest.dealercode = userData.dealer_code
        kycEditRequest.bu = "TMCV"
        kycEditRequest.status = "Open"
        kycEditRequest.username = userData.user_login_s
        kycEditRequest.dealerlocation = userData.user_state
        kycEditRequest.integrationid = integrationId
        kycEditRequest.updaterequesttype = "Update Contact"
        kycEditRequest.dealername = userData.organization_name
        // Empty when no signature was uploaded in this save.
        kycEditRequest.customer_signature = urlSignature

        // setRequestData turns every empty string into null in place; pdf_link alone is then put
        // back to an empty string, so it is the one field sent as "" rather than null.
        val kycUpdateRequestEdit = setRequestData(kycEditRequest)
        if (kycUpdateRequestEdit.pdf_link.isNullOrEmpty()) {
            kycUpdateRequestEdit.pdf_link = ""
        }
        // A new LiveData is observed on each call, including token-refresh retries.
        viewModel.getKycUpdate(token, kycUpdateRequestEdit).observe(this) {
            when (it.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {

                    // Parsed only on a 2xx reply; the non-2xx path follows the same detail,
                    // auth_msg and generic-error order as the uploads.
                    if (it.data!!.isSuccessful) {
                        val kycResp = gson.fromJson(
                            it.data.body()?.string(),
                            KycEditResponse::class.java
                        )
                        // Only the phone, email and address values are copied back into the record
                        // returned to the caller; edited names, city, birth date and driver fields
                        // are not. The elvis fallbacks restore "" where setEmptyOrNot produced
                        // null.
                        kycData?.phoneNumberRes = kycEditRequest.afmobileno ?: ""
                        kycData?.phoneNumberCell = kycEditRequest.afalternatemobileno ?: ""
                        kycData?.asphoneNumberOff = kycEditRequest.afofficephone ?: ""
                        kycData?.phoneNumberHome = kycEditRequest.afhomephone ?: ""
                        kycData?.emailid = kycEditRequest.afemailid ?: ""
                        kycData?.addressLine1 = kycEditRequest.afaddress1 ?: ""
                        kycData?.addressLine2 = kycEditRequest.afaddress2 ?: ""

                        // Passes the response message, or the error text when message is null or
                        // empty, along with the id; the PDF step always runs after a successful
                        // update.
                        if (kycResp.message.isNullOrEmpty()) {
                            callPdfApi(kycResp.error, kycEditRequest.integrationid)
                        } else {
                            callPdfApi(kycResp.message ?: "", kycEditRequest.integrationid)
                        }
                    } else {
                        val errorResponse = gson.fromJson(
                            it.data.errorBody()?.string(),
                            ErrorResponse::class.java
                        )
                        if (errorResponse.detail.isNotEmpty()) {
                            dismissLoader()
                            val msg = errorResponse.detail
                            Snackbar.make(
                                binding.root,
                                msg,
                                Snackbar.LENGTH_LONG
                            ).show()
                        } else {
                            if (errorResponse.auth_msg.isNotEmpty()) {
                                // Retries the update once the token has been refreshed
                                getRefreshToken3(
                                    this,
                                    token,
                                    viewModel,
                                    this,
                                    gson,
                                    { updateData(integrationId) },
                                    { dismissLoader() },
                                    { dismissLoader() }
                                )
                            } else {
                                dismissLoader()
                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root,
                                        getString(R.string.error_msg_api),
                                        Snackbar.LENGTH_LONG
                                    ), this
                                ).show()
                            }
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
     * Builds the download URL from the integration id and a unique file name from the current
     * time; PdfDownload reports the local path, or an empty string when there is no file, to the
     * callback.
     */
    private fun callPdfApi(message: String, integrationId: String?) {
        val fileUrl =
            "https://kyc-dev.example/api/pdf?integraitonid=$integrationId"
        val fileName = "Pdf_${System.currentTimeMillis()}.pdf"
        PdfDownload(
            this,
            fileUrl,
            fileName,
            getString(R.string.circular_download_info)
        ) {
            // The download callback may arrive off the main thread, and the upload observes
            // LiveData, which needs the main thread. An empty path means no file: the chain stops
            // here and the loader is dismissed.
            runOnUiThread {
                if (it.isNotEmpty()) {
                    uploadPdf(it, message, integrationId)
                } else {
                    dismissLoader()
                }
            }
        }.downloadFile()


    }

    /**
     * Mirrors uploadSignatureMedia for the downloaded PDF, with format "pdf" and a reference
     * defaulting to the kyc_pdf string unless a kycList entry named or coded as the pdf string
     * supplies one. Unlike the signature upload, most outcomes still lead to sendMail.
     */
    internal fun uploadPdf(pdfFile: String, message: String?, integrationId: String?) {
        val file = File(pdfFile)
        val jsonObject = JSONObject()
        jsonObject.put("integrationId", integrationId)
        jsonObject.put("regNo", kycData?.registrationNumber)
        jsonObject.put("chassisNo", kycData?.chassisNumber)
        var reference = getString(R.string.kyc_pdf)
        if (kycList.isNotEmpty()) {
            kycList.forEach {
                if (it.name.contentEquals(
                        getString(R.string.pdf),
                        true
                    ) || it.code.contentEquals(
                        getString(R.string.pdf),
                        true
                    )
                ) {
                    reference = it.code.toString()
                }
            }
        }
        val jsonObjItem = JSONObject()
        jsonObjItem.put("slno", "${System.currentTimeMillis()} ")
        jsonObjItem.put("format", "pdf")
        jsonObjItem.put("filename", file.name)
        jsonObjItem.put("type", "KYC")
        jsonObjItem.put("reference", reference)
        jsonObjItem.put("field", "")
        jsonObjItem.put("field_value", "")

        jsonObject.put("item", jsonObjItem)

        val data: RequestBody =
            jsonObject.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        viewModel.uploadMedia(
            "https://api.service.example/api/tmsa-cv/sa/media-upload/",
            token,
            generateFileBody(pdfFile), data
        ).observe(this) {
            when (it.status) {
                Status.LOADING -> {
                }

                Status.SUCCESS -> {

                    // Both a 2xx reply and the detail and generic error branches below call
                    // sendMail, so the PDF is shared even when its upload fails; only an auth
                    // failure retries first, and the ERROR status stops without an email.
                    if (it.data != null && it.data.isSuccessful) {
                        sendMail(pdfFile)
                    } else {
                        val errorResponse = gson.fromJson(
                            it.data?.errorBody()?.string(), ErrorResponse::class.java
                        )
                        if (errorResponse.detail.isNotEmpty()) {
                            dismissLoader()
                            sendMail(pdfFile)
                        } else {
                            if (errorResponse.auth_msg.isNotEmpty()) {
                                // Retries the upload once the token has been refreshed
                                getRefreshToken3(
                                    this,
                                    token,
                                    viewModel,
                                    this,
                                    gson,
                                    { uploadPdf(pdfFile, message, integrationId) },
                                    { dismissLoader() },
                                    { dismissLoader() }
                                )
                            } else {
                                dismissLoader()
                                sendMail(pdfFile)
                            }
                        }
                    }
                }

                // Here the loader closes and the message is toasted, but the screen stays open and
                // no email is offered.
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
     * Attaches the downloaded PDF through FileProvider; the authority packageName + ".provider"
     * must match a provider declared in the manifest, or getUriForFile throws.
     */
    private fun sendMail(pdfFile: String) {
        val email = getString(R.string.mail_id)

        val file = File(pdfFile)
        val pdfUri =
            FileProvider.getUriForFile(
                this, this.packageName + ".provider", file
            )
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        val subject = getString(R.string.mail_subject)
        // The body is the mail_body text, four line breaks, then a signature block from userData:
        // name, position, organisation, then area and state on one line, then phone. Example: area
        // "North" and state "Kerala" give the line "North, Kerala"; an empty area gives just
        // "Kerala".
        val body = buildString {
            append(getString(R.string.mail_body))
            append("\n\n\n\n")
            append(userData.dsm_name).append("\n")
            append(userData.postn_type_cd).append("\n")
            append(userData.organization_name).append("\n")
            if (userData.area.isNotEmpty()) {
                append(("${userData.area}, "))
            }
            append(userData.user_state).append("\n")
            append(userData.postn_pr_emp_cell_ph_num_s)
        }
        // The loader closes here on every route into sendMail, before the chooser opens.
        dismissLoader()
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        intent.putExtra(Intent.EXTRA_TEXT, body)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_STREAM, pdfUri)
        // Grants the chosen mail app read access to the content URI so it can attach the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, getString(R.string.selectEmailApp)))
        // The screen closes right after the chooser opens, whether or not an email is sent.
        // The details screen shows the record as updated.
        setResult(RESULT_OK, Intent().putExtra("KycData", kycData))
        finish()
    }

    /**
     * Mutates the given request in place and returns the same object; fields not listed, such as
     * afpin and bfpin, are untouched.
     */
    private fun setRequestData(kycEditRequest: KycEditRequest): KycEditRequest {
        kycEditRequest.dealercode = setEmptyOrNot(kycEditRequest.dealercode)
        kycEditRequest.dealername = setEmptyOrNot(kycEditRequest.dealername)
        kycEditRequest.dealerlocation = setEmptyOrNot(kycEditRequest.dealerlocation)
        kycEditRequest.username = setEmptyOrNot(kycEditRequest.username)
        kycEditRequest.usercontactno = setEmptyOrNot(kycEditRequest.usercontactno)
        kycEditRequest.usergmailid = setEmptyOrNot(kycEditRequest.usergmailid)
        kycEditRequest.vehicleno = setEmptyOrNot(kycEditRequest.vehicleno)
        kycEditRequest.chassisno = setEmptyOrNot(kycEditRequest.chassisno)
        kycEditRequest.updaterequesttype = setEmptyOrNot(kycEditRequest.updaterequesttype)
        kycEditRequest.bffirstname = setEmptyOrNot(kycEditRequest.bffirstname)
        kycEditRequest.bfmiddlename = setEmptyOrNot(kycEditRequest.bfmiddlename)
        kycEditRequest.bflastname = setEmptyOrNot(kycEditRequest.bflastname)
        kycEditRequest.bfmobileno = setEmptyOrNot(kycEditRequest.bfmobileno)
        kycEditRequest.bfalternatemobileno = setEmptyOrNot(kycEditRequest.bfalternatemobileno)
        kycEditRequest.bfofficephone = setEmptyOrNot(kycEditRequest.bfofficephone)
        kycEditRequest.bfhomephone = setEmptyOrNot(kycEditRequest.bfhomephone)
        kycEditRequest.bfemailid = setEmptyOrNot(kycEditRequest.bfemailid)
        kycEditRequest.bfaddress1 = setEmptyOrNot(kycEditRequest.bfaddress1)
        kycEditRequest.bfaddress2 = setEmptyOrNot(kycEditRequest.bfaddress2)
        kycEditRequest.bfdistrict = setEmptyOrNot(kycEditRequest.bfdistrict)
        kycEditRequest.bftaluka = setEmptyOrNot(kycEditRequest.bftaluka)
        kycEditRequest.bfcity = setEmptyOrNot(kycEditRequest.bfcity)
        kycEditRequest.bfstate = setEmptyOrNot(kycEditRequest.bfstate)
        kycEditRequest.bfprefix = setEmptyOrNot(kycEditRequest.bfprefix)
        kycEditRequest.affirstname = setEmptyOrNot(kycEditRequest.affirstname)
        kycEditRequest.afmiddlename = setEmptyOrNot(kycEditRequest.afmiddlename)
        kycEditRequest.aflastname = setEmptyOrNot(kycEditRequest.aflastname)
        kycEditRequest.afmobileno = setEmptyOrNot(kycEditRequest.afmobileno)
        kycEditRequest.afalternatemobileno = setEmptyOrNot(kycEditRequest.afalternatemobileno)
        kycEditRequest.afofficephone = setEmptyOrNot(kycEditRequest.afofficephone)
        kycEditRequest.afhomephone = setEmptyOrNot(kycEditRequest.afhomephone)
        kycEditRequest.afemailid = setEmptyOrNot(kycEditRequest.afemailid)
        kycEditRequest.ppl = setEmptyOrNot(kycEditRequest.ppl)
        kycEditRequest.pl = setEmptyOrNot(kycEditRequest.pl)
        kycEditRequest.afaddress1 = setEmptyOrNot(kycEditRequest.afaddress1)
        kycEditRequest.afaddress2 = setEmptyOrNot(kycEditRequest.afaddress2)
        kycEditRequest.afdistrict = setEmptyOrNot(kycEditRequest.afdistrict)
        kycEditRequest.aftaluka = setEmptyOrNot(kycEditRequest.aftaluka)
        kycEditRequest.afcity = setEmptyOrNot(kycEditRequest.afcity)
        kycEditRequest.afstate = setEmptyOrNot(kycEditRequest.afstate)
        kycEditRequest.afprefix = setEmptyOrNot(kycEditRequest.afprefix)
        kycEditRequest.bf_date_of_birth = setEmptyOrNot(kycEditRequest.bf_date_of_birth)
        kycEditRequest.bf_driver_firstname = setEmptyOrNot(kycEditRequest.bf_driver_firstname)
        kycEditRequest.bf_driver_lastname = setEmptyOrNot(kycEditRequest.bf_driver_lastname)
        kycEditRequest.bf_driver_mobile = setEmptyOrNot(kycEditRequest.bf_driver_mobile)
        kycEditRequest.bf_driver_alternate_no = setEmptyOrNot(kycEditRequest.bf_driver_alternate_no)
        kycEditRequest.af_date_of_birth = setEmptyOrNot(kycEditRequest.af_date_of_birth)
        kycEditRequest.af_driver_firstname = setEmptyOrNot(kycEditRequest.af_driver_firstname)
        kycEditRequest.af_driver_lastname = setEmptyOrNot(kycEditRequest.af_driver_lastname)
        kycEditRequest.af_driver_mobile = setEmptyOrNot(kycEditRequest.af_driver_mobile)
        kycEditRequest.af_driver_alternate_no = setEmptyOrNot(kycEditRequest.af_driver_alternate_no)
        kycEditRequest.doi = setEmptyOrNot(kycEditRequest.doi)
        kycEditRequest.remarks = setEmptyOrNot(kycEditRequest.remarks)
        kycEditRequest.status = setEmptyOrNot(kycEditRequest.status)
        kycEditRequest.bu = setEmptyOrNot(kycEditRequest.bu)
        kycEditRequest.pdf_link = setEmptyOrNot(kycEditRequest.pdf_link)
        kycEditRequest.rc_book = setEmptyOrNot(kycEditRequest.rc_book)
        kycEditRequest.insurance_copy = setEmptyOrNot(kycEditRequest.insurance_copy)
        kycEditRequest.customer_signature = setEmptyOrNot(kycEditRequest.customer_signature)
        kycEditRequest.integrationid = setEmptyOrNot(kycEditRequest.integrationid)
        return kycEditRequest
    }

    /**
     * Maps null and "" to null and returns any other string unchanged, including strings of only
     * spaces.
     */
    private fun setEmptyOrNot(str: String?): String? {
        return str.let { if (it.isNullOrEmpty()) null else it }
    }
}
