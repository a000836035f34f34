/*
 * Serves two drawing commands from one five-field form, and the "Order" string passed in the
 * starting Intent chooses between them. For "X" the fields go to PTK_DrawRectangle and an XBean is
 * recorded. For "LS" they go to PTK_DrawDiagonal and an LSBean is recorded. Both the connection
 * and the bean list are MainActivity's static instances. A Print tap first validates the counts,
 * then parses the fields, draws, records the bean and prints.
 */
package com.talnovia.coyote.postekwifi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.talnovia.cdf.CDFPTKAndroid;
import com.talnovia.coyote.postekwifi.bean.LSBean;
import com.talnovia.coyote.postekwifi.bean.LabelBean;
import com.talnovia.coyote.postekwifi.bean.XBean;

import java.util.ArrayList;

public class PrintX_LSActivity extends AppCompatActivity {
    private CDFPTKAndroid cdf = MainActivity.cdf;
    /**
     * This is the same list as MainActivity.labelBeans, so each recorded rectangle or diagonal is
     * added to that shared list.
     */
    private ArrayList<LabelBean> labelBeans = MainActivity.labelBeans;
    private Button btnPrint = null;
    private Button btnCancel = null;
    /* X panel */
    private EditText et_X1 = null;
    private EditText et_X2 = null;
    private EditText et_X3 = null;
    private EditText et_X4 = null;
    private EditText et_X5 = null;

    /* System panel */
    private EditText et_print_number = null;
    private EditText et_print_cpnumber = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.print_x);

        btnPrint = (Button)findViewById(R.id.btn_printX_print);
        btnCancel = (Button)findViewById(R.id.btn_printX_cancel);
        /* X Panel */
        et_X1 = (EditText) findViewById(R.id.et_print_X1);
        et_X2 = (EditText) findViewById(R.id.et_print_X2);
        et_X3 = (EditText) findViewById(R.id.et_print_X3);
        et_X4 = (EditText) findViewById(R.id.et_print_X4);
        et_X5 = (EditText) findViewById(R.id.et_print_X5);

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
                int iX1;
                int iX2;
                int iX3;
                int iX4;
                int iX5;

                // All five inputs are text fields, and each defaults to 0 when left empty.
                iX1 = 0;
                iX2 = 0;
                iX3 = 0;
                iX4 = 0;
                iX5 = 0;
                // A blank or non-numeric count stops here, before anything is drawn or sent.
                int[] counts = MainActivity.readCounts(PrintX_LSActivity.this, et_print_number, et_print_cpnumber);
                if (counts == null) {
                    return;
                }

                // Only an empty field keeps 0. Anything else is parsed by Integer.parseInt, which
                // throws NumberFormatException if the text is not a plain integer. The same rule
                // applies to the other four fields.
                if(!"".equals(et_X1.getText().toString())){
                    iX1 = Integer.parseInt(et_X1.getText().toString());
                }

                if(!"".equals(et_X2.getText().toString())){
                    iX2 = Integer.parseInt(et_X2.getText().toString());
                }

                if(!"".equals(et_X3.getText().toString())){
                    iX3 = Integer.parseInt(et_X3.getText().toString());
                }

                if(!"".equals(et_X4.getText().toString())){
                    iX4 = Integer.parseInt(et_X4.getText().toString());
                }

                if(!"".equals(et_X5.getText().toString())){
                    iX5 = Integer.parseInt(et_X5.getText().toString());
                }

                int nReturn = 0;
                // The starting Activity must put the "Order" extra. "X" draws a rectangle and "LS"
                // draws a diagonal, and both receive the same five values in the same order.
                String Order = getIntent().getStringExtra("Order");
                if(Order.equals("X")){
                    nReturn = cdf.PTK_DrawRectangle(iX1, iX2, iX3, iX4, iX5);
                }else if(Order.equals("LS")){
                    nReturn = cdf.PTK_DrawDiagonal(iX1,iX2,iX3,iX4,iX5);
                }

                // The bean type is chosen by the same Order test as the drawing call, so the
                // recorded element matches what was drawn.
                if(nReturn == 0){
                    if(Order.equals("X")){
                        XBean bean = new XBean(iX1, iX2, iX3, iX4, iX5);
                        labelBeans.add(bean);
                    }else if(Order.equals("LS")){
                        LSBean bean = new LSBean(iX1, iX2, iX3, iX4, iX5);
                        labelBeans.add(bean);
                    }

                    Toast.makeText(PrintX_LSActivity.this, R.string.setting_success, Toast.LENGTH_SHORT).show();
                    // Printing happens only after the drawing succeeded, using the two counts
                    // validated before any parsing.
                    cdf.PTK_PrintLabel(counts[0], counts[1]);
                }else {
                    Toast.makeText(PrintX_LSActivity.this, R.string.setting_fail, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
