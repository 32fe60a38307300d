package im.crisp.client.internal.network.events.inbound;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import im.crisp.client.data.Company;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.data.SessionData;
import im.crisp.client.internal.data.WebsiteSettings;
import im.crisp.client.internal.event.BaseEvent;
import im.crisp.client.internal.json.JsonParsers;
import im.crisp.client.internal.model.ResponseMetrics;
import im.crisp.client.internal.model.SessionContext;
import im.crisp.client.internal.model.SessionStatus;
import im.crisp.client.internal.model.SessionStorage;
import im.crisp.client.internal.model.SessionSync;
import im.crisp.client.internal.state.ClientState;
import im.crisp.client.internal.subscription.Subscription;
import im.crisp.client.internal.sync.SyncState;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.AbstractCollection;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Session state received with the "session:joined" event. Java serialization goes through the
 * session JSON parser, so the serialized form is the JSON text, not the field layout.
 */
public final class SessionJoinedEvent extends BaseEvent implements Serializable {
  static final long serialVersionUID = 1L;
  public static final String EVENT_TYPE = "session:joined";

  @SerializedName("session_id")
  private String sessionId;

  @SerializedName("session_hash")
  private String sessionHash;

  @SerializedName("last_active")
  private Date lastActive;

  @SerializedName("buster")
  private long buster;

  @SerializedName("initiated")
  private boolean initiated;

  @SerializedName("socket")
  private boolean socket;

  @SerializedName("email")
  @Nullable
  private String email;

  @SerializedName("phone")
  @Nullable
  private String phone;

  @SerializedName("nickname")
  @Nullable
  private String nickname;

  @SerializedName("avatar")
  @Nullable
  private URL avatar;

  @SerializedName("company")
  @Nullable
  private Company company;

  @SerializedName("segments")
  private List<String> segments;

  @SerializedName("data")
  private JsonObject data;

  @SerializedName("users_available")
  private boolean usersAvailable;

  @SerializedName("last_available")
  private Date lastAvailable;

  @SerializedName("response_metrics")
  private ResponseMetrics responseMetrics;

  @SerializedName("count_operators")
  private int countOperators;

  @SerializedName("active_operators")
  private List<Operator> activeOperators;

  @SerializedName("status")
  @Nullable
  private SessionStatus status;

  @SerializedName("storage")
  @NonNull
  private SessionStorage storage;

  @SerializedName("sync")
  private SessionSync sync;

  @SerializedName("context")
  private SessionContext context;

  /** Creates a new instance of the {@link SessionJoinedEvent}. */
  public SessionJoinedEvent() {
    // Force event type
    this.eventType = SessionJoinedEvent.EVENT_TYPE;
  }

  private void readObject(@NonNull ObjectInputStream inputStream)
      throws IOException, JsonParseException {
    // The stream holds one string written by writeObject. It is parsed into a temporary instance
    // and every field is copied over, because readObject cannot replace this. A field added to the
    // class must also be copied here, or it is lost after deserialization. eventType is forced
    // rather than copied.
    String json = inputStream.readUTF();
    SessionJoinedEvent object =
        (SessionJoinedEvent) JsonParsers.forSession().fromJson(SessionJoinedEvent.class, json);

    this.eventType = SessionJoinedEvent.EVENT_TYPE;
    this.eventId = object.eventId;
    this.sessionId = object.sessionId;
    this.sessionHash = object.sessionHash;
    this.lastActive = object.lastActive;
    this.buster = object.buster;
    this.initiated = object.initiated;
    this.socket = object.socket;
    this.email = object.email;
    this.phone = object.phone;
    this.nickname = object.nickname;
    this.avatar = object.avatar;
    this.company = object.company;
    this.segments = object.segments;
    this.data = object.data;
    this.usersAvailable = object.usersAvailable;
    this.lastAvailable = object.lastAvailable;
    this.responseMetrics = object.responseMetrics;
    this.countOperators = object.countOperators;
    this.activeOperators = object.activeOperators;
    this.status = object.status;
    this.storage = object.storage;
    this.sync = object.sync;
    this.context = object.context;
  }

  private void writeObject(@NonNull ObjectOutputStream outputStream) throws IOException {
    String json = JsonParsers.forSession().toJson(this);
    // writeUTF stores the length in two bytes, so JSON that encodes to more than 65535 bytes makes
    // this throw UTFDataFormatException. A session carrying large data or storage can reach that
    // size.
    outputStream.writeUTF(json);
  }

  /**
   * Determines whether the contact information are needed.
   *
   * @return <code>true</code> if the information are required, <code>false</code> otherwise.
   */
  public boolean needsContactInfo() {
    SessionData account = this.storage.getSessionData();
    // Any requirement other than PROVIDED_OR_NOT_REQUIRED counts, including UNDECIDED.
    return account.getContactRequirement()
        != SessionData.Contact.Requirement.PROVIDED_OR_NOT_REQUIRED;
  }

  private boolean isContactFormNeeded() {
    SettingsEvent settings = ClientState.getInstance().getSettings();
    SessionData account = this.storage.getSessionData();
    // Needs loaded settings, contact required by the website, and the account in at least one of
    // the ready, stored or active states.
    return settings != null
        && settings.settings.isContactRequired()
        && (account.isReady() || account.isStored() || account.isActive());
  }

  /**
   * Determines whether the contact form is enabled.
   *
   * @return <code>true</code> if the contact form is enabled, <code>false</code> otherwise.
   */
  public boolean isContactFormEnabled() {
    SettingsEvent settings = ClientState.getInstance().getSettings();
    // The form needs both the website's form flag and the conditions checked by
    // isContactFormNeeded.
    return settings != null
        && settings.settings.isContactFormEnabled()
        && isContactFormNeeded();
  }

  /**
   * Marks the account as registered, unless it already is.
   *
   * @return <code>true</code> if the account has been marked, <code>false</code> otherwise.
   */
  public boolean resetStorage() {
    SessionData account = this.storage.getSessionData();
    // Returns true only on the call that performs the marking. Later calls return false.
    if (!account.isRegistered()) {
      account.markRegistered();
      return true;
    }
    return false;
  }

  /**
   * Determines whether the session was stored.
   *
   * @return <code>true</code> if the session exists, <code>false</code> otherwise.
   */
  public boolean isSessionStored() {
    SessionData account = this.storage.getSessionData();
    return account.isStored();
  }

  /**
   * Updates the session initialized status.
   *
   * @return <code>true</code> if the status has been updated, <code>false</code> otherwise.
   */
  public boolean syncContactMode() {
    SessionData account = this.storage.getSessionData();

    // Runs only while the account is uninitialized and returns false otherwise. setEmail and
    // setPhone reset initialization, so the next call recomputes the requirement from the current
    // settings.
    if (!account.isInitialized()) {
      ClientState accountManager = ClientState.getInstance();
      // The first argument comes from ClientState, not from this instance's storage.
      boolean needsContactInfo = accountManager.needsContactInfo();
      SettingsEvent settings = accountManager.getSettings();
      boolean isCapable = settings != null && settings.settings.isContactRequired();
      AbstractCollection<WebsiteSettings.ContactChannel> emergencyOptions;
      if (settings != null) {
        emergencyOptions = settings.settings.getContactChannels();
      } else {
        // Without settings, an empty set keeps the array code below working. isCapable is false in
        // that case anyway.
        emergencyOptions = EnumSet.noneOf(WebsiteSettings.ContactChannel.class);
      }
      WebsiteSettings.ContactChannel[] emergencyOptionsValues =
          new WebsiteSettings.ContactChannel[emergencyOptions.size()];
      emergencyOptions.toArray(emergencyOptionsValues);

      // Requirement mapping: if contact is not required or no channel is configured, the result is
      // PROVIDED_OR_NOT_REQUIRED. Exactly two channels give UNDECIDED. Otherwise the first channel
      // decides: PHONE gives PHONE and any other channel gives EMAIL. Example: {PHONE} gives
      // PHONE, and {EMAIL, PHONE} gives UNDECIDED.
      account.initialize(
          !needsContactInfo,
          isCapable,
          isCapable
              ? (emergencyOptionsValues.length == 0
              ? SessionData.Contact.Requirement.PROVIDED_OR_NOT_REQUIRED
              : (emergencyOptionsValues.length == 2
              ? SessionData.Contact.Requirement.UNDECIDED
              : (emergencyOptionsValues[0] == WebsiteSettings.ContactChannel.PHONE
              ? SessionData.Contact.Requirement.PHONE
              : SessionData.Contact.Requirement.EMAIL)))
              : SessionData.Contact.Requirement.PROVIDED_OR_NOT_REQUIRED);

      return true;
    }

    return false;
  }

  /**
   * Determines whether the session is ready.
   *
   * @return <code>true</code> if the session is ready, <code>false</code> otherwise.
   */
  public boolean isSessionReady() {
    SessionData account = this.storage.getSessionData();
    return account.isReady();
  }

  /**
   * Removes all the information stored into the session data.
   */
  public void clearStorage() {
    SessionData account = this.storage.getSessionData();
    account.clear();
  }

  /**
   * Sets the subscription state and the session.
   *
   * @param subscription The subscription state.
   */
  public void setSubscription(@NonNull Subscription.State subscription) {
    switch (subscription) {
      // Only DEFAULT restarts the sync. Other states leave it untouched.
      case DEFAULT:
        this.sync.restart();
        break;
    }

    // The first active operator goes to storage, or null when the list is missing or empty.
    Operator defaultOperator =
        this.activeOperators != null && !this.activeOperators.isEmpty()
            ? this.activeOperators.get(0)
            : null;
    this.storage.update(subscription, defaultOperator);
  }

  /**
   * Retrieves the persistent storage.
   *
   * @return The storage containing all the session information.
   */
  @NonNull
  public SessionData getSessionData() {
    return this.storage.getSessionData();
  }

  /**
   * Merges the given data into the session data.
   *
   * @param booleanData The boolean data.
   * @param numberData The number data.
   * @param stringData The string data.
   * @return The merged entries.
   */
  public JsonObject collectData(
      @Nullable HashMap<String, Boolean> booleanData,
      @Nullable HashMap<String, Integer> numberData,
      @Nullable HashMap<String, String> stringData
  ) {
    // Created lazily so the merge works for sessions joined without data.
    if (this.data == null) this.data = new JsonObject();

    // Holds only this call's entries, which is what the method returns. this.data keeps everything
    // merged so far.
    JsonObject extras = new JsonObject();

    if (booleanData != null) {
      for (Map.Entry<String, Boolean> extra : booleanData.entrySet()) {
        String key = extra.getKey();
        // A null Boolean throws NullPointerException. Entries handled before it stay merged into
        // this.data.
        Boolean value = Objects.requireNonNull(extra.getValue());

        this.data.add(key, new JsonPrimitive(value));
        extras.add(key, new JsonPrimitive(value));
      }
    }

    if (numberData != null) {
      for (Map.Entry<String, Integer> extra : numberData.entrySet()) {
        String key = extra.getKey();
        // A null Integer throws the same way, after earlier entries are already merged.
        Integer value = Objects.requireNonNull(extra.getValue());

        this.data.add(key, new JsonPrimitive(value));
        extras.add(key, new JsonPrimitive(value));
      }
    }

    // Maps are merged in the order booleans, numbers, then strings, and add replaces an existing
    // key. A key present in several maps therefore ends with its string value. Example: {"plan":
    // true} and {"plan": "pro"} leave "plan" = "pro" in both objects.
    if (stringData != null) {
      for (Map.Entry<String, String> extra : stringData.entrySet()) {
        String key = extra.getKey();
        String value = extra.getValue();

        // A null string is stored as JSON null rather than dropped.
        this.data.add(key, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
        extras.add(key, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
      }
    }

    return extras;
  }

  /**
   * Retrieves the active session identifier.
   *
   * @return The session identifier.
   */
  public String getSessionId() {
    return this.sessionId;
  }

  /**
   * Retrieves all the active operators.
   *
   * @return The active operators.
   */
  public List<Operator> getActiveOperators() {
    return this.activeOperators;
  }

  /**
   * Retrieves the status of the active session.
   *
   * @return The status of the enabled session.
   */
  @Nullable
  public SessionStatus getStatus() {
    return this.status;
  }

  /**
   * Retrieves the <code>users_available</code> property of the active session.
   *
   * @return The <code>true</code> if the support operators are available, <code>false</code>
   *     otherwise.
   */
  public boolean isUsersAvailable() {
    return this.usersAvailable;
  }

  /**
   * Updates the availability status.
   *
   * @param usersAvailable The new availability status.
   */
  public void setUsersAvailable(boolean usersAvailable) {
    this.usersAvailable = usersAvailable;
  }

  /**
   * Retrieves the currently stored messages.
   *
   * @return The array of messages.
   */
  public List<ChatMessage> getStoredMessages() {
    return this.storage.getMessages();
  }

  /**
   * Retrieves the count of active operators.
   *
   * @return The count of active operators.
   */
  public int getCountOperators() {
    return this.countOperators;
  }

  /**
   * Retrieves the avatar URL of the active session.
   *
   * @return The avatar URL of the enabled session.
   */
  @Nullable
  public URL getAvatar() {
    return this.avatar;
  }

  /**
   * Updates the avatar URL of the active session.
   *
   * @param avatar The new avatar URL.
   */
  public void setAvatar(@NonNull URL avatar) {
    this.avatar = avatar;
  }

  /**
   * Retrieves the nickname of the active session.
   *
   * @return The nickname of the enabled session.
   */
  @Nullable
  public String getNickname() {
    return this.nickname;
  }

  /**
   * Updates the email address of the active session.
   *
   * @param email The new email address.
   */
  public void setEmail(@NonNull String email) {
    this.email = email;

    // Reset initialized status since the contact has been updated
    this.getSessionData().resetInitialization();
  }

  /**
   * Updates the phone number of the active session.
   *
   * @param phone The new phone number.
   */
  public void setPhone(@Nullable String phone) {
    this.phone = phone;

    // Reset initialized status since the contact has been updated
    this.getSessionData().resetInitialization();
  }

  /**
   * Updates the nickname of the active session.
   *
   * @param nickname The new nickname name.
   */
  public void setNickname(@NonNull String nickname) {
    this.nickname = nickname;
  }

  /**
   * Retrieves the session hash of the active session.
   *
   * @return The session hash.
   */
  public String getSessionHash() {
    return sessionHash;
  }

  /**
   * Updates the company of the active session.
   *
   * @param company The new company.
   */
  public void setCompany(@NonNull Company company) {
    this.company = company;
  }

  /**
   * Retrieves the session buster identifier.
   *
   * @return The session buster identifier number.
   */
  public long getBuster() {
    return buster;
  }

  /**
   * Retrieves the response metrics of the active session.
   *
   * @return The response metrics.
   */
  public ResponseMetrics getResponseMetrics() {
    return responseMetrics;
  }

  /**
   * Updates the segments.
   *
   * @param segments The new segments.
   * @param force <code>true</code> to replace, <code>false</code> to append.
   */
  public void setSegments(@NonNull List<String> segments, boolean force) {
    if (!force) {
      // Appending mutates the current list, which must already exist.
      this.segments.addAll(segments);
    } else {
      // The caller's list is kept by reference, so later appends also change the caller's list.
      this.segments = segments;
    }
  }

  /**
   * Retrieves the time from which users last available.
   *
   * @return The time from which users last available.
   */
  public Date getLastAvailable() {
    return lastAvailable;
  }

  /**
   * Updates the time from which users last available.
   *
   * @param lastAvailable The new time from which users last available.
   */
  public void setLastAvailable(@NonNull Date lastAvailable) {
    this.lastAvailable = lastAvailable;
  }

  /**
   * Retrieves the sync object.
   *
   * @return The sync object.
   */
  @NonNull
  public SyncState getSync() {
    return sync.getState();
  }

  /**
   * Retrieves the contained messages.
   *
   * @return The contained messages.
   */
  public List <ChatMessage> getSyncMessages() {
    return sync.getMessages();
  }

  /**
   * Resets the sync object.
   */
  public void resetSync() {
    this.sync.reset();
  }
}
