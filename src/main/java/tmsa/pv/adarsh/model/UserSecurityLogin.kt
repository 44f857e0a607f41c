/*
 * Gson-mapped login payload whose appVersion property carries the JSON key contact_number, beside
 * app_name.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName

data class UserSecurityLogin (
    @SerializedName("contact_number")
   var appVersion : String,

    @SerializedName("app_name")
    var appName : String)
