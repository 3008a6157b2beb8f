/*
 * Appends timestamped lines to a per-day text file in a fixed folder on external storage. write
 * builds the line, getLogFile names the file from the date and creates the log folder, and
 * getRootPath creates the root folder first. When storage is not mounted, both paths come back
 * empty and write does nothing.
 */
package com.almevel.base.util;

import android.annotation.SuppressLint;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import com.almevel.comm.util.DateFormats;

@SuppressLint("SimpleDateFormat")
public class LogHelper {
	public final static String FOLDER_LOG = "/Log";

	public static String getLogFile(String time){
		if(isExistSdCard()){
            // getRootPath runs first and creates the root, because mkdir creates only the last
            // folder level.
            File logDir = new File(getRootPath() + FOLDER_LOG);
            if (!logDir.exists()){
				logDir.mkdir();
			}
            return logDir.getPath() + "/" + "EbagLog_" + time + ".txt";
		}else{
			return "";
		}
	}

	public static String getRootPath() {
        if (isExistSdCard()) {
			String rootPath = Environment.getExternalStorageDirectory().getPath() + "/ExampleKnox";
			File rootDir = new File(rootPath);
			if (!rootDir.exists()) {
				rootDir.mkdir();
			}
			return rootPath;
		} else {
			return "";
		}
	}

    public static boolean isExistSdCard(){
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

	public static void write(String line){
		long time = System.currentTimeMillis();
		StringBuffer sb = new StringBuffer();
		sb.append(DateFormats.formatDateTime(time) + " => " + line + "\n\r");
		try{
			// The file is named by the date, so all entries from one day share a file.
			String file = getLogFile(DateFormats.formatDate(time));
			if(file == null || file.isEmpty())
				return;
			// Append mode keeps earlier entries, and the inner finally closes the stream even if
			// the write fails; any error is printed, not thrown.
			FileOutputStream fos = new FileOutputStream(file, true);
			try{
				fos.write(sb.toString().getBytes());
			}finally{
				fos.close();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
