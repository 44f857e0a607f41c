package tmsa.pv.adarsh.service

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.JobCode

/**
 * TypeToken for a list of [JobCode].
 **/
class JobCodeListToken : TypeToken<List<JobCode>>()
