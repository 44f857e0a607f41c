/*
 * Takes the RC-book photo after all permissions are granted. It makes a timestamped .png path in
 * the Kyc folder under filesDir and stores it in imageScanRcFilePath. It turns that path into a
 * content URI through the FileProvider with authority packageName.provider, then hands the URI to
 * the camera through scanRcImageActivityResultLauncher.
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

class RcImagePermissionListener(val activity:EditOwnerInfoActivity) : MultiplePermissionsListener{

    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
        if (report!!.areAllPermissionsGranted()){

            val storageDir = File("${activity.filesDir}${File.separator}Kyc")
            val timeStamp = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.ENGLISH)
                .format(System.currentTimeMillis())
            activity.imageScanRcFilePath = storageDir.path + File.separator + "Img_kyc_rc_book" + timeStamp + ".png"

            // Creates only the folder; the image file itself is written by the camera app through
            // EXTRA_OUTPUT.
            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }

            val uri = FileProvider.getUriForFile(
                activity,
                "${activity.packageName}.provider",
                File(activity.imageScanRcFilePath)
            )
            // Taking the photo
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            hidePinScreen()
            // A null launcher means the intent is silently dropped.
            activity.scanRcImageActivityResultLauncher?.launch(intent)

        }
    }

    override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
        // Continues the request without showing any rationale.
        token?.continuePermissionRequest()
    }
}
