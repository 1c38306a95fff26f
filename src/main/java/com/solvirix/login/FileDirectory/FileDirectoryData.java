/*
 * One row of the directory listing: full file name, name, extension, full path, and whether the
 * entry is a file. Its public fields are filled by the constructor, which listrefresh calls once
 * per directory entry.
 */
package com.solvirix.login.FileDirectory;

public class FileDirectoryData {

    public String FileFullName = "android.txt";
    public String FileName = "android";
    public String FileExtension = "txt";
    public String FileFullPath = "mnt/sdcard/android.txt";
    public boolean isfile = true;


    public FileDirectoryData(String filefullname, String filename,String fileextension, String filepath, boolean isfile)
    {
        this.FileFullName = filefullname;
        this.FileName = filename;
        this.FileExtension = fileextension;
        this.FileFullPath = filepath;
        this.isfile = isfile;

    }
}
