package com.mc.obmodel.callback;

import com.mc.common.event.callback.ICallEvent;

/***
 * Objects implementing this interface are called when the private variable
 * after beginTransaction() and endTransaction() completely finish that 
 * starts at the DataNetwork level.  This is called a DataTransaction.
 *
 */
public interface IDataTransaction extends ICallEvent
{
	/***
	 * This method is called once all DataAccess and beginTransaction() array completes that
	 * you are interested in and registered to watch.
	 *
	 */
	public void xactCompleteEvent();
}
