/*
 * Gives Gson the Inventory type through a TypeToken subclass for deserialization.
 */
package tmsa.pv.adarsh.service

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.model.Inventory

class InventoryMasterToken : TypeToken<Inventory>()
