package tmsa.pv.adarsh.local

/**
 * VehicleName is var; changing it changes hashCode and breaks hashed lookups.
 */
data class VehicleModelMaster ( var VehicleName: String)
