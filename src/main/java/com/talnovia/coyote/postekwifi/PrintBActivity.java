/*
 * Collects barcode parameters from text boxes and spinners, sends one barcode draw call, and on
 * success records it as a BBean in the shared list and prints at once with the counts typed on the
 * screen. MessageActivity later replays each recorded BBean with the same nine values, so only
 * barcodes the library accepted are replayed.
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
import com.talnovia.coyote.postekwifi.bean.BBean;
import com.talnovia.coyote.postekwifi.bean.LabelBean;

import java.util.ArrayList;

public class  PrintBActivity extends AppCompatActivity {
    private CDFPTKAndroid cdf = MainActivity.cdf;
    /**
     * The same list object MessageActivity replays; adding to it is how a barcode becomes part of
     * the label.
     */
    private ArrayList<LabelBean> labelBeans = MainActivity.labelBeans;

    private EditText et_B1 = null;
    private EditText et_B2 = null;
    private Spinner sp_B3 = null;
    private Spinner sp_B4 = null;
    private EditText et_B5 = null;
    private EditText et_B6 = null;
    private EditText et_B7 = null;
    private Spinner sp_B8 = null;
    private EditText et_BS = null;
    private EditText et_print_number = null;
    private EditText et_print_cpnumber = null;

    private Button btnPrintB = null;
    private Button btnCancel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.print_b_);
        et_B1 = (EditText) findViewById(R.id.et_print_B1);
        et_B2 = (EditText) findViewById(R.id.et_print_B2);
        sp_B3 = (Spinner) findViewById(R.id.sp_print_B3);
        sp_B4 = (Spinner) findViewById(R.id.sp_print_B4);
        et_B5 = (EditText) findViewById(R.id.et_print_B5);
        et_B6 = (EditText) findViewById(R.id.et_print_B6);
        et_B7 = (EditText) findViewById(R.id.et_print_B7);
        sp_B8 = (Spinner) findViewById(R.id.sp_print_B8);
        et_BS = (EditText) findViewById(R.id.et_print_BS);
        et_print_number = (EditText)findViewById(R.id.et_print_number);
        et_print_cpnumber = (EditText)findViewById(R.id.et_print_cpnumber);
        btnPrintB = (Button)findViewById(R.id.btn_printB_print);
        btnCancel = (Button)findViewById(R.id.btn_printB_cancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrintBActivity.this.finish();
            }
        });
        btnPrintB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank numeric boxes leave these at 0; iB3 is overwritten below by the spinner
                // position.
                int iB1 = 0;
                int iB2 = 0;
                int iB3 = 0;
                int iB5 = 0;
                int iB6 = 0;
                int iB7 = 0;
                // A blank or non-numeric count stops here, before anything is drawn or sent.
                int[] counts = MainActivity.readCounts(PrintBActivity.this, et_print_number, et_print_cpnumber);
                if (counts == null) {
                    return;
                }

                if (!"".equals(et_B1.getText().toString())) {
                    iB1 = Integer.parseInt(et_B1.getText().toString());
                }
                if (!"".equals(et_B2.getText().toString())) {
                    iB2 = Integer.parseInt(et_B2.getText().toString());
                }
                if (!"".equals(et_B5.getText().toString())) {
                    iB5 = Integer.parseInt(et_B5.getText().toString());
                }
                if (!"".equals(et_B6.getText().toString())) {
                    iB6 = Integer.parseInt(et_B6.getText().toString());
                }
                if (!"".equals(et_B7.getText().toString())) {
                    iB7 = Integer.parseInt(et_B7.getText().toString());
                }

                // The spinner position itself is the value sent, so the item order defines the
                // numbers: the first item sends 0.
                iB3 = sp_B3.getSelectedItemPosition();
                // Each item must contain a colon, and only the text before the first colon is
                // sent; for example, an item "K:label" yields "K".
                String iB4 = ((String)sp_B4.getSelectedItem()).substring(0,((String)sp_B4.getSelectedItem()).indexOf(":"));
                // Only the first character of the selected item is sent.
                char iB8 = ((String)sp_B8.getSelectedItem()).toCharArray()[0];
                System.out.println(iB3+iB4+iB8);
                String iBS = et_BS.getText().toString();

                // A return of 0 is treated as success; any other value shows a failure toast, and
                // the barcode is neither recorded nor printed.
                int nReturn = cdf.PTK_DrawBarcode(iB1, iB2, iB3, iB4, iB5, iB6, iB7, iB8, iBS);
                if (nReturn == 0){
                    BBean bBean = new BBean(iB1, iB2, iB3, iB4, iB5, iB6, iB7, iB8, iBS);
                    labelBeans.add(bBean);
                    Toast.makeText(PrintBActivity.this, R.string.setting_success, Toast.LENGTH_SHORT).show();
                    // Prints now with the two typed counts, the number box first and the
                    // copy-number box second; the barcode also stays in the list for
                    // MessageActivity's later replay.
                    cdf.PTK_PrintLabel(counts[0], counts[1]);
                }else {
                    Toast.makeText(PrintBActivity.this, R.string.setting_fail, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
