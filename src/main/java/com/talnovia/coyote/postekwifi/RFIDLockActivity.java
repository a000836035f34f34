/*
 * Sends one command that sets a password on an RFID label and locks it, taking two spinner choices
 * and a text field. Unlike the print screens, it neither records a bean nor prints a label. A zero
 * return closes the screen, while any other return leaves the screen open so that the input can be
 * changed and sent again.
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

public class RFIDLockActivity extends AppCompatActivity {
    private CDFPTKAndroid cdf = MainActivity.cdf;
    private Button btnPrint = null;
    private Button btnCancel = null;
    /* RZ Panel */
    private Spinner sp_RZ1 = null;
    private Spinner sp_RZ2 = null;
    private EditText et_RZS = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rfid_lock);

        btnPrint = (Button)findViewById(R.id.btn_printRZ_print);
        btnCancel = (Button)findViewById(R.id.btn_printRZ_cancel);

        /* RZ Panel */
        sp_RZ1 = (Spinner) findViewById(R.id.sp_rfid_RZ1);
        sp_RZ2 = (Spinner) findViewById(R.id.sp_rfid_RZ2);
        et_RZS = (EditText) findViewById(R.id.et_rfid_RZS);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int iRZ1;
                int iRZ2;
                String iRZS;

                // Both spinners send their zero-based positions, so the first item sends 0.
                iRZ1 = sp_RZ1.getSelectedItemPosition();
                iRZ2 = sp_RZ2.getSelectedItemPosition();
                // The text is sent exactly as typed, and an empty field is not blocked.
                iRZS = et_RZS.getText().toString();

                int nReturn = cdf.PTK_SetRFLabelPWAndLockRFLabel(iRZ1, iRZ2, iRZS);

                // Only success closes the screen, so a failed command keeps the user's choices in
                // place for a retry.
                if(nReturn == 0){
                    Toast.makeText(RFIDLockActivity.this, R.string.setting_success, Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    Toast.makeText(RFIDLockActivity.this, R.string.setting_fail, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
