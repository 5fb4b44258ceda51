/*
 * Holds static helpers for checking connectivity, reading the app version, handing a package file
 * to the installer, and building and showing the loading dialog.
 */
package com.jalnoria.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

import qian.bao.partapp.R;

public class CommonUtil {

    /**
     * Returns true only when an active network exists and reports it is connected; with no active
     * network the info is null and the result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The manifest's versionName.
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, an empty string is returned rather than an error.
            return "";
        }
    }

    /**
     * Hands the downloaded package to the installer through the app's FileProvider.
     */
    public static void installApk(Activity activity, File file) {
        // The authority is the package name plus ".fileprovider", which must match the provider
        // declared for the app. FileProvider throws if the file lies outside that provider's
        // configured paths.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Without this grant, the installer could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    public static Dialog getDialog(Context context) {
        // Only builds the dialog with the loading style and layout; showing it is left to
        // startDialog.
        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setContentView(R.layout.loading_dialog);
        return dialog;
    }

    /**
     * Shows the dialog only while the activity is still alive.
     */
    public static void startDialog(Activity activity, Dialog dialog) {
        // Showing a dialog on a finishing activity can fail with a BadTokenException, so the
        // dialog is skipped in that case.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
