/*
 * Gson type token describing List<ComplaintMaster> so a JSON array deserializes into typed
 * elements.
 */
package tmsa.pv.adarsh.activities.servicerequest

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.ComplaintMaster

class ComplaintMasterListToken : TypeToken<List<ComplaintMaster>>()
