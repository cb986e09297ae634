/*
 * Binds the editor settings layout to typed fields. Either inflate method builds the view tree
 * from R.layout.aliyun_svideo_editor_setting_layout and passes its root to bind. bind looks up
 * each required child id in a fixed order, then builds an instance holding all twenty-four views
 * or throws. bind can also be called on a tree inflated elsewhere. Every field is final and set
 * once in the private constructor, so a binding refers only to the views of the one tree it was
 * made from; binding another tree needs a new bind call.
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

public final class AliyunSvideoEditorSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edVideoCodeRate;

  @NonNull
  public final EditText edVideoFrameRate;

  @NonNull
  public final EditText edVideoGop;

  /**
   * Unlike the other ic fields this is a TextView, so the view with this id in the layout must be
   * a TextView or a subclass, or the assignment in bind throws ClassCastException.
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
  public final Button startImport;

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
   * Typed as the framework Switch, so the layout must use that class or a subclass for this id.
   */
  @NonNull
  public final Switch ugsvPublishAfterCompose;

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
  public final RelativeLayout videoQualityLayout;

  @NonNull
  public final RelativeLayout videoRatioLayout;

  @NonNull
  public final RelativeLayout videoResolutionLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null before calling here.
   */
  private AliyunSvideoEditorSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edVideoCodeRate, @NonNull EditText edVideoFrameRate,
      @NonNull EditText edVideoGop, @NonNull TextView icCodeRateMore, @NonNull ImageView icCodecMore,
      @NonNull ImageView icCropModeMore, @NonNull ImageView icQualityMore,
      @NonNull ImageView icRatioMore, @NonNull ImageView icResolutionMore,
      @NonNull Button startImport, @NonNull TextView tvVideoCodec, @NonNull TextView tvVideoCropMode,
      @NonNull TextView tvVideoQuality, @NonNull TextView tvVideoRatio,
      @NonNull TextView tvVideoResolution, @NonNull Switch ugsvPublishAfterCompose,
      @NonNull RelativeLayout videoCodeRateLayout, @NonNull RelativeLayout videoCodecLayout,
      @NonNull RelativeLayout videoCropModeLayout, @NonNull RelativeLayout videoFrameRateLayout,
      @NonNull RelativeLayout videoGopLayout, @NonNull RelativeLayout videoQualityLayout,
      @NonNull RelativeLayout videoRatioLayout, @NonNull RelativeLayout videoResolutionLayout) {
    this.rootView = rootView;
    this.edVideoCodeRate = edVideoCodeRate;
    this.edVideoFrameRate = edVideoFrameRate;
    this.edVideoGop = edVideoGop;
    this.icCodeRateMore = icCodeRateMore;
    this.icCodecMore = icCodecMore;
    this.icCropModeMore = icCropModeMore;
    this.icQualityMore = icQualityMore;
    this.icRatioMore = icRatioMore;
    this.icResolutionMore = icResolutionMore;
    this.startImport = startImport;
    this.tvVideoCodec = tvVideoCodec;
    this.tvVideoCropMode = tvVideoCropMode;
    this.tvVideoQuality = tvVideoQuality;
    this.tvVideoRatio = tvVideoRatio;
    this.tvVideoResolution = tvVideoResolution;
    this.ugsvPublishAfterCompose = ugsvPublishAfterCompose;
    this.videoCodeRateLayout = videoCodeRateLayout;
    this.videoCodecLayout = videoCodecLayout;
    this.videoCropModeLayout = videoCropModeLayout;
    this.videoFrameRateLayout = videoFrameRateLayout;
    this.videoGopLayout = videoGopLayout;
    this.videoQualityLayout = videoQualityLayout;
    this.videoRatioLayout = videoRatioLayout;
    this.videoResolutionLayout = videoResolutionLayout;
  }

  /**
   * Returns the same LinearLayout on every call; the child fields all point into this tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliyunSvideoEditorSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliyunSvideoEditorSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attachToRoot false lets the inflater build layout params from the
    // parent while still returning the layout's own root; with true, LayoutInflater would return
    // the parent instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.aliyun_svideo_editor_setting_layout, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true, because the view is
    // added to it here before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliyunSvideoEditorSettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores its id in id before searching, so after a break id names exactly the view
    // that failed, and no later lookups run.
    missingId: {
      id = R.id.ed_video_code_rate;
      EditText edVideoCodeRate = ViewBindings.findChildViewById(rootView, id);
      if (edVideoCodeRate == null) {
        break missingId;
      }

      // For example, if ed_video_code_rate is present but ed_video_frame_rate is not, the first
      // check passes, this one breaks, and the exception names ed_video_frame_rate even if later
      // views are missing too.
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

      // findChildViewById infers its return type from the variable, so a view of another type
      // under this id fails with ClassCastException here rather than with the missing-view
      // exception.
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

      id = R.id.start_import;
      Button startImport = ViewBindings.findChildViewById(rootView, id);
      if (startImport == null) {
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

      id = R.id.ugsv_publish_after_compose;
      Switch ugsvPublishAfterCompose = ViewBindings.findChildViewById(rootView, id);
      if (ugsvPublishAfterCompose == null) {
        break missingId;
      }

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

      // Reached only when all twenty-four lookups succeeded; the cast throws ClassCastException if
      // the root passed to bind is not a LinearLayout.
      return new AliyunSvideoEditorSettingLayoutBinding((LinearLayout) rootView, edVideoCodeRate,
          edVideoFrameRate, edVideoGop, icCodeRateMore, icCodecMore, icCropModeMore, icQualityMore,
          icRatioMore, icResolutionMore, startImport, tvVideoCodec, tvVideoCropMode,
          tvVideoQuality, tvVideoRatio, tvVideoResolution, ugsvPublishAfterCompose,
          videoCodeRateLayout, videoCodecLayout, videoCropModeLayout, videoFrameRateLayout,
          videoGopLayout, videoQualityLayout, videoRatioLayout, videoResolutionLayout);
    }
    // getResourceName gives the full name in package:type/entry form, so the message shows which
    // layout id was absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise on bind: a caller
    // either gets every view or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
