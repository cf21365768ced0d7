/*
 * Presents a linked set of documents as four tabs, each of which replaces the single frame's
 * fragment when selected. The invoice, return and receipt numbers and the account id arrive as
 * intent extras and are kept in public fields. The tab methods turn those fields back into strings
 * for the fragment constructors. As in AllInvsActivity, the current screen is recorded in frame
 * tags; onBackPressed goes from an item-adding screen back to its document tab and otherwise
 * finishes the activity.
 */
package com.elsavex.account.Invs;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elsavex.account.InvFragments.AddRetInvFragment;
import com.elsavex.account.InvFragments.ItemCatalogFragment;
import com.elsavex.account.InvFragments.RecDocFragment;
import com.elsavex.account.InvFragments.RetInvFragment;
import com.elsavex.account.Objects.ViewInvFragment;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;
import com.google.android.material.tabs.TabLayout;

import java.util.Locale;

public class DocsWizardActivity extends AppCompatActivity {
    private TabLayout tabLayout;
    private Toolbar toolbar;
    /**
     * These defaults are overwritten in onCreate; a missing extra becomes -1 there, not 0.
     */
    public int InvNo=0;
    public int RecDocNo=0;
    public int RetInvNo=0;
    public String AccountID="";
    public boolean MAXDB_status=true;
    public ViewInvFragment viewInvFragment;
    public RetInvFragment retInvFragment;
    public RecDocFragment recDocFragment;
    public DocsWizardSaveFragment fragment;
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_docs_wizard);

        frameLayout=findViewById(R.id.frame);
        InvNo=getIntent().getIntExtra("InvNo",-1);
        RetInvNo=getIntent().getIntExtra("RetInvNo",-1);
        RecDocNo=getIntent().getIntExtra("RecDocNo",-1);
        // getStringExtra returns null when the extra is absent, and ""+AccountID then passes the
        // text "null" to the fragments and name lookups.
        AccountID=getIntent().getStringExtra("AccountID");

        Log.d("ZZZZZZ","InvNo"+InvNo);
        Log.d("ZZZZZZ","RetInvNo"+RetInvNo);
        Log.d("ZZZZZZ","RecDocNo"+RecDocNo);
        Log.d("ZZZZZZ","AccountID"+AccountID);
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        tabLayout=(TabLayout)findViewById(R.id.tab_layout);
        // Tab order is significant: the listener maps positions 0 to 3 to inv, openRetInv,
        // openRecDoc and saveDocWizard, so inserting a tab shifts that mapping.
        tabLayout.addTab(tabLayout.newTab().setText("فاتورة"));//0
        tabLayout.addTab(tabLayout.newTab().setText("مردود"));//1
        tabLayout.addTab(tabLayout.newTab().setText("قبض"));//2
        tabLayout.addTab(tabLayout.newTab().setText("حفظ"));//3

        retInvFragment=new RetInvFragment(""+RetInvNo,10);
        recDocFragment=new RecDocFragment(""+RecDocNo);
        viewInvFragment=new ViewInvFragment(""+InvNo,""+AccountID,false,10);
        // The first tab is selected as soon as it is added, before the listener exists, so the
        // listener never fires for it; inv() is called directly to show it.
        inv();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is read from tabLayout rather than from the tab argument; both
                // refer to the newly selected tab.
                if(tabLayout.getSelectedTabPosition()==0) {
                    inv();
                }
                else if(tabLayout.getSelectedTabPosition()==1) {
                    openRetInv();
                }
                else if(tabLayout.getSelectedTabPosition()==2) {
                    openRecDoc();
                }
                else if(tabLayout.getSelectedTabPosition()==3) {
                    saveDocWizard();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void inv() {
        String name="";
        String lang=Locale.getDefault().getDisplayLanguage();
        if(lang.equals("English")) {
            name = SQLiteDB.AccountT.getNameEByID(""+AccountID);
        }
        else {
            name = SQLiteDB.AccountT.getNameByID(""+AccountID);
        }

        toolbar.setTitle(name);
        frameLayout.setTag(R.string.fragment_name,"OPEN_INVS");
        // The tag stores an Integer here, whereas AllInvsActivity stores a String; toString in
        // onBackPressed still gives the decimal number.
        frameLayout.setTag(R.string.fragment_doc_no,InvNo);
        frameLayout.setTag(R.string.fragment_customer_no,AccountID);
        // A new fragment is built on every call, so returning to tab 0 reloads the invoice instead
        // of reusing the viewInvFragment field.
        ViewInvFragment fragment = new ViewInvFragment(""+InvNo,""+AccountID,false,10);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();
    }

    public void open_add_inv_items(String doc_no,String customer_no) {
        // The name ADD_INV_ITEMS makes back return to inv(), which uses the InvNo and AccountID
        // fields rather than these arguments.
        frameLayout.setTag(R.string.fragment_name,"ADD_INV_ITEMS");
        frameLayout.setTag(R.string.fragment_doc_no,doc_no);
        ItemCatalogFragment fragment = new ItemCatalogFragment(doc_no, customer_no);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();
    }

    public void saveDocWizard() {
        // SAVE_DOC_WIZARD has no case in onBackPressed, so back from this tab finishes the
        // activity.
        frameLayout.setTag(R.string.fragment_name,"SAVE_DOC_WIZARD");
        DocsWizardSaveFragment fragment = new DocsWizardSaveFragment();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();
    }

    public void openRecDoc() {
        // OPEN_REC_DOC falls to the default case of onBackPressed, so back from the receipt tab
        // finishes the activity.
        frameLayout.setTag(R.string.fragment_name,"OPEN_REC_DOC");
        frameLayout.setTag(R.string.fragment_doc_no,RecDocNo);

        RecDocFragment fragment = new RecDocFragment(""+RecDocNo);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();
    }

    public void openRetInv() {
        frameLayout.setTag(R.string.fragment_name,"OPEN_RET_INV");
        frameLayout.setTag(R.string.fragment_doc_no,RetInvNo);
        RetInvFragment fragment = new RetInvFragment(""+RetInvNo,10);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();
    }

    public void open_add_retinv_items(String doc_no,String customer_no) {
        // The name ADD_RET_INV_ITEMS makes back reopen the return tab through openRetInv.
        frameLayout.setTag(R.string.fragment_name,"ADD_RET_INV_ITEMS");
        frameLayout.setTag(R.string.fragment_doc_no,doc_no);
        AddRetInvFragment fragment = new AddRetInvFragment(doc_no, customer_no);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        String fragmentName = frameLayout.getTag(R.string.fragment_name).toString();
        switch (fragmentName) {
            case "ADD_INV_ITEMS":
                String WaitingInvNo = frameLayout.getTag(R.string.fragment_doc_no).toString();
                String CustomerCode = frameLayout.getTag(R.string.fragment_customer_no).toString();
                // Back changes only the frame; the tab strip stays on whichever tab was selected.
                inv();
                break;
            case "ADD_RET_INV_ITEMS":
                String RetInvNo = frameLayout.getTag(R.string.fragment_doc_no).toString();
                // openRetInv reads the RetInvNo field; the local String of the same name only
                // shadows it inside this switch.
                openRetInv();
                break;
            default:
                // This covers OPEN_INVS, OPEN_RET_INV, OPEN_REC_DOC and SAVE_DOC_WIZARD, closing
                // the wizard and returning to the launching activity.
                finish();
        }
    }
}
