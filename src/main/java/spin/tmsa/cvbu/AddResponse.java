package spin.tmsa.cvbu;

/** The reply of InsertVehicleData (ApiInterface): its message. */
public class AddResponse {

    private String message;

    public String getMessage() {
        return message;
    }
}
