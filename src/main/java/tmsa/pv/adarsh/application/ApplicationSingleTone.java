package tmsa.pv.adarsh.application;

import android.app.Application;

import com.google.gson.Gson;

/**
 * The app's Application. Kotlin callers reach its statics both as fields (instance, splash) and
 * through the static methods, so both forms are kept.
 */
public class ApplicationSingleTone extends Application {

    public static ApplicationSingleTone instance;

    /** False while a home screen is alive, so AppManager asks for the PIN when the app returns. */
    public static boolean splash = true;

    public static final Gson gson = new Gson();

    public static ApplicationSingleTone getInstance() {
        return instance;
    }

    public static void setSplash(boolean value) {
        splash = value;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
