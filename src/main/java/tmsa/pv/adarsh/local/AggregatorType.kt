package tmsa.pv.adarsh.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One aggregate offered when a job is added. The table has this single column, so
 * getAggregator's select * returns it.
 */
@Entity(tableName = "AggregatorTypeMaster")
data class AggregatorType(
    @PrimaryKey
    val aggregate: String
)
