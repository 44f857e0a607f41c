/*
 * Captures List<VendorType> so Gson can deserialize it with full element type.
 */
package tmsa.pv.adarsh.service

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.VendorType

class VendorTypeMasterListToken : TypeToken<List<VendorType>>()
