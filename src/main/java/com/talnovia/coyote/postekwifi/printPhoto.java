/*
 * Test screen that prints four kinds of image label on the shared printer connection, one per
 * button. Three handlers follow the same sequence: build or load PCX bytes, download them under a
 * name, draw that name at a position, print one label, then delete the name. The download must
 * come before the draw that refers to it, and the delete must come after the print. The
 * raw-resource handler also calls PTK_EnableFLASH first. The fourth, onClick, lets
 * PTK_DrawAndroidText produce the named graphics and then only prints and deletes them.
 */
package com.talnovia.coyote.postekwifi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.talnovia.cdf.CDFPTKAndroid;
import com.talnovia.cdf.PcxImageConverter;

import java.io.InputStream;

public class printPhoto extends AppCompatActivity implements View.OnClickListener {


    /**
     * Read from MainActivity's static field when the activity is constructed; every handler here
     * uses this same reference.
     */
    private CDFPTKAndroid cdf = MainActivity.cdf;
    private Button btnAndroidText;
    private Button btnPcxFile;
    private Button btnTextLine;
    private Button btnGraphic;

    View.OnClickListener printPcxFile = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            InputStream is = getResources().openRawResource(R.raw.luf);
            byte[] pcxFile = null;
            try {
                pcxFile = new byte[is.available()];
                is.read(pcxFile);
            } catch (Exception e) {
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                    }
                }
            }
            cdf.PTK_EnableFLASH();
            cdf.PTK_PcxGraphicsDownload("luf", pcxFile);
            cdf.PTK_DrawPcxGraphics(0, 0, "luf");
            cdf.PTK_PrintLabel(1, 1);
            cdf.PTK_PcxGraphicsDel("luf");
        }
    };

    View.OnClickListener printTextLine = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Paint p = new Paint();
            p.setAntiAlias(true);// 设置画笔为抗锯齿
            p.setDither(true);// 设置画笔为防抖动
            p.setStyle(Paint.Style.FILL);// 设置画笔为填充
            p.setColor(Color.BLACK);// 设置颜色
            p.setTextSize(100F);
            p.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            String S = "繁华如三千东流水";
            //计算字体size
            Rect rect = new Rect();
            // Measures the string's tight bounds at text size 100, and the bitmap is sized from
            // them, so a longer string gives a wider image.
            p.getTextBounds(S, 0, S.length(), rect);
            int w = rect.width();
            int h = rect.height();
            Paint.FontMetricsInt fontMetrics = p.getFontMetricsInt();
            // Height adds half the font descent below the bounds height: with a height of 90 and a
            // descent of 26 the bitmap is 103 pixels tall, and with the baseline at y = 90, 13
            // rows remain below it.
            Bitmap BMP = Bitmap.createBitmap(w,
                    h + fontMetrics.descent / 2,
                    Bitmap.Config.RGB_565);
            Canvas canvasTemp = new Canvas(BMP);
            // Fills the background white so that only the glyphs are black in the PCX data.
            canvasTemp.drawColor(Color.WHITE);
            canvasTemp.drawText(S,
                    0,
                    h,//计算Y轴高度
                    p);
            // "talnovia" is also the name of the text button's first line; both paths delete it
            // after printing, so neither leaves it stored for the other.
            String pcxName = "talnovia";
            byte[] printContent = new PcxImageConverter().convertToPcx(BMP);

            Log.e("linbuff", printContent.length + "");


            cdf.PTK_PcxGraphicsDownload(pcxName, printContent);
            cdf.PTK_DrawPcxGraphics(10, 10, pcxName);
            cdf.PTK_PrintLabel(1, 1);
            cdf.PTK_PcxGraphicsDel(pcxName);


        }
    };
    View.OnClickListener printGraphic = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            graphicsGenerations("大漠孤烟直", 50, 400, 320);
        }
    };


    /**
     * Binds four buttons; the Android-text button uses the activity itself as listener, while the
     * others get the listener fields above.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.printphoto);
        btnAndroidText = (Button) findViewById(R.id.bp);
        btnTextLine = (Button) findViewById(R.id.Lbt);
        btnGraphic = (Button) findViewById(R.id.sbt);
        btnAndroidText.setOnClickListener(this);

        btnPcxFile = (Button) findViewById(R.id.bt);
        btnPcxFile.setOnClickListener(printPcxFile);
        btnTextLine.setOnClickListener(printTextLine);
        btnGraphic.setOnClickListener(printGraphic);
    }

    /**
     * Handles the Android text button. The graphic names passed to PTK_DrawAndroidText are the ones
     * deleted after printing, so change both together.
     */
    @Override
    public void onClick(View v) {
        //Text rendered as printer graphics
        cdf.PTK_DrawAndroidText(0, 0, 36, 4, "N", "talnovia", "博学而笃志");
        // Drawn 50 units below the first line with "R" instead of "N" as the fifth argument; the
        // text and graphic name are the only other differences.
        cdf.PTK_DrawAndroidText(0, 50, 36, 4, "R", "talnovia1", "切问而近思");
        cdf.PTK_PrintLabel(1, 1);
        //删除图形文件
        cdf.PTK_PcxGraphicsDel("talnovia");
        cdf.PTK_PcxGraphicsDel("talnovia1");
    }

    //Auto graphics created: white text centered on a black bitmap, printed as PCX
    private void graphicsGenerations(String Str, int size, int wide, int high) {
        // Draws Str in white on a black bitmap of wide x high pixels, the inverse of printTextLine,
        // then prints it at (0, 3).
        Paint p = new Paint();
        p.setAntiAlias(true);// 设置画笔为抗锯齿
        p.setDither(true);// 设置画笔为防抖动
        p.setStyle(Paint.Style.FILL);// 设置画笔为填充
        p.setColor(Color.WHITE);// 设置颜色
        p.setTextSize(size);
        p.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        //计算字体size
        Rect rect = new Rect();
        p.getTextBounds(Str, 0, Str.length(), rect);
        int w = rect.width();
        int h = rect.height();

        Paint.FontMetricsInt fontMetrics = p.getFontMetricsInt();
        // Unlike printTextLine, the bitmap size comes from the wide and high arguments, not from
        // the measured text, so text wider than wide is clipped.
        Bitmap BMP = Bitmap.createBitmap(wide, high, Bitmap.Config.RGB_565);
        Canvas canvasTemp = new Canvas(BMP);
        canvasTemp.drawColor(Color.BLACK);
        // Centers the text with integer division, shifted left by a quarter and up by half of the
        // descent: for wide 400, high 320 and bounds measuring 250 by 40 with a descent of 11, x =
        // 75 - 2 = 73 and the baseline y = 180 - 5 = 175.
        canvasTemp.drawText(Str,
                (wide - w) / 2 - fontMetrics.descent / 4,
                (high + h) / 2 - fontMetrics.descent / 2,
                p);
        String pcxName = "talnovia4";
        byte[] printContent = new PcxImageConverter().convertToPcx(BMP);
        cdf.PTK_PcxGraphicsDownload(pcxName, printContent);
        // Drawn at (0, 3); the graphic is deleted right after the single label prints, so every
        // click downloads it again.
        cdf.PTK_DrawPcxGraphics(0, 3, pcxName);
        cdf.PTK_PrintLabel(1, 1);
        //删除图形文件
        cdf.PTK_PcxGraphicsDel(pcxName);
    }


}
