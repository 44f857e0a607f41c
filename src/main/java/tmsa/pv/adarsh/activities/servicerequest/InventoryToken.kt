/*
 * Gson type token for deserializing a single Inventory object rather than a list.
 */
package tmsa.pv.adarsh.activities.servicerequest

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.model.Inventory

class InventoryToken : TypeToken<Inventory>()
