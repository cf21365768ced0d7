/*
 * Drives the two catalogue activities under Robolectric against an invoice row made by
 * SQLiteDB.Inv.insertData, passing its number and customer "101" as intent extras. Each test finds
 * the fragment the ViewPager is showing and types into its fields. It then reads the invoice's
 * detail rows back from CateSInvDocDetT as one string, so every assertion checks what the page
 * wrote to the database rather than what it shows.
 */
package com.elsavex.account.Catlog;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.Cursor;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elsavex.account.AppTest;
import com.elsavex.account.CatalogActivity;
import com.elsavex.account.CategoryFragment;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;
import com.elsavex.account.ViewCategorysActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The catalogue screens of an invoice: one page per item; a quantity typed on a page writes the invoice line. */
public class CatalogTest extends AppTest {

    @Test
    public void catalogPageOfAPickedSetWritesTheInvoiceLine() throws Exception {
        installShop();
        // insertData returns the new document number, which serves both as the INV_NO extra (as a
        // string) and as the DocNo filter in lines.
        long inv = SQLiteDB.Inv.insertData("101", 0, 0, 1);
        Intent intent = new Intent(app, CatalogActivity.class).putExtra("INV_NO", "" + inv).putExtra("CUSTOMER", "101");
        CatalogActivity activity = Robolectric.buildActivity(CatalogActivity.class, intent).setup().get();

        // the set strip comes in descending order: position 0 is set 3, cleaners, with one item (3001)
        RecyclerView sets = activity.findViewById(R.id.list_main_category);
        // A RecyclerView creates no view holders until it is measured and laid out; without these
        // two calls findViewHolderForAdapterPosition returns null and the click throws.
        sets.measure(0, 0);
        sets.layout(0, 0, 1000, 100);
        sets.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.category_viewpager)).getAdapter().getCount());

        // Only the text is set and no save is pressed, so the quantity field itself must write the
        // line; the expected string reads CatID 3001, qty 3, price 1.0, bonus 0, total 3 × 1.0 =
        // 3.0.
        page(activity).qty.setText("3");
        // 3001 sells at 1.0 on customer 101's price list
        assertEquals("3001 3.0 1.0 0.0 3.0", lines(inv));
    }

    @Test
    public void categoryPageWritesBonusAndDiscountAndEditsTheSameLine() throws Exception {
        installShop();
        long inv = SQLiteDB.Inv.insertData("101", 0, 0, 1);
        Intent intent = new Intent(app, ViewCategorysActivity.class).putExtra("INV_NO", "" + inv).putExtra("CUSTOMER", "101")
                .putExtra("CATEGORY", "3");
        ViewCategorysActivity activity = Robolectric.buildActivity(ViewCategorysActivity.class, intent).setup().get();

        CategoryFragment page = page(activity);
        // The quantity is set twice on purpose: the final 4 must update the row written after the
        // 2, so lines returns one entry and not two joined by " | ".
        page.qty.setText("2");
        page.bounes.setText("1");
        page.discount.setText("10");
        page.qty.setText("4");
        // one line: 4 × 1.0 less 10 %, and 1 free
        assertEquals("3001 4.0 1.0 1.0 3.6", lines(inv));
    }

    /** The page on screen. */
    private static CategoryFragment page(AppCompatActivity activity) throws InterruptedException {
        ViewPager pager = activity.findViewById(R.id.category_viewpager);
        // FragmentPagerAdapter tags each fragment it adds as "android:switcher:" + container id +
        // ":" + item id, so rebuilding that tag for the current item finds the live page.
        String tag = "android:switcher:" + pager.getId() + ":" + ((FragmentPagerAdapter) pager.getAdapter()).getItemId(pager.getCurrentItem());
        // The pager attaches its fragment through a fragment transaction, so it may not be in the
        // manager right after setup; waitFor polls until the tag resolves.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (CategoryFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The invoice's lines as "CatID qty price bonus total". */
    private static String lines(long inv) {
        StringBuilder lines = new StringBuilder();
        // There is no ORDER BY, so rows come in the cursor's order; try-with-resources closes the
        // cursor even when a read throws.
        try (Cursor c = query("SELECT CatID, CatQty, CatPrice, CatBonus, CatCount FROM CateSInvDocDetT WHERE DocNo = ?", inv)) {
            while (c.moveToNext()) {
                if (lines.length() > 0) lines.append(" | ");
                // getDouble renders every number as a Java double, which is why the expected
                // strings show "3.0" and not "3".
                lines.append(c.getString(0)).append(' ').append(c.getDouble(1)).append(' ').append(c.getDouble(2)).append(' ')
                        .append(c.getDouble(3)).append(' ').append(c.getDouble(4));
            }
        }
        // Returns an empty string when the invoice has no lines, so a missing write fails the
        // comparison instead of throwing.
        return lines.toString();
    }
}
