/*
 * Preserves the List<ServiceList> element type that erasure would otherwise drop for Gson.
 */
package tmsa.pv.adarsh.service

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.ServiceList

class ServiceTypeMasterListToken : TypeToken<List<ServiceList>>()
