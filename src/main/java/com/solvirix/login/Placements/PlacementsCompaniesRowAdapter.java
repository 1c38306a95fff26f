/*
 * ListView adapter that shows each eligible-company entry as a row with its name, package, up to
 * five criteria lines, visit date, recruitment type, division, logo and an apply checkbox. The
 * apply section is visible only when the adapter is built with type "E". The logo comes from a
 * cached file in ConstantData.direct_icon when that file exists and is non-empty; otherwise
 * Stamp_BitmapManager loads it from the entry's URL under the same file name. Clicking the
 * checkbox opens Placement_AddAcceptReject for the row's detail id from the hosting
 * Placements_Companies, which must be the context.
 */
package com.solvirix.login.Placements;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfPlacementBindEligibleCompany;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.Stamp_BitmapManager;

import java.io.File;
import java.util.List;

public class PlacementsCompaniesRowAdapter  extends BaseAdapter
{

    Context context;
    /**
     * Held by reference; refresAdapter empties and refills this same list, so a list shared with
     * the caller changes too.
     */
    List<ListOfPlacementBindEligibleCompany> data;
    LayoutInflater inflater=null;
    /**
     * Row views are fields reassigned on each getView call, so they only point at the row
     * currently being bound.
     */
    TextView textcompanyname,textrupees,textclass,Textdates,textothers,textdivisionname;
    ImageView imageCompanies;
    CheckBox radioButtonapply;
    View view1,view2;
    RelativeLayout relativelayout02;
    /**
     * Row mode; only "E", compared ignoring case, shows the apply section.
     */
    String CompniesType;
    public PlacementsCompaniesRowAdapter(Context context, List<ListOfPlacementBindEligibleCompany> data,String CompniesType)
    {
        this.context=context;
        this.data = data;
        this.CompniesType=CompniesType;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Clears before adding, so passing the adapter's own list as newData leaves it empty.
     */
    public synchronized void refresAdapter(List<ListOfPlacementBindEligibleCompany> newData)
    {
        data.clear();
        data.addAll(newData);
        notifyDataSetChanged();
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Reuses convertView when it is given; child views are still looked up on every call.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.row_placements_companies, null);

        textcompanyname = (TextView) convertView.findViewById(R.id.textcompanyname);
        textrupees = (TextView) convertView.findViewById(R.id.textrupees);
        textclass = (TextView) convertView.findViewById(R.id.textclass);
        Textdates = (TextView) convertView.findViewById(R.id.Textdates);
        textothers = (TextView) convertView.findViewById(R.id.textothers);
        textdivisionname =(TextView)convertView.findViewById(R.id.textdivisionname);
        imageCompanies=(ImageView)convertView.findViewById(R.id.imageCompanies);
        radioButtonapply=(CheckBox)convertView.findViewById(R.id.radioButtonapply);
        view1 = convertView.findViewById(R.id.view1);
        relativelayout02 = (RelativeLayout) convertView.findViewById(R.id.relativelayout02);
        view2 = convertView.findViewById(R.id.view2);


        // GONE rather than INVISIBLE, so the hidden section takes no space in the row.
        if(CompniesType.equalsIgnoreCase("E")){
            view1.setVisibility(View.VISIBLE);
            relativelayout02.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
        }else {
            view1.setVisibility(View.GONE);
            relativelayout02.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }

        final ListOfPlacementBindEligibleCompany companyData =data.get(position);

        String criteria1="";

        // Joining with "" turns a null criterion into the text "null", so a null value and the
        // literal string null are both skipped; criteria "A", null, "C" give A, a newline, then C.
        if((""+companyData.getCriteria1()).equalsIgnoreCase("null")){
            criteria1 +=""+"";
            Log.d("criteria 1","null value");
        }else {
            criteria1 +=""+companyData.getCriteria1();
        }

        // Each later criterion is prefixed with a newline, so when criterion 1 is skipped the text
        // begins with a blank line; null then "B" gives a newline followed by B.
        if((""+companyData.getCriteria2()).equalsIgnoreCase("null")){
            criteria1 =""+criteria1;
            Log.d("criteria 2","null value");
        }else {
            criteria1 +="\n"+companyData.getCriteria2();
        }

        if((""+companyData.getCriteria3()).equalsIgnoreCase("null")){
            criteria1 =""+criteria1;
            Log.d("criteria 3","null value");
        }else {
            criteria1 +="\n"+companyData.getCriteria3();
        }

        if((""+companyData.getCriteria4()).equalsIgnoreCase("null")){
            criteria1 =""+criteria1;
            Log.d("criteria 4","null value");
        }else {
            criteria1 +="\n"+companyData.getCriteria4();
        }

        if((""+companyData.getCriteria5()).equalsIgnoreCase("null")){
            criteria1 =""+criteria1;
            Log.d("criteria 5","null value");
        }else {
            criteria1 +="\n"+companyData.getCriteria5();
        }

        textcompanyname.setText(companyData.getCompanyName());
        textrupees.setText(companyData.getPackageOffered());
        textclass.setText(criteria1);
        Textdates.setText(companyData.getCampusVisitDate());
        textothers.setText(companyData.getRecruitmentType());
        textdivisionname.setText(companyData.getDivisionName());

        // The cache name is Placement plus the company id plus .jpg, so id 42 gives
        // Placement42.jpg, and the bitmap manager is given the same name.
        File f=new File(ConstantData.direct_icon, "Placement"+companyData.getCompanyId()+".jpg");
        if (f.exists()) {
            // A zero-length file is treated as missing, and the logo is fetched again.
            if(f.length() > 0){
                try {
                    Log.e("mypath", f.toString());
                    Bitmap img = BitmapFactory.decodeFile(f.getAbsolutePath());
                    imageCompanies.setImageBitmap(img);
                    Log.e("local",f.toString());
                } catch (Exception ex) {
                    Log.e("getThumbnail() on internal storage", ex.getMessage());
                }
            }else {
                Stamp_BitmapManager.INSTANCE.loadBitmap(companyData.getLogoUrl(), "Placement" + companyData.getCompanyId() + ".jpg", imageCompanies, 70, 70);
            }

        }
        else {
            Log.e("url",f.getAbsolutePath());
            Stamp_BitmapManager.INSTANCE.loadBitmap(companyData.getLogoUrl(), "Placement" + companyData.getCompanyId() + ".jpg", imageCompanies, 70, 70);
        }

        // getEnableCtrl must not be null here; only the text true, in any case, enables the
        // checkbox.
        if(companyData.getEnableCtrl().equalsIgnoreCase("true")){
            radioButtonapply.setEnabled(true);
        }else {
            radioButtonapply.setEnabled(false);
        }

        // When the flag is null the row is shown unchecked.
        if(companyData.getIsCheckEligibleCompany()!=null) {
            if (companyData.getIsCheckEligibleCompany().equalsIgnoreCase("true")) {
                radioButtonapply.setChecked(true);
            } else {
                radioButtonapply.setChecked(false);
            }

        } else {
            radioButtonapply.setChecked(false);
        }

        radioButtonapply.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // The cast needs the adapter to have been built with a Placements_Companies
                // context; any other context throws ClassCastException on click.
                Placements_Companies mom = (Placements_Companies) context;

                Intent addacceptrejectintent = new Intent(mom,Placement_AddAcceptReject.class);
                addacceptrejectintent.putExtra("STUDENTCOMPANYDETAILID", companyData.getStudentCompanyDetailId());
                // SWITCHTAB is the request code, so the result comes back to the hosting
                // activity's onActivityResult.
                mom.startActivityForResult(addacceptrejectintent, ConstantData.SWITCHTAB);

            }
        });

        return convertView;
    }
}
