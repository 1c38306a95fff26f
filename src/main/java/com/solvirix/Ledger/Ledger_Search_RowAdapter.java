package com.solvirix.Ledger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfLedger;
import com.solvirix.mlogin.R;

import java.util.List;

/**
 * Ledger rows (bills or payments). It keeps the caller's list, so the TOTAL row the caller appends
 * shows once the adapter is set again.
 */
class Ledger_Search_RowAdapter extends BaseAdapter{
	Context context;
	List<ListOfLedger> data;
	private LayoutInflater inflater=null;
	TextView textdate,textbillno,textid,textamount;
	
	public Ledger_Search_RowAdapter(Context context, List<ListOfLedger> data) {
		super();
		this.context = context;
		this.data = data;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null)
	        convertView = inflater.inflate(R.layout.row_ledger, null);
		 textdate=(TextView)convertView.findViewById(R.id.textdate); 
		 textbillno=(TextView)convertView.findViewById(R.id.textbillno); 
		 textid=(TextView)convertView.findViewById(R.id.textid);
		 textamount=(TextView)convertView.findViewById(R.id.textamount); 
		 ListOfLedger ledgerData = data.get(position);
		 textdate.setText(ledgerData.getBillDateV());
		 // In paid mode BillNo holds the credit type and DPSalesMainId the credit id.
		 textbillno.setText(ledgerData.getBillNo());
		 textid.setText(ledgerData.getDPSalesMainId());
		 textamount.setText(ledgerData.getTotalAmt());
		return convertView;
	}
}
