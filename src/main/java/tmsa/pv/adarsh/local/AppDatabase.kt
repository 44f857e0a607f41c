/*
 * Main Room database, stored as tatacv.db, covering the listed entities at schema version 20. On
 * first creation Room copies a prepackaged file from assets. It then walks the eight registered
 * migrations one version at a time, from 12 up to 20. Each migration wraps its SQL in a try/catch
 * that prints and swallows failures, so the version still advances when a statement throws.
 * getInstance hands out one lazily built instance per process.
 */
package tmsa.pv.adarsh.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
    entities = [
        Accessories::class,
        AggregatorType::class,
        BatteryMake::class,
        BillingType::class,
        BodyCrackMarking::class,
        BodyMarking::class,
        CarAccessory::class,
        CarBodyImage::class,
        CarBodyMarkingInventory::class,
        ComplaintJobCodeLink::class,
        ComplaintMaster::class,
        CustomerSignature::class,
        CustomerVoice::class,
        DiscountMatrix::class,
        ExternalImage::class,
        FaultCodes::class,
        Fuel::class,
        FuelInventory::class,
        InsuranceCompany::class,
        Inventory::class,
        JobCode::class,
        Kyc::class,
        MediaData::class,
        Parts::class,
        PartsInventory::class,
        PriceListItem::class,
        RateList::class,
        RepeatMaster::class,
        RevisitMaster::class,
        RoadType::class,
        ServiceComplaint::class,
        ServiceList::class,
        ServiceRequest::class,
        ServiceRequestJobCardDetails::class,
        Signature::class,
        SROperationType::class,
        Tyre::class,
        UploadMedia::class,
        UploadSignatureItem::class,
        VehicleInterior::class,
        VehicleModelMaster::class,
        VendorType::class,
    ], version = 20, exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun dataBaseDao(): DataBaseDao

    companion object {

        @Volatile
        private var instance: AppDatabase? = null

        /**
         * This step covers version 12 to 13; Room picks it by that version pair, not by the
         * object's name. It adds account_Id to tbl_ServiceRequest.
         */
        val MIGRATION_1_2 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // A failing ALTER, for example on a column that already exists, is printed and
                // ignored, so the upgrade still completes.
                try {
                    database.execSQL("ALTER TABLE tbl_ServiceRequest ADD COLUMN account_Id TEXT")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        /**
         * Step 13 to 14 adds the integer column inventoryStore.
         */
        val MIGRATION_1_3 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("ALTER TABLE tbl_ServiceRequest ADD COLUMN inventoryStore INTEGER")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        val MIGRATION_1_4 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // Step 14 to 15 runs three ALTERs in order. If one throws, the rest in this
                    // try block are skipped, yet the version still moves to 15.
                    database.execSQL("ALTER TABLE tbl_ServiceRequest ADD COLUMN vehicleODoData TEXT")
                    database.execSQL("ALTER TABLE tbl_ServiceRequest ADD COLUMN vehicleDscCodeData TEXT")
                    database.execSQL("ALTER TABLE tbl_ServiceRequest ADD COLUMN gate_integration_id TEXT")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        val MIGRATION_1_5 = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // Step 15 to 16 adds a text Id column to tbl_upload_media, the only migration
                    // here that touches that table.
                    database.execSQL("ALTER TABLE tbl_upload_media ADD COLUMN Id TEXT")

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        val MIGRATION_1_6 = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // Step 16 to 17 adds six text columns to tbl_ServiceRequest.
                    database.execSQL("ALTER TABLE tbl_ServiceRequest ADD COLUMN last_service_km TEXT")
                    database.execSQL("ALTER TABLE tbl_ServiceRequest ADD COLUMN last_service_dt TEXT")
                    database.execSQL("ALTER TABLE tbl_ServiceRequest ADD COLUMN first_sale_dt TEXT")
                    database.execSQL("ALTER TABLE tbl_ServiceRequest ADD COLUMN actl_delviry_date TEXT")
                    database.execSQL("ALTER TABLE tbl_ServiceRequest ADD COLUMN div_icc_id TEXT")
                    database.execSQL("ALTER TABLE tbl_ServiceRequest ADD COLUMN device_serial_no TEXT")

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        val MIGRATION_1_7 = object : Migration(17, 18) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // Step 17 to 18 adds six columns, three INTEGER and three TEXT. SQLite fills
                    // existing rows with NULL for each new column.
                    database.execSQL("ALTER TABLE tbl_ServiceRequest ADD COLUMN KMsCorrectionsRequired INTEGER")
                    database.execSQL("ALTER TABLE tbl_ServiceRequest ADD COLUMN ODOScanForKMsCorrections INTEGER")
                    database.execSQL("ALTER TABLE tbl_ServiceRequest ADD COLUMN currentOdometerReading TEXT")
                    database.execSQL("ALTER TABLE tbl_ServiceRequest ADD COLUMN requiredLastServiceKMs TEXT")
                    database.execSQL("ALTER TABLE tbl_ServiceRequest ADD COLUMN KMCorrectionTicketRaised INTEGER")
                    database.execSQL("ALTER TABLE tbl_ServiceRequest ADD COLUMN odometerImagePath TEXT")

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        val MIGRATION_1_8 = object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // Step 18 to 19 creates tbl_faultCodes with an autoincrementing slNo key. This
                    // definition must match the entity mapped to that table for Room's
                    // post-migration schema check to pass.
                    database.execSQL("CREATE TABLE IF NOT EXISTS tbl_faultCodes " +
                            "(`slNo` INTEGER PRIMARY KEY" +
                            " AUTOINCREMENT, `codes` TEXT, `description` TEXT)")

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        val MIGRATION_1_9 = object : Migration(19, 20) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // Step 19 to 20 is the last one and matches version = 20 above. It adds one
                    // integer column to tbl_ServiceRequest and two text columns to
                    // tbl_ServiceRequestJobCardDetails.
                    database.execSQL("ALTER TABLE tbl_ServiceRequest ADD COLUMN FaultCodeFetched INTEGER")
                    database.execSQL("ALTER TABLE tbl_ServiceRequestJobCardDetails ADD COLUMN TMFaultCode TEXT")
                    database.execSQL("ALTER TABLE tbl_ServiceRequestJobCardDetails ADD COLUMN TMFaultCodeDesc TEXT")

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        /**
         * Uses the same double-checked lazy singleton as AppDataBase2. The context only matters on
         * the first call, when the database is built.
         */
        fun getInstance(context: Context): AppDatabase {
            if (instance == null) {
                synchronized(this) {
                    // re-check under the lock so only one database is built
                    if (instance == null) {
                        instance = buildDatabase(context)
                    }
                }
            }
            return instance!!
        }

        private fun buildDatabase(context: Context): AppDatabase {
            // The asset is copied only when tatacv.db does not exist yet. The copied file's
            // version decides which steps run: an asset at 12 runs all eight, while one at 20 runs
            // none.
            return Room.databaseBuilder(
                context, AppDatabase::class.java, "tatacv.db"
            ).createFromAsset("databases/tatacv.db")
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_1_3)
                .addMigrations(MIGRATION_1_4)
                .addMigrations(MIGRATION_1_5)
                .addMigrations(MIGRATION_1_6)
                .addMigrations(MIGRATION_1_7)
                .addMigrations(MIGRATION_1_8)
                .addMigrations(MIGRATION_1_9)
                .build()
        }

    }
}
