package com.talnovia.coyote.postekwifi;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.talnovia.cdf.CDFPTKAndroidImpl;
import com.talnovia.cdf.PcxReader;
import com.talnovia.cdf.PrinterPeer;
import com.talnovia.coyote.postekwifi.bean.LabelBean;
import com.talnovia.coyote.postekwifi.bean.LSBean;
import com.talnovia.coyote.postekwifi.bean.MXBean;
import com.talnovia.coyote.postekwifi.bean.PDFBean;
import com.talnovia.coyote.postekwifi.bean.TBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's screens as a user walks them: MainActivity connected to a printer peer on 127.0.0.1,
 * each screen opened from the one before it, and the bytes the printer receives.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * A new peer for each test, on a port the system picks.
     */
    private PrinterPeer printer;
    /**
     * Kept so that a test can recreate the activity through its controller.
     */
    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Elements left over from an earlier test would change the recorded types and the reprint
        // output.
        MainActivity.labelBeans.clear();
        printer = new PrinterPeer();
    }

    @After
    public void tearDown() throws Exception {
        // Closing the server and the accepted socket ends the peer's reader thread.
        printer.close();
    }

    @Test
    public void startShowsSplashAsksLocationAndExitsOnDoubleBack() {
        start();
        // Right after setup, the latest dialog is the splash.
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());
        // Moving the clock forward 2 s runs the splash's delayed dismiss.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(splash.isShowing());
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertEquals(main.getString(R.string.connect), button(main, R.id.btn_wifi_connectandclose).getText().toString());

        // The first back press only toasts exit; a second one with no clock time in between
        // finishes the screen.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertToast(R.string.exit);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void connectsThenDisconnects() throws Exception {
        connect();
        assertToast(R.string.connect_success);
        assertEquals(main.getString(R.string.disconnect), button(main, R.id.btn_wifi_connectandclose).getText().toString());

        // The same button toggles; clicked while connected, it disconnects and its label returns
        // to connect.
        click(main, R.id.btn_wifi_connectandclose);
        assertToast(R.string.unConnect);
        assertEquals(main.getString(R.string.connect), button(main, R.id.btn_wifi_connectandclose).getText().toString());
        // Once disconnected, FM is refused in the app with the connect_wifi toast.
        click(main, R.id.btn_wifi_FM);
        assertToast(R.string.connect_wifi);
    }

    @Test
    public void recreatingTheMainScreenClosesItsLink() throws Exception {
        connect();
        // The link is a static field of CDFPTKAndroidImpl, read by reflection so the test can
        // check that the very same socket gets closed.
        Field field = CDFPTKAndroidImpl.class.getDeclaredField("wifiSocket");
        field.setAccessible(true);
        Socket link = (Socket) field.get(null);
        // recreate destroys the old activity and builds a new one; main still refers to the old
        // instance, so the button is read from mainScreen.get().
        mainScreen.recreate();
        assertTrue(link.isClosed());
        assertEquals(main.getString(R.string.connect),
                button(mainScreen.get(), R.id.btn_wifi_connectandclose).getText().toString());
    }

    @Test
    public void refusedConnectToastsAndStaysDisconnected() throws Exception {
        // Binding port 0 and closing it yields a port with no listener, so a connect there is
        // refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        start();
        typeAddress(closed.getLocalPort());
        // A blank port is caught before any connect attempt and gives Incomplete_info.
        type(main, R.id.et_wifi_port, "");
        click(main, R.id.btn_wifi_connectandclose);
        assertToast(R.string.Incomplete_info);

        typeAddress(closed.getLocalPort());
        click(main, R.id.btn_wifi_connectandclose);
        // The refusal shows up after a delay, so this polls with awaitToast rather than asserting
        // at once.
        awaitToast(R.string.disconnect_wifi);
        assertEquals(main.getString(R.string.connect), button(main, R.id.btn_wifi_connectandclose).getText().toString());
    }

    @Test
    public void everyPrinterButtonWantsAConnectionFirst() {
        start();
        int[] buttons = {R.id.btn_wifi_U, R.id.btn_wifi_FM, R.id.btn_wifi_MD, R.id.btn_next, R.id.btn_rfid_calibration,
                R.id.btn_print_300demo, R.id.btn_print_200demo, R.id.sentPPLE};
        // ShadowToast is reset each round so that an earlier button's toast cannot satisfy the
        // check.
        for (int id : buttons) {
            ShadowToast.reset();
            click(main, id);
            assertToast(R.string.connect_wifi);
        }
        // No button opened a screen, and the peer, never connected to, received nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("", printer.text());
    }

    @Test
    public void controlButtonsSendTheirCommands() throws Exception {
        connect();
        click(main, R.id.btn_wifi_U);
        click(main, R.id.btn_wifi_FM);
        click(main, R.id.btn_wifi_MD);
        // The three commands go out in click order on one link, each ending in CRLF.
        assertEquals("U\r\nFM\r\nMD\r\n", printer.take("MD\r\n"));
    }

    @Test
    public void rfidCalibrationReportsTheOutcome() throws Exception {
        connect();
        click(main, R.id.btn_rfid_calibration);
        assertEquals("MR\r\n", printer.take("MR\r\n"));
        assertToast(R.string.calibration_success);

        // The peer drops the link with a TCP reset; the first write after a reset usually still
        // succeeds locally, so the second click is the one expected to report failure.
        printer.reset();
        click(main, R.id.btn_rfid_calibration);
        click(main, R.id.btn_rfid_calibration);
        assertToast(R.string.calibration_fail);
    }

    @Test
    public void demoLabelsPrint() throws Exception {
        connect();
        click(main, R.id.btn_print_300demo);
        String demo300 = printer.take("W1,1\r\n");
        // The two demos differ in their opening lines: Q886 and q1228 for one, Q599 and q831 for
        // the other; take waits for the closing W1,1.
        assertTrue(demo300.startsWith("I8,1,001\r\nQ886,24\r\nq1228\r\n"));
        click(main, R.id.btn_print_200demo);
        String demo200 = printer.take("W1,1\r\n");
        assertTrue(demo200.startsWith("I8,1,001\r\nQ599,24\r\nq831\r\n"));
        assertTrue(demo200.endsWith("T213,561,0,1,2,2,N,\"(00)006141411234567890\"\r\nW1,1\r\n"));
    }

    @Test
    public void rawCommandsGoOutWithCrLf() throws Exception {
        connect();
        click(main, R.id.sentPPLE);
        SentPPLE pple = open(main, SentPPLE.class);
        // Lines are typed with LF only; the peer must receive CRLF after each one.
        type(pple, R.id.pple, "N\nW1,1\n");
        click(pple, R.id.sent);
        assertEquals("N\r\nW1,1\r\n", printer.take("W1,1\r\n"));
        // This toast is a literal string, not a resource.
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        click(pple, R.id.clean);
        assertEquals("", ((EditText) pple.findViewById(R.id.pple)).getText().toString());
    }

    @Test
    public void labelSettingsAreSentKeptAndOpenTheElementScreen() throws Exception {
        connect();
        MainActivity.labelBeans.add(new TBean());
        click(main, R.id.btn_next);
        PrintActivity settings = open(main, PrintActivity.class);
        // Pairs of field and value; Q4 set to true puts B before the gap, and the -3 offset keeps
        // its sign, giving Q600,B24-3.
        fill(settings, R.id.et_set_S, "3", R.id.et_set_H, "8", R.id.et_set_Z, "B", R.id.et_set_q, "800",
                R.id.et_set_Q1, "600", R.id.et_set_Q2, "24", R.id.et_set_Q3, "-3", R.id.et_set_Q4, "true");
        click(settings, R.id.btn_set_over);
        assertEquals("N\r\nS3\r\nH8\r\nZB\r\nq800\r\nQ600,B24-3\r\n", printer.take("B24-3\r\n"));
        // Accepted settings start MessageActivity, finish this screen, empty labelBeans and store
        // q and Q4 in messageBean.
        assertEquals(MessageActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertTrue(MainActivity.labelBeans.isEmpty());
        assertEquals(800, MainActivity.messageBean.getiq());
        assertTrue(MainActivity.messageBean.getiQ4());

        MainActivity.labelBeans.add(new TBean());
        click(main, R.id.btn_next);
        settings = open(main, PrintActivity.class);
        // Only q, Q1 and Q2 are typed here; the expected line shows the other fields still hold 3,
        // 8, B, -3 and true.
        fill(settings, R.id.et_set_q, "0", R.id.et_set_Q1, "600", R.id.et_set_Q2, "24");
        click(settings, R.id.btn_set_over);
        assertEquals("N\r\nS3\r\nH8\r\nZB\r\nq0\r\nQ600,B24-3\r\n", printer.take("B24-3\r\n"));
        // A q of 0 is still sent, but afterwards the screen toasts Incomplete_info, starts nothing
        // and stays open.
        assertToast(R.string.Incomplete_info);
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertFalse(settings.isFinishing());
        // labelBeans was emptied even though the screen stays.
        assertTrue(MainActivity.labelBeans.isEmpty());
    }

    @Test
    public void elementScreensDrawRecordAndPrint() throws Exception {
        connect();
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // position on the type spinner, the screen's print button, its fields, and the line sent
        Object[][] elements = {
                {0, R.id.btn_printT_print, new Object[] {R.id.et_print_T1, "10", R.id.et_print_T2, "20", R.id.sp_print_T3, 1,
                        R.id.sp_print_T4, 2, R.id.et_print_T5, "1", R.id.et_print_T6, "2", R.id.sp_print_T7, 1,
                        R.id.et_print_TS, "\"ABC\"", R.id.et_print_number, "2", R.id.et_print_cpnumber, "3"},
                        "T10,20,1,3,1,2,R,\"ABC\"\r\nW2,3\r\n"},
                {1, R.id.btn_printB_print, new Object[] {R.id.et_print_B1, "30", R.id.et_print_B2, "40", R.id.sp_print_B4, 2,
                        R.id.et_print_B5, "2", R.id.et_print_B6, "5", R.id.et_print_B7, "80", R.id.sp_print_B8, 1,
                        R.id.et_print_BS, "\"12345\""},
                        "B30,40,0,3,2,5,80,B,\"12345\"\r\nW1,1\r\n"},
                {2, R.id.btn_printQR_print, new Object[] {R.id.et_print_QR1, "10", R.id.et_print_QR2, "20", R.id.et_print_QR3, "200",
                        R.id.et_print_QR4, "200", R.id.sp_print_QR6, 2, R.id.sp_print_QR7, 2, R.id.sp_print_QR8, 1,
                        R.id.et_print_QRS, "ABC"},
                        "b10,20,QR,200,200,o0,r3,m2,g1,s0,ABC\r\nW1,1\r\n"},
                {3, R.id.btn_printHX_print, new Object[] {R.id.et_print_HX1, "10", R.id.et_print_HX2, "20", R.id.et_print_HX3, "200",
                        R.id.et_print_HX4, "200", R.id.sp_print_HX5, 6, R.id.et_print_HX7, "30", R.id.et_print_HXS, "HX"},
                        "b10,20,HX,200,200,m6,o0,r30,g0,s0,HX\r\nW1,1\r\n"},
                {4, R.id.btn_printPDF_print, new Object[] {R.id.et_print_PDF1, "10", R.id.et_print_PDF2, "20", R.id.et_print_PDF5, "2",
                        R.id.et_print_PDF6, "4", R.id.et_print_PDF7, "10", R.id.et_print_PDF8, "5", R.id.sp_print_PDF10, 3,
                        R.id.et_print_PDFS, "PDF"},
                        "b10,20,P,0,0,s0,c0,x2,y4,r10,l5,t0,o3,PDF\r\nW1,1\r\n"},
                {5, R.id.btn_printMX_print, new Object[] {R.id.et_print_MX1, "10", R.id.et_print_MX2, "20", R.id.sp_print_MX3, 2,
                        R.id.sp_print_MX4, 1, R.id.et_print_MXS, "MX"},
                        "b10,20,M,4,1,MX\r\n"},
                {6, R.id.btn_printDM_print, new Object[] {R.id.et_print_DM1, "10", R.id.et_print_DM2, "20", R.id.et_print_DM3, "100",
                        R.id.et_print_DM4, "100", R.id.sp_print_DM6, 4, R.id.et_print_DMS, "DM"},
                        "b10,20,DX,100,100,o0,m5,DM\r\nW1,1\r\n"},
                {7, R.id.btn_printX_print, new Object[] {R.id.et_print_X1, "1", R.id.et_print_X2, "2", R.id.et_print_X3, "3",
                        R.id.et_print_X4, "4", R.id.et_print_X5, "5"}, "X1,2,3,4,5\r\nW1,1\r\n"},
                {8, R.id.btn_printLE_print, new Object[] {R.id.et_print_LE1, "1", R.id.et_print_LE2, "2", R.id.et_print_LE3, "3",
                        R.id.et_print_LE4, "4"}, "LE1,2,3,4\r\nW1,1\r\n"},
                {9, R.id.btn_printLE_print, new Object[] {R.id.et_print_LE1, "5"}, "LO5,0,0,0\r\nW1,1\r\n"},
                {10, R.id.btn_printX_print, new Object[] {R.id.et_print_X5, "9"}, "LS0,0,0,0,9\r\nW1,1\r\n"},
                {11, R.id.btn_printLE_print, new Object[] {R.id.et_print_LE4, "7"}, "LW0,0,0,7\r\nW1,1\r\n"},
        };
        // Indexed by spinner position; positions 12 to 14 are only checked for the screen they
        // start, not filled.
        Class<?>[] screens = {PrintTActivity.class, PrintBActivity.class, PrintQRActivity.class, PrintHXActivity.class,
                PrintPDFActivity.class, PrintMXActivity.class, PrintDMActivity.class, PrintX_LSActivity.class,
                PrintLE_LO_LWActivity.class, PrintLE_LO_LWActivity.class, PrintX_LSActivity.class, PrintLE_LO_LWActivity.class,
                RFIDWriteActivity.class, RFIDLockActivity.class, printPhoto.class};
        // The first pass checks that every spinner position starts its screen; reading the intent
        // removes it, so the second pass sees only its own clicks.
        for (int position = 0; position < screens.length; position++) {
            ((Spinner) message.findViewById(R.id.sp_print_type)).setSelection(position);
            click(message, R.id.btn_print_set);
            assertEquals(screens[position].getName(), shadowOf(message).getNextStartedActivity().getComponent().getClassName());
        }
        for (Object[] element : elements) {
            ((Spinner) message.findViewById(R.id.sp_print_type)).setSelection((Integer) element[0]);
            click(message, R.id.btn_print_set);
            // For row 0, spinner positions 1, 2 and 1 turn into rotation 1, font 3 and R, and a
            // count of 2 with 3 copies becomes W2,3.
            Activity screen = open(message, screens[(Integer) element[0]].asSubclass(Activity.class));
            fill(screen, (Object[]) element[2]);
            // Reset so that setting_success must come from this click.
            ShadowToast.reset();
            click(screen, (Integer) element[1]);
            String sent = (String) element[3];
            // take waits for the whole expected text and then clears it, so each element's output
            // is checked alone; MaxiCode sends no W line.
            assertEquals(sent, printer.take(sent));
            assertToast(R.string.setting_success);
        }
        List<String> types = new ArrayList<>();
        for (LabelBean bean : MainActivity.labelBeans) {
            types.add(bean.getType());
        }
        // Each printed element adds one bean, in print order, carrying its type tag.
        assertEquals("[T, B, QR, HX, PDF, MX, DM, X, LE, LO, LS, LW]", types.toString());
    }

    @Test
    public void rejectedElementIsNeitherRecordedNorPrinted() throws Exception {
        connect();
        PrintTActivity text = Robolectric.buildActivity(PrintTActivity.class).setup().get();
        // A T5 of 0 is rejected with setting_fail.
        fill(text, R.id.et_print_T5, "0", R.id.et_print_T6, "1", R.id.et_print_TS, "\"A\"");
        click(text, R.id.btn_printT_print);
        assertToast(R.string.setting_fail);

        // a blank count stops a printing screen before it draws; MaxiCode prints nothing and goes on
        Object[][] forms = {{PrintBActivity.class, R.id.btn_printB_print}, {PrintLE_LO_LWActivity.class, R.id.btn_printLE_print},
                {RFIDWriteActivity.class, R.id.btn_printRF_print}, {PrintPDFActivity.class, R.id.btn_printPDF_print}};
        // Each of these screens, with a blank cpnumber, stops with Incomplete_info before sending
        // anything.
        for (Object[] form : forms) {
            Activity screen = Robolectric.buildActivity(((Class<?>) form[0]).asSubclass(Activity.class)).setup().get();
            type(screen, R.id.et_print_cpnumber, "");
            ShadowToast.reset();
            click(screen, (Integer) form[1]);
            assertToast(R.string.Incomplete_info);
        }
        assertTrue(MainActivity.labelBeans.isEmpty());
        // take returns everything received since the last clear, so any stray bytes from the
        // rejected screens would break this equality.
        click(main, R.id.btn_wifi_FM);
        assertEquals("FM\r\n", printer.take("FM\r\n"));

        // With a blank number, MaxiCode still succeeds and sends its b line with the screen's
        // defaults and no W line.
        PrintMXActivity maxi = Robolectric.buildActivity(PrintMXActivity.class).setup().get();
        fill(maxi, R.id.et_print_number, "", R.id.et_print_MXS, "MX");
        click(maxi, R.id.btn_printMX_print);
        assertToast(R.string.setting_success);
        assertEquals("b0,0,M,2,0,MX\r\n", printer.take("MX\r\n"));
    }

    @Test
    public void rfidWriteAndLock() throws Exception {
        connect();
        RFIDWriteActivity write = Robolectric.buildActivity(RFIDWriteActivity.class).setup().get();
        // Spinner position 1 goes out as 1 in the first and fifth fields of the RF line.
        fill(write, R.id.sp_rfid_RF1, 1, R.id.et_rfid_RF2, "2", R.id.et_rfid_RF3, "4", R.id.sp_rfid_RF4, 1,
                R.id.et_rfid_RFS, "E200");
        click(write, R.id.btn_printRF_print);
        assertEquals("RF1,1,2,4,1,E200\r\nW1,1\r\n", printer.take("W1,1\r\n"));
        assertToast(R.string.setting_success);

        RFIDLockActivity lock = Robolectric.buildActivity(RFIDLockActivity.class).setup().get();
        fill(lock, R.id.sp_rfid_RZ1, 1, R.id.sp_rfid_RZ2, 1, R.id.et_rfid_RZS, "1234");
        click(lock, R.id.btn_printRZ_print);
        // Locking sends no W line; the wait ends at the closing quote and CRLF, and the screen
        // finishes afterwards.
        assertEquals("RZ1,1,\"1234\"\r\n", printer.take("\"\r\n"));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void graphicsButtonsDownloadDrawPrintAndDelete() throws Exception {
        connect();
        printPhoto photo = Robolectric.buildActivity(printPhoto.class).setup().get();

        click(photo, R.id.bt);
        // A length check follows, so a short read of the raw resource fails the test.
        InputStream in = photo.getResources().openRawResource(R.raw.luf);
        byte[] luf = new byte[in.available()];
        assertEquals(luf.length, in.read(luf));
        in.close();
        // The luf resource goes out byte for byte between its GM header and the draw, print and
        // delete lines.
        assertEquals("ZS\r\nGM\"luf\"" + luf.length + "\r\n" + new String(luf, StandardCharsets.ISO_8859_1)
                + "GG0,0,\"luf\"\r\nW1,1\r\nGK\"luf\"\r\n", printer.take("GK\"luf\"\r\n"));

        click(photo, R.id.bp);
        String androidText = printer.take("GK\"talnovia1\"\r\n");
        // Each of the two text graphics must hold at least one printing dot.
        assertTrue(String.join("", PcxReader.graphic(androidText, "talnovia")).contains("#"));
        assertTrue(String.join("", PcxReader.graphic(androidText, "talnovia1")).contains("#"));
        assertTrue(androidText.contains("GG0,0,\"talnovia\"\r\n"));
        assertTrue(androidText.endsWith("GG0,50,\"talnovia1\"\r\nW1,1\r\nGK\"talnovia\"\r\nGK\"talnovia1\"\r\n"));

        click(photo, R.id.Lbt);
        String line = printer.take("GK\"talnovia\"\r\n");
        assertTrue(String.join("", PcxReader.graphic(line, "talnovia")).contains("#"));
        assertTrue(line.endsWith("GG10,10,\"talnovia\"\r\nW1,1\r\nGK\"talnovia\"\r\n"));

        click(photo, R.id.sbt);
        String generated = printer.take("GK\"talnovia4\"\r\n");
        String[] rows = PcxReader.graphic(generated, "talnovia4");
        // The generated graphic is 320 rows of 400 dots and holds at least one blank dot.
        assertEquals(320, rows.length);
        assertEquals(400, rows[0].length());
        assertTrue(String.join("", rows).contains("."));
        assertTrue(generated.endsWith("GG0,3,\"talnovia4\"\r\nW1,1\r\nGK\"talnovia4\"\r\n"));
    }

    @Test
    public void reprintSendsSettingsThenEveryElementInOrder() throws Exception {
        connect();
        MainActivity.messageBean.setiS(4);
        MainActivity.messageBean.setiH(10);
        MainActivity.messageBean.setiZ("T");
        MainActivity.messageBean.setiq(800);
        MainActivity.messageBean.setiQ1(600);
        MainActivity.messageBean.setiQ2(24);
        MainActivity.messageBean.setiQ4(false);
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // With no elements recorded, print only toasts no_context.
        click(message, R.id.btn_print_print);
        assertToast(R.string.no_context);

        MainActivity.labelBeans.add(new TBean(1, 2, 0, '3', 1, 1, 'N', "\"A\""));
        MainActivity.labelBeans.add(new PDFBean(1, 2, 0, 0, 2, 4, 10, 5, 0, 0, "P"));
        MainActivity.labelBeans.add(new MXBean(1, 2, 2, 0, "M"));
        MainActivity.labelBeans.add(new LSBean(1, 2, 3, 4, 5));
        click(message, R.id.btn_print_print);
        // The settings lines come first and then each bean in list order; with Q4 false there is
        // no B before 24, and a single W1,1 ends the label.
        assertEquals("N\r\nS4\r\nH10\r\nZT\r\nq800\r\nQ600,24\r\nT1,2,0,3,1,1,N,\"A\"\r\n"
                + "b1,2,P,0,0,s0,c0,x2,y4,r10,l5,t0,o0,P\r\nb1,2,M,2,0,M\r\nLS1,2,3,4,5\r\nW1,1\r\n", printer.take("W1,1\r\n"));

        click(message, R.id.home);
        assertTrue(message.isFinishing());
    }

    /** Opens the main screen; its location request is the first activity it starts. */
    private void start() {
        // setup runs the activity through create, start and resume.
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainScreen.get();
        // Reading the permission request removes it, so later reads see only the screens the test
        // opens.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
    }

    /**
     * Returns once the success toast shows, so the link is up before any click.
     */
    private void connect() throws Exception {
        start();
        typeAddress(printer.port());
        click(main, R.id.btn_wifi_connectandclose);
        awaitToast(R.string.connect_success);
    }

    private void typeAddress(int port) {
        fill(main, R.id.et_wifi_ip1, "127", R.id.et_wifi_ip2, "0", R.id.et_wifi_ip3, "0", R.id.et_wifi_ip4, "1",
                R.id.et_wifi_port, String.valueOf(port));
    }

    /**
     * Polls up to 500 rounds of 10 ms, idling the looper so that the posted outcome gets to show
     * its toast.
     */
    private void awaitToast(int text) throws InterruptedException {
        String expected = main.getString(text);
        for (int i = 0; i < 500 && !expected.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertToast(text);
    }

    private static void assertToast(int text) {
        // Idling first lets toasts posted by handlers appear before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(text), ShadowToast.getTextOfLatestToast());
    }

    /** Builds the activity that the last startActivity of from asked for, with that intent. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Reading the intent removes it from the queue, so each started activity can be opened
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building with that intent hands the new screen its extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Pairs of view id and value: text for an EditText, a position for a Spinner. */
    private static void fill(Activity activity, Object... fields) {
        // fields must come in pairs; an odd count runs past the end of the array.
        for (int i = 0; i < fields.length; i += 2) {
            Object value = fields[i + 1];
            // Any value that is not a String is taken as an Integer spinner position.
            if (value instanceof String) {
                type(activity, (Integer) fields[i], (String) value);
            } else {
                ((Spinner) activity.findViewById((Integer) fields[i])).setSelection((Integer) value);
            }
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Button button(Activity activity, int id) {
        return (Button) activity.findViewById(id);
    }

    private static void click(Activity activity, int id) {
        // performClick returns true only when a click listener ran, so a button with no listener
        // fails here.
        assertTrue(button(activity, id).performClick());
        // Runs whatever the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
