/*
 * Serves three line commands from one form: the "Order" extra of the starting intent picks XOR
 * line ("LE"), OR line ("LO") or white line ("LW"), and the same four numeric fields feed
 * whichever is chosen. The printer object and the label list come from static members of
 * MainActivity. On Print the counts are validated through MainActivity.readCounts, the four fields
 * are read, the chosen draw is issued, and a zero return adds the bean type matching that command,
 * shows a success message and prints the label.
 */
package com.talnovia.coyote.postekwifi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.talnovia.cdf.CDFPTKAndroid;
import com.talnovia.coyote.postekwifi.bean.LEBean;
import com.talnovia.coyote.postekwifi.bean.LOBean;
import com.talnovia.coyote.postekwifi.bean.LWBean;
import com.talnovia.coyote.postekwifi.bean.LabelBean;

import java.util.ArrayList;

public class PrintLE_LO_LWActivity extends AppCompatActivity {
    /**
     * Same object as MainActivity.cdf when the activity is built; all three line commands go
     * through it.
     */
    private CDFPTKAndroid cdf = MainActivity.cdf;
    /**
     * Shares the reference with MainActivity.labelBeans, so beans added here reach the shared
     * list.
     */
    private ArrayList<LabelBean> labelBeans = MainActivity.labelBeans;
    private Button btnPrint = null;
    private Button btnCancel = null;
    private EditText et_p1 = null;
    private EditText et_p2 = null;
    private EditText et_p3 = null;
    private EditText et_p4 = null;
    private EditText et_print_number = null;
    private EditText et_print_cpnumber = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One layout and one set of ids serve all three commands, which take the same four
        // numbers.
        setContentView(R.layout.print_le);
        btnPrint = (Button) findViewById(R.id.btn_printLE_print);
        btnCancel = (Button) findViewById(R.id.btn_printLE_cancel);
        et_p1 = (EditText) findViewById(R.id.et_print_LE1);
        et_p2 = (EditText) findViewById(R.id.et_print_LE2);
        et_p3 = (EditText) findViewById(R.id.et_print_LE3);
        et_p4 = (EditText) findViewById(R.id.et_print_LE4);
        et_print_number = (EditText) findViewById(R.id.et_print_number);
        et_print_cpnumber = (EditText) findViewById(R.id.et_print_cpnumber);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrintLE_LO_LWActivity.this.finish();
            }
        });
        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int iLE1 = 0;
                int iLE2 = 0;
                int iLE3 = 0;
                int iLE4 = 0;
                // A blank or non-numeric count stops here, before anything is drawn or sent.
                int[] counts = MainActivity.readCounts(PrintLE_LO_LWActivity.this, et_print_number, et_print_cpnumber);
                if (counts == null) {
                    return;
                }
                // A blank field stays 0; other text is passed to Integer.parseInt as typed.
                if (!"".equals(et_p1.getText().toString())) {
                    iLE1 = Integer.parseInt(et_p1.getText().toString());
                }
                if (!"".equals(et_p2.getText().toString())) {
                    iLE2 = Integer.parseInt(et_p2.getText().toString());
                }
                if (!"".equals(et_p3.getText().toString())) {
                    iLE3 = Integer.parseInt(et_p3.getText().toString());
                }
                if (!"".equals(et_p4.getText().toString())) {
                    iLE4 = Integer.parseInt(et_p4.getText().toString());
                }
                // Read at click time, not in onCreate, and compared by exact, case-sensitive
                // string.
                String str = getIntent().getStringExtra("Order");
                // Starts at 0, the success code, and is then set by whichever draw matches; an
                // Order value other than the three leaves it at 0.
                int nReturn = 0;
                // With Order "LO", for example, only PTK_DrawLineOr runs, and only an LOBean is
                // recorded below.
                if (str.equals("LE"))
                    nReturn = cdf.PTK_DrawLineXor(iLE1, iLE2, iLE3, iLE4);
                else if (str.equals("LO"))
                    nReturn = cdf.PTK_DrawLineOr(iLE1, iLE2, iLE3, iLE4);
                else if (str.equals("LW"))
                    nReturn = cdf.PTK_DrawWhiteLine(iLE1, iLE2, iLE3, iLE4);
                if (nReturn == 0) {
                    // The same Order test is repeated so that the bean type always matches the
                    // draw that was sent.
                    if (str.equals("LE")) {
                        LEBean bean = new LEBean(iLE1, iLE2, iLE3, iLE4);
                        labelBeans.add(bean);
                    } else if (str.equals("LO")) {
                        LOBean bean = new LOBean(iLE1, iLE2, iLE3, iLE4);
                        labelBeans.add(bean);
                    } else if (str.equals("LW")) {
                        LWBean bean = new LWBean(iLE1, iLE2, iLE3, iLE4);
                        labelBeans.add(bean);
                    }
                    Toast.makeText(PrintLE_LO_LWActivity.this, R.string.setting_success, Toast.LENGTH_SHORT).show();
                    // Printing runs after the toast, whichever of the three commands was drawn;
                    // the activity stays open afterwards.
                    cdf.PTK_PrintLabel(counts[0], counts[1]);
                } else

                    Toast.makeText(PrintLE_LO_LWActivity.this, R.string.setting_fail, Toast.LENGTH_SHORT).show();

            }
        });
    }
}
