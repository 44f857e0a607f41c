package tmsa.pv.adarsh.service

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.ComplaintMaster

/**
 * TypeToken for a list of [ComplaintMaster].
 **/
class ComplaintCodeListToken : TypeToken<List<ComplaintMaster>>()
