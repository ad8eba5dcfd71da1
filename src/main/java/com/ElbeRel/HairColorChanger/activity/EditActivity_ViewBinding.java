/*
 * Connects EditActivity's view fields to the views in its layout and releases them again.
 * Construction looks up each view by resource ID under a source view and assigns it, cast to the
 * field's declared type, straight into the activity's package-visible fields. Unbind clears every
 * one of those fields and drops the activity reference. The activity's content must already be in
 * its window before construction, and unbind may run only once per instance.
 */
package com.ElbeRel.HairColorChanger.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.HairColorChanger.R;
import com.google.android.gms.ads.AdView;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class EditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which also marks this binding as
   * cleared.
   */
  private EditActivity target;

  @UiThread
  public EditActivity_ViewBinding(EditActivity target) {
    // Uses the window's decor view as the search root, so each ID is looked up anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditActivity_ViewBinding(EditActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the ID is absent under source or the view is not
    // of the given class; the quoted field name appears only in that error message. Lookups run in
    // this order, so the first missing view stops binding and leaves the remaining fields unset.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", ImageView.class);
    // Field and ID names can differ: crop_cross fills mCropCross, recycle_view fills mRecycleView
    // and seekbar fills discreteSeekBar. Renaming a layout ID therefore means changing the ID
    // argument, not the field.
    target.mCropCross = Utils.findRequiredViewAsType(source, R.id.crop_cross, "field 'mCropCross'", ImageView.class);
    target.mHeadText = Utils.findRequiredViewAsType(source, R.id.headText, "field 'mHeadText'", TextView.class);
    target.llCrop = Utils.findRequiredViewAsType(source, R.id.llCrop, "field 'llCrop'", RelativeLayout.class);
    target.llOutLook = Utils.findRequiredViewAsType(source, R.id.llOutLook, "field 'llOutLook'", RelativeLayout.class);
    target.llColor = Utils.findRequiredViewAsType(source, R.id.llColor, "field 'llColor'", RelativeLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.llFilter, "field 'llFilter'", RelativeLayout.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.llNext, "field 'llNext'", RelativeLayout.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", RelativeLayout.class);
    target.display_image = Utils.findRequiredViewAsType(source, R.id.display_image, "field 'display_image'", ImageView.class);
    target.mask_image = Utils.findRequiredViewAsType(source, R.id.mask_image, "field 'mask_image'", ImageView.class);
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    // CropLayout and OutLineLayout are LinearLayouts, unlike the RelativeLayout rows llCrop and
    // llOutLook bound above, so each pair names two distinct views.
    target.CropLayout = Utils.findRequiredViewAsType(source, R.id.CropLayout, "field 'CropLayout'", LinearLayout.class);
    target.OutLineLayout = Utils.findRequiredViewAsType(source, R.id.OutLineLayout, "field 'OutLineLayout'", LinearLayout.class);
    target.crop_1 = Utils.findRequiredViewAsType(source, R.id.crop_1, "field 'crop_1'", ImageView.class);
    target.crop_3 = Utils.findRequiredViewAsType(source, R.id.crop_3, "field 'crop_3'", ImageView.class);
    target.crop_4 = Utils.findRequiredViewAsType(source, R.id.crop_4, "field 'crop_4'", ImageView.class);
    target.crop_9 = Utils.findRequiredViewAsType(source, R.id.crop_9, "field 'crop_9'", ImageView.class);
    target.crop_16 = Utils.findRequiredViewAsType(source, R.id.crop_16, "field 'crop_16'", ImageView.class);
    target.mBrush = Utils.findRequiredViewAsType(source, R.id.mBrush, "field 'mBrush'", ImageView.class);
    target.mDraw = Utils.findRequiredViewAsType(source, R.id.mDraw, "field 'mDraw'", ImageView.class);
    target.mErase = Utils.findRequiredViewAsType(source, R.id.mErase, "field 'mErase'", ImageView.class);
    target.mClear = Utils.findRequiredViewAsType(source, R.id.mClear, "field 'mClear'", ImageView.class);
    target.llSeekbarView = Utils.findRequiredViewAsType(source, R.id.llSeekbarView, "field 'llSeekbarView'", LinearLayout.class);
    target.discreteSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'discreteSeekBar'", DiscreteSeekBar.class);
    target.cross = Utils.findRequiredViewAsType(source, R.id.cross, "field 'cross'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", ImageView.class);
    target.ic_crop = Utils.findRequiredViewAsType(source, R.id.ic_crop, "field 'ic_crop'", ImageView.class);
    target.ic_outlook = Utils.findRequiredViewAsType(source, R.id.ic_outlook, "field 'ic_outlook'", ImageView.class);
    target.ic_color = Utils.findRequiredViewAsType(source, R.id.ic_color, "field 'ic_color'", ImageView.class);
    target.ic_filter = Utils.findRequiredViewAsType(source, R.id.ic_filter, "field 'ic_filter'", ImageView.class);
    target.text_crop = Utils.findRequiredViewAsType(source, R.id.text_crop, "field 'text_crop'", TextView.class);
    target.text_outlook = Utils.findRequiredViewAsType(source, R.id.text_outlook, "field 'text_outlook'", TextView.class);
    target.text_color = Utils.findRequiredViewAsType(source, R.id.text_color, "field 'text_color'", TextView.class);
    target.text_filter = Utils.findRequiredViewAsType(source, R.id.text_filter, "field 'text_filter'", TextView.class);
    // The ad banner is required too; a layout without adView fails binding here.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and throws if it is already null, so a second unbind fails
    // loudly instead of silently doing nothing.
    EditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields means the binding no longer keeps the activity
    // reachable.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order. A field added to one
    // list must be added to the other, or its view stays referenced after unbind.
    target.mBack = null;
    target.mCropCross = null;
    target.mHeadText = null;
    target.llCrop = null;
    target.llOutLook = null;
    target.llColor = null;
    target.llFilter = null;
    target.llNext = null;
    target.ll_layout = null;
    target.display_image = null;
    target.mask_image = null;
    target.cropImageView = null;
    target.mRecycleView = null;
    target.CropLayout = null;
    target.OutLineLayout = null;
    target.crop_1 = null;
    target.crop_3 = null;
    target.crop_4 = null;
    target.crop_9 = null;
    target.crop_16 = null;
    target.mBrush = null;
    target.mDraw = null;
    target.mErase = null;
    target.mClear = null;
    target.llSeekbarView = null;
    target.discreteSeekBar = null;
    target.cross = null;
    target.save = null;
    target.ic_crop = null;
    target.ic_outlook = null;
    target.ic_color = null;
    target.ic_filter = null;
    target.text_crop = null;
    target.text_outlook = null;
    target.text_color = null;
    target.text_filter = null;
    target.adView = null;
  }
}
