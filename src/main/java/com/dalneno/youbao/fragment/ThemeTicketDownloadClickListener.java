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
  ThemeTicketDownloadClickListener(ThemeTicketFragment paramThemeTicketFragment)
  {
    this.fragment = paramThemeTicketFragment;
  }

  final ThemeTicketFragment fragment;

@Override
public void onClick(DialogInterface paramDialogInterface, int paramInt) {
	Analytics.logEvent(this.fragment.context, 10000502,	"");
	try {
		Uri localUri = Uri.parse("http://url.example/iQzIni");
		DownloadManager.Request localRequest = new DownloadManager.Request(localUri);
		localRequest.setDestinationInExternalFilesDir(this.fragment.context, UrlConfig.downloadDir,	"91Launcher_" + System.currentTimeMillis() + ".apk");
		localRequest.setTitle("");
		localRequest.setNotificationVisibility(1);
		localRequest.setAllowedOverRoaming(true);
		DownloadManagerWrapper.getInstance().download(localRequest,	"launcher_download");
	}catch(Exception ex){
		ex.printStackTrace();
	}
	paramDialogInterface.dismiss();
}
}
