/*
 * Builds the final step of a document wizard that shows how a sale invoice, its return, and a
 * receipt change an account's balance, and then either posts or discards those three documents.
 * onCreateView reads the document numbers and account id from the host DocsWizardActivity, loads
 * the records through SQLiteDB, and fills items with rows of title, debit, credit and running
 * balance. MyAdapter renders those rows. When the resulting balance passes the account's limit,
 * the save button is disabled. The options-menu key dialog can re-enable it by clearing the
 * activity's MAXDB_status flag. Both button handlers end by finishing the host activity.
 */
package com.elsavex.account.Invs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.elsavex.account.Config;
import com.elsavex.account.Objects.AccountObject;
import com.elsavex.account.Objects.InvObject;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class DocsWizardSaveFragment extends Fragment {
    /**
     * save_all is disabled by the limit check in onCreateView and re-enabled by the key dialog, so
     * both methods share this field.
     */
    Button save_all, delete_all;

    /**
     * Each entry holds four strings in the order title, debit, credit, balance, matching the four
     * TextViews that MyAdapter.getView fills.
     */
    ArrayList<String[]> items = new ArrayList<>();

    public DocsWizardSaveFragment() {
    }

    /**
     * Both parameters are ignored, and the Bundle set as arguments stays empty.
     */
    public static DocsWizardSaveFragment newInstance(String param1, String param2) {
        DocsWizardSaveFragment fragment = new DocsWizardSaveFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this call the fragment's menu, and with it the key dialog in
        // onOptionsItemSelected, would never be shown.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.fragment_docs_wizard_save, container, false);

        // The fragment must be hosted by DocsWizardActivity: this cast and the later casts of
        // getContext() fail under any other host.
        DocsWizardActivity actvity=(DocsWizardActivity) getActivity();
        save_all=v.findViewById(R.id.save_all);
        delete_all=v.findViewById(R.id.delete_all);

        // The helper is pointed at this context before any table query, and it is reset again in
        // each click handler before that handler writes.
        SQLiteDB.myHelper.setHelper(getContext());
        InvObject inv = SQLiteDB.Inv.getByDocNo(""+ actvity.InvNo);
        Cursor RetDoc=SQLiteDB.RetInv.getByDocNo(""+ actvity.RetInvNo);
        Cursor RecDoc=SQLiteDB.RecDocT.getByDocNo(""+ actvity.RecDocNo);
        AccountObject acc =SQLiteDB.AccountT.getAccountObjectById(""+ actvity.AccountID);

        // The balance is chained row by row. For example, a balance of 100 plus an invoice of 50
        // gives 150, a return of 20 gives 130, a receipt of 40 gives 90, and a credit note of 5
        // gives 85.
        double Total= Config.toDouble(acc.AACCBALANCE) + inv.DocValue;
        double Return=RetDoc.getDouble(RetDoc.getColumnIndex("DocValue"));
        double AfterReturn=Total- Return;
        // Cash and checks are added first and then multiplied by curValue. With cash 30, checks 10
        // and curValue 1, the receipt is 40.
        double Receipt=(RecDoc.getDouble(RecDoc.getColumnIndex("CashValue"))+RecDoc.getDouble(RecDoc.getColumnIndex("SumCheks")))*RecDoc.getDouble(RecDoc.getColumnIndex("curValue"));
        double AfterReceipt=AfterReturn- Receipt;
        // With autopayment, the receipt document's amounts are ignored and the receipt equals the
        // invoice minus the return. With the numbers above, that is 50 - 20 = 30, so AfterReceipt
        // becomes 130 - 30 = 100.
        if (inv.autopayment){
            Receipt=inv.DocValue-Return;
            AfterReceipt=AfterReturn- Receipt;
        }

        // The credit note is subtracted even under autopayment, so OldBal in that example is 95.
        double CNote=RecDoc.getDouble(RecDoc.getColumnIndex("CNoteValue"));
        double OldBal=AfterReceipt- CNote;


        // Clearing first keeps rows from doubling when the view is created again for the same
        // fragment instance.
        items.clear();
        items.add(new String[]{"الرصيد الحالي","","",acc.AACCBALANCE});
        // The summary rows are added only while inv.Save is 0. Otherwise the list shows just the
        // current-balance row.
        if (inv.Save==0){

            items.add(new String[]{"مبيعات",inv.DocValue+"","", Total+""});
            items.add(new String[]{"مردود مبيعات","",Return+"", AfterReturn+""});
            items.add(new String[]{"القبض","",Receipt+"", AfterReceipt+""});
            items.add(new String[]{"الاشعار الدائن","",CNote+"", OldBal+""});
            items.add(new String[]{"الرصيد بعد الحفظ","","", OldBal+""});
            items.add(new String[]{"الحد الاعلى دائن","","", acc.MAXDB+""});
        }

        double MaxDB=acc.MAXDB;
        // A MAXDB of 0 skips the check, and so does an invoice with no positive value. Saving is
        // blocked only when the activity's MAXDB_status is also true, and the button text then
        // shows OldBal - MaxDB as the excess.
        if (OldBal> MaxDB && MaxDB !=0 && inv.DocValue>0 ){
            if (((DocsWizardActivity)getContext()).MAXDB_status){

                save_all.setEnabled(false);

                save_all.setText("تم تجاوز الحد الاعلى بمبلغ "+(OldBal-MaxDB));
            }
        }


        ListView list=v.findViewById(R.id.list);
        MyAdapter adapter=new MyAdapter();
        list.setAdapter(adapter);

        save_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The positive button posts the documents and the negative button only closes the
                // dialog.
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setTitle("حفظ وترحيل");
                alert.setMessage("");
                alert.setPositiveButton("حفظ وترحيل", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // RecDoc is queried again at click time, but inv and its autopayment flag
                        // are the values read when the view was created.
                        SQLiteDB.myHelper.setHelper(getContext());
                        Cursor RecDoc=SQLiteDB.RecDocT.getByDocNo(""+ ((DocsWizardActivity)getContext()).RecDocNo);



                        // An invoice with at least one detail row is flagged. One with no details
                        // is deleted instead. The return document follows the same rule just
                        // below.
                        if (SQLiteDB.CateSInvDocDetT.getByDocNo(""+ ((DocsWizardActivity)getContext()).InvNo).size()>0){
                            SQLiteDB.Inv.setDocFlagged(""+ ((DocsWizardActivity)getContext()).InvNo);
                        }else {
                            SQLiteDB.Inv.DeleteInv(""+ ((DocsWizardActivity)getContext()).InvNo);
                        }

                        if (SQLiteDB.CateSRetInvDocDetT.getByDocNo(""+ ((DocsWizardActivity)getContext()).RetInvNo).size()>0){
                            SQLiteDB.RetInv.setDocFlagged(""+ ((DocsWizardActivity)getContext()).RetInvNo);
                        }else {
                            SQLiteDB.RetInv.DeleteInv(""+ ((DocsWizardActivity)getContext()).RetInvNo);
                        }

                        // Under autopayment the receipt is always deleted. Otherwise it is flagged
                        // only if its cash, check or credit-note amount is positive, and deleted
                        // when all three are zero or less.
                        if (inv.autopayment){
                            SQLiteDB.RecDocT.delete(""+ ((DocsWizardActivity)getContext()).RecDocNo);
                        }
                        else if (RecDoc.getDouble(RecDoc.getColumnIndex("CashValue"))>0
                                || RecDoc.getDouble(RecDoc.getColumnIndex("SumCheks"))>0
                                || RecDoc.getDouble(RecDoc.getColumnIndex("CNoteValue"))>0
                        ){
                            SQLiteDB.RecDocT.setDocFlagged(""+ ((DocsWizardActivity)getContext()).RecDocNo);
                        }
                        else {
                            SQLiteDB.RecDocT.delete(""+ ((DocsWizardActivity)getContext()).RecDocNo);
                        }


                        ((DocsWizardActivity)getContext()).finish();


                    }
                });
                alert.setNegativeButton("الغاء",null);
                alert.show();
            }
        });
        // This button deletes all three documents unconditionally, without checking details or
        // amounts.
        delete_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setTitle("الغاء المستندات");
                alert.setMessage("");
                alert.setPositiveButton("حذف والغاء المستندات", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        SQLiteDB.myHelper.setHelper(getContext());
                        // The order is invoice, then return, then receipt, after which the
                        // activity closes.
                        SQLiteDB.Inv.DeleteInv(""+ ((DocsWizardActivity)getContext()).InvNo);
                        SQLiteDB.RetInv.DeleteInv(""+ ((DocsWizardActivity)getContext()).RetInvNo);
                        SQLiteDB.RecDocT.delete(""+ ((DocsWizardActivity)getContext()).RecDocNo);

                        ((DocsWizardActivity)getContext()).finish();


                    }
                });
                alert.setNegativeButton("الغاء",null);
                alert.show();
            }
        });

        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.save_docs_wizard_menu,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only req_key is handled here. It returns false after showing the dialog, and every other
        // item returns true without any action.
        switch (item.getItemId()){
            case R.id.req_key:

                AlertDialog.Builder popDialog;

                popDialog = new AlertDialog.Builder(getContext());

                SecureRandom r = new SecureRandom();

                // nextInt(9999) yields a value from 0 to 9998. The "0000" pattern pads it to four
                // digits, so 7 is shown as 0007.
                int randomNumber = r.nextInt(9999);

                // Locale.US keeps the digits ASCII whatever the device locale is, so the shown
                // code matches what Config.getActiveCode receives.
                DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
                df.applyPattern("0000");
                final String rr=df.format(randomNumber);

                popDialog.setTitle("مفتاح الامان");
                popDialog.setMessage(" \n " +
                        "ادخل مفتاح الرمز التالي وذلك لتجاوز الحد الاعلى دائن لهذا الحساب"+rr);


                final EditText input = new EditText(getContext());
                input.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                popDialog.setView(input);


                // On a valid key, MAXDB_status is cleared on the activity, so a later recreation
                // of this view also skips the limit block.
                popDialog.setPositiveButton("تفعيل",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                String key=input.getText().toString();
                                // a valid key for the shown code lifts the credit limit block
                                if (Config.getActiveCode(rr,key,"63")) {
                                    ((DocsWizardActivity)getContext()).MAXDB_status=false;
                                    // The block left the limit message on the button, so the
                                    // normal label is restored here.
                                    save_all.setEnabled(true);
                                    save_all.setText("حفظ وترحيل الجميع");

                                    Toast.makeText(getContext(),"تم تفعيل المفتاح بنجاح",Toast.LENGTH_LONG).show();
                                }else {
                                    Toast.makeText(getContext(),"المفتاح غير صحيح",Toast.LENGTH_LONG).show();

                                }
                            }

                        });

                popDialog.setNegativeButton("الغاء الامر",null);


                popDialog.show();
                return false;

        }
        return true;
    }
    /**
     * The adapter reads the fragment's items list directly. getItem returns null and getItemId
     * returns 0 for every row, so only getView and getCount carry data.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row view is inflated on every call and the recycled view argument is not
            // reused. The short list keeps this cheap.
            View v=getLayoutInflater().inflate(R.layout.item_docs_save,viewGroup,false);


            TextView title=v.findViewById(R.id.item_title);
                TextView debit=v.findViewById(R.id.debit);
                TextView credit=v.findViewById(R.id.credit);
                TextView balance=v.findViewById(R.id.balance);

            title.setText(items.get(i)[0]);
            debit.setText(items.get(i)[1]);
            credit.setText(items.get(i)[2]);
            balance.setText(items.get(i)[3]);


            return v;
        }
    }
}
