/*
 * Carries one feedback entry. The constructor sets the category, comment, contact and rating, and
 * leaves the id and status fields null.
 */
package com.evlavia.internetaccess.models;

public class Feedback {
    public String category;
    public String comment;
    public String contact;
    public int rating;
    // A past feedback as the back end lists it: its id and review status.
    public String id;
    /**
     * id and status have no setters, so they stay null unless assigned directly.
     */
    public String status;

    public Feedback(String category, String comment, String contact, int rating) {
        this.category = category;
        this.comment = comment;
        this.contact = contact;
        this.rating = rating;
    }

    public String getContact() {
        return contact;
    }

    public String getCategory() {
        return category;
    }

    public int getRating() {
        return rating;
    }

    public String getComment() {
        return comment;
    }

    public String getId() { return id; }
    public String getStatus() { return status; }
    /**
     * getRatingCount and getReview read the same rating and comment fields as getRating and
     * getComment.
     */
    public int getRatingCount() { return rating; }
    public String getReview() { return comment; }
}
