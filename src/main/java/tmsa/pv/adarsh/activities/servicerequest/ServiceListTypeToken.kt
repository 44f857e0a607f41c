/*
 * Gson type token carrying List<ServiceList> so Gson builds typed list elements.
 */
package tmsa.pv.adarsh.activities.servicerequest

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.ServiceList

class ServiceListTypeToken : TypeToken<List<ServiceList>>()
