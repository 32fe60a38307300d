/*
 * Models one chat message and builds every kind of message the chat shows. The static factories
 * make two kinds of message. System messages (welcome, picker, typing, contact prompt, notice) go
 * through createSystemMessage, and user or operator messages go through the private constructor,
 * which reads the joined session from the SessionStore singleton; most factories return null when
 * the Android context or the session is missing. Identity rests on the fingerprint alone, which
 * equals and hasFingerprint compare. Non-transient fields go through Gson under the KEY_ names,
 * and Java serialization is redirected through a single string from JsonProvider. Transient fields
 * hold local delivery and display state, which copyLocalState and setContent carry over to a
 * replacing instance.
 */
package im.crisp.client.internal.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import im.crisp.client.Crisp;
import im.crisp.client.internal.content.AnimationContent;
import im.crisp.client.internal.content.AudioContent;
import im.crisp.client.internal.content.CarouselContent;
import im.crisp.client.internal.content.FieldContent;
import im.crisp.client.internal.content.FileContent;
import im.crisp.client.internal.content.MessageContent;
import im.crisp.client.internal.content.PickerContent;
import im.crisp.client.internal.content.TextContent;
import im.crisp.client.internal.data.session.SessionData;
import im.crisp.client.internal.data.settings.ContactOption;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.preview.Preview;
import im.crisp.client.internal.serialization.JsonProvider;
import im.crisp.client.internal.store.SessionStore;
import im.crisp.client.internal.util.Localization;
import im.crisp.client.internal.util.MessageUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChatMessage implements Serializable {

    public static final String KEY_READ = "read";

    public static final String KEY_USER = "user";

    public static final String KEY_REMOVED = "removed";

    public static final String KEY_SEND_TIMESTAMP = "sendTimestamp";

    public static final String KEY_DELIVERING = "delivering";

    public static final String KEY_DELIVERY_FAILED = "deliveryFailed";

    public static final String KEY_IS_FIRST_MESSAGE_STREAK = "isFirstMessageStreak";

    public static final String KEY_IS_LAST_MESSAGE_STREAK = "isLastMessageStreak";

    public static final String KEY_DISPLAY_READ_MARK = "displayReadMark";

    public static final String KEY_CONTENT = "content";

    public static final String KEY_FINGERPRINT = "fingerprint";

    public static final String KEY_FROM = "from";

    public static final String KEY_IS_ME = "is_me";

    public static final String KEY_ORIGIN = "origin";

    public static final String KEY_PREVIEW = "preview";

    public static final String KEY_TIMESTAMP = "timestamp";

    public static final String KEY_TYPE = "type";

    /**
     * The anonymous TypeToken subclass keeps the generic List<Preview> type, which erasure would
     * otherwise lose, so a Gson caller can deserialize a preview list with the right element type.
     */
    public static final Type PREVIEW_TYPE = new TypeToken<List<Preview>>() {
    }.getType();
    static final long serialVersionUID = 1L;
    /**
     * Sole identity of the message. System messages use fixed negative values, and the other
     * factories derive it from a Date through MessageUtils.createFingerprint.
     */
    @SerializedName(KEY_FINGERPRINT)
    private long fingerprint;

    // `Sender.USER` or `Sender.OPERATOR`
    @SerializedName(KEY_FROM)
    private Sender from;

    // Determines whether the message was sent by the current user
    @SerializedName(KEY_IS_ME)
    private boolean isMe;

    @SerializedName(KEY_ORIGIN)
    private Origin origin;

    @SerializedName(KEY_PREVIEW)
    @Nullable
    private List<Preview> preview;

    @SerializedName(KEY_TIMESTAMP)
    private Date timestamp;

    /**
     * Every constructor starts it equal to timestamp, and setSendTimestamp moves it later;
     * getSendTimestamp promises non-null, so it must never be set to null.
     */
    @SerializedName(KEY_SEND_TIMESTAMP)
    private transient Date sendTimestamp;

    /**
     * Must stay in step with the class of content: isImageFile casts content to FileContent
     * whenever this is FILE.
     */
    @SerializedName(KEY_TYPE)
    private MessageType type;

    // Whether the message was read
    @SerializedName(KEY_READ)
    private boolean read;

    @SerializedName(KEY_USER)
    @NonNull
    private MessageUser user;

    // Whether the message was removed
    @SerializedName(KEY_REMOVED)
    private boolean removed;

    // Local properties describing the message state

    @SerializedName(KEY_DELIVERING)
    private transient boolean delivering;

    @SerializedName(KEY_DELIVERY_FAILED)
    private transient boolean deliveryFailed;

    @SerializedName(KEY_CONTENT)
    private MessageContent content;

    @SerializedName(KEY_IS_FIRST_MESSAGE_STREAK)
    private transient boolean isFirstMessageStreak;

    /**
     * Defaults to true, so a message not yet placed in a streak is treated as ending one.
     */
    @SerializedName(KEY_IS_LAST_MESSAGE_STREAK)
    private transient boolean isLastMessageStreak = true;

    @SerializedName(KEY_DISPLAY_READ_MARK)
    private transient boolean displayReadMark = false;

    /**
     * Same as the full constructor with removed set to false.
     */
    public ChatMessage(MessageContent content, long fingerprint, Sender from, boolean isMe, Origin origin, @Nullable List<Preview> preview, Date timestamp, MessageType type, boolean read, @NonNull MessageUser user) {
        this(content, fingerprint, from, isMe, origin, preview, timestamp, type, read, user, false);
    }

    /**
     * Constructor for messages whose fields are all known, such as system messages; delivery and
     * streak flags keep their defaults.
     */
    public ChatMessage(MessageContent content, long fingerprint, Sender from, boolean isMe, Origin origin, @Nullable List<Preview> preview, Date timestamp, MessageType type, boolean read, @NonNull MessageUser user, boolean removed) {
        this.content = content;
        this.fingerprint = fingerprint;
        this.from = from;
        this.isMe = isMe;
        this.origin = origin;
        this.preview = preview;
        this.timestamp = timestamp;
        this.sendTimestamp = timestamp;
        this.type = type;
        this.read = read;
        this.user = user;
        this.removed = removed;
    }

    // `isMe` set means the message comes from an operator, else from the current user
    private ChatMessage(@NonNull SessionJoinedEvent sessionEvent, @NonNull Origin origin, @NonNull MessageContent content, boolean isMe, @Nullable Operator operator) {
        this.origin = origin;
        this.content = content;
        // The lookup uses the exact runtime class, so a content class missing from CLASS_TO_TYPE,
        // subclasses included, leaves type null.
        this.type = MessageType.CLASS_TO_TYPE.get(content.getClass());
        this.timestamp = new Date();
        this.sendTimestamp = timestamp;
        this.fingerprint = MessageUtils.createFingerprint(timestamp);
        this.from = isMe ? Sender.OPERATOR : Sender.USER;
        this.isMe = !isMe;
        this.preview = null;
        this.read = false;
        // A locally created message starts as in delivery and not failed; the delivery setters
        // update these flags later.
        this.delivering = true;
        this.deliveryFailed = false;

        // Example: create(content) passes isMe false, giving Sender.USER, this.isMe true and a
        // user built from the session id, nickname and avatar. With isMe true the user comes from
        // the operator, or is the default user when no operator is given.
        this.user = isMe
                ? operator != null
                ? MessageUser.fromOperator(operator)
                : MessageUser.createDefault()
                : new MessageUser(sessionEvent.getSessionId(), sessionEvent.getNickname(), sessionEvent.getAvatar());
    }

    /**
     * Returns null when settings or the session are missing or the contact prompt is disabled.
     * Outside a reason notice it also returns null unless the session still needs contact info.
     */
    @Nullable
    public static ChatMessage createContactPrompt(boolean isReasonNotice) {
        SessionStore store = SessionStore.getInstance();
        SettingsEvent settingsEvent = store.getSettingsEvent();
        SessionJoinedEvent sessionJoinedEvent = store.getSessionJoinedEvent();

        if (settingsEvent == null || !settingsEvent.settings.isContactPromptEnabled() || sessionJoinedEvent == null) {
            return null;
        }

        if (!isReasonNotice && !sessionJoinedEvent.needsContactInfo()) {
            return null;
        }

        SessionData.ContactChannel contactChannel;

        if (isReasonNotice) {
            // Example: contact options that contain EMAIL give the EMAIL channel; any other set,
            // empty included, gives PHONE.
            boolean preferEmail = settingsEvent.settings.getContactOptions().contains(ContactOption.EMAIL);
            contactChannel = preferEmail
                    ? SessionData.ContactChannel.EMAIL
                    : SessionData.ContactChannel.PHONE;
            // Stores the chosen channel in the session data, so a later call with isReasonNotice
            // false reads the same channel at the line below.
            sessionJoinedEvent.getSessionData().setContactChannel(contactChannel);
        } else {
            contactChannel = sessionJoinedEvent.getSessionData().getContactChannel();
        }

        PickerContent systemMessageContent = PickerContent.forContactChannel(contactChannel);

        // The picker factory may yield no content for the channel, and then no message is built.
        if (systemMessageContent == null) {
            return null;
        }

        // The fixed fingerprint makes every contact prompt equal to every other through equals,
        // whatever its channel or date.
        return createSystemMessage(systemMessageContent, -10002, new Date());
    }

    @Nullable
    public static ChatMessage createWelcomeMessage() {
        Context context = Crisp.getContext();

        if (context == null) {
            return null;
        }

        // Dated at MessageUtils.START_DATE with a fixed fingerprint; both streak flags are set
        // because the message stands alone as its own streak.
        ChatMessage message = createSystemMessage(new TextContent(Localization.Strings.getWelcomeText(context)), -10001, MessageUtils.START_DATE);
        message.isFirstMessageStreak = true;
        message.isLastMessageStreak = true;
        return message;
    }

    @Nullable
    public static ChatMessage createPickerMessage() {
        Context context = Crisp.getContext();

        if (context == null) {
            return null;
        }

        return createSystemMessage(PickerContent.createPicker(context), -10005, new Date());
    }

    /**
     * The only factory here that never returns null: it needs no context, and END_DATE dates it.
     */
    public static ChatMessage createTypingMessage() {
        return createSystemMessage(new TextContent("typing…"), -10003, MessageUtils.END_DATE);
    }

    /**
     * Plain prompt: it only appears while the session needs contact info, using the channel
     * already stored there.
     */
    @Nullable
    public static ChatMessage createContactPrompt() {
        return createContactPrompt(false);
    }

    @Nullable
    public static ChatMessage createNoticeMessage() {
        Context context = Crisp.getContext();

        if (context == null) {
            return null;
        }

        // Unlike the other system messages, the fingerprint comes from the creation date, so two
        // notices made at different times are not equal.
        return createDatedMessage(new TextContent(Localization.Strings.getNoticeText(context)), new Date());
    }

    @Nullable
    public static ChatMessage createAlternatePickerMessage() {
        Context context = Crisp.getContext();

        if (context == null) {
            return null;
        }

        return createSystemMessage(PickerContent.createAlternatePicker(context), -10004, new Date());
    }

    /**
     * Reads the single UTF string that writeObject wrote and turns it with new__2 into a temporary
     * ChatMessage. All seventeen fields are then copied into this instance, because readObject
     * must fill the object being restored; a new field left out of this list would be lost on
     * deserialization.
     */
    private void readObject(ObjectInputStream ois) throws IOException, JsonParseException, ClassNotFoundException {
        ChatMessage tmp = (ChatMessage) JsonProvider.getForMessages().new__2(ChatMessage.class, ois.readUTF());
        content = tmp.content;
        fingerprint = tmp.fingerprint;
        from = tmp.from;
        isMe = tmp.isMe;
        origin = tmp.origin;
        preview = tmp.preview;
        timestamp = tmp.timestamp;
        type = tmp.type;
        read = tmp.read;
        user = tmp.user;
        removed = tmp.removed;
        sendTimestamp = tmp.sendTimestamp;
        delivering = tmp.delivering;
        deliveryFailed = tmp.deliveryFailed;
        isFirstMessageStreak = tmp.isFirstMessageStreak;
        isLastMessageStreak = tmp.isLastMessageStreak;
        displayReadMark = tmp.displayReadMark;
    }

    /**
     * Writes the whole message as one UTF string; writeUTF fails with UTFDataFormatException when
     * the encoded string exceeds 65535 bytes.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.writeUTF(JsonProvider.getForMessages().this__2(this));
    }

    /**
     * Same instance first, then any ChatMessage with the same fingerprint counts as equal,
     * whatever its content, read state or timestamps.
     */
    @Override
    public boolean equals(@Nullable Object object) {
        if (super.equals(object)) {
            return true;
        } else if (object instanceof ChatMessage) {
            ChatMessage other = (ChatMessage) object;
            return other.getFingerprint() == fingerprint;
        } else {
            return false;
        }
    }

    public MessageContent getContent() {
        return content;
    }

    public long getFingerprint() {
        return fingerprint;
    }

    @NonNull
    public MessageUser getUser() {
        return user;
    }

    public Sender getFrom() {
        return from;
    }

    public Origin getOrigin() {
        return origin;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public MessageType getType() {
        return type;
    }

    public boolean isDelivering() {
        return delivering;
    }

    public boolean isDeliveryFailed() {
        return deliveryFailed;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * System messages are excluded first; a message counts only when it is an operator message and
     * read is still false.
     */
    public boolean isUnreadOperatorMessage() {
        return !MessageUtils.isSystemMessage(this) && isOperatorMessage() && !read;
    }

    public boolean isMe() {
        return isMe;
    }

    /**
     * True when either the isMe flag or the sender says user, so a message with from OPERATOR but
     * isMe true still counts as from the user.
     */
    public boolean isFromUser() {
        return isMe || from == Sender.USER;
    }

    /**
     * Needs both an operator-side flag (isMe false or from OPERATOR) and an identifiable user,
     * meaning a user id or the WEBSITE user type.
     */
    public boolean isOperatorMessage() {
        return ((!isMe) || from == Sender.OPERATOR)
                && (getUser().getUserId() != null || MessageUser.Type.WEBSITE.equals(getUser().getType()));
    }

    public boolean isFirstMessageStreak() {
        return isFirstMessageStreak;
    }

    public boolean isLastMessageStreak() {
        return isLastMessageStreak;
    }

    public boolean shouldDisplayReadMark() {
        return displayReadMark;
    }

    /**
     * The type check guards the cast; if content is replaced by another class while type stays
     * FILE, the cast throws ClassCastException.
     */
    public boolean isImageFile() {
        return type == MessageType.FILE
                && getContent() != null
                && ((FileContent) getContent()).isImage();
    }

    /**
     * Returns null for both a null and an empty preview list.
     */
    @Nullable
    public Preview getFirstPreview() {
        return preview != null
                && !preview.isEmpty()
                ? preview.get(0)
                : null;
    }

    @Nullable
    public List<Preview> getPreview() {
        return preview;
    }

    /**
     * Non-null only because every constructor and setSendTimestamp assign a non-null date.
     */
    @NonNull
    public Date getSendTimestamp() {
        return sendTimestamp;
    }

    public void setDelivering(boolean isDelivering) {
        this.delivering = isDelivering;
    }

    public void setDeliveryFailed(boolean hasFailed) {
        this.deliveryFailed = hasFailed;
    }

    // Takes over the local state and the content state of the given message
    public void copyLocalState(@Nullable ChatMessage message) {
        // A null message leaves this one unchanged.
        if (message == null) {
            return;
        }
        sendTimestamp = message.sendTimestamp;
        delivering = message.delivering;
        deliveryFailed = message.deliveryFailed;
        isFirstMessageStreak = message.isFirstMessageStreak;
        isLastMessageStreak = message.isLastMessageStreak;
        displayReadMark = message.displayReadMark;
        // Requires this message's content to be non-null, since inheritFrom is called on it.
        content.inheritFrom(message.content);
    }

    public void setFirstMessageStreak(boolean isFirstMessageStreak) {
        this.isFirstMessageStreak = isFirstMessageStreak;
    }

    public void setLastMessageStreak(boolean isLastMessageStreak) {
        this.isLastMessageStreak = isLastMessageStreak;
    }

    public void setDisplayReadMark(boolean displayReadMark) {
        this.displayReadMark = displayReadMark;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    public void setSendTimestamp(@NonNull Date sendTimestamp) {
        this.sendTimestamp = sendTimestamp;
    }

    public boolean hasFingerprint(long fingerprint) {
        return fingerprint == this.fingerprint;
    }

    public void setRead(boolean markMessageAsRead) {
        this.read = markMessageAsRead;
    }

    // Replaces the content; the new content inherits from the previous one
    public void setContent(@NonNull MessageContent content) {
        // The previous content may be null. The type field is not updated here, so callers
        // changing the content class must keep type consistent themselves.
        MessageContent previousContent = this.content;
        this.content = content;
        content.inheritFrom(previousContent);
    }

    /**
     * Creates a chat message in the current session, or returns null when no session was joined.
     */
    @Nullable
    public static ChatMessage createForOperator(@NonNull MessageContent content, boolean isMe, @Nullable Operator relatedOperator) {
        SessionStore manager = SessionStore.getInstance();
        SessionJoinedEvent sessionEvent = manager.getSessionJoinedEvent();

        // Returns null when no session has been joined, since the private constructor needs the
        // session for the user's identity.
        if (sessionEvent != null) {
            return new ChatMessage(
                    sessionEvent,
                    new Origin(Origin.OriginType.CHAT),
                    content,
                    isMe,
                    relatedOperator);
        }
        return null;
    }

    /**
     * Shortcut with no related operator, so an operator-side message (isMe true) gets the default
     * user.
     */
    @Nullable
    public static ChatMessage create(@NonNull MessageContent content, boolean isMe) {
        return createForOperator(content, isMe, null);
    }

    /**
     * Builds a message from the current user: Sender.USER, isMe true and the session's identity.
     */
    @Nullable
    public static ChatMessage create(@NonNull MessageContent content) {
        return create(content, false);
    }

    /**
     * System messages are marked read, come from the operator side with isMe false, have no
     * preview, and use the default user and a CHAT origin.
     */
    private static ChatMessage createSystemMessage(@NonNull MessageContent systemMessage, long fingerprint, @NonNull Date timestamp) {
        return new ChatMessage(
                systemMessage,
                fingerprint,
                Sender.OPERATOR,
                false,
                new Origin(Origin.OriginType.CHAT),
                null,
                timestamp,
                MessageType.CLASS_TO_TYPE.get(systemMessage.getClass()),
                true,
                MessageUser.createDefault());
    }

    /**
     * Variant of createSystemMessage whose fingerprint is derived from the timestamp instead of
     * being fixed.
     */
    private static ChatMessage createDatedMessage(@NonNull MessageContent content, @NonNull Date timestamp) {
        return createSystemMessage(content, MessageUtils.createFingerprint(timestamp), timestamp);
    }

    /**
     * Returns a new list with the non-null elements in their original order; the input list is
     * left as it is, and an empty input gives an empty list.
     */
    public static List<ChatMessage> withoutNulls(@NonNull List<ChatMessage> history) {
        List<ChatMessage> ret = new ArrayList<>(history.size());

        for (ChatMessage m : history) {
            if (m != null) {
                ret.add(m);
            }
        }

        return ret;
    }

    /**
     * Gson writes these as "user" and "operator".
     */
    public enum Sender {
        @SerializedName("user")
        USER,
        @SerializedName("operator")
        OPERATOR,
    }

    /**
     * Each key equals the constant's serialized name; getKey gives it without going through Gson.
     */
    public enum MessageType {
        @SerializedName("text")
        TEXT("text"),
        @SerializedName("file")
        FILE("file"),
        @SerializedName("animation")
        ANIMATION("animation"),
        @SerializedName("audio")
        AUDIO("audio"),
        @SerializedName("picker")
        PICKER("picker"),
        @SerializedName("field")
        FIELD("field"),
        @SerializedName("carousel")
        CAROUSEL("carousel");

        /**
         * Filled by hand in the static block. A new content type needs entries in both maps, or
         * the constructor's type lookup and any reverse lookup return null for it.
         */
        public final static Map<Class, MessageType> CLASS_TO_TYPE = new HashMap<>();
        public final static Map<MessageType, Class> TYPE_TO_CLASS = new HashMap<>();

        static {
            CLASS_TO_TYPE.put(TextContent.class, MessageType.TEXT);
            CLASS_TO_TYPE.put(FileContent.class, MessageType.FILE);
            CLASS_TO_TYPE.put(AnimationContent.class, MessageType.ANIMATION);
            CLASS_TO_TYPE.put(AudioContent.class, MessageType.AUDIO);
            CLASS_TO_TYPE.put(PickerContent.class, MessageType.PICKER);
            CLASS_TO_TYPE.put(FieldContent.class, MessageType.FIELD);
            CLASS_TO_TYPE.put(CarouselContent.class, MessageType.CAROUSEL);

            TYPE_TO_CLASS.put(MessageType.TEXT, TextContent.class);
            TYPE_TO_CLASS.put(MessageType.FILE, FileContent.class);
            TYPE_TO_CLASS.put(MessageType.ANIMATION, AnimationContent.class);
            TYPE_TO_CLASS.put(MessageType.AUDIO, AudioContent.class);
            TYPE_TO_CLASS.put(MessageType.PICKER, PickerContent.class);
            TYPE_TO_CLASS.put(MessageType.FIELD, FieldContent.class);
            TYPE_TO_CLASS.put(MessageType.CAROUSEL, CarouselContent.class);
        }

        private final String key;

        MessageType(String key) {
            this.key = key;
        }

        public final String getKey() {
            return key;
        }
    }

    /**
     * Keeps the raw origin string alongside a parsed kind, so values not known to OriginType still
     * survive.
     */
    public static final class Origin {

        private final String value;
        private OriginType kind;

        public Origin(@NonNull OriginType kind) {
            this.kind = kind;
            this.value = kind.getValue();
        }

        /**
         * Case-sensitive linear scan over the OriginType values. Example: "email" gives EMAIL,
         * while "sms" gives OTHER but keeps "sms" as its value. The value must be non-null, since
         * equals is called on it.
         */
        public Origin(@NonNull String value) {
            for (OriginType k : OriginType.values()) {
                if (value.equals(k.getValue())) {
                    kind = k;
                    break;
                }
            }

            if (kind == null) {
                kind = OriginType.OTHER;
            }

            this.value = value;
        }

        @SuppressWarnings("WeakerAccess")
        public OriginType getKind() {
            return kind;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Each value string matches its serialized name; Origin relies on getValue to map strings
         * to kinds.
         */
        public enum OriginType {
            @SerializedName("network")
            NETWORK("network"),
            @SerializedName("chat")
            CHAT("chat"),
            @SerializedName("diff")
            DIFF("diff"),
            @SerializedName("email")
            EMAIL("email"),
            @SerializedName("history")
            HISTORY("history"),
            @SerializedName("other")
            OTHER("other");

            private final String value;

            OriginType(String value) {
                this.value = value;
            }

            public final String getValue() {
                return value;
            }
        }
    }
}
