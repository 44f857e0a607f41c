/*
 * Request body carrying the app's name, type, version code and version name, all required strings.
 */
package tmsa.pv.adarsh.model

data class ForceUpdateRequest(
    var app_name : String,
    var app_type :String,
    var version_code: String,
    var version_name :String,
)
