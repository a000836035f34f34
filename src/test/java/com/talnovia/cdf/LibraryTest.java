package com.talnovia.cdf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The library's public calls that no screen reaches, made as a caller would: a CDFPTKAndroidImpl
 * built with a Context and a Handler.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private final List<Message> messages = new ArrayList<>();
    private CDFPTKAndroidImpl cdf;

    @Before
    public void setUp() {
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(Message.obtain(msg));
            }
        };
        cdf = new CDFPTKAndroidImpl(RuntimeEnvironment.getApplication(), handler);
    }

    @Test
    public void captureModeCollectsCommandsUntilRead() {
        assertEquals(-152205, cdf.PTK_FeedMedia());
        cdf.ClearOrderOutput();
        assertEquals(0, cdf.PTK_SetPrintSpeed(35));
        assertEquals(0, cdf.PTK_SetLabelHeight(600, 24, 3, true));
        assertEquals(-260001, cdf.PTK_SetLabelHeight(0, 24, 3, true));
        assertEquals(-260001, cdf.PTK_SetLabelHeight(600, 241, 0, false));
        assertEquals(0, cdf.PTK_DrawText(10, 20, 0, '3', 1, 1, 'N', "\"A\""));
        assertEquals(0, cdf.PTK_OutputByOrder("W1,1\r\n"));
        assertEquals("S35\r\nQ600,B24+3\r\nT10,20,0,3,1,1,N,\"A\"\r\nW1,1\r\n", cdf.getOrderOutput());
        assertEquals(-152205, cdf.PTK_FeedMedia());
        cdf.ClearOrderOutput();
        assertEquals("", cdf.getOrderOutput());
    }

    @Test
    public void bluetoothCarriesCommandsToTheDevice() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("Label printer");

        assertEquals(0, cdf.PTK_ConnectBluetooth("00:11:22:33:44:55"));
        assertEquals(0, cdf.PTK_FeedMedia());
        Field field = CDFPTKAndroidImpl.class.getDeclaredField("bluetoothSocket");
        field.setAccessible(true);
        InputStream sink = shadowOf((BluetoothSocket) field.get(null)).getOutputStreamSink();
        byte[] sent = new byte[sink.available()];
        sink.read(sent);
        assertEquals("FM\r\n", new String(sent, StandardCharsets.US_ASCII));
        assertEquals("Label printer", cdf.getDeviceName());

        // the link drops: connecting again notices it and opens a new socket
        sink.close();
        assertEquals(0, cdf.PTK_ConnectBluetooth("00:11:22:33:44:55"));
        assertEquals(0, cdf.PTK_FeedMedia());
        sink = shadowOf((BluetoothSocket) field.get(null)).getOutputStreamSink();
        sent = new byte[sink.available()];
        sink.read(sent);
        assertEquals("FM\r\n", new String(sent, StandardCharsets.US_ASCII));

        cdf.PTK_DisconnectBluetooth();
        assertEquals(-152205, cdf.PTK_FeedMedia());
    }

    @Test
    public void printBmpTurnsConvertsAndSendsTheBitmap() throws Exception {
        try (PrinterPeer printer = new PrinterPeer()) {
            connect(printer.port());
            Bitmap bitmap = Bitmap.createBitmap(600, 2, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            bitmap.setPixel(0, 0, Color.BLACK);
            bitmap.setPixel(599, 1, Color.rgb(100, 100, 100));

            assertEquals(0, cdf.PTK_PrintBMP(5, 6, "logo", bitmap, -2));
            String sent = printer.take("GG5,6,\"logo\"\r\n");
            assertTrue(sent.startsWith("GK\"logo\"\r\nGM\"logo\""));
            String[] rows = PcxReader.graphic(sent, "logo");
            // turned twice by 90 degrees: the corners swap
            assertEquals(2, rows.length);
            assertEquals("#" + repeat('.', 599), rows[0]);
            assertEquals(repeat('.', 599) + "#", rows[1]);

            Bitmap tall = Bitmap.createBitmap(3, 2, Bitmap.Config.RGB_565);
            tall.eraseColor(Color.WHITE);
            tall.setPixel(0, 0, Color.BLACK);
            assertEquals(0, cdf.PTK_BmpGraphicsDownload("one", tall, 1));
            assertEquals(0, cdf.PTK_DrawPcxGraphics(0, 0, "one"));
            sent = printer.take("GG0,0,\"one\"\r\n");
            assertTrue(sent.startsWith("GK\"one\"\r\nGM\"one\""));
            assertArrayEquals(new String[] {".#", "..", ".."}, PcxReader.graphic(sent, "one"));

            assertEquals(0, cdf.PTK_PrintPCX(7, 8, "raw", new byte[] {10, 5, 1}));
            assertEquals("GK\"raw\"\r\nGM\"raw\"3\r\n\n\u0005\u0001GG7,8,\"raw\"\r\n", printer.take("GG7,8,\"raw\"\r\n"));
        }
    }

    @Test
    public void readRfTagOverTheNetworkPostsTheReply() throws Exception {
        try (PrinterPeer printer = new PrinterPeer("  E200ABCD\r\n")) {
            assertEquals(0, cdf.PTK_ReadRFTagDataNet("127.0.0.1", printer.port(), 1, 20, 0));
            Message reply = awaitMessage(CDFPTKAndroid.PTK_MSG_WHAT_READRFIDMSG);
            assertEquals(0, reply.arg1);
            assertEquals("E200ABCD", reply.obj);
            assertEquals("RR1,2,20,0\r\n", printer.take("\r\n"));
        }
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        messages.clear();
        cdf.PTK_ReadRFTagDataNet("127.0.0.1", closed.getLocalPort(), 1, 20, 0);
        assertEquals(-272703, awaitMessage(CDFPTKAndroid.PTK_MSG_WHAT_READRFIDMSG).arg1);
    }

    @Test
    public void otherCommandsSendTheirLinesAndCheckTheirArguments() {
        cdf.ClearOrderOutput();
        int[] results = {
                cdf.PTK_FormDownload("F1"), cdf.PTK_FormEnd(), cdf.PTK_FormList(), cdf.PTK_ExecForm("F1"),
                cdf.PTK_FormDel("*"), cdf.PTK_DefineVariable(0, 10, 'N', "Name"),
                cdf.PTK_DefineCounter(1, 5, 'R', "+1", "No"), cdf.PTK_DownloadInitVar("V00"), cdf.PTK_Download(),
                cdf.PTK_SoftFontList(), cdf.PTK_SoftFontDel('A'), cdf.PTK_RenameDownloadFont(1, 'A', "F"),
                cdf.PTK_SetFontGap(150), cdf.PTK_SetCharSets(8, '1', "001"), cdf.PTK_BinGraphicsList(),
                cdf.PTK_BinGraphicsDel("B1"), cdf.PTK_RecallBinGraphics(1, 2, "B1"), cdf.PTK_PcxGraphicsList(),
                cdf.PTK_CutPage(1500), cdf.PTK_CutPageEx(5), cdf.PTK_EnableBackFeed(), cdf.PTK_DisableBackFeed(),
                cdf.PTK_EnableErrorReport(), cdf.PTK_DisableErrorReport(), cdf.PTK_EnableFLASH(), cdf.PTK_DisableFLASH(),
                cdf.PTK_Reset(), cdf.PTK_FeedBack(), cdf.PTK_UserBackFeed(5), cdf.PTK_SetFeedbackPort(2),
                cdf.PTK_SetNetworkFeedbackParameter(9100, "127.0.0.1", 1), cdf.PTK_SetPrinterState('P'),
                cdf.PTK_SetCoordinateOrigin(0, 0), cdf.PTK_SetDirection("B"), cdf.PTK_SetDarkness(25), cdf.PTK_PrintLabel(2, 0),
                cdf.PTK_PrintLabelAuto(3, 70000), cdf.PTK_SetRFID(0, 1, 2, 3, 4), cdf.PTK_RWRFIDLabelEx(1, 0, 2, 4, 1, "E2"),
        };
        for (int result : results) {
            assertEquals(0, result);
        }
        assertEquals("FS\"F1\"\r\nFE\r\nFI\r\nFR\"F1\"\r\nFK\"*\"\r\nV0,10,N,\"Name\"\r\nC1,5,R,+1,\"No\"\r\nV00\r\n?\r\n"
                + "EI\r\nEK\"A\"\r\nCF1,A,F\r\ng99\r\nI8,1,001\r\nBI\r\nBK\"B1\"\r\nGC1,2,\"B1\"\r\nGI\r\n"
                + "#UM>CP1\r\nCT5\r\nJF\r\nJB\r\nUS\r\nUN\r\nZS\r\nZN\r\n^@\r\n^ee\r\nJH5\r\nFB2\r\n"
                + "NF9100,127.0.0.1,1\r\nOP\r\nR0,0\r\nZB\r\nH10\r\nW2,1\r\nWA3,1\r\nRS0,1,2,3,4\r\nRA1,0,2,4,1,E2\r\n",
                cdf.getOrderOutput());

        cdf.ClearOrderOutput();
        byte[] data = {1, 2, (byte) 0xFF};
        assertEquals(0, cdf.PTK_PcxGraphicsDownload("P1", data));
        assertEquals(0, cdf.PTK_BinGraphicsDownload("B1", 1, 3, data));
        assertEquals(0, cdf.PTK_DrawBinGraphics(4, 5, 1, 3, data));
        assertEquals("GM\"P1\"3\r\n\u0001\u0002\u00ffGD\"B1\"1,3,\u0001\u0002\u00ffGW4,5,1,3,\u0001\u0002\u00ff",
                cdf.getOrderOutput());

        cdf.ClearOrderOutput();
        assertEquals(-120001, cdf.PTK_DefineCounter(10, 5, 'R', "+1", "No"));
        assertEquals(-120001, cdf.PTK_DefineCounter(1, 40, 'R', "+1", "No"));
        assertEquals(-120001, cdf.PTK_DefineCounter(1, 5, 'X', "+1", "No"));
        assertEquals(-310001, cdf.PTK_DefineVariable(100, 10, 'N', "Name"));
        assertEquals(-310001, cdf.PTK_DefineVariable(0, 0, 'N', "Name"));
        assertEquals(-152801, cdf.PTK_FormDownload("ABCDEFGHIJKLMNOPQ"));
        assertEquals(-152001, cdf.PTK_FormDel(""));
        assertEquals(-162001, cdf.PTK_PcxGraphicsDel(""));
        assertEquals(-162201, cdf.PTK_PcxGraphicsDownload("ABCDEFGHIJKLMNOPQ", new byte[1]));
        assertEquals(-161601, cdf.PTK_DrawPcxGraphics(0, 0, ""));
        assertEquals(-162201, cdf.PTK_DrawAndroidText(0, 0, 36, 4, "N", "ABCDEFGHIJKLMNOPQ", "A"));
        assertEquals(-142001, cdf.PTK_SoftFontDel('a'));
        assertEquals(-240001, cdf.PTK_SetPrinterState('X'));
        assertEquals(-151101, cdf.PTK_SetFeedbackPort(3));
        assertEquals(-231501, cdf.PTK_SetNetworkFeedbackParameter(9100, "127.0.0.1", 2));
        assertEquals(-280001, cdf.PTK_SetPrintSpeed(45));
        assertEquals(-350001, cdf.PTK_SetDirection("b"));
        assertEquals(-320001, cdf.PTK_PrintLabel(0, 1));
        assertEquals(-290001, cdf.PTK_DrawText(0, 0, 4, '3', 1, 1, 'N', "A"));
        assertEquals(-290001, cdf.PTK_DrawText(0, 0, 0, 'b', 1, 1, 'N', "A"));
        assertEquals(-110001, cdf.PTK_DrawBarcode(0, 0, 0, "1", 2, 5, 80, 'R', "A"));
        assertEquals(-370101, cdf.PTK_DrawBar2D_QR(0, 0, 1, 1, 0, 10, 0, 0, 0, "A"));
        assertEquals(-370201, cdf.PTK_DrawBar2D_DATAMATRIX(0, 0, 1, 1, 0, 0, "A"));
        assertEquals(-370301, cdf.PTK_DrawBar2D_MaxiCode(0, 0, 5, 0, "A"));
        assertEquals(-370401, cdf.PTK_DrawBar2D_HANXIN(0, 0, 1, 1, 0, 0, 31, 0, 0, "A"));
        assertEquals(-370501, cdf.PTK_DrawBar2D_Pdf417(0, 0, 0, 0, 0, 0, 0, 3, 0, 0, 0, 0, "A"));
        assertEquals("", cdf.getOrderOutput());
    }

    private void connect(int port) throws InterruptedException {
        cdf.PTK_ConnectWiFi("127.0.0.1", port);
        assertEquals(0, awaitMessage(CDFPTKAndroid.PTK_MSG_WHAT_WIFICONNECT).arg1);
    }

    private Message awaitMessage(int what) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Message message : messages) {
                if (message.what == what) {
                    return message;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no message " + what);
    }

    private static String repeat(char c, int count) {
        return new String(new char[count]).replace('\0', c);
    }
}
