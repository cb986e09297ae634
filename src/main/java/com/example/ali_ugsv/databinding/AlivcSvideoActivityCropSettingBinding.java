/*
 * Gives typed access to the views of the crop-setting layout so callers do not look each one up by
 * ID. An instance comes from inflate, which builds the layout and passes the resulting tree to
 * bind, or from calling bind directly on a tree that is already inflated. bind finds all
 * twenty-three children by resource ID and hands them, with the root cast to LinearLayout, to the
 * private constructor. The instance then keeps those references for its whole life. If any child
 * is missing, bind throws rather than returning a partly filled binding.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ali_ugsv.R;

/**
 * Each public field refers to a descendant of rootView that bind has confirmed exists. The fields
 * are final, so re-binding a new view tree means creating a new instance.
 */
public final class AlivcSvideoActivityCropSettingBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout whose top element is another type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alivcCropStartImport;

  /**
   * edVideoCodeRate, edVideoFrameRate and edVideoGop are the only EditText fields here; the other
   * values on this screen are held in TextViews.
   */
  @NonNull
  public final EditText edVideoCodeRate;

  @NonNull
  public final EditText edVideoFrameRate;

  @NonNull
  public final EditText edVideoGop;

  /**
   * Unlike the other ic*More fields, which are ImageViews, this one is a TextView. bind looks it
   * up with the same type, so the layout and this declaration must change together.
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
   * Each of the eight RelativeLayout fields is fetched by its own ID in bind, in the same order in
   * which they are declared here.
   */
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
   * The constructor is private, so bind is the only place that creates instances, and every
   * argument has already passed its null check.
   */
  private AlivcSvideoActivityCropSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button alivcCropStartImport, @NonNull EditText edVideoCodeRate,
      @NonNull EditText edVideoFrameRate, @NonNull EditText edVideoGop,
      @NonNull TextView icCodeRateMore, @NonNull ImageView icCodecMore,
      @NonNull ImageView icCropModeMore, @NonNull ImageView icQualityMore,
      @NonNull ImageView icRatioMore, @NonNull ImageView icResolutionMore,
      @NonNull TextView tvVideoCodec, @NonNull TextView tvVideoCropMode,
      @NonNull TextView tvVideoQuality, @NonNull TextView tvVideoRatio,
      @NonNull TextView tvVideoResolution, @NonNull RelativeLayout videoCodeRateLayout,
      @NonNull RelativeLayout videoCodecLayout, @NonNull RelativeLayout videoCropModeLayout,
      @NonNull RelativeLayout videoFrameRateLayout, @NonNull RelativeLayout videoGopLayout,
      @NonNull RelativeLayout videoQualityLayout, @NonNull RelativeLayout videoRatioLayout,
      @NonNull RelativeLayout videoResolutionLayout) {
    this.rootView = rootView;
    this.alivcCropStartImport = alivcCropStartImport;
    this.edVideoCodeRate = edVideoCodeRate;
    this.edVideoFrameRate = edVideoFrameRate;
    this.edVideoGop = edVideoGop;
    this.icCodeRateMore = icCodeRateMore;
    this.icCodecMore = icCodecMore;
    this.icCropModeMore = icCropModeMore;
    this.icQualityMore = icQualityMore;
    this.icRatioMore = icRatioMore;
    this.icResolutionMore = icResolutionMore;
    this.tvVideoCodec = tvVideoCodec;
    this.tvVideoCropMode = tvVideoCropMode;
    this.tvVideoQuality = tvVideoQuality;
    this.tvVideoRatio = tvVideoRatio;
    this.tvVideoResolution = tvVideoResolution;
    this.videoCodeRateLayout = videoCodeRateLayout;
    this.videoCodecLayout = videoCodecLayout;
    this.videoCropModeLayout = videoCropModeLayout;
    this.videoFrameRateLayout = videoFrameRateLayout;
    this.videoGopLayout = videoGopLayout;
    this.videoQualityLayout = videoQualityLayout;
    this.videoRatioLayout = videoRatioLayout;
    this.videoResolutionLayout = videoResolutionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to resolve the layout root's layout_*
   * attributes against, so those attributes are ignored.
   */
  @NonNull
  public static AlivcSvideoActivityCropSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcSvideoActivityCropSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching LayoutParams. Attaching is
    // always false here because an attaching inflate returns the parent instead of the new root,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.alivc_svideo_activity_crop_setting, parent, false);
    // If attachToParent is true and parent is null, this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind propagates out of inflate unchanged, after the view may already have
    // been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout and whose descendants carry all the IDs below.
   * findChildViewById searches beneath rootView, not rootView itself.
   */
  @NonNull
  public static AlivcSvideoActivityCropSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block
    // and is reported by its resource name.
    int id;
    // For example, if only ed_video_gop is absent, the first three lookups succeed, id is left as
    // R.id.ed_video_gop at the break, and the exception names that entry.
    missingId: {
      id = R.id.alivc_crop_start_import;
      Button alivcCropStartImport = ViewBindings.findChildViewById(rootView, id);
      if (alivcCropStartImport == null) {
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

      id = R.id.ic_code_rate_more;
      // findChildViewById is generic, so the view is cast to the declared type at this assignment.
      // A view of another type under this ID throws ClassCastException, not the missing-view
      // exception.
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

      // Reached only when all twenty-three lookups return non-null, and the arguments follow the
      // constructor's parameter order exactly.
      return new AlivcSvideoActivityCropSettingBinding((LinearLayout) rootView, alivcCropStartImport,
          edVideoCodeRate, edVideoFrameRate, edVideoGop, icCodeRateMore, icCodecMore,
          icCropModeMore, icQualityMore, icRatioMore, icResolutionMore, tvVideoCodec,
          tvVideoCropMode, tvVideoQuality, tvVideoRatio, tvVideoResolution, videoCodeRateLayout,
          videoCodecLayout, videoCropModeLayout, videoFrameRateLayout, videoGopLayout,
          videoQualityLayout, videoRatioLayout, videoResolutionLayout);
    }
    // getResourceName yields the full "package:type/entry" form, which identifies the missing ID
    // more clearly than the raw integer would.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so callers of bind and of both inflate overloads never
    // receive an incomplete binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
