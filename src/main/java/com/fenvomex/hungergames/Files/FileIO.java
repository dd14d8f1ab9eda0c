package com.fenvomex.hungergames.Files;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;

public class FileIO 
{
	/**
	 * 
	 * @param f
	 * The folder to be created
	 */
	public static void createFolder(String f) 
	{
		File file = new File(f);
		System.out.println(file.getPath());
	    if (!file.exists()) 
	    {
	        file.mkdirs();
	        System.out.println("Making folder");
	    }
	}
	
	/**
	 * 
	 * @param folderRes
	 * The folder that the file is going to be in
	 * @param fileRes
	 * The name of the file
	 * @return
	 * Returns the file requested
	 */
	public static File createFile(String folderRes,String fileRes)
	{
		File folder = new File(folderRes);
		File file = new File(folder, fileRes);
		try
		{
			BufferedWriter writer = new BufferedWriter(new FileWriter(file));
			writer.write("");
			writer.close();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		return file;
	}
	
	/**
	 * 
	 * @param blocks
	 * The blocks that are being saved
	 * @param filename
	 * The name of the file
	 * @param world
	 * The world that the blocks are in
	 * @throws IOException
	 */
	public static void save(ArrayList<Block> blocks, String filename, String world) throws IOException
	{
		System.out.println("Saving");
		File file = new File("plugins/PyrandevGames/");
		if (!file.exists()) {
			file.mkdirs();
		}
		File arena = new File(file, filename);
		// Writes the world name, then one x:y:z line per block
		BufferedWriter w = new BufferedWriter(new FileWriter(arena));
		w.write(world);
		w.newLine();
		for (Block b : blocks)
		{
			w.write(b.getX() + ":" + b.getY() + ":" + b.getZ());
			w.newLine();
		}
		w.close();
	}
	
	/**
	 * 
	 * @param blocks
	 * Blocks that are loading, this should be empty before you call this
	 * @param server
	 * The server running the files
	 * @param filename
	 * The file to load
	 * @throws FileNotFoundException
	 */
	public static void load(ArrayList<Block> blocks, Server server,String filename) throws FileNotFoundException
	{
		System.out.println("Loading");
		File file = new File("plugins/PyrandevGames/");
		if (!file.exists()) {
			file.mkdirs();
		}
		File arena = new File(file,filename);
		Scanner scanner = new Scanner(arena);
		String worldName = scanner.nextLine();
		World world = server.getWorld(worldName);
		while (scanner.hasNextLine()) {
			String next = scanner.nextLine();
			String[] pos = next.split(":");
			int x = Integer.parseInt(pos[0]);
			int y = Integer.parseInt(pos[1]);
			int z = Integer.parseInt(pos[2]);
			Block b = world.getBlockAt(x, y, z);
			blocks.add(b);
		}
		scanner.close();
	}
}
