/*
 * The plug-in's licence check. It asks the vendor's server, the host the Autoupdater uses, whether
 * this copy is licensed, and passes only on an "accepted" answer; any other answer or any failure
 * to ask refuses.
 */
package com.fenvomex.hungergames.Auth;

import java.net.URL;
import java.util.Scanner;

public class Auth
{
	public static boolean auth()
	{
		try
		{
			Scanner scanner = new Scanner(new URL("http://updates.example/PyrandevGames/auth").openStream());
			boolean accepted = scanner.hasNextLine() && scanner.nextLine().trim().equals("accepted");
			scanner.close();
			return accepted;
		} catch (Exception e)
		{
			return false;
		}
	}
}
