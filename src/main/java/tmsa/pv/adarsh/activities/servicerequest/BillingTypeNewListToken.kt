/*
 * Gson type token that keeps the full List<BillingTypeNew> type for deserializing a JSON array.
 */
package tmsa.pv.adarsh.activities.servicerequest

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.local.BillingTypeNew

class BillingTypeNewListToken : TypeToken<List<BillingTypeNew>>()
