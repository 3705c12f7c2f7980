package com.mc.common.model;

import java.util.Objects;

/**
 * This class represents a key for a data object.
 *
 *
 * @param <Obj>
 *            the data object type.
 */
public abstract class AbstractDataObjectKey<Obj extends IDataObject> implements Comparable<AbstractDataObjectKey<Obj>>
{
	private static final String s_TO_STRING1 = "Object type: ";
	private static final String s_TO_STRING2 = "; Object ID: ";
	private static final String s_TO_STRING3 = "; Object String Key: ";
	private static final String s_TO_STRING4 = "; String Key HashCode: ";

	/**
	 * This class represents the types of data object keys that can be
	 * constructed.
	 *
	 */
	public enum Type
	{
		INT, STRING;
	}

	private Type m_type;
	private Obj m_dataObject;
	private long m_intKey;
	private String m_stringKey;
	private int m_stringKeyHashCode;

	/**
	 * The constructor that sets the given data object and key type.
	 * 
	 * @param dataObject
	 *            the data object.
	 * @param type
	 *            the key type.
	 */
	public AbstractDataObjectKey(Obj dataObject, Type type)
	{
		// Key values are read from the data object on every call, so the key's value and hash
		// follow any later change to that object's ID.
		m_dataObject = dataObject;
		m_type = type;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(AbstractDataObjectKey<Obj> key)
	{
		// Keys of different types never compare as equal.
		if (key.m_type != m_type)
		{
			return -1;
		}

		switch (m_type)
		{
		case INT:
			return Long.valueOf(getKey()).compareTo(Long.valueOf(key.getKey()));
		case STRING:
			// calling getStringKey() guarantees the object ID usage rather than
			// the fixed key
			String stringKey = getStringKey();
			String stringKey2 = key.getStringKey();

			// If either side has no string key, ordering falls back to the numeric key, which is
			// then the cached string hash.
			if ((stringKey == null) || (stringKey2 == null))
			{
				return Long.valueOf(getKey()).compareTo(Long.valueOf(key.getKey()));
			}

			return stringKey.compareTo(stringKey2);
		default:
			return -1;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object anObject)
	{
		if (this == anObject)
		{
			return true;
		}

		if (!(anObject instanceof AbstractDataObjectKey<?>))
		{
			return false;
		}

		AbstractDataObjectKey<? extends IDataObject> aKey = ((AbstractDataObjectKey<? extends IDataObject>) anObject);

		if (aKey.m_type != m_type)
		{
			return false;
		}

		switch (m_type)
		{
		case INT:
			return (aKey.getKey() == getKey());
		case STRING:
			// The hash is compared first, and the full strings only when the hashes match.
			if (aKey.getKey() != getKey())
			{
				return false;
			}

			return Objects.equals(aKey.getStringKey(), getStringKey());
		default:
			return false;
		}
	}

	/**
	 * This method gets the key.
	 * 
	 * @return the data object key.
	 */
	public long getKey()
	{
		switch (m_type)
		{
		case INT:
			if (m_dataObject != null)
			{
				// The ID string must parse as a long here. An ID of 0 falls back to the object's
				// temp ID.
				long objectID = Long.valueOf(m_dataObject.getIDString());
				if (objectID != 0)
					return objectID;
				else
					// return temp id;
					return m_dataObject.getObjectTempID();
			}

			return m_intKey;
		case STRING:
			// calling getStringKey() guarantees the object ID usage rather than
			// the fixed key

			String idString = getStringKey();

			// A string key's numeric value is its String hash; for example, "a" gives 97.
			return idString != null ? idString.hashCode() : m_stringKeyHashCode;

		default:
			return 0;
		}
	}

	/**
	 * This method gets the string key.
	 * 
	 * @return the string key.
	 */
	public String getStringKey()
	{
		// A data object's ID string takes precedence over any value passed to setStringKey.
		return (m_dataObject != null) ? m_dataObject.getIDString() : m_stringKey;
	}

	/**
	 * This method gets the hash code of the string key.
	 * 
	 * @return the hash code for the string key.
	 */
	public int getStringKeyHashCode()
	{
		String idString = (m_dataObject != null) ? m_dataObject.getIDString() : null;

		return idString != null ? idString.hashCode() : m_stringKeyHashCode;
	}

	/**
	 * This method gets the key type.
	 * 
	 * @return the key type.
	 */
	public Type getType()
	{
		return m_type;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		// The long key is truncated to int. Keys that are equal by equals() have equal getKey()
		// values, so their hash codes also match.
		return (int) getKey();
	}

	/**
	 * This method sets the int key.
	 * 
	 * @param intKey
	 *            the int key.
	 */
	public void setIntKey(long intKey)
	{
		m_intKey = intKey;
	}

	/**
	 * This method sets the string key.
	 * 
	 * @param stringKey
	 *            the string key.
	 */
	public void setStringKey(String stringKey)
	{
		// A null argument keeps the previous key and its cached hash.
		if (stringKey == null)
		{
			return;
		}

		m_stringKey = stringKey;
		// The hash is cached here, so it is used whenever no data object ID string is available.
		m_stringKeyHashCode = m_stringKey.hashCode();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		StringBuilder returnString = new StringBuilder();

		// Without a data object, the object type prefix is left out.
		if (m_dataObject != null)
		{
			returnString.append(s_TO_STRING1).append(m_dataObject.getClass().getSimpleName());
		}

		switch (m_type)
		{
		case INT:
			return returnString.append(s_TO_STRING2).append(getKey()).toString();
		case STRING:
			return returnString.append(s_TO_STRING3).append(getStringKey()).append(s_TO_STRING4)
					.append(getStringKeyHashCode()).toString();
		default:
			return null;
		}
	}
}
