/*
 * Downloads a PDF into a Kyc folder under the app's internal files directory, adding request
 * headers before connecting. It also holds the streaming helper saveTo that both downloaders use.
 * PdfDownload.downloadFile follows the same order as the job version: create the folder, then on a
 * new thread connect, copy the body to the file and hand the callback the full path, or an empty
 * path on failure.
 */
package tmsa.pv.adarsh.utils

import android.app.DownloadManager
import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.HashMap
import tmsa.pv.adarsh.network.ServerUrl

class PdfDownload(
    var context: Context, var url: String,
    var filename: String, var message: String, val onDownloadListener: (String) -> Unit
) {

    private var downloadManager: DownloadManager? = null
    /**
     * Public, and set only inside downloadFile, so it stays empty until that call runs.
     */
    var SA_DOWNLOAD_DIRECTORY_PATH: String = ""

    fun downloadFile() {
        downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        SA_DOWNLOAD_DIRECTORY_PATH =
            context.filesDir.path + File.separator + "Kyc"

        val file = File(SA_DOWNLOAD_DIRECTORY_PATH)

        if (!file.exists()) {
            file.mkdirs()
        }

        Thread {
            try {

                val url1 = URL(ServerUrl.of(url))
                val hc = url1.openConnection() as HttpURLConnection
                hc.requestMethod = "GET"

                // Headers have to be set before connect, because HttpURLConnection rejects new
                // request properties once connected.
                var requestMap = HashMap<String, String>()
                requestMap["x-api-key"] = "YOUR_API_KEY"

                setHeaders(
                    hc, requestMap
                )
                hc.connect()

                var file = File(SA_DOWNLOAD_DIRECTORY_PATH!!, filename)
                // An existing file is not removed first; FileOutputStream in saveTo truncates it,
                // so a repeated filename replaces the old contents.
                if (!file.exists()) file.createNewFile()
                hc.saveTo(file)
                onDownloadListener(SA_DOWNLOAD_DIRECTORY_PATH + File.separator + filename)
            } catch (e: Exception) {
                e.printStackTrace()
                onDownloadListener("")
            }
        }.start()
    }

    /**
     * Each map entry becomes one request property, and setRequestProperty replaces any earlier
     * value with the same name.
     */
    private fun setHeaders(httpUrlConnection: HttpURLConnection, headers: Map<String, String>) {
        for (headerName in headers.keys) {
            httpUrlConnection.setRequestProperty(headerName, headers[headerName])
        }
    }
}

/**
 * Copies the response body into file in 2048-byte chunks and closes both streams. On a failure the
 * partial file is deleted and the exception is thrown on.
 */
internal fun HttpURLConnection.saveTo(file: File) {
    try {
        FileOutputStream(file).use { fileOutputStream ->
            inputStream.use { `is` ->
                val buffer = ByteArray(2048)
                var len1 = 0
                // read returns -1 at end of stream, and len1 keeps the count actually read, so
                // only the filled part of the buffer is written.
                while (`is`.read(buffer).also { len1 = it } != -1) {
                    fileOutputStream.write(buffer, 0, len1)
                }
            }
        }
    } catch (e: Exception) {
        file.delete()
        throw e
    }
}
