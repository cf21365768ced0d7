/*
 * Lists the invoices returned by SQLiteDB.Inv.getInvs(0) and lets a tap load one into
 * MainActivity. Each row shows the value on its first line and the date and time on its second. A
 * tap sets the activity's DocNo, calls updataList and then calls favorites with a new blank View.
 * These three calls run in that order on every tap.
 */
@file:JvmName("TempInvsFragmentKt")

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
import com.elsavex.account.databinding.PosFragmentTempInvsBinding
import com.elsavex.account.databinding.PosItemTempInvBinding

class TempInvsFragment : Fragment() {
    /**
     * Both MainActivity parameters are filled from casts in onCreateView. Row taps act only
     * through activity.
     */
    class ListViewAdapter(val data: List<InvObject>, var context: Context, val parentView: MainActivity, val activity: MainActivity): BaseAdapter() {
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
            val binding =PosItemTempInvBinding.inflate(LayoutInflater.from(context), parent, false)
            // For example, with DocValue 12.5 the text becomes " 12.5", then a newline, then the
            // date, a space and the time.
            binding.text.setText(" "+data[position].DocValue+"\n"+
                    data[position].DocDATE+" "+data[position].DocTime)
            // The listener is attached to the text view rather than binding.root, so only taps on
            // the text itself trigger it.
            binding.text.setOnClickListener {
                activity.DocNo = data[position].DocNo.toLong()
                activity.updataList("XXXX")
                activity.favorites(View(context))
            }
            return binding.root
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding= PosFragmentTempInvsBinding.inflate(inflater,container,false)
        // Sets the helper before getInvs so that the query runs with this fragment's context.
        SQLiteDB.myHelper.setHelper(getContext())
        val invs=SQLiteDB.Inv.getInvs(0)
        // requireContext throws when the fragment is detached, and both casts need the host to be
        // a MainActivity.
        binding.tempListview.adapter=ListViewAdapter(invs,requireContext(),context as MainActivity,activity as MainActivity)
        return binding.root
    }

}

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
