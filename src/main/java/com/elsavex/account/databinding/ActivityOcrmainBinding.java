/*
 * Binds the views of R.layout.activity_ocrmain to typed fields so callers can reach them without
 * their own findViewById calls. An instance comes from inflate, which builds the view tree and
 * passes it to bind, or from bind on a tree that already exists; bind is the only caller of the
 * private constructor. bind looks up one ImageView and twenty-three TextViews by id under a
 * ScrollView root. If any of them is absent it throws before building anything, so each public
 * field of a returned binding points at a live view in that same tree.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityOcrmainBinding implements ViewBinding {
  /**
   * Root of the tree that bind received. getRoot returns it typed as ScrollView because bind has
   * already cast it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This and the other public view fields are final and set once by the constructor. They keep
   * pointing at the views found at binding time, even if the tree is rearranged later.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView lblDataString;

  @NonNull
  public final TextView lblDecodeMode;

  @NonNull
  public final TextView lblImage;

  @NonNull
  public final TextView lblImageUri;

  @NonNull
  public final TextView lblOCRResult;

  @NonNull
  public final TextView lblScannedData;

  @NonNull
  public final TextView lblScannerStatus;

  @NonNull
  public final TextView lblSource;

  @NonNull
  public final TextView lblSymbology;

  @NonNull
  public final TextView lblTime;

  @NonNull
  public final TextView lblWorkflow;

  @NonNull
  public final TextView lblWorkflowResult;

  @NonNull
  public final TextView lblWorkflowStatus;

  @NonNull
  public final TextView txtDataString;

  @NonNull
  public final TextView txtDecodeMode;

  @NonNull
  public final TextView txtImageUri;

  @NonNull
  public final TextView txtOCRResult;

  @NonNull
  public final TextView txtScannerStatus;

  @NonNull
  public final TextView txtSource;

  @NonNull
  public final TextView txtSymbology;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtWorkflowResult;

  @NonNull
  public final TextView txtWorkflowStatus;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The constructor itself stores the references without any checks.
   */
  private ActivityOcrmainBinding(@NonNull ScrollView rootView, @NonNull ImageView img,
      @NonNull TextView lblDataString, @NonNull TextView lblDecodeMode, @NonNull TextView lblImage,
      @NonNull TextView lblImageUri, @NonNull TextView lblOCRResult,
      @NonNull TextView lblScannedData, @NonNull TextView lblScannerStatus,
      @NonNull TextView lblSource, @NonNull TextView lblSymbology, @NonNull TextView lblTime,
      @NonNull TextView lblWorkflow, @NonNull TextView lblWorkflowResult,
      @NonNull TextView lblWorkflowStatus, @NonNull TextView txtDataString,
      @NonNull TextView txtDecodeMode, @NonNull TextView txtImageUri, @NonNull TextView txtOCRResult,
      @NonNull TextView txtScannerStatus, @NonNull TextView txtSource,
      @NonNull TextView txtSymbology, @NonNull TextView txtTime, @NonNull TextView txtWorkflowResult,
      @NonNull TextView txtWorkflowStatus) {
    this.rootView = rootView;
    this.img = img;
    this.lblDataString = lblDataString;
    this.lblDecodeMode = lblDecodeMode;
    this.lblImage = lblImage;
    this.lblImageUri = lblImageUri;
    this.lblOCRResult = lblOCRResult;
    this.lblScannedData = lblScannedData;
    this.lblScannerStatus = lblScannerStatus;
    this.lblSource = lblSource;
    this.lblSymbology = lblSymbology;
    this.lblTime = lblTime;
    this.lblWorkflow = lblWorkflow;
    this.lblWorkflowResult = lblWorkflowResult;
    this.lblWorkflowStatus = lblWorkflowStatus;
    this.txtDataString = txtDataString;
    this.txtDecodeMode = txtDecodeMode;
    this.txtImageUri = txtImageUri;
    this.txtOCRResult = txtOCRResult;
    this.txtScannerStatus = txtScannerStatus;
    this.txtSource = txtSource;
    this.txtSymbology = txtSymbology;
    this.txtTime = txtTime;
    this.txtWorkflowResult = txtWorkflowResult;
    this.txtWorkflowStatus = txtWorkflowStatus;
  }

  /**
   * Returns the same ScrollView on every call; this is the view to pass to setContentView or to
   * add to a container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so the layout_
   * attributes on the layout's root element are not applied. Use the three-argument form when the
   * view is going into a known container.
   */
  @NonNull
  public static ActivityOcrmainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can create layout params that
    // suit that parent without adding the view yet. The view is added below, by addView, only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ocrmain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share the same checks, so an inflated layout that lacks any expected
    // id fails here just as a direct bind call would.
    return bind(root);
  }

  @NonNull
  public static ActivityOcrmainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id holding the id
    // that failed. The statements after the block run only after such a break.
    missingId: {
      // Lookups run in field order and stop at the first absent view, so only that view is
      // reported even when several are missing.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lblDataString;
      TextView lblDataString = ViewBindings.findChildViewById(rootView, id);
      if (lblDataString == null) {
        break missingId;
      }

      id = R.id.lblDecodeMode;
      TextView lblDecodeMode = ViewBindings.findChildViewById(rootView, id);
      if (lblDecodeMode == null) {
        break missingId;
      }

      id = R.id.lblImage;
      TextView lblImage = ViewBindings.findChildViewById(rootView, id);
      if (lblImage == null) {
        break missingId;
      }

      id = R.id.lblImageUri;
      TextView lblImageUri = ViewBindings.findChildViewById(rootView, id);
      if (lblImageUri == null) {
        break missingId;
      }

      id = R.id.lblOCRResult;
      TextView lblOCRResult = ViewBindings.findChildViewById(rootView, id);
      if (lblOCRResult == null) {
        break missingId;
      }

      id = R.id.lblScannedData;
      TextView lblScannedData = ViewBindings.findChildViewById(rootView, id);
      if (lblScannedData == null) {
        break missingId;
      }

      id = R.id.lblScannerStatus;
      TextView lblScannerStatus = ViewBindings.findChildViewById(rootView, id);
      if (lblScannerStatus == null) {
        break missingId;
      }

      id = R.id.lblSource;
      TextView lblSource = ViewBindings.findChildViewById(rootView, id);
      if (lblSource == null) {
        break missingId;
      }

      id = R.id.lblSymbology;
      TextView lblSymbology = ViewBindings.findChildViewById(rootView, id);
      if (lblSymbology == null) {
        break missingId;
      }

      id = R.id.lblTime;
      TextView lblTime = ViewBindings.findChildViewById(rootView, id);
      if (lblTime == null) {
        break missingId;
      }

      id = R.id.lblWorkflow;
      TextView lblWorkflow = ViewBindings.findChildViewById(rootView, id);
      if (lblWorkflow == null) {
        break missingId;
      }

      id = R.id.lblWorkflowResult;
      TextView lblWorkflowResult = ViewBindings.findChildViewById(rootView, id);
      if (lblWorkflowResult == null) {
        break missingId;
      }

      id = R.id.lblWorkflowStatus;
      TextView lblWorkflowStatus = ViewBindings.findChildViewById(rootView, id);
      if (lblWorkflowStatus == null) {
        break missingId;
      }

      id = R.id.txtDataString;
      TextView txtDataString = ViewBindings.findChildViewById(rootView, id);
      if (txtDataString == null) {
        break missingId;
      }

      id = R.id.txtDecodeMode;
      TextView txtDecodeMode = ViewBindings.findChildViewById(rootView, id);
      if (txtDecodeMode == null) {
        break missingId;
      }

      id = R.id.txtImageUri;
      TextView txtImageUri = ViewBindings.findChildViewById(rootView, id);
      if (txtImageUri == null) {
        break missingId;
      }

      id = R.id.txtOCRResult;
      TextView txtOCRResult = ViewBindings.findChildViewById(rootView, id);
      if (txtOCRResult == null) {
        break missingId;
      }

      id = R.id.txtScannerStatus;
      TextView txtScannerStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtScannerStatus == null) {
        break missingId;
      }

      id = R.id.txtSource;
      TextView txtSource = ViewBindings.findChildViewById(rootView, id);
      if (txtSource == null) {
        break missingId;
      }

      id = R.id.txtSymbology;
      TextView txtSymbology = ViewBindings.findChildViewById(rootView, id);
      if (txtSymbology == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtWorkflowResult;
      TextView txtWorkflowResult = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkflowResult == null) {
        break missingId;
      }

      id = R.id.txtWorkflowStatus;
      TextView txtWorkflowStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkflowStatus == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ScrollView; any other view type throws
      // ClassCastException here even when every child was found.
      return new ActivityOcrmainBinding((ScrollView) rootView, img, lblDataString, lblDecodeMode,
          lblImage, lblImageUri, lblOCRResult, lblScannedData, lblScannerStatus, lblSource,
          lblSymbology, lblTime, lblWorkflow, lblWorkflowResult, lblWorkflowStatus, txtDataString,
          txtDecodeMode, txtImageUri, txtOCRResult, txtScannerStatus, txtSource, txtSymbology,
          txtTime, txtWorkflowResult, txtWorkflowStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if every
    // lookup succeeds up to lblTime and lblTime is absent, the message ends in id/lblTime after
    // the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, which is why the
    // result is marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
