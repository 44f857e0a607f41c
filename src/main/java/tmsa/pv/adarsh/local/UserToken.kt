/*
 * Room entity holding token fields in the UserToken table; inserting with uid 0 lets Room generate
 * the key.
 */
package tmsa.pv.adarsh.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "UserToken")
data class UserToken( @PrimaryKey(autoGenerate = true) val uid: Int,  var access_token: String,var  expires_in:Int, var token_type:String, var scope:String, var refresh_token: String)
