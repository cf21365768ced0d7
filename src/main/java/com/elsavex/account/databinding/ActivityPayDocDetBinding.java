/*
 * Binds R.layout.activity_pay_doc_det, whose root must be a LinearLayout, to ten typed view
 * fields: five EditTexts, two Buttons, a TextView, a ListView and a Toolbar. inflate builds the
 * tree and passes it to bind. bind looks up each id in turn and creates the binding only when all
 * ten are present; otherwise it throws an exception naming the first id that is missing.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityPayDocDetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountid;

  @NonNull
  public final Button btnPayfrom;

  @NonNull
  public final Button btnPayto;

  @NonNull
  public final EditText curid;

  @NonNull
  public final TextView curname;

  @NonNull
  public final EditText curvalue;

  @NonNull
  public final EditText forwhat;

  @NonNull
  public final ListView listview;

  @NonNull
  public final EditText name;

  /**
   * Declared as the androidx.appcompat Toolbar, so the layout element with this id must be that
   * class or a subclass. A framework android.widget.Toolbar would make bind throw
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toobar;

  private ActivityPayDocDetBinding(@NonNull LinearLayout rootView, @NonNull EditText accountid,
      @NonNull Button btnPayfrom, @NonNull Button btnPayto, @NonNull EditText curid,
      @NonNull TextView curname, @NonNull EditText curvalue, @NonNull EditText forwhat,
      @NonNull ListView listview, @NonNull EditText name, @NonNull Toolbar toobar) {
    this.rootView = rootView;
    this.accountid = accountid;
    this.btnPayfrom = btnPayfrom;
    this.btnPayto = btnPayto;
    this.curid = curid;
    this.curname = curname;
    this.curvalue = curvalue;
    this.forwhat = forwhat;
    this.listview = listview;
    this.name = name;
    this.toobar = toobar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayDocDetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root, so its layout_ attributes
    // from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayDocDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching stays under this method's control. The parent
    // still supplies layout params, and addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_doc_det, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayDocDetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor and lands on the error path, with
    // id already set to the lookup that failed.
    missingId: {
      id = R.id.accountid;
      EditText accountid = ViewBindings.findChildViewById(rootView, id);
      if (accountid == null) {
        break missingId;
      }

      // Resource ids keep the layout's underscore names, such as btn_payfrom, while the fields use
      // camel case. A renamed id in the layout must be matched in this lookup.
      id = R.id.btn_payfrom;
      Button btnPayfrom = ViewBindings.findChildViewById(rootView, id);
      if (btnPayfrom == null) {
        break missingId;
      }

      id = R.id.btn_payto;
      Button btnPayto = ViewBindings.findChildViewById(rootView, id);
      if (btnPayto == null) {
        break missingId;
      }

      id = R.id.curid;
      EditText curid = ViewBindings.findChildViewById(rootView, id);
      if (curid == null) {
        break missingId;
      }

      id = R.id.curname;
      TextView curname = ViewBindings.findChildViewById(rootView, id);
      if (curname == null) {
        break missingId;
      }

      id = R.id.curvalue;
      EditText curvalue = ViewBindings.findChildViewById(rootView, id);
      if (curvalue == null) {
        break missingId;
      }

      id = R.id.forwhat;
      EditText forwhat = ViewBindings.findChildViewById(rootView, id);
      if (forwhat == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null. The cast still requires the root to be
      // a LinearLayout.
      return new ActivityPayDocDetBinding((LinearLayout) rootView, accountid, btnPayfrom, btnPayto,
          curid, curname, curvalue, forwhat, listview, name, toobar);
    }
    // For example, if the view with id curname is absent, the lookups for accountid, btn_payfrom,
    // btn_payto and curid have succeeded, and the message names the curname resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
