/*
 * Screen that sends the text typed into one edit box to the printer as a raw command string, with
 * a second button that clears the box. Line breaks typed as \n are rewritten to \r\n before
 * PTK_OutputByOrder is called. A zero return shows a success toast and logs the text.
 */
package com.talnovia.coyote.postekwifi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.talnovia.cdf.CDFPTKAndroid;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SentPPLE extends AppCompatActivity {

    private Button clean = null;
    private Button sentPPLE = null;
    private EditText editText = null;

    private CDFPTKAndroid cdf = MainActivity.cdf;

    View.OnClickListener cleanText = new View.OnClickListener() {
        public void onClick(View v) {
            editText.setText("");
        }
    };
    View.OnClickListener sent = new View.OnClickListener() {
        public void onClick(View v) {
            String content = editText.getText().toString();
            String newString = content;
            //正则匹配"\n"
            Pattern p = Pattern.compile("\n");
            Matcher m = p.matcher(content);
            // For example "A\nB" is sent as "A\r\nB"; text without a newline is sent unchanged as
            // content.
            if (m.find()) {
                //将"\n"替换成"\r\n"
                newString = m.replaceAll("\r\n");
            }
            //将指令原样发送到打印机
            int nReturn = cdf.PTK_OutputByOrder(newString);
            // A non-zero return shows no message; the log records the text as typed, before the
            // line-break rewrite.
            if (nReturn == 0) {
                Toast.makeText(SentPPLE.this, "发送成功", Toast.LENGTH_SHORT).show();
                Log.e("发送数据", editText.getText().toString());
            }
        }
    };

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pple);
        //初始控件
        clean = (Button) findViewById(R.id.clean);
        sentPPLE = (Button) findViewById(R.id.sent);
        editText = (EditText) findViewById(R.id.pple);
        //设置点击事件
        clean.setOnClickListener(cleanText);
        sentPPLE.setOnClickListener(sent);
    }


}
