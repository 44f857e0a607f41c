/*
 * Declares a Retrofit endpoint that posts one vehicle record as form fields to
 * InsertVehicleData/vehicle, relative to the Retrofit base URL.
 */
package spin.tmsa.cvbu;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {
    /**
     * FormUrlEncoded sends each Field parameter as one form pair, with the doubles written as
     * text.
     */
    @FormUrlEncoded
    @POST("InsertVehicleData/vehicle")
    Call<AddResponse> AddData(@Field("vrn")String vrn,
 								 @Field("model")String model,
 								 		  @Field("jobcard_no")String jobcard_no,
 								 		 @Field("longitude")double longitude,
 								 		@Field("latitude")double latitude,
 		 								 @Field("creation_date")String date,
 		 								@Field("dealer_code")String dealer_code,
 										@Field("source")String source);
}
