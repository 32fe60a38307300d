package im.crisp.client.data;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

/**
 * A session event, made of a text, a color and custom data.
 */
public final class SessionEvent {

    /**
     * Starts empty. Each setter replaces any value already stored under the same key.
     */
    @SerializedName("data")
    private final JsonObject data = new JsonObject();

    @SerializedName("text")
    private final String text;

    @SerializedName("color")
    private final Color color;

    /**
     * Creates a session event with the given text and color.
     *
     * @param text The text of the event
     * @param color The color of the event
     */
    public SessionEvent(@NonNull String text, @NonNull Color color) {
        this.text = text;
        this.color = color;
    }

    /**
     * The color of a session event.
     */
    public enum Color {
        /**
         * Each constant is serialized as its lowercase name, e.g. GREEN is written as "green".
         */
        @SerializedName("black")
        BLACK,
        @SerializedName("blue")
        BLUE,
        @SerializedName("brown")
        BROWN,
        @SerializedName("green")
        GREEN,
        @SerializedName("grey")
        GREY,
        @SerializedName("orange")
        ORANGE,
        @SerializedName("pink")
        PINK,
        @SerializedName("purple")
        PURPLE,
        @SerializedName("red")
        RED,
        @SerializedName("yellow")
        YELLOW,
    }

    /**
     * The value is stored as a JSON boolean, not a string, so true is written as true.
     */
    public final void setBool(@NonNull String key, boolean value) {
        this.data.add(key, new JsonPrimitive(value));
    }

    public final void setInt(@NonNull String key, int value) {
        this.data.add(key, new JsonPrimitive(value));
    }

    public final void setString(@NonNull String key, String value) {
        JsonElement element;
        // A null value still keeps the key and stores it as JSON null. It does not remove an
        // earlier value under that key.
        if (value == null) {
            element = JsonNull.INSTANCE;
        } else {
            element = new JsonPrimitive(value);
        }
        data.add(key, element);
    }

}
