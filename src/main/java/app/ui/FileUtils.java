/*
 * Static helpers over java.io.File that write text, delete trees and check paths, printing stack
 * traces for IO failures instead of throwing them. writeText creates the parent directories
 * through createDirectories first, which checks through pathExists.
 */
package app.ui;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Collection of generic file utility methods.
 */
public class FileUtils
{
	public static void writeText(String path, String content)
	{
		// Only a separator after index 0 creates parents: "dir/a.txt" gives 3 and creates "dir",
		// while "/a.txt" gives 0 and skips it.
		int last = path.lastIndexOf(File.separator);
		if(last > 0)
			createDirectories(path.substring(0,last));
		File f = new File(path);
		try
        {
			if(!f.exists())
				f.createNewFile();
		}
		catch(IOException e){e.printStackTrace();}
        FileWriter fw = null;
		try
        {
			// Append is false, so existing content is replaced, not extended.
			fw = new FileWriter(new File(path),false);
            fw.write(content);
            fw.flush();
		}
		catch(IOException e){e.printStackTrace();}
		finally
		{
			if(fw != null)
				try
				{
					fw.close();
				}
				catch(IOException e){e.printStackTrace();}
		}
	}

	public static void deleteRecursive(String fileOrDir)
	{
		File file = new File(fileOrDir);
		if(!file.exists())
			return;
		if(file.isFile()){
			file.delete();
			return;
		}
		// listFiles can return null, in which case only the final delete of the directory itself
		// is tried.
		File[] children = file.listFiles();
		if(children!=null)
			for(File child:children){
				// A subdirectory's recursive call deletes it at its own end.
				if(child.isDirectory())
					deleteRecursive(child.getAbsolutePath());
				if(child.isFile())
					child.delete();
			}
		// Runs after the children are removed, because File.delete only removes empty directories;
		// its result is ignored.
		file.delete();
	}

	public static String getExternalStorageRoot()
	{
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static boolean isExistingDirectory(String dir)
	{
		if(!pathExists(dir))
			return false;
		return new File(dir).isDirectory();
	}

	public static boolean pathExists(String path)
	{
		return new File(path).exists();
	}

	public static void createDirectories(String folderName)
	{
		if(!pathExists(folderName))
			new File(folderName).mkdirs();
	}
}
