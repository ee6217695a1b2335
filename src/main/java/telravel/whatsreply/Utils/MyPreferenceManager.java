/*
 * Keeps app settings in the private SharedPreferences file ReplyPrefs and exposes them through
 * static getters and setters, so any class can read them without a Context. The store and its
 * single shared editor are created in this Application's onCreate, so every accessor depends on
 * that having run first. Each setter writes one key and calls commit, which saves synchronously
 * before returning.
 */
package telravel.whatsreply.Utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

@SuppressLint("CommitPrefEdits")
public class MyPreferenceManager extends Application {

    /**
     * Static, so every accessor in the process reads the same store; it stays null until onCreate
     * assigns it.
     */
    static SharedPreferences preferences;
    /**
     * All setters reuse this one editor, and each put is followed by commit, so no change is left
     * pending between calls.
     */
    static SharedPreferences.Editor editor;

    public static String getMsg() {
        // Both message getters return an empty string when nothing has been saved under their key.
        return preferences.getString("msg", "");
    }

    public static void setMsg(String msg) {
        editor.putString("msg", msg).commit();
    }

    public static String getUserMsg() {
        return preferences.getString("umsg", "");
    }

    public static void setUserMsg(String msg) {
        editor.putString("umsg", msg).commit();
    }

    public static Boolean getSwitchstatus() {
        return preferences.getBoolean("switchstatus", false);
    }

    public static void setSwitchstatus(Boolean switchstatus) {
        editor.putBoolean("switchstatus", switchstatus).commit();
    }

    public static Boolean getDSwitchstatus() {
        return preferences.getBoolean("dswitchstatus", false);
    }

    public static void setDSwitchstatus(Boolean switchstatus) {
        editor.putBoolean("dswitchstatus", switchstatus).commit();
    }

    public static void setIntrotatus(Boolean switchstatus) {
        editor.putBoolean("introstatus", switchstatus).commit();
    }

    public static Boolean getIntrostatus() {
        return preferences.getBoolean("introstatus", false);
    }

    /**
     * Unlike the other flags, the ad flag and the reply flag default to true when they are unset.
     */
    public static Boolean getAdstatus() {
        return preferences.getBoolean("adstatus", true);
    }

    public static void setAdstatus(Boolean switchstatus) {
        editor.putBoolean("adstatus", switchstatus).commit();
    }

    public static Boolean getReplystatus() {
        return preferences.getBoolean("Replystatus", true);
    }

    public static void setReplystatus(Boolean switchstatus) {
        editor.putBoolean("Replystatus", switchstatus).commit();
    }

    public static Boolean getGroupexcludestatus() {
        return preferences.getBoolean("Groupexcludestatus", false);
    }

    public static void setGroupexcludestatus(Boolean switchstatus) {
        editor.putBoolean("Groupexcludestatus", switchstatus).commit();
    }

    public static Boolean getUnknownexcludestatus() {
        return preferences.getBoolean("Unknownexcludestatus", false);
    }

    public static void setUnkonwnexcludestatus(Boolean switchstatus) {
        editor.putBoolean("Unknownexcludestatus", switchstatus).commit();
    }

    /**
     * Defaults to 1 when no count has been stored yet.
     */
    public static int getCounter() {
        return preferences.getInt("counter", 1);
    }

    public static void setCounter(int count) {
        editor.putInt("counter", count).commit();
    }
    public static int getRandomCounter() {
        // Defaults to 50 when no value has been stored yet.
        return preferences.getInt("randomCounter", 50);
    }

    public static void setRandomCounter(int randomCounter) {
        editor.putInt("randomCounter", randomCounter).commit();
    }
    @Override
    public void onCreate() {
        super.onCreate();

        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = getSharedPreferences("ReplyPrefs", Context.MODE_PRIVATE);
        editor = preferences.edit();

    }


}
