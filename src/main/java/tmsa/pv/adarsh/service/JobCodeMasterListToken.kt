/*
 * Gson reads List<JobCode> from this generic superclass when parsing JSON.
 */
package tmsa.pv.adarsh.service

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.JobCode

class JobCodeMasterListToken: TypeToken<List<JobCode>>()
