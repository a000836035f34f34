/*
 * Reads page settings from eight text boxes, stores each non-blank one into the shared
 * messageBean, and sends all eight values to the printer. A blank box keeps the value already in
 * messageBean, so a repeat visit only changes what is typed. When the label width (q) and the
 * first height value (Q1) are both non-zero it opens MessageActivity and closes itself. On either
 * path the shared element list is emptied, so applying settings starts a new label.
 */
package com.talnovia.coyote.postekwifi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.talnovia.cdf.CDFPTKAndroid;
import com.talnovia.coyote.postekwifi.bean.LabelBean;
import com.talnovia.coyote.postekwifi.bean.MessageBean;

import java.util.ArrayList;

public class PrintActivity extends AppCompatActivity {

    /**
     * Copied from MainActivity when the activity object is built; they point at the same objects
     * that MessageActivity and the editor screens use.
     */
    private CDFPTKAndroid cdf = MainActivity.cdf;
    private MessageBean messageBean = MainActivity.messageBean;
    private ArrayList<LabelBean> labelBeans = MainActivity.labelBeans;

    private Button btn_print = null;

    private EditText et_S = null;
    private EditText et_H = null;
    private EditText et_Z = null;
    private EditText et_q = null;
    private EditText et_Q1 = null;
    private EditText et_Q2 = null;
    private EditText et_Q3 = null;
    private EditText et_Q4 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.print);
        btn_print = (Button) findViewById(R.id.btn_set_over);
        et_S = (EditText) findViewById(R.id.et_set_S);
        et_H = (EditText) findViewById(R.id.et_set_H);
        et_Z = (EditText) findViewById(R.id.et_set_Z);
        et_q = (EditText) findViewById(R.id.et_set_q);
        et_Q1 = (EditText) findViewById(R.id.et_set_Q1);
        et_Q2 = (EditText) findViewById(R.id.et_set_Q2);
        et_Q3 = (EditText) findViewById(R.id.et_set_Q3);
        et_Q4 = (EditText) findViewById(R.id.et_set_Q4);


        btn_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every numeric box follows the same rule: start from the stored value and replace
                // it only when the box is non-empty. For example, stored speed 4 with a blank box
                // sends 4 and leaves the bean alone; typing 6 sends 6 and stores 6 for later
                // replays.
                int iS = messageBean.getiS();
                if (!"".equals(et_S.getText().toString())) {
                    iS = Integer.parseInt(et_S.getText().toString());
                    messageBean.setiS(iS);
                }
                int iH = messageBean.getiH();
                if (!"".equals(et_H.getText().toString())) {
                    iH = Integer.parseInt(et_H.getText().toString());
                    messageBean.setiH(iH);
                }
                String iZ = messageBean.getiZ();
                // Only an exact "B" gives "B". Any other text but a blank, lowercase "b" included,
                // stores "T".
                if ("B".equals(et_Z.getText().toString())) {
                    iZ = "B";
                    messageBean.setiZ(iZ);
                } else if (!"".equals(et_Z.getText().toString())) {
                    iZ = "T";
                    messageBean.setiZ(iZ);
                }
                int iq = messageBean.getiq();
                if (!"".equals(et_q.getText().toString())) {
                    iq = Integer.parseInt(et_q.getText().toString());
                    messageBean.setiq(iq);
                }
                int iQ1 = messageBean.getiQ1();
                if (!"".equals(et_Q1.getText().toString())) {
                    iQ1 = Integer.parseInt(et_Q1.getText().toString());
                    messageBean.setiQ1(iQ1);
                }
                int iQ2 = messageBean.getiQ2();
                if (!"".equals(et_Q2.getText().toString())) {
                    iQ2 = Integer.parseInt(et_Q2.getText().toString());
                    messageBean.setiQ2(iQ2);
                }
                int iQ3 = messageBean.getiQ3();
                if (!"".equals(et_Q3.getText().toString())) {
                    iQ3 = Integer.parseInt(et_Q3.getText().toString());
                    messageBean.setiQ3(iQ3);
                }
                boolean iQ4 = messageBean.getiQ4();
                // Only the exact text "true" sets true. Anything else but a blank stores false.
                if ("true".equals(et_Q4.getText().toString())) {
                    iQ4 = true;
                    messageBean.setiQ4(iQ4);
                } else if (!"".equals(et_Q4.getText().toString())) {
                    iQ4 = false;
                    messageBean.setiQ4(iQ4);
                }

                // The settings are sent before the width and height check, so values with a zero
                // width still reach the printer even though the screen then stays open.
                cdf.PTK_ClearBuffer();
                cdf.PTK_SetPrintSpeed(iS);
                cdf.PTK_SetDarkness(iH);
                cdf.PTK_SetDirection(iZ);
                cdf.PTK_SetLabelWidth(iq);
                cdf.PTK_SetLabelHeight(iQ1, iQ2, iQ3, iQ4);
                // A typed 0, or a stored 0 kept because a box was blank, holds the user on this
                // screen.
                if (iq == 0 || iQ1 == 0) {
                    Toast.makeText(PrintActivity.this, R.string.Incomplete_info, Toast.LENGTH_LONG).show();
                } else {
                    Log.e("TAG", "onClick: " + et_q.getText().toString() + et_Q1.getText().toString() + et_Q2.getText().toString());
                    Intent intent = new Intent();
                    intent.setClass(PrintActivity.this, MessageActivity.class);
                    PrintActivity.this.startActivity(intent);
                    // finish() does not end this method, so the clear below still runs after
                    // MessageActivity is started.
                    finish();
                }
                // Runs on both branches: even a rejected setting empties the label, so any
                // elements drawn earlier must be added again.
                labelBeans.clear();
            }
        });
    }
}
