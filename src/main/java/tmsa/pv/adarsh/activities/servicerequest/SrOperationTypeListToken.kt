/*
 * Gson type token describing List<SROperationType> for deserializing JSON arrays.
 */
package tmsa.pv.adarsh.activities.servicerequest

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.SROperationType

class SrOperationTypeListToken : TypeToken<List<SROperationType>>()
