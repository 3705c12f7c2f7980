package com.mc.common.model;

/**
 * This interface represents the data access object that can perform operations
 * like create, read, update, and delete on the database.
 *
 *
 */
public interface IDataAccess
{
	/**
	 * This method begins a transaction with the given name.
	 * 
	 * @param transactionName
	 *            the transaction name.
	 */
	public void beginTransaction(String transactionName);

	/**
	 * This method commits the changes to the database.
	 * 
	 * @return an implementation-specific flag for telling the caller something
	 *         useful.
	 * @throws Exception
	 *             if unable to commit the changes.
	 */
	public Object commit() throws Exception;

	/**
	 * This method rolls back the changes made.
	 * 
	 * @throws Exception
	 *             if unable to roll back the changes.
	 */
	public void rollback() throws Exception;

	/**
	 * This method will cleanly shutdown the data access object and should NOT
	 * throw any exceptions.
	 */
	public void shutdown();
}
