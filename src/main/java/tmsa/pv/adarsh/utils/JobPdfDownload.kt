/*
 * Downloads a job PDF from the server into a Job folder under the app's internal files directory
 * and reports the result through a callback. downloadFile creates the folder on the calling
 * thread, then opens a GET connection on a new thread and streams the body into the named file
 * with saveTo. It then passes the file's full path to onDownloadListener, or an empty path if any
 * step throws.
 */
package tmsa.pv.adarsh.utils

import android.app.DownloadManager
import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import tmsa.pv.adarsh.network.ServerUrl

class JobPdfDownload(
    var context: Context,
    var url: String,
    var filename: String,
    var message: String, val onDownloadListener: (filePath: String) ->Unit
) {

    private var downloadManager: DownloadManager? = null
    private var DOWNLOAD_DIRECTORY_PATH: String = ""

    fun downloadFile() {
        downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        DOWNLOAD_DIRECTORY_PATH =
            context.filesDir.path + File.separator + "Job"

        val file = File(DOWNLOAD_DIRECTORY_PATH)

        if (!file.exists()) {
            file.mkdirs()
        }

        // The callback runs on this background thread, so a listener that touches views must
        // switch to the main thread itself.
        Thread {
            try {

                val url1 = URL(ServerUrl.of(url))
                val hc = url1.openConnection() as HttpURLConnection
                hc.requestMethod = "GET"
                hc.connect()

                var file = File(DOWNLOAD_DIRECTORY_PATH!!, filename)
                if (!file.exists()) file.createNewFile()
                hc.saveTo(file)
                onDownloadListener(DOWNLOAD_DIRECTORY_PATH+File.separator+filename)
            } catch (e: Exception) {
                e.printStackTrace()
                onDownloadListener("")
            }
        }.start()
    }
}
