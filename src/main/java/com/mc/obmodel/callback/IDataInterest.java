package com.mc.obmodel.callback;

import com.mc.common.event.callback.ICallEvent;
import com.mc.obmodel.DataObject;

/***
 * Objects implementing this interface are called when a DataObject changes
 * or is deleted as registered with setNotify(). 
 *
 */
public interface IDataInterest extends ICallEvent
{
	/***
	 * This method is called a DataObject is changed that you registered to watch.
	 *
	 * @param oldObject - a clone of the object in its original state
	 * @param newObject - the existing object with unsaved changes
	 */
	public void eventObjectDataChange(DataObject oldObject, DataObject newObject);
	/***
	 * This method is called a DataObject is deleted that you registered to watch.
	 *
	 * @param object - the object that is removed from the displayed collection
	 */
	public void eventObjectDeleted(DataObject object);
}
