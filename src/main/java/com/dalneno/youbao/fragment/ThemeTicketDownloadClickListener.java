/*
 * Dialog button handler that logs an analytics event, queues an APK download through
 * DownloadManagerWrapper, and then dismisses the dialog.
 */
package com.dalneno.youbao.fragment;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.net.Uri;

import com.dalneno.commonlib.analytics.Analytics;
import com.dalneno.commonlib.net.UrlConfig;
import com.dalneno.youbao.c.DownloadManagerWrapper;

class ThemeTicketDownloadClickListener
  implements DialogInterface.OnClickListener
{
  ThemeTicketDownloadClickListener(ThemeTicketFragment fragment)
  {
    this.fragment = fragment;
  }

  final ThemeTicketFragment fragment;

@Override
public void onClick(DialogInterface dialog, int which) {
	Analytics.logEvent(this.fragment.context, 10000502,	"");
	try {
		Uri uri = Uri.parse("https://url.example/iQzIni");
		DownloadManager.Request request = new DownloadManager.Request(uri);
		// The timestamp suffix gives each request its own file name under UrlConfig.downloadDir in
		// the app's external files.
		request.setDestinationInExternalFilesDir(this.fragment.context, UrlConfig.downloadDir,	"91Launcher_" + System.currentTimeMillis() + ".apk");
		request.setTitle("");
		// The notification stays visible during and after the download, and downloading while
		// roaming is allowed.
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		request.setAllowedOverRoaming(true);
		DownloadManagerWrapper.getInstance().download(request,	"launcher_download");
	}catch(Exception ex){
		// Any exception while building or queuing the request is printed, and the dialog is still
		// dismissed below.
		ex.printStackTrace();
	}
	dialog.dismiss();
}
}
