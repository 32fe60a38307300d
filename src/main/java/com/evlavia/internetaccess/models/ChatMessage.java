/*
 * Holds one chat entry: its role, text, creation time and a loading flag. Both constructors stamp
 * the current time. A static factory builds the pending assistant placeholder, whose text and flag
 * the setters can later change.
 */
package com.evlavia.internetaccess.models;

public class ChatMessage {
    public String role;
    public String content;
    public long timestamp;
    public boolean loading;

    public ChatMessage(String role, String content) {
        this.role = role;
        this.content = content;
        this.timestamp = System.currentTimeMillis();
        this.loading = false;
    }

    public ChatMessage(String role, String content, boolean loading) {
        this.role = role;
        this.content = content;
        this.timestamp = System.currentTimeMillis();
        this.loading = loading;
    }

    /**
     * The placeholder is an assistant message with loading set to true. Calling setContent and
     * then setLoading(false) can turn it into the finished reply.
     */
    public static ChatMessage createThinkingMessage() {
        return new ChatMessage("assistant", "Thinking...", true);
    }

    public void setLoading(boolean status) {
        loading = status;
    }

    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

    public boolean isLoading() { return loading; }
    /**
     * Only the exact, case-sensitive role "user" counts. A null role gives false, because equals
     * is called on the literal.
     */
    public boolean isUser() {
        return "user".equals(role);
    }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getRole() { return role; }
}
