/*
 * Shows the image that EditActivity last saved and lets the user send it to other apps. onCreate
 * binds the views, loads the banner ad only when the network is online, and reads the saved file's
 * path from EditActivity's static savepath to decode it for display. Each platform button checks
 * that its package is installed, then calls shareImage with that package; the two generic buttons
 * pass null so a chooser appears. shareImage turns the path into a FileProvider content URI, sends
 * it in an ACTION_SEND intent and reports any failure with a toast.
 */
package com.ElbeRel.HairColorChanger.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.HairColorChanger.R;
import com.ElbeRel.HairColorChanger.utils.Utility;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class ShareActivity extends Activity {

    @BindView(R.id.back)
    ImageView back;


    @BindView(R.id.image_display)
    ImageView image_display;

    @BindView(R.id.share)
    ImageView share;

    @BindView(R.id.facebook)
    ImageView facebook;

    @BindView(R.id.instagram)
    ImageView instagram;

    @BindView(R.id.whatsapp)
    ImageView whatsapp;

    @BindView(R.id.twitter)
    ImageView twitter;

    @BindView(R.id.google)
    ImageView google;

    @BindView(R.id.adView)
    AdView adView;

    @BindView(R.id.sharenew)
    ImageView sharenew;

    /**
     * Decoded copy of the saved image, used only for the preview.
     */
    private Bitmap bitmap;
    private Uri uri;
    /**
     * Path captured once in onCreate. Every share listener sends this path, so a later change to
     * savepath is not seen by this screen.
     */
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_layout);
        // Binding must follow setContentView, since the annotated fields are looked up in that
        // layout and used right below.
        ButterKnife.bind(this);
        // Without a connection the banner is removed from the layout (GONE) and no ad request is
        // made.
        if (!Utility.isNetworkOnline(ShareActivity.this)) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        path = EditActivity.savepath;

        // decodeFile returns null when the file is missing or not a decodable image, and the
        // preview is then simply empty. Sharing still attempts the same path.
        bitmap = BitmapFactory.decodeFile(EditActivity.savepath);
        image_display.setImageBitmap(bitmap);

        share.setOnClickListener(mMoreListener);
        back.setOnClickListener(mBackListener);
        facebook.setOnClickListener(mFacebookListener);
        instagram.setOnClickListener(mInstagramListener);
        whatsapp.setOnClickListener(mWhatsaapListener);
        twitter.setOnClickListener(mTwitterListener);
        google.setOnClickListener(mGoogleListener);
        sharenew.setOnClickListener(mShareNewListener);
    }

    /**
     * share and sharenew behave identically: both open the system chooser with no package
     * restriction.
     */
    private View.OnClickListener mMoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            shareImage(ShareActivity.this, path, null);
        }
    };

    private View.OnClickListener mFacebookListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Checks for the app first so the user is told which app is missing. Without this,
            // startActivity would throw inside shareImage, which shows only a general failure toast.
            if (appInstalledOrNot("com.facebook.katana")) {
                shareImage(ShareActivity.this, path, "com.facebook.katana");
            } else {
                Toast.makeText(ShareActivity.this, R.string.facebook_not_found, Toast.LENGTH_LONG).show();
            }
        }
    };

    private View.OnClickListener mTwitterListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (appInstalledOrNot("com.twitter.android")) {
                shareImage(ShareActivity.this, path, "com.twitter.android");
            } else {
                Toast.makeText(ShareActivity.this, R.string.twitter_not_found, Toast.LENGTH_LONG).show();
            }
        }
    };

    private View.OnClickListener mWhatsaapListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (appInstalledOrNot("com.whatsapp")) {
                shareImage(ShareActivity.this, path, "com.whatsapp");
            } else {
                Toast.makeText(ShareActivity.this, R.string.whatsapp_not_found, Toast.LENGTH_LONG).show();
            }
        }
    };

    private View.OnClickListener mInstagramListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (appInstalledOrNot("com.instagram.android")) {
                shareImage(ShareActivity.this, path, "com.instagram.android");
            } else {
                Toast.makeText(ShareActivity.this, R.string.instagram_not_found, Toast.LENGTH_LONG).show();
            }
        }
    };

    private View.OnClickListener mGoogleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (appInstalledOrNot("com.google.android.apps.plus")) {
                shareImage(ShareActivity.this, path, "com.google.android.apps.plus");
            } else {
                Toast.makeText(ShareActivity.this, R.string.google_not_found, Toast.LENGTH_LONG).show();
            }
        }
    };

    private View.OnClickListener mShareNewListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            shareImage(ShareActivity.this, path, null);
        }
    };

    private View.OnClickListener mBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    };

    /**
     * Reports whether packageName is installed. getPackageInfo throws NameNotFoundException for an
     * unknown package, which leaves the result false; GET_ACTIVITIES only adds activity info to
     * the discarded return value.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager packageManager = getPackageManager();
        boolean app_installed = false;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * filePath is the image to share. A null sharewith opens a chooser, and otherwise the intent is
     * limited to that package.
     */
    public void shareImage(Context context, String filePath, String sharewith) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The MIME type is always image/jpeg, whatever format the file at filePath actually
            // has.
            intent.setType("image/jpeg");
            // A null filePath makes this constructor throw NullPointerException, which the catch
            // below turns into the failure toast.
            File file = new File(filePath);
            // The authority must match the FileProvider declared for this app. If the file lies
            // outside that provider's paths, this throws, and the catch below tells the user.
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
            // setFlags replaces all flags with just the read grant, which lets the receiving app
            // open the content URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM,uri);
            // The app name goes along as text, which receivers may show as a caption or ignore.
            intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name));
            if (sharewith != null) {
                // For example, a sharewith of com.whatsapp restricts the intent to that app. If it
                // has no activity accepting ACTION_SEND for image/jpeg, startActivity throws
                // ActivityNotFoundException and the catch shows share_failed.
                intent.setPackage(sharewith);
                context.startActivity(intent);
            } else {
                // The chooser lists the apps that accept the intent, titled with the share string.
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
            }
        } catch (Exception e) {
            // Any exception from URI creation or launching ends here, and the user sees only a
            // generic message.
            e.printStackTrace();
            Toast.makeText(context, R.string.share_failed, Toast.LENGTH_LONG).show();
        }
    }
}
