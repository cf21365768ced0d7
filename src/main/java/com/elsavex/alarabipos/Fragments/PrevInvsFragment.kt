/*
 * Lists the invoices returned by SQLiteDB.Inv.getInvs(1) and lets a tap open one in the host
 * activity. onCreateView sets the database helper, loads the list once and hands it to
 * ListViewAdapter. The adapter shows the time, total and name for each invoice. Tapping a row
 * writes that invoice's DocNo into MainActivity and then calls its updataList.
 */
@file:JvmName("PrevInvsFragmentKt")

package com.elsavex.alarabipos.Fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.fragment.app.Fragment

import com.elsavex.account.POS.MainActivity
import com.elsavex.account.POS.Objects.InvObject
import com.elsavex.account.POS.SQLiteDB
import com.elsavex.account.databinding.PosFragmentPrevInvsBinding
import com.elsavex.account.databinding.PosItemPrevInvBinding

class PrevInvsFragment : Fragment() {
    /**
     * getItemId gives 0 for every row, so a row is identified only by its position in data.
     */
    class ListViewAdapter(val data: List<InvObject>, var context: Context, val parentView: MainActivity): BaseAdapter() {
        override fun getCount(): Int {
            return data.size
        }

         override fun getItem(position: Int): Any {
            return data[position]
        }

        override fun getItemId(position: Int): Long {
             return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val binding =PosItemPrevInvBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.invtime.setText(data[position].DocTime)
            // DocValue is converted with toString so it can be shown as text.
            binding.invtotal.setText(data[position].DocValue.toString())
            binding.name.setText(data[position].NAME)
            binding.root.setOnClickListener {
                // DocNo is converted to Long and set before updataList runs, so that call sees
                // this row's number.
                parentView.DocNo = data[position].DocNo.toLong()
                parentView.updataList("XXXX")
            }
            return binding.root
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding= PosFragmentPrevInvsBinding.inflate(inflater,container,false)
        // The helper gets this fragment's context before getInvs runs. The list is read once per
        // view creation and is not refreshed until the view is rebuilt.
        SQLiteDB.myHelper.setHelper(context)
        val invs=SQLiteDB.Inv.getInvs(1)
        // context!! throws if the fragment is not attached, and the cast fails unless the host is
        // a MainActivity.
        binding.previtemsListview.adapter= ListViewAdapter(invs,context!!,activity as MainActivity)
        return binding.root
    }
}

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
