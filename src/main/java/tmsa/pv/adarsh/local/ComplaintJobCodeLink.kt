/*
 * A Room row in the ComplaintJobCodeLink table that pairs a complaint code with a job code, along
 * with business unit, statuses, types and parent product line, keyed by Slno. It can move between
 * Android components as a Parcelable or through Java serialization. writeToParcel and
 * createFromParcel must agree on field order: thirteen strings, then a flagged optional int.
 * isCheck is kept out of both the table and the parcel.
 */
package tmsa.pv.adarsh.local

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "ComplaintJobCodeLink")
data class ComplaintJobCodeLink(
    val BussinessUnit: String?,
    @ColumnInfo(name = "complaint_code")
    val complaintCode: String?,
    @ColumnInfo(name = "ComplaintDesc")
    val complaintDesc: String?,
    @ColumnInfo(name = "ComplaintId")
    val complaintId: String?,
    val ComplaintStatus: String?,
    val ComplaintType: String?,
    @ColumnInfo(name = "job_code")
    val jobCode: String?,
    @ColumnInfo(name = "job_code_desc")
    val jobCodeDesc: String?,
    val JobCodeStatus: String?,
    val JobCodeType: String?,
    val JobId: String?,
    @ColumnInfo(name = "ppl")
    val parentProductLine: String?,
    @ColumnInfo(name = "id")
    val rowId1: String?,
    @PrimaryKey @ColumnInfo(name = "Slno")
    var slno: Int?
): Parcelable, Serializable {
    /**
     * isCheck sits outside the constructor, so data-class equals, hashCode and copy ignore it. A
     * copy rebuilt from a parcel starts with false.
     */
    @Ignore
    var isCheck: Boolean = false

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel. A new column needs a write
     * here and a read at the same position there, or every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(BussinessUnit)
        parcel.writeString(complaintCode)
        parcel.writeString(complaintDesc)
        parcel.writeString(complaintId)
        parcel.writeString(ComplaintStatus)
        parcel.writeString(ComplaintType)
        parcel.writeString(jobCode)
        parcel.writeString(jobCodeDesc)
        parcel.writeString(JobCodeStatus)
        parcel.writeString(JobCodeType)
        parcel.writeString(JobId)
        parcel.writeString(parentProductLine)
        parcel.writeString(rowId1)
        // Presence flag first, then the value if there is one
        val slno = this.slno
        // slno is a var, so it is copied to a local first to let the null check smart-cast.
        if (slno == null) {
            // A null slno takes one int, 0. An slno of 7 takes two ints, 1 then 7, which the
            // reader sees as the flag and then the value.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(slno)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild parcelled objects.
     */
    companion object CREATOR : Parcelable.Creator<ComplaintJobCodeLink> {
        override fun createFromParcel(parcel: Parcel): ComplaintJobCodeLink {
            // Thirteen strings in write order, then the flag: 0 means null slno, otherwise the
            // next int is read.
            return ComplaintJobCodeLink(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ComplaintJobCodeLink?> {
            return arrayOfNulls(size)
        }
    }
}
