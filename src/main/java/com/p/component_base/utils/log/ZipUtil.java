package com.p.component_base.utils.log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtil {

    /**
     * Entries are rooted at the source folder's own name. For example, /x/logs produces "logs/"
     * and "logs/a.log". IOExceptions are only printed, which can leave a partial zip behind.
     */
    public static void zipFolder(String srcFolder, String destZipFile) {
        try {
            FileOutputStream fos = new FileOutputStream(destZipFile);
            ZipOutputStream zos = new ZipOutputStream(fos);
            File srcFile = new File(srcFolder);
            zipFile(srcFile, srcFile.getName(), zos);
            zos.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void zipFile(File file, String path, ZipOutputStream zos) throws IOException {
        // Hidden files are skipped, and so are hidden folders with everything inside them.
        if (file.isHidden()) {
            return;
        }
        if (file.isDirectory()) {
            // A trailing slash marks a zip entry as a directory.
            if (path.endsWith("/")) {
                zos.putNextEntry(new ZipEntry(path));
                zos.closeEntry();
            } else {
                zos.putNextEntry(new ZipEntry(path + "/"));
                zos.closeEntry();
            }

            File[] files = file.listFiles();
            for (File f : files) {
                zipFile(f, path + "/" + f.getName(), zos);
            }
        } else {
            FileInputStream fis = new FileInputStream(file);
            zos.putNextEntry(new ZipEntry(path));
            byte[] buffer = new byte[1024];
            int length;
            while ((length = fis.read(buffer)) >= 0) {
                zos.write(buffer, 0, length);
            }
            fis.close();
        }
    }
}
