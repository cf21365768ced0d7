/*
 * Shows one CategoryItem with editable price, quantity, bonus and discount fields, and on every
 * edit recomputes the discounted total and writes the line into an invoice detail table through
 * SQLiteDB.CateSInvDocDetT. The add buttons change quantity only by rewriting the qty text, which
 * fires the same watcher path into setTotal. A switch toggles the detail text between packing
 * alone and packing plus stored quantity, and an item image is loaded from a path built from the
 * selected data source and item ID.
 */
package com.elsavex.account;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class CategoryFragment extends Fragment {

	/**
	 * setTotal reads these fields, so it may only run after onCreateView has assigned them.
	 */
	public EditText price, qty, bounes, total, discount;
	CategoryItem data;
	/**
	 * Invoice number kept as text and converted with Config.toInt each time setTotal runs.
	 */
	String INV_NO;

	public CategoryFragment(CategoryItem data, String inv_no) {
		this.data = data;
		INV_NO = inv_no;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_category, container, false);

		Button btn_add1, btn_add5, btn_add10, btn_add100;
		btn_add1 = (Button) rootView.findViewById(R.id.btn_add1);
		btn_add5 = (Button) rootView.findViewById(R.id.btn_add5);
		btn_add10 = (Button) rootView.findViewById(R.id.btn_add10);
		btn_add100 = (Button) rootView.findViewById(R.id.btn_add100);
		TextView name;
		final TextView text_item_det ;
		final String text, text2;

		name = (TextView) rootView.findViewById(R.id.name);
		text_item_det = (TextView) rootView.findViewById(R.id.text_item_det);
		text = "  التعبئة:" + data.PACKING;
		// text2 extends the packing text with the stored quantity, for the switch's checked state.
		text2 = text + "الكمية المتوفرة: " + data.store_qty;
		Switch s = (Switch) rootView.findViewById(R.id.switch1);

		price = (EditText) rootView.findViewById(R.id.price);
		qty = (EditText) rootView.findViewById(R.id.qty);
		bounes = (EditText) rootView.findViewById(R.id.bounes);
		total = (EditText) rootView.findViewById(R.id.total);
		discount = (EditText) rootView.findViewById(R.id.discount_frm);

		ImageView iv = (ImageView) rootView.findViewById(R.id.imageView);
		text_item_det.setVisibility(View.VISIBLE);
		text_item_det.setText(text);
		s.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				if (isChecked) {

					text_item_det.setText(text2);
				} else {
					text_item_det.setText(text);
				}
			}
		});

		String ImagePath = "/sdcard/ArabiImages"+Config.getSelectedDatasource(getContext())+"/" + data.itemID + ".jpg";
		File imgFile = new File(ImagePath);
		try {
			// Opening the file here throws FileNotFoundException when it is absent, skipping the
			// decode and leaving the image view unchanged.
			new FileInputStream(imgFile);
			iv.setImageBitmap(BitmapFactory.decodeStream(new FileInputStream(imgFile)));
			iv.setScaleType(ImageView.ScaleType.FIT_CENTER);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		// Fields are filled before any watcher is attached below, so initial values do not call
		// setTotal or write to the database.
		price.setText(Config.getValueDecemal(data.price + "", getActivity()));
		name.setText(data.itemID + " - " + data.name);

		bounes.setText(Config.getValueDecemal(data.bouns + "", getActivity()));
		total.setText(Config.getValueDecemal(data.total + "", getActivity()));
		qty.setText(Config.getValueDecemal(data.qty + "", getActivity()));
		discount.setText(Config.getValueDecemal(data.discount + "", getActivity()));

		btn_add1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Quantity is parsed as a double and written back, so "3" becomes "4.0"; the
				// setText fires the qty watcher and thus setTotal.
				double en = Config.toDouble(qty.getText().toString()) + 1;
				qty.setText(en + "");

			}
		});
		btn_add5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				double en = Config.toDouble(qty.getText().toString()) + 5;
				qty.setText(en + "");
			}
		});
		btn_add10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				double en = Config.toDouble(qty.getText().toString()) + 10;
				qty.setText(en + "");
			}
		});
		btn_add100.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				double en = Config.toDouble(qty.getText().toString()) + 100;
				qty.setText(en + "");
			}
		});

		// Every keystroke in price, qty, bounes or discount runs setTotal, which recomputes and
		// may write the invoice line.
		price.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				setTotal();

			}
		});
		qty.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				setTotal();
			}
		});
		bounes.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				setTotal();

			}
		});
		discount.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				setTotal();

			}
		});
		return rootView;
	}

	/**
	 * Total is price times quantity less the discount percent; for example price 10, qty 3 and
	 * discount 10 give 30 - 3 = 27. Bonus does not change the total and only decides whether the
	 * line is written.
	 */
	public void setTotal() {

		double pr = Config.toDouble(price.getText().toString());
		double q = Config.toDouble(qty.getText().toString());
		double disc = Config.toDouble(discount.getText().toString());
		double b = Config.toDouble(bounes.getText().toString());
		double tot = pr * q;
		double tot2 = tot - (tot * disc) / 100;

		total.setText(Config.getValueDecemal(Config.round("" + tot2), getActivity()));
		int inv_no = Config.toInt(INV_NO);
		// The helper is set before updateInvItem is called.
		SQLiteDB.CateSInvDocDetT.setHelper(getActivity());
		// The line is written only when bonus plus quantity is above zero; with both at zero no
		// database call is made.
		if ((b + q) > 0) {
			// Numbers are passed as double text, for example "3.0", while the bonus goes as raw
			// field text. The returned value replaces data.Serial and is passed in on the next
			// call.
			data.Serial = SQLiteDB.CateSInvDocDetT.updateInvItem(data.Serial, inv_no, data.itemID, q + "", "", "", pr + "",
					"" + bounes.getText().toString(), disc + "", tot2 + "", "");
		}

	}

}
