package tmsa.pv.adarsh;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "spin.tmsa.cvbu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dockerProduction";
  public static final int VERSION_CODE = 48;
  public static final String VERSION_NAME = "5.6";
  public static final String SERVER_KYC_URL = "https://kyc.portal.example/api/";
  public static final String JC_URL = "https://kyc.portal.example/api/jc";
  public static final String JC_UPDATE_URL = "https://kyc.portal.example/api/jcupdate";
  public static final String SERVER_URL = "https://services.platform.example/api/tmsa-cv/";
  public static final String SSL_URL = "services.platform.example";
  public static final String SSL_KEY_ROOT = "c2hhMjU2LysrTUJnREg1V0d2TDlCY241QmUzMGNSY0wwZjVPK055b1h1V3RRZFgxYUk9";
  public static final String SSL_KEY_INTERMEDIATE = "c2hhMjU2L3Z4Um9uL0VsNUt1STR2eDVleTFEZ21zWW1SWTBuRGQ1Q2c0R2ZKOFMrYmc9";
  public static final String SSL_KEY_LEAF = "c2hhMjU2L2lQdkV5aThaNmJ5TE8zci95a09yWDRqSnNNWUhQN3Y3Nk5YKzMyd2R2SGM9";
  public static final String TMChannel = "VTABS JC";
  public static final String jobStatus = "New";
  public static final String media_upload_URL = "sa/media-upload/";
  public static final String media_upload_customer_signature = "customer_signature";
  public static final String PriceListId = "1-1981FQN";
  public static final String OrderType = "Service Order";
  public static final String OrderTypeCode = "Service";
  public static final String bu = "TMCV";
  public static final String JStatus = "Open";
  public static final String kyc_status = "Open";
  public static final String groupName = "TMCV AVG REF BASE PRICE";
  public static final String TMBusinessUnit = "TMCV";
  public static final String key_Status = "Attended by SA";
  public static final String key_Channel = "VTABS SR";
  public static final String key_request_type_Contact = "Update Contact";
  public static final String key_request_type_Owner = "Update Owner";
  public static final String key_Medium = "Medium";
  public static final String key_TM = "TM";
  public static final String key_type_mail_parts = "parts_stock";
}
