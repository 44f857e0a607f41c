/*
 * Captures List<RoadType> as a TypeToken, which Gson needs to parse generic lists.
 */
package tmsa.pv.adarsh.service

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.RoadType

class RoadTypeMasterListToken : TypeToken<List<RoadType>>()
