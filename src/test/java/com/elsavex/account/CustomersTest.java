/*
 * Robolectric tests of the customer screens: the searchable and filtered customer list, and the
 * customer screen whose tabs swap fragments in one frame for account info, check-in, the
 * statement, documents and cheques. Each test first calls installShop, which signs in as admin and
 * copies the server's seeded database into the app, so every account number and count asserted
 * here comes from that seed. Tests drive real activities and then read results back from the app's
 * SQLite tables, the latest dialog or toast, started intents, or bytes sent to a shadowed
 * Bluetooth printer. Settings, device position and printer must be in place before the screen that
 * reads them is opened or pressed.
 */
package com.elsavex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.InvFragments.RecDocFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The customer hub: the list, the info screen with check-in and location, the statement, the cheques. */
public class CustomersTest extends AppTest {

    @Test
    public void listSearchFilterAndOpenACustomer() throws Exception {
        installShop();
        CustomersActivity activity = Robolectric.buildActivity(CustomersActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.customers_recyelar);
        // the shop's customers and suppliers
        assertEquals(5, list.getAdapter().getItemCount());

        select(activity.findViewById(R.id.spinner_area), 3);   // the industrial area: a bakery and two suppliers
        assertEquals(3, list.getAdapter().getItemCount());
        // The area spinner goes back to position 0 before the search, so the single match below is
        // counted with no area filter still applied.
        select(activity.findViewById(R.id.spinner_area), 0);

        ((SearchView) activity.findViewById(R.id.searchView)).setQuery("النور", false);
        assertEquals(1, list.getAdapter().getItemCount());
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these two calls findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // started skips any intent not aimed at ViewCustomerActivity; the account number travels
        // in the CUSTOMER extra.
        Intent open = started(activity, ViewCustomerActivity.class);
        assertEquals("102", open.getStringExtra("CUSTOMER"));
    }

    @Test
    public void onlyTheCheckedInCustomerIsGreenWhileScrolling() throws Exception {
        installShop();
        // Checking in at account 101 first writes its chekin row, so the list opened next has
        // exactly one checked-in customer.
        checkIn(openCustomer("101", null));
        CustomersActivity activity = Robolectric.buildActivity(CustomersActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.customers_recyelar);
        // getColor resolves the resource to the ARGB int that getCurrentTextColor returns, so the
        // two can be compared directly.
        int green = app.getResources().getColor(R.color.nav_green);
        // a screen one row high: each scroll rebinds a recycled row
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Forty pixels fit about one row, so each scroll binds position i into a recycled
            // holder; a green colour left over from an earlier bind would make a later row fail.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 40);
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cust_name);
            // The name is the failure message; expected is whether this row is the checked-in
            // grocery, actual is whether it is green, so exactly one row may be green.
            assertEquals(name.getText().toString(), name.getText().toString().equals("بقالة الأمل"), name.getCurrentTextColor() == green);
        }
    }

    @Test
    public void itineraryFiltersByVisitDayAndLine() throws Exception {
        installShop();
        // The setting is written before the screen is built, so the screen sees it from its first
        // frame.
        Config.setValue(app, "use_itinerary", "1");
        CustomersActivity activity = Robolectric.buildActivity(CustomersActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.customers_recyelar);
        Spinner days = activity.findViewById(R.id.spinner_days);
        // today's visit day is chosen at start (positions follow Calendar.DAY_OF_WEEK)
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_WEEK), days.getSelectedItemPosition());

        select(days, 2);   // Monday: only the market
        assertEquals(1, list.getAdapter().getItemCount());
        select(days, 0);   // no day
        // The day spinner is cleared first, so only the line filter counts: the three industrial
        // accounts plus one northern one give four.
        select(activity.findViewById(R.id.spinner_line), 2);   // line B: the northern and industrial areas
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void hiddenListShowsOnlyWhatIsSearched() throws Exception {
        installShop();
        Config.setValue(app, "hide_accounts_list", "1");
        CustomersActivity activity = Robolectric.buildActivity(CustomersActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.customers_recyelar);
        // With the list hidden no adapter is attached at all until a query is typed, so getAdapter
        // is null rather than empty.
        assertNull(list.getAdapter());
        ((SearchView) activity.findViewById(R.id.searchView)).setQuery("Bakery", false);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void infoShowsTheAccountAndChecksInNearTheCustomer() throws Exception {
        installShop();
        Config.setValue(app, "location_distance", "200");
        // The limit of 200 is set and the position placed before the screen opens, so check-in
        // compares a distance well inside the limit.
        placeDevice(31.9540, 35.9107);   // about 15 m from the grocery
        ViewCustomerActivity activity = openCustomer("101", null);
        ListView info = activity.findViewById(R.id.fragmentcustomer_listview);
        // rows joins each info row as label=value, so this matches the account number row exactly.
        assertTrue(rows(info).contains(app.getString(R.string.account_no) + "=101"));
        assertNull(activity.findViewById(R.id.spinner_days));   // no filters that nothing fills

        checkIn(activity);
        // The position is stored as text and parsed back; the 1e-9 tolerance absorbs any rounding
        // in that round trip.
        assertEquals(31.9540, Double.parseDouble(localValue("SELECT GPS_LAT FROM chekin WHERE AccountID = ?", "101")), 1e-9);
        assertEquals(35.9107, Double.parseDouble(localValue("SELECT GPS_LON FROM chekin WHERE AccountID = ?", "101")), 1e-9);
        assertEquals(app.getString(R.string.save_chein), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void supplierWithoutPurchasesOpens() throws Exception {
        installShop();
        ListView info = openCustomer("302", null).findViewById(R.id.fragmentcustomer_listview);
        assertTrue(rows(info).contains(app.getString(R.string.account_no) + "=302"));
        // Searching the joined text of all rows shows the last purchase date label appears nowhere
        // for a supplier with no purchases.
        assertFalse(rows(info).toString().contains(app.getString(R.string.last_pinv_date)));
    }

    @Test
    public void checkInIsRefusedFarFromTheCustomer() throws Exception {
        installShop();
        Config.setValue(app, "location_distance", "200");
        // This point is roughly 80 km from the grocery, far beyond the limit of 200.
        placeDevice(32.5, 36.5);
        ViewCustomerActivity activity = openCustomer("101", null);
        // The button is clicked directly rather than through checkIn, because that helper would
        // confirm the dialog this test needs to inspect.
        activity.findViewById(R.id.chekin).performClick();
        AlertDialog refused = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.cannot_implemented), shadowOf(refused).getTitle().toString());
        assertTrue(shadowOf(refused).getMessage().toString().startsWith(app.getString(R.string.cannot_implemented_on_current_location)));
        // localValue returns null on an empty result, so this proves the refusal wrote no chekin
        // row at all.
        assertNull(localValue("SELECT id FROM chekin"));
    }

    @Test
    public void setLocationStoresTheDevicePositionOnlyWhenAllowed() throws Exception {
        installShop();
        placeDevice(31.9600, 35.9200);
        ViewCustomerActivity activity = openCustomer("101", null);
        activity.findViewById(R.id.set_current_location).performClick();
        // The position is only stored after the confirmation's positive button is pressed.
        confirm();
        assertEquals(31.9600, Double.parseDouble(localValue("SELECT GPS_LAT FROM account_gps WHERE AccountID = ?", "101")), 1e-9);
        // Reading through the app's own account lookup shows the object it builds carries the new
        // position, not just the table.
        assertEquals(35.9200, SQLiteDB.AccountT.getAccountObjectById("101").GPS_LON, 1e-9);

        Config.setValue(app, "allow_set_gps", "0");
        // A freshly opened screen is used, because the setting is only checked when the screen is
        // built; GONE also removes the button from layout.
        assertEquals(View.GONE, openCustomer("101", null).findViewById(R.id.set_current_location).getVisibility());
    }

    @Test
    public void statementListsTheLinesBySubAccountAndTheFromDateDropsOlderOnes() throws Exception {
        installShop();
        Acc_StatFragment statement = statement(openCustomer("101", null));
        ListView lines = statement.getView().findViewById(R.id.acc_stat_list);
        // opening balance, sale, return, receipt and the closing balance
        assertEquals(5, lines.getAdapter().getCount());
        // Index 1 of DataList is the sale, the line just after the opening balance.
        assertEquals("2025-03-02", statement.DataList.get(1)[0]);
        assertNull(lines.getAdapter().getView(1, null, lines).findViewById(R.id.item_price));   // a line, not an item
        // Only one line is left under this sub-account, since the shop posted nothing there.
        select(statement.getView().findViewById(R.id.accsubid), 1);   // the main sub-account: the shop posts none there
        assertEquals(1, lines.getAdapter().getCount());
        select(statement.getView().findViewById(R.id.accsubid), 0);   // all sub-accounts

        statement.getView().findViewById(R.id.btn_from_date).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so this is 5 March 2025; the sale of 2 March
        // and the line of 1 January drop and a carried balance takes their place, giving 5 - 2 + 1
        // = 4 lines.
        picker.updateDate(2025, 2, 5);
        confirm();
        // the carried balance, the return, the receipt and the closing balance
        assertEquals(4, lines.getAdapter().getCount());
        for (String[] line : statement.DataList) assertFalse(line[0].equals("2025-03-02") || line[0].equals("2025-01-01"));

        // the balance carried from before the date is part of the closing one
        Acc_StatFragment market = statement(openCustomer("102", null));
        ListView marketLines = market.getView().findViewById(R.id.acc_stat_list);
        market.getView().findViewById(R.id.btn_from_date).performClick();
        idle();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2025, 2, 6);
        confirm();
        View closing = marketLines.getAdapter().getView(marketLines.getAdapter().getCount() - 1, null, marketLines);
        // The closing row is the adapter's last; 206.7 holds only if the balance carried from
        // before 6 March is added in.
        assertEquals("206.7", ((TextView) closing.findViewById(R.id.ABALANCE)).getText().toString());
    }

    @Test
    public void statementDatePickerSurvivesTheScreenBeingRecreated() throws Exception {
        installShop();
        Intent intent = new Intent(app, ViewCustomerActivity.class).putExtra("CUSTOMER", "101");
        ActivityController<ViewCustomerActivity> controller = Robolectric.buildActivity(ViewCustomerActivity.class, intent).setup();
        idle();
        statement(controller.get()).getView().findViewById(R.id.btn_from_date).performClick();
        idle();
        // recreate destroys the activity and builds a new one, which controller.get() returns from
        // here on.
        controller.recreate();   // e.g. the device is rotated while the picker shows
        idle();
        // The picker shown before recreation is still the latest dialog and is answered after it.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2025, 2, 5);
        confirm();
        // the screen starts again on the info tab, so the statement opened next has all its lines
        assertTrue(frame(controller.get()) instanceof CustomerInfoFragment);
        ListView lines = statement(controller.get()).getView().findViewById(R.id.acc_stat_list);
        // The date picked across recreation does not filter the statement opened next, which still
        // shows all five lines.
        assertEquals(5, lines.getAdapter().getCount());
    }

    @Test
    public void everyDocumentScreenOfTheCustomerSurvivesBeingRecreated() throws Exception {
        installShop();
        // The database helper is bound to the app before rows are inserted directly, bypassing the
        // screens.
        SQLiteDB.myHelper.setHelper(app);
        // insertData returns the new row id; concatenating with an empty string turns it into the
        // text id the screen methods take.
        String inv = "" + SQLiteDB.Inv.insertData("301", 0, 0, 1);
        String ret = "" + SQLiteDB.RetInv.insertData("301", 0, 0);
        ContentValues receipt = new ContentValues();
        receipt.put("AccountID", "301");
        receipt.put("CurID", 1);
        receipt.put("DocValue", 0);
        String rec = "" + SQLiteDB.RecDocT.insertData(receipt);
        Intent intent = new Intent(app, ViewCustomerActivity.class).putExtra("CUSTOMER", "301");
        ActivityController<ViewCustomerActivity> controller = Robolectric.buildActivity(ViewCustomerActivity.class, intent).setup();
        idle();
        List<Consumer<ViewCustomerActivity>> screens = List.of(
                c -> selectTab(c, "PINV"),
                ViewCustomerActivity::open_acc_subx,
                c -> c.openInv(inv, "301", false),
                c -> c.open_add_inv_items(inv, "301"),
                c -> c.open_add_inv_items2(inv),
                c -> c.openRetInv(ret),
                c -> c.open_add_retinv_items(ret, "301"),
                c -> c.openRecDoc(rec));
        for (Consumer<ViewCustomerActivity> open : screens) {
            // controller.get() is read anew on each pass, because every recreate replaces the
            // activity.
            open.accept(controller.get());
            idle();
            Fragment shown = frame(controller.get());
            // waitFor keeps running the main looper, so the receipt's server answer is delivered
            // before the screen is recreated rather than while the request is still pending.
            if (shown instanceof RecDocFragment) waitFor(() -> ((RecDocFragment) shown).server_connect);   // the receipt has its server's answer
            controller.recreate();   // e.g. the device is rotated
            idle();
            // the screen starts again on the info tab
            assertTrue(shown.getClass().getSimpleName(), frame(controller.get()) instanceof CustomerInfoFragment);
        }
    }

    @Test
    public void tappingASaleShowsItsItemsAndPrintingWithoutAPrinterSaysSo() throws Exception {
        installShop();
        Acc_StatFragment statement = statement(openCustomer("101", null));
        ListView lines = statement.getView().findViewById(R.id.acc_stat_list);
        // Position 1 is the sale of 2 March, as in DataList.
        shadowOf(lines).performItemClick(1);   // the sale of 2025-03-02
        Dialog sale = ShadowDialog.getLatestDialog();
        assertEquals(2, ((ListView) sale.findViewById(R.id.list_acc_stat_det)).getAdapter().getCount());

        // No printer was attached here, so the print confirmed below fails its Bluetooth printer
        // lookup and reports it in a toast.
        sale.findViewById(R.id.print).performClick();
        confirm();
        assertEquals("لم يتم العثور على طابعة البلوتوث", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statementPrintsItsLinesAsZplOnTheBluetoothPrinter() throws Exception {
        installShop();
        Acc_StatFragment statement = statement(openCustomer("101", null));
        // attachPrinter sets the printer address and starts the thread that drains the socket, so
        // it must run before the print is confirmed.
        attachPrinter();
        pressMenu(statement.requireActivity(), R.id.print);
        confirm();
        // printed waits up to five seconds for the drain thread, then returns everything written
        // to the socket as UTF-8 text.
        String zpl = printed();
        // A ZPL label opens with ^XA and closes with ^XZ, so this checks that one whole label was
        // sent.
        assertTrue(zpl, zpl.startsWith("^XA") && zpl.endsWith("^XZ"));
        assertTrue(zpl.contains("اسم الزبون: بقالة الأمل"));
        for (String[] line : statement.DataList) assertTrue(line[0], zpl.contains(line[0]));
    }

    @Test
    public void pdfStatementOpensTheViewerWithTheStatementAndTheSaleItems() throws Exception {
        installShop();
        ViewCustomerActivity activity = openCustomer("101", null);
        Acc_StatFragment statement = statement(activity);
        pressMenu(statement.requireActivity(), R.id.print_pdf);
        Dialog preview = ShadowDialog.getLatestDialog();
        ((CheckBox) preview.findViewById(R.id.check_show_inv)).setChecked(true);
        preview.findViewById(R.id.btn_yes).performClick();

        Intent pdf = started(activity, PdfViwerActivity.class);
        assertEquals("account_statment.pdf", pdf.getStringExtra("filename"));
        String html = pdf.getStringExtra("html");
        for (String[] line : statement.DataList) assertTrue(line[0], html.contains(line[0]));
        assertTrue(html.contains("سكر أبيض 2 كغ"));   // an item of the sale

        PdfViwerActivity viewer = Robolectric.buildActivity(PdfViwerActivity.class, pdf).setup().get();
        WebView page = viewer.findViewById(R.id.mywebview);
        // The viewer must load exactly the HTML it was handed, through loadDataWithBaseURL.
        assertEquals(html, shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void uncollectedChequesAreListedAndPrinted() throws Exception {
        installShop();
        ViewCustomerActivity activity = openCustomer("102", null);
        ListView info = activity.findViewById(R.id.fragmentcustomer_listview);
        // 550 is the uncollected cheque total for account 102; indexOf gives -1 if the row is
        // missing, and the assertion then prints all rows.
        int row = rows(info).indexOf(app.getString(R.string.uncollected_checks) + "=550");
        assertTrue(rows(info).toString(), row >= 0);
        // getView builds a fresh row, and clicking it opens the cheque dialog only because the row
        // view carries its own click listener.
        info.getAdapter().getView(row, null, info).performClick();
        Dialog cheques = ShadowDialog.getLatestDialog();
        assertEquals(2, ((ListView) cheques.findViewById(R.id.list_chekes_list)).getAdapter().getCount());

        attachPrinter();
        cheques.findViewById(R.id.print).performClick();
        confirm();
        String zpl = printed();
        // Both cheque numbers and the customer's name must reach the printer.
        assertTrue(zpl, zpl.contains("100231") && zpl.contains("100232") && zpl.contains("سوبرماركت النور"));
    }

    private static Acc_StatFragment statement(ViewCustomerActivity activity) {
        selectTab(activity, "ACC_ACC_STAT");
        // The cast fails with a ClassCastException if the tab did not put the statement fragment
        // in the frame.
        return (Acc_StatFragment) frame(activity);
    }

    /** The device's GPS reports this position, with the location permission granted. */
    private void placeDevice(double lat, double lon) {
        // Both location permissions are granted and the GPS provider enabled; otherwise the
        // shadowed manager's last known position could go unused.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each info item is a String array holding the label at index 0 and the value at index
            // 1.
            String[] row = (String[]) list.getAdapter().getItem(i);
            rows.add(row[0] + "=" + row[1]);
        }
        return rows;
    }

    private static void select(Spinner spinner, int position) {
        // setSelection only posts the selection callback, so idle runs it before the test counts
        // the list.
        spinner.setSelection(position);
        idle();
    }
}
