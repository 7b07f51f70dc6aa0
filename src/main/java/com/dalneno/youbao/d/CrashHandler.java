/*
 * Installs itself as the process-wide handler for uncaught exceptions and keeps the handler it
 * replaces. On a crash it starts a CrashSaveThread, which writes a log file of package and Build
 * fields plus the stack trace and then shows a system-alert dialog on its own looper. The send
 * button goes to CrashSendListener, which uploads the trace and device details through
 * CrashReportUploader. The cancel button goes to CrashRetryListener. With error code 0, both
 * buttons then pass the throwable to the replaced handler; any other code kills the process.
 */
package com.dalneno.youbao.d;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.WindowManager;

import com.dalneno.commonlib.net.UrlConfig;
import com.dalneno.commonlib.util.DeviceInfo;
import com.dalneno.commonlib.util.AppUtil;
import com.dalneno.commonlib.util.ScreenUtil;
import com.dalneno.youbao.push2.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 崩溃日志收集记录。捕获并显示异常以及上传错误报告
 */


public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Formats the local time part of crash log file names with the pattern set in the constructor.
     */
    private DateFormat dateFormat;
    // 程序的Context对象
    private Context context;

    // 系统默认的UncaughtException处理类
    Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Constructing an instance replaces the default handler at once. If a second instance is
     * created, it captures the first one as its previous handler.
     */
    public CrashHandler(Context context) {
        // 获取系统默认的UncaughtExceptionHandler
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

        this.context = context;
    }

    /**
     * 当UncaughtExceptionHandler接口的implementing Object在线程因为未捕获到异常而突然终止时调用，
     * 该Handler被JVM检测。
     * @param thread 当前未捕获异常的线程
     * @param throwable 未捕获的异常
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // 存储日志并显示给用户
        if (!handleCrash(throwable) && defaultHandler != null) {
            // 如果用户没有处理则让系统默认的异常处理器来处理
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * 捕捉错误后，自动保存日志并向用户展示
     *
     * @param throwable 捕捉到的异常
     */
    private boolean handleCrash(final Throwable throwable) {
        // A null throwable goes straight to the previous handler. Any other throwable is claimed
        // here, so the previous handler only sees it later, through a dialog button.
        if (throwable == null)
            return false;
        // The new thread does the file write and the dialog, and the crashing thread returns
        // without waiting for it.
        new CrashSaveThread(this, throwable).start();
        return true;
    }

    /**
     * 创建对话框向用户展示错误
     *
     * @param throwable 异常
     */
    void showFeedbackDialog(final Throwable throwable) {
        // Error code 0 makes both buttons pass the crash on to the previous handler instead of
        // killing the process directly.
        showErrorDialog("亲，动手指把问题反馈给我们，让有宝变得更好用吧", throwable, 0);
    }

    /**
     * 展示错误内容
     *
     * @param showMsg   展示的错误内容
     * @param throwable 异常
     * @param errorCode 错误码
     */
    private void showErrorDialog(String showMsg, Throwable throwable, int errorCode) {
        // 对话框标题
        String header = "啊哦！有宝运行出了点小问题";
        // 绑定取消按钮的点击事件
        DialogInterface.OnClickListener retryListener = new CrashRetryListener(this, errorCode, throwable);
        // 绑定发送按钮的点击事件
        DialogInterface.OnClickListener sendListener = new CrashSendListener(this, throwable, errorCode);
        // 显示系统级对话框
        AlertDialog alertDialog = AppUtil.createAlertDialog(context, header,
                showMsg, "发送反馈", "取消", sendListener, retryListener).create();
        // TYPE_SYSTEM_ALERT lets the dialog appear without an activity window, using the stored
        // context; on Android this window type requires the system alert window permission.
        alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        alertDialog.show();
    }

    /**
     * 发送错误信息,并在当前线程上传数据
     *
     * @param throwable 获得的异常信息
     */
    final void sendReport(final Throwable throwable) {
        // The report body is the trace, then three newlines, then the key=value lines from
        // buildReportInfo; the app's version name becomes the subject.
        final String errorTrace = stackTraceToString(throwable);
        uploadReport(errorTrace, DeviceInfo.getVersionName(context, context.getPackageName()),
                errorTrace + "\n\n\n" + buildReportInfo(context));
    }

    /**
     * 发送错误报告
     *
     * @param filename   错误堆栈信息（未使用）
     * @param subject    版本号
     * @param tempString 错误堆栈及设备信息
     */
    private void uploadReport(final String filename, final String subject, final String tempString) {
        CrashReportUploader uploader=new CrashReportUploader(this,subject,tempString);
        // The upload runs on the dialog's own thread, so it finishes before the process is ended.
        uploader.run();
    }

    /**
     * 杀死进程
     */
    void killProcess(int errorCode) {
        // Killing its own pid ends the process; System.exit follows with errorCode as the status
        // in case the process is still running.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(errorCode);
    }

    /**
     * 保存错误信息到文件
     *
     * @param ex 通过构造函数传递
     * @return 返回文件名称, 便于将文件传送到服务器
     */
    final String saveCrashLog(Throwable ex) {
        // Each collected entry becomes one key=value line, in HashMap iteration order, ahead of
        // the trace.
        Map<String, String> collectDevice = collectDeviceInfo(context);
        StringBuffer buffer = new StringBuffer();
        for (Map.Entry<String, String> stringEntry : collectDevice.entrySet()) {
            String key = stringEntry.getKey();
            String value = stringEntry.getValue();
            buffer.append(key + "=" + value + "\n");
        }
        String errorTrace = stackTraceToString(ex);
        buffer.append(errorTrace);
        Log.e("CrashHandler", "全局捕获异常信息:" + errorTrace);
        String fileName = null;
        try {
            long timestamp = System.currentTimeMillis();
            String time = dateFormat.format(new Date());
            fileName = "crash-" + time + "-" + timestamp + ".log";
            // Without mounted external storage nothing is written, but the generated name is still
            // returned; only a failure while creating or writing the file returns null.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File dir = new File(UrlConfig.crashDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The directory and the name are joined directly, so UrlConfig.crashDir must end
                // with a path separator for the file to land inside it.
                FileOutputStream fos = new FileOutputStream(UrlConfig.crashDir + fileName);
                try {
                    // getBytes uses the platform default charset, which is UTF-8 on Android.
                    fos.write(buffer.toString().getBytes());
                } finally {
                    fos.close();
                }
            }

        } catch (Exception e) {
            Log.e("CrashHandler", "an error occured while writing file...", e);
            fileName = null;
        }

        return fileName;
    }

    /**
     * 把异常堆栈信息转换成字符串
     *
     * @param tr 堆栈信息
     * @return 堆栈信息的字符串
     */
    private String stackTraceToString(final Throwable tr) {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);

        Throwable cause = tr.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }

        pw.close();
        return sw.toString();
    }

    /**
     * 收集设备参数信息
     *
     * @param ctx 上下文
     * @return 返回收集后的设备信息
     */
    public Map collectDeviceInfo(Context ctx) {
        // Holds versionName and versionCode, then one entry per field declared on Build, keyed by
        // field name. A field that cannot be read, or whose value is null and fails at toString,
        // is logged and left out.
        Map infos = new HashMap();
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing versionName is stored as the text null, so this entry never holds a
                // null value.
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("CrashHandler", "an error occured when collect package info", e);
        }
        // getDeclaredFields returns every field declared directly on Build, private ones included,
        // which setAccessible makes readable. Fields of nested classes such as Build.VERSION are
        // not part of this array.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                String key = field.getName();
                Object value = field.get(null);
                infos.put(key, value.toString());
                LogUtil.debug("CrashHandler", key + " : " + value);

            } catch (Exception e) {
                Log.e("CrashHandler", "an error occured when collect crash info", e);
            }
        }

        return infos;
    }

    /**
     * 打包错误的构建信息
     *
     * @param context 上下文环境
     * @return 返回错误构建信息, 便于发送至服务器
     */
    public static String buildReportInfo(Context context) {
        // Produces one key=value line per property, for example a line starting Phone= followed by
        // the device model, each line ending in a newline.
        StringBuilder sbBuildInfo = new StringBuilder("");
        try {
            String rootInfo = DeviceInfo.isRooted() ? "root" : "not root";
            sbBuildInfo.append("Phone").append("=").append(DeviceInfo.getModel()).append("\n");
            sbBuildInfo.append("CPU").append("=").append(DeviceInfo.getCpuAbi()).append("\n");
            sbBuildInfo.append("RootInfo").append("=").append(rootInfo).append("\n");
            sbBuildInfo.append("Resolution").append("=").append(DeviceInfo.getScreenResolution(context)).append("\n");
            sbBuildInfo.append("Density").append("=").append(ScreenUtil.getDensity(context)).append("\n");
            sbBuildInfo.append("FirmwareVersion").append("=").append(DeviceInfo.getOsVersion()).append("\n");
            sbBuildInfo.append("VersionName").append("=").append(AppUtil.getVersionName(context, context.getPackageName())).append("\n");
        } catch (Exception ex) {
            // 任一信息获取失败时返回空字符串
            sbBuildInfo.setLength(0);
        }
        return sbBuildInfo.toString();
    }
}
