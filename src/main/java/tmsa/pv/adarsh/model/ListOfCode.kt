package tmsa.pv.adarsh.model

/**
 * Model class for a job code and complain code pair
 */

data class ListOfCode(
    var JobCode: String? = "",
    var ComplainCode: String? = ""
)
