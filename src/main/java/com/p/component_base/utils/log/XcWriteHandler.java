/*
 * Appends log text to dated files on the Looper thread this Handler is bound to. For each message
 * it resolves today's file under folder/yyyyMMdd, rolling to a new numbered file once the newest
 * one reaches maxFileSize bytes. It then deletes day folders more than seven days away from now
 * and appends the message's String obj. Every step runs inside handleMessage on that one thread,
 * so the shared date formatter is used without locking.
 */
package com.p.component_base.utils.log;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.p.component_base.utils.FileUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class XcWriteHandler extends Handler {
    private String folder;
    private int maxFileSize;
    private final SimpleDateFormat sdfTime = new SimpleDateFormat("yyyyMMdd");

    public XcWriteHandler(Looper looper, String s, int size) {
        super(looper);
        folder = s;
        maxFileSize = size;
    }

    @Override public void handleMessage(Message msg) {
        AsynchronousInstrumentation.handlerMessageBegin(this,msg);
        String content = (String) msg.obj;

        File logFile = getLogFile(folder, "logs");
        isExceedTimeDirectory(new File(folder));
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(logFile, true);
            writeLog(fileWriter, content);
            fileWriter.flush();
            fileWriter.close();
        } catch (IOException e) {
            // Reached when opening, appending or flushing fails; the writer is closed if it was
            // opened, and the message is not written.
            handleException(fileWriter);
        }
        AsynchronousInstrumentation.handlerMessageEnd();
    }

    private void handleException(FileWriter fileWriter) {
        if (null == fileWriter) {
            return;
        }

        try {
            fileWriter.flush();
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 写入文件
     */
    private void writeLog(FileWriter fileWriter, String content) throws IOException {
        fileWriter.append(content);
    }

    /**
     * 根据文件夹和前缀名构建文件
     *
     * @param logFolder 文件夹
     * @param prefix    前缀名
     */
    private File getLogFile(String logFolder, String prefix) {
        //日期格式为yyyyMMdd样式，方便按天保存
        String dayStr = getTime();
//每天一个文件夹，方便管理
        logFolder = logFolder + "/" + dayStr;
        String fileName = prefix + "-" + getTime();
//使用当前日期作为日志文件名称
        File folder = new File(logFolder);
//文件夹不存在时，新建文件夹
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // Walks -0, -1, ... until a name is free. Example: with -0 and -1 present and maxFileSize
        // 1000, a 500-byte -1 is reused, while a 1200-byte -1 gives a new -2. The size is checked
        // before writing, so a file can end above the limit by one message.
        int index = 0;
        File logFile = new File(folder, String.format("%s-%s.log", fileName, index));

//当前记录日志文件存在，且大小大于规定大小时，使用下一个文件存储(日志文件以.log结尾，在文件浏览查看时方便)
        File preFile = null;
        while (logFile.exists()) {
            preFile = logFile;
            index++;
            logFile = new File(folder, String.format("%s-%s.log", fileName, index));
        }

        if (null == preFile) {
            return logFile;
        } else {
            if (preFile.length() < maxFileSize) {
                return preFile;
            }
            return logFile;
        }

    }


    private String getTime() {
        return sdfTime.format(new Date());
    }

    private void isExceedTimeDirectory(File folder){
        if(folder.exists()){
            File[] files = folder.listFiles();
            if(files!=null&&files.length>0){
                for(File file : files){
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                        Date date = sdf.parse(file.getName());
                        // Entries whose names do not parse as yyyyMMdd throw ParseException and
                        // are skipped. The day count is truncated and absolute, so a folder is
                        // removed once 8 whole days separate its midnight from now, in either
                        // direction.
                        long numberOfDaysMilliseconds = Math.abs(System.currentTimeMillis()-date.getTime());
                        long numberOfDays = numberOfDaysMilliseconds / (24 * 60 * 60 * 1000);
                        if(numberOfDays>7){
                            FileUtil.deleteDirectory(file);
                        }
                    } catch (ParseException e) {
                    }
                }
            }
        }
    }
}
