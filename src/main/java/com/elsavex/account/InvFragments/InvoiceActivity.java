package com.elsavex.account.InvFragments;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elsavex.account.Config;
import com.elsavex.account.Objects.ViewInvFragment;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;

/**
 * Cash sales (account "0"): hosts the invoice list, one invoice and its item catalog in one frame.
 * The current screen's name, document and customer are kept as tags on the frame, so the back
 * button can work out where to return.
 */
public class InvoiceActivity extends AppCompatActivity {
    FrameLayout frameLayout;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_invs);

        frameLayout = (FrameLayout) findViewById(R.id.frame);
        toolbar = (Toolbar) findViewById(R.id.toobar);
        setToolbar();
        mainFragment();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Config.setLocal(this);
    }

    public void setToolbar() {
        // The Inv helper is set before mainFragment or openInv reads any invoice.
        SQLiteDB.Inv.setHelper(this);
        toolbar.setTitle(R.string.invoices);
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
        // Every screen opened here sets the fragment_name tag before showing its fragment, so the
        // tag is always present when back is pressed. A name not listed here does nothing.
        String fragmentName = frameLayout.getTag(R.string.fragment_name).toString();
        switch (fragmentName) {
            case "ADD_INV_ITEMS":
                // From the item catalog back to the invoice it was adding to.
                openInv(frameLayout.getTag(R.string.fragment_doc_no).toString(), frameLayout.getTag(R.string.fragment_customer_no).toString(), false);
                break;
            case "OPEN_INVS":
                // An invoice left without lines is deleted, so no empty invoice stays in the list.
                String DocNo = frameLayout.getTag(R.string.fragment_doc_no).toString();
                if (SQLiteDB.CateSInvDocDetT.getDocRecords(DocNo) == 0)
                    SQLiteDB.Inv.DeleteInv(DocNo);
                mainFragment();
                break;
            case "mainFragment":
                finish();
                break;
        }
    }

    public void mainFragment() {
        toolbar.setTitle(R.string.invoices);
        // This name makes the next back press close the activity.
        frameLayout.setTag(R.string.fragment_name, "mainFragment");
        mainInvoiceFragment fragment = new mainInvoiceFragment();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Opens one invoice; isNew is true for the document just added from the list.
     */
    public void openInv(String DocNo, String CustomerNo, boolean isNew) {
        // The title is the invoice's stored name.
        toolbar.setTitle(SQLiteDB.Inv.getByDocNo(DocNo).NAME);
        frameLayout.setTag(R.string.fragment_name, "OPEN_INVS");
        frameLayout.setTag(R.string.fragment_doc_no, DocNo);
        frameLayout.setTag(R.string.fragment_customer_no, CustomerNo);

        // Type 3 makes the fragment call back into this activity for its catalog and list.
        ViewInvFragment fragment = new ViewInvFragment(DocNo, CustomerNo, isNew, 3);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();
    }

    /**
     * The customer tag is left as openInv set it, and back from the catalog reads it from there.
     */
    public void open_add_inv_items(String doc_no, String customer_no) {
        frameLayout.setTag(R.string.fragment_name, "ADD_INV_ITEMS");
        frameLayout.setTag(R.string.fragment_doc_no, doc_no);
        ItemCatalogFragment fragment = new ItemCatalogFragment(doc_no, customer_no);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();
    }
}
