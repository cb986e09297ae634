/*
 * Binds the views of the recorder settings layout to typed, final fields, so screen code can reach
 * the start button, the duration, bitrate, frame rate and GOP inputs, the codec, crop, quality,
 * ratio, resolution and beauty-type rows, and three switches without repeated lookups. Callers
 * either inflate the layout through one of the two inflate methods or pass an already inflated
 * root to bind. Both paths end in bind. It resolves every required id in a fixed order, and it
 * either builds the instance or throws an exception that names the first id it could not find.
 * Once built, the instance holds only references and does no further lookups.
 */
package com.example.ali_ugsv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ali_ugsv.R;

/**
 * Immutable holder: every field is assigned once in the private constructor, so an instance
 * reflects the view tree as it was when bind ran, and reinflating the layout needs a new instance.
 */
public final class AliyunSvideoActivityRecorderSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button aliyunStartRecord;

  @NonNull
  public final RelativeLayout beautySdkType;

  @NonNull
  public final EditText edMaxDuration;

  @NonNull
  public final EditText edMinDuration;

  @NonNull
  public final EditText edVideoCodeRate;

  @NonNull
  public final EditText edVideoFrameRate;

  @NonNull
  public final EditText edVideoGop;

  @NonNull
  public final ImageView icBeautySdkType;

  /**
   * Unlike the neighbouring ic...More fields, this one is typed as TextView, and bind looks it up
   * as a TextView, so code must use it through the TextView API.
   */
  @NonNull
  public final TextView icCodeRateMore;

  @NonNull
  public final ImageView icCodecMore;

  @NonNull
  public final ImageView icCropModeMore;

  @NonNull
  public final ImageView icQualityMore;

  @NonNull
  public final ImageView icRatioMore;

  @NonNull
  public final ImageView icResolutionMore;

  @NonNull
  public final TextView tvBeautySdkType;

  @NonNull
  public final TextView tvVideoCodec;

  @NonNull
  public final TextView tvVideoCropMode;

  @NonNull
  public final TextView tvVideoQuality;

  @NonNull
  public final TextView tvVideoRatio;

  @NonNull
  public final TextView tvVideoResolution;

  /**
   * Nothing here sets or listens to the three switches; whichever screen owns this binding reads
   * or wires them itself.
   */
  @NonNull
  public final Switch ugsvEditAfterRecord;

  @NonNull
  public final Switch ugsvVideoClearCache;

  @NonNull
  public final Switch ugsvVideoFlip;

  @NonNull
  public final RelativeLayout videoCodeRateLayout;

  @NonNull
  public final RelativeLayout videoCodecLayout;

  @NonNull
  public final RelativeLayout videoCropModeLayout;

  @NonNull
  public final RelativeLayout videoFrameRateLayout;

  @NonNull
  public final RelativeLayout videoGopLayout;

  @NonNull
  public final RelativeLayout videoMaxDurationLayout;

  @NonNull
  public final RelativeLayout videoMinDurationLayout;

  @NonNull
  public final RelativeLayout videoQualityLayout;

  @NonNull
  public final RelativeLayout videoRatioLayout;

  @NonNull
  public final RelativeLayout videoResolutionLayout;

  /**
   * Private, so the only way to get an instance is through bind, which ensures every argument was
   * found and non-null before this runs.
   */
  private AliyunSvideoActivityRecorderSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button aliyunStartRecord, @NonNull RelativeLayout beautySdkType,
      @NonNull EditText edMaxDuration, @NonNull EditText edMinDuration,
      @NonNull EditText edVideoCodeRate, @NonNull EditText edVideoFrameRate,
      @NonNull EditText edVideoGop, @NonNull ImageView icBeautySdkType,
      @NonNull TextView icCodeRateMore, @NonNull ImageView icCodecMore,
      @NonNull ImageView icCropModeMore, @NonNull ImageView icQualityMore,
      @NonNull ImageView icRatioMore, @NonNull ImageView icResolutionMore,
      @NonNull TextView tvBeautySdkType, @NonNull TextView tvVideoCodec,
      @NonNull TextView tvVideoCropMode, @NonNull TextView tvVideoQuality,
      @NonNull TextView tvVideoRatio, @NonNull TextView tvVideoResolution,
      @NonNull Switch ugsvEditAfterRecord, @NonNull Switch ugsvVideoClearCache,
      @NonNull Switch ugsvVideoFlip, @NonNull RelativeLayout videoCodeRateLayout,
      @NonNull RelativeLayout videoCodecLayout, @NonNull RelativeLayout videoCropModeLayout,
      @NonNull RelativeLayout videoFrameRateLayout, @NonNull RelativeLayout videoGopLayout,
      @NonNull RelativeLayout videoMaxDurationLayout, @NonNull RelativeLayout videoMinDurationLayout,
      @NonNull RelativeLayout videoQualityLayout, @NonNull RelativeLayout videoRatioLayout,
      @NonNull RelativeLayout videoResolutionLayout) {
    // Plain assignment with no checks; the non-null guarantee comes entirely from the lookups in
    // bind.
    this.rootView = rootView;
    this.aliyunStartRecord = aliyunStartRecord;
    this.beautySdkType = beautySdkType;
    this.edMaxDuration = edMaxDuration;
    this.edMinDuration = edMinDuration;
    this.edVideoCodeRate = edVideoCodeRate;
    this.edVideoFrameRate = edVideoFrameRate;
    this.edVideoGop = edVideoGop;
    this.icBeautySdkType = icBeautySdkType;
    this.icCodeRateMore = icCodeRateMore;
    this.icCodecMore = icCodecMore;
    this.icCropModeMore = icCropModeMore;
    this.icQualityMore = icQualityMore;
    this.icRatioMore = icRatioMore;
    this.icResolutionMore = icResolutionMore;
    this.tvBeautySdkType = tvBeautySdkType;
    this.tvVideoCodec = tvVideoCodec;
    this.tvVideoCropMode = tvVideoCropMode;
    this.tvVideoQuality = tvVideoQuality;
    this.tvVideoRatio = tvVideoRatio;
    this.tvVideoResolution = tvVideoResolution;
    this.ugsvEditAfterRecord = ugsvEditAfterRecord;
    this.ugsvVideoClearCache = ugsvVideoClearCache;
    this.ugsvVideoFlip = ugsvVideoFlip;
    this.videoCodeRateLayout = videoCodeRateLayout;
    this.videoCodecLayout = videoCodecLayout;
    this.videoCropModeLayout = videoCropModeLayout;
    this.videoFrameRateLayout = videoFrameRateLayout;
    this.videoGopLayout = videoGopLayout;
    this.videoMaxDurationLayout = videoMaxDurationLayout;
    this.videoMinDurationLayout = videoMinDurationLayout;
    this.videoQualityLayout = videoQualityLayout;
    this.videoRatioLayout = videoRatioLayout;
    this.videoResolutionLayout = videoResolutionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, so showing it as an activity's content
    // displays exactly the tree these fields point into.
    return rootView;
  }

  @NonNull
  public static AliyunSvideoActivityRecorderSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a container
    // and is not attached anywhere; the caller must add it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliyunSvideoActivityRecorderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed to false, so the parent only supplies layout params for
    // the root. Attaching is done separately below, so the View handed to bind is the layout root
    // itself and not the parent.
    View root = inflater.inflate(R.layout.aliyun_svideo_activity_recorder_setting, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates so that freshly inflated and pre-inflated roots are checked the same way.
    return bind(root);
  }

  /**
   * Accepts any View, but the root must be the LinearLayout the layout declares, because the
   * constructor call casts it. A different root type raises ClassCastException only after all
   * lookups have succeeded.
   */
  @NonNull
  public static AliyunSvideoActivityRecorderSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the return and falls through
    // to the error path, with id still holding the id that failed.
    missingId: {
      id = R.id.aliyun_start_record;
      // The lookup searches beneath rootView, and its result is assigned to the declared local
      // type without an explicit cast. If the layout holds a different view class under this id, a
      // ClassCastException occurs here at runtime.
      Button aliyunStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (aliyunStartRecord == null) {
        break missingId;
      }

      // The checks run strictly in sequence, so this order decides which id is reported when
      // several are missing, and only the first absent one is named. For example, if both
      // tv_video_codec and video_gop_layout were absent, the text view is checked first, so its
      // name appears in the message.
      id = R.id.beauty_sdk_type;
      RelativeLayout beautySdkType = ViewBindings.findChildViewById(rootView, id);
      if (beautySdkType == null) {
        break missingId;
      }

      id = R.id.ed_max_duration;
      EditText edMaxDuration = ViewBindings.findChildViewById(rootView, id);
      if (edMaxDuration == null) {
        break missingId;
      }

      id = R.id.ed_min_duration;
      EditText edMinDuration = ViewBindings.findChildViewById(rootView, id);
      if (edMinDuration == null) {
        break missingId;
      }

      id = R.id.ed_video_code_rate;
      EditText edVideoCodeRate = ViewBindings.findChildViewById(rootView, id);
      if (edVideoCodeRate == null) {
        break missingId;
      }

      id = R.id.ed_video_frame_rate;
      EditText edVideoFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (edVideoFrameRate == null) {
        break missingId;
      }

      id = R.id.ed_video_gop;
      EditText edVideoGop = ViewBindings.findChildViewById(rootView, id);
      if (edVideoGop == null) {
        break missingId;
      }

      id = R.id.ic_beauty_sdk_type;
      ImageView icBeautySdkType = ViewBindings.findChildViewById(rootView, id);
      if (icBeautySdkType == null) {
        break missingId;
      }

      id = R.id.ic_code_rate_more;
      TextView icCodeRateMore = ViewBindings.findChildViewById(rootView, id);
      if (icCodeRateMore == null) {
        break missingId;
      }

      id = R.id.ic_codec_more;
      ImageView icCodecMore = ViewBindings.findChildViewById(rootView, id);
      if (icCodecMore == null) {
        break missingId;
      }

      id = R.id.ic_crop_mode_more;
      ImageView icCropModeMore = ViewBindings.findChildViewById(rootView, id);
      if (icCropModeMore == null) {
        break missingId;
      }

      id = R.id.ic_quality_more;
      ImageView icQualityMore = ViewBindings.findChildViewById(rootView, id);
      if (icQualityMore == null) {
        break missingId;
      }

      id = R.id.ic_ratio_more;
      ImageView icRatioMore = ViewBindings.findChildViewById(rootView, id);
      if (icRatioMore == null) {
        break missingId;
      }

      id = R.id.ic_resolution_more;
      ImageView icResolutionMore = ViewBindings.findChildViewById(rootView, id);
      if (icResolutionMore == null) {
        break missingId;
      }

      // The text views checked from here on sit alongside the row containers looked up later. All
      // of them are searched from the same root, so nesting inside a row does not change how they
      // are found.
      id = R.id.tv_beauty_sdk_type;
      TextView tvBeautySdkType = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautySdkType == null) {
        break missingId;
      }

      id = R.id.tv_video_codec;
      TextView tvVideoCodec = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCodec == null) {
        break missingId;
      }

      id = R.id.tv_video_crop_mode;
      TextView tvVideoCropMode = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCropMode == null) {
        break missingId;
      }

      id = R.id.tv_video_quality;
      TextView tvVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoQuality == null) {
        break missingId;
      }

      id = R.id.tv_video_ratio;
      TextView tvVideoRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoRatio == null) {
        break missingId;
      }

      id = R.id.tv_video_resolution;
      TextView tvVideoResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoResolution == null) {
        break missingId;
      }

      // The switch lookups expect Switch specifically; a subclass in the layout also satisfies the
      // assignment, but a different widget class does not.
      id = R.id.ugsv_edit_after_record;
      Switch ugsvEditAfterRecord = ViewBindings.findChildViewById(rootView, id);
      if (ugsvEditAfterRecord == null) {
        break missingId;
      }

      id = R.id.ugsv_video_clear_cache;
      Switch ugsvVideoClearCache = ViewBindings.findChildViewById(rootView, id);
      if (ugsvVideoClearCache == null) {
        break missingId;
      }

      id = R.id.ugsv_video_flip;
      Switch ugsvVideoFlip = ViewBindings.findChildViewById(rootView, id);
      if (ugsvVideoFlip == null) {
        break missingId;
      }

      // The row containers come after the inputs and labels. Every check must pass anyway, so this
      // position only affects which id is reported when something is missing.
      id = R.id.video_code_rate_layout;
      RelativeLayout videoCodeRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCodeRateLayout == null) {
        break missingId;
      }

      id = R.id.video_codec_layout;
      RelativeLayout videoCodecLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCodecLayout == null) {
        break missingId;
      }

      id = R.id.video_crop_mode_layout;
      RelativeLayout videoCropModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCropModeLayout == null) {
        break missingId;
      }

      id = R.id.video_frame_rate_layout;
      RelativeLayout videoFrameRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameRateLayout == null) {
        break missingId;
      }

      id = R.id.video_gop_layout;
      RelativeLayout videoGopLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoGopLayout == null) {
        break missingId;
      }

      id = R.id.video_max_duration_layout;
      RelativeLayout videoMaxDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoMaxDurationLayout == null) {
        break missingId;
      }

      id = R.id.video_min_duration_layout;
      RelativeLayout videoMinDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoMinDurationLayout == null) {
        break missingId;
      }

      id = R.id.video_quality_layout;
      RelativeLayout videoQualityLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityLayout == null) {
        break missingId;
      }

      id = R.id.video_ratio_layout;
      RelativeLayout videoRatioLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoRatioLayout == null) {
        break missingId;
      }

      id = R.id.video_resolution_layout;
      RelativeLayout videoResolutionLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoResolutionLayout == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups returned non-null, so every constructor
      // argument is a live view from the given tree.
      return new AliyunSvideoActivityRecorderSettingBinding((LinearLayout) rootView,
          aliyunStartRecord, beautySdkType, edMaxDuration, edMinDuration, edVideoCodeRate,
          edVideoFrameRate, edVideoGop, icBeautySdkType, icCodeRateMore, icCodecMore,
          icCropModeMore, icQualityMore, icRatioMore, icResolutionMore, tvBeautySdkType,
          tvVideoCodec, tvVideoCropMode, tvVideoQuality, tvVideoRatio, tvVideoResolution,
          ugsvEditAfterRecord, ugsvVideoClearCache, ugsvVideoFlip, videoCodeRateLayout,
          videoCodecLayout, videoCropModeLayout, videoFrameRateLayout, videoGopLayout,
          videoMaxDurationLayout, videoMinDurationLayout, videoQualityLayout, videoRatioLayout,
          videoResolutionLayout);
    }
    // Converts the numeric id left by the failed lookup into its full resource name in the
    // package:type/entry form, e.g. one ending in id/tv_video_codec, so the message identifies the
    // view without decoding the int.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance, and the
    // failure surfaces at bind or inflate time rather than at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
