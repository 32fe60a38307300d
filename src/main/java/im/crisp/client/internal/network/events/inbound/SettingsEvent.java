package im.crisp.client.internal.network.events.inbound;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.data.WebsiteSettings;
import im.crisp.client.internal.event.BaseEvent;
import im.crisp.client.internal.json.JsonParsers;
import im.crisp.client.internal.model.Channels;
import im.crisp.client.internal.plugin.PluginConfig;
import im.crisp.client.internal.plugin.PluginType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.List;

/**
 * Website settings received with the "settings" event. As in SessionJoinedEvent, Java
 * serialization goes through JSON text written with writeUTF, so the encoded JSON must stay within
 * 65535 bytes.
 */
public final class SettingsEvent extends BaseEvent implements Serializable {
  static final long serialVersionUID = 1L;
  public static final String SETTINGS_EVENT_TYPE = "settings";
  /**
   * SETTINGS_KEY is also the JSON name of the settings field, so changing it renames that field in
   * parsing and serialization.
   */
  public static final String SETTINGS_KEY = "settings";
  public static final String PLUGINS_KEY = "plugins";

  @SerializedName("channels")
  public Channels channels;

  @SerializedName("domain")
  public String domain;

  @SerializedName("mailer")
  public String mailer;

  @SerializedName("online")
  public boolean online;

  @SerializedName("operators")
  public List<Operator> operators;

  @SerializedName(SETTINGS_KEY)
  public WebsiteSettings settings;

  @SerializedName("trial")
  public boolean trial;

  @SerializedName("website")
  public String website;

  @SerializedName("websiteID")
  @NonNull
  private String websiteId;

  @SerializedName("socketURL")
  @NonNull
  private URL socketUrl;

  @SerializedName("plugins")
  public JsonObject plugins;

  /**
   * Being transient, config is excluded from default Java serialization. Since both directions
   * here use the settings JSON parser, whether config survives a round trip depends on how that
   * parser treats transient fields.
   */
  @Nullable
  private transient PluginConfig config;

  /** Creates a new instance of the {@link SettingsEvent}. */
  public SettingsEvent() {
    // Force event type
    this.eventType = SettingsEvent.SETTINGS_EVENT_TYPE;
  }

  private void readObject(@NonNull ObjectInputStream inputStream)
      throws IOException, JsonParseException {
    // Parsed into a temporary instance and copied field by field. A new field needs its own line
    // here. eventType is forced rather than copied.
    String json = inputStream.readUTF();
    SettingsEvent object =
        (SettingsEvent) JsonParsers.forSettings().fromJson(SettingsEvent.class, json);

    this.eventType = SETTINGS_EVENT_TYPE;
    this.eventId = object.eventId;
    this.channels = object.channels;
    this.domain = object.domain;
    this.mailer = object.mailer;
    this.online = object.online;
    this.operators = object.operators;
    this.settings = object.settings;
    this.trial = object.trial;
    this.website = object.website;
    this.websiteId = object.websiteId;
    this.socketUrl = object.socketUrl;
    this.plugins = object.plugins;
    this.config = object.config;
  }

  private void writeObject(@NonNull ObjectOutputStream outputStream) throws IOException {
    String json = JsonParsers.forSettings().toJson(this);
    outputStream.writeUTF(json);
  }

  /**
   * Retrieves the transient configuration.
   *
   * @return the configuration, if any.
   */
  @Nullable
  public PluginConfig getConfig() {
    return config;
  }

  /**
   * Retrieves the URL of the socket that should be used for the communications.
   *
   * @return The socket URL.
   */
  @NonNull
  public URL getSocketUrl() {
    return this.socketUrl;
  }

  /**
   * Retrieves the website identifier.
   *
   * @return The website identifier.
   */
  @NonNull
  public String getWebsiteId() {
    return this.websiteId;
  }

  /**
   * Retrieves the boolean indicating if chat is available.
   *
   * @return The boolean indicating if chat is available.
   */
  public boolean isChatAvailable() {
    return this.settings != null && this.settings.isChatAvailable();
  }

  /**
   * Refresh the SettingsEvent {@link WebsiteSettings} state.
   */
  public void refreshSettings() {
    if (this.settings != null) this.settings.refresh();
  }

  /**
   * Retrieves the boolean indicating if messaging is enabled.
   *
   * @return A boolean indicating if messaging is enabled.
   */
  public boolean isMessagingEnabled() {
    return this.settings != null && this.settings.isMessagingEnabled();
  }

  /**
   * Retrieves the boolean indicating if plugins can be used.
   *
   * @return A boolean indicating if plugins can be used.
   */
  public boolean isPluginsEnabled() {
    // The null check on settings happens inside isChatPluginEnabled, which short-circuits before
    // settings is dereferenced here.
    return this.isChatPluginEnabled() && this.settings.isPluginsEnabled();
  }

  /**
   * Retrieves the boolean indicating if website instance is in the trial period.
   *
   * @return A boolean indicating if website instance is in the trial period.
   */
  public boolean isTrialActive() {
    return this.settings != null && this.settings.isTrialActive();
  }

  /**
   * Retrieves the boolean indicating if the prompt is hidden.
   *
   * @return A boolean indicating if the prompt is hidden.
   */
  public boolean isPromptHidden() {
    // Treated as hidden when no settings are loaded.
    return this.settings == null || this.settings.isPromptHidden();
  }

  /**
   * Retrieves the boolean indicating if chatbox UI component is enabled.
   *
   * @return A boolean indicating if chatbox UI component is enabled.
   */
  public boolean isChatPluginEnabled() {
    // Needs both the website's chat plugin flag and the chat channel. channels is read only when
    // settings is present.
    return this.settings != null && this.settings.isChatPluginEnabled() && this.channels.isChatEnabled();
  }

  /**
   * Retrieves the boolean indicating if call capabilities are enabled.
   *
   * @return A boolean indicating if call capabilities are enabled.
   */
  public boolean isCallEnabled() {
    // Unlike most checks here, calls count as enabled when settings are missing.
    return this.settings == null || this.settings.isCallEnabled();
  }

  /**
   * Retrieves the boolean indicating if a SettingsEvent plugin is enabled.
   *
   * @param target The target plugin to parse.
   *
   * @return <code>true</code> if the plugin has been found, <code>false</code> otherwise.
   */
  public boolean hasPlugin(@NonNull PluginType target) {
    if (this.plugins != null) {
      // Only the presence of the key matters. Its value is not read.
      return this.plugins.has(target.getValue());
    }

    return false;
  }

  /**
   * Updates the Socket URL.
   *
   * @param socketUrl The new Socket URL.
   */
  public void setSocketUrl(@NonNull URL socketUrl) {
    this.socketUrl = socketUrl;
  }

  /**
   * Sets the transient configuration.
   *
   * @param config the new configuration.
   */
  public void setConfig(@NonNull PluginConfig config) {
    this.config = config;
  }

  /**
   * Updates the website identifier.
   *
   * @param websiteId The new website identifier.
   */
  public void setWebsiteId(@NonNull String websiteId) {
    this.websiteId = websiteId;
  }

  /**
   * Retrieves the SettingsEvent domain.
   *
   * @return the domain from {@link SettingsEvent}.
   */
  @NonNull
  public String getDomain() {
    return this.domain;
  }

  /**
   * Retrieves the website string.
   *
   * @return the website from {@link SettingsEvent}.
   */
  @NonNull
  public String getWebsite() {
    return this.website;
  }
}
