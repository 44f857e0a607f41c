/*
 * Takes the insurance-book photo once permissions are granted. It builds a timestamped .png path
 * under the app's private Kyc folder and saves it on the activity. It then shares the file as a
 * FileProvider content URI and starts the camera through the activity's insurance launcher, which
 * writes the image to that file.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.home.kyc

import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import tmsa.pv.adarsh.utils.hidePinScreen

class InsuranceImagePermissionListener(val activity:EditOwnerInfoActivity) : MultiplePermissionsListener{

    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
        // If any requested permission is denied, no path is set and no camera is started.
        if (report!!.areAllPermissionsGranted()){
            val storageDir = File("${activity.filesDir}${File.separator}Kyc")
            val timeStamp = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.ENGLISH)
                .format(System.currentTimeMillis())
            // The path is saved before launching so the result callback can locate the photo.
            activity.imageScanInsuranceFilePath = storageDir.path + File.separator + "Img_kyc_insurance_book" + timeStamp + ".png"
            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }
            val uri = FileProvider.getUriForFile(
                activity,
                "${activity.packageName}.provider",
                File(activity.imageScanInsuranceFilePath)
            )
            // Taking the photo
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            hidePinScreen()
            activity.scanInsuranceImageActivityResultLauncher?.launch(intent)
        }
    }

    override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
        // Skips showing a rationale and lets Dexter continue to the system prompt.
        token?.continuePermissionRequest()
    }
}
