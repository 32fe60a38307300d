/*
 * Groups a list of Server entries under a display name and a key. An expanded flag starts false
 * and can be toggled through its setter.
 */
package com.evlavia.internetaccess.models;

import java.util.List;

public class ServerGroup {
    public String groupName;
    public String groupKey;
    public List<Server> servers;
    public boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public ServerGroup(String groupName, String groupKey, List<Server> servers) {
        this.groupName = groupName;
        this.groupKey = groupKey;
        // The list is stored by reference, not copied, so later changes to the caller's list show
        // up here.
        this.servers = servers;
        expanded = false;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public List<Server> getServers() {
        return servers;
    }
}
