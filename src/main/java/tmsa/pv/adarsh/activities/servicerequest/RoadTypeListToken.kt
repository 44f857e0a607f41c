/*
 * Gson type token describing List<RoadType> for deserializing a JSON array into typed objects.
 */
package tmsa.pv.adarsh.activities.servicerequest

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.RoadType

class RoadTypeListToken : TypeToken<List<RoadType>>()
