package tmsa.pv.adarsh.local

import java.io.Serializable

/**
 * VTABSSRNo is mutable and part of equals and hashCode, so changing it alters equality.
 */
data class MediaData(
    var VTABSSRNo: String,
    val mediaData: String?
) : Serializable
