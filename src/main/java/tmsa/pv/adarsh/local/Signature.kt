package tmsa.pv.adarsh.local

import java.io.Serializable

/**
 * Only isImageUpload can change after construction, and changing it also changes equals and
 * hashCode.
 */
data class Signature(
        val VTABSSRNo: String,
        val signatureImage: String?,
        val code: String?,
        val name: String?,
        var isImageUpload: Int?
) : Serializable
