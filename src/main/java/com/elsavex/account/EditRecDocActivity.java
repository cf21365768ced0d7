package com.elsavex.account;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elsavex.account.InvFragments.RecDocFragment;
import com.elsavex.account.databinding.ActivityAllInvsBinding;

/**
 * Edits one receipt document opened from AllDocActivity (String extra DocNo), outside the customer
 * screen: the receipt editor RecDocFragment is placed in R.id.frame, as ViewCustomerActivity.openRecDoc
 * does.
 */
public class EditRecDocActivity extends AppCompatActivity {
    ActivityAllInvsBinding binding;
    String DocNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAllInvsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        DocNo = getIntent().getStringExtra("DocNo");
        setToolbar();
        openRecDoc(DocNo);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Config.setLocal(this);
    }

    public void setToolbar() {
        SQLiteDB.RecDocT.setHelper(this);
        binding.toobar.setTitle(R.string.recdoc);
        setSupportActionBar(binding.toobar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toobar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public void openRecDoc(String doc_no) {
        RecDocFragment recDocFragment = new RecDocFragment(doc_no);

        FragmentManager fragMgr = getSupportFragmentManager();
        FragmentTransaction tran = fragMgr.beginTransaction();
        tran.replace(R.id.frame, recDocFragment);
        tran.commit();
    }
}
