/*
 * Collects DataMatrix settings from a form, sends them to the shared printer object as one draw
 * command, and on success records the element and prints the label. The printer object and the
 * label list are both taken from static members of MainActivity, so the bean added here goes into
 * the same list the other print screens add to. On Print the count fields are checked first
 * through MainActivity.readCounts, then the numeric fields are read, the draw is issued, and only
 * a zero return leads to the bean, a success message and PTK_PrintLabel.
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
import com.talnovia.coyote.postekwifi.bean.DMBean;
import com.talnovia.coyote.postekwifi.bean.LabelBean;

import java.util.ArrayList;

public class PrintDMActivity extends AppCompatActivity {
    /**
     * Read from MainActivity's static field when the activity object is built, so it refers to
     * whatever object MainActivity.cdf held at that moment; every draw and print on this screen
     * goes through it.
     */
    private CDFPTKAndroid cdf = MainActivity.cdf;
    /**
     * Holds the same list reference as MainActivity.labelBeans, so add() below changes the shared
     * list rather than a local one.
     */
    private ArrayList<LabelBean> labelBeans = MainActivity.labelBeans;

    private Button btnPrint = null;
    private Button btnCancel = null;
    private EditText et_DM1 = null;
    private EditText et_DM2 = null;
    private EditText et_DM3 = null;
    private EditText et_DM4 = null;
    private Spinner sp_DM5 = null;
    private Spinner sp_DM6 = null;
    private EditText et_DMS = null;
    private EditText et_print_number = null;
    private EditText et_print_cpnumber = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.print_dm);
        btnPrint = (Button) findViewById(R.id.btn_printDM_print);
        btnCancel = (Button) findViewById(R.id.btn_printDM_cancel);
        et_DM1 = (EditText) findViewById(R.id.et_print_DM1);
        et_DM2 = (EditText) findViewById(R.id.et_print_DM2);
        et_DM3 = (EditText) findViewById(R.id.et_print_DM3);
        et_DM4 = (EditText) findViewById(R.id.et_print_DM4);
        sp_DM5 = (Spinner) findViewById(R.id.sp_print_DM5);
        sp_DM6 = (Spinner) findViewById(R.id.sp_print_DM6);
        et_DMS = (EditText) findViewById(R.id.et_print_DMS);
        et_print_number = (EditText) findViewById(R.id.et_print_number);
        et_print_cpnumber = (EditText) findViewById(R.id.et_print_cpnumber);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrintDMActivity.this.finish();
            }
        });
        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int iDM1 = 0;
                int iDM2 = 0;
                int iDM3 = 0;
                int iDM4 = 0;
                // Spinner positions count from 0 and this one is sent as is, so the first item
                // sends 0.
                int iDM5 = sp_DM5.getSelectedItemPosition();
                // Shifted by one: the first item in this spinner sends 1, the third sends 3.
                int iDM6 = sp_DM6.getSelectedItemPosition() + 1;
                String iDMS = et_DMS.getText().toString();
                // A blank or non-numeric count stops here, before anything is drawn or sent.
                int[] counts = MainActivity.readCounts(PrintDMActivity.this, et_print_number, et_print_cpnumber);
                if (counts == null) {
                    return;
                }
                // A blank field leaves its value at 0; any other text is passed to
                // Integer.parseInt as typed.
                if (!"".equals(et_DM1.getText().toString())) {
                    iDM1 = Integer.parseInt(et_DM1.getText().toString());
                }
                if (!"".equals(et_DM2.getText().toString())) {
                    iDM2 = Integer.parseInt(et_DM2.getText().toString());
                }
                if (!"".equals(et_DM3.getText().toString())) {
                    iDM3 = Integer.parseInt(et_DM3.getText().toString());
                }
                if (!"".equals(et_DM4.getText().toString())) {
                    iDM4 = Integer.parseInt(et_DM4.getText().toString());
                }
                // The return code decides what follows; 0 is the only value treated as success.
                int nReturn = cdf.PTK_DrawBar2D_DATAMATRIX(iDM1, iDM2, iDM3, iDM4, iDM5, iDM6, iDMS);
                if (nReturn == 0) {
                    // The bean holds the same seven values that were just sent, and it is added
                    // only after a successful draw, so the list never gains an entry for a
                    // rejected command.
                    DMBean bean = new DMBean(iDM1, iDM2, iDM3, iDM4, iDM5, iDM6, iDMS);
                    labelBeans.add(bean);
                    Toast.makeText(PrintDMActivity.this, R.string.setting_success, Toast.LENGTH_SHORT).show();
                    // The activity is not finished after printing, so the form keeps its values
                    // and Print can be pressed again.
                    cdf.PTK_PrintLabel(counts[0], counts[1]);
                } else
                    Toast.makeText(PrintDMActivity.this, R.string.setting_fail, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
