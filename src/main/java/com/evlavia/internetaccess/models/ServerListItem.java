/*
 * Represents one row of a server list: either a header built from a title, or a group row built
 * from a ServerGroup and a label. type tells which kind the row is, using TYPE_HEADER or
 * TYPE_GROUP.
 */
package com.evlavia.internetaccess.models;

public class ServerListItem {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_GROUP = 1;

    public int type;
    public ServerGroup group;
    public String label;

    // for header
    public String name; // header title

    public ServerListItem(String headerName) {
        this.type = TYPE_HEADER;
        this.name = headerName;
        // A header stores its title in both name and label, so getLabel works for either row type.
        this.label = headerName;
    }

    /**
     * A group row leaves name null, and a header leaves group null, so check getType before
     * calling getName or getGroup.
     */
    public ServerListItem(ServerGroup group, String headerLabel) {
        this.type = TYPE_GROUP;
        this.group = group;
        this.label = headerLabel;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public ServerGroup getGroup() {
        return group;
    }
}
