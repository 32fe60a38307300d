package com.evlavia.internetaccess.models;

import java.util.List;

public class ServerGroup {
    public String groupName;
    public String groupKey;
    /**
     * Raw List with no element type, so callers cast the entries themselves.
     */
    public List servers;
    public boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Every group starts collapsed until setExpanded is called.
     */
    public ServerGroup(String groupName, String groupKey, List servers) {
        this.groupName = groupName;
        this.groupKey = groupKey;
        this.servers = servers;
        expanded = false;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public List getServers() {
        return servers;
    }
}
