/*
 * Collects QR code settings from a form, draws the code through the shared printer connection, and
 * prints the label. The connection and the labelBeans list are MainActivity's static instances. A
 * Print tap reads the five spinners and checks the counts. It then reads the text, parses the four
 * numeric fields and calls PTK_DrawBar2D_QR. Only a zero return adds a QRBean and triggers
 * PTK_PrintLabel.
 */
package com.talnovia.coyote.postekwifi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.talnovia.cdf.CDFPTKAndroid;
import com.talnovia.coyote.postekwifi.bean.LabelBean;
import com.talnovia.coyote.postekwifi.bean.QRBean;

import java.util.ArrayList;

public class PrintQRActivity extends AppCompatActivity {
    private CDFPTKAndroid cdf = MainActivity.cdf;
    /**
     * This shares one list object with MainActivity, so beans added here are visible wherever that
     * static list is read.
     */
    private ArrayList<LabelBean> labelBeans = MainActivity.labelBeans;
    private Button btnPrint = null;
    private Button btnCancel = null;
    /* QR panel */
    private EditText et_QR1 = null;
    private EditText et_QR2 = null;
    private EditText et_QR3 = null;
    private EditText et_QR4 = null;
    private Spinner sp_QR5 = null;
    private Spinner sp_QR6 = null;
    private Spinner sp_QR7 = null;
    private Spinner sp_QR8 = null;
    private Spinner sp_QR9 = null;
    private EditText et_QRS = null;

    /* System panel */
    private EditText et_print_number = null;
    private EditText et_print_cpnumber = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.print_qr);

        btnPrint = (Button)findViewById(R.id.btn_printQR_print);
        btnCancel = (Button)findViewById(R.id.btn_printQR_cancel);
        /* QR Panel */
        et_QR1 = (EditText) findViewById(R.id.et_print_QR1);
        et_QR2 = (EditText) findViewById(R.id.et_print_QR2);
        et_QR3 = (EditText) findViewById(R.id.et_print_QR3);
        et_QR4 = (EditText) findViewById(R.id.et_print_QR4);
        sp_QR5 = (Spinner) findViewById(R.id.sp_print_QR5);
        sp_QR6 = (Spinner) findViewById(R.id.sp_print_QR6);
        sp_QR7 = (Spinner) findViewById(R.id.sp_print_QR7);
        sp_QR8 = (Spinner) findViewById(R.id.sp_print_QR8);
        sp_QR9 = (Spinner) findViewById(R.id.sp_print_QR9);
        et_QRS = (EditText) findViewById(R.id.et_print_QRS);

        /* System Panel */
        et_print_number = (EditText) findViewById(R.id.et_print_number);
        et_print_cpnumber = (EditText) findViewById(R.id.et_print_cpnumber);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int iQR1;
                int iQR2;
                int iQR3;
                int iQR4;
                int iQR5;
                int iQR6;
                int iQR7;
                int iQR8;
                int iQR9;
                String iQRS;

                // The four numeric fields start at 0 so that a blank field is sent as 0.
                iQR1 = 0;
                iQR2 = 0;
                iQR3 = 0;
                iQR4 = 0;
                iQR5 = sp_QR5.getSelectedItemPosition();
                // Unlike the other spinners, this position is shifted by one, so the first item
                // sends 1 and the third item (position 2) sends 3. QRBean stores the shifted
                // value.
                iQR6 = sp_QR6.getSelectedItemPosition()+1;
                iQR7 = sp_QR7.getSelectedItemPosition();
                iQR8 = sp_QR8.getSelectedItemPosition();
                iQR9 = sp_QR9.getSelectedItemPosition();
                // A blank or non-numeric count stops here, before anything is drawn or sent.
                int[] counts = MainActivity.readCounts(PrintQRActivity.this, et_print_number, et_print_cpnumber);
                if (counts == null) {
                    return;
                }
                // The text is read after the count check, so an invalid count returns before it is
                // read. Empty content is not rejected here.
                iQRS = et_QRS.getText().toString();

                // Only an empty field keeps 0. Other text goes through Integer.parseInt, which
                // throws NumberFormatException for anything that is not a plain integer. The same
                // rule applies to the next three fields.
                if(!"".equals(et_QR1.getText().toString())){
                    iQR1 = Integer.parseInt(et_QR1.getText().toString());
                }

                if(!"".equals(et_QR2.getText().toString())){
                    iQR2 = Integer.parseInt(et_QR2.getText().toString());
                }

                if(!"".equals(et_QR3.getText().toString())){
                    iQR3 = Integer.parseInt(et_QR3.getText().toString());
                }

                if(!"".equals(et_QR4.getText().toString())){
                    iQR4 = Integer.parseInt(et_QR4.getText().toString());
                }

                // The arguments follow the same order in which QRBean stores them below. Any
                // nonzero return counts as failure.
                int nReturn = cdf.PTK_DrawBar2D_QR(iQR1,iQR2,iQR3,iQR4,iQR5,iQR6,iQR7,iQR8,iQR9,iQRS);
                // The element is recorded before printing, so labelBeans lists it even if
                // PTK_PrintLabel then fails, because that call's result is not checked.
                if(nReturn == 0){
                    QRBean bean = new QRBean(iQR1,iQR2,iQR3,iQR4,iQR5,iQR6,iQR7,iQR8,iQR9,iQRS);
                    labelBeans.add(bean);

                    Toast.makeText(PrintQRActivity.this, R.string.setting_success, Toast.LENGTH_SHORT).show();
                    cdf.PTK_PrintLabel(counts[0], counts[1]);
                }else {
                    Toast.makeText(PrintQRActivity.this, R.string.setting_fail, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
