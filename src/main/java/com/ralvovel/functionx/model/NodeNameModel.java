/*
 * Ties a chain name to its list of NodeModel entries; the list getter creates an empty list on
 * demand, so it never returns null.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.core.ethereum.model.NodeModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NodeNameModel implements Serializable {
    private static final long serialVersionUID = -4592664985299804838L;

    String chainName;
    List<NodeModel> nodeModels;

    public String getChainName() {
        return chainName;
    }

    public void setChainName(String chainName) {
        this.chainName = chainName;
    }

    /**
     * Stores the new ArrayList on the field, so additions made through the returned list persist,
     * including after setNodeModels(null).
     */
    public List<NodeModel> getNodeModels() {
        if (nodeModels == null) {
            nodeModels = new ArrayList<>();
        }
        return nodeModels;
    }

    public void setNodeModels(List<NodeModel> nodeModels) {
        this.nodeModels = nodeModels;
    }
}
