/*
 * Reads two identifiers for the running app and returns each as a string, with "Error" in place of
 * anything missing.
 */
package com.galvelor.aidapei.myhelper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

public class AppInfoHelper {


    /**
     * Looks up the UMENG_CHANNEL meta-data entry in the app's manifest. Returns "Error" when the
     * package cannot be found, the key is absent or its value is not a string. When there is no
     * meta-data bundle at all, the initial "Error" is kept.
     */
    public static String getAppUmengChannel(Context context){
		/*获取友盟渠道*/
        String res = "Error";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = null;
            if (appInfo != null) {
                bundle = appInfo.metaData;
            }
            if (bundle != null) {
                res= bundle.getString("UMENG_CHANNEL");
                if(res==null){
                    res = "Error";
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            res = "Error";
        }
        return res;
    }

    /**
     * Returns the device ID from the telephony service, with "Error" for a null or empty value.
     */
    public static String getAppoid(Context context){
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String app_oid = tm.getDeviceId();
        if (app_oid==null||app_oid.length()==0){
            app_oid = "Error";
        }
        return app_oid;
    }
}
