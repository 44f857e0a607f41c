/*
 * Gson type token keeping the List<RepeatMaster> element type for JSON array deserialization.
 */
package tmsa.pv.adarsh.activities.servicerequest

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.RepeatMaster

class RepeatMasterListToken : TypeToken<List<RepeatMaster>>()
