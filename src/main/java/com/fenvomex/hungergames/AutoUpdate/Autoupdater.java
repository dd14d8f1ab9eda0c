/*
 * Checks for and downloads plugin updates from a remote update server. getServerVersion reads the
 * first line of a remote text file as a decimal number, and needsUpdate compares it with the
 * plugin's declared version parsed the same way. downloadUpdate asks for the remote version again
 * to build the jar name, streams that jar into plugins/PyrandevGames/newversion.jar, and then
 * writes a marker file. Each version lookup opens a new connection.
 */
package com.fenvomex.hungergames.AutoUpdate;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import org.bukkit.plugin.Plugin;

public class Autoupdater
{

	public boolean needsUpdate(Plugin currentVersion) throws IOException
	{
		// Versions compare as doubles, so a remote "1.3" against a plugin version "1.25" returns
		// true.
		if(getServerVersion() > Double.parseDouble(currentVersion.getDescription().getVersion()))
		{
			return true;
		}else
		{
			return false;
		}
	}
	
	public double getServerVersion() throws IOException
	{
		URL updatepath = new URL("http://updates.example/PyrandevGames/updates/currentVersion.txt");
		Scanner scanner = new Scanner(updatepath.openStream());
		String v = scanner.nextLine();
		scanner.close();
		double version = Double.parseDouble(v);
		return version;
	}
	
	public void downloadUpdate() throws IOException
	{
		// The name uses the double's string form, so a remote "2" gives "Pyrandevgames-2.0.jar".
		String jarname = "Pyrandevgames-"+getServerVersion()+".jar";
		URL updatepath = new URL("http://updates.example/PyrandevGames/updates/"+jarname);
		BufferedInputStream in = new BufferedInputStream(updatepath.openStream());
		FileOutputStream fos = new FileOutputStream("plugins/PyrandevGames//newversion.jar");
	    BufferedOutputStream bout = new BufferedOutputStream(fos,1024);
	    byte[] data = new byte[1024];
	    int count;
	    // read returns -1 at end of stream, and only the count bytes actually read are written.
	    while((count = in.read(data,0,1024))>=0)
	    {
	      	bout.write(data,0,count);
	    }
	    bout.close();
	    in.close();
	    // Marker file telling the plugin that a new version was downloaded
	    BufferedWriter writer = new BufferedWriter(new FileWriter(new File("plugins/PyrandevGames//update")));
	    writer.write("new");
	    writer.close();
	}
}
