/*
 * Ties the generic object key to DataObject, passing the owning object and key type to the base
 * class unchanged.
 */
package com.mc.obmodel;

import com.mc.common.model.AbstractDataObjectKey;

public class DataObjectKey extends AbstractDataObjectKey<DataObject>
{
	/**
	 * 
	 * Constructor.
	 * 
	 */
	public DataObjectKey(DataObject dataObject, Type keyType) {
		super(dataObject, keyType);
	}
}
