package tmsa.pv.adarsh.service

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.VendorType

/**
 * TypeToken for a list of [VendorType].
 **/
class VendorTypeListToken : TypeToken<List<VendorType>>()
