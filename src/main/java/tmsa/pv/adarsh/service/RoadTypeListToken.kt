package tmsa.pv.adarsh.service

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.RoadType

/**
 * TypeToken for a list of [RoadType].
 **/
class RoadTypeListToken : TypeToken<List<RoadType>>()
