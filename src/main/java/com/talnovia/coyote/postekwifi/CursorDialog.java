package com.talnovia.coyote.postekwifi;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;

/**
 * A dialog that shows one view and closes itself after a given time, as the start screen's splash.
 */
public class CursorDialog extends Dialog {

	private CursorDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Shows the dialog and dismisses it once millis have passed.
	 */
	public void show(long millis) {
		show();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				dismiss();
			}
		}, millis);
	}

	public static class Builder {
		private final Context context;
		private boolean full = false;
		private View view;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * The dialog covers the whole screen, with no title or status bar.
		 */
		public Builder full() {
			full = true;
			return this;
		}

		public Builder setView(View view) {
			this.view = view;
			return this;
		}

		public CursorDialog build() {
			CursorDialog dialog = new CursorDialog(context, full
					? android.R.style.Theme_Black_NoTitleBar_Fullscreen
					: 0);
			dialog.setContentView(view);
			return dialog;
		}
	}
}
