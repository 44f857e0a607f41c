package tmsa.pv.adarsh.model

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

data class VehicleMovementData(
    var registration_number: String? = "",
    var gate_in_datetime: String? = "",
    var gate_out_datetime: String? = "",
    var road_test_status: String? = "",
    var gate_integration_id: String? = "",
    var type: String? = "",
    var road_test: ArrayList<VehicleMovementRoadTest>? = kotlin.collections.ArrayList<VehicleMovementRoadTest>()
): Serializable{
    val gateinDateTime: Long? get() {
        // The quoted 'Z' is matched as literal text, so the formatter's time zone is set to UTC;
        // empty text throws ParseException.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val date = simpleDateFormat.parse(gate_in_datetime)
        return date?.time
    }
}
