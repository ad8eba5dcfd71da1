/*
 * Takes a photo through a staged hair-recolouring edit: crop it, outline the hair by drawing over
 * it, tint that drawing, apply a photo filter, then save it as a PNG and open the share screen.
 * The int field click holds the current stage (1 crop, 2 outline, 3 colour, 4 filter). The shared
 * Next listener moves it forward and swaps which panels are visible, and the list item listener
 * reads the same field to decide whether a tap tints the mask or filters the image. updatebitmap
 * carries the working image between stages: the crop result, then a snapshot of ll_layout with the
 * tinted mask baked in, then the input to every filter. Listeners are wired only after ll_layout's
 * first layout pass has sized it to the bitmap, and saving draws ll_layout on the UI thread while
 * the file is written on an AsyncTask thread.
 */
package com.ElbeRel.HairColorChanger.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.HairColorChanger.R;
import com.ElbeRel.HairColorChanger.adapter.RecycleViewAdapter;
import com.ElbeRel.HairColorChanger.baseclass.BaseActivity;
import com.ElbeRel.HairColorChanger.utils.DrawingView;
import com.ElbeRel.HairColorChanger.utils.FilterHelper;
import com.ElbeRel.HairColorChanger.utils.ImageData;
import com.ElbeRel.HairColorChanger.utils.RecyclerItemClickListener;
import com.ElbeRel.HairColorChanger.utils.Utility;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.gpuimage.GPUImage;
import com.libraryfilter.InstaFilter;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.concurrent.FutureTask;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import static android.view.View.GONE;

/**
 * The interstitial ad call in SaveTask resolves to this activity, so it comes through
 * BaseActivity, since this class does not define it.
 */
public class EditActivity extends BaseActivity {

    @BindView(R.id.llCrop)
    RelativeLayout llCrop;

    @BindView(R.id.llOutLook)
    RelativeLayout llOutLook;

    @BindView(R.id.llColor)
    RelativeLayout llColor;

    @BindView(R.id.llFilter)
    RelativeLayout llFilter;

    @BindView(R.id.llNext)
    RelativeLayout llNext;

    @BindView(R.id.CropLayout)
    LinearLayout CropLayout;

    @BindView(R.id.OutLineLayout)
    LinearLayout OutLineLayout;

    @BindView(R.id.text_crop)
    TextView text_crop;

    @BindView(R.id.mClear)
    ImageView mClear;

    @BindView(R.id.text_outlook)
    TextView text_outlook;

    @BindView(R.id.text_color)
    TextView text_color;

    @BindView(R.id.text_filter)
    TextView text_filter;

    @BindView(R.id.adView)
    AdView adView;

    @BindView(R.id.save)
    ImageView save;

    @BindView(R.id.crop_16)
    ImageView crop_16;

    @BindView(R.id.crop_9)
    ImageView crop_9;

    @BindView(R.id.crop_4)
    ImageView crop_4;

    @BindView(R.id.crop_3)
    ImageView crop_3;

    @BindView(R.id.crop_1)
    ImageView crop_1;

    @BindView(R.id.ic_crop)
    ImageView ic_crop;

    @BindView(R.id.ic_outlook)
    ImageView ic_outlook;

    @BindView(R.id.ic_color)
    ImageView ic_color;

    @BindView(R.id.ic_filter)
    ImageView ic_filter;

    /**
     * One horizontal list serves two purposes: hair colours at stage 3 and filters at stage 4.
     * Only its adapter is swapped between them.
     */
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;

    @BindView(R.id.cropImageView)
    CropImageView cropImageView;

    @BindView(R.id.mBrush)
    ImageView mBrush;

    @BindView(R.id.mBack)
    ImageView mBack;

    @BindView(R.id.crop_cross)
    ImageView mCropCross;

    @BindView(R.id.mDraw)
    ImageView mDraw;

    @BindView(R.id.mErase)
    ImageView mErase;

    /**
     * Shows the working image underneath the drawing and mask overlays inside ll_layout.
     */
    @BindView(R.id.display_image)
    ImageView display_image;
    /**
     * Overlay that shows the tinted mask. Whatever it shows is captured when ll_layout is
     * snapshotted at the end of stage 3.
     */
    @BindView(R.id.mask_image)
    ImageView mask_image;
    /**
     * Container for the image and its overlays. Its rendering becomes the working image after
     * colouring and is also the image that gets saved.
     */
    @BindView(R.id.ll_layout)
    RelativeLayout ll_layout;

    @BindView(R.id.seekbar)
    DiscreteSeekBar discreteSeekBar;

    @BindView(R.id.cross)
    ImageView cross;

    @BindView(R.id.llSeekbarView)
    LinearLayout llSeekbarView;

    @BindView(R.id.headText)
    TextView mHeadText;

    /**
     * Looked up with findViewById rather than bound. The strokes the user draws on it are captured
     * as the hair mask.
     */
    private DrawingView drawingView;
    /**
     * The decoded and resized source image. The Crop tab reloads this image, so a second crop
     * starts from the source and not from the previous crop.
     */
    private Bitmap bitmap;
    /**
     * The working image. It starts as the same object as bitmap and is replaced by the crop result
     * and then by the coloured snapshot.
     */
    private Bitmap updatebitmap;
    /**
     * Snapshot of drawingView taken when leaving stage 2. mask() only reads it, so picking a new
     * colour never compounds an earlier tint.
     */
    private Bitmap maskbitmap;
    /**
     * Current stage, from 1 (crop) to 4 (filter). It is changed by Next, Crop, Outline, Colour,
     * Filter and the dialog's save button.
     */
    private int click = 1;

    public static final int NONE = 0;


    public static final int DRAG = 1;
    /**
     * Indexed directly by the tapped position in the colour list, so that list must not have more
     * items than this array.
     */
    private int[] rainbow;
    /**
     * Assigned the target path inside saveImage before the PNG is compressed.
     */
    public static String savepath;
    /**
     * Index of the most recently tapped filter. It is passed straight to FilterHelper.getFilter.
     */
    private int mFilter = 0 ;
    /**
     * Brush width. The starting value 25 is only shown on the seek bar, and drawingView receives a
     * width only when the bar changes.
     */
    private int stroke = 25;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_activity);

        getSupportActionBar().hide();
        ButterKnife.bind(this);
        // When the device is offline the ad view is hidden and no request is made.
        if (!Utility.isNetworkOnline(this)) {
            adView.setVisibility(GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        // The screen opens in the crop stage, with the crop view shown instead of the plain image.
        CropLayout.setVisibility(View.VISIBLE);
        display_image.setVisibility(GONE);
        cropImageView.setVisibility(View.VISIBLE);
        rainbow = getResources().getIntArray(R.array.rainbow);
        drawingView = findViewById(R.id.drawingview);
        discreteSeekBar.setProgress(stroke);

        // The list scrolls horizontally and is not reversed.
        LinearLayoutManager llmanager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecycleView.setLayoutManager(llmanager);


        /**
         * set Default disable click and disbale text color and icon color
         *
         */

        ic_color.setColorFilter(getResources().getColor(R.color.diableicon));
        // The colour and filter tabs start greyed out, and their clicks are disabled at the end of
        // onCreate. Next at stage 2 and the dialog at stage 3 restore them.
        text_color.setTextColor(getResources().getColor(R.color.disabletext));
        ic_filter.setColorFilter(getResources().getColor(R.color.diableicon));
        text_filter.setTextColor(getResources().getColor(R.color.disabletext));

        // Decodes the image from the static Utility.path, which must already be set before this
        // activity starts, and then resizes it for this screen.
        bitmap = new Utility().compressImage(Utility.path);
        bitmap = new Utility().resize(bitmap, this);
        updatebitmap = bitmap;

        // Sizing waits for layout because ll_layout has no measured size yet during onCreate.
        setWidthHeight(ll_layout, new Point(updatebitmap.getWidth(), updatebitmap.getHeight()));
        // The item listener is attached once here. What each tap does depends on the value of
        // click at the moment of the tap.
        textItemClick();
        llColor.setEnabled(false);
        llFilter.setEnabled(false);
    }


    /**
     * set the layout width and height as bitmap .
     *
     * @param view
     * @param pointBitmap
     */

    public void setWidthHeight(final View view, final Point pointBitmap) {
        // If the view is null, or its observer is no longer alive, nothing happens and init is
        // never called, so no button listeners get wired.
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                // A one-shot listener: it removes itself on the first layout pass, so resizing and
                // init run only once.
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Before API 16 the removal method had a different name, so the version
                        // check picks the matching call.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        // Resizes the container to the bitmap's dimensions before init puts the
                        // image into it.
                        new Utility().updatelayout(view, pointBitmap, 0, 0);
                        init(view);
                    }
                });
            }
        }
    }


    /**
     * Puts updatebitmap into both image views and attaches every click listener. Because it runs
     * from the layout callback, taps made before the first layout do nothing.
     */
    void init(View view) {
        display_image.setImageBitmap(updatebitmap);
        cropImageView.setImageBitmap(updatebitmap);
        llCrop.setOnClickListener(mCropListener);
        llOutLook.setOnClickListener(mOutlineListener);
        llColor.setOnClickListener(mColorListener);
        llFilter.setOnClickListener(mFilterListener);
        mCropCross.setOnClickListener(mCropCrossListener);
        llNext.setOnClickListener(mNextListener);
        crop_1.setOnClickListener(mCrop1Listener);
        crop_3.setOnClickListener(mCrop3Listener);
        crop_4.setOnClickListener(mCrop4Listener);
        crop_9.setOnClickListener(mCrop9Listener);
        crop_16.setOnClickListener(mCrop16Listener);
        crop_1.setOnClickListener(mCrop1Listener);
        mBrush.setOnClickListener(mBrushListener);
        mDraw.setOnClickListener(mDrawListener);
        mErase.setOnClickListener(mEraseListener);
        mClear.setOnClickListener(mClearListener);
        cross.setOnClickListener(mCrossListener);
        mBack.setOnClickListener(mBackListener);
        save.setOnClickListener(mSaveListener);
    }


    private View.OnClickListener mBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    /**
     * Goes back to stage 1. It reloads the original bitmap into the crop view, hides the drawing,
     * list and brush panels, and locks the colour and filter tabs again. updatebitmap keeps its
     * old value until Next crops again.
     */
    private View.OnClickListener mCropListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            click = 1;
            cropImageView.setVisibility(View.VISIBLE);
            ll_layout.setVisibility(GONE);
            CropLayout.setVisibility(View.VISIBLE);
            OutLineLayout.setVisibility(GONE);
            cropImageView.setImageBitmap(bitmap);
            llSeekbarView.setVisibility(GONE);
            mRecycleView.setVisibility(GONE);
            llColor.setEnabled(false);
            llFilter.setEnabled(false);
            drawingView.setVisibility(GONE);
        }
    };

    /**
     * Leaves the crop view without cropping and shows the edit area. click is not changed, so Next
     * still treats the screen as stage 1.
     */
    private View.OnClickListener mCropCrossListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            drawingView.setVisibility(View.VISIBLE);
            ll_layout.setVisibility(View.VISIBLE);
            cropImageView.setVisibility(GONE);
            display_image.setVisibility(View.VISIBLE);
            CropLayout.setVisibility(GONE);
            mCropCross.setVisibility(GONE);
            mBack.setVisibility(View.VISIBLE);

        }
    };

    /**
     * Enters stage 2 directly, skipping the crop. Drawing then happens over whatever updatebitmap
     * currently holds.
     */
    private View.OnClickListener mOutlineListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            click = 2;
            mHeadText.setText(R.string.hairoutline);
            llCrop.setVisibility(GONE);
            ll_layout.setVisibility(View.VISIBLE);
            mRecycleView.setVisibility(GONE);
            drawingView.setVisibility(View.VISIBLE);
            CropLayout.setVisibility(GONE);
            llColor.setEnabled(false);
            llFilter.setEnabled(false);
            OutLineLayout.setVisibility(View.VISIBLE);
            mCropCross.setVisibility(GONE);
            mBack.setVisibility(View.VISIBLE);
            cropImageView.setVisibility(GONE);
            display_image.setVisibility(View.VISIBLE);

            llOutLook.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            ic_outlook.setImageResource(R.mipmap.outline_toggle);
            text_outlook.setTextColor(getResources().getColor(R.color.white));
        }
    };

    /**
     * Shows the seek bar in place of the tool row. Each tap sets the progress listener again,
     * replacing the previous one, and every change updates both stroke and the brush width.
     */
    private View.OnClickListener mBrushListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            llSeekbarView.setVisibility(View.VISIBLE);
            OutLineLayout.setVisibility(GONE);
            discreteSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                    stroke = progress;
                    drawingView.setStroke(progress);
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

                }
            });
        }
    };

    /**
     * Switches drawingView out of erase mode. The active tool shows its plain icon and the other
     * tools show their toggle variants.
     */
    private View.OnClickListener mDrawListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            drawingView.setDisableErase(EditActivity.this);
            mErase.setImageResource(R.mipmap.eraser_toggle);
            mDraw.setImageResource(R.mipmap.draw);
            mBrush.setImageResource(R.mipmap.dot_toggle);
            mClear.setImageResource(R.mipmap.delete_toggle);
        }
    };

    /**
     * Mirror of the draw listener: erase gets the plain icon and drawingView switches to erase
     * mode.
     */
    private View.OnClickListener mEraseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mErase.setImageResource(R.mipmap.eraser);
            mDraw.setImageResource(R.mipmap.draw_toggle);
            mBrush.setImageResource(R.mipmap.dot_toggle);
            mClear.setImageResource(R.mipmap.delete_toggle);
            drawingView.setEraseMode();
        }
    };

    private View.OnClickListener mClearListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            drawingView.clearCanvas();
        }
    };


    /*
    if path length is grater than 0 then it will call the next else not call.
     */

    private View.OnClickListener mNextListener = new View.OnClickListener() {
        // A single handler that acts according to click. Each branch sets the panels, tab colours
        // and enabled tabs for the next stage.
        @Override
        public void onClick(View v) {

            // Stage 1 to 2: the crop result becomes the working image.
            if (click == 1) {
                ll_layout.setVisibility(View.VISIBLE);
                cropImageView.setVisibility(GONE);
                updatebitmap = cropImageView.getCroppedImage();
                display_image.setImageBitmap(updatebitmap);
                CropLayout.setVisibility(GONE);
                mCropCross.setVisibility(GONE);
                mBack.setVisibility(View.VISIBLE);
                display_image.setVisibility(View.VISIBLE);
                // ll_layout is resized to the crop, for example 600 by 800 for a 600 by 800 crop,
                // so the drawing and later snapshots line up with the cropped image.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ll_layout.getLayoutParams();
                lp.width = updatebitmap.getWidth();
                lp.height = updatebitmap.getHeight();
                llCrop.setVisibility(GONE);
                mHeadText.setText(R.string.hairoutline);
                drawingView.setVisibility(View.VISIBLE);
                OutLineLayout.setVisibility(View.VISIBLE);

                llOutLook.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                ic_outlook.setImageResource(R.mipmap.outline_toggle);
                text_outlook.setTextColor(getResources().getColor(R.color.white));

                click = 2;
            } else if (click == 2) {
                // Stage 2 to 3 only happens if drawingView reports a nonzero path length.
                // Otherwise a toast asks the user to draw and the stage stays at 2.
                if (drawingView.getPathLength() != 0) {
                    llOutLook.setEnabled(false);
                    llColor.setEnabled(true);
                    llFilter.setEnabled(false);
                    // The snapshot is taken while drawingView is still visible and sized. After
                    // that, mask_image shows the captured strokes in its place.
                    maskbitmap = getBitmapFromView(drawingView);
                    drawingView.setVisibility(GONE);
                    mask_image.setVisibility(View.VISIBLE);
                    mask_image.setImageBitmap(maskbitmap);
                    OutLineLayout.setVisibility(GONE);
                    llSeekbarView.setVisibility(GONE);
                    mRecycleView.setVisibility(View.VISIBLE);
                    // The colour list's positions index into rainbow when an item is tapped.
                    mRecycleView.setAdapter(new RecycleViewAdapter(EditActivity.this, new ImageData().haircolor));
                    mHeadText.setText(R.string.Color);

                    llColor.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    ic_color.setImageResource(R.mipmap.color_toggle);
                    text_color.setTextColor(getResources().getColor(R.color.white));

                    llOutLook.setBackgroundColor(getResources().getColor(R.color.white));
                    ic_outlook.setImageResource(R.mipmap.outline);
                    // This orange text colour is overwritten a few lines later by the disabled
                    // colour, which is the one that shows.
                    text_outlook.setTextColor(getResources().getColor(R.color.orange));

                    ic_color.setColorFilter(null);
                    text_color.setTextColor(getResources().getColor(R.color.orange));

                    ic_outlook.setColorFilter(getResources().getColor(R.color.diableicon));
                    text_outlook.setTextColor(getResources().getColor(R.color.disabletext));

                    click = 3;
                } else {
                    Toast.makeText(EditActivity.this, "Please draw something.....!!", Toast.LENGTH_SHORT).show();
                }
            } else if (click == 3) {
                llColor.setEnabled(false);
                mRecycleView.setVisibility(GONE);
                final AlertDialog.Builder alert = new AlertDialog.Builder(EditActivity.this);
                final LayoutInflater inflater = LayoutInflater.from(EditActivity.this);
                // The save button lives in the inflated layout, not among the dialog's own
                // buttons, so its handler has to dismiss the dialog itself.
                final View dialogView = inflater.inflate(R.layout.alert_dailog, null, false);
                View saveChange = dialogView.findViewById(R.id.llSaveChange);
                alert.setView(dialogView);
                alert.setCancelable(false);
                alert.setNegativeButton("Not Now..!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mRecycleView.setVisibility(View.VISIBLE);
                    }
                });

                final AlertDialog dialog = alert.create();
                dialog.show();
                saveChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        click = 4;
                        mHeadText.setText(R.string.Filter);
                        mRecycleView.setVisibility(View.VISIBLE);
                        mRecycleView.setAdapter(new RecycleViewAdapter(EditActivity.this, new ImageData().filter));
                        // Flattens the image and the tinted mask into a new working image. Each
                        // filter tap starts from this image, so filters replace each other instead
                        // of stacking.
                        updatebitmap = getBitmapFromView(ll_layout);
                        // The mask is hidden because it is now part of updatebitmap. Leaving it
                        // visible would draw the tint a second time.
                        mask_image.setVisibility(GONE);
                        display_image.setImageBitmap(updatebitmap);
                        dialog.dismiss();
                        llFilter.setEnabled(true);
                        // From here on, Save replaces Next as the way to finish.
                        llNext.setVisibility(GONE);
                        save.setVisibility(View.VISIBLE);

                        llFilter.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        ic_filter.setImageResource(R.mipmap.filter_toggle);
                        text_filter.setTextColor(getResources().getColor(R.color.white));

                        llColor.setBackgroundColor(getResources().getColor(R.color.white));
                        ic_color.setImageResource(R.mipmap.color);
                        text_color.setTextColor(getResources().getColor(R.color.orange));

                        ic_color.setColorFilter(getResources().getColor(R.color.diableicon));
                        text_color.setTextColor(getResources().getColor(R.color.disabletext));

                        ic_filter.setColorFilter(null);
                        text_filter.setTextColor(getResources().getColor(R.color.orange));

                    }
                });
            } else if (click == 4) {
                llColor.setEnabled(false);
                llOutLook.setEnabled(false);
                llNext.setVisibility(GONE);
                save.setVisibility(View.VISIBLE);
            }


        }
    };

    /**
     * Each ratio button locks the crop frame to width by height. The 3 and 9 buttons give portrait
     * frames (3:4 and 9:16), and the 4 and 16 buttons give landscape frames.
     */
    private View.OnClickListener mCrop1Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cropImageView.setAspectRatio(1, 1);

        }
    };

    private View.OnClickListener mCrop3Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cropImageView.setAspectRatio(3, 4);
        }
    };

    private View.OnClickListener mCrop4Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cropImageView.setAspectRatio(4, 3);
        }
    };

    private View.OnClickListener mCrop9Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cropImageView.setAspectRatio(9, 16);
        }
    };

    private View.OnClickListener mCrop16Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cropImageView.setAspectRatio(16, 9);
        }
    };


    /**
     * Only sets the stage and hides the crop and outline panels. This tab is enabled only after
     * stage 2 has created maskbitmap, so colour taps then have a mask to tint.
     */
    private View.OnClickListener mColorListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            click = 3;
            CropLayout.setVisibility(GONE);
            OutLineLayout.setVisibility(GONE);
        }
    };

    /**
     * Sets stage 4 so list taps apply filters to updatebitmap. The list's current adapter is left
     * as it is.
     */
    private View.OnClickListener mFilterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            click = 4;
            CropLayout.setVisibility(GONE);
            OutLineLayout.setVisibility(GONE);
        }
    };


    /**
     * Closes the brush-size bar and brings back the outline tool row.
     */
    private View.OnClickListener mCrossListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            llSeekbarView.setVisibility(GONE);
            OutLineLayout.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Saving runs in an AsyncTask so the file write happens off the UI thread.
     */
    private View.OnClickListener mSaveListener = new View.OnClickListener() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void onClick(View view) {
            new SaveTask().execute();
        }
    };


    /**
     * Renders the view with its children at its current laid-out size. A view with zero width or
     * height makes createBitmap throw.
     */
    public Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }


    void textItemClick() {
        mRecycleView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The cast holds because both adapters set on this list are RecycleViewAdapter
                // instances.
                RecycleViewAdapter adapter = (RecycleViewAdapter) mRecycleView.getAdapter();
                // Stores the tapped position as the selected one and refreshes the list so its
                // highlight can follow.
                adapter.selected_position = position;
                adapter.notifyDataSetChanged();

                // Taps at stages 1 and 2 change only the selection highlight.
                if (click == 3) {
                    mask(maskbitmap, rainbow[position]);
                } else if (click == 4) {
                    mFilter = position;
                    gpuImage(mFilter, updatebitmap);
                }
            }
        }));
    }

    /**
     * SRC_IN keeps the destination's alpha and takes the colour from the source. Every drawn pixel
     * therefore becomes the chosen colour at its own stroke opacity, so a half-transparent stroke
     * edge becomes half-transparent colour, and undrawn pixels stay transparent.
     */
    public void mask(Bitmap original, int color) {
        Bitmap result = Bitmap.createBitmap(original.getWidth(), original.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(result);
        mCanvas.drawBitmap(original, 0, 0, null);
        mCanvas.drawColor(color, PorterDuff.Mode.SRC_IN);
        mask_image.setImageBitmap(result);
    }

    /**
     * Filters the given bitmap with GPUImage and shows the result. If getFilter returns null, or
     * anything throws, the displayed image stays as it was.
     */
    public void gpuImage(int position ,Bitmap bitmapGpu){
        try {
            InstaFilter filter = FilterHelper.getFilter(this, position);

            if (filter != null) {
                GPUImage mGPUImage = new GPUImage(this);
                mGPUImage.setFilter(filter);
                mGPUImage.setImage(bitmapGpu);
                Bitmap bitmapWithFilterApplied = mGPUImage.getBitmapWithFilterApplied();
                Bitmap bitmap = Bitmap.createScaledBitmap(bitmapWithFilterApplied, bitmapWithFilterApplied.getWidth(), bitmapWithFilterApplied.getHeight(), false);
                // Releases GPUImage's copy of the input once the filtered bitmap has been read.
                mGPUImage.deleteImage();
                display_image.setImageBitmap(bitmap);
            }

        }catch (Exception e){

        }
    }



    /**
     * While the crop cross is showing, back closes the crop view and stays here. Otherwise it
     * starts MainActivity and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        if(mCropCross.getVisibility() ==View.VISIBLE){
            mCropCross.setVisibility(GONE);
            mBack.setVisibility(View.VISIBLE);
            cropImageView.setVisibility(GONE);
            display_image.setVisibility(View.VISIBLE);

        }
        else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }



    /**
     * Called from doInBackground, so the view is drawn on the UI thread while this thread waits.
     * It returns the written file, or null on any failure.
     */
    private File saveImage(View v) {
        final Calendar cal = Calendar.getInstance();
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas c = new Canvas(bitmap);
        // Views are drawn on the UI thread only; the write below waits for this draw.
        FutureTask<Void> draw = new FutureTask<>(new Runnable() {
            @Override
            public void run() {
                ll_layout.draw(c);
            }
        }, null);
        // Posts the draw to the UI thread. The compress step below must not run until get()
        // confirms the draw has finished.
        runOnUiThread(draw);
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/spalthair/");
        dir.mkdirs();

        // A millisecond timestamp keeps file names distinct from one save to the next.
        String name = "image" + cal.getTimeInMillis() + ".png";

        File file = new File(dir, name);
        String[] paths = new String[1];
        paths[0] = file.getPath();
        savepath =file.getPath();


        try {
            // Blocks until the UI-thread draw completes, and rethrows any failure from it, which
            // ends in the null return.
            draw.get();
            OutputStream output = new FileOutputStream(file);
            // For PNG the quality argument has no effect. The return value reports whether
            // encoding succeeded.
            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.flush();
            output.close();
            // The check comes after close so the stream is released even when encoding fails.
            if (!written) {
                throw new IOException("PNG not written: " + file);
            }
            // The gallery is told of the file only once it is written.
            MediaScannerConnection.scanFile(EditActivity.this, paths, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // A null return tells onPostExecute to show the failure toast instead of opening the
            // share screen.
            return null;
        }
        return file;
    }


    public class SaveTask extends AsyncTask<Void, Void, String> {
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the dialog is up for the whole save.
            progressDialog = new ProgressDialog(EditActivity.this);
            progressDialog.setMessage("Saving....!!");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(Void... voids) {
            File file = saveImage(ll_layout);
            // The path, or null, is handed to onPostExecute as its result.
            return file == null ? null : file.getPath();
        }

        @Override
        protected void onPostExecute(String savepath) {
            super.onPostExecute(savepath);
            progressDialog.dismiss();
            if (savepath == null) {
                Toast.makeText(EditActivity.this, "Image could not be saved.....!!", Toast.LENGTH_SHORT).show();
                return;
            }
            // ShareActivity is started without extras. The ad is requested after the share screen
            // has been launched.
            Intent intent = new Intent(EditActivity.this, ShareActivity.class);
            startActivity(intent);
            showInterstitialAd();
        }
    }


}
