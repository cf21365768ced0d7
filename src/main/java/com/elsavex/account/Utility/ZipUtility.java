/*
 * Builds a zip archive at a destination path from a list of files and directories. Plain files
 * become top-level entries named by their file name. Directories are walked recursively, and their
 * files are stored under paths joined with "/" that start at the directory's own name. Every file
 * is copied in 4096-byte chunks on one shared ZipOutputStream, with exactly one entry open at a
 * time. The array overload turns each path string into a File and delegates to the list version.
 */
package com.elsavex.account.Utility;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtility {

    private static final int BUFFER_SIZE = 4096;

    /**
     * Entries are written in list order. The stream is flushed and closed only after every item is
     * added, and closing is what finishes the archive. Example: a directory "docs" holding "a.txt"
     * and "img/b.png" yields the entries "docs/a.txt" and "docs/img/b.png".
     */
    public void zip(List<File> listFiles, String destZipFile) throws FileNotFoundException, IOException {
        ZipOutputStream zip = null;
        FileOutputStream fileWriter = null;
        fileWriter = new FileOutputStream(destZipFile);
        zip = new ZipOutputStream(fileWriter);
        for (File file : listFiles) {
            if (file.isDirectory()) {
                zipDirectory(file, file.getName(), zip);
            } else {
                zipFile(file, zip);
            }
        }
        zip.flush();
        zip.close();
    }

    public void zip(String files[], String destZipFile) throws FileNotFoundException, IOException {
        List<File> f = new ArrayList<File>();
        for (int i = 0; i < files.length; i++) {
            f.add(new File(files[i]));
        }
        zip(f, destZipFile);
    }


    private void zipDirectory(File folder, String parentFolder,
                              ZipOutputStream zip) throws FileNotFoundException, IOException {
        // Only regular files get entries, so an empty folder adds nothing to the archive. The
        // order that listFiles returns decides the entry order.
        for (File file : folder.listFiles()) {
            if (file.isDirectory()) {
                zipDirectory(file, parentFolder + "/" + file.getName(), zip);
                continue;
            }
            // The entry name is the parent path, then "/", then the file name. If two items end up
            // with the same name, ZipOutputStream throws for a duplicate entry.
            zip.putNextEntry(new ZipEntry(parentFolder + "/" + file.getName()));
            BufferedInputStream bis = new BufferedInputStream(
                    new FileInputStream(file));
            byte[] bytesIn = new byte[BUFFER_SIZE];
            int read = 0;
            // read returns how many bytes it actually filled, so only that many are written on
            // each pass; -1 marks the end of the file.
            while ((read = bis.read(bytesIn)) != -1) {
                zip.write(bytesIn, 0, read);
            }
            bis.close();
            zip.closeEntry();
        }
    }

    private void zipFile(File file, ZipOutputStream zip)
            throws FileNotFoundException, IOException {
        // The file is stored under its bare name with no folder prefix, wherever it sits on disk.
        zip.putNextEntry(new ZipEntry(file.getName()));
        BufferedInputStream bis = new BufferedInputStream(
                new FileInputStream(file));
        byte[] bytesIn = new byte[BUFFER_SIZE];
        int read = 0;
        while ((read = bis.read(bytesIn)) != -1) {
            zip.write(bytesIn, 0, read);
        }
        bis.close();
        zip.closeEntry();
    }
}
