/*
 * Hosts one frame that swaps between the document list, a single opened document and an item
 * catalog, and records which screen is showing in tags on the frame layout. mainFragment, openInv
 * and open_add_inv_items each replace the frame's fragment and set the fragment_name tag, plus
 * document and customer tags where needed. onBackPressed reads those tags to pick the previous
 * screen. Leaving an opened document that has no detail records deletes that document before the
 * list is shown again.
 */
package com.elsavex.account.Invs;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elsavex.account.Config;
import com.elsavex.account.InvFragments.ItemCatalogFragment;
import com.elsavex.account.Objects.ViewInvFragment;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;

import java.util.Locale;

public class AllInvsActivity extends AppCompatActivity {
    FrameLayout frameLayout;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_invs);

        frameLayout=(FrameLayout)findViewById(R.id.frame);
        toolbar=(Toolbar)findViewById(R.id.toobar);
        // setToolbar runs before mainFragment, so the toolbar exists when openInv later sets its
        // title, and the Inv helper is bound before any fragment loads.
        setToolbar();
        mainFragment();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, not only on creation, so Config.setLocal is reapplied whenever
        // the activity becomes visible again.
        Config.setLocal(this);
    }

    public void setToolbar() {
        // Binds SQLiteDB.Inv to this context before any of the fragments query it.
        SQLiteDB.Inv.setHelper(this);
        toolbar.setTitle(R.string.orders);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The tag is set before back can be pressed, because onCreate calls mainFragment. A name
        // that matches no case does nothing, so back is ignored on that screen.
        String fragmentName=frameLayout.getTag(R.string.fragment_name).toString();
        switch(fragmentName) {
            case "ADD_INV_ITEMS":
                // From the catalog, back reopens the document. The customer tag still holds the
                // value from the earlier openInv call, because open_add_inv_items only updates the
                // document tag.
                openInv(frameLayout.getTag(R.string.fragment_doc_no).toString(), frameLayout.getTag(R.string.fragment_customer_no).toString(), false);
                break;
            case "OPEN_INVS":
                String DocNo=frameLayout.getTag(R.string.fragment_doc_no).toString();
                // If the document has no detail rows, its header is deleted. For example, a
                // document opened and then left with zero items is removed before the list
                // reloads.
                int count= SQLiteDB.CateSInvDocDetT.getDocRecords(DocNo);
                if (count==0)
                    SQLiteDB.Inv.DeleteInv(DocNo);

                mainFragment();
                break;
            case "mainFragment":
                finish();
                break;
        }
    }

    public void mainFragment() {
        frameLayout.setTag(R.string.fragment_name,"mainFragment");
        AllInvsFragment fragment = new AllInvsFragment();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();
    }

    public void openInv(String DocNo,String CustomerNo,boolean avaiableDocs) {
        String name="";
        // getDisplayLanguage names the language in the default locale's own language, so only an
        // English default locale uses the English account name; every other locale uses
        // getNameByID.
        String lang=Locale.getDefault().getDisplayLanguage();
        if(lang.equals("English")) {
              name = SQLiteDB.AccountT.getNameEByID(CustomerNo);
        }
        else {
              name = SQLiteDB.AccountT.getNameByID(CustomerNo);
        }

        toolbar.setTitle(name);
        // These three tags are what onBackPressed reads later; the customer tag is also reused
        // when returning from the catalog.
        frameLayout.setTag(R.string.fragment_name,"OPEN_INVS");
        frameLayout.setTag(R.string.fragment_doc_no,DocNo);
        frameLayout.setTag(R.string.fragment_customer_no,CustomerNo);
        Log.d("RRR","openInv");

        ViewInvFragment fragment = new ViewInvFragment(DocNo,CustomerNo,avaiableDocs,2);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();
    }

    public void open_add_inv_items(String doc_no,String customer_no) {
        // The name is set to ADD_INV_ITEMS so that back returns to openInv. The customer tag is
        // left as it is, so openInv must have run before this.
        frameLayout.setTag(R.string.fragment_name,"ADD_INV_ITEMS");
        frameLayout.setTag(R.string.fragment_doc_no,doc_no);
        ItemCatalogFragment fragment = new ItemCatalogFragment(doc_no, customer_no);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();
    }
}
