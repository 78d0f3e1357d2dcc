// Stand-in for the billing SDK, which no registry serves. It sells nothing: getVip reads a stored
// member flag that nothing in the app sets, so the answer is "not a member".
package com.syvolin.screenswip.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class YYPaySDK {
    public static boolean getVip(Context context) {
        return context.getSharedPreferences("YYPaySDK", Context.MODE_PRIVATE).getBoolean("vip", false);
    }

    public static void checkVIP(Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("确定", null).show();
    }
}
