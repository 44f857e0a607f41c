/*
 * Lets Gson deserialize JSON into List<SROperationType> via the captured superclass type.
 */
package tmsa.pv.adarsh.service

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.SROperationType

class SrOperationTypeMasterListToken : TypeToken<List<SROperationType>>()
