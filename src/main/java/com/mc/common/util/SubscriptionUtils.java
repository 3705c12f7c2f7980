/*
 * Subscribes the data-access user to the projects behind a share code. A request goes to the
 * server and waits for its reply; each published project it names is then found or loaded locally.
 * All subscriptions are written in one transaction, and progress, errors and completion go to the
 * listener. createSubscription leaves at most one subscription per project, and it carries the
 * wanted version.
 */
package com.mc.common.util;

import com.mc.common.Log;
import com.mc.common.util.concurrency.ProgressListener;
import com.mc.netobjects.ProjectSubscriptionRequest;
import com.mc.netobjects.ProjectSubscriptionResponse;
import com.mc.netobjects.Publish;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.Muser;
import com.mc.obmodel.MuserProjectSubscription;
import com.mc.obmodel.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class SubscriptionUtils {
	/**
	 * Passes version 0, which the overload's javadoc treats as the latest publish.
	 */
	public static Collection<Project> subscribeToProject(DataAccess dataAccess, String shareCode, ProgressListener listener) {
		return subscribeToProject (dataAccess, shareCode, 0L, listener);
	}
	/**
	 * Subscribes to the given shareCode and optional version.
	 * @param dataAccess
	 * @param shareCode
	 * @param version 0 for the latest
	 * @param listener
	 * @return the subscribed projects
	 */
	public static Collection<Project> subscribeToProject(DataAccess dataAccess, String shareCode, long version, ProgressListener listener) {
		List<Project> projects = new ArrayList<Project>();
		List<Long> versions = new ArrayList<Long>();

		try {
			int progress = 0;
			listener.notifyProgress(progress);

			// subscribe to project
			ProjectSubscriptionRequest subscribe = new ProjectSubscriptionRequest();
			subscribe.setShareCode(shareCode);
			subscribe.setVersion(version);

			// wait for the Subscription reply from AS
			ProjectSubscriptionResponse response = ProjectSubscriptionResponse.factory(subscribe.sendSync(
					dataAccess.getDataNetwork(), 30));
			// Throwing here sends control to the outer catch, which logs it, calls notifyError and
			// returns the still-empty project list.
			if (response == null) {
				throw new Exception("No response received from Access Server");
			}

			if (!response.getSuccess()) {
				if (listener != null) {
					listener.notifyError(response.getErrorMessage());
				}
				// A refused request ends without notifyCompleted, and the collection returned is
				// immutable and empty.
				return Collections.emptySet();
			}

			progress = 25;
			listener.notifyProgress(progress);

			// download the published projects
			Publish[] publishes = response.getPublish();
			// Spreads progress from 25 toward 80 over the publishes using integer division: 5
			// publishes give steps of 11 and end at 80, while 3 give steps of 18 and end at 79.
			int increment = (80 - progress) / publishes.length;
			for (int i = 0; i < publishes.length; i++) {
				int projectID = publishes[i].getProjectID();
				long publishedVersion = publishes[i].getVersion();

				Project project = dataAccess.findObject(Project.class, projectID);
				// A project not already cached is loaded from its collection, then looked up
				// again.
				if (project == null && dataAccess.loadCollection(Project.class, projectID)) {
					project = dataAccess.findObject(Project.class, projectID);
				}
				if (project == null) {
					throw new Exception("Unable to download Project " + projectID);
				}
				projects.add(project);

				// versions stays index-aligned with projects, so the loop at 943 pairs each
				// project with its published version.
				versions.add(publishedVersion);

				listener.notifyProgress(progress += increment);
			}

			// create subscription
			try {
				dataAccess.beginTransaction("create project subscriptions");

				increment = (99 - progress) / projects.size();
				for (int i = 0; i < projects.size(); i++) {
					createSubscription(dataAccess.getMuser(), projects.get(i), versions.get(i));
					listener.notifyProgress(progress += increment);
				}

				dataAccess.commit();
			} catch (Exception e) {
				// Rolling back undoes every subscription made so far in this transaction; the
				// projects list is still returned by the outer path.
				dataAccess.rollback();
				throw new Exception("Unable to create subscription: " + e.getMessage());
			}

			listener.notifyProgress(100);
			listener.notifyCompleted();
		} catch (Exception e) {
			Log.error(e);
			listener.notifyError("Unable to subscribe to project: " + e.getMessage());
		}

		return projects;
	}


	public static MuserProjectSubscription createSubscription(Muser user, Project project, long version) {
		MuserProjectSubscription foundSubscription = null;
		for (MuserProjectSubscription existingSubscription : user.getMuserProjectSubscriptions()) {
			if (existingSubscription.getProjectID() == project.getID()) {
				// Keeps only the first subscription whose timestamp equals the version; for
				// example, existing timestamps 5, 7, 5 with version 5 keep the first 5 and delete
				// the 7 and the second 5.
				if (foundSubscription == null && existingSubscription.getTimestamp() == version) {
					foundSubscription = existingSubscription;
				} else {
					// Delete existing subscriptions if not the wanted version...
					existingSubscription.delete();
				}
			}
		}

		if (foundSubscription == null) {
			foundSubscription = user.newMuserProjectSubscription();
			foundSubscription.setProject(project);
			// The subscription's timestamp field holds the subscribed version.
			foundSubscription.setTimestamp(version);
		}
		
		return foundSubscription;
	}
}
