package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads each field by its SerializedName key, not the property name: rowId1 takes "id" and
 * bussinessUnit takes "bu". Properties can be renamed freely, but changing a key string stops that
 * field being filled.
 */
data class ComplaintJobCodeData(

    @SerializedName("id")
    val rowId1: String,

    @SerializedName("jobId")
    val jobId: String,

    @SerializedName("complaintId")
    val complaintId: String,

    @SerializedName("complaintCode")
    val complaintCode: String,

    @SerializedName("complaintDescription")
    val complaintDescription: String,

    @SerializedName("complaintType")
    val complaintType: String,

    @SerializedName("complaintStatus")
    val complaintStatus: String,

    @SerializedName("jobCode")
    val jobCode: String,

    @SerializedName("jobCodeDescription")
    val jobCodeDescription: String,

    @SerializedName("jobCodeStatus")
    val jobCodeStatus: String,

    @SerializedName("jobCodeType")
    val jobCodeType: String,

    @SerializedName("bu")
    val bussinessUnit: String,

    @SerializedName("ppl")
    val ppl: String,

    @SerializedName("LastUpdatedDate")
    val LastUpdatedDate: String
)
