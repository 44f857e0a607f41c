package tmsa.pv.adarsh.service

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.ServiceList

/**
 * TypeToken for a list of [ServiceList].
 **/
class ServiceTypeListToken : TypeToken<List<ServiceList>>()
