/*
 * Screen that collects the parameters for one RFID label command and prints labels when the
 * printer accepts it. onCreate binds the layout's two spinners and five text fields. The print
 * button's listener then reads them in order: first the two counts through
 * MainActivity.readCounts, then the spinner positions and the numeric fields. It sends these
 * through PTK_RWRFIDLabel on the shared printer connection. Only a zero return from that call
 * leads to PTK_PrintLabel; any other return shows the failure toast and prints nothing.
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

public class RFIDWriteActivity extends AppCompatActivity {

    /**
     * Copied from MainActivity's static field when the activity is constructed, so it holds
     * whichever connection object is set at that moment; a later reassignment in MainActivity is
     * not seen here.
     */
    private CDFPTKAndroid cdf = MainActivity.cdf;
    private Button btnPrint = null;
    private Button btnCancel = null;
    private Spinner sp_RF1 = null;
    private EditText et_RF2 = null;
    private EditText et_RF3 = null;
    private Spinner sp_RF4 = null;
    private EditText et_RFS = null;
    private EditText et_print_number = null;
    private EditText et_print_cpnumber = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rfid_write);

        btnPrint = (Button) findViewById(R.id.btn_printRF_print);
        btnCancel = (Button) findViewById(R.id.btn_printRF_cancel);
        sp_RF1 = (Spinner) findViewById(R.id.sp_rfid_RF1);
        et_RF2 = (EditText) findViewById(R.id.et_rfid_RF2);
        et_RF3 = (EditText) findViewById(R.id.et_rfid_RF3);
        sp_RF4 = (Spinner) findViewById(R.id.sp_rfid_RF4);
        et_RFS = (EditText) findViewById(R.id.et_rfid_RFS);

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
                // Spinner positions are zero-based indices passed straight through, so reordering
                // the spinner entries changes the values sent.
                int iRF1 = sp_RF1.getSelectedItemPosition();
                int iRF2 = 0;
                int iRF3 = 0;
                int iRF4 = sp_RF4.getSelectedItemPosition();

                // A blank or non-numeric count stops here, before anything is drawn or sent.
                int[] counts = MainActivity.readCounts(RFIDWriteActivity.this, et_print_number, et_print_cpnumber);
                if (counts == null) {
                    return;
                }


                String iRFS = et_RFS.getText().toString();

                // An empty field keeps the value 0 set above; otherwise the text is parsed as a
                // decimal int.
                if (!"".equals(et_RF2.getText().toString())) {
                    iRF2 = Integer.parseInt(et_RF2.getText().toString());
                }

                if (!"".equals(et_RF3.getText().toString())) {
                    iRF3 = Integer.parseInt(et_RF3.getText().toString());
                }

                int nReturn = cdf.PTK_RWRFIDLabel(
                        1,
                        iRF1,
                        iRF2,
                        iRF3,
                        iRF4,
                        iRFS);

                if (nReturn == 0) {
                    Toast.makeText(RFIDWriteActivity.this, R.string.setting_success, Toast.LENGTH_SHORT).show();
                    cdf.PTK_PrintLabel(counts[0], counts[1]);
                } else {
                    Toast.makeText(RFIDWriteActivity.this, R.string.setting_fail, Toast.LENGTH_SHORT).show();
                }

            }
        });


    }
}
