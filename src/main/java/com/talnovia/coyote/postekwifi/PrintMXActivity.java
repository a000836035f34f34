/*
 * Collects MaxiCode settings from a form and sends them to the shared printer object as a draw
 * command, recording the element in MainActivity's shared label list on success. The printer
 * object and the list are static members of MainActivity. Unlike the other print screens, a
 * successful Print closes the activity instead of calling PTK_PrintLabel; a failed draw shows a
 * message and leaves the form open.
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
import com.talnovia.coyote.postekwifi.bean.MXBean;

import java.util.ArrayList;

public class PrintMXActivity extends AppCompatActivity {
    /**
     * Same object as MainActivity.cdf when the activity is built; the draw call below uses it.
     */
    private CDFPTKAndroid cdf = MainActivity.cdf;
    /**
     * Shares the reference with MainActivity.labelBeans, so the bean added below lands in the
     * shared list.
     */
    private ArrayList<LabelBean> labelBeans = MainActivity.labelBeans;
    private Button btnPrint = null;
    private Button btnCancel = null;
    private EditText et_MX1 = null;
    private EditText et_MX2 = null;
    private Spinner sp_MX3 = null;
    private Spinner sp_MX4 = null;
    private EditText et_MXS = null;
    private EditText et_print_number = null;
    private EditText et_print_cpnumber = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.print_mx);
        btnPrint = (Button) findViewById(R.id.btn_printMX_print);
        btnCancel = (Button) findViewById(R.id.btn_printMX_cancel);
        et_MX1 = (EditText) findViewById(R.id.et_print_MX1);
        et_MX2 = (EditText) findViewById(R.id.et_print_MX2);
        sp_MX3 = (Spinner) findViewById(R.id.sp_print_MX3);
        sp_MX4 = (Spinner) findViewById(R.id.sp_print_MX4);
        et_MXS = (EditText) findViewById(R.id.et_print_MXS);
        et_print_number = (EditText) findViewById(R.id.et_print_number);
        et_print_cpnumber = (EditText) findViewById(R.id.et_print_cpnumber);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrintMXActivity.this.finish();
            }
        });
        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int iMX1 = 0;
                int iMX2 = 0;
                // Offset by two: the first item in this spinner sends 2, the second sends 3.
                int iMX3 = sp_MX3.getSelectedItemPosition()+2;
                // Raw position from 0, with no offset.
                int iMX4 = sp_MX4.getSelectedItemPosition();
                // This screen never prints, so blank counts stay 0 like the blank fields below.
                int number = 0;
                int cpnumber = 0;
                // The count fields are parsed with the same blank-means-0 rule as the code fields.
                if (!"".equals(et_print_number.getText().toString())) {
                    number = Integer.parseInt(et_print_number.getText().toString());
                }
                if (!"".equals(et_print_cpnumber.getText().toString())) {
                    cpnumber = Integer.parseInt(et_print_cpnumber.getText().toString());
                }
                String iMXS = et_MXS.getText().toString();
                // A blank field stays 0; other text is passed to Integer.parseInt as typed.
                if (!"".equals(et_MX1.getText().toString())) {
                    iMX1 = Integer.parseInt(et_MX1.getText().toString());
                }
                if (!"".equals(et_MX2.getText().toString())) {
                    iMX2 = Integer.parseInt(et_MX2.getText().toString());
                }
                // Argument order is the two numeric fields, the two spinner values, then the text
                // content; 0 is the only success value.
                int nReturn = cdf.PTK_DrawBar2D_MaxiCode(iMX1, iMX2, iMX3, iMX4, iMXS);
                if (nReturn == 0) {
                    // Built from the values just sent, and only after a zero return.
                    MXBean bean = new MXBean(iMX1, iMX2, iMX3, iMX4, iMXS);
                    labelBeans.add(bean);
                    Toast.makeText(PrintMXActivity.this, R.string.setting_success, Toast.LENGTH_SHORT).show();
                    // Runs only after a successful draw; on failure the activity stays open so the
                    // values can be corrected.
                    PrintMXActivity.this.finish();//finish the Activity

                } else
                    Toast.makeText(PrintMXActivity.this, R.string.setting_fail, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
