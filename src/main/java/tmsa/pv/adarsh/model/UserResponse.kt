/*
 * Maps a numeric status, a list of UserData entries and a UserToken from JSON through Gson.
 */
package tmsa.pv.adarsh.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken

data class UserResponse(
        @SerializedName("status") var status: Int,
        @SerializedName("data") var data: ArrayList<UserData>,
        @SerializedName("token") var token: UserToken
)
