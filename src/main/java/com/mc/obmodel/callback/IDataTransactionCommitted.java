package com.mc.obmodel.callback;

/***
 * Objects implementing this interface are called when the private variable
 * commit transaction after beginTransaction() and endTransaction() completely finish that
 * starts at the DataNetwork level.  This is called a DataTransaction.
 *
 */
public interface IDataTransactionCommitted
{
	/***
	 * This method is called once commit Transaction where commit transaction have completes that
	 * you are interested in and registered to watch.
	 *
	 */
	public void xactCommittedEvent();
}
