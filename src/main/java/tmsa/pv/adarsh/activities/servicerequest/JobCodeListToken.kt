/*
 * Gson type token describing List<JobCode> so deserialized elements are typed, not maps.
 */
package tmsa.pv.adarsh.activities.servicerequest

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.JobCode

class JobCodeListToken : TypeToken<List<JobCode>>()
