package tmsa.pv.adarsh.local

/**
 * uid is fixed; every other field is non-null but reassignable in place.
 */
data class UserToken( val uid: Int,  var access_token: String,var  expires_in:Int, var token_type:String, var scope:String, var refresh_token: String)
