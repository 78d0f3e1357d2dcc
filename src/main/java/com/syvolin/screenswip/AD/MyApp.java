/*
 * Application that, on start, keeps itself in a static field, initialises the YYSDK library with
 * itself and records the display width and height. Other code, such as SaveBeanSqlUtil, gets the
 * application context through getContext, so it must run after onCreate.
 */
package com.syvolin.screenswip.AD;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {
    private static MyApp mMyApp;
    // The screen's size in pixels, set once the app starts.
    public static int mWidth;
    public static int mHeight;
    private List<Activity> mActivityList = new ArrayList<>();

    public static MyApp getInstance() {
        return mMyApp;
    }

    /**
     * mMyApp is set only in onCreate, so a call before then throws NullPointerException.
     */
    public static Context getContext() {
        return mMyApp.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mMyApp = this;
        YYSDK.getInstance().init(this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mWidth = metrics.widthPixels;
        // Only onCreate writes these, so they keep the values read at start even if the screen
        // later rotates.
        mHeight = metrics.heightPixels;
    }

    public void addActivity(Activity activity) {
        mActivityList.add(activity);
    }
}
