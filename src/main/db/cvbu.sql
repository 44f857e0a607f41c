-- The older screens' database (assets/cvbu.db, copied to the file "cvbu" by Db_Copy1).
-- Every table and column their SQL names. Tables read with "select *" keep their columns at the
-- positions the code reads (noted per table); colNN are the slots the code reads past but never
-- names. Seed rows: tbl_version, tbl_MasterSync. Build: see README.

-- [1] version, [2] release date, [3] installed date (SrList)
CREATE TABLE tbl_version (sl TEXT, version TEXT, release_date TEXT, installed_date TEXT);
INSERT INTO tbl_version VALUES ('1', '', '', '');

-- [0] SlNo, then [1]..[17] as MainActivity and Setting read them (16 address, 17 name)
CREATE TABLE tbl_Settings (SlNo TEXT, DIVID TEXT, ORGID TEXT, DEALERID TEXT, POSITIONID TEXT, PARTPRICEID TEXT,
  PRINTSERVERID TEXT, VTABSINTEGRATED TEXT, VTABSSERVERID TEXT, UPDATEDDATETIME TEXT, UPDATEDuser TEXT,
  dealeremailid TEXT, Printserverintegrated TEXT, Dealerpassword TEXT, mailsubj TEXT, mailbody TEXT,
  dealeradd TEXT, dealername TEXT);

-- [0] table label, [1] last sync time (Sync); date1 = last date of the incremental masters
CREATE TABLE tbl_MasterSync (tablename TEXT, upddatetime TEXT, date1 TEXT);
INSERT INTO tbl_MasterSync VALUES ('Vendor Type', '', ''), ('Billing Type', '', ''),
  ('Compliant JobCode Link', '', '01-Jan-2015'), ('Revisit', '', ''), ('Insurance co', '', ''), ('Repeat Visit', '', ''),
  ('Compliant', '', ''), ('Road Type', '', ''), ('Service List', '', ''), ('Operation Type', '', ''), ('Price List', '', ''),
  ('Rate List', '', ''), ('Employee List', '', ''), ('ppl', '', ''), ('compliantcode', '', '01-Jan-2015'),
  ('jobcard', '', '01-Jan-2015');

CREATE TABLE tbl_VendorType (Type TEXT, DisplayType TEXT, SubType TEXT, LanIndCode TEXT, OrderNo TEXT);
CREATE TABLE tbl_BillingType (Type TEXT, DisplayType TEXT, SubType TEXT, LanIndCode TEXT, OrderNo TEXT);
CREATE TABLE tbl_RoadType (Type TEXT, DisplayType TEXT, SubType TEXT, LanIndCode TEXT, OrderNo TEXT);
CREATE TABLE tbl_SROperationType (Type TEXT, DisplayType TEXT, SubType TEXT, LanIndCode TEXT, OrderNo TEXT);
CREATE TABLE tbl_ServiceList (Type TEXT, DisplayType TEXT, SubType TEXT, LanIndCode TEXT, OrderNo TEXT);
CREATE TABLE tbl_InsuranceCompany (Type TEXT, DisplayType TEXT, SubType TEXT, LanIndCode TEXT, OrderNo TEXT);
CREATE TABLE tbl_RevistMaster (Type TEXT, DisplayType TEXT, SubType TEXT, LanIndCode TEXT, OrderNo TEXT);
CREATE TABLE tbl_RepeatMaster (Type TEXT, DisplayType TEXT, SubType TEXT, LanIndCode TEXT, OrderNo TEXT);
-- [0] RowId
CREATE TABLE tbl_RateList (RowId TEXT, RateList TEXT, Description TEXT, EffectiveFrom TEXT, EffectiveTo TEXT);
CREATE TABLE tbl_PriceListItem (PLRowId TEXT, RowId TEXT, Description TEXT, StdRateHour TEXT, PremiumRateHour TEXT,
  ContractRateHour TEXT, ProdId TEXT, ProdName TEXT, RLName TEXT);
CREATE TABLE tbl_EmployeeList (UserId TEXT, FirstName TEXT, LastName TEXT, JobTitle TEXT, Organization TEXT,
  Position TEXT, MobileNo TEXT);
CREATE TABLE tbl_ComplaintMaster (ComplaintCode TEXT, ComplaintDescription TEXT, Status TEXT, Aggregate TEXT,
  ComplaintType TEXT);
CREATE TABLE tbl_JobCode (RowId1 TEXT PRIMARY KEY ON CONFLICT REPLACE, ParentProductLine TEXT, JobCode TEXT, JobCodeDesc TEXT, StandardLabourHrs TEXT,
  BillingHrs TEXT, PartsEstimate TEXT, Type TEXT, Status TEXT, Aggregate TEXT, JobCodeType TEXT, MaxJobAllowed TEXT,
  ExtraChrageAllowed TEXT, LabourType TEXT);
CREATE TABLE tbl_ComplaintJobCodeLink (RowId1 TEXT PRIMARY KEY ON CONFLICT REPLACE, JobId TEXT, ComplaintCode TEXT, ComplaintId TEXT, ComplaintDesc TEXT,
  ComplaintType TEXT, JobCode TEXT, JobCodeDesc TEXT, JobCodeStatus TEXT, JobCodeType TEXT, ComplaintStatus TEXT,
  BussinessUnit TEXT, ParentProductLine TEXT);
CREATE TABLE tbl_VehicleModelMaster (ParentProductLine TEXT);
-- [0] name / make (spinners); the inventory screens add rows
CREATE TABLE tbl_tyre (name TEXT);
CREATE TABLE tbl_batterymake (make TEXT);

-- Downloaded SRs: [0] _id, [1] SRNo, [4] ServiceType, [5] ChassisNo, [6]/[7] names, [13] RegNo, [14] KMS,
-- [16] BookedDate, [19] ParentProductLine, [21]-[26] flags, [27] Channel, [30] Description, [33] CampaignFlag,
-- [34] VTABSSRNo, [36] operation, [38] LabourRateList, [39] InsuranceCo, [41] SRId, [42]-[48] address and phone,
-- [50] Model, [51] Colour, [52] SoldOn, [53] EngineNumber, [54] amc, [55] jcopen (CreateSR, SrlistAdapter2)
CREATE TABLE tbl_VehicleSRList (_id INTEGER PRIMARY KEY AUTOINCREMENT, SRNo TEXT, Status TEXT, AssignedToSA TEXT,
  ServiceType TEXT, ChassisNo TEXT, FirstName TEXT, LastName TEXT, DivisionId TEXT, OriginId TEXT, IsOpened TEXT,
  IsJCOpened TEXT, SAAttendedDate TEXT, RegNo TEXT, KMS TEXT, EmailId TEXT, BookedDate TEXT, keyaccount TEXT,
  accountname TEXT, ParentProductLine TEXT, RoadType TEXT, RevistFlag TEXT, PrevJCOpenedFlag TEXT, AMCFlag TEXT,
  JDPFlag TEXT, WarrantyFlag TEXT, EWFlag TEXT, Channel TEXT, col28 TEXT, col29 TEXT, Description TEXT, col31 TEXT,
  col32 TEXT, CampaignFlag TEXT, VTABSSRNo TEXT, col35 TEXT, operation TEXT, col37 TEXT, LabourRateList TEXT,
  InsuranceCo TEXT, col40 TEXT, SRId TEXT, CustAddress1 TEXT, CustAddress2 TEXT, City TEXT, CState TEXT, PinCode TEXT,
  Country TEXT, PhoneNos TEXT, col49 TEXT, Model TEXT, Colour TEXT, SoldOn TEXT, EngineNumber TEXT, amc TEXT,
  jcopen TEXT);

-- The SRs worked on: [1] SRNo, [4] ServiceType, [5] ChassisNo, [6]/[7] names, [13] RegNo, [14] KMS, [16] BookedDate,
-- [19] ParentProductLine, [21]-[26] flags, [28] Description, [31] CampaignFlag, [32] VTABSSRNo, [34] operation,
-- [35] RoadType, [36] LabourRateList, [37] InsuranceCo, [38] SAAttendedDate, [47] PhoneNos, [48] EmailId,
-- [50] Model, [51] SoldOn, [52] EngineNumber, [60] source, [61]/[62] latitude/longitude, [63] datetime,
-- [64] keyaccount, [65] accountname (CreateSR, UpdateSr, UpdateCompliant, SRSync, Job_Card); CustomerArrivalDate is read
-- by name (the job-card print). The pending queue reads [60]-[63] as set, which only the edit and walk-in
-- screens' source is: they take their defaults (no source, no position, the time the SR row was made).
CREATE TABLE tbl_ServiceRequest (_id INTEGER PRIMARY KEY AUTOINCREMENT, SRNo TEXT, SRId TEXT, Status TEXT,
  ServiceType TEXT, ChassisNo TEXT, FirstName TEXT, LastName TEXT, AssignedToSA TEXT, DivisionId TEXT, OriginId TEXT,
  IsSync TEXT, syncdt TEXT, RegNo TEXT, KMS TEXT, hours TEXT, BookedDate TEXT, ContactPhone TEXT, Channel TEXT,
  ParentProductLine TEXT, amc TEXT, RevistFlag TEXT, PrevJCOpenedFlag TEXT, AMCFlag TEXT, JDPFlag TEXT,
  WarrantyFlag TEXT, EWFlag TEXT, jcopen TEXT, Description TEXT, CustAddress1 TEXT, CustAddress2 TEXT,
  CampaignFlag TEXT, VTABSSRNo TEXT, City TEXT, operation TEXT, RoadType TEXT, LabourRateList TEXT, InsuranceCo TEXT,
  SAAttendedDate TEXT, CState TEXT, PinCode TEXT, Country TEXT, CustomerArrivalDate TEXT, col43 TEXT, col44 TEXT, col45 TEXT,
  col46 TEXT, PhoneNos TEXT, EmailId TEXT, col49 TEXT, Model TEXT, SoldOn TEXT, EngineNumber TEXT, Colour TEXT,
  col54 TEXT, col55 TEXT, col56 TEXT, col57 TEXT, col58 TEXT, col59 TEXT, source TEXT DEFAULT '',
  latitude REAL DEFAULT 0, longitude REAL DEFAULT 0, datetime TEXT DEFAULT CURRENT_TIMESTAMP, keyaccount TEXT,
  accountname TEXT);

-- [2] SRNo, [3] code, [4] voice, [5] description (SRSync, Job_Card)
CREATE TABLE tbl_ServiceRequestComplaints (_id INTEGER PRIMARY KEY AUTOINCREMENT, VTABSSRNo TEXT, SRNo TEXT,
  ComplaintCode TEXT, CustomerVoice TEXT, ComplaintDesc TEXT, ComplaintId TEXT, RepeatFlag TEXT, CRMDMSFlag TEXT);
-- [1] ComplaintId, [2] code, [3] description, [4] voice, [5] repeat flag (Compliant)
CREATE TABLE tbl_VehicleSRComplaintList (SRNo TEXT, ComplaintId TEXT, ComplaintCode TEXT, ComplaintDesc TEXT,
  CustomerVoice TEXT, RepeatFlag TEXT, CRMDMSFlag TEXT, VTABSSRNo TEXT);
-- [5] labour, [6] parts, [7] PDT, [10] Wash, [11] WashOnly, [12] WheelAlignment, [13] VAS, [14] waitntake,
-- [15] RFId (SRSync)
CREATE TABLE tbl_ServiceRequestJobCard (_id INTEGER PRIMARY KEY AUTOINCREMENT, SRNo TEXT, JobCardNo TEXT,
  TotalSTDHrs TEXT, TotalBillHrs TEXT, TotalLabourAmt TEXT, TotalPartsAmt TEXT, PDT TEXT, Issync TEXT, VTABSSRNo TEXT,
  Wash TEXT, WashOnly TEXT, WheelAlignment TEXT, VAS TEXT, waitntake TEXT, RFId TEXT, email TEXT);
-- [0] key, then the insert order (Performed_jobs, Job_Card, SRSync)
CREATE TABLE tbl_ServiceRequestJobCardDetails (_id INTEGER PRIMARY KEY AUTOINCREMENT, SRNo TEXT, VTABSSRNo TEXT,
  JobCardNo TEXT, BillingType TEXT, RateType TEXT, ComplaintCode TEXT, JobCode TEXT, StdHrs TEXT, BillHrs TEXT,
  NoOfJobs TEXT, JobsValue TEXT, ExtraCharge TEXT, SubContractFlag INTEGER, Aggregate TEXT, SubContractComp TEXT,
  SubContractor TEXT, PartsAmount TEXT, TotalJobValue TEXT, Remarks TEXT, ComplaintDesc TEXT, JobDesc TEXT,
  compvoice TEXT, latitude REAL, longitude REAL, datetime TEXT);
-- [0] key, then the insert order; [3] FUEL (UpdateVehicle)
CREATE TABLE tbl_VehInventory (_id INTEGER PRIMARY KEY AUTOINCREMENT, SRNO TEXT, VTABSSRNo TEXT, FUEL INTEGER,
  SERVICEBOOK TEXT, TOOLKIT TEXT, SPAREWHEEL TEXT, JACK TEXT, JACKHANDLE TEXT, PERFUME TEXT, CLOCK TEXT,
  MUSICSYSTEM TEXT, CIGARLIGHTER TEXT, REMOTE TEXT, BODYCOVER TEXT, REMARKSYN TEXT, IDOL TEXT, WHEELCAP TEXT,
  MUDFLAPS TEXT, MATS TEXT, DICKYMAT TEXT, BATEERY TEXT, RRSPEAKER TEXT, FRSPEAKER TEXT, TWEETERS TEXT, FLHTYRE TEXT,
  FRHTYRE TEXT, RLHTYRE TEXT, RRHTYRE TEXT, SPARETYRE TEXT, REMARKS TEXT, SafetyTriangle TEXT, WiperBlade TEXT);

CREATE TABLE tbl_VehicleHistoryList (SRNo TEXT, SHNo TEXT, ServiceDate TEXT, ServicedAtDealer TEXT, KMS TEXT,
  Hours TEXT, ServiceType TEXT, ChassisNo TEXT, SerDate TEXT);
CREATE TABLE tbl_VehicleHistoryComplaintList (SHNo TEXT, ComplaintCode TEXT, ComplaintDesc TEXT, DealerName TEXT);
CREATE TABLE tbl_VehicleSRCampaignList (SRNo TEXT, RegNo TEXT, ChassisNo TEXT, CampaignName TEXT,
  CampaignStDate TEXT, CampaignEndDate TEXT, Objective TEXT);
CREATE TABLE tbl_full_history_data (sr TEXT, type TEXT, cjp_desc TEXT, cjp_status TEXT, cjp_customer_voice TEXT);
CREATE TABLE tbl_status (vehicleno TEXT, name TEXT, srtype TEXT, advisor TEXT, status TEXT, aplus TEXT,
  CustomerWaiting TEXT, jc TEXT, workshop TEXT, wheel TEXT, wash TEXT, fi TEXT, pdt TEXT, phone TEXT, model TEXT,
  kms TEXT);
-- [0] key, [1] id, [2] name, [3] mobile, [4] e-mail (Samaster)
CREATE TABLE Samaster (sl INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT, name TEXT, mobile TEXT, emailid TEXT);
