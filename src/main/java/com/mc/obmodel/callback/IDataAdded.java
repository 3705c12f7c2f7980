package com.mc.obmodel.callback;

import com.mc.common.event.callback.ICallEvent;
import com.mc.obmodel.DataObject;

/***
 * Objects implementing this interface are called when a DataObject is added
 * as registered with setNotify()
 *
 */
public interface IDataAdded extends ICallEvent
{
	/***
	 * This method is called a new object is added that you registered to watch.
	 *
	 * @param object
	 */
	public void eventObjectAdded(DataObject object);

}
