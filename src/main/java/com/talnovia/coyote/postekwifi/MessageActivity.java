/*
 * Hub screen for the label being built: a spinner picks which element editor to open, and a print
 * button replays every stored element to the printer. Page settings come from messageBean and
 * elements from labelBeans, both shared through MainActivity and filled by the other screens
 * (PrintBActivity adds a BBean each time its draw call returns 0). printLastLabel sends the page
 * settings, then one draw call per element in list order, then a single print call with counts of
 * 1 and 1. The home button is the only view given this activity's onClick, which closes the
 * screen.
 */
package com.talnovia.coyote.postekwifi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.talnovia.cdf.CDFPTKAndroid;
import com.talnovia.coyote.postekwifi.bean.BBean;
import com.talnovia.coyote.postekwifi.bean.DMBean;
import com.talnovia.coyote.postekwifi.bean.HXBean;
import com.talnovia.coyote.postekwifi.bean.LEBean;
import com.talnovia.coyote.postekwifi.bean.LOBean;
import com.talnovia.coyote.postekwifi.bean.LSBean;
import com.talnovia.coyote.postekwifi.bean.LWBean;
import com.talnovia.coyote.postekwifi.bean.LabelBean;
import com.talnovia.coyote.postekwifi.bean.MXBean;
import com.talnovia.coyote.postekwifi.bean.MessageBean;
import com.talnovia.coyote.postekwifi.bean.PDFBean;
import com.talnovia.coyote.postekwifi.bean.QRBean;
import com.talnovia.coyote.postekwifi.bean.TBean;
import com.talnovia.coyote.postekwifi.bean.XBean;

import java.util.ArrayList;

public class MessageActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so these copy MainActivity's references once, when this class is first initialized.
     * They share the objects MainActivity held at that moment, and a later reassignment of
     * MainActivity's fields would not reach them.
     */
    public static MessageBean messageBean = MainActivity.messageBean;
    public static ArrayList<LabelBean> labelBeans = MainActivity.labelBeans;
    /**
     * Instance field, read from MainActivity.cdf each time an activity object is created.
     */
    private CDFPTKAndroid cdf = MainActivity.cdf;

    private Button btn_Set = null;
    private Button btnPrint = null;
    private Button home = null;
    private Spinner sp_Type = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message);
        btn_Set = (Button) findViewById(R.id.btn_print_set);
        btnPrint = (Button) findViewById(R.id.btn_print_print);
        home = (Button)findViewById(R.id.home);
        sp_Type = (Spinner) findViewById(R.id.sp_print_type);

        // Printing needs no spinner choice; it always replays the whole list built so far.
        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printLastLabel();
            }
        });
        home.setOnClickListener(this);

        btn_Set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the only input. Positions 0 to 14 each map to a screen, and any
                // other position starts nothing, so this mapping must stay in step with the order
                // of the spinner's items.
                int position = sp_Type.getSelectedItemPosition();
                Intent intent = new Intent();
                switch (position){
                    case 0:
                        intent.setClass(MessageActivity.this,PrintTActivity.class);
                        MessageActivity.this.startActivity(intent);
                        break;
                    case 1:
                        intent.setClass(MessageActivity.this,PrintBActivity.class);
                        MessageActivity.this.startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(MessageActivity.this,PrintQRActivity.class);
                        MessageActivity.this.startActivity(intent);
                        break;
                    case 3:
                        intent.setClass(MessageActivity.this,PrintHXActivity.class);
                        MessageActivity.this.startActivity(intent);
                        break;
                    case 4:
                        intent.setClass(MessageActivity.this,PrintPDFActivity.class);
                        MessageActivity.this.startActivity(intent);
                        break;
                    case 5:
                        intent.setClass(MessageActivity.this,PrintMXActivity.class);
                        MessageActivity.this.startActivity(intent);
                        break;
                    case 6:
                        intent.setClass(MessageActivity.this,PrintDMActivity.class);
                        MessageActivity.this.startActivity(intent);
                        break;
                    case 7:
                        // X and LS share PrintX_LSActivity, and LE, LO and LW share
                        // PrintLE_LO_LWActivity; the "Order" extra is the only thing telling the
                        // shared screen which element it edits.
                        String Order = "X";
                        intent.setClass(MessageActivity.this,PrintX_LSActivity.class);
                        intent.putExtra("Order",Order);
                        MessageActivity.this.startActivity(intent);
                        break;
                    case 8:
                        // Order is declared in case 7 and stays in scope for the later cases, but
                        // a case reached directly skips that declaration's initializer, so each
                        // later case must assign it before use.
                        Order = "LE";
                        intent.setClass(MessageActivity.this,PrintLE_LO_LWActivity.class);
                        intent.putExtra("Order",Order);
                        MessageActivity.this.startActivity(intent);
                        break;
                    case 9:
                        Order = "LO";
                        intent.setClass(MessageActivity.this,PrintLE_LO_LWActivity.class);
                        intent.putExtra("Order",Order);
                        MessageActivity.this.startActivity(intent);
                        break;
                    case 10:
                        Order = "LS";
                        intent.setClass(MessageActivity.this,PrintX_LSActivity.class);
                        intent.putExtra("Order",Order);
                        MessageActivity.this.startActivity(intent);
                        break;
                    case 11:
                        Order = "LW";
                        intent.setClass(MessageActivity.this,PrintLE_LO_LWActivity.class);
                        intent.putExtra("Order",Order);
                        MessageActivity.this.startActivity(intent);
                        break;
                    case 12:
                        intent.setClass(MessageActivity.this,RFIDWriteActivity.class);
                        MessageActivity.this.startActivity(intent);
                        break;
                    case 13:
                        intent.setClass(MessageActivity.this,RFIDLockActivity.class);
                        MessageActivity.this.startActivity(intent);
                        break;
                    case 14:
                        intent.setClass(MessageActivity.this,printPhoto.class);
                        MessageActivity.this.startActivity(intent);
                        break;
                }

            }
        });
    }

    public void printLastLabel() {
        // With nothing drawn yet, only a toast appears and no call reaches the printer.
        if (labelBeans.size() == 0) {
            Toast.makeText(MessageActivity.this, R.string.no_context, Toast.LENGTH_SHORT).show();
        } else {
            // Settings go first, in this order, then the drawing calls. The values are whatever
            // PrintActivity last stored in messageBean, so a box left blank there keeps its
            // earlier value here too.
            cdf.PTK_ClearBuffer();
            cdf.PTK_SetPrintSpeed(messageBean.getiS());
            cdf.PTK_SetDarkness(messageBean.getiH());
            cdf.PTK_SetDirection(messageBean.getiZ());
            cdf.PTK_SetLabelWidth(messageBean.getiq());
            cdf.PTK_SetLabelHeight(messageBean.getiQ1(), messageBean.getiQ2(), messageBean.getiQ3(), messageBean.getiQ4());
            // Elements are replayed in insertion order, and each type string picks the cast and
            // the draw call; a bean whose type matches none of the branches is skipped. The cast
            // relies on getType agreeing with the bean's class: a bean reporting "QR" must be a
            // QRBean, or the cast throws ClassCastException.
            for (int i = 0; i < labelBeans.size(); i++) {
                LabelBean labelBean = labelBeans.get(i);
                if (labelBean .getType().equals("T")){
                    TBean temp = (TBean) labelBean;
                    cdf.PTK_DrawText(temp.getiT1(),temp.getiT2(),temp.getiT3(),temp.getiT4(),
                            temp.getiT5(),temp.getiT6(),temp.getiT7(),temp.getiTS());
                }else if (labelBean .getType().equals("B")){
                    BBean temp = (BBean) labelBean;
                    cdf.PTK_DrawBarcode(temp.getiB1(),temp.getiB2(),temp.getiB3(),temp.getiB4(),
                            temp.getiB5(),temp.getiB6(),temp.getiB7(),temp.getiB8(),temp.getiBS());
                } else if (labelBean .getType().equals("DM")){
                    DMBean temp = (DMBean) labelBean;
                    cdf.PTK_DrawBar2D_DATAMATRIX(temp.getiDM1(),temp.getiDM2(),temp.getiDM3(),temp.getiDM4(),
                            temp.getiDM5(),temp.getiDM6(),temp.getiDMS());
                } else if (labelBean .getType().equals("HX")){
                    HXBean temp = (HXBean) labelBean;
                    cdf.PTK_DrawBar2D_HANXIN(temp.getiHX1(),temp.getiHX2(),temp.getiHX3(),temp.getiHX4(),
                            temp.getiHX5(),temp.getiHX6(),temp.getiHX7(),temp.getiHX8(), temp.getiHX9(),temp.getiHXS());
                } else if (labelBean .getType().equals("MX")){
                    MXBean temp = (MXBean) labelBean;
                    cdf.PTK_DrawBar2D_MaxiCode(temp.getiMX1(),temp.getiMX2(),temp.getiMX3(),temp.getiMX4(),
                            temp.getiMXS());
                } else if (labelBean .getType().equals("PDF")){
                    PDFBean temp = (PDFBean) labelBean;
                    // The third and fourth arguments are always sent as 0 here rather than taken
                    // from the bean, so PDFBean's ten numeric values fill the remaining numeric
                    // slots.
                    cdf.PTK_DrawBar2D_Pdf417(temp.getiPDF1(),temp.getiPDF2(),
                            0, 0,
                            temp.getiPDF3(),temp.getiPDF4(),temp.getiPDF5(),temp.getiPDF6(),
                            temp.getiPDF7(), temp.getiPDF8(),temp.getiPDF9(), temp.getiPDF10(), temp.getiPDFS());
                } else if (labelBean .getType().equals("QR")){
                    QRBean temp = (QRBean) labelBean;
                    cdf.PTK_DrawBar2D_QR(temp.getiQR1(),temp.getiQR2(),temp.getiQR3(),temp.getiQR4(),
                            temp.getiQR5(),temp.getiQR6(),temp.getiQR7(), temp.getiQR8(), temp.getiQR9(), temp.getiQRS());
                } else if (labelBean .getType().equals("LE")){
                    LEBean temp = (LEBean) labelBean;
                    cdf.PTK_DrawLineXor(temp.getiLE1(),temp.getiLE2(),temp.getiLE3(),temp.getiLE4());
                } else if (labelBean .getType().equals("LO")){
                    LOBean temp = (LOBean) labelBean;
                    cdf.PTK_DrawLineOr(temp.getiLO1(),temp.getiLO2(),temp.getiLO3(),temp.getiLO4());
                } else if (labelBean .getType().equals("LW")){
                    LWBean temp = (LWBean) labelBean;
                    cdf.PTK_DrawWhiteLine(temp.getiLW1(), temp.getiLW2(), temp.getiLW3(), temp.getiLW4());
                } else if (labelBean .getType().equals("LS")){
                    LSBean temp = (LSBean) labelBean;
                    cdf.PTK_DrawDiagonal(temp.getiLS1(),temp.getiLS2(),temp.getiLS3(), temp.getiLS4(), temp.getiLS5());
                } else if (labelBean .getType().equals("X")){
                    XBean temp = (XBean) labelBean;
                    cdf.PTK_DrawRectangle(temp.getiX1(),temp.getiX2(),temp.getiX3(),temp.getiX4(),temp.getiX5());
                }
            }
            // Replay prints with fixed counts (1, 1), unlike PrintBActivity, which passes the two
            // counts the user typed.
            cdf.PTK_PrintLabel(1, 1);
        }
    }


    /**
     * Only the home button is registered with this listener, so this runs only for it and ends the
     * activity, returning to whatever screen started it.
     */
    @Override
    public void onClick(View view) {
        finish();
    }
}
