/*
 * Callback contract for graph loading: besides the two data callbacks it extends, it exposes the
 * Graph and receives load progress as a percent, JSON when loading finishes, and collection-load
 * completion.
 */
package com.mc.common.phonescout;

import com.mc.obmodel.DataCollection;
import com.mc.obmodel.Graph;
import com.mc.obmodel.callback.IDataAdded;
import com.mc.obmodel.callback.IDataInterest;

public interface GraphListener extends IDataInterest, IDataAdded {

    public Graph getGraph();

    public boolean loadProgress(String graphName, int percent);

    public void loadFinished(String json);

    public void eventCollectionLoadComplete(DataCollection dataCollection);
}
