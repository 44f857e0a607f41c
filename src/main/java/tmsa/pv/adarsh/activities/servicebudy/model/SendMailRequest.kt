/*
 * Carries the mail content, a master type and a receiver, which Gson writes under the mail_data,
 * master_type and reciever keys; all three fields are mutable after construction.
 */
package tmsa.pv.adarsh.activities.servicebudy.model

import com.google.gson.annotations.SerializedName

data class SendMailRequest(
    @SerializedName("mail_data")
    var mail_data: MailData,
    @SerializedName("master_type")
    var master_type: String,
    @SerializedName("reciever")
    var reciever: String,
)
