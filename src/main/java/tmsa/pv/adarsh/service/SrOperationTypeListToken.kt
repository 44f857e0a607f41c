package tmsa.pv.adarsh.service

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.SROperationType

/**
 * TypeToken for a list of [SROperationType].
 **/
class SrOperationTypeListToken : TypeToken<List<SROperationType>>()
