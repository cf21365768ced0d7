/*
 * Gives typed access to the 32 child views of the activity_activeation layout, whose root is a
 * ScrollView: 21 TextViews, 6 EditTexts, 4 Buttons and 1 ImageView. Both inflate overloads build
 * the tree and pass it to bind. bind resolves every view by ID in a fixed order and either returns
 * a fully populated binding or throws, naming the first ID it could not find. All fields are
 * final, so each binding stays tied to the one view tree it was built from; inflating again yields
 * new views and a new binding.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityActiveationBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view that was passed to bind, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView activationEndDate;

  @NonNull
  public final TextView activationStartDate;

  @NonNull
  public final TextView activationStatus;

  @NonNull
  public final EditText activationkey;

  /**
   * activeCh1 to activeCh4 are EditTexts bound to active_ch1 to active_ch4, while textCh1 to
   * textCh4 are separate TextViews bound to text_ch1 to text_ch4.
   */
  @NonNull
  public final EditText activeCh1;

  @NonNull
  public final EditText activeCh2;

  @NonNull
  public final EditText activeCh3;

  @NonNull
  public final EditText activeCh4;

  /**
   * The four Buttons are only located here; this class attaches no click handling to them.
   */
  @NonNull
  public final Button btnActive;

  @NonNull
  public final Button btnChekActive;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSendRequest;

  @NonNull
  public final TextView device;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceNumber;

  @NonNull
  public final TextView deviceNumberText;

  /**
   * This field differs from deviceName only in letter case: this one is the EditText with ID
   * devicename, the other is the TextView with ID device_name, so renaming either needs care.
   */
  @NonNull
  public final EditText devicename;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textCh1;

  @NonNull
  public final TextView textCh2;

  @NonNull
  public final TextView textCh3;

  @NonNull
  public final TextView textCh4;

  /**
   * The textViewN fields take their names straight from layout IDs such as textView14, so renaming
   * an ID in the layout renames the field and breaks any code that reads it.
   */
  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView8;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The arguments are positional and many share the type TextView, so their
   * order must match the field list exactly.
   */
  private ActivityActiveationBinding(@NonNull ScrollView rootView, @NonNull TextView accountName,
      @NonNull TextView activationEndDate, @NonNull TextView activationStartDate,
      @NonNull TextView activationStatus, @NonNull EditText activationkey,
      @NonNull EditText activeCh1, @NonNull EditText activeCh2, @NonNull EditText activeCh3,
      @NonNull EditText activeCh4, @NonNull Button btnActive, @NonNull Button btnChekActive,
      @NonNull Button btnClose, @NonNull Button btnSendRequest, @NonNull TextView device,
      @NonNull TextView deviceId, @NonNull TextView deviceName, @NonNull TextView deviceNumber,
      @NonNull TextView deviceNumberText, @NonNull EditText devicename,
      @NonNull ImageView imageView2, @NonNull TextView textCh1, @NonNull TextView textCh2,
      @NonNull TextView textCh3, @NonNull TextView textCh4, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17,
      @NonNull TextView textView23, @NonNull TextView textView25, @NonNull TextView textView26,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.activationEndDate = activationEndDate;
    this.activationStartDate = activationStartDate;
    this.activationStatus = activationStatus;
    this.activationkey = activationkey;
    this.activeCh1 = activeCh1;
    this.activeCh2 = activeCh2;
    this.activeCh3 = activeCh3;
    this.activeCh4 = activeCh4;
    this.btnActive = btnActive;
    this.btnChekActive = btnChekActive;
    this.btnClose = btnClose;
    this.btnSendRequest = btnSendRequest;
    this.device = device;
    this.deviceId = deviceId;
    this.deviceName = deviceName;
    this.deviceNumber = deviceNumber;
    this.deviceNumberText = deviceNumberText;
    this.devicename = devicename;
    this.imageView2 = imageView2;
    this.textCh1 = textCh1;
    this.textCh2 = textCh2;
    this.textCh3 = textCh3;
    this.textCh4 = textCh4;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView23 = textView23;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and the
    // result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when a parent is given; the parent only supplies
    // LayoutParams. Attaching is done below so that bind still gets the layout root instead of the
    // parent.
    View root = inflater.inflate(R.layout.activity_activeation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the single error
    // path below, instead of repeating the throw for each view.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the failing ID. For
      // example, if active_ch2 is absent, the block stops there and the message names active_ch2,
      // even if later views are missing too.
      id = R.id.account_name;
      // findChildViewById searches the views under rootView, and its result is cast to the
      // declared type. A view with this ID but of an unrelated class therefore throws
      // ClassCastException instead of breaking out.
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.activation_end_date;
      TextView activationEndDate = ViewBindings.findChildViewById(rootView, id);
      if (activationEndDate == null) {
        break missingId;
      }

      id = R.id.activation_start_date;
      TextView activationStartDate = ViewBindings.findChildViewById(rootView, id);
      if (activationStartDate == null) {
        break missingId;
      }

      id = R.id.activation_status;
      TextView activationStatus = ViewBindings.findChildViewById(rootView, id);
      if (activationStatus == null) {
        break missingId;
      }

      id = R.id.activationkey;
      EditText activationkey = ViewBindings.findChildViewById(rootView, id);
      if (activationkey == null) {
        break missingId;
      }

      id = R.id.active_ch1;
      EditText activeCh1 = ViewBindings.findChildViewById(rootView, id);
      if (activeCh1 == null) {
        break missingId;
      }

      id = R.id.active_ch2;
      EditText activeCh2 = ViewBindings.findChildViewById(rootView, id);
      if (activeCh2 == null) {
        break missingId;
      }

      id = R.id.active_ch3;
      EditText activeCh3 = ViewBindings.findChildViewById(rootView, id);
      if (activeCh3 == null) {
        break missingId;
      }

      id = R.id.active_ch4;
      EditText activeCh4 = ViewBindings.findChildViewById(rootView, id);
      if (activeCh4 == null) {
        break missingId;
      }

      // Lookup order only decides which ID is reported when several are missing; it has no other
      // effect on the result.
      id = R.id.btn_active;
      Button btnActive = ViewBindings.findChildViewById(rootView, id);
      if (btnActive == null) {
        break missingId;
      }

      id = R.id.btn_chek_active;
      Button btnChekActive = ViewBindings.findChildViewById(rootView, id);
      if (btnChekActive == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_send_request;
      Button btnSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRequest == null) {
        break missingId;
      }

      id = R.id.device;
      TextView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.device_id;
      TextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_number;
      TextView deviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (deviceNumber == null) {
        break missingId;
      }

      id = R.id.device_number_text;
      TextView deviceNumberText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNumberText == null) {
        break missingId;
      }

      // This looks up the EditText ID devicename, which is distinct from the device_name ID
      // resolved above for the TextView deviceName.
      id = R.id.devicename;
      EditText devicename = ViewBindings.findChildViewById(rootView, id);
      if (devicename == null) {
        break missingId;
      }

      // imageView2 is the only ImageView, and it must exist like every other view, since none of
      // these lookups is optional.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.text_ch1;
      TextView textCh1 = ViewBindings.findChildViewById(rootView, id);
      if (textCh1 == null) {
        break missingId;
      }

      id = R.id.text_ch2;
      TextView textCh2 = ViewBindings.findChildViewById(rootView, id);
      if (textCh2 == null) {
        break missingId;
      }

      id = R.id.text_ch3;
      TextView textCh3 = ViewBindings.findChildViewById(rootView, id);
      if (textCh3 == null) {
        break missingId;
      }

      id = R.id.text_ch4;
      TextView textCh4 = ViewBindings.findChildViewById(rootView, id);
      if (textCh4 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      // textView8 is looked up last, so its absence is reported only when all 31 views before it
      // were found.
      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The root is cast to ScrollView; binding a tree whose root is another type throws
      // ClassCastException after all lookups have succeeded.
      return new ActivityActiveationBinding((ScrollView) rootView, accountName, activationEndDate,
          activationStartDate, activationStatus, activationkey, activeCh1, activeCh2, activeCh3,
          activeCh4, btnActive, btnChekActive, btnClose, btnSendRequest, device, deviceId,
          deviceName, deviceNumber, deviceNumberText, devicename, imageView2, textCh1, textCh2,
          textCh3, textCh4, textView14, textView15, textView16, textView17, textView23, textView25,
          textView26, textView8);
    }
    // The thrown type is NullPointerException even though nothing null was dereferenced; the
    // message carries the package:type/name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
