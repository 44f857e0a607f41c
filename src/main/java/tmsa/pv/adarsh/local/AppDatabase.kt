package tmsa.pv.adarsh.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
    entities = [
        AccountDetails::class,
        AccountJobDetails::class,
        AccountMaster::class,
        AccountSundryDetails::class,
        Accessories::class,
        Additional::class,
        AdditionalQuestions::class,
        AdditionalQuestionsReply::class,
        AddressMaster::class,
        AddressSiloMaster::class,
        AddressType::class,
        AddressWireChasisMaster::class,
        AdminDetails::class,
        ApplicationDetails::class,
        ApplicationType::class,
        ApprovalHistory::class,
        ApprovalStatus::class,
        ApprovalTypeMaster::class,
        ApprovedSundriesDetails::class,
        AppVersion::class,
        AssemblyLine::class,
        Attachment::class,
        AttachmentType::class,
        basicAccountDetails::class,
        BillingType::class,
        basicTenureDetails::class,
        ContactsMaster::class,
        Deactivation::class,
        DeactivationSubType::class,
        EnterpriseDetails::class,
        EquipmentMaster::class,
        Exception::class,
        ExceptionDetails::class,
        ExceptionStatus::class,
        Fare::class,
        FareQnsDetails::class,
        FareQuestion::class,
        Feedbacks::class,
        FinanceDetailsComments::class,
        GenericMaster::class,
        HaulAge::class,
        IcId::class,
        IndustryType::class,
        ModeType::class,
        MODETypeInfos::class,
        ModuleStatus::class,
        NewApplication::class,
        ProCat::class,
        ProCatSecondaryIndustryTypeMapping::class,
        ProSpecification::class,
        ProSub1::class,
        ProSub2::class,
        ProSub3::class,
        ProSub4::class,
        ProLevelTwo::class,
        ProLevelThree::class,
        ProLevelFour::class,
        ProLevelFive::class,
        ProCategory::class,
        Question::class,
        QuestionOptionsDetails::class,
        RejectionReason::class,
        ReplyQuestions::class,
        Roles::class,
        ServiceCodeItems::class,
        ServiceCodes::class,
        ServiceRequest::class,
        ServiceRequestFareQualityItem::class,
        ServiceRequestJobCardDetails::class,
        ServiceRequestJobCardQualityDetails::class,
        ServiceRequestStatus::class,
        ServiceType::class,
        States::class,
        StatesCode::class,
        StatesMaster::class,
        SubApplicationType::class,
        SubCategory::class,
        SupportingDocumentDetails::class,
        SupportingDocuments::class,
        Surveys::class,
        TaskTypeMaster::class,
        ToolsMaster::class,
        Topics::class,
        UploadMedia::class,
        Variants::class,
        VasServiceTATExceeded::class,
        ZipCodeMaster::class,
        ZoneMaster::class,
        InitialServiceRequestDropDownList::class,
        InitialServiceRequestCustomerInformation::class,
        InitialServiceRequestVehicleDetails::class,
        InitialServiceRequestContacts::class,
        InitialServiceRequestCoustomerAdditionalInformation::class,
        InitialServiceRequestVehicleServiceHistory::class,
        InitialServiceRequestSignature::class,
        SundryChargeReplacedParts::class,
        SundryChargeStartEndTime::class,
    ], version = 20, exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun dataBaseDao(): DataBaseDao

    companion object {

        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Room chains migrations by their start and end versions, not by field name. The steps
         * must run unbroken from 12 up to 20, the version declared above. Room throws when opening
         * a database from a version that has no path.
         */
        val MIGRATION_1_2 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite adds one column per ALTER TABLE, so multi-column steps use one statement
                // each. Added columns have no NOT NULL, so existing rows get NULL in them.
                try {
                    database.execSQL("ALTER TABLE tbl_ServiceRequest ADD COLUMN account_Id TEXT")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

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
                // If one statement throws, the statements after it in this block are skipped and
                // only the stack trace is printed. Room still records the new version.
                try {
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
                    database.execSQL("ALTER TABLE tbl_upload_media ADD COLUMN Id TEXT")

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        val MIGRATION_1_6 = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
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
                    // AUTOINCREMENT keeps slNo values from being reused after rows are deleted.
                    // The table name has to stay in step with the SyncData row AppDataBase2
                    // inserts.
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
                    database.execSQL("ALTER TABLE tbl_ServiceRequest ADD COLUMN FaultCodeFetched INTEGER")
                    database.execSQL("ALTER TABLE tbl_ServiceRequestJobCardDetails ADD COLUMN TMFaultCode TEXT")
                    database.execSQL("ALTER TABLE tbl_ServiceRequestJobCardDetails ADD COLUMN TMFaultCodeDesc TEXT")

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        /**
         * Single instance per process, built under the class lock. The re-check inside keeps two
         * threads from opening the database twice.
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
            // createFromAsset copies databases/tatacv.db only when no tatacv.db exists yet. Room
            // then migrates the copy with the steps below if its version is older.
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
