package com.solvirix.login.UserData;

import java.util.ArrayList;

/**
 * A module of the main menu (or a tab of it): its label, its icon and its tabs.
 */
public class MenuItem {

	public String Name;
	public int Icon;
	public ArrayList<MenuItem> ChildMenu;

	public MenuItem(String name, int icon, ArrayList<MenuItem> childMenu) {
		Name = name;
		Icon = icon;
		ChildMenu = childMenu;
	}
}
