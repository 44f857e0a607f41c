package tmsa.pv.adarsh.service

import com.google.gson.reflect.TypeToken

import tmsa.pv.adarsh.model.Inventory

/**
 * TypeToken for object type [Inventory].
 **/
class InventoryToken : TypeToken<Inventory>()
