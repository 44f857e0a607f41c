package tmsa.pv.adarsh.service

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.RepeatMaster

/**
 * TypeToken for a list of [RepeatMaster].
 **/
class RepeatComplaintReasonListToken : TypeToken<List<RepeatMaster>>()
