/*
 * Collects PDF417 barcode settings from a form, sends them to the printer as one drawing command,
 * and then prints the label. The printer connection and the element list are MainActivity's static
 * instances, so each element drawn here joins the same list that the other print screens add to.
 * On a Print tap, the handler reads the spinners and validates the two counts. It then parses the
 * numeric fields and calls PTK_DrawBar2D_Pdf417. Only when that call returns zero does it record a
 * PDFBean and call PTK_PrintLabel.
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
import com.talnovia.coyote.postekwifi.bean.PDFBean;

import java.util.ArrayList;

public class PrintPDFActivity extends AppCompatActivity {
    /**
     * This reads MainActivity's static field once, when the activity object is constructed, so a
     * later reassignment in MainActivity is not seen by this screen.
     */
    private CDFPTKAndroid cdf = MainActivity.cdf;
    /**
     * This is the same list object as MainActivity.labelBeans, so each add below changes the list
     * that MainActivity holds.
     */
    private ArrayList<LabelBean> labelBeans = MainActivity.labelBeans;
    private Button btnPrint = null;
    private Button btnCancel = null;
    /* PDF panel */
    private EditText et_PDF1 = null;
    private EditText et_PDF2 = null;
    private Spinner sp_PDF3 = null;
    private Spinner sp_PDF4 = null;
    private EditText et_PDF5 = null;
    private EditText et_PDF6 = null;
    private EditText et_PDF7 = null;
    private EditText et_PDF8 = null;
    private Spinner sp_PDF9 = null;
    private Spinner sp_PDF10 = null;
    private EditText et_PDFS = null;

    /* System panel */
    private EditText et_print_number = null;
    private EditText et_print_cpnumber = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.print_pdf);

        btnPrint = (Button)findViewById(R.id.btn_printPDF_print);
        btnCancel = (Button)findViewById(R.id.btn_printPDF_cancel);
        /* PDF Panel */
        et_PDF1 = (EditText) findViewById(R.id.et_print_PDF1);
        et_PDF2 = (EditText) findViewById(R.id.et_print_PDF2);
        sp_PDF3 = (Spinner) findViewById(R.id.sp_print_PDF3);
        sp_PDF4 = (Spinner) findViewById(R.id.sp_print_PDF4);
        et_PDF5 = (EditText) findViewById(R.id.et_print_PDF5);
        et_PDF6 = (EditText) findViewById(R.id.et_print_PDF6);
        et_PDF7 = (EditText) findViewById(R.id.et_print_PDF7);
        et_PDF8 = (EditText) findViewById(R.id.et_print_PDF8);
        sp_PDF9 = (Spinner) findViewById(R.id.sp_print_PDF9);
        sp_PDF10 = (Spinner) findViewById(R.id.sp_print_PDF10);
        et_PDFS = (EditText) findViewById(R.id.et_print_PDFS);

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
                int iPDF1;
                int iPDF2;
                int iPDF3;
                int iPDF4;
                int iPDF5;
                int iPDF6;
                int iPDF7;
                int iPDF8;
                int iPDF9;
                int iPDF10;
                String iPDFS;

                // Text fields start at 0 so that an empty field still yields a value. Spinners
                // send their zero-based selected position directly, so the third item sends 2.
                iPDF1 = 0;
                iPDF2 = 0;
                iPDF3 = sp_PDF3.getSelectedItemPosition();
                iPDF4 = sp_PDF4.getSelectedItemPosition();
                iPDF5 = 0;
                iPDF6 = 0;
                iPDF7 = 0;
                iPDF8 = 0;
                iPDF9 = sp_PDF9.getSelectedItemPosition();
                iPDF10 = sp_PDF10.getSelectedItemPosition();
                // The barcode text is passed as typed, and an empty string is not rejected here.
                iPDFS = et_PDFS.getText().toString();
                // A blank or non-numeric count stops here, before anything is drawn or sent.
                int[] counts = MainActivity.readCounts(PrintPDFActivity.this, et_print_number, et_print_cpnumber);
                if (counts == null) {
                    return;
                }

                // Only an exactly empty field keeps the 0 default. Any other text goes through
                // Integer.parseInt, which throws NumberFormatException for text that is not a
                // plain integer, including text with surrounding spaces. The same rule applies to
                // each numeric field below.
                if(!"".equals(et_PDF1.getText().toString())){
                    iPDF1 = Integer.parseInt(et_PDF1.getText().toString());
                }

                if(!"".equals(et_PDF2.getText().toString())){
                    iPDF2 = Integer.parseInt(et_PDF2.getText().toString());
                }

                if(!"".equals(et_PDF5.getText().toString())){
                    iPDF5 = Integer.parseInt(et_PDF5.getText().toString());
                }

                if(!"".equals(et_PDF6.getText().toString())){
                    iPDF6 = Integer.parseInt(et_PDF6.getText().toString());
                }

                if(!"".equals(et_PDF7.getText().toString())){
                    iPDF7 = Integer.parseInt(et_PDF7.getText().toString());
                }

                if(!"".equals(et_PDF8.getText().toString())){
                    iPDF8 = Integer.parseInt(et_PDF8.getText().toString());
                }

                // The third and fourth arguments are fixed at 0 and are not stored in PDFBean. Any
                // nonzero return is treated as failure.
                int nReturn = cdf.PTK_DrawBar2D_Pdf417(iPDF1,iPDF2,0,0,iPDF3,iPDF4,iPDF5,iPDF6,iPDF7,iPDF8,iPDF9,iPDF10,iPDFS);

                // The bean is added only after the printer accepted the drawing, so labelBeans
                // keeps only successfully drawn elements. PTK_PrintLabel then receives counts[0]
                // and counts[1] exactly as readCounts returned them.
                if(nReturn == 0){
                    PDFBean bean = new PDFBean(iPDF1,iPDF2,iPDF3,iPDF4,iPDF5,iPDF6,iPDF7,iPDF8,iPDF9,iPDF10,iPDFS);
                    labelBeans.add(bean);

                    Toast.makeText(PrintPDFActivity.this, R.string.setting_success, Toast.LENGTH_SHORT).show();
                    cdf.PTK_PrintLabel(counts[0], counts[1]);
                }else {
                    // On failure nothing is recorded or printed, and the screen stays open with
                    // the entered values for another attempt.
                    Toast.makeText(PrintPDFActivity.this, R.string.setting_fail, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
