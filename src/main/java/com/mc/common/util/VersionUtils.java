package com.mc.common.util;

import com.mc.common.Log;
import com.mc.common.model.IDataObject;
import com.mc.common.model.IVersionedCollection;
import com.mc.common.model.IVersionedObject;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.FileData;
import com.mc.obmodel.FileEntry;
import com.mc.obmodel.FileVersion;
import com.mc.obmodel.Muser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A util singleton to handle versioning of IDataAccess entities
 * 
 */
public class VersionUtils<Parent extends IVersionedCollection<Version, Child, User>, 
Version extends IVersionedObject<User>, Child extends IDataObject,
User extends IDataObject> {
	
	/**
	 * Instances come only from the static field below, one per supported type combination.
	 */
	private VersionUtils() {
		
	}
	
	/**
	 * Entries nest: a FileEntry is both the versioned collection and the child type.
	 */
	public static final VersionUtils<FileEntry, FileVersion, FileEntry, Muser> FileEntryUtils
	 = new VersionUtils<FileEntry, FileVersion, FileEntry, Muser>();
	
	/**
	 * object is the entry the result code is about; parentObject is the entry the operation was
	 * called on. The two differ only when a child's result is carried up.
	 */
	protected static abstract class VersionOperationResult<P extends IVersionedCollection<V, C, U>, 
	V extends IVersionedObject<U>, C extends IDataObject, U extends IDataObject> {
		private final IDataObject object;
		private final P parentObject;
		
		
		protected VersionOperationResult(IDataObject object, P parentObject) {
			this.object = object;
			this.parentObject = parentObject;
		}
		
		protected VersionOperationResult(P object) {
			this.object = object;
			this.parentObject = object;
		}
		
		public IDataObject getObject() {
			return object;
		}
		
		public P getParentObject() {
			return parentObject;
		}
	}
	
	/**
	 * A wrapper for a checked out versioned object and the return results
	 * 
	 *
	 */
	public static final class CheckoutResult<P extends IVersionedCollection<V, C, U>, 
	 V extends IVersionedObject<U>, C extends IDataObject, U extends IDataObject>
		extends VersionOperationResult<P, V, C, U> {
		private CheckoutReturnCode returnCode;
		
		private CheckoutResult(final P object, final CheckoutReturnCode returnCode) {
			super(object);
			this.returnCode = returnCode;
		}
		
		/**
		 * Wraps a child's result in the parent's result. A child held by another user is reported
		 * as CHILD_CHECKED_OUT so callers can tell it from the parent itself being held. Other
		 * codes pass through unchanged.
		 */
		private CheckoutResult(final P object, final CheckoutResult<P, V, C, U> result) {
			super(result.getObject(), object);
			if(result.getReturnCode() == CheckoutReturnCode.CHECKED_OUT) { 
				this.returnCode = CheckoutReturnCode.CHILD_CHECKED_OUT;
			} else {
				this.returnCode = result.returnCode;
			}
		}
		
		private void setReturnCode(final CheckoutReturnCode returnCode) {
			this.returnCode = returnCode;
		}
		
		public CheckoutReturnCode getReturnCode() {
			return returnCode;
		}
		
	}
	
	/**
	 * A wrapper for an uncheckedout versioned object and the return results
	 * 
	 *
	 */
	public static final class UncheckoutResult<P extends IVersionedCollection<V, C, U>, 
	 V extends IVersionedObject<U>, C extends IDataObject, U extends IDataObject> 
		extends VersionOperationResult<P, V, C, U> {
		private UncheckoutReturnCode returnCode;
		
		private UncheckoutResult(final P object, final UncheckoutReturnCode returnCode) {
			super(object);
			this.returnCode = returnCode;
		}
		
		/**
		 * Wraps a child's result; a child that was not checked out is reported as
		 * CHILD_NOT_CHECKED_OUT. Other codes pass through.
		 */
		private UncheckoutResult(final P object, final UncheckoutResult result) {
			super(result.getObject(),object);
			if(result.getReturnCode() == UncheckoutReturnCode.NOT_CHECKED_OUT) {  
				this.returnCode = UncheckoutReturnCode.CHILD_NOT_CHECKED_OUT;
			} else { 
				this.returnCode = result.returnCode;
			}
		}
		
		private void setReturnCode(final UncheckoutReturnCode returnCode) {
			this.returnCode = returnCode;
		}
		
		public UncheckoutReturnCode getReturnCode() {
			return returnCode;
		}
		
	}
	
	/**
	 * A wrapper for a committed versioned object and the return results
	 * 
	 *
	 */
	public static final class CommitResult<P extends IVersionedCollection<V, C, U>, 
	 V extends IVersionedObject<U>, C extends IDataObject, U extends IDataObject>
		extends VersionOperationResult<P, V, C, U>  {
		private CommitReturnCode returnCode;
		
		private CommitResult(final P object, final CommitReturnCode returnCode) {
			super(object);
			this.returnCode = returnCode;
		}
		
		/**
		 * Wraps a child's result; NOT_CHECKED_OUT on the child becomes CHILD_NOT_CHECKED_OUT.
		 * Other codes pass through.
		 */
		private CommitResult(final P object, final CommitResult result) {
			super(result.getObject(), object);
			if(result.getReturnCode() == CommitReturnCode.NOT_CHECKED_OUT) {
				this.returnCode = CommitReturnCode.CHILD_NOT_CHECKED_OUT;
			} else { 
				this.returnCode = result.returnCode;
			}
		}
		
		private void setReturnCode(final CommitReturnCode returnCode) {
			this.returnCode = returnCode;
		}
		
		public CommitReturnCode getReturnCode() {
			return returnCode;
		}
	}
	
	/**
	 * The return code for a checkout
	 */
	public static enum CheckoutReturnCode { 
		CHECKOUT_SUCCESS,
		NO_CHECKOUT_VERSION,
		CHECKED_OUT,
		CHILD_CHECKED_OUT,
		CHECKOUT_FAIL
	}
	
	/**
	 * The return code for an uncheckout
	 */
	public static enum UncheckoutReturnCode { 
		UNCHECKOUT_SUCCESS,
		NOT_CHECKED_OUT,
		CHILD_NOT_CHECKED_OUT,
		UNCHECKOUT_FAIL
	}
	
	/**
	 * The return code for a commit
	 */
	public static enum CommitReturnCode { 
		COMMIT_SUCCESS,
		NOT_CHECKED_OUT,
		CHILD_NOT_CHECKED_OUT,
		COMMIT_FAIL
	}
	
	/*
	 * Our comparators
	 */
	
	private final Comparator<Child> childComparator = new Comparator<Child>() {
		
		// Orders two entries by parentComparator, which is path order for FileEntry. Any other
		// pair uses natural order. A null argument throws IllegalArgumentException.
		@Override
		public int compare(Child o1, Child o2) {
			checkChildParam(o1);
			checkChildParam(o2);
			if(isParent(o1) && isParent(o2)) {
				return parentComparator.compare((Parent)o1, (Parent)o2);
			} else {
				return o1.compareTo(o2);
			}
		}
		
	};
	
	/**
	 * Orders versions by ascending timestamp, so index 0 of a sorted list is the oldest. A null
	 * argument throws IllegalArgumentException.
	 */
	private final Comparator<Version> versionComparator = new Comparator<Version>() {

		@Override
		public int compare(Version o1, Version o2) {
			checkVersionParam(o1);
			checkVersionParam(o2);
			return new Long(o1.getVersionTimestamp()).compareTo(o2.getVersionTimestamp());	
		}
		
	};
	
	/**
	 * Tests if the argument is checked out by someone
	 * 
	 * @param parent the entry
	 * @return true if it is checked out
	 */
	public final boolean isCheckedOut(final Parent parent) {
		// Held by anyone: a nonzero holder id and a checked-out version must both be present.
		checkParentParam(parent);
		return parent.getCheckedOutMuserWID() != 0 
		 && parent.getCheckedOutVersion() != null;
	}
	
	/**
	 * Tests if the args are checked out by the specified user
	 * 
	 * @param parent the entry
	 * @param user the user
	 * @return true if it is checked out by the specified user
	 */
	public final boolean isCheckedOut(final Parent parent,
			final User user) {
		return isCheckedOut(parent, user, false);
	}
	
	/**
	 * Tests if the args are checked out and all child entries are checked out
	 * by the specified user
	 * 
	 * @param parent the entry
	 * @param user the user
	 * @return true if it is checked out by the specified user
	 */
	public final boolean isCheckedOutCascade(final Parent parent,
			final User user) {
		return isCheckedOut(parent, user, true);
	}
	
	/**
	 * A null user is never a holder. With cascade, every nested entry, at any depth, must also be
	 * held by the same user. Children that are not entries are ignored.
	 */
	private final boolean isCheckedOut(final Parent parent,
			final User user,
			final boolean cascade) {
		checkParentParam(parent);
		if(user == null) return false;
		if(parent.getCheckedOutMuserWID() == user.getObjectID()
		  && parent.getCheckedOutVersion() != null) {
			if(cascade) {
				for(Child child : parent.getChildren()) { 
					if(isParent(child)) {
						Parent childEntry = (Parent)child;
						if(!isCheckedOut(childEntry, user, cascade)) { 
							return false;
						}
					}
				}
			}
			return true;
		} else { 
			return false;
		}
	}
	
	/**
	 * Tests if the argument is checked in
	 * 
	 * @param parent the entry
	 * @return true if it is checked in
	 */
	public final boolean isCheckedIn(final Parent parent) { 
		// True whenever a committed version exists, even if the entry is also checked out.
		checkParentParam(parent);
		return parent.getLatestVersion() != null;
	}
	
	public byte[] getData(Version version) { 
		return getVersionData(version);
	}

	/**
	 * Gets the latest version from the specified entry using the specified user
	 * to determine the version to return to view access
	 * 
	 * @param parent the entry
	 * @param user the user
	 * @return the latest entry version
	 */
	public final Version getVersion(final Parent parent, 
			final User user) {
		return getVersion(parent, user, Long.MAX_VALUE);
	}
	

	/**
	 * Gets the entry version from the specified entry using the specified user
	 * to determine the version to return to view access at the specified
	 * version number
	 * 
	 * @param parent  the entry
	 * @param user   the user
	 * @param versionNumber   the version number
	 * @return the version
	 */
	public final Version getVersion(final Parent parent, 
			final User user, 
			final long versionNumber) {
		checkParentParam(parent);
		Version version;
		// The loaded history timestamp is saved so the finally block can restore the caller's view
		// after loading another point in time.
		long currentVersion = parent.getCollectionTimestamp();
		try {
			// A collection loaded at -1 (full history) is accepted for any requested version, so
			// it is not reloaded.
			if(!isCorrectVersion(parent, versionNumber)) {
				parent.loadCollectionHistory(versionNumber);
			}
			if(user != null && isCheckedOut(parent, user)) {
				version = parent.getCheckedOutVersion();
				if(version == null) { 
					Log.error(getClass(), "File checked " 
							+ parent + " out by current user " + user 
							+ " has no version for timestamp:" + versionNumber); 
				}
			} else {
				version = parent.getLatestVersion();
				if(version == null) { 
					Log.info(getClass(), "File  " 
							+ parent + " has not been commited by other user for timestamp:" + versionNumber); 
				}
			}
		} finally {
			parent.loadCollectionHistory(currentVersion);
		}
		return version;
	}
	
	/**
	 * Gets a list of child entries for use
	 * 
	 * @param parent the parent entry
	 * @param user the current user
	 * @return the list of entries
	 */
	public final List<Child> getChildEntries(final Parent parent,
			final User user) {
		return getChildEntries(parent, user, Long.MAX_VALUE);
	}
	
	/**
	 * Gets a list of child entries 
	 * 
	 * @param parent the parent entry
	 * @param user the current user
	 * @param versionNumber the version number. MAX_VALUE is latest version
	 * @return the list of entries
	 */
	public final List<Child> getChildEntries(final Parent parent,
			final User user,
			final long versionNumber) {
		// A null user throws here, unlike getVersion, which accepts null.
		checkParentParam(parent);
		checkUserParam(user);
		long currentVersion = parent.getCollectionTimestamp();
		try { 
			if(!isCorrectVersion(parent, versionNumber)) { 
				parent.loadCollectionHistory(versionNumber);
			}
			List<Child> children = new ArrayList<Child>();
			for(Child child : parent.getChildren()) {
				if(isParent(child)) {
					Parent p = (Parent)child;
					// Sorted ascending, so get(0) is the child's first version, which dates when
					// the child came into existence.
					List<Version> versions = Arrays.asList(p.getAllVersions());
					Collections.sort(versions, versionComparator);
					// The loaded history may start after the requested point; reloading the full
					// history (ALL_VERSIONS) exposes older versions before deciding.
					if(versions.size() > 0
					  && versions.get(0).getVersionTimestamp() > versionNumber)
					{
						p.loadCollectionHistory(DataAccess.ALL_VERSIONS);
						versions = Arrays.asList(p.getAllVersions());
						Collections.sort(versions, versionComparator);
					}
					// A child is listed only if it existed at versionNumber. Its first version
					// must also be either not the checked-out version or held by this user. A
					// never-committed child is therefore visible only to its holder. Example:
					// first versions at 100 and 300 with versionNumber 200 keep only the first
					// child.
					if(versions.size() > 0
					 && versions.get(0).getVersionTimestamp() <= versionNumber
					 && (versions.get(0) != p.getCheckedOutVersion()
					  || p.getCheckedOutMuserWID() == user.getObjectID()))
					{
						children.add(child);
					} 
				} else {
					children.add(child);
				}
			}
			// Nested entries are listed by path.
			Collections.sort(children, childComparator);
			return children;
		} finally { 
			// Restore errors are logged, not thrown, so they do not replace the list being
			// returned or an earlier exception.
			try {
				parent.loadCollectionHistory(currentVersion);
			} catch(Exception e) {
				Log.error(e);
			}
		}
	}
	
	/**
	 * Gets the list of versions for use in the order of first (timestamp = 0) 
	 * to latest (timestamp = MAX_VALUE)
	 * @param parent the entry
	 * @param user the user
	 * @return the list of versions
	 */
	public final List<Version> getVersionHistory(final Parent parent
		 , final User user) {
		return getVersionHistory(parent, 0, Long.MAX_VALUE);
	}
	
	/**
	 * Gets the list of versions for use in the order of first (timestamp = 0) 
	 * to last (timestamp = MAX_VALUE)
	 * @param parent the entry
	 * @param startVersionNumber the starting timestamp or greater
	 * @param endVersionNumber the last timestamp or younger
	 * @return the list of versions
	 */
	public final List<Version> getVersionHistory(final Parent parent
		 , final long startVersionNumber , final long endVersionNumber) {
		checkParentParam(parent);
		// Loads the full history (ALL_VERSIONS) and does not restore the previous timestamp; callers that
		// need it restore it themselves. Both bounds are inclusive.
		parent.loadCollectionHistory(DataAccess.ALL_VERSIONS);
		List<Version> versions = new ArrayList<Version>();
		for(Version version : parent.getAllVersions()) {
			if(version.getVersionTimestamp() >= startVersionNumber
			  && version.getVersionTimestamp() <= endVersionNumber) { 
				versions.add(version);
			}
		}
		Collections.sort(versions, versionComparator);
		return versions;
	}
	
	/**
	 * Tests if the entry can be checked out by the specified user to be editted
	 * 
	 * @param parent the entry to edit
	 * @param user the user
	 * @return true if it can be checked out
	 */
	public final boolean canCheckOut(final Parent parent,
			final User user) {
		return canCheckOut(parent, user, false);
	}

	/**
	 * Tests if the entry and its child entries can be checked out by the
	 * specified user to be editted
	 * 
	 * @param parent the entry to edit
	 * @param user the user
	 * @return true if it can be checked out
	 */
	public final boolean canCheckOutCascade(final Parent parent,
			final User user) {
		return canCheckOut(parent, user, true);
	}
	
	private final boolean canCheckOut(final Parent parent,
			final User user,
			final boolean cascade) {
		// Refused when another user holds the entry. It is also refused when the collection is
		// loaded at a historical timestamp (anything but MAX_VALUE or -1), because only the latest
		// state may be edited.
		if((isCheckedOut(parent) && !isCheckedOut(parent, user))
		  || (parent.getCollectionTimestamp() != Long.MAX_VALUE
		   && parent.getCollectionTimestamp() != -1l)) 
		{
			return false;
		}
		if(cascade) {
			for(Child child : getChildEntries(parent, user)) {
				if(isParent(child)) {
					Parent childEntry = (Parent)child;
					// A child counts as fine if it can be checked out or is already held by this
					// user.
					if(!canCheckOut(childEntry, user, cascade)
					  && !isCheckedOut(childEntry, user, cascade))
					{
						return false;
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * Checks out the specified entry for the specified user so that it can be editted
	 * without interference or locking from others. It will also checkout all child
	 * entries. For use in getting a version for editting from the latest version
	 * 
	 * @param parent the entry to edit
	 * @param user the user
	 */
	public final CheckoutResult<Parent, Version, Child, User> checkoutEntryCascade(final Parent parent, 
            final User user) {
		return checkoutEntry(parent ,Long.MAX_VALUE, user, true);
	}
	
	/**
	 * Checks out the specified entry for the specified user so that it can be editted
	 * without interference or locking from others.For use in getting a version  
	 * for editing from the latest version
	 * 
	 * @param parent the entry to edit
	 * @param user the user
	 */
	public final CheckoutResult<Parent, Version, Child, User> checkoutEntry(final Parent parent, 
			final User user) {
		return checkoutEntry(parent, Long.MAX_VALUE, user, false);
	}
	
	/**
	 * Checks out the specified entry and its child entries for the specified user so that it can 
	 * be editted without interference or locking from others. For use in creating a version
	 * from a previous version.
	 * 
	 * @param parent the entry to edit
	 * @param versionNumber the entry version number to getting a version from
	 * @param user the user
	 */
	public final CheckoutResult<Parent, Version, Child, User> checkoutEntryCascade(final Parent parent,
			final long versionNumber,
            final User user) 
	{
		return checkoutEntry(parent, versionNumber, user, true);
	}
	
	/**
	 * Checks out the specified entry for the specified user so that it can 
	 * be editted without interference or locking from others. For use in creating a 
	 * version from a previous version.
	 * 
	 * @param parent the entry to edit
	 * @param versionNumber the entry version number to getting a version from
	 * @param user the user
	 */
	public final CheckoutResult<Parent, Version, Child, User> checkoutEntry(final Parent parent,
			final long versionNumber,
            final User user) 
	{
		return checkoutEntry(parent, versionNumber, user, false);
	}
	
	@SuppressWarnings("unchecked")
	private final CheckoutResult<Parent, Version, Child, User> checkoutEntry(final Parent parent,
			final long versionNumber,
            final User user,
            boolean cascade) {
		checkParentParam(parent);
		checkUserParam(user);
		// The source version is chosen in order: the user's own checked-out version, else the
		// latest version, else a newly created initial version.
		Version versionToCheckOut = parent.getLatestVersion();
		CheckoutResult<Parent, Version, Child, User> result;
		if(isCheckedOut(parent, user)) {
			versionToCheckOut = parent.getCheckedOutVersion();
		} else if(versionToCheckOut == null) { 
			versionToCheckOut = (Version)createInitialVersion(parent);
		}
		// Data is read before the entry is touched. A deleted source yields null, which
		// setVersionData later turns into a deleted checked-out version.
		byte[] checkoutData = getData(versionToCheckOut);
		// Checking out from an earlier point: take the data of the newest version at or before
		// versionNumber. If none is that old, use the oldest version. Example: versions 10, 20 and
		// 30 with versionNumber 25 give the data of 20; versionNumber 5 gives the data of 10.
		if(versionNumber < versionToCheckOut.getVersionTimestamp()) {
			long currentVersion = parent.getCollectionTimestamp();
			List<Version> versions = getVersionHistory(parent, user);
			Version lastVersion = null;
			for(Version oldVersion : versions) {
				if(oldVersion.getVersionTimestamp() <= versionNumber) {
					lastVersion = oldVersion;
				} else { 
					if(lastVersion != null) { 
						checkoutData = getData(lastVersion);
					} else { 
						checkoutData = getData(oldVersion);
					}
					break;
				}
			}
			// getVersionHistory left the full history loaded, so the caller's timestamp is put
			// back.
			parent.loadCollectionHistory(currentVersion);
			// The version is looked up again by id, because reloading history can change which
			// object the reference points to. If the lookup finds nothing, the result is
			// NO_CHECKOUT_VERSION.
			versionToCheckOut = findLatestObject(versionToCheckOut);
		} 
		result = new CheckoutResult<Parent, Version, Child, User>(parent, 
				CheckoutReturnCode.CHECKOUT_SUCCESS);
		// Captured before any change, so the code can tell a new checkout from a repeat by the
		// current holder.
		boolean wasCheckedOut = isCheckedOut(parent);
		if(versionToCheckOut == null) {
			result.setReturnCode(CheckoutReturnCode.NO_CHECKOUT_VERSION);
			return result;
		} else if(wasCheckedOut && !isCheckedOut(parent, user)) {
			if(!isCheckedOut(parent, user)) {
				result.setReturnCode(CheckoutReturnCode.CHECKED_OUT);
				return result;
			}
		} 
		
		boolean checkoutSuccessful = true;
		// Only children newly checked out by this call are recorded. A rollback must not release
		// children the user already held.
		Set<Parent> checkedOutFiles = new HashSet<Parent>();
		if(cascade) {
			for(Child child : getChildEntries(parent, user)) {
				if(child != null && isParent(child)) {
					Parent childEntry = (Parent)child;
					boolean childWasCheckedOut = isCheckedOut(childEntry, user);
					// Each child is checked out at the same versionNumber without its own cascade.
					// The loop stops at the first failure, and that child's code is carried up.
					CheckoutResult<Parent, Version, Child, User> childResult = checkoutEntry(childEntry, versionNumber, user);
					if(childResult.getReturnCode() == CheckoutReturnCode.CHECKOUT_SUCCESS) {
						if(!childWasCheckedOut) { 
							checkedOutFiles.add(childEntry);
						}
					} else {
						checkoutSuccessful = false;
						result = new CheckoutResult<Parent, Version, Child, User>(parent, childResult);
						break;
					}
				}
			}
		}
		if(!checkoutSuccessful) {
			for(Parent checkedOutEntry : checkedOutFiles) {
				uncheckoutEntry(checkedOutEntry, user);
			}
		} else {
			Version checkedOutVersion = null;
			waitAvailable(versionToCheckOut);
			// A fresh checkout of an entry with committed history gets a clone, so edits never
			// touch a committed version. A deleted source is cloned too, and the clone is marked
			// not deleted. A repeat checkout by the holder, or an entry with no committed version,
			// uses the version itself.
			if((!wasCheckedOut
			  && parent.getLatestVersion() != null)
			  || versionToCheckOut.isDeletedObject())
			{
				checkedOutVersion = (Version)cloneVersionForCheckout(parent, versionToCheckOut);
				waitAvailable(checkedOutVersion);
				parent.checkoutVersion(checkedOutVersion, user);
			} else { 
				parent.checkoutVersion(versionToCheckOut, user);
				checkedOutVersion = versionToCheckOut;
			}
			if(checkedOutVersion == null) { 
				result.setReturnCode(CheckoutReturnCode.CHECKOUT_FAIL);
			} else { 
				// Writes the chosen point-in-time data into the version now held. For a normal
				// latest checkout this is the same data it already had.
				setVersionData(checkedOutVersion, checkoutData);
			}
		}
		// Success is only reported if the entry is now held by this user.
		if(result.getReturnCode() == CheckoutReturnCode.CHECKOUT_SUCCESS
		  && !isCheckedOut(parent, user)) 
		{
			result.setReturnCode(CheckoutReturnCode.CHECKOUT_FAIL);
		}
		return result;
	}
	
	/**
	 * For use on a check out version that needs to be editted but not committed at this
	 * time.
	 * 
	 * @param parent   the entry
	 * @param user  the user
	 * @return the checked out version, or a clone of the latest version if the
	 *         checked out version is the latest version
	 */
	public final Version prepareForEdit(Parent parent, User user) {
		checkParentParam(parent);
		checkUserParam(user);
		if(!isCheckedOut(parent, user)) {
			throw new IllegalStateException("Entry must be checked out before editing");
		} else if(parent.getCollectionTimestamp() != Long.MAX_VALUE
		  && parent.getCollectionTimestamp() != -1l)
		{
			throw new IllegalStateException("Only the latest version of a versioned collection can be modified");
		}
		Version latestVersion = parent.getLatestVersion();
		Version checkedOutVersion = parent.getCheckedOutVersion();
		// The committed latest version is never handed out for editing; the caller gets a copy
		// instead.
		if(latestVersion == checkedOutVersion) {
			checkedOutVersion = (Version)cloneVersionForCheckout(parent, latestVersion);
		} 
		return checkedOutVersion;
	}
	
	/**
	 * Unlocks the entry for this user, reverting to the latest version. Any
	 * changes made to the checked out version are discarded
	 * 
	 * @param parent the entry to unlock
	 * @param user the user
	 */
	public final UncheckoutResult<Parent, Version, Child, User> uncheckoutEntry(final Parent parent, 
            final User user) {
		return uncheckoutEntry(parent, user, false);
	}
	
	/**
	 * Unlocks the entry and its child entries for this user, 
	 * reverting to the latest version. Any changes made to the checked out
	 * versions are discarded
	 * 
	 * @param parent the entry to unlock
	 * @param user the user
	 */
	public final UncheckoutResult<Parent, Version, Child, User> uncheckoutEntryCascade(final Parent parent, 
            final User user) {
		return uncheckoutEntry(parent, user, true);
	}
	
	private final UncheckoutResult<Parent, Version, Child, User> uncheckoutEntry(final Parent parent, 
            final User user, boolean cascade) {
		UncheckoutResult<Parent, Version, Child, User> result = 
			new UncheckoutResult<Parent, Version, Child, User>(parent,
					UncheckoutReturnCode.UNCHECKOUT_SUCCESS);
		// A null parent throws inside isCheckedOut; a null user yields NOT_CHECKED_OUT.
		if(isCheckedOut(parent, user)) {
			if(cascade) {
				// Every held child is released even after a failure; the last failing child's code
				// is the one reported.
				for(Child childEntryToRollback : getChildEntries(parent, user)) {
					if(isParent(childEntryToRollback)
					&& isCheckedOut((Parent)childEntryToRollback, user))
					{
						UncheckoutResult<Parent, Version, Child, User> childResult = uncheckoutEntry((Parent)childEntryToRollback, user);
						if(childResult.getReturnCode() != UncheckoutReturnCode.UNCHECKOUT_SUCCESS) {
							result = new UncheckoutResult<Parent, Version, Child, User>(parent, childResult);
						}
					}
				}
			}
			Version checkedOutVersion = parent.getCheckedOutVersion();
			Version latestVersion = parent.getLatestVersion();
			// A checked-out version that differs from the latest was a private copy and is
			// discarded. A delete error is logged and does not stop the release.
			if(latestVersion != checkedOutVersion) { 
				try {
					checkedOutVersion.delete();
				} catch(Exception e) {
					Log.error(e);
				}
			}
			// With no committed version, nothing is checked in.
			if(latestVersion != null) {
				waitAvailable(latestVersion);
				parent.checkinVersion(latestVersion, user);
			}
		} else {
			result.setReturnCode(UncheckoutReturnCode.NOT_CHECKED_OUT);
		}
		// Success is downgraded when anyone still holds the entry afterwards.
		if(result.getReturnCode() == UncheckoutReturnCode.UNCHECKOUT_SUCCESS
		  && isCheckedOut(parent))
		{
			result.setReturnCode(UncheckoutReturnCode.UNCHECKOUT_FAIL);
		}
		return result;
	}
	
	
	
	
	/**
	 * Uncheckedout an entry that is checked out by another user. This should be 
	 * done with extreme caution as it could result in a concurrent modification if 
	 * the entry is still being worked on.
	 * 
	 * @param parent the entry to unlock
	 * @param user the user
	 */
	public final UncheckoutResult<Parent, Version, Child, User> overrideCheckoutEntry(final Parent parent, 
            final User user) {
		return overrideCheckoutEntry(parent, user, false);
	}
	
	/**
	 * Uncheckedout an entry that is checked out by another user. This should be 
	 * done with extreme caution as it could result in a concurrent modification if 
	 * the entry is still being worked on. This will uncheckedout all children versions
	 * 
	 * @param parent the entry to unlock
	 * @param user the user
	 */
	public final UncheckoutResult<Parent, Version, Child, User> overrideCheckoutEntryCascade(final Parent parent, 
            final User user) {
		return overrideCheckoutEntry(parent, user, true);
	}
	
	private final UncheckoutResult<Parent, Version, Child, User> overrideCheckoutEntry(final Parent parent, 
            final User user, boolean cascade) {
		UncheckoutResult<Parent, Version, Child, User> result = 
			new UncheckoutResult<Parent, Version, Child, User>(parent,
					UncheckoutReturnCode.UNCHECKOUT_SUCCESS);
		// Unlike uncheckoutEntry, this releases a hold by any user, and cascades over children
		// held by anyone.
		if(isCheckedOut(parent)) {
			if(cascade) {
				for(Child childEntryToRollback : getChildEntries(parent, user))
				{
					if(isParent(childEntryToRollback) 
							&& isCheckedOut((Parent)childEntryToRollback)) {
						UncheckoutResult<Parent, Version, Child, User> childResult = overrideCheckoutEntry((Parent)childEntryToRollback, user);
						if(childResult.getReturnCode() != UncheckoutReturnCode.UNCHECKOUT_SUCCESS) {
							result = new UncheckoutResult<Parent, Version, Child, User>(parent, childResult);
						}
					}
				}
			}
			Version checkedOutVersion = parent.getCheckedOutVersion();
			Version latestVersion = parent.getLatestVersion();
			if(latestVersion != checkedOutVersion) { 
				try {
					checkedOutVersion.delete();
				} catch(Exception e) {
					Log.error(e);
				}
			}
			if(latestVersion != null) {
				waitAvailable(latestVersion);
				parent.checkinVersion(latestVersion, user);
			}
		} else {
			result.setReturnCode(UncheckoutReturnCode.NOT_CHECKED_OUT);
		}
		if(result.getReturnCode() == UncheckoutReturnCode.UNCHECKOUT_SUCCESS
		  && isCheckedOut(parent))
		{
			result.setReturnCode(UncheckoutReturnCode.UNCHECKOUT_FAIL);
		}
		return result;
	}
	
	/**
	 * Commits an entry and its children for the specified user which creates a new
	 * version for the entry
	 * 
	 * @param parent the entry to commit
	 * @param user   the user 
	 * @param comment the comment when commiting 
	 */
	public final CommitResult<Parent, Version, Child, User> commitEntryCascade(final Parent parent,
			final User user,
			final String comment)
	{
		return commitEntry(parent, user, comment, true, false);
	}
	
	/**
	 * Commits this entry for the specified user which creates a new
	 * version for the entry
	 * 
	 * @param parent the entry to commit
	 * @param user   the user 
	 * @param comment the comment when commiting 
	 */
	public final CommitResult<Parent, Version, Child, User> commitEntry(final Parent parent, 
			final User user,
			final String comment)
	{
		return commitEntry(parent, user, comment, false, false);
	}
	
	private final CommitResult<Parent, Version, Child, User> commitEntry(final Parent parent, 
			final User user,
			final String comment,
			boolean cascade,
			boolean recursive)
	{
		checkParentParam(parent);
		checkUserParam(user);
		checkParam(comment);
		CommitResult<Parent, Version, Child, User> result = new CommitResult<Parent, Version, Child, User>(parent, CommitReturnCode.COMMIT_SUCCESS);
		// Allowed when the user holds the entry or could take it.
		if(!isCheckedOut(parent, user)
		  && !canCheckOut(parent, user, cascade))
		{
			result.setReturnCode(CommitReturnCode.NOT_CHECKED_OUT);
		} else { 
			if(cascade) {
				for(Child childEntryToCommit : getChildEntries(parent, user)) {
					if(isParent(childEntryToCommit)) { 
						// Children are committed with recursive set, so only the top-level call
						// marks the enclosing entry modified. All children are attempted; the last
						// failure is reported.
						CommitResult<Parent, Version, Child, User> childResult = commitEntry((Parent)childEntryToCommit, user, comment, cascade, true);
						if(childResult.getReturnCode() != CommitReturnCode.COMMIT_SUCCESS) {
							result = new CommitResult<Parent, Version, Child, User>(parent, childResult);
						}
					}
				}
			}
			// An entry that only passed canCheckOut has nothing checked out, so nothing is checked
			// in for it. Its result stays COMMIT_SUCCESS unless a child failed.
			if(isCheckedOut(parent, user)) {
				Version checkedOutVersion = parent.getCheckedOutVersion();
				checkedOutVersion.markModified();
				setCommitComment(checkedOutVersion, comment);
				Parent parentParent = (Parent)getParentEntry(parent);
				// The enclosing entry is marked modified once per commit, not once per nested
				// level.
				if(parentParent != null && !recursive) { 
					parentParent.markModified();
				}
				waitAvailable(checkedOutVersion);
				parent.checkinVersion(checkedOutVersion, user);
			}
		}
		if(result.getReturnCode() == CommitReturnCode.COMMIT_SUCCESS
		  && isCheckedOut(parent))
		{
			result.setReturnCode(CommitReturnCode.COMMIT_FAIL);
		}
		return result;
		
	}
	
	/**
	 * True when the loaded history already matches the request or is the full history (-1). An
	 * unloaded collection always needs loading.
	 */
	private boolean isCorrectVersion(Parent parent, final long versionNumber) {
		return parent.getIsLoaded() 
		 && (parent.getCollectionTimestamp() == versionNumber
		  || parent.getCollectionTimestamp() == -1l);
	}
	
	private void waitAvailable(Version version) { 
	}
	
	private final void checkParentParam(Parent parent) {
		if(parent == null) {
			throw new IllegalArgumentException("Entry is null");
		}
	}
	
	private final void checkVersionParam(Version version) { 
		if(version == null) {
			throw new IllegalArgumentException("Version is null");
		}
	}
	
	private final void checkChildParam(Child child) { 
		if(child == null) { 
			throw new IllegalArgumentException("Child is null");
		}
	}
	
	private final void checkUserParam(User user) {
		if(user == null) {
			throw new IllegalArgumentException("Muser is null");
		}
	}
	
	private final void checkParam(Object param) { 
		if(param == null) {
			throw new IllegalArgumentException("Parameter is null");
		}
	}
	
	/**
	 * Only FileEntry children count as nested versioned entries; anything else is treated as a
	 * leaf.
	 */
	private final boolean isParent(Child child) { 
		return child instanceof FileEntry;
	}
	
	/*
	 * The comparator for parent types
	 */
	@SuppressWarnings("unchecked")
	private final Comparator<Object> parentComparator = new Comparator<Object>() {

		// FileEntry pairs compare by path; other pairs use natural order. Null arguments throw
		// IllegalArgumentException.
		@Override
		public int compare(Object o1, Object o2) {
			checkParentParam((Parent)o1);
			checkParentParam((Parent)o2);
			if(o1 instanceof FileEntry && o2 instanceof FileEntry) {
				return ((FileEntry)o1).getPath().compareTo(((FileEntry)o2).getPath());
			} else {
				return ((Parent)o1).compareTo((Parent)o2);
			}
		}
		
	};
	
	
	/*
	 * Hand hacks wrappers to support objects expected to make use of this util in a generic way
	 */
	 
	private Object getParentEntry(Object parent) { 
		// Types other than FileEntry have no enclosing entry, so commit marks nothing.
		if(parent instanceof FileEntry) { 
			return ((FileEntry)parent).getParentFileEntry();
		} else { 
			return null;
		}
	}
	
	/**
	 * Returns null for types other than FileEntry.
	 */
	private Object createInitialVersion(Object parent) { 
		Object version = null;
		if(parent instanceof FileEntry) { 
			FileEntry entry = ((FileEntry)parent);
			FileVersion fileVersion = entry.newFileVersion();
			fileVersion.setCheckinComment("Initial Version");
			FileData initialData = fileVersion.newFileData();
			// A single space is stored so the first version never carries empty data.
			initialData.setFileData(" ".getBytes());
			version = fileVersion;
		}
		return version;
	}
	
	private void setCommitComment(Object version, String comment) {
		if(version instanceof FileVersion && comment != null) {
			FileVersion fileVersion = (FileVersion) version;
			fileVersion.setCheckinComment(comment);
		}
	}
	
	private Object cloneVersionForCheckout(Object parent, Object versionToCheckOut) { 
		Object version = null;
		if(parent instanceof FileEntry
		  && versionToCheckOut instanceof FileVersion)
		{
			FileEntry entry = (FileEntry)parent;
			FileVersion sourceVersion = (FileVersion)versionToCheckOut;
			FileData[] datas = sourceVersion.getFileDatas();
			FileVersion clonedVersion = new FileVersion(entry.getDataAccess()
					, entry, true);
			clonedVersion.fromFileVersion(sourceVersion, false);
			clonedVersion.setCheckinComment("");
			FileData clonedData = new FileData(clonedVersion.getDataAccess()
					, clonedVersion, true);
			// Only the first data block is copied. Missing or empty data is replaced by a single
			// space, matching the initial-version rule.
			if(datas != null && datas.length > 0) { 
				FileData data = datas[0];
				clonedData.fromFileData(data, false);
				byte[] fileData = clonedData.getFileData();
				if(fileData == null
				  || fileData.length == 0)
				{
					clonedData.setFileData(" ".getBytes());
				}
			} else { 
				clonedData.setFileData(" ".getBytes());
			}
			clonedData.setFileVersion(clonedVersion);
			// Cloning a deleted version brings it back as a live one.
			clonedVersion.setIsDeleted(false);
			version = clonedVersion;
		}
		return version;
	}
	
	private void setVersionData(Object version, byte[] data) {
		if(version instanceof FileVersion) {
			FileVersion fileVersion = (FileVersion)version;
			FileData[] datas = fileVersion.getFileDatas();
			// A version without a first data block is left untouched.
			if(datas.length > 0 && datas[0] != null) {
				// Null data means the source was deleted, so the target becomes deleted. Empty
				// data is stored as a single space.
				if(data == null) { 
					fileVersion.setIsDeleted(true);
				} else if(data.length > 0) {
					datas[0].setFileData(data);
				} else {
					datas[0].setFileData(" ".getBytes());
				}
			}
		}
	}
	
	private byte[] getVersionData(Object version) {
		if(version instanceof FileVersion) {
			FileVersion fileVersion = (FileVersion)version;
			// Null for a deleted version and for types other than FileVersion. An empty array
			// means the version has no data block. Callers rely on the difference between the two.
			if(fileVersion.getIsDeleted()) { 
				return null;
			} else { 
				FileData[] data = fileVersion.getFileDatas();
				if(data.length > 0 && data[0] != null) {
					return data[0].getFileData();
				} else { 
					return new byte[0];
				}
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Looks the version up by its object id through the data access. The result is null when
	 * nothing is found or the type is not FileVersion.
	 */
	private Version findLatestObject(Version version) { 
		Version latestVersion = null;
		if(version instanceof FileVersion) { 
			FileVersion fileVersion = (FileVersion) version;
			latestVersion = (Version)fileVersion.getDataAccess()
			 .findObject(fileVersion.getClass(), fileVersion.getObjectID());
		}
		return latestVersion;
	}
}
