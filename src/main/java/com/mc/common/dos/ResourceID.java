/*
 * Identifies resource types by pairing a display title with the numeric ID that model ResourceType
 * objects carry. It also holds three icon maps per type, which setIcons installs and the static
 * getters read.
 */
package com.mc.common.dos;

import com.mc.obmodel.ResourceType;

import java.util.HashMap;

import javax.swing.Icon;

/**
 * Identification of resource types.
 *
 * @see ResourceType
 *
 */
public enum ResourceID
{
	ALL            ("All Resources",0),
	IMAGE          ("Image",1),
	TEXT           ("Text",2),
	KEY            ("Key",3),
	MACRO          ("Macro",4),
	VARIABLE       ("Variable",5),
	FOLDER         ("Folder",6),
	AUDIO		   ("Audio",7);
	
	/**
	 * These maps start empty, so every icon getter returns null until setIcons has run.
	 */
	private static HashMap<ResourceID,Icon> s_icons = new HashMap<ResourceID,Icon>();
	private static HashMap<ResourceID,Icon> s_implementedIcons = new HashMap<ResourceID,Icon>();
	private static HashMap<ResourceID,Icon> s_notImplementedIcons = new HashMap<ResourceID,Icon>();
	
	public final String title;
	public final int id;
	
	ResourceID(String title, int id)
	{
		this.title = title;
		this.id = id;
	}
	
	public static void setIcons(HashMap<ResourceID,Icon> icons,
			HashMap<ResourceID,Icon> implementedIcons,
			HashMap<ResourceID,Icon> notImplementedIcons)
	{
		// The caller's maps are stored as given, replacing the earlier ones.
		s_icons = icons;
		s_implementedIcons = implementedIcons;
		s_notImplementedIcons = notImplementedIcons;
	}
	/**
	 * This overload takes a ResourceType, so it does not override Object.equals; it matches on the
	 * numeric ID alone.
	 */
	public boolean equals(ResourceType resourceType) 
	{
		return(resourceType.getID() == id );
	}
	
	public static Icon getIcon(ResourceID resourceID)
	{
		return(s_icons.get(resourceID));
	}
	public static Icon getImplementedIcon(ResourceID resourceID, boolean implemented)
	{
		// The flag picks the map, for example true reads s_implementedIcons.
		return((implemented ? s_implementedIcons.get(resourceID) :
			s_notImplementedIcons.get(resourceID)));
	}
	
	/**
	 * Method to return value of ResourceID of the
	 * given ResourceType.
	 * @param resourceType <code>ResourceType</code> being queried and returned as
	 * ResourceID.
	 */ 
	public static ResourceID getType( ResourceType resourceType )
	{
		if( resourceType == null )
		{
		    return null;
		}
		// Only IDs 1 to 6 map back, so ALL (0) and AUDIO (7) both give null.
		switch(resourceType.getID())
		{
			case 1:	return IMAGE;
			case 2:	return TEXT;
			case 3: return KEY;
			case 4: return MACRO;
			case 5: return VARIABLE;
			case 6:	return FOLDER;
			default:return null;
		}
	}
};
