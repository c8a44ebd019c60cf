/*
 * Application subclass that runs process-wide setup: a static block loads the native demo library,
 * attachBaseContext installs MultiDex, and onCreate publishes the singleton before running
 * AppsFlyer setup and then initializeApplication. That second step installs the RxJava global
 * error handler, links the auth module to the controller connection, enables Crashlytics, requests
 * the push token asynchronously, copies demo files and finally opens both databases.
 */
package com.zenrorio.smarthome;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zenrorio.smarthome.controller.common.model.ModelControllerConnect;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.settings.notify.push.model.SettingsMobileRegistration;
import com.zenrorio.smarthome.statistic.appsflyer.AppsflyerHandler;
import com.jalbenia.authorization.connection.AuthControllerConnect;
import com.jalbenia.authorization.database.AuthCommonDbManager;
import com.jalbenia.smarthome.demo.DemoNativeModel;
import com.jalbenia.smarthome.demo.FileHelperDemo;

import io.reactivex.plugins.RxJavaPlugins;

public class Application extends android.app.Application {
    /**
     * Set in onCreate; getInstance and getContext both return it and give null until then.
     */
    private static Application instance;
    private String TAG = "Application";

    static {
        // Runs once when the class is loaded, so the library is in place before attachBaseContext
        // or onCreate run any setup.
        System.loadLibrary("smh-demo-native-lib");
    }

    public static Application getInstance() {
        return instance;
    }

    public static Application getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate and the init calls so that getContext, which initDatabase
        // uses, already returns this object.
        instance = this;
        super.onCreate();
        appsFlyerInit();
        initializeApplication();
    }

    private void appsFlyerInit() {
        AppsflyerHandler.Companion.init(this);
        AppsflyerHandler.Companion.checkForEvents(this);

    }

    private void initializeApplication() {
        // With a global handler set, RxJava errors that no subscriber can receive are logged here
        // instead of being rethrown to crash the process.
        RxJavaPlugins.setErrorHandler(e -> {
            Log.e(TAG, "Rx global error: " + e);
            e.printStackTrace();
        });

        AuthControllerConnect.getInstance().setControllerConnect(ModelControllerConnect.getInstance());
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        initializeFirebaseToken();

        initializeDemoServer();

        initDatabase();
    }

    private void initDatabase() {
        Context context = getContext();
        DbManager.getInstance().initDatabase(context);
        AuthCommonDbManager.initDatabase(context);
    }

    private void initializeFirebaseToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(instanceIdResult -> {
                    String refreshedToken = instanceIdResult.getToken();
                    Log.d("Test", "push token received");
                    SettingsMobileRegistration.getInstance().setRefreshedToken(refreshedToken);
                });
    }

    private void initializeDemoServer() {
        FileHelperDemo.copyDemoFiles(this);
        DemoNativeModel.getInstance();
    }
}
