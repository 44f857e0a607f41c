/*
 * Gson type token keeping the List<VendorType> element type for JSON array deserialization.
 */
package tmsa.pv.adarsh.activities.servicerequest

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.VendorType

class VendorTypeListToken : TypeToken<List<VendorType>>()
