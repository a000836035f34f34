/*
 * Drives a label printer by building its text commands, each normally ending in CR LF, and sending
 * them over a TCP socket, a Bluetooth RFCOMM socket, or into an in-memory string. The int field
 * nState picks the route in each command's switch: 0 sends nothing, 1 writes to the Wi-Fi stream,
 * 2 writes to the Bluetooth stream, and 3 appends to OrderOutput. PTK_ConnectWiFi and
 * PTK_ConnectBluetooth set 1 or 2, ClearOrderOutput sets 3 and getOrderOutput sets 0, so a caller
 * connects or starts capture before sending commands. Most command methods check their arguments
 * first, then return 0 or a negative code whose last digit gives the cause: 1 bad argument, 3
 * write failure, 4 no GBK charset, 5 no route. The Wi-Fi connect and the RFID read run on worker
 * threads and report through the Handler, not through the return value.
 */
package com.talnovia.cdf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Implements CDFPTKAndroid with one object per caller holding the route state, the capture buffer
 * and the Bluetooth flags, while the sockets and streams are static fields. Two instances
 * therefore share one Wi-Fi link and one Bluetooth link, but each keeps its own nState, so one can
 * still send while the other, with nState 0, gets no-route codes.
 */
public class CDFPTKAndroidImpl implements CDFPTKAndroid {
    /**
     * Message.what for the result of PTK_ConnectWiFi: arg1 is 0 when the socket and both streams
     * were opened, -990102 when the host name did not resolve, and -990103 for any other I/O
     * failure during connect.
     */
    public static final int PTK_MSG_WHAT_WIFICONNECT = 1;
    /**
     * Message.what for PTK_ReadRFTagDataNet: on success arg1 is 0 and obj holds the trimmed reply
     * text; on failure arg1 is -272702, -272703 or -272706 and obj is left unset, so a receiver
     * must check arg1 before casting obj to String.
     */
    public static final int PTK_MSG_WHAT_READRFIDMSG = 2;

    Context context=null;
    /**
     * Static, so shared by every instance; PTK_ConnectWiFi and PTK_ReadRFTagDataNet each assign a
     * new socket here, and it stays null until the first of them gets past the Socket constructor.
     */
    private static Socket wifiSocket = null;
    /**
     * Target of all state-1 writes; it is assigned on a worker thread, and the command methods
     * rely on nState being 1 only after this assignment has happened.
     */
    private static OutputStream wifiOutputStream = null;
    /**
     * Read only by PTK_ReadRFTagDataNet for the printer's reply; PTK_CloseConnectWiFi closes it
     * together with the output stream and the socket.
     */
    private static InputStream wifiInputStream = null;
    /**
     * Static Bluetooth socket, replaced on each fresh connect in PTK_ConnectBluetooth and closed
     * by PTK_DisconnectBluetooth.
     */
    private static BluetoothSocket bluetoothSocket = null;
    /**
     * Target of all state-2 writes; only the output side of the Bluetooth socket is kept, so no
     * method here reads a reply over Bluetooth.
     */
    private static OutputStream bluetoothOutputStream = null;
    /**
     * Service UUID handed to createInsecureRfcommSocketToServiceRecord; the remote device must
     * offer an RFCOMM service record under this UUID for connect() to succeed.
     */
    private static final UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Receives asynchronous results and must be non-null before PTK_ConnectWiFi or
     * PTK_ReadRFTagDataNet start, since their worker threads call obtainMessage on it. sendMessage
     * queues the message on the Handler's own looper, so the receiving code runs on that thread
     * rather than on the worker.
     */
    private Handler handler;                                                                //消息提醒

    /**
     * Route selector read by each command switch: 0 no route, 1 Wi-Fi, 2 Bluetooth, 3 capture into
     * OrderOutput. Any other value would match no case, send nothing and leave the method's result
     * at 0.
     */
    private int nState = 0;
    /**
     * Capture buffer filled in state 3 by string concatenation; each command adds its complete
     * line including CR LF, and the binary downloads add their raw bytes as one char per byte.
     */
    private String OrderOutput = "";                                                        //存储打印命令Order
    /**
     * Set only by the Wi-Fi worker thread after a successful connect and cleared by
     * PTK_CloseConnectWiFi; while it is true, PTK_ConnectWiFi starts no thread and posts no
     * message.
     */
    private boolean wifiIsConnect = false;

    /* 蓝牙参数 */
    private String deviceAddress = null;
    /**
     * getDefaultAdapter returns null on hardware without Bluetooth; PTK_ConnectBluetooth would
     * then throw NullPointerException at getRemoteDevice, which it does not catch.
     */
    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();         //获取蓝牙适配器
    /**
     * The device looked up by the latest PTK_ConnectBluetooth call, whether or not that connect
     * worked; getDeviceName reads it, so getDeviceName needs a connect call first.
     */
    private BluetoothDevice device = null;
    /**
     * True after PTK_ConnectBluetooth opened a link and false again after PTK_DisconnectBluetooth
     * or a failed probe; a broken link that nobody probed leaves it true.
     */
    private boolean bluetoothIsConnection = false;

    /**
     * Keeps the Handler for connect and RFID results; no link is opened here, so nState starts at
     * 0 and most commands return their -xxxx05 code until a connect or ClearOrderOutput.
     */
    public CDFPTKAndroidImpl(Context context,Handler handler) {
        this.handler = handler;
        this.context=context;
    }

    /**
     * Starts capture: from now on commands append to OrderOutput instead of writing to a socket,
     * even when a link is open, and the buffer begins again from nothing.
     */
    public void ClearOrderOutput() {
        nState = 3;
        OrderOutput = "";
    }

    /**
     * Ends capture and returns everything appended since ClearOrderOutput. nState becomes 0, not
     * the 1 or 2 it may have had before capture, so later commands return their no-route code
     * until nState is set again; PTK_ConnectWiFi only does that while wifiIsConnect is false. The
     * buffer is not cleared here, so a second call returns the same text.
     */
    public String getOrderOutput() {
        nState = 0;
        System.out.println(OrderOutput);
        return OrderOutput;
    }

    /**
     * Worker threads read this field at the moment they post, so a swap while PTK_ConnectWiFi or
     * PTK_ReadRFTagDataNet is still running sends that result to the new Handler.
     */
    @Override
    public void setHandler(Handler handler) {
        this.handler=handler;
    }

    /*****************************************/
    /*连接 WIFI,返回成功：0，失败：错误编号 */
    /***************************************/
    public int PTK_ConnectWiFi(final String IPAddress, final int Port) {
        // Always returns 0: the socket is opened on a worker thread, and the caller learns the
        // outcome only from the PTK_MSG_WHAT_WIFICONNECT message.
        int nReturn = 0;

        // While a link is marked open the call does nothing: no thread, no message, so a caller
        // waiting for the message gets none and should check its own state instead.
        if (!wifiIsConnect) {
            // The Socket constructor blocks on name lookup and connect, and Android throws
            // NetworkOnMainThreadException for that on the main thread, so the work runs on this
            // thread.
            new Thread() {
                public void run() {
                    super.run();
                    try {
                        // The constructor resolves IPAddress and connects to Port in one step; it
                        // returns only with a connected socket, otherwise it throws and the
                        // streams below keep their old values.
                        wifiSocket = new Socket(IPAddress, Port);
                        wifiOutputStream = wifiSocket.getOutputStream();
                        wifiInputStream = wifiSocket.getInputStream();

                        // The route flags are set after both stream assignments; a command that
                        // reads nState 1 expects wifiOutputStream to be in place already.
                        wifiIsConnect = true;
                        nState = 1;                                                           //网络连接
                        // Posts arg1 0 for success; obtainMessage takes a pooled Message already
                        // aimed at this Handler, so sendMessage needs no other target.
                        Message message = handler.obtainMessage();
                        message.what = PTK_MSG_WHAT_WIFICONNECT;
                        message.arg1 = 0;
                        handler.sendMessage(message);
                        System.out.println("----------------------success");
                    } catch (UnknownHostException e) {
                        // UnknownHostException is caught before IOException because it is a
                        // subclass of it; in the other order Java rejects this catch as
                        // unreachable. A name that does not resolve gives -990102.
                        Message message = handler.obtainMessage();
                        message.what = PTK_MSG_WHAT_WIFICONNECT;
                        message.arg1 = -990102;
                        handler.sendMessage(message);
                        e.printStackTrace();
                    } catch (IOException e) {
                        Message message = handler.obtainMessage();
                        // Refused or unreachable hosts and stream errors give -990103; nState and
                        // wifiIsConnect are not touched on either failure path.
                        message.what = PTK_MSG_WHAT_WIFICONNECT;
                        message.arg1 = -990103;
                        handler.sendMessage(message);
                        e.printStackTrace();
                    }
                }
            }.start();
        }

        return nReturn;
    }

    /*****************************************/
    /*断开 WIFI                               */
    /*****************************************/
    public void PTK_CloseConnectWiFi() {
        // nState drops to 0 before any close, so even if a close throws, later commands take the
        // no-route path instead of writing to a half-closed stream.
        nState = 0;
        // Needs a prior successful connect: if the static streams are still null, the first close
        // throws NullPointerException, which this catch does not cover.
        try {
            wifiOutputStream.close();
            wifiInputStream.close();
            wifiSocket.close();
            // Cleared only when all three closes succeed.
            wifiIsConnect = false;
            nState = 0;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*****************************************/
    /*连接蓝牙,返回成功：0，失败：错误编号   */
    /***************************************/
    public int PTK_ConnectBluetooth(final String deviceAddress) {
        // Runs on the caller's thread and blocks for the whole connect; returns 0 when the link is
        // up or was already up, and -990203 when the fresh connect fails.
        int nReturn = 0;

        this.deviceAddress = deviceAddress;
        // 获得远程设备
        device = bluetoothAdapter.getRemoteDevice(this.deviceAddress);                 //获取蓝牙设备

        // A socket that was open may have dropped since. The line end that PTK_Test writes serves
        // as the probe, and an IOException from it forces a fresh connect. The probe follows
        // nState, so it tests the Bluetooth stream only while nState is 2.
        if (bluetoothIsConnection) {
            int test = PTK_Test();
            if (test != 0) {
                //已经断连
                bluetoothIsConnection = false;
                System.out.println("----------------------");
            }
        }

        //链接蓝牙
        if (!bluetoothIsConnection) {
            // Reached on first use, after a failed probe, or after PTK_DisconnectBluetooth cleared
            // the flag.
            try {
                // The insecure variant needs no authenticated link key, so the connect can go
                // through with a device that was not bonded with authentication; the service is
                // found by the UUID above.
                bluetoothSocket = device.createInsecureRfcommSocketToServiceRecord(uuid);
                // connect() blocks until the link is up or throws IOException, so callers should
                // keep this method off the main thread.
                bluetoothSocket.connect();
                bluetoothOutputStream = bluetoothSocket.getOutputStream();

                // Set only after connect and getOutputStream both succeed; on failure the flag
                // stays false and nState keeps its old value, which may still be 1 from Wi-Fi or 3
                // from capture.
                bluetoothIsConnection = true;
                // Switches all later commands to Bluetooth, replacing a Wi-Fi or capture route if
                // one was active; the Wi-Fi socket itself stays open.
                nState = 2;                                                                 //蓝牙连接

                // Discovery is cancelled only after a successful connect, because the catch below
                // skips this step.
                if (bluetoothAdapter.isDiscovering()) {                                     //关闭适配器，可提高连接速度
                    System.out.println("关闭适配器！");
                    bluetoothAdapter.cancelDiscovery();
                }
            } catch (IOException e) {
                System.out.println("bluetooth-----------------fail!");
                e.printStackTrace();
                // The return value is the only report of this failure; unlike Wi-Fi, no Handler
                // message is sent for Bluetooth.
                nReturn = -990203;
            }

            System.out.println("bluetooth-----------------success!");
        }

        return nReturn;
    }

    /*********************************************/
    /*断开 Bluetooth                              */
    /*********************************************/
    public void PTK_DisconnectBluetooth() {
        // Closing the socket also ends its stream. If the first close throws, the following lines
        // are skipped, so bluetoothIsConnection stays true and nState keeps its value. Before any
        // successful connect bluetoothSocket is null and this throws NullPointerException.
        try {
            bluetoothSocket.close();
            bluetoothOutputStream.close();
            bluetoothIsConnection = false;
            nState = 0;
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /****************************************/
    /*获取连接的蓝牙名称                      */
    /****************************************/
    public String getDeviceName() {
        // Reads the device from the latest PTK_ConnectBluetooth, even a failed one; before any
        // such call device is null and this throws NullPointerException. getName can return null
        // when the remote name is not known.
        return (device.getName());
    }


    /*********************************************************************************/
    /*N  清除打印机缓存                                                        */
    /*******************************************************************************/
    public int PTK_ClearBuffer() {
        // Sends N. The switch below is the pattern most command methods share: state 0 returns the
        // -xxxx05 code without sending, states 1 and 2 encode the line in GBK and write and flush
        // it, and state 3 only appends the unencoded string to OrderOutput. Here the codes are
        // -230005, -230004 and -230003.
        int nReturn = 0;

        //***********模拟打印参数**********//
        String sendData = "N\r\n";

        //******************************//

        switch (nState) {
            // No route: nothing is written or buffered, and the caller has to connect or start
            // capture first.
            case 0:                                                  //未做操作，数据无法直接输出
                nReturn = -230005;
                break;

            case 1:                                                  //网络连接
                try {
                    // GBK encodes ASCII one byte per character, so "N\r\n" becomes the three bytes
                    // N, CR, LF; -230004 only appears if the runtime has no GBK charset.
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    // flush pushes the bytes out now; a broken socket usually shows up here or at
                    // write as IOException.
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -230004;
                    e.printStackTrace();
                } catch (IOException e) {
                    // The link flags are not changed on a write failure, so nState stays 1 and
                    // later commands still try this stream.
                    nReturn = -230003;
                    e.printStackTrace();
                }

                break;

            case 2:                                                  //蓝牙连接
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    // Same bytes as the Wi-Fi branch; a dropped Bluetooth link throws here and
                    // gives -230003, while bluetoothIsConnection stays true until
                    // PTK_ConnectBluetooth probes it.
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -230004;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -230003;
                    e.printStackTrace();
                }
                break;

            case 3:                                                  //获取打印机命令
                // No encoding and no I/O happen in capture mode, so this branch cannot fail and
                // leaves the result at 0.
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*****************************************************************************/
    /*S  设置打印速度                                                        */
    /***************************************************************************/
    public int PTK_SetPrintSpeed(int px) {
        // The range check comes first, so -280001 is returned for a bad speed in every state, even
        // 0 where nothing could be sent anyway.
        int nReturn = 0;

        //***********模拟打印参数**********//
        String sendData = "S" + px + "\r\n";
        //******************************//

        //参数校验
        if ((px >= 0) && (px <= 10) || (px % 5 == 0 && px / 5 >= 2 && px / 5 <= 8) || (px % 10 == 0 && px / 10 >= 4 && px / 10 <= 10)) {

        } else {
            // Accepted speeds are 0 to 10, multiples of 5 from 10 to 40, and multiples of 10 from
            // 40 to 100. So 15 and 90 pass; 45 fails because 45/5 is 9 and 45 is not a multiple of
            // 10, and 12 fails all three clauses.
            nReturn = -280001;
            return nReturn;
        }

        // Speed 6 sends S6; the codes here are -280005, -280004 and -280003 as in PTK_ClearBuffer.
        switch (nState) {
            case 0:                                                  //未做操作，数据无法直接输出
                nReturn = -280005;
                break;

            case 1:                                                  //网络连接
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -280004;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -280003;
                    e.printStackTrace();
                }

                break;

            case 2:                                                  //蓝牙连接
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -280004;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -280003;
                    e.printStackTrace();
                }

                break;

            case 3:                                                  //获取打印机命令
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /**********************************************/
    /*Z  设置打印方向                           */
    /*******************************************/
    public int PTK_SetDirection(String direct) {
        // direct is compared with equals, so null throws NullPointerException; only the exact
        // strings B and T pass, so lower-case b or a two-letter string gives -350001.
        int nReturn = 0;

        //***********模拟打印参数**********//
        String sendData = "Z" + direct + "\r\n";
        //******************************//

        //****************参数验证****************//
        if (direct.equals("B") || direct.equals("T")) {
        } else {
            nReturn = -350001;
            return nReturn;
        }

        // T sends ZT and B sends ZB; the codes here are -35000x.
        switch (nState) {
            case 0:                                                  //未做操作，数据无法直接输出
                nReturn = -350005;
                break;

            case 1:                                                  //网络连接
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -350004;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -350003;
                    e.printStackTrace();
                }
                break;

            case 2:                                                  //蓝牙连接
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -350004;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -350003;
                    e.printStackTrace();
                }
                break;

            case 3:                                                  //获取打印机命令
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /********************************************/
    /*H la 	设置喷头温度                         */
    /*****************************************/
    public int PTK_SetDarkness(int id) {
        // Out-of-range values are replaced, not rejected: anything below 0 or above 20 becomes 10,
        // so 25 sends H10 and 20 sends H20. No -170001 path exists here.
        int nReturn = 0;
        //***********模拟打印参数**********//
        int pid;

        if (id < 0 || id > 20) {
            pid = 10;
        } else {
            pid = id;
        }

        // The clamped pid, not the original id, goes into the command.
        String sendData = "H" + pid + "\r\n";
        //******************************//

        switch (nState) {
            case 0:                                                  //未做操作，数据无法直接输出
                nReturn = -170005;
                break;

            case 1:                                                  //网络连接
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -170004;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -170003;
                    e.printStackTrace();
                }
                break;

            case 2:                                                  //蓝牙连接
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -170004;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -170003;
                    e.printStackTrace();
                }
                break;

            case 3:                                                  //获取打印机命令
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*Q	L或Q+B 设置标签高度和间距                 */
    /******************************************/
    public int PTK_SetLabelHeight(int lHeight, int gapH, int gapOffset, boolean bFlag) {
        // Codes -26000x. With bFlag the gap is sent after a B, otherwise as a plain number. Height
        // 600 and gap 24 give "Q600,24"; with bFlag and offset 3 they give "Q600,B24+3". A height
        // outside 1–65535 or a gap outside 0–240 returns -260001 before nState is looked at.
        int nReturn = 0;

        //***********模拟打印参数**********//
        String sendData = "";
        //******************************//

        //****************参数验证*********************//
        if (lHeight < 1 || lHeight > 65535) {
            nReturn = -260001;
            return nReturn;
        } else if (gapH < 0 || gapH > 240) {
            nReturn = -260001;
            return nReturn;
        } else {
            // The Q prefix and height are added after the gap part is built, so at this point
            // sendData holds only the gap text.
            if (bFlag == true) {
                if (gapOffset >= 0) {
                    sendData += gapH + "+" + gapOffset;
                } else {
                    // gapH + "" forces string concatenation, so a negative offset keeps its own
                    // minus sign: gap 24 and offset -3 give 24-3, and the whole line becomes
                    // Q600,B24-3.
                    sendData += gapH + "" + gapOffset;
                }

                sendData = "Q" + lHeight + ",B" + sendData + "\r\n";

            } else {
                // Without bFlag, gapOffset is ignored entirely: height 600, gap 24 and any offset
                // give Q600,24.
                sendData = "Q" + lHeight + "," + gapH + "\r\n";

            }
        }

        switch (nState) {
            case 0:
                nReturn = -260005;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -260004;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -260003;
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -260004;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -260003;
                    e.printStackTrace();
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /***********************************************/
    /*q	设置标签宽度                               */
    /*********************************************/
    public int PTK_SetLabelWidth(int lWidth) {
        // No range check: any int is sent, so width 831 gives q831 and a negative width goes out
        // as written. Codes are -52000x. Note the lower-case q, separate from PTK_SetLabelHeight's
        // upper-case Q.
        int nReturn = 0;

        //***********模拟打印参数**********//
        String sendData = "q" + lWidth + "\r\n";
        //******************************//

        switch (nState) {
            case 0:
                nReturn = -520005;
                break;

            case 1:                                                  //网络连接
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -520004;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -520003;
                    e.printStackTrace();
                }
                break;

            case 2:                                                  //蓝牙连接
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -520004;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -520003;
                    e.printStackTrace();
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*************************************************/
    /*R	设置坐标原点                                */
    /***********************************************/
    public int PTK_SetCoordinateOrigin(int px, int py) {
        // R with px and py unchecked; origin 10,0 sends R10,0. Codes are -27000x.
        int nReturn = 0;

        //***********模拟打印参数**********//
        String sendData = "R" + px + "," + py + "\r\n";
        //******************************//

        switch (nState) {
            case 0:
                nReturn = -270005;
                break;

            case 1:                                                  //网络连接
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -270004;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -270003;
                    e.printStackTrace();
                }
                break;

            case 2:                                                  //蓝牙连接
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -270004;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -270003;
                    e.printStackTrace();
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*************************************************/
    /*W	打印标签                                        */
    /***********************************************/
    public int PTK_PrintLabel(int number, int cpnumber) {
        // number must be 1 to 65535 or -320001 is returned before nState is read.
        int nReturn = 0;

        //***********模拟打印参数**********//
        String sendData;
        //******************************//

        //****************参数验证*********************//
        if (number < 1 || number > 65535) {
            nReturn = -320001;
            return nReturn;
        }

        // cpnumber is replaced, not rejected: 0 or 70000 both become 1, so (3, 0) sends W3,1 and
        // (3, 2) sends W3,2.
        if (cpnumber < 1 || cpnumber > 65535) {
            sendData = "W" + number + ",1" + "\r\n";
        } else {
            sendData = "W" + number + "," + cpnumber + "\r\n";
        }


        // Codes from here are -320005, -320004 and -320003.
        switch (nState) {
            case 0:
                nReturn = -320005;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -320004;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -320003;
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -320004;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -320003;
                    e.printStackTrace();
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*************************************************/
    /*WA	自动打印标签                                        */
    /***********************************************/
    public int PTK_PrintLabelAuto(int number, int cpnumber) {
        // Same rules as PTK_PrintLabel with prefix WA and codes -32100x: (2, 5) sends WA2,5 and
        // (2, -1) sends WA2,1, while number 0 gives -321001.
        int nReturn = 0;

        //***********模拟打印参数**********//
        String sendData;
        //******************************//

        //****************参数验证*********************//
        if (number < 1 || number > 65535) {
            nReturn = -321001;
            return nReturn;
        }

        if (cpnumber < 1 || cpnumber > 65535) {
            sendData = "WA" + number + ",1" + "\r\n";
        } else {
            sendData = "WA" + number + "," + cpnumber + "\r\n";
        }


        switch (nState) {
            case 0:
                nReturn = -321005;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -321004;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -321003;
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -321004;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -321003;
                    e.printStackTrace();
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*****************************************/
    /*EI	打印软字库列表                           */
    /***************************************/
    public int PTK_SoftFontList() {
        // Sends EI; codes -14180x. No reply is read here: state 2 keeps only an output stream, and
        // in state 1 the input stream is read only by PTK_ReadRFTagDataNet.
        int nReturn = 0;

        //***********模拟打印参数**********//
        String sendData = "EI\r\n";
        //******************************//

        switch (nState) {
            case 0:
                nReturn = -141805;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -141804;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -141803;
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -141804;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -141803;
                    e.printStackTrace();
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /**********************************************************/
    /*EK	删除软字库                                           */
    /********************************************************/
    public int PTK_SoftFontDel(char id) {
        // Only A to Z or * pass, so lower-case a gives -142001 before nState is read.
        int nReturn = 0;

        //****************参数验证*********************//
        if ((id < 'A' || id > 'Z') && (id != '*')) {
            nReturn = -142001;
            return nReturn;
        }

        //***********模拟打印参数**********//
        String sendData = "EK\"" + id + "\"\r\n";
        //******************************//

        switch (nState) {
            case 0:
                nReturn = -142005;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -142004;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -142003;
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -142004;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -142003;
                    e.printStackTrace();
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*****************************************/
    /*JF	允许打印机回抽标签                         */
    /***************************************/
    public int PTK_EnableBackFeed() {
        // Sends JF; codes -19150x. PTK_DisableBackFeed sends JB with its own code family.
        int nReturn = 0;

        //***********模拟打印参数**********//
        String sendData = "JF\r\n";
        //******************************//

        switch (nState) {
            case 0:
                nReturn = -191505;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -191504;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -191503;
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -191504;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -191503;
                    e.printStackTrace();
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*****************************************/
    /*JB	禁止打印机回抽标签                         */
    /***************************************/
    public int PTK_DisableBackFeed() {
        // Sends JB; codes -19110x, separate from the -19150x family used for JF.
        int nReturn = 0;

        //***********模拟打印参数**********//
        String sendData = "JB\r\n";
        //******************************//

        switch (nState) {
            case 0:
                nReturn = -191105;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -191104;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -191103;
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -191104;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -191103;
                    e.printStackTrace();
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /***********************************************************/
    /*U	打印机配置                                                */
    /*********************************************************/
    public int PTK_PrintConfiguration() {
        // Sends U; codes -30000x. The catch blocks print before setting the code, which does not
        // change the result.
        int nReturn = 0;

        //***********模拟打印参数**********//
        String sendData = "U\r\n";
        //******************************//

        switch (nState) {
            case 0:
                nReturn = -300005;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -300004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -300003;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -300004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -300003;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /****************************************************/
    /*O	改变打印机模式                                     */
    /**************************************************/
    public int PTK_SetPrinterState(char state) {
        // state must be one of P, L, D, C or N in upper case, or -240001 is returned in any state;
        // D sends OD.
        int nReturn = 0;

        //****************参数验证*********************//
        if (state == 'P' || state == 'L' || state == 'D' || state == 'C' || state == 'N') {
        } else {
            nReturn = -240001;
            return nReturn;
        }

        //***********模拟打印参数**********//
        String sendData = "O" + state + "\r\n";
        //******************************//

        switch (nState) {
            case 0:
                nReturn = -240005;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -240004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -240003;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -240004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -240003;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*****************************************/
    /*US	使能打印机错误报告功能                     */
    /***************************************/
    public int PTK_EnableErrorReport() {
        // Sends US; codes -30280x, paired with PTK_DisableErrorReport's UN.
        int nReturn = 0;

        //***********模拟打印参数**********//
        String sendData = "US\r\n";
        //******************************//

        switch (nState) {
            case 0:
                nReturn = -302805;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -302804;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -302803;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -302804;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -302803;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*****************************************/
    /*UN	禁止打印机错误报告功能                     */
    /***************************************/
    public int PTK_DisableErrorReport() {
        // Sends UN; codes -30230x.
        int nReturn = 0;

        //***********模拟打印参数**********//
        String sendData = "UN\r\n";
        //******************************//

        switch (nState) {
            case 0:
                nReturn = -302305;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -302304;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -302303;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -302304;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -302303;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*****************************************/
    /*ZS	启用标签撕离位置自校正功能                */
    /***************************************/
    public int PTK_EnableFLASH() {
        // Sends ZS; codes -35280x. PTK_SetDirection only accepts B or T, so this method is the
        // only way to produce a ZS line here.
        int nReturn = 0;

        //***********模拟打印参数**********//
        String sendData = "ZS\r\n";
        //******************************//

        switch (nState) {
            case 0:
                nReturn = -352805;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -352804;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -352803;
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -352804;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -352803;
                    e.printStackTrace();
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*****************************************/
    /*ZN	禁止标签撕离位置自校正功能                */
    /***************************************/
    public int PTK_DisableFLASH() {
        // Sends ZN; codes -35230x; like ZS, PTK_SetDirection cannot produce it.
        int nReturn = 0;

        //***********模拟打印参数**********//
        String sendData = "ZN\r\n";
        //******************************//

        switch (nState) {
            case 0:
                nReturn = -352305;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -352304;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -352303;
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -352304;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -352303;
                    e.printStackTrace();
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /***********************************************/
    /*FM	进纸至标签的起始位置                         */
    /**********************************************/
    public int PTK_FeedMedia() {
        // Sends FM; codes -15220x. There is no argument, so nothing can fail before the state
        // check.
        int nReturn = 0;

        //***********模拟打印参数**********//
        String sendData = "FM\r\n";
        //******************************//

        switch (nState) {
            case 0:
                nReturn = -152205;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -152204;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -152203;
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -152204;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -152203;
                    e.printStackTrace();
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*****************************************/
    /*MD	探测标签的起始位置          */
    /***************************************/
    public int PTK_MediaDetect() {
        // Sends MD; codes -22130x.
        int nReturn = 0;

        //***********模拟打印参数**********//
        String sendData = "MD\r\n";
        //******************************//

        switch (nState) {
            case 0:
                nReturn = -221305;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -221304;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -221303;
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -221304;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -221303;
                    e.printStackTrace();
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*****************************************/
    /*^@	复位打印                            */
    /***************************************/
    public int PTK_Reset() {
        // Sends the two characters ^ and @ followed by CR LF; codes -99030x. No field of this
        // class changes when it is sent.
        int nReturn = 0;

        //***********模拟打印参数**********//
        String sendData = "^@\r\n";
        //******************************//

        switch (nState) {
            case 0:
                nReturn = -990305;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -990304;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -990303;
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -990304;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -990303;
                    e.printStackTrace();
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*****************************************/
    /*#U M>CP   	切标命令                         */
    /***************************************/
    public int PTK_CutPage(int page) {
        // page outside 1 to 999 becomes 1 instead of an error, so 1000 sends #UM>CP1 and 5 sends
        // #UM>CP5; codes -99040x.
        int nReturn = 0;

        //***********模拟打印参数**********//
        int cp = page;

        if (page > 999 || page < 1) {
            cp = 1;
        }

        String sendData = "#UM>CP" + cp + "\r\n";
        //******************************//

        switch (nState) {
            case 0:
                nReturn = -990405;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -990404;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -990403;
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -990404;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -990403;
                    e.printStackTrace();
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*****************************************/
    /*CT </Pwidth>	切标命令                         */
    /***************************************/
    public int PTK_CutPageEx(int page) {
        // Same replacement rule as PTK_CutPage but with prefix CT and codes -12290x: 0 sends CT1
        // and 12 sends CT12.
        int nReturn = 0;

        //***********模拟打印参数**********//
        int ct = page;

        if (page > 999 || page < 1) {
            ct = 1;
        }

        String sendData = "CT" + ct + "\r\n";
        //******************************//

        switch (nState) {
            case 0:
                nReturn = -122905;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -122904;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -122903;
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -122904;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -122903;
                    e.printStackTrace();
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*****************************************/
    /*^EE	 回抽命令    */
    /***************************************/
    public int PTK_FeedBack() {
        // Sends lower-case ^ee plus CR LF; codes -99050x.
        int nReturn = 0;

        //***********模拟打印参数**********//
        String sendData = "^ee\r\n";
        //******************************//

        switch (nState) {
            case 0:
                nReturn = -990505;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -990504;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -990503;
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -990504;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -990503;
                    e.printStackTrace();
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*****************************************/
    /*JH	自定义回抽        */
    /***************************************/
    public int PTK_UserBackFeed(int feedLen) {
        // feedLen is unchecked: 120 sends JH120 and a negative length goes out with its minus
        // sign. Codes -19170x.
        int nReturn = 0;

        //***********模拟打印参数**********//
        String sendData = "JH" + feedLen + "\r\n";
        //******************************//

        switch (nState) {
            case 0:
                nReturn = -191705;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -191704;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -191703;
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -191704;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -191703;
                    e.printStackTrace();
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }
    /*****************************************/
    /*NF	网络反馈参数   */
    /***************************************/
    public int PTK_SetNetworkFeedbackParameter(int port,String ip,int cp) {
        // Codes -23150x. cp must be 0 or 1; otherwise -231501 is returned before nState is looked
        // at. port 9100 with cp 1 gives "NF9100," then ip as given, then ",1".
        int nReturn = 0;

        //***********模拟打印参数**********//
        String sendData = "NF" + port + "," + ip + "," + cp + "\r\n";
        //******************************//
        if(cp==0||cp==1){

        }else{
            nReturn = -231501;
            return nReturn;
        }
        // ip is inserted unquoted and unchecked; Java string concatenation turns a null ip into
        // the four letters null.
        switch (nState) {
            case 0:
                nReturn = -231505;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -231504;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -231503;
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -231504;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -231503;
                    e.printStackTrace();
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*****************************************/
    /*FB	发送返回信息类型   */
    /***************************************/
    public int PTK_SetFeedbackPort(int port) {
        // port must be 0, 1 or 2; 3 gives -151101 before nState is read, and 2 sends FB2. Codes
        // -15110x.
        int nReturn = 0;

        //***********模拟打印参数**********//
        String sendData = "FB" + port + "\r\n";
        //******************************//
        if ((port >= 0) && (port <= 2)) {
        } else {
            nReturn = -151101;
            return nReturn;
        }

        switch (nState) {
            case 0:
                nReturn = -151105;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -151104;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -151103;
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -151104;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -151103;
                    e.printStackTrace();
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************参数校验**************************/
    /*****************************************/
    /*C id  检查器                            */
    /***************************************/
    private boolean Ccheck1(int id) {
        // Counter ids 0 to 9 pass; used by PTK_DefineCounter.
        if (id >= 0 && id <= 9) {
            return true;
        } else {
            return false;
        }
    }

    /*****************************************/
    /*C	max 检查器                          */
    /***************************************/
    private boolean Ccheck2(int maxNum) {
        // Strict bounds: 1 to 39 pass, so both 0 and 40 are rejected.
        if (maxNum > 0 && maxNum < 40) {
            return true;
        } else {
            return false;
        }
    }

    /*****************************************/
    /*C	Orther 检查器                       */
    /***************************************/
    private boolean Ccheck3(char text) {
        // Accepts L, C, R or N; PTK_DefineCounter uses it for ptext and PTK_DefineVariable for
        // porder.
        if (text == 'L' || text == 'C' || text == 'R' || text == 'N') {
            return true;
        } else {
            return false;
        }
    }

    /*****************************************/
    /*A	direct  检查器                      */
    /***************************************/
    private int AcheckA3(int direct) {
        // Returns 0 for a direction of 0 to 3 and -1 otherwise; PTK_DrawText and PTK_DrawBarcode
        // test only its sign.
        int nReturn = 0;

        if (direct == 0 || direct == 1 || direct == 2 || direct == 3)//返回0代表检查无错
        {
        } else {
            nReturn = -1;
        }

        return nReturn;
    }

    /*****************************************/
    /*A	Afont  检查器                       */
    /***************************************/
    private int AcheckA4(char Afont) {
        // Its only caller, PTK_DrawText, tests only the sign. '1' to '6' map to 1 to 6 (for '3',
        // 0x33 minus 0x30 gives 3), A to Z and lower-case a return their own char code (65 to 90,
        // or 97), and anything else gives -1.
        int i = Afont;

        if (i >= 0x31 && i <= 0x36)//'1'~'6' 转为字号数字
        {
            i -= 0x30;
        } else if ((i >= 0x41 && i <= 0x5A) || (i == 0x61)) {
        } else {
            i = -1;
        }

        return i;
    }

    /*****************************************/
    /*A	Horizontal ＼	Vertical   检查器        */
    /***************************************/
    private int AcheckA56(int Horizontal, int Vertical) {
        // Both multipliers must be 1 to 480; 0 or 481 in either gives -1.
        int nReturn = 0;
        if (Horizontal < 1 || Horizontal > 480 || Vertical < 1 || Vertical > 480)	//返回0代表检查无错
        {
            nReturn = -1;
        }

        return nReturn;
    }

    /*****************************************/
    /*A	text  检查器                        */
    /***************************************/
    private int AcheckA7(char text) {
        // Text mode for PTK_DrawText must be N or R; anything else is -1.
        int nReturn = 0;
        if (text == 'N' || text == 'R') {
        } else {
            nReturn = -1;
        }

        return nReturn;
    }

    /*****************************************/
    /*B	text  检查器                        */
    /***************************************/
    private int AcheckBarcode7(char text) {
        // Barcode text flag must be N or B; used by PTK_DrawBarcode.
        int nReturn = 0;
        if (text == 'N' || text == 'B') {
        } else {
            nReturn = -1;
        }

        return nReturn;
    }
    /*****************************************/
    /* Pdf417 参数检查器，正确:1，错误:-1   */
    /***************************************/
    private int Bar2d_check_S(int s) {
        // The Bar2d checks return 1 or -1 rather than 0 or -1; PTK_DrawBar2D_Pdf417 tests for
        // below zero, so only -1 fails. s passes from 0 to 8.
        int nReturn;

        if (s >= 0 && s <= 8) {
            nReturn = 1;
        } else {
            nReturn = -1;
        }
        return nReturn;
    }
    /**
     * c passes only as 0 or 1.
     */
    private int Bar2d_check_C(int c) {
        int nReturn;

        if (c == 0 || c == 1) {
            nReturn = 1;
        } else {
            nReturn = -1;
        }
        return nReturn;
    }

    /**
     * px passes from 0 to 8.
     */
    private int Bar2d_check_PX(int px) {
        int nReturn;

        if (px >= 0 && px <= 8) {
            nReturn = 1;
        } else {
            nReturn = -1;
        }
        return nReturn;
    }

    /**
     * py passes from 4 to 99, so 3 and 100 fail.
     */
    private int Bar2d_check_PY(int py) {
        int nReturn;

        if (py >= 4 && py <= 99) {
            nReturn = 1;
        } else {
            nReturn = -1;
        }
        return nReturn;
    }

    /**
     * t passes only as 0 or 1.
     */
    private int Bar2d_check_T(int t) {
        int nReturn;

        if (t == 0 || t == 1) {
            nReturn = 1;
        } else {
            nReturn = -1;
        }
        return nReturn;
    }

    /**
     * o passes from 0 to 3.
     */
    private int Bar2d_check_O(int o) {
        int nReturn;

        if (o == 0 || o == 1 || o == 2 || o == 3) {
            nReturn = 1;
        } else {
            nReturn = -1;
        }
        return nReturn;
    }

    /**
     * Only null fails; any non-null string passes whatever its length.
     */
    private int Bar2d_check_PSTR(String pstr) {
        int nReturn;

        if (pstr != null) {
            nReturn = 1;
        } else {
            nReturn = -1;
        }
        return nReturn;
    }

    /*********************************************/
    /*T	打印文字                                   */
    /*******************************************/
    public int PTK_DrawText(int px, int py, int pdirec, char pFont, int pHorizontal, int pVertical, char ptext, String pstr) {
        // All four checks share -290001, so the caller cannot tell which argument failed; they run
        // before the command is built. pstr is appended as given, so the caller adds any quotes:
        // PTK_DrawText(43, 16, 0, '3', 1, 1, 'N', "\"FROM\"") builds T43,16,0,3,1,1,N,"FROM" as in
        // the demo script.
        int nReturn = 0;

        /********************参数校验****************************/
        if (AcheckA3(pdirec) < 0 || AcheckA4(pFont) < 0 || AcheckA56(pHorizontal, pVertical) < 0
                || AcheckA7(ptext) < 0) {
            nReturn = -290001;
            return nReturn;
        }

        //***********模拟打印参数********************//
        String sendData = "T" + px + "," + py + "," + pdirec + "," + pFont + ","
                + pHorizontal + "," + pVertical + "," + ptext + "," + pstr + "\r\n";

        //******************************************//

        switch (nState) {
            // Codes from here are -290005, -290004 and -290003.
            case 0:
                nReturn = -290005;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -290004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -290003;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -290004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -290003;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*B   打印条形码                               */
    /*******************************************/
    public int PTK_DrawBarcode(int px, int py, int pdirec, String pCode, int NarrowWidth, int pHorizontal, int pVertical, char ptext, String pstr) {
        // Only pdirec and the N/B flag are checked; pCode, NarrowWidth, pHorizontal, pVertical and
        // pstr go out unchecked. PTK_DrawBarcode(46, 258, 0, "0", 3, 9, 137, 'N', "\"42045458\"")
        // builds the demo's line B46,258,0,0,3,9,137,N,"42045458". Codes -11000x.
        int nReturn = 0;

        /********************参数校验****************************/
        if (AcheckA3(pdirec) < 0 || AcheckBarcode7(ptext) < 0) {
            nReturn = -110001;
            return nReturn;
        }

        //***********模拟打印参数********************//
        String sendData = "B" + px + "," + py + "," + pdirec + "," + pCode + "," + NarrowWidth + ","
                + pHorizontal + "," + pVertical + "," + ptext + "," + pstr + "\r\n";

        //****************************************//

        switch (nState) {
            case 0:
                nReturn = -110005;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -110004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -110003;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -110004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -110003;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*b point,p,width,height,o,r,m,g,s		二维码 QR      */
    /*******************************************/
    public int PTK_DrawBar2D_QR(int x, int y, int w, int v, int o, int r, int m, int g, int s, String pstr) {
        // Each range check returns -370101 at once, before nState is read: o 0 to 3, r 1 to 9, m 0
        // to 4, g 0 to 3, s 0 to 8. x, y, w, v and pstr are not checked.
        if (o < 0 || o > 3) {
            return -370101;
        }

        if (r < 1 || r > 9) {
            return -370101;
        }

        if (m < 0 || m > 4) {
            return -370101;
        }

        if (g < 0 || g > 3) {
            return -370101;
        }

        if (s < 0 || s > 8) {
            return -370101;
        }

        int nReturn = 0;
        // Options carry letter prefixes, so (10, 20, w 0, v 0, o 0, r 3, m 2, g 1, s 0) gives
        // b10,20,QR,0,0,o0,r3,m2,g1,s0, then pstr and CR LF.
        String sendData = "b" + x + "," + y + ",QR," + w + "," + v + ",o" + o + ",r" + r + ",m" + m + ",g" + g + ",s" + s + "," + pstr + "\r\n";

        // Codes -37010x; QR, Data Matrix, MaxiCode, Han Xin and PDF417 use -3701, -3702, -3703,
        // -3704 and -3705 as their code prefixes.
        switch (nState) {
            case 0:
                nReturn = -370105;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -370104;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -370103;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -370104;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -370103;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /* point,p,width,height,o,m						Data Matrix    */
    /*******************************************/
    public int PTK_DrawBar2D_DATAMATRIX(int x, int y, int w, int v, int o, int m, String pstr) {
        // o must be 0 to 3 and m 1 to 9, else -370201.
        if (o < 0 || o > 3) {
            return -370201;
        }

        if (m < 1 || m > 9) {
            return -370201;
        }

        int nReturn = 0;
        // (0, 0, 0, 0, o 1, m 5) gives b0,0,DX,0,0,o1,m5, then pstr and CR LF.
        String sendData = "b" + x + "," + y + ",DX," + w + "," + v + ",o" + o + ",m" + m + "," + pstr + "\r\n";

        switch (nState) {
            case 0:
                nReturn = -370205;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -370204;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -370203;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -370204;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -370203;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*y(坐标)点数  点数    ，编码方式，文本    	*/
    /*									Maxicode 		*/
    /*******************************************/
    public int PTK_DrawBar2D_MaxiCode(int x, int y, int m, int u, String pstr) {
        // u must be 0 or 1 and m 2 to 4, else -370301.
        if (u < 0 || u > 1) {
            return -370301;
        }

        if (m < 2 || m > 4) {
            return -370301;
        }

        int nReturn = 0;
        // Unlike the other 2D codes there is no w, v or o, and m and u go out without letter
        // prefixes: m 2, u 0 at (5, 5) gives b5,5,M,2,0, then pstr.
        String sendData = "b" + x + "," + y + ",M," + m + "," + u + "," + pstr + "\r\n";

        switch (nState) {
            case 0:
                nReturn = -370305;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -370304;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -370303;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -370304;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -370303;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*y(坐标)点数  ，编码模式，文本 			Pdf417 		*/
    /*************************************************/
    public int
    PTK_DrawBar2D_Pdf417(
            int  x, int  y,
            int  w, int  v,
            int  s, int  c,
            int px, int py,
            int  r, int  l,
            int  t, int  o,
            String pstr) {
        // Checks run in the order c, o, px, py, s, t, pstr and all return -370501; x, y, w, v, r
        // and l go out unchecked.
        int nReturn = 0;

        if (Bar2d_check_C(c) < 0) //	c=0~1
        {
            nReturn = -370501;
            return nReturn;
        }

        if (Bar2d_check_O(o) < 0) //	o=0~3
        {
            nReturn = -370501;
            return nReturn;
        }

        if (Bar2d_check_PX(px) < 0) //	px=0~8
        {
            nReturn = -370501;
            return nReturn;
        }

        if (Bar2d_check_PY(py) < 0) //	py=4~99
        {
            nReturn = -370501;
            return nReturn;
        }

        if (Bar2d_check_S(s) < 0) //	s=0~8
        {
            nReturn = -370501;
            return nReturn;
        }

        if (Bar2d_check_T(t) < 0) //	t=0~1
        {
            nReturn = -370501;
            return nReturn;
        }

        // This check also keeps concatenation from turning a null pstr into the text null.
        if (Bar2d_check_PSTR(pstr) < 0) //	pstr非空
        {
            nReturn = -370501;
            return nReturn;
        }

        // px and py go out with x and y prefixes, and only w and v lack a letter: s 0, c 0, px 2,
        // py 10, r 0, l 0, t 0, o 0 at (5, 5) with w and v 0 give
        // b5,5,P,0,0,s0,c0,x2,y10,r0,l0,t0,o0, then pstr.
        String sendData =
                "b" + x  + "," + y  + ",P" + "," + w  + "," + v  + ",s" + s  + ",c"
                        + c  + ",x" + px + ",y" + py + ",r" + r  + ",l" + l  + ",t" + t  + ",o" + o
                        + "," + pstr + "\r\n";

        // Codes from here are -370505, -370504 and -370503.
        switch (nState) {
            case 0:
                nReturn = -370505;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -370504;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -370503;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -370504;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -370503;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*Han Xin extra 	*/
    /*******************************************/
    public int PTK_DrawBar2D_HANXIN(int x, int y, int w, int v, int m, int o, int r, int g, int s, String pstr) {
        // o 0 to 3, m 0 to 6, r 0 to 30, g 0 to 3 and s 0 to 3; any miss returns -370401 before
        // nState is read.
        if (o < 0 || o > 3) {
            return -370401;
        }

        if (m < 0 || m > 6) {
            return -370401;
        }

        if (r < 0 || r > 30) {
            return -370401;
        }

        if (g < 0 || g > 3) {
            return -370401;
        }

        if (s < 0 || s > 3) {
            return -370401;
        }

        int nReturn = 0;

        // The option order here is m, o, r, g, s, unlike QR's o, r, m, g, s: m 1, o 0, r 5, g 0, s
        // 2 give ,m1,o0,r5,g0,s2 after the HX marker and w, v.
        String sendData = "b" + x + "," + y + ",HX," + w + "," + v + ",m" + m + ",o" + o + ",r" + r + ",g" + g + ",s" + s + "," + pstr + "\r\n";

        switch (nState) {
            case 0:
                nReturn = -370405;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -370404;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -370403;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -370404;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -370403;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*****************************************/
    /*X	 画矩形                            */
    /***************************************/
    public int PTK_DrawRectangle(int px, int py, int thickness, int pEx, int pEy) {
        // X with thickness between start and end point, none checked: (0, 0, 2, 100, 50) sends
        // X0,0,2,100,50. Codes -33000x.
        int nReturn = 0;

        String sendData = "X" + px + "," + py + "," + thickness + "," + pEx + "," + pEy + "\r\n";

        switch (nState) {
            case 0:
                nReturn = -330005;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -330004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -330003;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -330004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -330003;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*LE	 反异或式划直线                             */
    /*******************************************/
    public int PTK_DrawLineXor(int px, int py, int pbyte, int pH) {
        // LE with px, py, pbyte and pH unchecked; codes -21140x.
        int nReturn = 0;

        //********************模拟打印参数********************************//
        String sendData = "LE" + px + "," + py + "," + pbyte + "," + pH + "\r\n";
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -211405;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -211404;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -211403;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -211404;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -211403;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*LO x length H	D2      画横线                          	*/
    /*******************************************/
    public int PTK_DrawLineOr(int px, int py, int plength, int pH) {
        // LO with four unchecked fields; the demo's LO6,223,1216,12 is what PTK_DrawLineOr(6, 223,
        // 1216, 12) builds. Codes -21240x.
        int nReturn = 0;

        //********************模拟打印参数********************************//
        String sendData = "LO" + px + "," + py + "," + plength + "," + pH + "\r\n";
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -212405;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -212404;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -212403;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -212404;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -212403;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*LS	画斜线                                     */
    /*******************************************/
    public int PTK_DrawDiagonal(int px, int py, int thickness, int pEx, int pEy) {
        // LS with start, thickness and end in the same order as PTK_DrawRectangle; codes -21280x.
        int nReturn = 0;

        //********************模拟打印参数********************************//
        String sendData = "LS" + px + "," + py + "," + thickness + "," + pEx + "," + pEy + "\r\n";
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -212805;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -212804;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -212803;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -212804;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -212803;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*LW	画白线                                     */
    /*******************************************/
    public int PTK_DrawWhiteLine(int px, int py, int plength, int pH) {
        // LW with the same four fields as LO; codes -21320x.
        int nReturn = 0;

        //********************模拟打印参数********************************//
        String sendData = "LW" + px + "," + py + "," + plength + "," + pH + "\r\n";
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -213205;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -213204;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -213203;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -213204;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -213203;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*GI	获得PCX图形列表                            */
    /*******************************************/
    public int PTK_PcxGraphicsList() {
        // Sends GI; codes -16180x; any reply is left unread.
        int nReturn = 0;

        //********************模拟打印参数********************************//
        String sendData = "GI\r\n";
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -161805;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -161804;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -161803;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -161804;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -161803;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*GK	删除PCX图形                              */
    /*******************************************/
    public int PTK_PcxGraphicsDel(String pid) {
        // The name must be 1 to 16 characters, or *; a null pid throws NullPointerException at
        // length() instead of returning -162001. LOGO sends GK"LOGO". Codes -16200x.
        int nReturn = 0;

        /*******************************参数校验*******************************/
        if ((pid.length() > 0 && pid.length() <= 16) || (pid.equals("*"))) {
        } else {
            nReturn = -162001;
            return nReturn;
        }
        //********************模拟打印参数********************************//
        String sendData = "GK\"" + pid + "\"\r\n";
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -162005;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -162004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -162003;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -162004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -162003;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*GM	下载PCX图形                                 */
    /*******************************************/
    public int PTK_PcxGraphicsDownload(String pcxname, byte[] pcxfile) {
        // fileSize is read before the name check, so a null pcxfile throws NullPointerException
        // even when the name is bad. A 1200-byte file named LOGO gives the header GM"LOGO"1200 and
        // CR LF, then the raw bytes with nothing after them. Codes -16220x.
        int nReturn = 0;
        int fileSize = pcxfile.length;

        /*******************************参数校验*******************************/
        if (pcxname.length() > 0 && pcxname.length() <= 16) {
        } else {
            nReturn = -162201;
            return nReturn;
        }

        //********************模拟打印参数********************************//
        String sendData = "GM\"" + pcxname + "\"" + fileSize + "\r\n";
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -162205;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");

                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                    // The PCX bytes go straight onto the stream after the header, not through GBK,
                    // so bytes above 0x7F reach the printer unchanged.
                    wifiOutputStream.write(pcxfile, 0, pcxfile.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -162204;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -162203;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();

                    // If this second write throws, the header has already been flushed when
                    // -162203 is returned.
                    bluetoothOutputStream.write(pcxfile, 0, pcxfile.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -162204;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -162203;
                }
                break;

            case 3:
                // The data is kept one character a byte, so getBytes(ISO_8859_1) gives it back.
                OrderOutput += sendData + new String(pcxfile, StandardCharsets.ISO_8859_1);
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*GG	打印PCX格式的图片                        */
    /*******************************************/
    public int PTK_DrawPcxGraphics(int px, int py, String gname) {
        // gname must be 1 to 16 characters with no * form; (10, 20, "LOGO") sends GG10,20,"LOGO".
        // Codes -16160x.
        int nReturn = 0;

        /*******************************参数校验*******************************/
        if (gname.length() > 0 && gname.length() <= 16) {
        } else {
            nReturn = -161601;
            return nReturn;
        }
        //********************模拟打印参数********************************//
        String sendData = "GG" + px + "," + py + ",\"" + gname + "\"\r\n";
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -161605;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -161604;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -161603;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -161604;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -161603;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*PrintPCX		打印PCX格式的图片                        */
    /*******************************************/
    public int PTK_PrintPCX(int px, int py, String pcxname, byte[] pcxfile) {
        // Chains GK delete, GM download and GG draw under one name; each step runs only when the
        // one before returned 0 or more, and the first negative code is returned as is. In state 3
        // all three lines land in OrderOutput in that order.
        int nReturn = 0;
        // The delete is sent whether or not a graphic with that name exists; its code only
        // reflects the name check and the write.
        nReturn = PTK_PcxGraphicsDel(pcxname);

        if (nReturn >= 0) {
            nReturn = PTK_PcxGraphicsDownload(pcxname, pcxfile);

            if (nReturn >= 0) {
                nReturn = PTK_DrawPcxGraphics(px, py, pcxname);
            }
        }

        return nReturn;
    }

    /*********************************************/
    /*BmpGraphicsDownload		下载 bmp 格式的图片									*/
    /*******************************************/
    public int PTK_BmpGraphicsDownload(String pcxname, Bitmap bmp,int iDire) {
        // Works like PTK_PrintBMP but stops after the download, with no GG draw.
        int nReturn = 0;
        // The two loops wrap iDire into 0 to 3: -1 becomes 3, 5 becomes 1, 8 becomes 0.
        while (iDire < 0) {
            iDire += 4;
        }

        while (iDire > 3) {
            iDire -= 4;
        }

        Bitmap rotated = bmp;

        // iDire counts quarter turns: each pass calls BitmapUtil.adjustPhotoRotation with 90, so 3
        // applies it three times and 0 keeps bmp itself.
        for (int i = 0; i < iDire; i++) {
            rotated = BitmapUtil.adjustPhotoRotation(rotated, 90);
        }

        PcxImageConverter imageConverter = new PcxImageConverter();
        // The PCX bytes are built in every state; in state 0 the delete then returns -162005 and
        // nothing is sent.
        byte[] pcxfile = imageConverter.convertToPcx(rotated);

        // Delete first, so a graphic already stored under pcxname is removed before the new one is
        // downloaded.
        nReturn = PTK_PcxGraphicsDel(pcxname);

        if (nReturn >= 0) {
            nReturn = PTK_PcxGraphicsDownload(pcxname, pcxfile);
        }

        return nReturn;
    }

    /*********************************************/
    /*PrintBMP		打印 bmp 格式的图片                        */
    /*******************************************/
    public int PTK_PrintBMP(int px, int py, String pcxname,  Bitmap bmp,int iDire) {
        // Rotates, converts, then deletes, downloads and draws under pcxname; returns the first
        // negative code of the three steps, or the draw's result.
        int nReturn = 0;
        // Same wrap as in PTK_BmpGraphicsDownload, stepping by 4, so -400 loops 100 times before
        // reaching 0.
        while (iDire < 0) {
            iDire += 4;
        }

        while (iDire > 3) {
            iDire -= 4;
        }

        Bitmap rotated = bmp;

        for (int i = 0; i < iDire; i++) {
            rotated = BitmapUtil.adjustPhotoRotation(rotated, 90);
        }

        PcxImageConverter imageConverter = new PcxImageConverter();
        byte[] pcxfile = imageConverter.convertToPcx(rotated);

        nReturn = PTK_PcxGraphicsDel(pcxname);

        if (nReturn >= 0) {
            nReturn = PTK_PcxGraphicsDownload(pcxname, pcxfile);

            if (nReturn >= 0) {
                nReturn = PTK_DrawPcxGraphics(px, py, pcxname);
            }
        }

        return nReturn;
    }

    /*********************************************/
    /*BI			获得二进制图片列表                           */
    /*******************************************/
    public int PTK_BinGraphicsList() {
        // Sends BI; codes -11180x.
        int nReturn = 0;

        //********************模拟打印参数********************************//
        String sendData = "BI\r\n";
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -111805;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -111804;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -111803;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -111804;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -111803;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*BK			删除二进制图片                          */
    /*******************************************/
    public int PTK_BinGraphicsDel(String pid) {
        // Same name rule as PTK_PcxGraphicsDel, with BK and codes -11200x: B1 sends BK"B1".
        int nReturn = 0;

        /*******************************参数校验*******************************/
        if ((pid.length() > 0 && pid.length() <= 16) || (pid.equals("*"))) {
        } else {
            nReturn = -112001;
            return nReturn;
        }
        //********************模拟打印参数********************************//
        String sendData = "BK\"" + pid + "\"\r\n";
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -112005;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -112004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -112003;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -112004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -112003;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*GD pbyte, pH     下载二进制图片                            */
    /*******************************************/
    public int PTK_BinGraphicsDownload(String binName, int pbyte, int pH, byte[] Gdata) {
        // No name or size check, so no -161301 path exists. In states 1 and 2 a null Gdata throws
        // NullPointerException at Gdata.length after the header was sent; in state 3 new String
        // throws it; state 0 returns -161305 without touching Gdata.
        int nReturn = 0;

        //********************模拟打印参数********************************//
        String sendData = "GD\"" + binName + "\"" + pbyte + "," + pH + "," ;
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -161305;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    // The header ends with a comma, not CR LF, so the raw data follows directly:
                    // name B1, pbyte 10 and pH 20 send GD"B1"10,20, and then Gdata.
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                    // Gdata is written as raw bytes with no encoding; nothing here compares its
                    // length with pbyte and pH, so the caller must size it.
                    wifiOutputStream.write(Gdata, 0, Gdata.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -161304;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -161303;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();

                    bluetoothOutputStream.write(Gdata, 0, Gdata.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -161304;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -161303;
                }
                break;

            case 3:
                // Header and data become one string, the data one char per byte as in the PCX
                // download.
                OrderOutput += (sendData + new String(Gdata, StandardCharsets.ISO_8859_1));
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*GC			读取二进制图片                          */
    /*******************************************/
    public int PTK_RecallBinGraphics(int px, int py, String binName) {
        // GC with x, y and the quoted name of 1 to 16 characters, no * form; (0, 0, "B1") sends
        // GC0,0,"B1". Codes -16120x.
        int nReturn = 0;

        /*******************************参数校验*******************************/
        if (binName.length() > 0 && binName.length() <= 16) {
        } else {
            nReturn = -161201;
            return nReturn;
        }

        //********************模拟打印参数********************************//
        String sendData = "GC" + px + "," + py + ",\"" + binName + "\"\r\n";
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -161205;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -161204;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -161203;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -161204;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -161203;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*GW			画二进制图片                            */
    /*******************************************/
    public int PTK_DrawBinGraphics(int px, int py, int pbyte, int pH, byte[] Gdata) {
        // Like PTK_BinGraphicsDownload but with px and py in place of a name: (5, 5, 10, 20, data)
        // sends GW5,5,10,20, and then the raw bytes. Codes -16320x.
        int nReturn = 0;

        //********************模拟打印参数********************************//
        String sendData = "GW" + px + "," + py + "," + pbyte + "," + pH + "," ;
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -163205;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                    // The raw image bytes follow the comma-terminated header with no separator and
                    // no encoding.
                    wifiOutputStream.write(Gdata, 0, Gdata.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -163204;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -163203;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();

                    bluetoothOutputStream.write(Gdata, 0, Gdata.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -163204;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -163203;
                }
                break;

            case 3:
                // Same string form as the GD capture, so the image bytes sit in OrderOutput one
                // char per byte.
                OrderOutput += (sendData + new String(Gdata, StandardCharsets.ISO_8859_1));
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*FormList			获取格式列表                          */
    /*******************************************/
    public int PTK_FormList() {
        // Sends FI; codes -15180x.
        int nReturn = 0;

        //********************模拟打印参数********************************//
        String sendData = "FI\r\n";
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -151805;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -151804;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -151803;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -151804;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -151803;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*FormDel			删除格式                               */
    /*******************************************/
    public int PTK_FormDel(String pid) {
        // FK with the quoted name of 1 to 16 characters, or *; codes -15200x.
        int nReturn = 0;

        /*************************参数校验*****************************/
        //pFormName.length<=16
        if ((pid.length() > 0 && pid.length() <= 16) || (pid.equals("*"))) {
        } else {
            nReturn = -152001;
            return nReturn;
        }
        //********************模拟打印参数********************************//
        String sendData = "FK\"" + pid + "\"\r\n";
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -152005;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -152004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -152003;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -152004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -152003;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*FormDownload		下载格式                               */
    /*******************************************/
    public int PTK_FormDownload(String pid) {
        // FS with the quoted name, same name rule as PTK_FormDel; codes -15280x.
        int nReturn = 0;

        /*************************参数校验*****************************/
        //pFormName.length<=16
        if ((pid.length() > 0 && pid.length() <= 16) || (pid.equals("*"))) {
        } else {
            nReturn = -152801;
            return nReturn;
        }
        //********************模拟打印参数********************************//
        String sendData = "FS\"" + pid + "\"\r\n";
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -152805;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -152804;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -152803;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -152804;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -152803;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*FormEnd			结束格式                               */
    /*******************************************/
    public int PTK_FormEnd() {
        // Sends FE; codes -15140x.
        int nReturn = 0;

        //********************模拟打印参数********************************//
        String sendData = "FE\r\n";
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -151405;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -151404;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -151403;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -151404;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -151403;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*ExecForm			打印格式                               */
    /*******************************************/
    public int PTK_ExecForm(String pid) {
        // FR with the quoted name, same name rule; codes -15270x.
        int nReturn = 0;

        /*************************参数校验*****************************/
        if ((pid.length() > 0 && pid.length() <= 16) || (pid.equals("*"))) {
        } else {
            nReturn = -152701;
            return nReturn;
        }
        //********************模拟打印参数********************************//
        String sendData = "FR\"" + pid + "\"\r\n";
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -152705;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -152704;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -152703;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -152704;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -152703;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*Counter		创建计数器                                 */
    /*******************************************/
    public int PTK_DefineCounter(int id, int maxNum, char ptext, String pstr, String pMsg) {
        // Three checks, all -120001: id 0 to 9, maxNum 1 to 39, ptext L, C, R or N. pstr and pMsg
        // are not checked.
        int nReturn = 0;

        /********************参数校验****************************/
        if (!Ccheck1(id)) {
            nReturn = -120001;
            return nReturn;
        }

        if (!Ccheck2(maxNum)) {
            nReturn = -120001;
            return nReturn;
        }

        if (!Ccheck3(ptext)) {
            nReturn = -120001;
            return nReturn;
        }

        // pstr goes out bare and pMsg in double quotes: (1, 5, 'L', "+1", "Count") sends
        // C1,5,L,+1,"Count".
        String sendData = "C" + id + "," + maxNum + "," +
                ptext + "," + pstr + "," + "\"" + pMsg + "\"\r\n";

        // Codes from here are -120005, -120004 and -120003.
        switch (nState) {
            case 0:
                nReturn = -120005;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -120004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -120003;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -120004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -120003;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*Variable		创建变量                                   */
    /*******************************************/
    public int PTK_DefineVariable(int pid, int pmax, char porder, String pMsg) {
        // One combined check gives -310001 for pid above 99, pmax outside 1 to 99, or porder not
        // L, C, R or N. (0, 10, 'N', "Name") sends V0,10,N,"Name". Codes -31000x.
        int nReturn = 0;

        /*************************参数校验*****************************/
        if (pid > 99 || pmax < 1 || pmax > 99 || !Ccheck3(porder)) {
            nReturn = -310001;
            return nReturn;
        }

        //********************模拟打印参数********************************//
        String sendData = "V" + pid + "," + pmax + "," + porder + "," + "\"" + pMsg + "\"" + "\r\n";
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -310005;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -310004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -310003;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -310004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -310003;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*Download		固化变量                                   */
    /*******************************************/
    public int PTK_Download() {
        // Sends the single character ? plus CR LF; codes -99080x.
        int nReturn = 0;

        //********************模拟打印参数********************************//
        String sendData = "?\r\n";
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -990805;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -990804;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -990803;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -990804;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -990803;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*DownloadInitVar 	下载Order	 	初始变量                  */
    /*******************************************/
    public int PTK_DownloadInitVar(String pstr) {
        // Sends pstr as given with CR LF added; nothing is quoted or checked, so pstr must already
        // form a whole command line. Codes -99090x.
        int nReturn = 0;

        //********************模拟打印参数********************************//
        String sendData = pstr + "\r\n";

        //********************************//

        switch (nState) {
            case 0:
                nReturn = -990905;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -990904;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -990903;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -990904;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -990903;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*g			设置文字之间的间隙                       */
    /*******************************************/
    public int PTK_SetFontGap(int gap) {
        // Clamps instead of rejecting: 150 and 100 become 99, -120 becomes -99, and -99 to 99 pass
        // unchanged, so no -420001 path exists. Codes -42000x.
        int nReturn = 0;

        int pgap = gap;

        if (pgap >= 100) {
            pgap = 99;
        }

        if (pgap < -99) {
            pgap = -99;
        }

        //********************模拟打印参数********************************//
        String sendData = "g" + pgap + "\r\n";
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -420005;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -420004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -420003;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -420004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -420003;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*SetCharSets			设置字符代码页                    */
    /*******************************************/
    public int PTK_SetCharSets(int BitValue, char CharSets, String CountryCode) {
        int nReturn = 0;

        //********************模拟打印参数********************************//
        String sendData = "I" + BitValue + "," + CharSets + "," + CountryCode + "\r\n";
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -180005;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -180004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -180003;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -180004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -180003;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*CF			重命名下载字库                           */
    /*******************************************/
    public int PTK_RenameDownloadFont(int StoreType, char Fontname, String DownloadFontName) {
        // CF with the three fields unchecked and the font name unquoted; codes -12150x.
        int nReturn = 0;

        //********************模拟打印参数********************************//
        String sendData = "CF" + StoreType + "," + Fontname + "," + DownloadFontName + "\r\n";
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -121505;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -121504;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -121503;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -121504;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -121503;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*MR			RFID校准                                       */
    /*******************************************/
    public int PTK_RFIDCalibration() {
        // Sends MR; codes -22270x.
        int nReturn = 0;

        //********************模拟打印参数********************************//
        String sendData = "MR\r\n";
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -222705;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -222704;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -222703;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -222704;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -222703;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*RF			读写RFID标签                             */
    /*******************************************/
    public int PTK_RWRFIDLabel(int nRWMode, int nWForm, int nStartBlock, int nWDataNum, int nWArea, String pstr) {
        // RF with five int fields and pstr appended as given; no field is checked and no reply is
        // read. Codes -27150x.
        int nReturn = 0;

        //********************模拟打印参数********************************//
        String sendData = "RF" + nRWMode + "," + nWForm + "," + nStartBlock + "," + nWDataNum + "," + nWArea + "," + pstr + "\r\n";
        //********************************//
        switch (nState) {
            case 0:
                nReturn = -271505;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -271504;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -271503;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -271504;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -271503;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*RZ			设置RF标签密码和锁定RF标签                       */
    /*******************************************/
    public int PTK_SetRFLabelPWAndLockRFLabel(int nOperationMode, int nOperationArea, String pstr) {
        // RZ with mode and area bare and pstr in double quotes: (1, 2, "X") sends RZ1,2,"X". Codes
        // -27350x.
        int nReturn = 0;

        //********************模拟打印参数********************************//
        String sendData = "RZ" + nOperationMode + "," + nOperationArea + ",\"" + pstr + "\"\r\n";
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -273505;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -273504;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -273503;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -273504;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -273503;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*RS		检索时对RFID设置                         */
    /*******************************************/
    public int PTK_SetRFID(int nReservationParameters, int nReadWriteLocation, int ReadWriteArea, int nMaxErrNum, int nErrProcessingMethod) {
        // RS with five unchecked ints in argument order; codes -27280x.
        int nReturn = 0;

        //********************模拟打印参数********************************//
        String sendData = "RS" + nReservationParameters + "," + nReadWriteLocation + "," + ReadWriteArea + "," + nMaxErrNum + "," + nErrProcessingMethod + "\r\n";
        //********************************//

        switch (nState) {
            case 0:
                nReturn = -272805;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -272804;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -272803;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -272804;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -272803;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*RA		从标签中读取RFID                      */
    /*******************************************/
    public int PTK_RWRFIDLabelEx(int nRWMode, int nWForm, int nStartBlock,
                                 int nWDataNum, int nWArea, String pstr) {
        // The same six fields as PTK_RWRFIDLabel, in the same order, but with prefix RA and codes
        // -27100x.
        int nReturn = 0;

        //********************模拟打印参数********************************//
        String sendData = "RA" + nRWMode + "," + nWForm + "," + nStartBlock + "," +
                nWDataNum + "," + nWArea + "," + pstr + "\r\n";

        //********************************//

        switch (nState) {
            case 0:
                nReturn = -271005;
                break;

            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -271004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -271003;
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    nReturn = -271004;
                } catch (IOException e) {
                    e.printStackTrace();
                    nReturn = -271003;
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /*********************************************/
    /*RR	通过 Wifi 读取RFID标签数据，结果经handler返回     */
    /*******************************************/
    public int PTK_ReadRFTagDataNet(final String IPAddress, final int Port,
                                   final int nDataBlock, final int nRFPower,
                                   final int bFeed) {
        // Returns 0 at once; the reply arrives as a PTK_MSG_WHAT_READRFIDMSG message. The command
        // goes out on the new socket directly, not through nState.
        int nReturn = 0;

        // Closing first sets nState to 0 and wifiIsConnect to false; the new socket below sets
        // neither, so afterwards the command methods return their -xxxx05 codes until
        // PTK_ConnectWiFi runs again.
        if (wifiSocket != null) {
            PTK_CloseConnectWiFi();
        }

        // The worker does connect, write and blocking reads, none of which Android allows on the
        // main thread.
        new Thread() {
            public  void run() {
                super.run();

                try {
                    // Overwrites the shared static socket and streams, so this link replaces any
                    // Wi-Fi link held by any instance.
                    wifiSocket = new Socket(IPAddress, Port);
                    wifiOutputStream = wifiSocket.getOutputStream();
                    wifiInputStream = wifiSocket.getInputStream();
                    System.out.println("----------------------success");
                    // The second field is always 2: nDataBlock 1, power 20 and feed 0 give
                    // RR1,2,20,0.
                    String sendData = "RR" + nDataBlock + "," + 2 + "," + nRFPower + "," + bFeed + "\r\n" ;
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                    String rec = "";
                    // One read returns whatever has arrived, up to 1024 bytes; it blocks until at
                    // least one byte comes or the stream ends.
                    byte b[] = new byte[1024];     //初始化缓冲区,内容为0x00
                    wifiInputStream.read(b);         //读入数据，并解码成字符串数据
                    // The unused tail of the buffer stays zero bytes, which decode to U+0000
                    // characters; trim removes them because it strips every char at or below the
                    // space character.
                    rec = (rec + new String(b,"gbk")).trim();
                    System.out.println(rec);

                    // With nDataBlock 2 a second read of up to 1024 bytes is appended to the
                    // first, and the joined text is trimmed again.
                    if (nDataBlock == 2) {
                        b = new byte[1024];
                        wifiInputStream.read(b);         //读入数据，并解码成字符串数据
                        rec = (rec + new String(b,"gbk")).trim();
                        System.out.println(rec);
                    }

                    // Success carries the text in obj with arg1 0.
                    Message message = handler.obtainMessage();
                    message.what = PTK_MSG_WHAT_READRFIDMSG;
                    message.arg1 = 0;

                    message.obj = rec;
                    handler.sendMessage(message);
                }catch (UnknownHostException e) {
                    // An unresolvable host gives -272702; it is caught before IOException because
                    // it is a subclass of it.
                    System.out.println("----------------------fail1");
                    e.printStackTrace();
                    Message message = handler.obtainMessage();
                    message.what = PTK_MSG_WHAT_READRFIDMSG;
                    message.arg1 = -272702;
                    handler.sendMessage(message);
                } catch (IOException e) {
                    // Connect, write or read failures give -272703.
                    System.out.println("----------------------fail2");
                    e.printStackTrace();
                    Message message = handler.obtainMessage();
                    message.what = PTK_MSG_WHAT_READRFIDMSG;
                    message.arg1 = -272703;
                    handler.sendMessage(message);
                }catch (Exception e) {
                    // Any other exception thrown on the worker gives -272706.
                    System.out.println("----------------------------------");
                    e.printStackTrace();
                    Message message = handler.obtainMessage();
                    message.what = PTK_MSG_WHAT_READRFIDMSG;
                    message.arg1 = -272706;
                    handler.sendMessage(message);
                }
            }
        }.start();

        return nReturn;
    }

    /**********************************************/
    /*300dpi					print Demo                */
    /********************************************/
    public int PTK_Print300DpiDemo() {
        // Sends a fixed label script in one write and always returns 0: state 0 matches no case,
        // and write errors are only printed. Its setup lines match the setters: Q886,24 is
        // PTK_SetLabelHeight(886, 24, 0, false), q1228 PTK_SetLabelWidth(1228), H10
        // PTK_SetDarkness(10), ZB PTK_SetDirection("B"), R0,0 PTK_SetCoordinateOrigin(0, 0), N
        // PTK_ClearBuffer, and the closing W1,1 PTK_PrintLabel(1, 1).
        int nReturn = 0;
        String sendData = "I8,1,001\r\n"
                + "Q886,24\r\n"
                + "q1228\r\n"
                + "H10\r\n"
                + "ZB\r\n"
                + "R0,0\r\n"
                + "N\r\n"
                + "LO6,223,1216,12\r\n"
                + "LO6,468,1216,12\r\n"
                + "B46,258,0,0,3,9,137,N,\"42045458\"\r\n"
                + "B170,551,0,0,6,18,258,N,\"00006141411234567890\"\r\n"
                + "T43,16,0,3,1,1,N,\"FROM\"\r\n"
                + "T169,52,0,3,1,1,N,\"BIG SUPPLY\"\r\n"
                + "T172,95,0,3,1,1,N,\"SAVENUE\"\r\n"
                + "T170,136,0,3,1,1,N,\"NEWYORK\"\r\n"
                + "T177,178,0,3,1,1,N,\"USA\"\r\n"
                + "T684,176,0,3,1,1,N,\"USA\"\r\n"
                + "T683,136,0,3,1,1,N,\"DAYTON.OHIO\"\r\n"
                + "T680,99,0,3,1,1,N,\"8163NEWCAJUN\"\r\n"
                + "T687,56,0,3,1,1,N,\"GOEATVALUE\"\r\n"
                + "T612,16,0,3,1,1,N,\"TO\"\r\n"
                + "T734,404,0,3,1,1,N,\"PRO2895769\"\r\n"
                + "T727,335,0,3,1,1,N,\"B/L853930\"\r\n"
                + "T729,264,0,3,1,1,N,\"SHIP TO POST\"\r\n"
                + "T554,490,0,1,2,2,N,\"0 0614141 123456789\"\r\n"
                + "T197,93,0,3,1,1,N,\"th\"\r\n"
                + "T178,407,0,1,2,2,N,\"(420)45458\"\r\n"
                + "T179,821,0,1,3,3,N,\"(00)006141411234567890\"\r\n"
                + "W1,1\r\n";

        // Only states 1 to 3 are handled; in state 3 the whole script is appended to OrderOutput
        // in one step.
        switch (nState) {
            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /**********************************************/
    /*200dpi					print Demo                */
    /********************************************/
    public int PTK_Print200DpiDemo() {
        // Same shape as the 300 dpi demo with smaller coordinates and sizes: Q599,24 and q831 in
        // place of Q886,24 and q1228, and LO4,151,823,8 is what PTK_DrawLineOr(4, 151, 823, 8)
        // builds. It returns 0 in every state.
        int nReturn = 0;
        String sendData = "I8,1,001\r\n"
                + "Q599,24\r\n"
                + "q831\r\n"
                + "H10\r\n"
                + "ZB\r\n"
                + "R0,0\r\n"
                + "N\r\n"
                + "LO4,151,823,8\r\n"
                + "LO4,317,823,8\r\n"
                + "B31,174,0,0,2,6,93,N,\"42045458\"\r\n"
                + "B119,378,0,0,4,12,175,N,\"00006141411234567890\"\r\n"
                + "T29,12,0,3,1,1,N,\"FROM\"\r\n"
                + "T112,39,0,4,1,1,N,\"BIG SUPPLY\"\r\n"
                + "T116,64,0,2,1,1,N,\"SAVENUE\"\r\n"
                + "T115,92,0,3,1,1,N,\"NEWYORK\"\r\n"
                + "T120,120,0,1,2,2,N,\"USA\"\r\n"
                + "T463,119,0,1,2,2,N,\"USA\"\r\n"
                + "T462,92,0,1,2,2,N,\"DAYTON.OHIO\"\r\n"
                + "T460,67,0,1,2,2,N,\"8163NEWCAJUN\"\r\n"
                + "T465,38,0,1,2,2,N,\"GOEATVALUE\"\r\n"
                + "T414,11,0,2,1,1,N,\"TO\"\r\n"
                + "T497,273,0,1,2,2,N,\"PRO2895769\"\r\n"
                + "T493,223,0,2,2,2,N,\"B/L853930\"\r\n"
                + "T493,178,0,2,2,2,N,\"SHIP TO POST\"\r\n"
                + "T375,332,0,1,2,2,N,\"0 0614141 123456789\"\r\n"
                + "T133,63,0,3,1,1,N,\"th\"\r\n"
                + "T29,12,0,3,1,1,N,\"FROM\"\r\n"
                + "T112,39,0,4,1,1,N,\"BIG SUPPLY\"\r\n"
                + "T116,64,0,2,1,1,N,\"SAVENUE\"\r\n"
                + "T115,92,0,3,1,1,N,\"NEWYORK\"\r\n"
                + "T120,120,0,1,2,2,N,\"USA\"\r\n"
                + "T463,119,0,1,2,2,N,\"USA\"\r\n"
                + "T462,92,0,1,2,2,N,\"DAYTON.OHIO\"\r\n"
                + "T460,67,0,1,2,2,N,\"8163NEWCAJUN\"\r\n"
                + "T465,38,0,1,2,2,N,\"GOEATVALUE\"\r\n"
                + "T414,11,0,2,1,1,N,\"TO\"\r\n"
                + "T497,273,0,1,2,2,N,\"PRO2895769\"\r\n"
                + "T493,223,0,2,2,2,N,\"B/L853930\"\r\n"
                + "T493,178,0,2,2,2,N,\"SHIP TO POST\"\r\n"
                + "T375,332,0,1,2,2,N,\"0 0614141 123456789\"\r\n"
                + "T133,63,0,3,1,1,N,\"th\"\r\n"
                + "T152,275,0,2,1,1,N,\"(420)45458\"\r\n"
                + "T213,561,0,1,2,2,N,\"(00)006141411234567890\"\r\n"
                + "W1,1\r\n";

        // Same three cases as the 300 dpi demo; state 0 sends nothing.
        switch (nState) {
            case 1:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 3:
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }
    /**************************************************************/
    /*                Order Output Function 								*/
    /**************************************************************/

    /****************************************************/
    /*PTK_OutputByOrder		打印自定义指令                 */
    /**************************************************/
    public int PTK_OutputByOrder(String sendData) {
        // Passes sendData through without adding CR LF, so a caller sending several commands ends
        // each line itself. Any failure gives -1 rather than a coded value, and state 0 sends
        // nothing and returns 0.
        int nReturn = 0;

        switch (nState) {
            case 1:                                                  //网络连接
                try {
                    // GBK is applied here as well, so text in sendData is encoded the same way as
                    // in the other commands.
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -1;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -1;
                    e.printStackTrace();
                }

                break;

            case 2:                                                  //蓝牙连接
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -1;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -1;
                    e.printStackTrace();
                }

                break;

            case 3:                                                  //获取打印机命令
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /**************************************************************/
    /*                用户未开放函数 											*/
    /**************************************************************/

    /****************************************************/
    /*PTK_Test               打印测试     							*/
    /**************************************************/
    private int PTK_Test() {
        // Writes a bare line end, which the printer takes as an empty line; only whether the write
        // or flush throws matters, and an IOException gives -1. In state 0 or 3 it always returns
        // 0, so PTK_ConnectBluetooth then treats the link as alive.
        int nReturn = 0;

        // Not empty: a write of zero bytes never reaches the link, so it cannot find a dropped one.
        String sendData = "\r\n";

        switch (nState) {
            case 0:                                                  //未做操作，数据无法直接输出
                break;

            case 1:                                                  //网络连接
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    wifiOutputStream.write(sendBytes, 0, sendBytes.length);
                    wifiOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -1;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -1;
                    e.printStackTrace();
                }

                break;

            case 2:                                                  //蓝牙连接
                try {
                    byte[] sendBytes = sendData.getBytes("gbk");
                    bluetoothOutputStream.write(sendBytes, 0, sendBytes.length);
                    bluetoothOutputStream.flush();
                } catch (UnsupportedEncodingException e) {
                    nReturn = -1;
                    e.printStackTrace();
                } catch (IOException e) {
                    nReturn = -1;
                    e.printStackTrace();
                }

                break;

            case 3:                                                  //获取打印机命令
                // In capture mode the probe is appended to OrderOutput as an extra CR LF and
                // counts as success.
                OrderOutput += sendData;
                break;
        }

        return nReturn;
    }

    /****************************************************/
    /*PTK_DrawAndroidText 打印android系统Text文字                                                 														 */
    /**************************************************/
    public int PTK_DrawAndroidText(int px, int py, int pSize,int pType,String ptext,String textName,String pstr){
        // Renders pstr with an Android font into a bitmap, converts it to PCX, stores it under
        // textName and draws it at px, py. Returns the download's error code, else the draw's.
        Paint p = new Paint();
        // Anti-aliasing and dithering soften the glyph edges, which puts grey pixels into the
        // bitmap before the PCX conversion.
        p.setAntiAlias(true);
        p.setDither(true);

        p.setStyle(Paint.Style.FILL);     // 实心
        // pSize is in bitmap pixels, since the canvas below is not scaled.
        p.setTextSize(pSize);           // 字体大小

        // pType 1 to 4 picks bold, bold italic, italic or normal from the default family; any
        // other value keeps the Paint's default typeface.
        switch (pType){
            case 1:p.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));break;
            case 2:p.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));break;
            case 3: p.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));break;
            case 4: p.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));break;
            default:break;
        }

        Rect rect = new Rect();
        // getTextBounds gives the box around the drawn glyphs, so w and h depend on the actual
        // characters in pstr, not on the font's full line height.
        p.getTextBounds(pstr, 0, pstr.length(), rect);
        int w  = rect.width();
        int h  = rect.height();

        Paint.FontMetricsInt fontMetrics = p.getFontMetricsInt();

        // The height adds half the font descent to the glyph box; with a 30 px box and descent 8
        // the bitmap is 34 px tall. An empty pstr gives width 0, and createBitmap throws
        // IllegalArgumentException for that.
        Bitmap BMP = Bitmap.createBitmap(w,h+fontMetrics.descent/2,Bitmap.Config.RGB_565);

        Canvas canvasTemp = new Canvas(BMP);

        // ptext N draws black on white and R white on black; any other value leaves the new
        // bitmap's pixels and the Paint's default colour as they are. A null ptext throws
        // NullPointerException, since a String switch calls hashCode on it.
        switch(ptext){
            case"N": p.setColor(Color.BLACK); canvasTemp.drawColor(Color.WHITE);break;
            case"R": p.setColor(Color.WHITE); canvasTemp.drawColor(Color.BLACK);break;
            default: break;
        }

        // The baseline sits at y = h, the glyph box height, and the extra rows below it take what
        // falls under the baseline.
        canvasTemp.drawText(pstr, 0,h , p);

        PcxImageConverter imageConverter = new PcxImageConverter();
        // The bitmap is built and converted in every state, even when nState is 0 and nothing will
        // be sent.
        byte[] printContent = imageConverter.convertToPcx(BMP);

        // textName must be 1–16 characters for both calls to go through.
        int nReturn = PTK_PcxGraphicsDownload(textName,printContent);
        // The draw runs whatever the download returned; in state 0 both give their -xxxx05 codes,
        // and the download's -162205 is the one returned.
        int nDraw = PTK_DrawPcxGraphics(px,py,textName);

        // A nonzero download code wins; a download result of 0 passes the draw's code through, so
        // 0 means both steps succeeded.
        return nReturn != 0 ? nReturn : nDraw;
    }
}
