/*
 * Subclassing TypeToken keeps List<ComplaintMaster> available to Gson despite type erasure.
 */
package tmsa.pv.adarsh.service

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.ComplaintMaster

class ComplaintCodeMasterListToken : TypeToken<List<ComplaintMaster>>()
