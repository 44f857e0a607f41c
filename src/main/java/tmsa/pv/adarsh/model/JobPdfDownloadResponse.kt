/*
 * Holds a PDF download reply, where only errorCode has a default.
 */
package tmsa.pv.adarsh.model

data class JobPdfDownloadResponse(
    var status: Int,
    var message: String,
    var file_path: String,
    var errorCode: String = ""
)
