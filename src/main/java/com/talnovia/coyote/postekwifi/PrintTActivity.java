/*
 * Builds one text element from a form, draws it through the shared printer connection, and prints
 * the label. The activity itself is the listener for the Cancel button, while an anonymous
 * listener handles Print. The Print handler converts two spinner selections into single characters
 * and checks the counts. It then parses the numeric fields and calls PTK_DrawText. Only when
 * PTK_DrawText returns zero does it record a TBean and call PTK_PrintLabel.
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
import com.talnovia.coyote.postekwifi.bean.TBean;

import java.util.ArrayList;

public class PrintTActivity extends AppCompatActivity implements View.OnClickListener {
    private CDFPTKAndroid cdf = MainActivity.cdf;
    /**
     * This is the static list from MainActivity, shared with the other print screens.
     */
    private ArrayList<LabelBean> labelBeans = MainActivity.labelBeans;
    private Button btnPrintT = null;
    private Button btnCancel = null;
    /* T panel */
    private EditText et_T1 = null;
    private EditText et_T2 = null;
    private Spinner sp_T3 = null;
    private Spinner sp_T4 = null;
    private EditText et_T5 = null;
    private EditText et_T6 = null;
    private Spinner sp_T7 = null;
    private EditText et_TS = null;

    /* System panel */
    private EditText et_print_number = null;
    private EditText et_print_cpnumber = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.print_t);

        /* T Panel */
        et_T1 = (EditText) findViewById(R.id.et_print_T1);
        et_T2 = (EditText) findViewById(R.id.et_print_T2);
        sp_T3 = (Spinner) findViewById(R.id.sp_print_T3);
        sp_T4 = (Spinner) findViewById(R.id.sp_print_T4);
        et_T5 = (EditText) findViewById(R.id.et_print_T5);
        et_T6 = (EditText) findViewById(R.id.et_print_T6);
        sp_T7 = (Spinner) findViewById(R.id.sp_print_T7);
        et_TS = (EditText) findViewById(R.id.et_print_TS);

        /* System Panel */
        et_print_number = (EditText) findViewById(R.id.et_print_number);
        et_print_cpnumber = (EditText) findViewById(R.id.et_print_cpnumber);


        btnPrintT = (Button)findViewById(R.id.btn_printT_print);
        btnCancel = (Button)findViewById(R.id.btn_printT_cancel);
        // Because the activity itself is passed in, its onClick below handles only this button.
        btnCancel.setOnClickListener(this);
        btnPrintT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int iT1;
                int iT2;
                int iT3;
                char iT4;
                int iT5;
                int iT6;
                char iT7;
                String iTS;

                iT1 = 0;
                iT2 = 0;
                iT3 = sp_T3.getSelectedItemPosition();
                // The position plus one is turned into a decimal string, and only its first
                // character is sent. For example, position 2 becomes "3" and then '3'.
                iT4 = (sp_T4.getSelectedItemPosition()+1 + "").toCharArray()[0];
                iT5 = 0;
                iT6 = 0;
                // The first character of the selected item's text is sent, so the spinner's items
                // must be Strings for this cast to hold. For example, an item reading "N..." sends
                // 'N'.
                iT7 = ((String)sp_T7.getSelectedItem()).toCharArray()[0];
                // A blank or non-numeric count stops here, before anything is drawn or sent.
                int[] counts = MainActivity.readCounts(PrintTActivity.this, et_print_number, et_print_cpnumber);
                if (counts == null) {
                    return;
                }

                // A blank field keeps 0. Any other text is parsed with Integer.parseInt, which
                // throws NumberFormatException for non-integer text. The same rule applies to the
                // next three fields.
                if(!"".equals(et_T1.getText().toString())){
                    iT1 = Integer.parseInt(et_T1.getText().toString());
                }

                if(!"".equals(et_T2.getText().toString())){
                    iT2 = Integer.parseInt(et_T2.getText().toString());
                }

                if(!"".equals(et_T5.getText().toString())){
                    iT5 = Integer.parseInt(et_T5.getText().toString());
                }

                if(!"".equals(et_T6.getText().toString())){
                    iT6 = Integer.parseInt(et_T6.getText().toString());
                }

                iTS = et_TS.getText().toString();
                // The argument order matches TBean's constructor below, so the stored element
                // mirrors exactly what was sent.
                int nReturn = cdf.PTK_DrawText(iT1, iT2, iT3, iT4, iT5,iT6, iT7,iTS);
                // Adding the bean only on a zero return keeps failed drawings out of labelBeans.
                // Printing follows immediately with the validated counts.
                if(nReturn == 0){
                    TBean tBean = new TBean(iT1, iT2, iT3, iT4, iT5,iT6, iT7,iTS);
                    labelBeans.add(tBean);

                    Toast.makeText(PrintTActivity.this, R.string.setting_success, Toast.LENGTH_SHORT).show();
                    cdf.PTK_PrintLabel(counts[0], counts[1]);
                }else {
                    Toast.makeText(PrintTActivity.this, R.string.setting_fail, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * This is reached only from the Cancel button, and it closes the screen without drawing or
     * printing.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
