/*
 * Helpers that the app's screens call for navigation, links, dialogs, toasts, small UI effects and
 * the signing-certificate fingerprint. Most of them are static and act on the Context passed in;
 * some cast it to Activity, so they must be given an Activity. appVersionName, rateUs and
 * openWebVisitLink use the Context kept by the singleton, so getInstance must have been called
 * before them. The link openers try a preferred viewer first and fall back to a plain ACTION_VIEW
 * intent when the first launch fails.
 */
package com.evrevan.doubd;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evrevan.doubd.activity.MyWebView;
import com.evrevan.doubd.utils.SharedPrefManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Only one instance is ever built, by getInstance, and its constructor stores the Context into a
 * static field shared by the instance methods.
 */
public class CallBacks {
    //Context used by the instance methods
    private static Context mCtx;
    //Our class Instance
    private static CallBacks mInstance;

    //Constructor to initialize objects
    private CallBacks(Context context) {
        mCtx = context;
    }

    //For Validate Login
    public static void loginAuth(Context context) {
        // When no user is stored as logged in, the current Activity is closed and the login screen
        // opened instead; the cast means context must be an Activity.
        if(!SharedPrefManager.getInstance(context).isLoggedIn()) {
            ((Activity)context).finish();
            context.startActivity(new Intent(context,LoginActivity.class) );
        }
    }

    public static void openMyWebView(Context context,String pageName,String pageUrl) {
        // Both strings travel as intent extras under the keys PAGE_NAME and PAGE_URL.
        context.startActivity(new Intent(context, MyWebView.class)
                .putExtra("PAGE_NAME",pageName)
                .putExtra("PAGE_URL",pageUrl)
        );
    }
    public static void openRandomLink(Context context,String linkName) {
        // The literal "none" means no link and makes this a no-op, matching the value
        // getArrayPosition returns for an empty list.
        if(!linkName.equals("none")) {
            try {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(context, Uri.parse(linkName));
            } catch (Exception e) {
                // Any failure of the Custom Tab launch falls back to a VIEW intent aimed at
                // Chrome, and if Chrome is missing, to any app that handles the URL.
                Intent openUrlChrome = new Intent(Intent.ACTION_VIEW, Uri.parse(linkName));
                openUrlChrome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                openUrlChrome.setPackage("com.android.chrome");
                try {
                    context.startActivity(openUrlChrome);
                } catch (ActivityNotFoundException e2) {
                    openUrlChrome.setPackage(null);
                    context.startActivity(openUrlChrome);
                }
            }
        }
    }
    public static int generateRandom(int min,int max) {
        Random r  = new Random();
        // Both bounds are inclusive: for min 3 and max 5, nextInt(3) yields 0 to 2, giving 3 to 5.
        // Random.nextInt throws when max is below min, because the bound is then zero or less.
        return r.nextInt((max - min) + 1) + min;
    }
    public static void counterTextView(TextView textView,int start,int end,int durationMs,String textBegin) {
        //Counter View with Speed Control
        final ValueAnimator animator = new ValueAnimator();
        // setObjectValues needs a custom evaluator, which is set below before start() runs.
        animator.setObjectValues(start,end);
        animator.addUpdateListener(animation -> {
            textView.setText(String.format("%s%s",textBegin,animation.getAnimatedValue()));
        });
        // The evaluator interpolates linearly and rounds to a whole number: from 0 to 100 at
        // fraction 0.5 it gives 50, so the label reads textBegin followed by 50.
        animator.setEvaluator((TypeEvaluator<Integer>) (fraction, startCount, endCount) -> Math.round(startCount + (endCount - startCount) * fraction));
        animator.setDuration(durationMs);
        animator.start();
    }

    public static  String getArrayPosition(ArrayList<String> arrayList,int position){
        String getData ="none";
        // An empty list yields "none". An index outside the list, including a negative one, throws
        // and falls back to the first element, so position 5 in a two-item list returns item 0.
        if(arrayList.size() >0) {
            try {
                getData = arrayList.get(position);
            } catch (Exception e) {
                getData = arrayList.get(0);
            }
        }
        return getData;
    }

    public static void toaster(Context context,long countTimer){
        String toastme="none";
        // A count of 1 shows "Finished"; any other count shows "Wait N second" only when it
        // divides by 3. With 9 a toast appears, with 8 nothing is shown, and 0 also passes the
        // check.
        if(countTimer ==1){
            toastme = "Finished";
        }else{
            if(toasterDelayer(countTimer, 3)) {
                toastme = "Wait " + countTimer + " second";
            }
        }
        if(!toastme.equals("none")) {
            Toast.makeText(context, toastme, Toast.LENGTH_SHORT).show();
        }
    }

    //For toasterDelayer
    public static boolean toasterDelayer(long timer, int divisor){
        // True when timer is a multiple of divisor; a divisor of 0 throws ArithmeticException.
        return timer % divisor == 0;
    }

    //For Show Notice
    public static void showNotice(Context context, String notice) {

        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setCancelable(true);
        // The cast requires an Activity, whose inflater builds the custom notice layout.
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_notification, null);
        alert.setView(view);
        final AlertDialog alertDialog = alert.create();
        // The transparent window background lets the inflated layout draw its own shape instead of
        // the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        TextView tvMessage  = view.findViewById(R.id.tvNotice);
        Button btnClose     = view.findViewById(R.id.btnClose);

        // The notice is rendered as HTML, so tags in it format the text.
        tvMessage.setText(Html.fromHtml(notice));
        btnClose.setOnClickListener(v -> alertDialog.dismiss());
    }

    //For Error show
    public static void showError(Context context, String message, boolean cancelAble, boolean onConfirmClose) {
        // Error variant; the title is a single space and only the message carries content.
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText(" ");
        pDialog.setContentText(message);
        pDialog.setCancelable(cancelAble);
        pDialog.setConfirmClickListener(sweetAlertDialog -> {

            // When onConfirmClose is set, confirming also finishes the Activity, and the cast
            // inside the listener then requires an Activity context.
            sweetAlertDialog.dismissWithAnimation();
            // finish on error box close
            if (onConfirmClose) {
                ((Activity) context).finish();
            }
        });
        pDialog.show();
    }

    //For Success Show
    public static void showSuccess(Context context, String message, boolean cancelAble, boolean onConfirmClose) {
        // Same flow as showError, but with the success icon.
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText(" ");
        pDialog.setContentText(message);
        pDialog.setCancelable(cancelAble);
        pDialog.setConfirmClickListener(sweetAlertDialog -> {

            sweetAlertDialog.dismissWithAnimation();
            // finish on success box close
            if (onConfirmClose) {
                ((Activity) context).finish();
            }
        });
        pDialog.show();
    }

    //App Version Name
    public String appVersionName() {
        PackageInfo versionInfo;
        try {
            // Reads this app's own package info through the singleton's stored Context.
            versionInfo = mCtx.getPackageManager().getPackageInfo(mCtx.getPackageName(),
                    0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionInfo = null;
        }
        return versionInfo.versionName;
    }

    //Returns the current instance of our class
    public static synchronized CallBacks getInstance(Context context) {
        // The Context from the first call is kept for good; later calls return the same instance
        // and ignore their argument.
        if (mInstance == null) {
            mInstance = new CallBacks(context);
        }
        return mInstance;
    }

    //SHA-1 of the app signing certificate (last one listed)
    public static String getSignatureSHA1(Context context) {
        PackageInfo packageInfo;
        String signature = null;
        try {
            packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(),
                            PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        // Every signature is hashed in turn, and each one overwrites the last, so the result is
        // the hex SHA-1 of the final entry, or null when none could be hashed.
        for (Signature sig : packageInfo.signatures) {
            try {
                signature = getSHA1(sig.toByteArray());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return signature;
    }
    //For Signature SHA-1
    public static String getSHA1(byte[] rawCertificate) throws NoSuchAlgorithmException {
        // The digest covers the whole encoded certificate and comes back as 40 upper-case hex
        // characters.
        MessageDigest digest = MessageDigest.getInstance("SHA1");
        digest.update(rawCertificate);
        return bytesToHex(digest.digest());
    }

    //For Signature Bytes to Hex
    public static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6',
                '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF turns the signed byte into 0 to 255: byte -1 becomes 255 and is
            // written "FF", byte 10 is written "0A".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    //For playStore Rate Us
    public void rateUs() {
        try {
            // The market: scheme opens the store app; when no app handles it, the same listing
            // opens as a web page.
            mCtx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mCtx.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            mCtx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mCtx.getPackageName())));
        }
    }

    //Open a link with the default viewer
    public void openWebVisitLink(String link){
        // Returns quietly when getInstance has never stored a Context.
        if(mCtx == null) return;

        Intent openUrlChrome = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // NEW_TASK is needed because the stored Context may not be an Activity.
        openUrlChrome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
           mCtx.startActivity(openUrlChrome);
        } catch (ActivityNotFoundException e) {
            openUrlChrome.setPackage(null);
            mCtx.startActivity(openUrlChrome);
        }
    }

}
