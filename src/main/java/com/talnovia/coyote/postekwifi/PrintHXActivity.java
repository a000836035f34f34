/*
 * Collects Han Xin code settings from a form, sends them to the shared printer object as one draw
 * command, and on success records the element and prints the label. The printer object and the
 * label list are static members of MainActivity, so the bean added here joins the list the other
 * print screens fill. On Print the count fields are validated first through
 * MainActivity.readCounts, then five numeric fields and four spinners are read, the draw is
 * issued, and only a zero return leads to the bean, a success message and PTK_PrintLabel.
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
import com.talnovia.coyote.postekwifi.bean.HXBean;
import com.talnovia.coyote.postekwifi.bean.LabelBean;

import java.util.ArrayList;

public class PrintHXActivity extends AppCompatActivity {
    /**
     * Same object as MainActivity.cdf at the time this activity is built; both the draw and the
     * print calls use it.
     */
    private CDFPTKAndroid cdf = MainActivity.cdf;
    /**
     * Shares the reference with MainActivity.labelBeans, so the add() below is seen by every
     * screen using that list.
     */
    private ArrayList<LabelBean> labelBeans = MainActivity.labelBeans;
    private Button btnPrint = null;
    private Button btnCancel = null;
    private EditText et_HX1 = null;
    private EditText et_HX2 = null;
    private EditText et_HX3 = null;
    private EditText et_HX4 = null;
    private Spinner sp_HX5 = null;
    private Spinner sp_HX6 = null;
    private EditText et_HX7 = null;
    private Spinner sp_HX8 = null;
    private Spinner sp_HX9 = null;
    private EditText et_HXS = null;
    private EditText et_print_number = null;
    private EditText et_print_cpnumber = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.print_hx);
        btnPrint = (Button) findViewById(R.id.btn_printHX_print);
        btnCancel = (Button) findViewById(R.id.btn_printHX_cancel);
        et_HX1 = (EditText) findViewById(R.id.et_print_HX1);
        et_HX2 = (EditText) findViewById(R.id.et_print_HX2);
        et_HX3 = (EditText) findViewById(R.id.et_print_HX3);
        et_HX4 = (EditText) findViewById(R.id.et_print_HX4);
        sp_HX5 = (Spinner) findViewById(R.id.sp_print_HX5);
        sp_HX6 = (Spinner) findViewById(R.id.sp_print_HX6);
        et_HX7 = (EditText) findViewById(R.id.et_print_HX7);
        sp_HX8 = (Spinner) findViewById(R.id.sp_print_HX8);
        sp_HX9 = (Spinner) findViewById(R.id.sp_print_HX9);
        et_HXS = (EditText) findViewById(R.id.et_print_HXS);
        et_print_number = (EditText) findViewById(R.id.et_print_number);
        et_print_cpnumber = (EditText) findViewById(R.id.et_print_cpnumber);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrintHXActivity.this.finish();
            }
        });
        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int iHX1 = 0;
                int iHX2 = 0;
                int iHX3 = 0;
                int iHX4 = 0;
                // All four spinner values on this screen are raw positions counted from 0, with no
                // offset, so the first item of each sends 0.
                int iHX5 = sp_HX5.getSelectedItemPosition();
                int iHX6 = sp_HX6.getSelectedItemPosition();
                // Unlike its spinner neighbours this value comes from a text field, parsed further
                // down.
                int iHX7 = 0;
                int iHX8 = sp_HX8.getSelectedItemPosition();
                int iHX9 = sp_HX9.getSelectedItemPosition();
                String iHXS = et_HXS.getText().toString();
                // A blank or non-numeric count stops here, before anything is drawn or sent.
                int[] counts = MainActivity.readCounts(PrintHXActivity.this, et_print_number, et_print_cpnumber);
                if (counts == null) {
                    return;
                }
                // Each of the five text fields falls back to 0 when blank; other text is handed to
                // Integer.parseInt as typed.
                if (!"".equals(et_HX1.getText().toString())) {
                    iHX1 = Integer.parseInt(et_HX1.getText().toString());
                }
                if (!"".equals(et_HX2.getText().toString())) {
                    iHX2 = Integer.parseInt(et_HX2.getText().toString());
                }
                if (!"".equals(et_HX3.getText().toString())) {
                    iHX3 = Integer.parseInt(et_HX3.getText().toString());
                }
                if (!"".equals(et_HX4.getText().toString())) {
                    iHX4 = Integer.parseInt(et_HX4.getText().toString());
                }
                if (!"".equals(et_HX7.getText().toString())) {
                    iHX7 = Integer.parseInt(et_HX7.getText().toString());
                }
                // Arguments go in numeric order, with the text content last; the return code alone
                // chooses the branch below.
                int nReturn = cdf.PTK_DrawBar2D_HANXIN(iHX1, iHX2, iHX3, iHX4, iHX5, iHX6, iHX7, iHX8,

                        iHX9, iHXS);
                if (nReturn == 0) {
                    // Built from exactly the values sent and only after a zero return, so the
                    // shared list mirrors accepted draws.
                    HXBean bean = new HXBean(iHX1, iHX2, iHX3, iHX4, iHX5, iHX6, iHX7, iHX8, iHX9, iHXS);
                    labelBeans.add(bean);
                    Toast.makeText(PrintHXActivity.this, R.string.setting_success, Toast.LENGTH_SHORT).show();
                    // Printing follows the success toast, and the activity stays open afterwards
                    // with its fields intact.
                    cdf.PTK_PrintLabel(counts[0], counts[1]);
                } else
                    Toast.makeText(PrintHXActivity.this, R.string.setting_fail, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
