/*
 * Declares the printer command set the app drives: Wi-Fi and Bluetooth connection calls, label
 * setup, drawing of text, lines, shapes, barcodes and images, stored forms, graphics and fonts,
 * RFID commands, and printing. Most calls return an int status. MainActivity builds each label in
 * a fixed order: it clears the buffer, sets label parameters, draws the elements, then prints. It
 * learns the Wi-Fi connect result from a Handler message tagged PTK_MSG_WHAT_WIFICONNECT.
 */
package com.talnovia.cdf;

import android.graphics.Bitmap;
import android.os.Handler;

public interface CDFPTKAndroid {
	/**
	 * Message.what code set apart from the Wi-Fi one, so a Handler can tell the two kinds of
	 * message apart; MainActivity's handler does not act on it.
	 */
	static final int PTK_MSG_WHAT_READRFIDMSG = 0x2;
	/**
	 * MainActivity's handler reads arg1 on messages with this what: 0 marks the link as up, and
	 * any other value shows a failure toast.
	 */
	static final int PTK_MSG_WHAT_WIFICONNECT = 0x1;

	void ClearOrderOutput();

	int PTK_BinGraphicsDel(String filename);

	int PTK_BinGraphicsDownload(String binName, int pbyte, int pH, byte[] Gdata);

	int PTK_BinGraphicsList();

	int PTK_BmpGraphicsDownload(String pcxname, Bitmap bmp, int iDire);

	/**
	 * MainActivity calls this first in printLastLabel, before any setting or drawing call, so each
	 * label it sends begins with this call.
	 */
	int PTK_ClearBuffer();

	void PTK_CloseConnectWiFi();

	int PTK_ConnectBluetooth(String BDAddress);

	/**
	 * MainActivity discards the return value and switches to its connected state only when its
	 * Handler gets the PTK_MSG_WHAT_WIFICONNECT message with arg1 equal to 0.
	 */
	int PTK_ConnectWiFi(String remoteIP, int RemotePort);

	int PTK_CutPage(int count);

	int PTK_CutPageEx(int page);

	int PTK_DefineCounter(int id, int maxNum, char ptext, String pstr,
			String pMsg);

	int PTK_DefineVariable(int pid, int pmax, char porder, String pMsg);

	int PTK_DisableBackFeed();

	int PTK_DisableErrorReport();

	int PTK_DisableFLASH();

	void PTK_DisconnectBluetooth();

	int PTK_Download();

	int PTK_DownloadInitVar(String varIni);

	int PTK_DrawAndroidText(int px, int py, int pSize, int pType, String ptext,
			String textName, String pstr);

	int PTK_DrawBar2D_DATAMATRIX(int x, int y, int nRatiox, int nRatioY,
			int nCornerType, int nECCLevel, String strContent);

	int PTK_DrawBar2D_HANXIN(int start_x, int start_y, int cell_width,
			int row_height, int row_num, int column_num, int dpi,
			int model_num, int ecc_level, String barcode_data);

	int PTK_DrawBar2D_MaxiCode(int x, int y, int mode, int dpi,
			String barcode_data);

	/**
	 * MainActivity always passes 0 for w and v and fills the remaining int arguments from its PDF
	 * item.
	 */
	int PTK_DrawBar2D_Pdf417(int x, int y, int w, int v,
			int s, int c, int px, int py, int r,
			int l, int t, int o, String pstr);

	int PTK_DrawBar2D_QR(int start_x, int start_y, int version_id, int QR_model,
			int ecc_level, int style, int QR_quality, int cell_width,
			int QR_redundBit, String strBarcode);

	int PTK_DrawBarcode(int px, int py, int pdirec, String pCode,
			int NarrowWidth, int pHorizontal, int pVertical, char ptext,
			String pstr);

	int PTK_DrawBinGraphics(int x, int y, int w, int h, byte[] byBuffer);

	int PTK_DrawDiagonal(int px, int py, int thickness, int pEx, int pEy);

	int PTK_DrawLineOr(int px, int py, int plength, int pH);

	int PTK_DrawLineXor(int px, int py, int pbyte, int pH);

	int PTK_DrawPcxGraphics(int x, int y, String imagename);

	int PTK_DrawRectangle(int px, int py, int thickness, int pEx, int pEy);

	int PTK_DrawText(int px, int py, int pdirec, char pFont,
			int pHorizontal, int pVertical, char ptext, String pstr);

	int PTK_DrawWhiteLine(int px, int py, int plength, int pH);

	int PTK_EnableBackFeed();

	int PTK_EnableErrorReport();

	int PTK_EnableFLASH();

	int PTK_ExecForm(String filename);

	int PTK_FeedBack();

	int PTK_FeedMedia();

	int PTK_FormDel(String filename);

	int PTK_FormDownload(String filename);

	int PTK_FormEnd();

	int PTK_FormList();

	int PTK_MediaDetect();

	int PTK_OutputByOrder(String sendData);

	int PTK_PcxGraphicsDel(String filename);

	int PTK_PcxGraphicsDownload(String filename, byte[] byBuffer);

	int PTK_PcxGraphicsList();

	int PTK_Print200DpiDemo();

	int PTK_Print300DpiDemo();

	int PTK_PrintBMP(int px, int py, String pcxname, Bitmap bmp, int iDire);

	int PTK_PrintConfiguration();

	/**
	 * MainActivity calls this last, with 1 and 1, after all setting and drawing calls for the
	 * label.
	 */
	int PTK_PrintLabel(int number, int cut_quantity);

	int PTK_PrintLabelAuto(int number, int cut_quantity);

	int PTK_PrintPCX(int x, int y, String filename, byte[] byBuffer);

	/**
	 * MainActivity reads a return of 0 as success and any other value as failure.
	 */
	int PTK_RFIDCalibration();

	int PTK_RWRFIDLabel(int nRWMode, int nWForm, int nStartBlock,
			int nWDataNum, int nWArea, String pstr);

	int PTK_RWRFIDLabelEx(int nRWMode, int nWForm, int nStartBlock,
			int nWDataNum, int nWArea, String pstr);

	int PTK_ReadRFTagDataNet(String IPAddress, int Port, int nDataBlock,
			int nRFPower, int bFeed);

	int PTK_RecallBinGraphics(int x, int y, String imagename);

	int PTK_RenameDownloadFont(int Number, char Distinguish, String Name);

	int PTK_Reset();

	int PTK_SetCharSets(int nMode, char cLetter, String sCharacter);

	int PTK_SetCoordinateOrigin(int x, int y);

	int PTK_SetDarkness(int data);

	int PTK_SetDirection(String direction);

	int PTK_SetFeedbackPort(int nPort);

	int PTK_SetFontGap(int gap);

	/**
	 * printLastLabel passes its settings bean's four height values in this order, the last as the
	 * boolean.
	 */
	int PTK_SetLabelHeight(int iLabel_length, int iLabel_Gap_length,
			int iOffset, boolean bIsCut);

	int PTK_SetLabelWidth(int width);

	int PTK_SetNetworkFeedbackParameter(int iPort, String strIP,
			int iErrorReportNum);

	int PTK_SetPrintSpeed(int data);

	int PTK_SetPrinterState(char commandchar);

	int PTK_SetRFID(int nReservationParameters, int nReadWriteLocation,
			int ReadWriteArea, int nMaxErrNum, int nErrProcessingMethod);

	int PTK_SetRFLabelPWAndLockRFLabel(int type, int allow_pw, String auth_pw);

	int PTK_SoftFontDel(char softFontName);

	int PTK_SoftFontList();

	String getDeviceName();

	String getOrderOutput();

	/**
	 * MainActivity hands its Handler to the implementation's constructor rather than through this
	 * method.
	 */
	void setHandler(Handler handler);
}
