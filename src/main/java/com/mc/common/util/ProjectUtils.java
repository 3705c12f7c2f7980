package com.mc.common.util;

import com.google.common.collect.Ordering;
import com.mc.common.Log;
import com.mc.common.resource.Messages;
import com.mc.netobjects.ProjectConflictRequest;
import com.mc.netobjects.ProjectConflictResponse;
import com.mc.netobjects.ProjectName;
import com.mc.obmodel.Customer;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.Device;
import com.mc.obmodel.Muser;
import com.mc.obmodel.MuserProjectSubscription;
import com.mc.obmodel.MuserUserGroup;
import com.mc.obmodel.Project;
import com.mc.obmodel.ProjectPublish;
import com.mc.obmodel.ProjectPublishDeviceCleanup;
import com.mc.obmodel.ProjectSubscriptionPermission;
import com.mc.obmodel.UserGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.osgi.util.NLS;

/**
 * A Utilities class to get Objects in Hierarchy of Customer---> UserGroup---> Muser
 *
 */
public class ProjectUtils {

	/**
	 * To store the Simple Project Subscription Messages. Notify client whether it has lost 
	 * permissions or elevated privileges.
	 */
	public static ArrayList<ProjectSubscriptionMessage> projectSubscriptionMessages =
			new ArrayList<ProjectSubscriptionMessage>();
	
	/**
	 * Method to check if the given Project can be edited by the given
	 * Muser. The Project is editable if it is owned by the given Muser, by a
	 * UserGroup the Muser belongs to, or by the Customer of the Muser.
	 * 
	 * @param Muser user
	 *            Which user wants to edit the Project.
	 * @return true if the Project can be edited by the Muser.
	 * 
	 */
	public static boolean isEditable(Project project, Muser user) {
		// A null user can never edit, whoever owns the project.
		if (user == null) {
			return false;
		}

		Muser owningUser = getOwningUser(project);
		UserGroup owningUserGroup = getOwningUserGroup(project);
		Customer owningCustomer = getOwningCustomer(project);

		// Owners are checked in the order user, group, customer, and the first non-null owner
		// alone decides. A user-owned project is therefore not editable by other members of its
		// group or customer.
		if (owningUser != null) {
			return (owningUser.getID() == user.getID());
		} else if (owningUserGroup != null) {
			// Any one of the user's group memberships matching the owning group is enough.
			for (MuserUserGroup group : user.getMuserUserGroups()) {
				if (group.getUserGroupID() == owningUserGroup.getID()) {
					return true;
				}
			}
			return false;
		} else if (owningCustomer != null) {
			return (user.getCustomerID() == owningCustomer.getID());
		}
		return false;
	}

	/**
	 * Always returns a new, empty, modifiable set; dataAccess is not read.
	 */
	public static Set<Project> getGlobalProjects(final DataAccess dataAccess) {
		Set<Project> projects = new HashSet<Project>();
		return projects;
	}

	/**
	 * Method to get all the Projects belonging to the given Customer.
	 * 
	 * @param Customer
	 *            customer
	 * @return Set<Project> projects belonging to the Customer.
	 * 
	 */
	public static Set<Project> getAllProjects(Customer customer) {
		// A null customer gives an empty set rather than an exception.
		Set<Project> projects =  new HashSet<Project>();
		if (customer != null) {
			projects.addAll(getOwnedProjects(customer));
			projects.addAll(getVisibleProjects(customer));
		}
		return projects;
	}

	/**
	 * Method to get the Projects visible to the Customer. A Customer can view a
	 * Project if it is a Global Project or a Project of the Customer that is
	 * owned by neither a Muser nor a UserGroup.
	 * 
	 * @param Customer
	 *            customer
	 * @return Set<Project> projects visible to the Customer.
	 */
	public static Set<Project> getVisibleProjects(Customer customer) {
		Set<Project> projects = new HashSet<Project>();
		if (customer != null) {
			projects.addAll(getGlobalProjects(customer.getDataAccess()));
			// Copied into an ArrayList because the list from Arrays.asList is fixed-size and would
			// throw UnsupportedOperationException on remove.
			List<Project> ownedProjects = new ArrayList<Project>(Arrays.asList(customer.getProjects()));
			for (int i = 0; i < ownedProjects.size(); i++) {
				Project project = ownedProjects.get(i);
				// Keeps only non-null projects with no owning user and no owning group (both IDs
				// 0).
				if (project != null && project.getOwningMuserID() == 0 && project.getOwningUserGroupID() == 0) {
					continue;
				}
				// Step i back so the element shifted into slot i is not skipped on the next pass.
				ownedProjects.remove(i--);
			}
			projects.addAll(ownedProjects);
		}
		return projects;
	}

	/**
	 * Method to get all the Projects owned by the Customer, including the
	 * Projects owned by its UserGroups.
	 * 
	 * @param Customer
	 *            customer
	 * @return Set<Project> projects belonging to the Customer.
	 */
	public static Set<Project> getOwnedProjects(Customer customer) {
		Set<Project> projects = new HashSet<Project>();
		if (customer != null) {
			// Each group's owned projects include the projects of its member users, so this set
			// covers user-owned projects of the customer as well.
			for (UserGroup userGroup : customer.getUserGroups()) {
				projects.addAll(getOwnedProjects(userGroup));
			}
			projects.addAll(new ArrayList<Project>(
					Arrays.asList(customer.getProjects())));
		}
		return projects;
	}

	/**
	 * Method to find the Projects visible to a UserGroup. This would include
	 * Global Projects, Unrestricted Projects belonging to the Customer and
	 * Projects owned by the UserGroup
	 * 
	 * @param UserGroup
	 *            userGroup
	 * 
	 * @return Set<Project> Unrestricted Projects belonging to the Customer and
	 *         Projects owned by the UserGroup and Global
	 *         Project
	 */
	public static Set<Project> getVisibleProjects(UserGroup userGroup) {
		Set<Project> projects = new HashSet<Project>();
		if (userGroup != null) {
			// A group sees everything its customer sees plus the projects it owns itself.
			projects.addAll(getVisibleProjects(userGroup.getCustomer()));
			projects.addAll(new ArrayList<Project>(Arrays.asList(userGroup
					.getOwningProjects())));
		}
		return projects;
	}

	/**
	 * Method to find the Projects owned by the UserGroup
	 * 
	 * @param UserGroup
	 *            userGroup
	 * 
	 * @return Set<Project> projects belonging to the UserGroup
	 */
	public static Set<Project> getOwnedProjects(UserGroup userGroup) {
		Set<Project> projects = new HashSet<Project>();
		if (userGroup != null) {
			// Projects owned by the individual members count as owned by the group.
			for (MuserUserGroup user : userGroup.getMuserUserGroups()) {
				projects.addAll(getOwnedProjects(user.getMuser()));
			}
			projects.addAll(new ArrayList<Project>(Arrays.asList(userGroup
					.getOwningProjects())));
		}
		return projects;
	}

	/**
	 * Method to find the Projects that can be edited by the UserGroup.
	 * 
	 * @param UserGroup
	 *            userGroup
	 * @return Set<Project> projects belonging to the UserGroup
	 */
	public static Set<Project> getEditableProjects(UserGroup userGroup) {
		Set<Project> projects = new HashSet<Project>();
		if (userGroup != null) {
			// A group may edit every project owned anywhere in its customer, including those of
			// other groups and their users.
			projects.addAll(getOwnedProjects(userGroup.getCustomer()));
			projects.addAll(getOwnedProjects(userGroup));
		}
		return projects;
	}

	/**
	 * Method to find the Projects visible to a Muser. This would include
	 * Global Projects, Unrestricted Projects belonging to the Customer,
	 * Projects visible to the UserGroups to which Muser belongs,
	 * Projects owned by the Muser and subscribed Projects.
	 * 
	 * @param Muser
	 *            user
	 * @return Set<Project> projects belonging to Customer and UserGroup to which
	 *         user belongs
	 */
	public static Set<Project> getVisibleProjects(Muser user) {
		Set<Project> projects = new HashSet<Project>();
		if (user != null) {
			// A user sees the union of what each of their groups sees, what the customer sees and
			// their own projects.
			for (MuserUserGroup userGroup : user.getMuserUserGroups()) {
				projects.addAll(getVisibleProjects(userGroup.getUserGroup()));
			}
			projects.addAll(getVisibleProjects(user.getCustomer()));
			projects.addAll(getOwnedProjects(user));

			/* Send out project write messages and add a project connection */
			updateWritableMessages(projects, user);
			
			// Order matters here. Write grants run first, so projects reached only through a
			// subscription never get write access. Revocation runs after, so subscribed projects
			// count as visible and are not revoked.
			projects.addAll(getSubscribedProjects(user, projects));
			
			/*Project that is revoked has to deleted*/
			updateRevokedProjects(projects, user);
		}
		return projects;
	}

	/**
	 * Every 50-compatible visible project gets a subscription for this user with timestamp
	 * Long.MAX_VALUE. A message is queued only when something actually changed, so repeated calls
	 * stay silent.
	 */
	private static void updateWritableMessages(Set<Project> projects, Muser user) {
		for (Project project : projects) {
			if (!project.getIs50Compatible()) {
				continue;
			}
			MuserProjectSubscription projectSubscription = null;
			/* Check if project subscription is already was set. */
			if (project.getMuserProjectSubscriptions() != null
					&& project.getMuserProjectSubscriptions().length > 0) {
				for (MuserProjectSubscription subscription : project.getMuserProjectSubscriptions()) {
					if (subscription.getMuserID() == user.getID()) {
						projectSubscription = subscription;
						break;
					}
				}
			}

			if (projectSubscription != null) {
				// grant write access till the end of time.
				if (projectSubscription.getTimestamp() != Long.MAX_VALUE) {
					projectSubscription.setTimestamp(Long.MAX_VALUE);
					addSubscriptionMessage(project,
							Messages.MSG_COMPONENT_CHANGED_PERMISSION_TO_WRITE_PROJECT,
							ProjectSubscriptionMessage.Permission.WRITE);
				}

			} else {
				projectSubscription = user.newMuserProjectSubscription();
				projectSubscription.setProject(project);
				projectSubscription.setTimestamp(Long.MAX_VALUE);
				addSubscriptionMessage(project,
						Messages.MSG_COMPONENT_GRANTED_PROJECT_WRITE_PERMISSION,
						ProjectSubscriptionMessage.Permission.WRITE);
			}
		}
	}

	/*
	 * Delete the subscription of every project of the customer that is no
	 * longer visible to the user and add a revoked message for it.
	 */
	private static void updateRevokedProjects(Set<Project> projects, Muser user) {
		// Only the customer's own projects are considered, and only those missing from the visible
		// set.
		for (Project project : user.getCustomer().getProjects()) {
			if (!project.getIs50Compatible()
					|| projects.contains(project)) {
				continue;
			}
			MuserProjectSubscription projectSubscription = null;
			if (project.getMuserProjectSubscriptions() != null
					&& project.getMuserProjectSubscriptions().length > 0) {
				for (MuserProjectSubscription subscription : project.getMuserProjectSubscriptions()) {
					if (subscription.getMuserID() == user.getID()) {
						projectSubscription = subscription;
						break;
					}
				}
			}
			// A message is queued only if a subscription existed, so a project is reported as
			// revoked once.
			if (projectSubscription != null) {
				projectSubscription.delete();
				addSubscriptionMessage(project,
						Messages.MSG_COMPONENT_PROJECT_REVOKED,
						ProjectSubscriptionMessage.Permission.REVOKED);
			}
		}
	}

	/**
	 * Updates the read-only subscriptions of the user and returns the
	 * projects the user is subscribed to.
	 * 
	 * @param user
	 *            the user
	 * @param ownedProjects
	 *            the projects already visible to the user
	 * @return the subscribed projects
	 */
	public static Set<Project> getSubscribedProjects(Muser user, Set<Project> ownedProjects) {
		Set<Project> projects = new HashSet<Project>();
		
		// Runs first so that the subscriptions read below already reflect the grants and deletions
		// it makes.
		setProjectSubscription( user, ownedProjects);
		
		for (MuserProjectSubscription subscription : user
				.getMuserProjectSubscriptions()) {
			if (subscription == null) {
				continue;
			}
			Project project = subscription.getProject();
			if (project == null || projects.contains(project)) {
				continue;
			}
			projects.add(project);
		}
		return projects;
	}

	/**
	 * Handles the customer's 50-compatible projects that are not already visible and carry at
	 * least one subscription permission. Only the first permission is consulted.
	 */
	private static void setProjectSubscription(Muser user, Set<Project> ownedProjects) {
		for (Project project : user.getCustomer().getProjects()) {
			if (ownedProjects.contains(project)
					|| !project.getIs50Compatible()
					|| project.getProjectSubscriptionPermissions() == null
					|| project.getProjectSubscriptionPermissions().length <= 0) {
				continue;
			}
			/*
			 * Check the permission sub-object and check if the new updated
			 * permissions exists with user. Else user is revoked from the
			 * project.
			 */
			ProjectSubscriptionPermission permission = project
					.getProjectSubscriptionPermissions()[0];
			// Set when the project has no publishes, or the permission matches neither the user's
			// customer nor one of the user's groups.
			boolean isProjectRevoked = false;

			/*
			 * Found User project subscription Permission Check if the project
			 * has published projects
			 */
			if (project.getProjectPublishs() != null
					&& project.getProjectPublishs().length > 0) {

				// Viewable when the permission names the user's customer, or else names a group
				// (ID above 0) the user belongs to.
				boolean isProjectViewAbleToUser = false;
				/*
				 * Set the version to the latest published project.
				 */
				ProjectPublish latestPublishedVersion = getLatestPublishedProjectVersion(project);

				/* Check if the Customer has permission to View this project */
				if (permission.getCustomerID() == user.getCustomerID()) {
					// Project can be viewed by the users of the customer.
					isProjectViewAbleToUser = true;
				} else if (permission.getUserGroupID() > 0) {
					/*
					 * Check if the project can be viewed by this userGroup of
					 * the Customer.
					 */
					for (MuserUserGroup muserUserGroup : user.getMuserUserGroups()) {
						if (muserUserGroup.getUserGroupID() == permission
								.getUserGroupID()) {
							isProjectViewAbleToUser = true;
						}
					}
				}

				// Ensures a read-only subscription pinned to the latest publish.
				if (isProjectViewAbleToUser) {
					/*
					 * Project that could be viewed by the user, check if there
					 * is any connection for it.
					 */
					MuserProjectSubscription projectSubscription = null;
					for (MuserProjectSubscription subscription : user
							.getMuserProjectSubscriptions()) {
						// Looked up through the user's subscriptions by project ID. The revoke
						// path below searches the project's subscriptions by user ID instead.
						if (project.getID() == subscription.getProjectID()) {
							projectSubscription = subscription;
							break;
						}
					}

					// Create a new project connection for this user.
					if (projectSubscription == null) {
						// A new subscription is reported as a read grant.
						projectSubscription = user
								.newMuserProjectSubscription();
						projectSubscription.setProject(project);
						addSubscriptionMessage(
								project,
								NLS.bind(
										Messages.MSG_COMPONENT_GRANTED_PROJECT_READ_PERMISSION,
										latestPublishedVersion.getPublishName(),
										DateUtils
												.getSimpleDate(latestPublishedVersion
														.getTimestamp())),
								ProjectSubscriptionMessage.Permission.READ_ONLY);
					} else if (projectSubscription.getTimestamp() == Long.MAX_VALUE) {
						// An existing subscription still holding the write marker is reported as
						// downgraded to read.
						addSubscriptionMessage(
								project,
								NLS.bind(
										Messages.MSG_COMPONENT_CHANGED_PERMISSION_TO_READ_PROJECT,
										latestPublishedVersion.getPublishName(),
										DateUtils
												.getSimpleDate(latestPublishedVersion
														.getTimestamp())),
								ProjectSubscriptionMessage.Permission.READ_ONLY);
					}
					// Always overwrites the timestamp, which also clears any Long.MAX_VALUE write
					// marker.
					projectSubscription.setTimestamp(latestPublishedVersion
							.getTimestamp());
				} else {
					// User is revoked
					isProjectRevoked = true;
				}

			} else {
				// User is Revoked
				isProjectRevoked = true;
			}

			if (isProjectRevoked) {
				MuserProjectSubscription projectSubscription = null;
				// No break, so the last matching subscription is the one deleted.
				for (MuserProjectSubscription subscription : project
						.getMuserProjectSubscriptions()) {
					if (subscription.getMuserID() == user.getID()) {
						projectSubscription = subscription;
					}
				}
				// Nothing is reported when the user had no subscription to lose.
				if (projectSubscription != null) {
					projectSubscription.delete();
					addSubscriptionMessage(project, Messages.MSG_COMPONENT_PROJECT_REVOKED,
							ProjectSubscriptionMessage.Permission.REVOKED);
				}
			}
		}
	}

	/**
	 * Messages accumulate in the shared static list; nothing in this class clears it.
	 */
	private static void addSubscriptionMessage(Project project , String message,
			ProjectSubscriptionMessage.Permission permission) {
		ProjectSubscriptionMessage subMessage= new ProjectSubscriptionMessage(project, permission);
		subMessage.setUserMessage(message);
		projectSubscriptionMessages.add(subMessage);
	}

	/**
	 * @param project
	 * @return the published version with the latest timestamp
	 */
	private static ProjectPublish getLatestPublishedProjectVersion(Project project) {
		// Find the maxtimestamp of the project published versions
		ProjectPublish projectPublish = null;
		// Strict comparison keeps the first of several publishes with equal timestamps. Callers
		// only reach this with a non-empty array, so the result is not null.
		for (ProjectPublish publish : project.getProjectPublishs()) {
			if (projectPublish == null
					|| projectPublish.getTimestamp() < publish.getTimestamp()) {
				projectPublish = publish;
			}
		}
		return projectPublish;
	}

	/**
	 * Method to find the Projects owned by the Muser
	 * 
	 * @param Muser
	 *            user
	 * 
	 * @return Set<Project> projects belonging to the Muser
	 */
	public static Set<Project> getOwnedProjects(Muser user) {
		Set<Project> projects = new HashSet<Project>();
		if (user != null) {
			projects.addAll(new ArrayList<Project>(Arrays.asList(user.getOwningProjects())));
		}
		return projects;
	}

	/**
	 * Method to find the Projects that can be edited by the Muser.
	 * 
	 * @param Muser
	 *            user
	 * 
	 * @return Set<Project> projects belonging to the Muser
	 */
	public static Set<Project> getEditableProjects(Muser user) {
		Set<Project> projects = new HashSet<Project>();
		if (user != null) {
			// A user may edit what any of their groups may edit, everything owned in their
			// customer, and their own projects.
			for (MuserUserGroup userGroup : user.getMuserUserGroups()) {
				projects.addAll(getEditableProjects(userGroup.getUserGroup()));
			}
			projects.addAll(getOwnedProjects(user.getCustomer()));
			projects.addAll(getOwnedProjects(user));
		}
		return projects;
	}

	/**
	 * A project can be owned by either a customer or a UserGroup or a User.
	 * This method returns the Customer who owns this project.
	 * 
	 * @param Project
	 *            project
	 * 
	 * @return Customer owner of the Project, null if it is a global Project
	 */
	public static Customer getOwningCustomer(Project project) {
		// The direct customer wins. Otherwise the customer is resolved through the owning group,
		// then through the owning user, and null means no owner at all.
		if (project != null) {
			if (project.getCustomer() != null) {
				return project.getCustomer();
			} else if (project.getOwningUserGroup() != null) {
				return project.getOwningUserGroup().getCustomer();
			} else if (project.getOwningMuser() != null) {
				return project.getOwningMuser().getCustomer();
			}
		}
		return null;
	}

	/**
	 * A project can be owned by either a customer or a UserGroup or a User.
	 * This method returns the Customer ID who owns this project.
	 * 
	 * @param Project
	 *            project
	 * 
	 * @return int owningCustomerId or 0 if no Customer owns the project
	 */
	public static int getOwningCustomerID(Project project) {
		// Uses the stored customer ID when set and falls back to resolving the owner; returns 0
		// when there is no owner.
		if (project.getCustomerID() != 0) {
			return project.getCustomerID();
		} else if (getOwningCustomer(project) != null) {
			return getOwningCustomer(project).getID();
		}
		return 0;
	}

	/**
	 * A project can be owned by either a customer or a UserGroup. This method
	 * returns the UserGroup which Owns this Project.
	 * 
	 * @param Project
	 *            project
	 * 
	 * @return UserGroup owner of the Project, null if no UserGroup owns the
	 *         Project.
	 */
	public static UserGroup getOwningUserGroup(Project project) {
		if (project != null && project.getOwningUserGroup() != null) {
			return project.getOwningUserGroup();
		}
		return null;
	}

	/**
	 * A project can be owned by either a customer or a UserGroup or a User.
	 * This method returns the User which Owns this Project.
	 * 
	 * @param Project
	 *            project
	 * 
	 * @return Muser owner of the Project, null if no User owns the Project.
	 */
	public static Muser getOwningUser(Project project) {
		if (project != null && project.getOwningMuser() != null) {
			return project.getOwningMuser();
		}
		return null;
	}

	/**
	 * Gets a list of project names that are potentially in conflict with the
	 * given customer.
	 * <p>
	 * Note that this is a <b> non-filtered</b> list and the caller must
	 * perform filtering if project versioning is desired.
	 * 
	 * @param customer
	 *            the customer
	 * @param projectNames
	 *            the project names
	 * @return the problem project names or an empty array, never null.
	 */
	public static String[] findConflictingProjects(Customer customer, String...projectNames) {
		// All names go into a single request and one synchronous round trip.
		DataAccess dataAccess = customer.getDataAccess();
		ProjectConflictRequest request = new ProjectConflictRequest();

		// [for] each project name
		for (String name : projectNames) {
			ProjectName projectName = request.growProjectName();
			projectName.setName(name);
		}

		ProjectConflictResponse response = ProjectConflictResponse
				.factory(request.sendSync(dataAccess.getDataNetwork()));

		// [if] a response was received
		if (response != null) {
			// Sized from the reply, which may hold fewer names than were asked for.
			String[] conflict = new String[response.getProjectName().length];
			int i = 0;
			for (ProjectName name : response.getProjectName()) {
				conflict[i++] = name.getName();
			}

			return conflict;
		}

		return new String[0];
	}

	/**
	 * Returns a set of conflicting projects for the given customer and
	 * projects.
	 * 
	 * @param customer
	 *            the customer
	 * @param projects
	 *            the partially annotated projects to check for conflicts
	 * @return the conflicting projects
	 */
	public static String[] findConflictingProjects(Customer customer, Project...projects) {
		DataAccess dataAccess = customer.getDataAccess();
		ProjectConflictRequest request = new ProjectConflictRequest();

		// [for] each project in the conflict set
		for (Project project : projects) {
			ProjectName projectName = request.growProjectName();
			// Both ID and name are sent so the reply can tell a project apart from its own saved
			// copy.
			projectName.setID(project.getID());
			projectName.setName(project.getName());
		}

		ProjectConflictResponse response = ProjectConflictResponse.factory(
				request.sendSync(dataAccess.getDataNetwork()));
		
		// [if] a response was received
		if (response != null) {
			String[] conflict = new String[response.getProjectName().length];
			int i = 0;
			for (ProjectName name : response.getProjectName()) {
				conflict[i++] = name.getName();
			}

			return conflict;
		}
		
		return new String[0];
	}

	/**
	 * Sorts the {@link ProjectPublish} instances by most recent timestamp,
	 * meaning its timestamp is later (see {@link Long#compareTo(Long)}) and the
	 * null elements are sorted to the end.
	 */
	public static final Comparator<ProjectPublish> PUBLISH_COMPARATOR = new Comparator<ProjectPublish>() {
		// The same reference, including two nulls, compares equal. Nulls sort last, and the rest
		// sort by descending timestamp; for example, timestamps 5 and 9 sort as 9, 5.
		public int compare(ProjectPublish p1, ProjectPublish p2) {
			if (p1 == p2) {
				return 0;
			}
			if (p1 == null) {
				return 1;
			}
			if (p2 == null) {
				return -1;
			}

			// sort desc by publish time
			return new Long(p2.getTimestamp()).compareTo(p1.getTimestamp());
		}
	};

	/**
	 * Reversed order puts nulls first and the oldest timestamps last, so max returns the latest
	 * non-null publish.
	 */
	public static final Ordering<ProjectPublish> PUBLISH_ORDERING = Ordering
			.from(PUBLISH_COMPARATOR).reverse();

	/**
	 * Gets the first project publish based on the
	 * {@link Ordering<ProjectPublish>#max}
	 * 
	 * @param p
	 *            the project
	 * @return the latest publish, or null if there is none
	 */
	public static ProjectPublish getLatestPublish(Project p) {
		if (p != null) {
			final ProjectPublish[] pp = p.getProjectPublishs();
			// An empty array is logged and yields null.
			if (pp.length > 0) {
				return PUBLISH_ORDERING.max(Arrays.asList(pp));
			}
			Log.info("No published project id=" + p.getID() + " :" + p.getName());
		}
		return null;
	}

	/**
	 * Returns the jumper positions of the devices of the
	 * {@link ProjectPublish} that require clean up.
	 * 
	 * @param pp
	 *            the feature(s) to update
	 * @return the set of jumper locations
	 */
	public static Set<Integer> getCleanupProjectDeviceMCDs(
			ProjectPublish pp) {
		Set<Integer> ret = new HashSet<Integer>();
		if (pp != null) {
			for (ProjectPublishDeviceCleanup df : pp
					.getProjectPublishDeviceCleanups()) {
				Device device = df.getDevice();
				// Collected into a set, so devices sharing a jumper position appear once.
				ret.add(new Integer(device.getJumperPosition()));
			}
		}
		return ret;
	}
	
}
